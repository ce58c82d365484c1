/*
 * Route handler that opens an authorization page for authUrl, choosing its path by the
 * BaichuanHelper login state. When already logged in, it navigates at once to the 'bcaw' route
 * with the URL, a fixed title and the redirect event, then reports RESULT_SUCCESS. Otherwise it
 * starts a BaichuanHelper login first. On login success it navigates to the 'tac' route only when
 * a redirect event exists, then reports RESULT_SUCCESS. On login failure it opens the same 'bcaw'
 * page as the logged-in path but reports RESULT_FAILURE.
 */
package com.garledex.huamao.module.router;

import android.support.annotation.NonNull;

import com.garledex.huamao.module.bc.BaichuanHelper;
import com.garledex.huamao.module.login.LoginCallback;
import com.garledex.huamao.sdk.router.TfRouter;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.belvara.android.router.facade.RouteRequest;
import com.belvara.android.router.facade.callback.NavigationCallback;
import com.belvara.android.router.facade.handlers.AbsRouteHandler;

public class TaobaoAuthChannelHandler extends AbsRouteHandler {

    public static final String KEY_AUTH_URL = "authUrl";//认证地址
    public static final String KEY_REDIRECT_SKIPEVENT = "redirectSkipEvent";//渠道链接
    public static final String RESULT_SUCCESS = "1";
    public static final String RESULT_FAILURE = "0";


    @Override
    public void handle(@NonNull RouteRequest request, NavigationCallback callback) {
        try {
            final String authUrl = request.getString(KEY_AUTH_URL);
            final String redirectSkipEvent = request.getString(KEY_REDIRECT_SKIPEVENT);

            // isBCAuth only mirrors BaichuanHelper.isLoggedIn() and is read once, before any login
            // starts.
            boolean isBCAuth;
            if (BaichuanHelper.isLoggedIn()) {
                isBCAuth = true;
            } else {
                isBCAuth = false;
            }
            if (isBCAuth) {

                String schema = TfRouter.createUriBuilder("bcaw")
                        .appendQueryParameter("url", authUrl)
                        .appendQueryParameter("title", "淘宝授权")
                        .appendQueryParameter("redirectSkipEvent", redirectSkipEvent)
                        .build().toString();

                TfRouter.build(schema).navigateWithoutCallback();
                onSuccessWithExecuteResult(callback, request, RESULT_SUCCESS);
            } else {
                // Both callbacks use authUrl, redirectSkipEvent, request and callback captured
                // from this call, so those values are still available when the login result
                // arrives.
                BaichuanHelper.login(new LoginCallback() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // A null login result skips navigation but is still reported as
                        // RESULT_SUCCESS.
                        if (loginResult != null) {
                            if (ValidationUtils.isNotEmpty(redirectSkipEvent)) {
                                String schema = TfRouter.createUriBuilder("tac")
                                        .appendQueryParameter("authUrl", authUrl)
                                        .appendQueryParameter("redirectSkipEvent", redirectSkipEvent)
                                        .build().toString();
                                TfRouter.build(schema).navigateWithoutCallback();
                            }
                        }
                        onSuccessWithExecuteResult(callback, request, RESULT_SUCCESS);
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        String schema = TfRouter.createUriBuilder("bcaw")
                                .appendQueryParameter("url", authUrl)
                                .appendQueryParameter("title", "淘宝授权")
                                .appendQueryParameter("redirectSkipEvent", redirectSkipEvent)
                                .build().toString();
                        TfRouter.build(schema).navigateWithoutCallback();
                        // Login failure is delivered as an execute result of RESULT_FAILURE rather
                        // than through onFail, so callers must check the result value.
                        onSuccessWithExecuteResult(callback, request, RESULT_FAILURE);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            onFail(callback, request, e);
        }
    }
}
