/*
 * Builds a route request from a URL and navigates it, putting a login route in front when the
 * request asks for one. Router URLs are split into a route path and string parameters; any other
 * string is used as given.
 */
package com.garledex.huamao.sdk.router;

import android.net.Uri;

import com.garledex.huamao.sdk.BaseApp;
import com.garledex.huamao.sdk.exception.SdkException;
import com.garledex.huamao.sdk.util.ErrorReporter;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.belvara.android.router.core.Router;
import com.belvara.android.router.facade.RouteRequest;
import com.belvara.android.router.facade.callback.NavigationCallback;

import java.util.Set;

public class RouteExecutor extends RouteRequest {

    public RouteExecutor(Object target, String url) {
        if (TfRouter.isRouterUrl(url)) {
            Uri uri = Uri.parse(url);
            String path = uri.getPath();
            if (ValidationUtils.isNotEmpty(path)) {
                init(target, path.replaceFirst("/", ""));
                Set<String> paramsNames = uri.getQueryParameterNames();
                if (ValidationUtils.isNotEmpty(paramsNames)) {
                    for (String key : paramsNames) {
                        withString(key, uri.getQueryParameter(key));
                    }
                }
            } else {
                init(target, url);
            }
        } else {
            init(target, url);
        }

    }

    /**
     * 执行路由动作，以及跳转前后的回调设置
     *
     * @param callback 回调
     */
    @Override
    public void navigate(final NavigationCallback callback) {
        try {
            // If Router was never initialized it is initialized here with the app instance, and
            // the lapse is still reported as an SdkException while navigation carries on.
            if (!Router.isInitialized()) {
                Router.init(BaseApp.getInstance());
                ErrorReporter.getInstance().report(
                        new SdkException("TfRouteExecutor execute init error"));
            }
            // When getString("hmksNeedLogin") is "1", the login route runs first; arriving there
            // continues this navigation only if the login request's group is "1", otherwise the
            // callback gets a "login interrupt" error. Login interrupts and errors are passed on
            // with this executor as the request.
            if ("1".equals(getString("hmksNeedLogin"))) {
                Router.build(getTarget(), "login")
                        .navigate(new NavigationCallback() {
                            @Override
                            public void onInterrupt(RouteRequest request, Throwable exception) {
                                if (callback != null) {
                                    callback.onInterrupt(RouteExecutor.this, exception);
                                }

                            }

                            @Override
                            public void onArrival(RouteRequest request) {
                                if ("1".equals(request.getGroup())) {
                                    RouteExecutor.super.navigate(callback);
                                } else if (callback != null) {
                                    callback.onError(RouteExecutor.this, new SdkException("login interrupt"));
                                }
                            }

                            @Override
                            public void onError(RouteRequest request, Throwable error) {
                                if (callback != null) {
                                    callback.onError(RouteExecutor.this, error);
                                }
                            }
                        });
            } else {
                super.navigate(callback);
            }

        } catch (Exception e) {
            // Any exception during setup or navigation becomes onInterrupt instead of propagating
            // to the caller.
            if (callback != null) {
                callback.onInterrupt(this, e);
            }
        }
    }


}
