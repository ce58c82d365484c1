package com.garledex.huamao.sdk.util;

import android.support.annotation.NonNull;
import android.util.Log;

import com.belvara.android.bugly.AbstractCrashInitializer;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * The app's crash reporter over Bugly: init (from the base class) tags reports with app id,
 * channel and debug flag; caught exceptions and the user id go to Bugly.
 */
public class CrashReporter extends AbstractCrashInitializer {

    private static final String TAG = "CrashReporter";

    private static volatile CrashReporter instance;

    public static CrashReporter getInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter();
                }
            }
        }
        return instance;
    }

    private CrashReporter() {
    }

    /**
     * The base class's strategy (channel, delay, upload process) is used as it is.
     */
    @Override
    public CrashReport.UserStrategy createStrategy(@NonNull CrashReport.UserStrategy strategy, boolean debug) {
        return strategy;
    }

    /**
     * Ties later reports to the signed-in user; "" after logout.
     */
    public void setUserId(String userId) {
        CrashReport.setUserId(userId == null ? "" : userId);
    }

    public void report(Throwable throwable) {
        reportError(throwable);
    }

    /**
     * Logs the caught exception and posts it to Bugly (Bugly ignores it until init has run).
     */
    public static void reportError(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        Log.w(TAG, "caught exception", throwable);
        reportCaughtException(throwable);
    }
}
