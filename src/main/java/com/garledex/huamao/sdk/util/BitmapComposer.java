package com.garledex.huamao.sdk.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Builds share posters: a background with a QR code on it.
 */
public class BitmapComposer {

    /**
     * Distance of the QR code's bottom edge from the poster's bottom, in poster pixels.
     */
    private static final int QR_BOTTOM_MARGIN = 80;

    /**
     * Draws background stretched over a width x height poster (696 x 1134 in the callers) and the
     * QR code at its own size, centred horizontally near the bottom. A null QR gives the poster
     * without it; a null background gives null.
     */
    public static Bitmap compose(Bitmap background, Bitmap qrCode, Float width, Float height) {
        if (background == null) {
            return null;
        }
        int w = width != null && width > 0 ? Math.round(width) : background.getWidth();
        int h = height != null && height > 0 ? Math.round(height) : background.getHeight();
        Bitmap poster = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(poster);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(background, null, new Rect(0, 0, w, h), paint);
        if (qrCode != null) {
            int left = (w - qrCode.getWidth()) / 2;
            int top = Math.max(0, h - QR_BOTTOM_MARGIN - qrCode.getHeight());
            canvas.drawBitmap(qrCode, left, top, paint);
        }
        return poster;
    }
}
