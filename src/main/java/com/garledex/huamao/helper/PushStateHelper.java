package com.garledex.huamao.helper;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * The push switch state reported with the push token: "1" when the app may show notifications,
 * "0" when the user has turned them off.
 */
public class PushStateHelper {

    public static String getPushState(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? "1" : "0";
    }
}
