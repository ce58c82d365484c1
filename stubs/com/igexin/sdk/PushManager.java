// Stand-in for the Getui push SDK (not served by any registry): only the members this app calls.
package com.igexin.sdk;

import android.content.Context;

/**
 * Getui start-up. No Getui service is reachable here: initialising and registering the app's
 * GTIntentService are accepted and nothing more happens (no client id comes back). Messages
 * reach the app only when delivered to its {@link GTIntentService}.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
    }

    public void registerPushIntentService(Context context, Class<?> userIntentServiceClass) {
    }
}
