package com.garledex.huamao.testing;

import static org.junit.Assert.assertEquals;

import com.garledex.huamao.data.cache.LoginCache;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.MobileCode;
import com.garledex.huamao.data.network.api.UserLoginApi;

/** Logs a user of the replacement server in, as the login screen does. */
public final class Users {
    private Users() {
    }

    /** SMS code, phone login, the user id into LoginCache; returns the server's user id. */
    public static String login(String phone) {
        ApiClient api = ApiClient.getInstance();
        Await.first(api.request(new MobileCode.MobileCodeRequest(phone, "login"), MobileCode.MobileCodeResponse.class));
        String code = Backend.start().smsCode(phone);
        UserLoginApi.UserLoginResponse r = Await.first(api.request(new UserLoginApi.UserLoginRequest(
                "phone", phone, code, null, "", "", "", "", "", ""), UserLoginApi.UserLoginResponse.class));
        assertEquals("1", r.status);
        LoginCache.getInstance().setUserId(r.userId);
        return r.userId;
    }
}
