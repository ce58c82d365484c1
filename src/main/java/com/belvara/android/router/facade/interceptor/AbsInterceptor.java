/*
 * Base for interceptors that keeps the Context given to init and forwards continue or interrupt
 * decisions to an InterceptorCallback. A null callback is tolerated, so process implementations
 * can call these helpers unconditionally.
 */
package com.belvara.android.router.facade.interceptor;

import android.content.Context;
import android.support.annotation.NonNull;

import com.belvara.android.router.facade.RouteRequest;
import com.belvara.android.router.facade.callback.InterceptorCallback;
import com.belvara.android.router.facade.template.IInterceptor;

public abstract class AbsInterceptor implements IInterceptor {
    protected Context mContext;

    @Override
    public void init(@NonNull Context context) {
        mContext = context;
    }

    protected void onContinue(InterceptorCallback callback, @NonNull RouteRequest request) {

        if (null != callback) {
            callback.onContinue(request);
        }
    }

    /**
     * Passes e on exactly as given, with no null check.
     */
    protected void onInterrupt(InterceptorCallback callback, @NonNull RouteRequest request, Throwable e) {

        if (null != callback) {
            callback.onInterrupt(request, e);
        }
    }



}
