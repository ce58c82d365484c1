/*
 * Wraps the trade SDK for the rest of the module: initialization, login and logout with timeouts,
 * opening item, shop and URL pages natively, and embedding the SDK in an existing web view. All
 * state is static and shared: the disabled switch, a login-attempt counter, the login callback
 * still waiting for an answer, and one timeout Handler used by both the login and logout timers,
 * so arming either cancels the other. login optionally logs out first and then calls startLogin,
 * which records the pending callback. The hosting activity must forward onActivityResult so the
 * SDK can finish the login and so the five-second login timeout is armed.
 */
package com.garledex.huamao.module.bc;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.android.trade.page.AlibcShopPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.garledex.huamao.data.network.report.ReportRequest;
import com.garledex.huamao.data.network.report.ReportService;
import com.garledex.huamao.log.Logger;
import com.garledex.huamao.module.login.LoginCallback;
import com.garledex.huamao.module.login.LogoutCallback;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.TWebView;

import java.util.HashMap;

/**
 * 阿里百川SDK基础服务类
 */
public class BaichuanHelper {

    /**
     * Set by an init failure, by the repeated-login guard in login and by a failed web show.
     * Cleared by init success, a successful login or setDisabled.
     */
    private static boolean disabled = false;
    /**
     * Counts login attempts since the last successful login; login uses it to detect a repeated
     * attempt.
     */
    private static int loginFailCount = 0;
    /**
     * Non-null only between showLogin and its success or failure callback, or the login timeout;
     * onActivityResult arms the login timeout only while it is set.
     */
    private static LoginCallback pendingLoginCallback;
    /**
     * Created through the no-argument Handler constructor, so it is bound to the Looper of the
     * thread that arms it. It carries message 100 for the login timeout or 200 for the logout
     * timeout.
     */
    private static Handler timeoutHandler;

