package com.garledex.huamao.sdk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.garledex.huamao.sdk.BaseApp;

import java.util.List;

/**
 * Process and device checks made while the app starts.
 */
public class DeviceUtil {

    /**
     * True in the app's main process, whose name is the package name; false in its other
     * processes (such as "package:pushservice"). When the current process cannot be found the
     * process counts as the main one.
     */
    public static boolean isMainProcess(String packageName) {
        String processName = currentProcessName();
        return TextUtils.isEmpty(processName) || processName.equals(packageName);
    }

    /**
     * Huawei devices, which carry the HMS push service.
     */
    public static boolean isSupportedDevice() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "huawei".equalsIgnoreCase(Build.BRAND)
                || "honor".equalsIgnoreCase(Build.BRAND);
    }

    private static String currentProcessName() {
        Context context = BaseApp.getInstance();
        ActivityManager manager = context == null ? null
                : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info != null && info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
