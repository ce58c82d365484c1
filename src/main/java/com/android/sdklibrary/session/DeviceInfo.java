package com.android.sdklibrary.session;

import android.content.Context;
import android.os.Build;

/** What the SDK tells its server about the device and the host app. */
public class DeviceInfo {
    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
