/*
 * Base for route handlers that keeps the Context given to init and wraps the three
 * NavigationCallback outcomes in null-checked helpers, so subclasses may receive a null callback.
 * getContext prefers the request's own target as the launching context.
 */
package com.belvara.android.router.facade.handlers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.belvara.android.router.facade.RouteRequest;
import com.belvara.android.router.facade.callback.NavigationCallback;
import com.belvara.android.router.facade.template.IRouteHandler;

public abstract class AbsRouteHandler implements IRouteHandler {
    protected Context mContext;

    @Override
    public void init(@NonNull Context context) {
        mContext = context;
    }

    protected void onSuccess(NavigationCallback callback, @NonNull RouteRequest request) {
        if (null != callback) {
            callback.onArrival(request);
        }
    }

    public Context getContext(RouteRequest request){
        // A Context target is used directly and a View target supplies its own context. Any other
        // target, a collected target or a null request falls back to mContext, which stays null if
        // init was never called.
        if (null != request && null != request.getTarget()) {
            if (request.getTarget() instanceof Context) {
                return (Context) request.getTarget();
            } else if (request.getTarget() instanceof View) {
                return ((View) request.getTarget()).getContext();
            }
        }
        return mContext;
    }

    protected void onInterrupt(NavigationCallback callback, @NonNull RouteRequest request, Throwable e) {
        if (null != callback) {
            callback.onInterrupt(request, e);
        }
    }

    protected void onFail(NavigationCallback callback, @NonNull RouteRequest request, Throwable e) {
        if (null != callback) {
            callback.onError(request, e);
        }
    }

    protected void onSuccessWithExecuteResult(NavigationCallback callback, @NonNull RouteRequest request, String result) {
        // The result is stored as the request's group before arrival is reported, so the callback
        // can read it through getGroup.
        request.setGroup(result);
        if (null != callback) {
            callback.onArrival(request);
        }
    }

}
