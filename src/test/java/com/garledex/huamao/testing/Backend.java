package com.garledex.huamao.testing;

import com.garledex.huamao.data.network.api.ApiConfig;
import com.garledex.huamao.net.WeChatApi;

import stubserver.StubServer;

/**
 * Starts the replacement backend (stubs/stubserver) on loopback once per class loader and points
 * the app at it, before the app reads its addresses. Call it from a test's @BeforeClass.
 */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer start() {
        if (server == null) {
            server = StubServer.start(0);
        }
        String url = server.baseUrl() + "/";
        System.setProperty("huamao.urlApi", url);
        System.setProperty("huamao.urlReport", url);
        System.setProperty("huamao.urlKdf", server.baseUrl());
        System.setProperty("huamao.urlWeChat", url);
        com.android.sdklibrary.session.AppConfig.serverUrl = server.baseUrl();
        ApiConfig.URL_API = url;
        ApiConfig.URL_REPORT = url;
        WeChatApi.URL = url;
        return server;
    }
}
