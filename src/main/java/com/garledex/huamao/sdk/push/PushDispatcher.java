/*
 * Starts a configured PushIntentService subclass with a Bundle of push data. PushUtil keeps one
 * dispatcher and calls dispatch for each token or message, so the service class must be set,
 * directly or through Builder, before any push arrives.
 */
package com.garledex.huamao.sdk.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garledex.huamao.sdk.platform.ServiceIntentHelper;

public class PushDispatcher {
    private Class<? extends PushIntentService> serviceClass;

    public PushDispatcher() {
    }

    public void setServiceClass(Class<? extends PushIntentService> value) {
        serviceClass = value;
    }

    /**
     * Returns null without starting anything when the context or service class is null; otherwise
     * copies extra into an explicit intent for that class and returns what
     * ServiceIntentHelper.startServiceSafely gives back, passing the class's Java package name.
     */
    public ComponentName dispatch(Context context, Bundle extra) {
        ComponentName cn = null;
        if (context != null && serviceClass != null) {
            String pkgName = serviceClass.getPackage().getName();
            Intent intent = new Intent(context, serviceClass);
            intent.putExtras(extra);
            cn = ServiceIntentHelper.startServiceSafely(intent, pkgName);
        }
        return cn;
    }


    public static class Builder {
        private Class<? extends PushIntentService> serviceClass;

        public Builder() {
        }

        public Builder setServiceClass(Class<? extends PushIntentService> value) {
            serviceClass = value;
            return this;
        }

        public PushDispatcher build() {
            PushDispatcher dispatcher = new PushDispatcher();
            dispatcher.setServiceClass(serviceClass);
            return dispatcher;
        }
    }
}
