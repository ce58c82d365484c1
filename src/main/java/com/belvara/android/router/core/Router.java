/*
 * Public entry point. init records the debug flag, turns on detailed logging when it is set, and
 * starts RouterCore only once. build wraps a source and a non-empty path into a RouteRequest, and
 * navigate hands it to RouterCore, which throws unless init has completed.
 */
package com.belvara.android.router.core;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.belvara.android.logger.Logger;
import com.belvara.android.router.exception.RouterException;
import com.belvara.android.router.facade.RouteRequest;
import com.belvara.android.router.facade.callback.NavigationCallback;

public final class Router {

    private static final String TAG = "Router::";

    private static volatile boolean debugMode = false;

    public static synchronized void init(@NonNull Application application) {
        init(application, false);
    }

    /**
     * The debug flag is overwritten on every call, but core setup runs only while the core is
     * uninitialised. A later call with true enables logging but does not rerun the debug route
     * check.
     */
    public static synchronized void init(@NonNull Application application, boolean isLogOutput) {
        debugMode = isLogOutput;
        if (debugMode) {
            Logger.settings().setMethodCount(1).setLogLevel(3).setFileLevel(3);
        }
        if (!RouterCore.isInitialized()) {
            RouterCore.init(application);
        }
    }

    public static boolean isInitialized() {
        return RouterCore.isInitialized();
    }

    public static boolean isDebug() {
        return debugMode;
    }

    /**
     * Only null or empty paths are rejected here; whether the path exists is checked at navigate
     * time.
     */
    public static RouteRequest build(Object from, String path) {
        if (TextUtils.isEmpty(path)) {
            throw new RouterException(TAG + "Parameter is invalid!");
        }
        return new RouteRequest(from, path);
    }

    public static void navigate(RouteRequest request, NavigationCallback callback) {
        RouterCore.getInstance().route(request, callback);
    }
}
