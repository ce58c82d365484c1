/*
 * Hands every toast straight to ToastUtils.show, which uses the short duration.
 */
package com.belvara.android.toast.util;

import android.content.Context;

/**
 * Same as ToastUtils.
 */
public class ToastHelper {

    public static void show(Context context, String text) {
        ToastUtils.show(context, text);
    }
}
