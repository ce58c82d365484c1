package com.belvara.android.router.facade.callback;

import com.belvara.android.router.facade.RouteRequest;

/**
 * Callback when perform navigation
 */
public interface NavigationCallback {

    /**
     * Perform navigation success
     *
     * @param request Target to navigation
     */
    void onArrival(RouteRequest request);

    /**
     * Navigation could not be performed.
     *
     * @param request request
     * @param e       reason
     */
    void onError(RouteRequest request, Throwable e);

    /**
     * Navigation was interrupted
     *
     * @param request Target to navigation
     */
    void onInterrupt(RouteRequest request, Throwable e);
}
