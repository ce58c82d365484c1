package com.garledex.huamao.net;

import com.garledex.huamao.data.network.api.ApiConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient  {

    public interface ApiService {

    }

    private final ApiService apiService;

    /**
     * Converts bodies with Gson, allows RxJava return types, and reuses the shared
     * HttpClientProvider client so its interceptor and 30 s settings apply.
     */
    public ApiClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.URL_API)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpClientProvider.getClient())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static ApiClient instance;


    public static ApiClient getInstance() {
        synchronized (ApiClient.class) {
            instance = new ApiClient();
        }
        return instance;
    }
}
