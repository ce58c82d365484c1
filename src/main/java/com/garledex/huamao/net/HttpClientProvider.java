/*
 * Builds one shared OkHttpClient on the first request and returns it afterwards. The client has
 * 30-second connect, read and write timeouts and a LoggingInterceptor added as an application
 * interceptor.
 */
package com.garledex.huamao.net;

import okhttp3.OkHttpClient;

import com.garledex.huamao.data.network.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

/**
 * OkHttpClient单例
 */
public class HttpClientProvider {

    private static volatile OkHttpClient client;

    public static OkHttpClient getClient() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from both building a client.
        if (client == null) {
            synchronized (HttpClientProvider.class) {
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(30 * 1000L, TimeUnit.MILLISECONDS)
                            .readTimeout(30 * 1000L, TimeUnit.MILLISECONDS)
                            .writeTimeout(30 * 1000L, TimeUnit.MILLISECONDS);

                    LoggingInterceptor loggingInterceptor = new LoggingInterceptor();

                    builder.addInterceptor(loggingInterceptor);

                    client = builder.build();
                }
            }
        }
        return client;
    }

}
