package com.garledex.huamao.net;

import a.w;

import com.garledex.huamao.data.network.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

/**
 * OkHttpClient单例
 */
public class HttpClientProvider {

    /**
     * volatile lets threads that skip the lock see the fully built client.
     */
    private static volatile w client;

    public static w getClient() {
        if (client == null) {
            synchronized (HttpClientProvider.class) {
                if (client == null) {
                    w.a_2 builder = new w.a_2()
                            .a(30 * 1000L, TimeUnit.MILLISECONDS)
                            .b(30 * 1000L, TimeUnit.MILLISECONDS)
                            .c(30 * 1000L, TimeUnit.MILLISECONDS);

                    LoggingInterceptor loggingInterceptor = new LoggingInterceptor();

                    // Added once, when the single client is built.
                    builder.a(loggingInterceptor);

                    client = builder.a();
                }
            }
        }
        return client;
    }

}
