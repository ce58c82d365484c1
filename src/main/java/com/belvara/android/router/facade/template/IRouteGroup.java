package com.belvara.android.router.facade.template;

import com.belvara.android.router.facade.model.RouteMeta;

import java.util.Map;

/**
 * Group of routes
 */
public interface IRouteGroup extends IRouterTemplate{

    /**
     * Load routes to input
     *
     * @param routes input
     */
    void loadInto(Map<String, RouteMeta> routes);
}
