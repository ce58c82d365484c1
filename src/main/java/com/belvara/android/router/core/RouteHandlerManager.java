/*
 * Resolves a route request to a handler object. It looks up the RouteMeta for the request's path
 * in the shared RouteRegistry. The handler class name comes from the meta, or from the one
 * registered handler whose key class the destination can be assigned to. That handler is then
 * reused from the instance cache, or created by reflection and cached. init must run first,
 * because it stores the context given to each new handler; in debug mode it also checks up front
 * that every route resolves to a handler.
 */
package com.belvara.android.router.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.belvara.android.logger.Logger;
import com.belvara.android.router.exception.RouterException;
import com.belvara.android.router.utils.MapUtils;
import com.belvara.android.router.facade.RouteRequest;
import com.belvara.android.router.facade.model.RouteMeta;
import com.belvara.android.router.facade.template.IRouteHandler;

import java.util.HashMap;
import java.util.Map;

enum RouteHandlerManager {
    INSTANCE;

    private static final String TAG = "Router::";

    private static Context mContext;

    /**
     * In debug mode this throws for the first route whose handler name cannot be found. The check
     * is skipped when either the handler-class map or the route table is empty.
     */
    protected static RouteHandlerManager init(@NonNull Context context) {
        mContext = context;

        if (Router.isDebug()) {
            long startInit = System.currentTimeMillis();
            Logger.info(TAG, "Check All routers start");
            if (!MapUtils.isEmpty(RouteRegistry.routeHandlerClasses) && !MapUtils.isEmpty(RouteRegistry.routes)) {
                for (RouteMeta routeMeta : RouteRegistry.routes.values()) {
                    String handlerName = findHandlerName(routeMeta);
                    if (TextUtils.isEmpty(handlerName)) {
                        throw new RouterException("There is no routeHandler can handler the path [" + routeMeta.getPath() + "]");
                    }
                }
            }
            Logger.info(TAG, "Check All routers over, cost: " + (System.currentTimeMillis() - startInit));
        }
        Logger.info(TAG, "TRouter route init over.");

        return INSTANCE;
    }

    public RouteRequest route(RouteRequest request) {
        IRouteHandler handler = null;
        if (null == request) {
            throw new RouterException("RouteExecutor can not null");
        }

        String path = request.getPath();
        if (TextUtils.isEmpty(path)) {
            throw new RouterException("path can not null");
        }

        // A null or empty route table is treated the same as a path with no entry.
        RouteMeta routeMeta = MapUtils.isEmpty(RouteRegistry.routes) ? null : RouteRegistry.routes.get(path);
        if (routeMeta == null) {
            throw new RouterException("There is no route match the path [" + path + "]");
        }

        request.setDestination(routeMeta.getDestination());
        String handlerName = findHandlerName(routeMeta);
        if (TextUtils.isEmpty(handlerName)) {
            throw new RouterException("There is no routeHandler can handler the path [" + path + "]");
        } else {
            // Writing the resolved name back into the meta means later requests for this path take
            // the name directly and skip the class scan in findHandlerName.
            routeMeta.setName(handlerName);
        }

        if (!MapUtils.isEmpty(RouteRegistry.routeHandlerInstances)) {
            handler = RouteRegistry.routeHandlerInstances.get(handlerName);
        }

        // On the first use of a handler name, the handler is built through its public no-arg
        // constructor, initialised with the stored context and cached, so later routes to it share
        // one instance.
        if (handler == null) {
            try {
                handler = (IRouteHandler) Class.forName(handlerName).getConstructor().newInstance();
                handler.init(mContext);

                if (RouteRegistry.routeHandlerInstances == null) {
                    RouteRegistry.routeHandlerInstances = new HashMap<>();
                }
                RouteRegistry.routeHandlerInstances.put(handlerName, handler);
            } catch (Exception e) {
                // Any reflection or init failure is swallowed here, is not cached, and surfaces
                // below as the generic no-handler RouterException.
                e.printStackTrace();
                handler = null;
            }
        }

        if (handler != null) {
            request.setHandler(handler);
        } else {
            throw new RouterException("There is no routeHandler can handler the path [" + path + "]");
        }

        return request;
    }

    /**
     * Returns the meta's own name when it is set. Otherwise it scans routeHandlerClasses, whose
     * keys are class names, and takes the value class of the entry whose key class is the
     * destination or a supertype of it. For example, a key naming Activity matches a destination
     * that subclasses Activity. A second match throws a RouterException, and no match leaves the
     * result empty.
     */
    private static String findHandlerName(RouteMeta routeMeta) {
        String handlerName = "";
        if (null != routeMeta) {
            handlerName = routeMeta.getName();
            if (TextUtils.isEmpty(handlerName) && !MapUtils.isEmpty(RouteRegistry.routeHandlerClasses)) {
                for (Map.Entry<String, Class<? extends IRouteHandler>> routeHandler : RouteRegistry.routeHandlerClasses.entrySet()) {
                    try {
                        boolean canHandle = Class.forName(routeHandler.getKey()).isAssignableFrom(routeMeta.getDestination());
                        if (canHandle) {
                            if (TextUtils.isEmpty(handlerName)) {
                                handlerName = routeHandler.getValue().getName();
                            } else {
                                throw new RouterException(String.format(
                                        "More than one routeHandler canHandle same route [%s], They are [%s] and [%s]",
                                        routeMeta.getPath(),
                                        handlerName,
                                        routeHandler.getValue()));
                            }
                        }
                    } catch (ClassNotFoundException e) {
                        // A key class that cannot be loaded is skipped, so it never counts as a
                        // match.
                        e.printStackTrace();
                    }
                }
            }
        }
        return handlerName;
    }
}
