/*
 * Static package-wide tables that RouterCore fills from generated group classes and
 * RouteHandlerManager reads; each stays null until something creates it.
 */
package com.belvara.android.router.core;

import com.belvara.android.router.facade.model.RouteMeta;
import com.belvara.android.router.facade.template.IInterceptor;
import com.belvara.android.router.facade.template.IRouteHandler;

import java.util.List;
import java.util.Map;

class RouteRegistry {
    // 路由表
    static Map<String, RouteMeta> routes;

    // 拦截器
    static Map<Integer, Class<? extends IInterceptor>> interceptorsByPriority;
    static List<IInterceptor> interceptors;

    // 任务处理器 目标类名 - 处理器类
    static Map<String, Class<? extends IRouteHandler>> routeHandlerClasses;
    /**
     * Handler objects keyed by handler class name, created lazily on first route.
     */
    static Map<String, IRouteHandler> routeHandlerInstances;
}
