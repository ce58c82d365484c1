package com.belvara.android.router.facade.callback;

import android.support.annotation.NonNull;

import com.belvara.android.router.facade.RouteRequest;

/**
 * An interceptor reports through one of these whether navigation goes on or stops.
 */
public interface InterceptorCallback {

    /**
     * Continue process
     *
     * @param request Target to beforeNavigation
     */
    void onContinue(@NonNull RouteRequest request);

    /**
     * Interrupt process.
     *
     * @param request Target to beforeNavigation
     */
    void onInterrupt(@NonNull RouteRequest request, Throwable e);

}
