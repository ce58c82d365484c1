package com.belvara.android.router.facade.template;

/**
 * Marker for every type the router loads: route groups, interceptors and route handlers.
 */
public interface IRouterTemplate {
}
