/*
 * Logs each HTTP call as a start line and an end line with the status code and the elapsed
 * milliseconds. The request and the response pass through unchanged.
 */
package com.garledex.huamao.data.network;

import com.garledex.huamao.sdk.util.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs every call of the shared client (method, URL, status and time taken) and passes it on
 * unchanged.
 */
public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "http";

    public LoggingInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // nanoTime is monotonic, so changes to the wall clock do not affect the elapsed time.
        long start = System.nanoTime();
        LogUtils.logInfo(TAG, String.format("--> %s %s", request.method(), request.url()));
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // The failure is logged and then rethrown, so the caller still gets the IOException.
            LogUtils.logWarn(TAG, String.format("<-- HTTP FAILED %s: %s", request.url(), e));
            throw e;
        }
        // Nanoseconds become whole milliseconds by truncation, e.g. 1999999 / 1000000 logs as 1ms.
        long tookMs = (System.nanoTime() - start) / 1000000L;
        LogUtils.logInfo(TAG, String.format("<-- %d %s (%dms)", response.code(), request.url(), tookMs));
        return response;
    }
}
