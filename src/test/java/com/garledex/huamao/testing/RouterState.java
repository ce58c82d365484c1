package com.garledex.huamao.testing;

import com.garledex.huamao.base.AppConfig;
import com.garledex.huamao.sdk.BaseApp;
import com.garledex.huamao.sdk.router.TfRouter;

import org.robolectric.util.ReflectionHelpers;

/**
 * The router keeps the Application, its tables and its handlers (each holding the context of its
 * first use) in statics from its first init; on a device there is one Application per process, but
 * Robolectric gives each test a new one. {@link #reset()} forgets all of it and initialises the router
 * again for this test's Application, as TfApplication does at start.
 */
public final class RouterState {
    private RouterState() {
    }

    public static void reset() {
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(RouterState.class.getClassLoader(),
                "com.belvara.android.router.core.RouterCore"), "hasInit", false);
        Class<?> registry = ReflectionHelpers.loadClass(RouterState.class.getClassLoader(),
                "com.belvara.android.router.core.RouteRegistry");
        for (String table : new String[]{"routes", "interceptorsByPriority", "interceptors",
                "routeHandlerClasses", "routeHandlerInstances"}) {
            ReflectionHelpers.setStaticField(registry, table, null);
        }
        TfRouter.init(BaseApp.getInstance(), AppConfig.DEBUG);
    }
}
