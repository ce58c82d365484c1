/*
 * Renders a single URL-loaded image into a FrameLayout container as an advert. render clears the
 * container, then either reports "imageUrl null" through the listener or adds a full-size
 * AspectRateImageView with 10dp side margins. It then binds that view so shown and click events
 * reach the listener. The image URL and aspect rate must be set before render is called.
 */
package com.garledex.huamao.module.advert.view;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garledex.huamao.sdk.util.ScreenUtils;
import com.garledex.huamao.widget.AspectRateImageView;

public class ImageAdView extends AdvertView {

    private String imageUrl;
    private float radius = 0;
    private float aspectRate;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setAspectRate(float aspectRate) {
        this.aspectRate = aspectRate;
    }

    @Override
    public void setListener(AdvertListener listener) {
        super.setListener(listener);
    }

    @Override
    public void render(@NonNull FrameLayout container) {

        // Cleared first so repeated render calls replace the previous image instead of stacking;
        // on the error path the container is left empty.
        container.removeAllViews();
        if (TextUtils.isEmpty(this.imageUrl)) {
            reportError("imageUrl null");
        } else {
            AspectRateImageView imageView = new AspectRateImageView(container.getContext());
            imageView.setVisibility(View.VISIBLE);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAspectRate(this.aspectRate);
            imageView.setImageUrl(this.imageUrl);
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // Both side margins use the same pixel value from ScreenUtils.dp2px(10), giving equal
            // insets on left and right.
            p.leftMargin = (int) ScreenUtils.dp2px(10.0F);
            p.rightMargin = p.leftMargin;
            container.addView(imageView, p);
            // Bound only after being added, so onShown fires once the view is already in the
            // container.
            bindView(imageView);
        }
    }


}
