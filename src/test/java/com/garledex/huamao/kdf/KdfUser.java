package com.garledex.huamao.kdf;

import static org.junit.Assert.assertTrue;

import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.data.cache.LoginCache;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.ApiConfig;
import com.garledex.huamao.testing.Await;
import com.garledex.huamao.testing.Backend;
import com.garledex.huamao.testing.Users;


/** Logs the sample user (phone 13800000001, user 10001) in as LoginViewModel does, once per JVM. */
final class KdfUser {
    static final String PHONE = "13800000001";
    private static String userId;
    private static String cookie;

    private KdfUser() {
    }

    static String login() {
        Backend.start();
        if (userId == null) {
            userId = Users.login(PHONE);
            cookie = DeviceInfo.getCookie();
        } else {
            DeviceInfo.setCookie(cookie);
        }
        LoginCache.getInstance().setUserId(userId);
        return userId;
    }

    /** Sends one request through the app's ApiClient and waits for its answer. */
    static <T extends ApiConfig.BaseResponse> T call(ApiConfig.BaseRequest request, Class<T> type) {
        return Await.first(ApiClient.getInstance().request(request, type));
    }
}
