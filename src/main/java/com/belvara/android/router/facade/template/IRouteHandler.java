package com.belvara.android.router.facade.template;

import android.content.Context;
import android.support.annotation.NonNull;

import com.belvara.android.router.facade.RouteRequest;
import com.belvara.android.router.facade.callback.NavigationCallback;

/**
 * RouteHandler.
 */
public interface IRouteHandler extends IRouterTemplate {

    /**
     * Init route handler
     *
     * @param context of route handler
     */
    void init(@NonNull Context context);

    /**
     * Handle the route request
     *
     * @param request target
     */
    void handle(@NonNull RouteRequest request, NavigationCallback callback);
}
