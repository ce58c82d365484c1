/*
 * Lazily created singleton that owns an SDK API registered with the application context and the
 * app id. It holds the login callback that WXEntryActivity dispatches to, and performs the two
 * HTTP steps of login through WeChatApi. requestToken exchanges an auth code and, on success,
 * stores the openid and access token. requestUser sends those stored values, so it must follow a
 * successful requestToken. Both report through IWXHttpCallback with either the parsed JSON or a
 * message string.
 */
package com.garledex.huamao.wxapi;

import okhttp3.ResponseBody;

import android.util.Log;

import com.garledex.huamao.base.TfApplication;
import com.garledex.huamao.net.WeChatApi;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WeChatDealUtil {
    /**
     * Receives the outcome of the authorisation step: the auth code on success, otherwise cancel
     * or failure.
     */
    public interface IWXCallback {
        public void onSuccess(String code) ;
        public void onCancel() ;
        public void onFailure() ;
    }

    /**
     * Receives an HTTP step's result: the parsed JSON body, or on failure a text message that is
     * server JSON, an exception message or fixed text.
     */
    public interface IWXHttpCallback {
        public void onSuccess(JSONObject body);
        public void onFailure(String code);
    }

    private static WeChatDealUtil sWeixinCreator = null;
    private IWXAPI                mWXApi        = null;
    /**
     * Single slot: registering replaces any previous callback, and unregister clears it.
     */
    private IWXCallback           mWXCallback   = null;
    /**
     * Set together with mOpenId by requestToken and read by requestUser; both stay null until a
     * token request succeeds.
     */
    private String                mAccessToken  = null;
    private String                mOpenId       = null;

    private WeChatDealUtil() {
        mWXApi = WXAPIFactory.createWXAPI(TfApplication.getTfApplication().getApplicationContext(), WXEntryActivity.APP_ID);
        mWXApi.registerApp(WXEntryActivity.APP_ID);
    }

    /**
     * Creates the instance on first call; init only forces this to happen early.
     */
    public static WeChatDealUtil get() {
        if (sWeixinCreator == null) {
            sWeixinCreator = new WeChatDealUtil();;
        }
        return sWeixinCreator;
    }
    public static void init() {
        get();
    }

    public IWXAPI getWeixin() {
        return mWXApi;
    }

    public void registerWXCallback(IWXCallback callback) {
        mWXCallback = callback;
    }

    public IWXCallback getWXCallback() {
        return mWXCallback;
    }

    public void unregister() {
        mWXCallback = null;
    }

    public void requestToken(String code, final IWXHttpCallback callback) {
        WeChatApi.getInstance().requestAccessToken(code, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A missing response or body is reported as a fixed failure message rather than
                // parsed.
                if (response == null || response.body() == null) {
                    final String body = "Token 登录失败!";
                    callback.onFailure(body);
                    return;
                }
                try {
                    final String body = response.body().string();
                    final JSONObject results = new JSONObject(body);
                    // Success is decided by a non-null access_token field; any other JSON, such as
                    // an error object, is passed back whole as its string form.
                    if (!results.isNull("access_token")) {
                        mOpenId      = results.optString("openid");
                        mAccessToken = results.optString("access_token");
                        callback.onSuccess(results);
                    } else {
                        callback.onFailure(results.toString());
                    }
                    Log.i("WxLogin", "requestToken.onResponse");
                } catch (IOException|JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("Token 请求失败!");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i("WxLogin", "requestToken.onFailure.body = " + t.getMessage());
                // A network-level failure forwards the throwable's message, which may be null.
                callback.onFailure(t.getMessage());
            }
        });
    }
    public void requestUser(final IWXHttpCallback callback) {
        // Sends the token and openid stored by the last successful requestToken; before that both
        // are null.
        WeChatApi.getInstance().requestUserInfo(mAccessToken, mOpenId, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response == null || response.body() == null) {
                    final String body = "User 登录失败";
                    callback.onFailure(body);
                    return;
                }
                try {
                    final String body = response.body().string();
                    final JSONObject results = new JSONObject(body);
                    // Here success is keyed on openid rather than access_token, and the full user
                    // JSON goes to the callback.
                    if (!results.isNull("openid")) {
                        callback.onSuccess(results);
                    } else {
                        callback.onFailure(results.toString());
                    }
                    Log.i("WxLogin", "requestUser.onResponse.body = " + body);
                } catch (IOException|JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("Token 请求失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i("WxLogin", "requestUser.onFailure.body = " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }
}
