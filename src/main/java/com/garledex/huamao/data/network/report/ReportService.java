package com.garledex.huamao.data.network.report;

import c.j;

import com.garledex.huamao.data.network.RequestConverterFactory;
import com.garledex.huamao.data.network.api.ApiConfig;
import com.garledex.huamao.net.HttpClientProvider;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;

public class ReportService {
	private static ReportService INSTANCE = null;

	private static final String BASE_URL = ApiConfig.URL_REPORT;

	private ReportApi mDataSource;

	public static ReportService getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new ReportService();
		}
		return INSTANCE;
	}

	private ReportService() {
		mDataSource = new Retrofit.Builder()
				.baseUrl(BASE_URL)
				.addConverterFactory(RequestConverterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.client(HttpClientProvider.getClient())
				.build()
				.create(ReportApi.class);
	}

	public j sendReport(@Body ReportRequest request) {
		return null;
	}

	public j sendReportError(@Body ReportErrorRequest request) {
		return null;
	}

	interface ReportApi {
	}

}
