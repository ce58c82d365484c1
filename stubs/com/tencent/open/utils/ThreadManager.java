// Stand-in for the Tencent QQ open SDK (not served by any registry): only the members this app calls.
package com.tencent.open.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadManager {

    private static Handler mainHandler;

    private ThreadManager() {
    }

    /** A Handler on the main thread. */
    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
