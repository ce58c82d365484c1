/*
 * Forwards both show variants to ToastUtils, so these toasts also replace the one on screen and
 * run on the main thread.
 */
package com.belvara.android.toast.util;

import android.content.Context;

/**
 * Same as ToastUtils.
 */
public class ToastUtil {

    public static void show(Context context, String text) {
        ToastUtils.show(context, text);
    }

    public static void show(Context context, String text, int duration) {
        ToastUtils.show(context, text, duration);
    }
}
