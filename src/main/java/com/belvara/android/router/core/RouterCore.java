/*
 * Drives routing end to end. init loads fixed generated group classes into RouteRegistry, then
 * sets up the interceptor and handler managers, and marks the router ready only after all of that
 * succeeds. route resolves a request to a handler, runs it through the interceptors, and on
 * continue calls the handler on the main thread. Errors and interruptions are also posted to the
 * callback on the main thread. Background work goes to a shared thread pool, and main-thread work
 * to a Handler on the main looper.
 */
package com.belvara.android.router.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.belvara.android.logger.Logger;
import com.belvara.android.router.collect.UniqueHashMap;
import com.belvara.android.router.collect.UniqueTreeMap;
import com.belvara.android.router.exception.RouterException;
import com.belvara.android.router.thread.ThreadPools;
import com.belvara.android.router.facade.RouteRequest;
import com.belvara.android.router.facade.callback.InterceptorCallback;
import com.belvara.android.router.facade.callback.NavigationCallback;
import com.belvara.android.router.facade.template.IInterceptorGroup;
import com.belvara.android.router.facade.template.IRouteGroup;
import com.belvara.android.router.facade.template.IRouteHandler;
import com.belvara.android.router.facade.template.IRouteHandlerGroup;

import java.util.concurrent.ThreadPoolExecutor;

public enum RouterCore {
    INSTANCE;

    private static final String TAG = "Router::";

    /**
     * Set only at the end of a successful init; getInstance throws until then.
     */
    private static volatile boolean hasInit = false;

    private static Application mApp;
    private static InterceptorManager mInterceptorManager;
    private static RouteHandlerManager mRouteManager;

    private static ThreadPoolExecutor executor = ThreadPools.newExecutor();
    private static Handler mUiThreadHandler = new Handler(Looper.getMainLooper());

    protected static RouterCore getInstance() {
        if (!hasInit) {
            throw new RouterException("TRouterCore::Init::Invoke init(context) first!");
        } else {
            return INSTANCE;
        }
    }

    /**
     * Failures while loading a group are logged inside registerGroup and do not stop init. An
     * exception from manager setup, such as a route with no handler during the debug check, is
     * rethrown as a RouterException that keeps only the message. Groups must load before the
     * managers, because the handler manager's debug check reads the route tables.
     */
    protected static synchronized void init(Application application) throws RouterException {
        if (null == application) {
            throw new RouterException("Application NULL");
        }

        mApp = application;
        try {
            long start = System.currentTimeMillis();
            // register
            registerDefaultGroups();
            // set up interceptor
            mInterceptorManager = InterceptorManager.init(application);
            // set up route
            mRouteManager = RouteHandlerManager.init(application);
            // Set last, so a failed manager setup leaves the router uninitialised and getInstance
            // keeps throwing.
            hasInit = true;
            Logger.info(TAG, "TRouter init over, cost: %s", String.valueOf(System.currentTimeMillis() - start));
        } catch (Exception e) {
            throw new RouterException(TAG + "TRouter init logistics center exception! [" + e.getMessage() + "]");
        }
    }

    public static boolean isInitialized(){
        return hasInit;
    }

    /**
     * Each group is loaded on its own, so a missing class only logs an error and the rest still
     * register.
     */
    private static void registerDefaultGroups() {
        registerGroup("com.belvara.android.router.routes.Router$$Routes$$huamao_app__");
        registerGroup("com.belvara.android.router.routes.Router$$Interceptors$$huamao_sdk__");
        registerGroup("com.belvara.android.router.routes.Router$$RouteHandlers$$router__");
        registerGroup("com.belvara.android.router.routes.Router$$RouteHandlers$$huamao_app__");
    }

