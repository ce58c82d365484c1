/*
 * Application class. attachBaseContext installs MultiDex and publishes the instance through the
 * static application field. onCreate runs initSdk, which does its work only in the main process,
 * so secondary processes skip logging, device info and SDK setup. The memory callbacks free image
 * caches.
 */
package com.garledex.huamao.base;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.garledex.huamao.log.FileLogger;
import com.garledex.huamao.sdk.BaseApp;
import com.garledex.huamao.sdk.router.TfRouter;
import com.garledex.huamao.sdk.util.CrashReporter;
import com.garledex.huamao.sdk.util.DeviceUtil;
import com.garledex.huamao.sdk.util.ImageLoader;
import com.garledex.huamao.sdk.util.LogUtils;
import com.garledex.huamao.module.bc.BaichuanHelper;

public class TfApplication extends BaseApp {

    public static TfApplication application;
    public static long startTime;

    public static TfApplication getTfApplication() {
        return application;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed in attachBaseContext, before any class from a secondary dex
        // file is loaded.
        MultiDex.install(this);
        // Set before onCreate, so getTfApplication returns the instance from this point on.
        application = this;
        // Recorded only in debug builds of the main process; in any other case it stays 0.
        if (AppConfig.DEBUG && DeviceUtil.isMainProcess(this.getPackageName()))
            startTime = System.currentTimeMillis();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initSdk();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ImageLoader.clearMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // When the UI is hidden the memory cache is cleared in full; every level is also passed to
        // trimMemory.
        if (level == TRIM_MEMORY_UI_HIDDEN)
            ImageLoader.clearMemory(this);
        ImageLoader.trimMemory(this, level);
    }

    private void initSdk() {
        if (DeviceUtil.isMainProcess(this.getPackageName())) {
            // These two run outside the try, so their failures are not caught here. DeviceInfo is
            // initialized before InitializeService starts, and that service reads
            // DeviceInfo.getChannelId.
            FileLogger.init();
            DeviceInfo.init(this);
            try {
                // A failure in any step skips the remaining ones, logs the message and passes the
                // exception to CrashReporter.
                InitializeService.start(this);
                BaichuanHelper.init(this);
                TfRouter.init(BaseApp.getInstance(), AppConfig.DEBUG);
                LogUtils.logWarn("Application初始化成功");
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logWarn("Application初始化失败，message: %s", e.getMessage());
                CrashReporter.reportError(e);
            }
        }
    }
}
