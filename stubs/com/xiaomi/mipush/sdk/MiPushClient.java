// Stand-in for the Xiaomi MiPush SDK (not served by any registry): only the members this app calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * MiPush client. No MiPush service is reachable here: registration and aliases are accepted and
 * nothing more happens (no token comes back), and the stand-in posts no notifications to clear.
 * Messages reach the app only when delivered to its {@link PushMessageReceiver}.
 */
public class MiPushClient {

    /** registerPush(context, appId, appKey) */
    public static void a(Context context, String appId, String appKey) {
    }

    public static void setAlias(Context context, String alias, String category) {
    }

    public static void clearNotification(Context context, int notifyId) {
    }
}
