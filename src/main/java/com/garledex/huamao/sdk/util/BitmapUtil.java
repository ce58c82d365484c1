package com.garledex.huamao.sdk.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Despite the name, mostly a string codec: encode/decode keep the mobile id (preferences and the
 * cookie file) and wrap values sent to the server (phone, openid, account, name, amount) as
 * Base64 of their UTF-8 bytes, which the server reads back. bitmapToBytes is the one bitmap helper.
 */
public class BitmapUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Base64 (no line breaks) of the UTF-8 bytes; null and "" are returned as they are.
     */
    public static String encode(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return Base64.encodeToString(text.getBytes(UTF_8), Base64.NO_WRAP);
    }

    /**
     * Reverses encode. A value that is not Base64 is returned unchanged.
     */
    public static String decode(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        try {
            return new String(Base64.decode(text.trim(), Base64.NO_WRAP), UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    /**
     * The form sensitive values are sent in (the same transform as encode).
     */
    public static String encrypt(String text) {
        return encode(text);
    }

    /**
     * PNG bytes of the bitmap (for WeChat thumbnails); null for a null bitmap.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
