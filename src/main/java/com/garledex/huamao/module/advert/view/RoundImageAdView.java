/*
 * Renders an advert image with rounded corners. render empties the container and reports "imageUrl
 * null" when no URL is set. Otherwise it adds a RoundAspectRateImageView that fills the container
 * with no margins, gives it the aspect rate, radius and URL, and binds it for shown and click
 * callbacks.
 */
package com.garledex.huamao.module.advert.view;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garledex.huamao.widget.RoundAspectRateImageView;

public class RoundImageAdView extends AdvertView {

    private String imageUrl;
    /**
     * Defaults to 0 until setRadius is called; it is read on each render, so a later change shows
     * only after the next render.
     */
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
        container.removeAllViews();

        if (TextUtils.isEmpty(this.imageUrl)) {
            reportError("imageUrl null");
        } else {
            RoundAspectRateImageView imageView = new RoundAspectRateImageView(container.getContext());
            // Added to the container before its properties are set; the plain MATCH_PARENT sizes
            // give it the whole container.
            container.addView(imageView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            imageView.setVisibility(View.VISIBLE);
            imageView.setAspectRate(this.aspectRate);
            imageView.setRadius(radius);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageUrl(this.imageUrl);
            bindView(imageView);
        }
    }


}
