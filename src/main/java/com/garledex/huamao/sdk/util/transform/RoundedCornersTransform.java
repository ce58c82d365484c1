/*
 * Draws the incoming bitmap, at its own size, through a clamped BitmapShader into a rounded
 * rectangle on an ARGB_8888 bitmap. That bitmap is taken from Glide's pool when one is available
 * and created otherwise. getId keys Glide's cache by class name plus radius, so different radii
 * are cached apart.
 */
package com.garledex.huamao.sdk.util.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds all four corners of the bitmap by a radius in pixels. It does
 * not crop; ImageLoader runs a centre crop before it. It extends Glide's BitmapTransformation.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private final float radius;

    public RoundedCornersTransform(Context context, float radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // outWidth and outHeight are ignored, so the output always matches the input size. When
        // the pool returns null, a new bitmap is created instead.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Appending the float gives keys such as the class name followed by "8.0", so a radius of
        // 8 and a radius of 12 never share a cached result.
        return getClass().getName() + radius;
    }
}