    /**
     * Builds the class through its public no-arg constructor and dispatches on the group interface
     * it implements. The checks run in order, so an object implementing several interfaces is
     * registered only under the first match. Any exception, including a duplicate key thrown by a
     * unique map during loadInto, is logged and stops only that group; entries put before the
     * failure stay in the map.
     */
    private static void registerGroup(String groupName) {
        if (!TextUtils.isEmpty(groupName)) {
            try {
                Object obj = Class.forName(groupName).getConstructor().newInstance();
                if (obj instanceof IRouteGroup) {
                    registerRouteGroup((IRouteGroup) obj);
                } else if (obj instanceof IInterceptorGroup) {
                    registerInterceptorGroup((IInterceptorGroup) obj);
                } else if (obj instanceof IRouteHandlerGroup) {
                    registerHandlerGroup((IRouteHandlerGroup) obj);
                } else {
                    Logger.info(TAG,
                            "register failed, class name: " + groupName
                                    + " should implements one of IRouteRoot/IProviderGroup/IInterceptorGroup.");
                }
            } catch (Exception e) {
                Logger.error(TAG, "register class error:" + groupName);
            }
        }
    }

    private static void registerHandlerGroup(IRouteHandlerGroup group) {
        if (group != null) {
            if (RouteRegistry.routeHandlerClasses == null) {
                // Keys must be unique across all handler groups; a repeated key makes put throw.
                RouteRegistry.routeHandlerClasses = new UniqueHashMap<>("More than one routes use same path [%s]");
            }
            group.loadInto(RouteRegistry.routeHandlerClasses);
        }
    }

    private static void registerInterceptorGroup(IInterceptorGroup group) {
        if (group != null) {
            if (RouteRegistry.interceptorsByPriority == null) {
                // The tree map keeps interceptor classes in ascending priority order, and two
                // groups claiming the same priority make put throw.
                RouteRegistry.interceptorsByPriority = new UniqueTreeMap<>("More than one interceptors use same priority [%s]");
            }
            group.loadInto(RouteRegistry.interceptorsByPriority);
        }
    }

    private static void registerRouteGroup(IRouteGroup group) {
        if (group != null) {
            if (RouteRegistry.routes == null) {
                RouteRegistry.routes = new UniqueHashMap<>("More than one routes use same path [%s]");
            }
            group.loadInto(RouteRegistry.routes);
        }
    }

    protected static void runOnBackground(Runnable runnable) {
        executor.execute(runnable);
    }

    protected static void runOnUiThread(Runnable runnable) {
        mUiThreadHandler.post(runnable);
    }

    /**
     * Resolution and interception start on the caller's thread. Any exception thrown along the
     * way, such as an unknown path, is reported through onError instead of propagating.
     */
    protected void route(final RouteRequest request, final NavigationCallback callback) {
        try {
            RouteRequest newRequest = mRouteManager.route(request);
            // The handler is read from the original request; RouteHandlerManager.route sets it on
            // the same object it returns.
            final IRouteHandler handler = request.getHandler();
            if (null == newRequest || null == handler) {
                notifyError(callback, request, new RouterException("RouteExecutor/IRouteHandler NULL"));
            } else {
                mInterceptorManager.doInterceptions(newRequest, new InterceptorCallback() {
                    @Override
                    public void onContinue(@NonNull RouteRequest request) {
                        Logger.info(TAG, "TRouter doInterceptions onContinue!");
                        // The handler always runs on the main thread, whichever thread the
                        // interceptor callback fires on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handler.handle(request, callback);
                            }
                        });
                    }

                    @Override
                    public void onInterrupt(@NonNull RouteRequest request, Throwable e) {
                        Logger.info(TAG, "TRouter doInterceptions onInterrupt! " + e.getMessage());
                        notifyInterrupt(callback, request, e);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(callback, request, e);
        }
    }

    /**
     * The task is always posted to the main thread; when the callback is null, the posted task
     * does nothing.
     */
    private void notifyError(final NavigationCallback callback, final RouteRequest request, final Exception e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(request, e);
                }
            }
        });
    }

    private void notifyInterrupt(final NavigationCallback callback, final RouteRequest request,
                                        final Throwable e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onInterrupt(request, e);
                }
            }
        });
    }
}
