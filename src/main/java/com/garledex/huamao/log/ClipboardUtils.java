/*
 * Writes plain text, with no label, to the clipboard through the app-wide context; copyText only
 * forwards to copy.
 */
package com.garledex.huamao.log;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.garledex.huamao.sdk.BaseApp;

/**
 * Puts text on the system clipboard ("" clears what the app detected there).
 */
public class ClipboardUtils {

    public static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) BaseApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service the call does nothing.
        if (clipboard != null) {
            // Null text is stored as an empty string.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text == null ? "" : text));
        }
    }

    public static void copyText(String text) {
        copy(text);
    }
}
