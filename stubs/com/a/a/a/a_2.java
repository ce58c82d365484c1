// Stand-in for the APK channel reader (Walle-style WalleChannelReader, not served by any registry): only the member this app calls.
package com.a.a.a;

import android.content.Context;

/**
 * Reads the distribution channel written into the installed APK. Builds made here carry no
 * channel block, so the channel is always the default the caller passes, as the real reader
 * answers for an APK without one.
 */
public final class a_2 {

    private a_2() {
    }

    /** getChannel(context, defaultChannel) */
    public static String a(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
