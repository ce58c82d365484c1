/*
 * Loads an image with rounded top corners and square bottom corners, using ImageLoader's callback
 * variant with the TOP position. The radius is read from index 1 of the parent AspectRateImageView
 * styleable, so it shares that attribute set instead of having its own, and defaults to 0. With a
 * radius of 0 or less, loading falls back to AspectRateImageView unchanged. Empty URLs, a context
 * that ValidationUtils rejects, and exceptions all show the loading drawable; exceptions are also
 * reported.
 */
package com.garledex.huamao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import com.garledex.huamao.R;
import com.garledex.huamao.sdk.exception.SdkException;
import com.garledex.huamao.sdk.util.ErrorReporter;
import com.garledex.huamao.sdk.util.ImageLoader;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.sdk.util.transform.RoundPosition;

/**
 * 功能描述:上圆角，底部直角
 */

public class RoundAspectRateTopImageView extends AspectRateImageView {

    private float mRadius = 0;

    public RoundAspectRateTopImageView(Context context) {
        this(context, null);
    }

    public RoundAspectRateTopImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAspectRateTopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.AspectRateImageView, defStyleAttr, 0);
        mRadius = arr.getDimension(1, mRadius);
        arr.recycle();
    }

    public void setRadius(float radius) {
        // Changes only later loads, so call setImageUrl again to apply a new radius to the current
        // image.
        mRadius = radius;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        // Placeholder and loading image use the same drawable, and the call still passes through
        // the radius check.
        setImageUrl(imageUrl, R.drawable.taofen8, R.drawable.taofen8);
    }

    /**
     * 按圆角加载图片，圆角不大于0时按普通图片加载
     */
    @Override
    public void setImageUrl(String imageUrl, int placeId, int loadingId) {
        // Zero is the default, so without the XML attribute or setRadius, every load takes the
        // parent path.
        if (mRadius > 0) {

            if (ValidationUtils.isEmpty(imageUrl)) {
                setImageResource(loadingId);
                return;
            }

            try {
                String url = imageUrl;
                // API 17 及以下去掉 webp 后缀，加载原图
                if (Build.VERSION.SDK_INT <= 17 && url.endsWith("_.webp")) {
                    // For example, "a.jpg_.webp" becomes "a.jpg".
                    url = url.substring(0, url.lastIndexOf("_.webp"));
                }
                if (ValidationUtils.isContextAlive(getContext())) {
                    ImageLoader.loadRoundedImageWithCallback(getContext(), mRadius, url, placeId, loadingId, this, RoundPosition.RoundPositionType.TOP);
                } else {
                    setImageResource(loadingId);
                }
            } catch (Exception e) {
                e.printStackTrace();
                setImageResource(loadingId);
                ErrorReporter.report(new SdkException("setImageUrl->图片加载异常", e));
            }
        } else {
            super.setImageUrl(imageUrl, placeId, loadingId);
        }
    }
}