    public static void init(Application application) {
        try {
            // Initialization is asynchronous, so disabled keeps its previous value until one of
            // these callbacks runs; synchronous exceptions are only printed.
            AlibcTradeSDK.asyncInit(application, new AlibcTradeInitCallback() {
                @Override
                public void onSuccess() {
                    disabled = false;
                    Logger.d("百川初始化成功");
                }

                @Override
                public void onFailure(int code, String msg) {
                    disabled = true;
                    Logger.d("百川初始化失败，关闭百川，code: %s, message: %s", code, msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void login(final LoginCallback callback) {
        try {
            Logger.d("唤起百川登录");
            // Trace: the first call sees 0 and raises it to 1, and a success resets it to 0. If
            // login is called again before any success, the count is 1, so the SDK is disabled, a
            // report is sent and the count restarts at 0 before being raised to 1 again. The login
            // still goes ahead after disabling.
            if (loginFailCount >= 1) {
                disabled = true;
                Logger.d("百川登录，登录错误，关闭百川");
                ReportService.getInstance().sendReport(new ReportRequest("e", "baichuanProtection", "", "", "", ""));
                loginFailCount = 0;
            }
            loginFailCount++;
            // An existing session is logged out first; startLogin runs whether the logout
            // succeeds, fails or times out.
            if (isLoggedIn()) {
                logout(new LogoutCallback() {
                    @Override
                    public void onSuccess() {
                        startLogin(callback);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        startLogin(callback);
                    }
                });
            } else {
                startLogin(callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) callback.onFailure(0, e.getMessage());
        }
    }

    /**
     * 百川activity回调，用于处理百川登录
     *
     * @param requestCode 回调码
     * @param resultCode  回调码
     * @param data        回调数据
     */
    public static void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
        // Each activity result while a login is pending restarts a five-second timer. If nothing
        // answers before it fires, the pending callback is cleared and told the login failed.
        if (pendingLoginCallback != null) {
            releaseTimeoutHandler();//重启计时
            Logger.d("百川登录Timeout 开启倒计时");
            timeoutHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    releaseTimeoutHandler();
                    // Clearing the field before calling onFailure makes the later SDK callbacks in
                    // startLogin skip the caller, because they forward only while
                    // pendingLoginCallback is still the same object. Nothing is reported if the
                    // activity is already finishing.
                    if (activity != null && !activity.isFinishing() && pendingLoginCallback != null && msg.what == 100) {
                        LoginCallback timedOut = pendingLoginCallback;
                        pendingLoginCallback = null;
                        timedOut.onFailure(0, "login time out");
                        Logger.d("百川登录Timeout");
                    }
                }
            };
            timeoutHandler.sendEmptyMessageDelayed(100, 5000);
        }
        // The result always reaches the SDK; the activity is passed along only while it is not
        // finishing.
        if (activity != null && !activity.isFinishing()) {
            CallbackContext.onActivityResult(activity, requestCode, resultCode, data);
        } else {
            CallbackContext.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static int showItem(Activity activity, String itemId, String pid, String adzoneid, String taokeAppkey) {
        // Returns -1 without calling the SDK when the activity is null or the id is empty, and
        // also when show throws. Otherwise it returns the SDK's own result, which BCViewModel logs
        // as a native open when it is 0.
        int flag = -1;
        if (activity != null && !TextUtils.isEmpty(itemId)) {
            try {
                Logger.d("使用百川，showItem: %s, pid: %s, adzoneid: %s, taokeAppkey: %s", itemId, pid, adzoneid, taokeAppkey);
                flag = AlibcTrade.show(activity, new AlibcDetailPage(itemId), defaultShowParams(), buildTaokeParams(pid, adzoneid, taokeAppkey), null, tradeCallback());
                Logger.d("使用百川，flag: %s", flag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    public static int showShop(Activity activity, String shopId, String pid, String adzoneid, String taokeAppkey) {
        // Same contract as showItem, but opens a shop page for the given shop id.
        int flag = -1;
        if (activity != null && !TextUtils.isEmpty(shopId)) {
            try {
                Logger.d("使用百川，showItem: %s, pid: %s, adzoneid: %s, taokeAppkey: %s", shopId, pid, adzoneid, taokeAppkey);
                flag = AlibcTrade.show(activity, new AlibcShopPage(shopId), defaultShowParams(), buildTaokeParams(pid, adzoneid, taokeAppkey), null, tradeCallback());
                Logger.d("使用百川，flag: %s", flag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    public static int showUrl(Activity activity, String taokeUrl, String pid, String adzoneid, String taokeAppkey) {
        // Same contract as showItem, but opens a generic page for the given URL.
        int flag = -1;
        if (activity != null && !TextUtils.isEmpty(taokeUrl)) {
            try {
                Logger.d("使用百川，showUrl: %s, pid: %s, adzoneid: %s, taokeAppkey: %s", taokeUrl, pid, adzoneid, taokeAppkey);
                flag = AlibcTrade.show(activity, new AlibcPage(taokeUrl), defaultShowParams(), buildTaokeParams(pid, adzoneid, taokeAppkey), null, tradeCallback());
                Logger.d("使用百川，flag: %s", flag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    private static AlibcShowParams defaultShowParams() {
        return buildShowParams("");
    }

    private static AlibcShowParams buildShowParams(String backUrl) {
        return new AlibcShowParams(OpenType.Native, false);
    }

    private static AlibcTaokeParams buildTaokeParams(String pid, String adzoneid, String taokeAppkey) {
        // Returns null when pid, adzoneid and taokeAppkey are all empty, so the SDK is called
        // without taoke params. Otherwise only the non-empty values are set; for example, a pid
        // alone yields params holding just pid and no extraParams map.
        AlibcTaokeParams taoKeParams = null;
        if (!TextUtils.isEmpty(pid) || !TextUtils.isEmpty(adzoneid) || !TextUtils.isEmpty(taokeAppkey)) {
            taoKeParams = new AlibcTaokeParams();
            if (ValidationUtils.isNotEmpty(pid)) taoKeParams.pid = pid;
            if (ValidationUtils.isNotEmpty(adzoneid)) taoKeParams.adzoneid = adzoneid;
            if (ValidationUtils.isNotEmpty(taokeAppkey)) {
                if (taoKeParams.extraParams == null) taoKeParams.extraParams = new HashMap<>();
                // The app key has no field of its own here and travels in extraParams under the
                // "taokeAppkey" key.
                taoKeParams.extraParams.put("taokeAppkey", taokeAppkey);
            }
        }
        return taoKeParams;
    }

    public static void showInWebView(Activity activity, TWebView webView, String webUrl) {
        try {
            if (activity != null && webView != null && !TextUtils.isEmpty(webUrl)) {
                WebViewClient webViewClient = webView.getWebViewClient();
                WebChromeClient webChromeClient = webView.getWebChromeClient();
                // A chained client on the web view means an earlier call already mounted the SDK
                // on it, so the page is only loaded again instead of wrapping the clients a second
                // time.
                if ((webViewClient != null && webViewClient instanceof ChainedWebViewClient)
                        || (webChromeClient != null && webChromeClient instanceof ChainedWebChromeClient)) {//已挂载过，不再重复挂载
                    Logger.d("已使用过百川WEB，不再重复使用用，loadUrl: %s", webUrl);
                    webView.loadUrl(webUrl);
                } else {
                    Logger.d("使用百川WEB，loadUrl: %s", webUrl);
                    // The H5 show may replace the web view's clients with its own; the original
                    // clients were captured above so they can be reattached.
                    int flag = AlibcTrade.show(
                            activity,
                            webView,
                            webViewClient,
                            webView.getWebChromeClient(),
                            new AlibcPage(webUrl),
                            new AlibcShowParams(OpenType.H5, false),
                            null,
                            null,
                            tradeCallback());
                    WebViewClient currentWebViewClient = webView.getWebViewClient();
                    WebChromeClient currentWebChromeClient = webView.getWebChromeClient();
                    // If the SDK swapped out either client, loading stops. Each replaced client is
                    // wrapped with the SDK's client in a Chained client so both receive callbacks,
                    // and the URL is loaded again through the combined clients.
                    if (webViewClient != null && currentWebViewClient != webViewClient
                            || webChromeClient != null && currentWebChromeClient != webChromeClient) {
                        webView.stopLoading();
                        if (webViewClient != null && currentWebViewClient != webViewClient) {
                            webView.setWebViewClient(new ChainedWebViewClient(webViewClient, currentWebViewClient));
                        }
                        if (webChromeClient != null && currentWebChromeClient != webChromeClient) {
                            webView.setWebChromeClient(new ChainedWebChromeClient(webChromeClient, currentWebChromeClient));
                        }
                        webView.loadUrl(webUrl);
                    }
                    Logger.d("使用百川WEB，flag: %s", flag);
                    // A -1 result sets the shared disabled flag, which other callers read through
                    // isDisabled.
                    if (flag == -1) {
                        disabled = true;
                        Logger.d("使用百川WEB出错");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both callbacks only log the outcome; nothing is passed back to the callers of the show
     * methods.
     */
    private static AlibcTradeCallback tradeCallback() {
        return new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                Logger.d("使用百川WEB，交易成功， payResult: %s, resultType: %s", tradeResult.payResult, tradeResult.resultType);
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.d("使用百川WEB，交易失败， code: %s, message: %s", code, msg);
            }
        };
    }

    public static void logout(final LogoutCallback callback) {
        try {
            Logger.d("百川注销");
            AlibcLogin alibcLogin = AlibcLogin.getInstance();
            if (alibcLogin != null) {
                alibcLogin.init(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int code) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
                // Arming the ten-second logout timer first cancels any login timer, because both
                // share timeoutHandler.
                releaseTimeoutHandler();
                Logger.d("百川注销Timeout 开启倒计时");
                // Whichever of the timeout, success or failure arrives first sets this flag and is
                // the only one that reaches callback; the others return early.
                final boolean[] answered = {false};
                timeoutHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (answered[0]) return;
                        answered[0] = true;
                        releaseTimeoutHandler();
                        Logger.d("百川注销Timeout");
                        callback.onFailure(0, "logout time out");
                    }
                };
                timeoutHandler.sendEmptyMessageDelayed(200, 10000);
                alibcLogin.logout(new AlibcLoginCallback() {

                    @Override
                    public void onSuccess(int code) {
                        if (answered[0]) return;
                        answered[0] = true;
                        releaseTimeoutHandler();
                        Logger.d("百川注销成功");
                        if (callback != null) callback.onSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (answered[0]) return;
                        answered[0] = true;
                        releaseTimeoutHandler();
                        Logger.d("百川注销出错，code: %s, message: %s", code, msg);
                        if (callback != null) callback.onFailure(code, msg);
                    }
                });
            } else {
                // Without an SDK login instance the caller is told of failure immediately.
                if (callback != null) callback.onFailure(0, "alibcLogin null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) callback.onFailure(0, e.getMessage());
        }
    }

    public static boolean isLoggedIn() {
        // Any non-empty openId counts as logged in. getOpenId returns "" when the instance or
        // session is missing or the lookup throws, so all of those count as logged out.
        return !TextUtils.isEmpty(getOpenId());
    }

    public static String getOpenId() {
        try {
            AlibcLogin alibcLogin = AlibcLogin.getInstance();
            if (alibcLogin != null) {
                Session session = alibcLogin.getSession();
                if (session != null) {
                    return session.openId;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isDisabled() {
        return disabled;
    }

    public static void setDisabled(boolean disabled) {
        BaichuanHelper.disabled = disabled;
    }

    private static void startLogin(final LoginCallback callback) {
        try {
            Logger.d("百川登录跳转");
            AlibcLogin alibcLogin = AlibcLogin.getInstance();
            if (alibcLogin != null) {
                alibcLogin.init(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int code) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
                // Recorded before showLogin so that onActivityResult can arm its timeout while the
                // SDK login screen is open.
                pendingLoginCallback = callback;
                alibcLogin.showLogin(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int code) {
                        try {
                            Logger.d("百川登录成功");
                            loginFailCount = 0;
                            disabled = false;
                            // Forwards only if this callback is still the pending one, so a login
                            // that already timed out does not report a second result.
                            if (callback != null && pendingLoginCallback == callback) {
                                Session session = AlibcLogin.getInstance().getSession();
                                if (session != null) {
                                    Logger.d("百川登录成功，openId: %s, nick: %s", session.openId, session.nick);
                                    callback.onSuccess(new LoginCallback.LoginResult("", session.openId, session.nick));
                                } else {
                                    // A success without a session is reported and turned into a
                                    // failure for the caller.
                                    Logger.d("百川登录成功，Session为空");
                                    ReportService.getInstance().sendReport(new ReportRequest("e", "baichuanSucSessionFail", "", "", "", ""));
                                    callback.onFailure(0, "Session为空");
                                }
                            }
                        } catch (Exception e) {
                            ReportService.getInstance().sendReport(new ReportRequest("e", "baichuanSucSessionFail", "", "", "", ""));
                            e.printStackTrace();
                        }
                        // Cleared on every outcome, including exceptions inside the block, so a
                        // later activity result does not arm a stale timeout.
                        pendingLoginCallback = null;
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        // The failure report is sent even when the caller is no longer pending.
                        ReportService.getInstance().sendReport(new ReportRequest("e", "baichuanFail", "", "", "", ""));
                        try {
                            Logger.d("百川登录失败， code: %s, message: %s", i, s);
                            if (callback != null && pendingLoginCallback == callback) callback.onFailure(i, s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        pendingLoginCallback = null;
                    }
                });
            } else {
                if (callback != null) callback.onFailure(0, "alibcLogin null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) callback.onFailure(0, e.getMessage());
        }
    }

    /**
     * Removes both message codes because the single shared handler may hold either timer. Nulling
     * the field lets the next timer start on a new handler.
     */
    private static void releaseTimeoutHandler() {
        if (timeoutHandler != null) {
            Logger.d("百川Timeout releaseHandler");
            timeoutHandler.removeMessages(100);
            timeoutHandler.removeMessages(200);
            timeoutHandler = null;
        }
    }
}
