package com.garledex.android.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide helpers shared by the apps (ImageLoader extends this class).
 */
public class GlideUtils {

    /**
     * Receives the loaded bitmap, or null when the load failed.
     */
    public interface OnImageReadyListener {
        void onImageReady(Bitmap bitmap);
    }

    /**
     * Loads url as a bitmap at its full size and hands it to listener on the main thread.
     */
    public static void getBitmap(Context context, String url, final OnImageReadyListener listener) {
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (listener != null) {
                    listener.onImageReady(resource);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (listener != null) {
                    listener.onImageReady(null);
                }
            }
        });
    }
}
