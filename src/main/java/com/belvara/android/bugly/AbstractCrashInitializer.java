/*
 * Sets up Bugly crash reporting. init builds a UserStrategy with the channel, report delay and
 * upload flag. It hands that strategy to the subclass's createStrategy to adjust or replace, then
 * starts CrashReport with the result and marks the device as a development one when debug is true.
 */
package com.belvara.android.bugly;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

public abstract class AbstractCrashInitializer {
    private static long reportDelay = 15 * 1000L;

    public void init(@NonNull Context context, @NonNull String appId, @Nullable String appChannel, boolean debug) {
        String packageName = context.getPackageName();
        // Null or empty when the cmdline file cannot be read, which the upload check below treats
        // as the main process.
        String processName = ProcessUtils.readProcessName(android.os.Process.myPid());

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);

        if (!TextUtils.isEmpty(appChannel)) {
            strategy.setAppChannel(appChannel);
        }
        strategy.setAppReportDelay(reportDelay);

        // Only the main process (or an unknown one) uploads reports
        strategy.setUploadProcess(TextUtils.isEmpty(processName) || processName.equals(packageName));

        strategy = createStrategy(strategy, debug);
        // A null from createStrategy stops init before CrashReport is started.
        if (strategy == null) {
            throw new IllegalArgumentException("strategy can not be null!");
        }

        CrashReport.initCrashReport(context, appId, debug, strategy);

        CrashReport.setIsDevelopmentDevice(context, debug);

    }

    public static void reportCaughtException(Throwable e) {
        CrashReport.postCatchedException(e);
    }

    public abstract CrashReport.UserStrategy createStrategy(@NonNull CrashReport.UserStrategy strategy, boolean debug);
}
