// Obfuscated name of Glide 3 com.bumptech.glide.load.resource.bitmap.BitmapTransformation, as the app names it.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.g;

/**
 * BitmapTransformation under the name the app uses: a real BitmapTransformation (subclasses
 * implement the real {@code transform(BitmapPool, Bitmap, int, int)} and {@code getId()}), and,
 * like it, a Transformation of Bitmap ({@link g}).
 */
public abstract class d extends BitmapTransformation implements g<Bitmap> {

    public d(Context context) {
        super(context);
    }

    public d(BitmapPool bitmapPool) {
        super(bitmapPool);
    }
}
