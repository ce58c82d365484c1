/*
 * Static wrappers over Glide that load pictures into ImageViews or callbacks, pause and resume
 * requests, and trim Glide's memory. Every public method except loadBitmapSync first calls
 * isContextDestroyed and does nothing when the context is null or a finishing Activity. Loads into
 * views cache the source data on disk; GIF urls go through asGif, the rounded variants add bitmap
 * transforms, and the callback variants hand results to BitmapCallback or ResourceCallback.
 * Several methods catch exceptions and print them or report them through ErrorReporter.
 */
package com.garledex.huamao.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import java.util.Locale;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.garledex.android.common.glide.GlideUtils;
import com.garledex.huamao.sdk.exception.SdkException;
import com.garledex.huamao.sdk.util.transform.RoundPosition;
import com.garledex.huamao.sdk.util.transform.RoundedCornersTransform;

public class ImageLoader extends GlideUtils {

    /**
     * 暂停当前 context 下 Glide 的图片加载请求
     */
    public static void pauseRequests(Context context) {

        // Only pauses a manager that is still running; any exception from Glide is printed and
        // swallowed, and resumeRequests mirrors this.
        if (isContextDestroyed(context)) {
            return;
        }

        try {
            RequestManager requestManager = Glide.with(context);
            if (requestManager != null && !requestManager.isPaused()) {
                requestManager.pauseRequests();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 恢复当前 context 下 Glide 的图片加载请求
     */
    public static void resumeRequests(Context context) {

        if (isContextDestroyed(context)) {
            return;
        }

        try {
            RequestManager requestManager = Glide.with(context);
            if (requestManager != null && requestManager.isPaused()) {
                requestManager.resumeRequests();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * GIF urls load as animated GIFs with a cross-fade, and any other path loads as a still image
     * with animation turned off. Unlike the GIF branch, the still-image branch has no try, so its
     * exceptions reach the caller.
     */
    public static void loadImage(Context context, String imgPath, int placeHolder, int errorRsId, ImageView imageView) {

        if (isContextDestroyed(context)) {
            return;
        }

        if (isGifUrl(imgPath)) {
            try {
                if (isContextDestroyed(context)) {
                    return;
                }

                Glide.with(context)
                        .load(imgPath)
                        .asGif()
                        .crossFade()
                        .placeholder(placeHolder)
                        .error(errorRsId)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(imageView);

            } catch (Exception e) {
                ErrorReporter.report(new SdkException("glide loadGif", e));
            }
        } else {
            Glide.with(context)
                    .load(imgPath)
                    .dontAnimate()
                    .placeholder(placeHolder)
                    .error(errorRsId)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        }
    }

    public static void loadRoundedImage(Context context, float radius, String path, int defResId,
                                        final int errorResId, ImageView imageView) {
        // An empty path skips the load entirely, leaving the ImageView and its placeholder
        // untouched.
        if (TextUtils.isEmpty(path)
                || isContextDestroyed(context)) {
            return;
        }

        try {
            // CenterCrop runs before RoundedCornersTransform, so the corners are cut on the
            // cropped frame rather than on the original image.
            Glide.with(context)
                    .load(path)
                    .placeholder(defResId)
                    .error(errorResId)
                    .transform(new BitmapTransformation[]{
                            new CenterCrop(context),
                            new RoundedCornersTransform(context, radius)})
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(new SdkException("=加载 圆角 图片失败=", e));
        }
    }

    /**
     * 加载圆角图片，圆角位置由 type 指定
     */
    public static void loadRoundedImageWithCallback(Context context, float radius, String path, int defResId,
                                                    final int errorResId, ImageView imageView,
                                                    RoundPosition.RoundPositionType type) {
        if (TextUtils.isEmpty(path)
                || isContextDestroyed(context)) {
            return;
        }

        try {
            // RoundPosition is built from the radius and type and is the only transformation
            // applied, so no CenterCrop happens here, unlike in loadRoundedImage.
            RoundPosition radiusWithCallback = new RoundPosition(context, radius, type);

            Glide.with(context)
                    .load(path)
                    .placeholder(defResId)
                    .error(errorResId)
                    .bitmapTransform(new Transformation[]{radiusWithCallback})
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(new SdkException("=加载 圆角 图片失败=", e));
        }
    }

    public static void clearMemory(Context context) {
        try {
            if (isContextDestroyed(context)) {
                return;
            }
            // Glide.get returns the app-wide Glide instance, so this clears memory caches for
            // every screen, not only this context.
            Glide.get(context).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trimMemory(Context context, int level) {
        try {
            if (isContextDestroyed(context)) {
                return;
            }
            // The level is passed to Glide unchanged, in the same form as the level given to
            // ComponentCallbacks2.onTrimMemory.
            Glide.get(context).trimMemory(level);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the decoded Bitmap, or null when the path is empty, the context is gone, or the
     * load fails.
     */
    public interface BitmapCallback {
        void onImageLoaded(Bitmap bitmap);
    }

    /**
     * onResourceReady also receives null when loadResource skips the load; onLoadFailed is called
     * only for a failed Glide load.
     */
    public interface ResourceCallback {
        void onResourceReady(GlideDrawable resource);

        void onLoadFailed(Exception e);
    }

    /**
     * Callers cannot tell a skipped load from a failed one, since both report null through
     * onImageLoaded. No disk cache strategy is set here, so Glide's default applies.
     */
    public static void loadBitmap(Context context, String path, final BitmapCallback callback) {
        if (TextUtils.isEmpty(path) || isContextDestroyed(context)) {
            if (callback != null) {
                callback.onImageLoaded(null);
            }
            return;
        }

        Glide.with(context).load(path).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onImageLoaded(resource);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (callback != null) {
                    callback.onImageLoaded(null);
                }
            }
        });
    }

    /**
     * Every callback call is null-checked, so a null callback still lets the load run and fill the
     * cache.
     */
    public static void loadResource(Context context, String path, final ResourceCallback callback) {
        if (TextUtils.isEmpty(path)
                || isContextDestroyed(context)) {
            if (callback != null) {
                callback.onResourceReady(null);
            }
            return;
        }

        Glide.with(context)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource,
                                                GlideAnimation<? super GlideDrawable> transition) {
                        if (callback != null) {
                            callback.onResourceReady(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        if (callback != null) {
                            callback.onLoadFailed(e);
                        }
                    }
                });
    }

    /**
     * Application or Service contexts never count as destroyed; an Activity counts once
     * isFinishing is true, even before it is fully destroyed.
     */
    private static boolean isContextDestroyed(Context context) {
        //兼容 FragmentActivity
        return context == null || (context instanceof Activity && ((Activity) context).isFinishing());
    }

    /**
     * Integer.MIN_VALUE for both sizes asks Glide for the original image size. get blocks the
     * calling thread until the load ends, and any failure, including interruption, returns null.
     */
    public static Bitmap loadBitmapSync(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            return Glide.with(context)
                    .load(path)
                    .asBitmap()
                    .into(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 判断 URL 是否以 .gif 结尾
     */
    private static boolean isGifUrl(String url) {
        // Case-insensitive suffix check, with Locale.ROOT keeping the upper-casing independent of
        // the device language. A url with a query such as a.gif?x=1 does not end with .GIF and
        // loads as a still image.
        return !TextUtils.isEmpty(url) && url.toUpperCase(Locale.ROOT).endsWith(".GIF");
    }

}
