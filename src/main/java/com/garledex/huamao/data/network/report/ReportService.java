/*
 * Fire-and-forget sender for report and error-report requests. A single lazily created instance
 * owns a Retrofit client bound to ApiConfig.URL_REPORT. Each public method posts its request body
 * to that base address on an IO thread and returns the Subscription, ignoring the reply and any
 * error.
 */
package com.garledex.huamao.data.network.report;

import rx.Subscriber;
import rx.Subscription;

import com.garledex.huamao.data.network.RequestConverterFactory;
import com.garledex.huamao.data.network.api.ApiConfig;
import com.garledex.huamao.net.HttpClientProvider;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;
import rx.schedulers.Schedulers;

public class ReportService {
	private static ReportService INSTANCE = null;

	/**
	 * Copied once when this class loads, so a later assignment to ApiConfig.URL_REPORT does not
	 * reach this service. The huamao.urlReport property must be set before ApiConfig is first
	 * loaded.
	 */
	private static final String BASE_URL = ApiConfig.URL_REPORT;

	private ReportApi mDataSource;

	public static ReportService getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new ReportService();
		}
		return INSTANCE;
	}

	private ReportService() {
		// Retrofit tries converter factories in the order they were added. RequestConverterFactory
		// therefore gets the first chance at request bodies, and Gson handles whatever it
		// declines.
		mDataSource = new Retrofit.Builder()
				.baseUrl(BASE_URL)
				.addConverterFactory(RequestConverterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.client(HttpClientProvider.getClient())
				.build()
				.create(ReportApi.class);
	}

	public Subscription sendReport(@Body ReportRequest request) {
		// The base address is also passed as the @Url argument, so the POST goes to exactly that
		// address rather than to a relative path.
		return send(mDataSource.sendReport(BASE_URL, request));
	}

	public Subscription sendReportError(@Body ReportErrorRequest request) {
		return send(mDataSource.sendReportError(BASE_URL, request));
	}

	/**
	 * Sends off the main thread; the reply is not read and a failed report is dropped.
	 */
	private Subscription send(Observable<ResponseBody> call) {
		// The returned Subscription lets a caller cancel a report that has not finished.
		return call.subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {
			@Override
			public void onNext(ResponseBody body) {
				// Closing the body releases the connection, since its content is never read.
				body.close();
			}

			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable throwable) {
			}
		});
	}

	interface ReportApi {
		@POST
		Observable<ResponseBody> sendReport(@Url String url, @Body ReportRequest request);

		@POST
		Observable<ResponseBody> sendReportError(@Url String url, @Body ReportErrorRequest request);
	}

}
