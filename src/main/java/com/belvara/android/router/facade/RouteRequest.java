/*
 * Mutable, chainable description of one navigation: a path, a weakly held target, a destination
 * class, a handler and a Bundle of extras. Handlers read typed values back out of the extras, and
 * navigate hands the whole request to Router.navigate with an optional callback.
 */
package com.belvara.android.router.facade;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.belvara.android.router.core.Router;
import com.belvara.android.router.facade.callback.NavigationCallback;
import com.belvara.android.router.facade.template.IRouteHandler;

import java.lang.ref.WeakReference;

public class RouteRequest {
    private Class                      destination;
    private IRouteHandler              handler;
    /**
     * Held weakly so that a pending request does not keep an Activity or View alive; getTarget
     * returns null once the referent is collected.
     */
    private WeakReference<Object>      target;
    private int                        timeout = 30;
    private Bundle                     extras;
    private String                     path;
    private String                     group;

    public RouteRequest(Object target, String path) {
        init(target, path);
    }

    protected void init(Object target, String path) {
        this.path   = path;
        this.target = new WeakReference<>(target);
        extras      = new Bundle();
    }

    /**
     * Leaves path, target and extras null, so init must run before withString, getString, getInt,
     * getBundle or any use of getExtras.
     */
    public RouteRequest() {
    }

    public RouteRequest setDestination(Class destination) {
        this.destination = destination;
        return this;
    }

    public Class getDestination() {
        return destination;
    }

    public RouteRequest setHandler(IRouteHandler handler) {
        this.handler = handler;
        return this;
    }

    public IRouteHandler getHandler() {
        return handler;
    }

    public Object getTarget() {
        // Null both when init never ran and when the weakly held target has been collected.
        return target != null ? target.get() : null;
    }

    public int getTimeout() {
        return timeout;
    }

    public RouteRequest withString(@NonNull String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public String getString(@NonNull String key) {
        return extras.getString(key);
    }

    public int getInt(@NonNull String key, int defaultValue) {
        // Returns defaultValue when the key is absent, so getInt(KEY_FLAG, -1) yields -1 when no
        // flag is set.
        return extras.getInt(key, defaultValue);
    }

    public Bundle getBundle(@NonNull String key) {
        return extras.getBundle(key);
    }

    public String getPath() {
        return path;
    }

    public void navigate(NavigationCallback callback) {
        Router.navigate(this, callback);
    }

    public void navigateWithoutCallback() {
        // Passes a null callback, so handlers send no arrival, error or interrupt notices.
        navigate(null);
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getGroup() {
        return group;
    }
}
