package com.garledex.huamao.kdf;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.data.cache.LoginCache;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.ApiConfig;
import com.garledex.huamao.data.network.api.MobileCode;
import com.garledex.huamao.data.network.api.UserLoginApi;
import com.garledex.huamao.testing.Await;
import com.garledex.huamao.testing.Backend;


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
            call(new MobileCode.MobileCodeRequest(PHONE, MobileCode.TYPE_LOGIN), MobileCode.MobileCodeResponse.class);
            String code = Backend.start().smsCode(PHONE);
            assertNotNull("the server sent an SMS code", code);
            UserLoginApi.UserLoginResponse r = call(new UserLoginApi.UserLoginRequest(UserLoginApi.TYPE_MOBILE,
                    PHONE, code, "", "", "", "", "", "", ""), UserLoginApi.UserLoginResponse.class);
            assertNotNull("login failed", r.userId);
            userId = r.userId;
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
