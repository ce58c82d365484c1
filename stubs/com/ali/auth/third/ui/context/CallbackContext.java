// Stand-in for the Alibaba Baichuan trade/login SDK (not served by any registry): only the members this app calls.
package com.ali.auth.third.ui.context;

import android.app.Activity;
import android.content.Intent;

/** Hands activity results to a running sign-in; none runs in the stand-in, so nothing is handled. */
public class CallbackContext {

    public static boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
