/*
 * Route handler that makes sure the user is logged in and then reports the outcome. On success, it
 * runs the request's successCallback in the target WebView and completes the route with "1": a web
 * URL is loaded through WebUtils.buildCookieUrl, anything else is called as JavaScript. On
 * failure, it sends an error report and completes with "0". Users who are already logged in get
 * the success path at once, with no login UI. An exception while setting up ends the route through
 * onFail.
 */
package com.garledex.huamao.module.router;

import android.content.Context;
import android.support.annotation.NonNull;
import android.webkit.WebView;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.ErrorReportApi;
import com.garledex.huamao.module.login.LoginCallback;
import com.garledex.huamao.module.login.LoginManager;
import com.garledex.huamao.module.web.util.WebUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.belvara.android.router.facade.RouteRequest;
import com.belvara.android.router.facade.callback.NavigationCallback;
import com.belvara.android.router.facade.handlers.AbsRouteHandler;

public class LoginRouteHandler extends AbsRouteHandler {

    /**
     * Request key holding either a URL to load or a JavaScript function to call after login.
     */
    public static final String KEY_SUCCESS_CALLBACK = "successCallback";
    /**
     * Result values passed to onSuccessWithExecuteResult, so the caller can tell login success
     * from failure.
     */
    public static final String RESULT_SUCCESS = "1";
    public static final String RESULT_FAILURE = "0";

    private Context mCurrentContext;
    private CompositeSubscription mSubscriptions;

    @Override
    public void handle(@NonNull final RouteRequest request, final NavigationCallback callback) {
        try {
            mCurrentContext = getContext(request);
            mSubscriptions = new CompositeSubscription();
            // The callback and the origin keys are read before login starts, and the callback
            // value is captured for use in the login callback.
            final String successCallback = request.getString(KEY_SUCCESS_CALLBACK);
            String from = request.getString("__hmksFrom__");
            String fromId = request.getString("__hmksFromId__");
            showLogin(mCurrentContext, from, fromId, new LoginCallback() {
                @Override
                public void onSuccess(LoginCallback.LoginResult loginInfo) {
                    if (ValidationUtils.isNotEmpty(successCallback)) {
                        // The callback runs only when the request's target is a WebView; otherwise
                        // it is silently skipped.
                        if (request.getTarget() != null && request.getTarget() instanceof WebView) {
                            WebView webView = (WebView) request.getTarget();
                            if (WebUtils.isWebUrl(successCallback)) {
                                WebUtils.loadUrlIfValid(webView,WebUtils.buildCookieUrl(successCallback));
                            } else {
                                WebUtils.callJs(webView, successCallback, new String[0]);
                            }
                        }
                    }
                    // The route completes with the success result even when there is no callback
                    // or no WebView target.
                    onSuccessWithExecuteResult(callback, request, RESULT_SUCCESS);
                }

                @Override
                public void onFailure(int state, String msg) {
                    // The state code and message are reported, and the route still completes, but
                    // with the failure result instead of onFail.
                    reportErrorMsg("taobaoauth", "code:" + state + "  message:" + msg);
                    onSuccessWithExecuteResult(callback, request, RESULT_FAILURE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            onFail(callback, request, e);
        }
    }

    /**
     * Three paths: an existing login succeeds immediately with the stored info, a BaseActivity
     * context uses login, and any other context uses startLogin.
     */
    private void showLogin(Context context, String from, String fromId, LoginCallback callback) {
        if (LoginManager.getInstance().isLoggedIn()) {
            if (callback != null) {
                callback.onSuccess(LoginManager.getInstance().getLoginInfo());
            }
        } else if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            LoginManager.getInstance().login(baseActivity, from, fromId, callback);
        } else {
            LoginManager.getInstance().startLogin(context, from, fromId, callback);
        }
    }

    /**
     * Fire-and-forget report whose response and errors are ignored. It relies on handle having
     * created mSubscriptions first.
     */
    public void reportErrorMsg(String errorId, String errorMsg) {
        mSubscriptions.add(ApiClient.getInstance().request(new ErrorReportApi.ErrorReportRequest(errorId, errorMsg),
                ErrorReportApi.ErrorReportResponse.class).subscribe(new Subscriber<ErrorReportApi.ErrorReportResponse>() {

            @Override
            public void onNext(ErrorReportApi.ErrorReportResponse loginResponse) {
                handleResponse(loginResponse);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable t) {

            }

            public void handleResponse(ErrorReportApi.ErrorReportResponse loginResponse) {
            }
        }));
    }
}
