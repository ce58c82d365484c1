/*
 * Loads an image with only its top-left and bottom-right corners rounded, passing that corner
 * choice to ImageLoader's callback variant. The radius starts at 40 and changes only through
 * setRadius, never from XML attributes. A radius of 0 or less hands loading to
 * AspectRateImageView. On the rounded path, an empty URL, a context that ValidationUtils reports
 * as not alive, or an exception shows the loading drawable. Exceptions are also reported.
 */
package com.garledex.huamao.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.garledex.huamao.R;
import com.garledex.huamao.sdk.exception.SdkException;
import com.garledex.huamao.sdk.util.ErrorReporter;
import com.garledex.huamao.sdk.util.ImageLoader;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.sdk.util.transform.RoundPosition;

/**
 * 功能描述:左上和右下圆角
 */

public class RoundAspectRateLtRbImageView extends AspectRateImageView {

    /**
     * Passed to ImageLoader as is, with no unit conversion in this class.
     */
    private float mRadius = 40;

    public RoundAspectRateLtRbImageView(Context context) {
        this(context, null);
    }

    public RoundAspectRateLtRbImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAspectRateLtRbImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadius(float radius) {
        // Not applied to an image already shown; it takes effect on the next setImageUrl call.
        mRadius = radius;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        // Uses the same drawable for placeholder and loading image, and goes through the radius
        // check below.
        setImageUrl(imageUrl, R.drawable.taofen8, R.drawable.taofen8);
    }

    /**
     * 按圆角加载图片，圆角不大于0时按普通图片加载
     */
    @Override
    public void setImageUrl(String imageUrl, int placeId, int loadingId) {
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
                    ImageLoader.loadRoundedImageWithCallback(getContext(), mRadius, url, placeId, loadingId, this, RoundPosition.RoundPositionType.TOP_LEFT_BOTTOM_RIGHT);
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
