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

import rx.Subscriber;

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
        final Object[] out = new Object[2];
        ApiClient.getInstance().request(request, type).subscribe(new Subscriber<T>() {
            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
                out[1] = e;
            }

            @Override public void onNext(T t) {
                out[0] = t;
            }
        });
        assertTrue("answer to " + request.getClass().getSimpleName(), Await.until(() -> out[0] != null || out[1] != null));
        if (out[1] != null) throw new AssertionError((Throwable) out[1]);
        @SuppressWarnings("unchecked") T t = (T) out[0];
        return t;
    }
}
