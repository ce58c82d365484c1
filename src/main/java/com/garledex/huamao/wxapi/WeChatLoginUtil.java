/*
 * Drives a login through three asynchronous steps chained by inner callbacks. The authorisation
 * request returns a code to WXCallback, WXAccessTokenCallback then requests the user, and
 * WXUserCallback hands the user JSON to the listener. Failures at each step reach the listener's
 * onFailure.
 */
package com.garledex.huamao.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONObject;

public class WeChatLoginUtil {
    public interface WeChatLoginListener {
        /**
         * 预处理
         */
        public void onPreStart();
        /**
         * 登录信息获取成功
         * @param results 响应的数据
         */
        public void onSuccess(JSONObject results);
        /**
         * 登录信息获取失败
         * @param message 错误消息
         */
        public void onFailure(String message);
        /**
         * 登录信息取消
         */
        public void onCancel();
    }

    private Context mContext;
    private WeChatLoginListener mWeChatLoginListener;
    public WeChatLoginUtil(Context context, WeChatLoginListener listener) {
        mContext = context;
        mWeChatLoginListener = listener;
    }

    /**
     * onPreStart fires first, even when the login then fails because the app is missing or the
     * send is rejected.
     */
    public void login() {
        mWeChatLoginListener.onPreStart();

        final IWXAPI wxapi        = WeChatDealUtil.get().getWeixin();
        final boolean isInstalled = wxapi.isWXAppInstalled();
        if (!isInstalled) {
            mWeChatLoginListener.onFailure("微信未安装") ;
            return;
        }
        // Registration must precede sendReq, since WXEntryActivity looks the callback up when the
        // auth response arrives; it replaces any earlier one.
        WeChatDealUtil.get().registerWXCallback(new WXCallback());

        final SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info scope; state is a fixed marker string.
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        boolean result = wxapi.sendReq(req);
        if (!result) {
            mWeChatLoginListener.onFailure("发送微信登陆失败");
            return;
        }
    }

    /**
     * Clears the shared callback, so WXEntryActivity ignores a later auth response.
     */
    public void unregister() {
        WeChatDealUtil.get().unregister();
    }

    class WXUserCallback implements WeChatDealUtil.IWXHttpCallback {
        @Override
        public void onSuccess(JSONObject body) {
            mWeChatLoginListener.onSuccess(body);
        }

        @Override
        public void onFailure(String code) {
            mWeChatLoginListener.onFailure(code); 
        }
    }

    class WXAccessTokenCallback implements WeChatDealUtil.IWXHttpCallback {
        @Override
        public void onSuccess(JSONObject body) {
            // The token JSON is not forwarded; requestUser relies on the token and openid that
            // WeChatDealUtil stored.
            WeChatDealUtil.get().requestUser(new WXUserCallback());
        }

        @Override
        public void onFailure(String code) {
            mWeChatLoginListener.onFailure(code); 
        }
    }

    class WXCallback implements WeChatDealUtil.IWXCallback {
        @Override
        public void onSuccess(String code) {
            WeChatDealUtil.get().requestToken(code, new WXAccessTokenCallback());
        }

        @Override
        public void onCancel() {
            mWeChatLoginListener.onCancel(); 
        }

        @Override
        public void onFailure() {
            mWeChatLoginListener.onFailure("auth fail"); 
        }
    }
}
