package com.belvara.android.toast.a;

import android.content.Context;

import com.belvara.android.toast.util.ToastUtils;

/**
 * Short names of ToastUtils: a(Context, String, int) shows, a() hides the toast on screen.
 */
public class c_2 {

    public static void a(Context context, String text, int duration) {
        ToastUtils.show(context, text, duration);
    }

    public static void a() {
        ToastUtils.cancel();
    }
}
