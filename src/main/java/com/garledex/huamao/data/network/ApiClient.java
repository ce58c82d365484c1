package com.garledex.huamao.data.network;

import com.garledex.huamao.data.network.api.ApiConfig;
import com.garledex.huamao.net.HttpClientProvider;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ApiClient implements ApiCaller {

    public interface ApiService {

        /**
         * Every operation goes to the one endpoint, ApiConfig.URL_API; the operationType travels
         * in the JSON body.
         */
        @POST
        Observable<ResponseBody> request(@Url String url, @Body ApiConfig.BaseRequest request);
    }

    private final ApiService apiService;
    private final Gson gson = new Gson();

    /**
     * Converts bodies with Gson, allows RxJava return types, and reuses the shared
     * HttpClientProvider client so its interceptor and 30 s settings apply.
     */
    public ApiClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.URL_API)
                .addConverterFactory(RequestConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpClientProvider.getClient())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static ApiClient instance;


    public static ApiClient getInstance() {
        synchronized (ApiClient.class) {
            if (instance == null) {
                instance = new ApiClient();
            }
        }
        return instance;
    }

    /**
     * POSTs the request to ApiConfig.URL_API (read on each call), maps the flat JSON reply onto
     * responseClass and passes it through BaseResponse.toResult: a resultStatus of 100..299 is
     * delivered, anything else arrives as an ApiException. The call runs on the io scheduler and
     * is observed on the main thread.
     */
    @Override
    public <T extends ApiConfig.BaseResponse> Observable<T> request(ApiConfig.BaseRequest request, final Class<T> responseClass) {
        Observable<T> observable = apiService.request(ApiConfig.URL_API, request)
                .map(new Func1<ResponseBody, T>() {
                    @Override
                    public T call(ResponseBody body) {
                        try {
                            return gson.fromJson(body.string(), responseClass);
                        } catch (IOException e) {
                            throw Exceptions.propagate(e);
                        } finally {
                            body.close();
                        }
                    }
                })
                .flatMap(new Func1<T, Observable<T>>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public Observable<T> call(T response) {
                        return (Observable<T>) response.toResult();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }
}
