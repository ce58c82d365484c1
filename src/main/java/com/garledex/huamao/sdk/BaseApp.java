/*
 * Application that stores itself as the static instance and initialises ActivityStack when its
 * base context is attached, which happens before any activity is created.
 */
package com.garledex.huamao.sdk;

import android.app.Application;
import android.content.Context;

import com.garledex.huamao.sdk.activity.ActivityStack;

public class BaseApp extends Application {

    private static BaseApp instance;

    public static BaseApp getInstance() {
        if (instance == null) {
            instance = new BaseApp();
        }

        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        ActivityStack.init(this);
    }
}
