package com.belvara.android.router.facade.template;

import java.util.Map;

/**
 * Group of route handlers
 */
public interface IRouteHandlerGroup extends IRouterTemplate {

    /**
     * Load route handlers to input
     *
     * @param handlers input, keyed by the class name a route destination must be assignable to
     */
    void loadInto(Map<String, Class<? extends IRouteHandler>> handlers);
}
