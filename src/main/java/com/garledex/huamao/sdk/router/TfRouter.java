/*
 * Static entry points that wrap Router: init, a check for the router URL prefix, and builders that
 * create RouteExecutor instances tagged with their source.
 */
package com.garledex.huamao.sdk.router;

import android.app.Application;
import android.net.Uri;

import com.garledex.huamao.sdk.util.ValidationUtils;
import com.belvara.android.router.core.Router;

/**
 * 将外部接口隔离出来。
 */
public final class TfRouter {

    public static void init(Application application, boolean isDebug) {
        Router.init(application, isDebug);
    }

    public static boolean isRouterUrl(String url) {
        return ValidationUtils.isNotEmpty(url) && url.startsWith("https://router.app.example");
    }

    public static RouteExecutor build(String routeUrl) {
        return build(null, routeUrl);
    }

    public static RouteExecutor build(Object from, String routeUrl) {
        return build(from, routeUrl, "", "");
    }

    /**
     * Always sets __hmksFrom__ and __hmksFromId__, to "" in the shorter overloads; from is null
     * when only a URL is given.
     */
    public static RouteExecutor build(Object from, String routeUrl, String hmksFrom, String hmksFromId) {
        RouteExecutor executor = new RouteExecutor(from, routeUrl);
        executor.withString("__hmksFrom__", hmksFrom).withString("__hmksFromId__", hmksFromId);
        return executor;
    }

    public static Uri.Builder createUriBuilder(String path) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority("router.app.example");
        builder.appendPath(path);
        return builder;
    }
}
