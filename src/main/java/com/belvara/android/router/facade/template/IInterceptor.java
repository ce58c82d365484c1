package com.belvara.android.router.facade.template;

import android.content.Context;
import android.support.annotation.NonNull;

import com.belvara.android.router.facade.RouteRequest;
import com.belvara.android.router.facade.callback.InterceptorCallback;

/**
 * Interceptor.
 */
public interface IInterceptor extends IRouterTemplate {

    /**
     * Init interceptor
     *
     * @param context of interceptor
     */
    void init(@NonNull Context context);

    /**
     * Do sth before perform navigation.
     *
     * @param request         navigation target
     * @param callback interceptor
     */
    void process(@NonNull RouteRequest request, InterceptorCallback callback);
}
