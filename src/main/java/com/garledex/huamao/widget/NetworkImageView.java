/*
 * Loads an image URL into this view through ImageLoader, with resource fallbacks. An empty URL, a
 * finishing Activity, or any exception during the load setup shows the loading drawable instead. A
 * null context leaves the view unchanged. On API 17 and below, a trailing "_.webp" suffix is cut
 * off and the URL without it is loaded.
 */
package com.garledex.huamao.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.garledex.huamao.R;
import com.garledex.huamao.sdk.util.ImageLoader;

/**
 * 功能描述: 图片加载封装
 */

public class NetworkImageView extends AppCompatImageView {

    public static final String SUFFIX_OF_WEBP_IMAGE = "_.webp";

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageUrl(String url) {
        // Uses the same drawable as both the placeholder and the loading image.
        setImageUrl(url, R.drawable.taofen8, R.drawable.taofen8);
    }

    public void setImageUrl(String url, int placeId, int loadingId) {
        if (TextUtils.isEmpty(url)) {
            setImageResource(loadingId);
        } else {
            try {
                if (Build.VERSION.SDK_INT <= 17 && url.endsWith(SUFFIX_OF_WEBP_IMAGE)) {
                    // For example, "a.jpg_.webp" becomes "a.jpg". lastIndexOf cuts at the final
                    // occurrence, which endsWith has just confirmed sits at the very end.
                    url = url.substring(0, url.lastIndexOf(SUFFIX_OF_WEBP_IMAGE));
                }
                if (getContext() != null) {
                    if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
                        setImageResource(loadingId);
                    } else {
                        ImageLoader.loadImage(getContext(), url, placeId, loadingId, this);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                setImageResource(loadingId);
            }
        }
    }
}
