/*
 * Runs start-up setup on the IntentService worker thread, off the main thread. start sends an
 * intent with ACTION_INIT, and onHandleIntent ignores null intents and any other action.
 * initServices routes push messages to TfPushIntentService, sets up crash reporting with the
 * channel id, debug flag and logged-in user id, and installs LeakCanary outside its analyzer
 * process.
 */
package com.garledex.huamao.base;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.garledex.huamao.control.TfPushIntentService;
import com.garledex.huamao.data.cache.LoginCache;
import com.garledex.huamao.sdk.BaseApp;
import com.garledex.huamao.sdk.push.PushDispatcher;
import com.garledex.huamao.sdk.push.PushUtil;
import com.garledex.huamao.sdk.util.CrashReporter;
import com.squareup.leakcanary.LeakCanary;

/**
 * 应用的初始化服务
 */
public class InitializeService extends IntentService {
    private static final String ACTION_INIT = "com.garledex.huamao.base.action.INIT";

    public InitializeService() {
        super("InitializeService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // Only the action set by start triggers the setup.
            if (ACTION_INIT.equals(action)) {
                initServices();
            }
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT);
        context.startService(intent);
    }

    private void initServices() {
        PushDispatcher dispatcher = new PushDispatcher.Builder()
                .setServiceClass(TfPushIntentService.class)
                .build();

        // Uses the Application object for the push setup, because the service's own context lasts
        // only while the service runs.
        PushUtil.init(getApplication(), dispatcher);

        CrashReporter.getInstance().init(
                BaseApp.getInstance(),
                "YOUR_CRASH_REPORT_APP_ID",
                DeviceInfo.getChannelId(),
                AppConfig.DEBUG);
        // The user id is read once here, at start-up.
        CrashReporter.getInstance().setUserId(LoginCache.getInstance().getUserId());

        // LeakCanary's heap analysis runs in a separate process, and the app must not install
        // LeakCanary again there.
        if (!LeakCanary.isInAnalyzerProcess(getApplication()))
            LeakCanary.install(getApplication());
    }
}
