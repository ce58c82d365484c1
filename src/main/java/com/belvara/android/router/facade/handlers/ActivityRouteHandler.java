/*
 * Turns a RouteRequest into an Intent for its destination class, copying the path and all extras,
 * then launches it with startActivity or, when a request code is set, with startActivityForResult.
 * Flags, request code, options bundle and transition animations travel as reserved keys in the
 * request's extras, where -1 means unset. Arrival is reported to the callback before the launch.
 */
package com.belvara.android.router.facade.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.belvara.android.router.exception.RouterException;
import com.belvara.android.router.facade.RouteRequest;
import com.belvara.android.router.facade.callback.NavigationCallback;

/**
 * Perform activity navigation.
 */
public class ActivityRouteHandler extends AbsRouteHandler {
    /**
     * Reserved extras keys read by handle; the route path is also written into the Intent under
     * KEY_ROUTE_PATH.
     */
    public static final String KEY_FLAG = "__ACTIVITY_FLAG__";
    public static final String KEY_OPTIONS_BUNDLE = "__ACTIVITY_OPTIONS_BUNDLE__";
    public static final String KEY_REQUEST_CODE = "__ACTIVITY_REQUEST_CODE__";
    public static final String KEY_ROUTE_PATH = "__ACTIVITY_ROUTE_PATH__";
    public static final String KEY_ENTER_ANIM = "__ACTIVITY_ENTER_ANIM__";
    public static final String KEY_EXIT_ANIM = "__ACTIVITY_EXIT_ANIM__";

    /**
     * Perform activity navigation.
     * A request code, if set, is only honoured when the context is an Activity.
     */
    @Override
    public void handle(@NonNull RouteRequest request, NavigationCallback callback) {

        Context context = getContext(request);
        Intent intent = new Intent(context, request.getDestination());
        intent.putExtra(KEY_ROUTE_PATH, request.getPath());
        // Every extra is copied, so the reserved keys also reach the started activity.
        intent.putExtras(request.getExtras());

        // Flags if set
        int flags = request.getInt(KEY_FLAG, -1);
        // Explicit flags replace all other flags. Only when no flag is set does a non-Activity
        // context, such as the application context, get FLAG_ACTIVITY_NEW_TASK, which Android
        // requires to start an activity from outside an Activity.
        if (-1 != flags) {
            intent.setFlags(flags);
        } else if (!(context instanceof Activity)) {    // Non activity, need more flags
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        int requestCode = request.getInt(KEY_REQUEST_CODE, -1);
        int enterAnim = request.getInt(KEY_ENTER_ANIM, -1);
        int exitAnim = request.getInt(KEY_EXIT_ANIM, -1);

        if (requestCode == -1) {
            // The callback is notified before startActivity runs, so it reports arrival even if
            // the launch itself then throws.
            onSuccess(callback, request);
            ActivityCompat.startActivity(context, intent, request.getBundle(KEY_OPTIONS_BUNDLE));
            overridePendingTransition(context, enterAnim, exitAnim);
        } else {
            if (context instanceof Activity) {
                onSuccess(callback, request);
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, request.getBundle(KEY_OPTIONS_BUNDLE));
                overridePendingTransition(context, enterAnim, exitAnim);
            } else {    // startActivityForResult needs host of type activity
                // In this branch no activity is started and no arrival is reported.
                onFail(callback, request, new RouterException("For result need a target with Activity"));
            }
        }
    }

    private void overridePendingTransition(Context context, int enterAnim, int exitAnim) {
        // Animations apply only to an Activity context with both ids set; a single -1 skips the
        // override.
        if (null != context && context instanceof Activity && -1 != enterAnim && -1 != exitAnim) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
