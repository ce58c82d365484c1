/*
 * Interceptor that lets every request through unchanged by calling onContinue at once, with no
 * checks.
 */
package com.garledex.huamao.sdk.router;

import android.support.annotation.NonNull;

import com.belvara.android.router.facade.RouteRequest;
import com.belvara.android.router.facade.callback.InterceptorCallback;
import com.belvara.android.router.facade.interceptor.AbsInterceptor;

/**
 * 跳转上下文的拦截器，直接继续执行
 */
public class TfRouteInterceptor extends AbsInterceptor {

    @Override
    public void process(@NonNull RouteRequest request, InterceptorCallback callback) {
        onContinue(callback, request);
    }
}
