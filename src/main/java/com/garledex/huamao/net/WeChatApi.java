/*
 * Calls WeChat's OAuth endpoints through Retrofit. requestAccessToken exchanges an authorization
 * code for a token, and requestUserInfo fetches a profile with a token and an openid. Both enqueue
 * asynchronously and hand the raw ResponseBody to the caller's callback, so parsing and passing
 * values between the two calls is the caller's job. The client is its own OkHttpClient with
 * default settings, not the one from HttpClientProvider.
 */
package com.garledex.huamao.net;

import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class WeChatApi {

    public static volatile WeChatApi instance;

    // WeChat's sign-in API. Runs and tests point it at another server (the stand-in in stubs/)
    // through the system property huamao.urlWeChat.
    public static String URL = System.getProperty("huamao.urlWeChat", "https://api.weixin.qq.com/");

    private final WeChatAuthService authService;

    public static WeChatApi getInstance() {
        if (instance == null) {
            synchronized (WeChatApi.class) {
                if (instance == null)
                    instance = new WeChatApi();
            }
        }
        return instance;
    }

    /**
     * The base URL is read from URL at construction, so changing URL afterwards affects only new
     * instances. It must end with "/", or Retrofit's builder throws.
     */
    public WeChatApi() {
        OkHttpClient client = new OkHttpClient.Builder().build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URL)
                .client(client)
                .build();

        authService = retrofit.create(WeChatAuthService.class);
    }

    /**
     * Sends appid, secret, code and grant_type=authorization_code as query parameters to
     * sns/oauth2/access_token.
     */
    public void requestAccessToken(String code, Callback<ResponseBody> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("appid", "YOUR_WECHAT_APP_ID");
        params.put("secret", "YOUR_WECHAT_APP_SECRET");
        params.put("code", code);
        params.put("grant_type", "authorization_code");

        Call<ResponseBody> call = authService.getAccessToken(params);
        call.enqueue(callback);
    }

    public void requestUserInfo(String accessToken, String openId, Callback<ResponseBody> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("openid", openId);

        Call<ResponseBody> userInfoCall = authService.getUserInfo(params);
        userInfoCall.enqueue(callback);
    }

    public interface WeChatAuthService {
        @GET("sns/oauth2/access_token")
        Call<ResponseBody> getAccessToken(@QueryMap Map<String, String> params);

        @GET("sns/userinfo")
        Call<ResponseBody> getUserInfo(@QueryMap Map<String, String> params);
    }
}
