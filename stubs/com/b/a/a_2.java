// Obfuscated name of LeakCanary 1.5 com.squareup.leakcanary.LeakCanary, as the app imports it.
package com.b.a;

import android.app.Application;
import android.content.Context;

import com.squareup.leakcanary.LeakCanary;

/** LeakCanary: {@code a(Context)} = isInAnalyzerProcess, {@code a(Application)} = install. */
public final class a_2 {

    private a_2() {
    }

    /** isInAnalyzerProcess */
    public static boolean a(Context context) {
        return LeakCanary.isInAnalyzerProcess(context);
    }

    /** install */
    public static void a(Application application) {
        LeakCanary.install(application);
    }
}
