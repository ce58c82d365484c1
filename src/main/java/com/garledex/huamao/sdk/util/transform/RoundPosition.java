/*
 * Centre-crops a bitmap to Glide's target size, then paints it through a rounded-rectangle path
 * whose radii depend on the type, so only those corners are cut. Intermediate bitmaps come from
 * Glide's bitmap pool and go back to it, or are recycled when the pool refuses them. getId keys
 * the cached result on radius and type.
 */
package com.garledex.huamao.sdk.util.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide transformation that centre-crops the bitmap to the target size and rounds only the
 * corners its {@link RoundPositionType} names. It extends Glide's BitmapTransformation, which is
 * also the Transformation ImageLoader's array holds.
 */
public class RoundPosition extends BitmapTransformation {

    /**
     * Which corners are rounded.
     */
    public enum RoundPositionType {
        /** top-left and top-right */
        TOP,
        /** top-left and bottom-right */
        TOP_LEFT_BOTTOM_RIGHT
    }

    private final float radius;
    private final RoundPositionType type;

    public RoundPosition(Context context, float radius, RoundPositionType type) {
        super(context);
        this.radius = radius;
        this.type = type;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        Bitmap recycled = pool.get(outWidth, outHeight,
                toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        Bitmap source = TransformationUtils.centerCrop(recycled, toTransform, outWidth, outHeight);
        // When the crop comes back as a different bitmap, the unused pooled one is returned to the
        // pool, or recycled if the pool declines it.
        if (recycled != null && recycled != source && !pool.put(recycled)) {
            recycled.recycle();
        }

        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // Radii in the order top-left, top-right, bottom-right, bottom-left (x and y each).
        float r = radius;
        float[] radii;
        if (type == RoundPositionType.TOP_LEFT_BOTTOM_RIGHT) {
            // With r = 8 this gives {8,8,0,0,8,8,0,0}: top-left and bottom-right are rounded, the
            // other two stay square.
            radii = new float[]{r, r, 0, 0, r, r, 0, 0};
        } else {
            // Every type other than TOP_LEFT_BOTTOM_RIGHT, null included, rounds the two top
            // corners.
            radii = new float[]{r, r, r, r, 0, 0, 0, 0};
        }
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawPath(path, paint);
        // The input belongs to the caller and is left alone; only a crop made here goes back to
        // the pool after drawing.
        if (source != toTransform && !pool.put(source)) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        // Both radius and type enter the key, so results for different corner settings are cached
        // apart.
        return getClass().getName() + radius + type;
    }
}
