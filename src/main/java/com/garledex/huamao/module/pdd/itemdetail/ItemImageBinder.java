/*
 * A list row that places one full-width ImageView per detail image URL in a vertical container.
 * Each image loads asynchronously and is sized to the screen width while keeping its aspect ratio.
 * Views stay invisible until their image is ready, so a failed load leaves an empty, invisible
 * view. A flag plus the container's tag stop the views from being rebuilt when this model is bound
 * again to the container it already filled.
 */
package com.garledex.huamao.module.pdd.itemdetail;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.databinding.HmPddItemImageDetailBinding;
import com.garledex.huamao.sdk.util.ImageLoader;
import com.garledex.huamao.sdk.util.ValidationUtils;

import java.util.ArrayList;

public class ItemImageBinder extends LayoutItemModel<HmPddItemImageDetailBinding, Object> {
    public static int viewType = 117;
    public static int layoutId = R.layout.hm_pdd_item_image_detail;

    private ArrayList<String> imageUrls;
    private BaseActivity activity;
    /**
     * Set on the first bind and never cleared; the tag check below decides whether that earlier
     * work is still on screen.
     */
    private boolean imagesBound;

    public ItemImageBinder(@NonNull BaseActivity activity, @NonNull ArrayList<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        this.imagesBound = false;
    }

    @Override
    public void bind(@NonNull HmPddItemImageDetailBinding binding) {
        super.bind(binding);
        if (imagesBound && binding.container.getTag() == this) {
            return;
        }
        imagesBound = true;

        LinearLayout parent = binding.container;
        parent.removeAllViews();
        parent.setTag(this);
        if (ValidationUtils.isNotEmpty(imageUrls)) {
            for (String imageUrl : imageUrls) {
                // Width is read at build time; the loaded image's height is derived from it.
                final int imageWidth = DeviceInfo.getScreenWidth();
                final ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Hidden until the image is ready, so no empty full-width gap flashes while
                // loading.
                imageView.setVisibility(View.INVISIBLE);
                parent.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageLoader.loadResource(activity, imageUrl, new ImageLoader.ResourceCallback() {
                    @Override
                    public void onLoadFailed(Exception e) {
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource) {
                        if (resource == null) {
                            return;
                        }
                        try {
                            // Height equals width multiplied by intrinsic height over intrinsic
                            // width; a 750×1500 image on a 1080 px wide screen gets 2 × 1080 =
                            // 2160 px.
                            float aspectRatio = ((float) resource.getIntrinsicHeight() / (float) resource.getIntrinsicWidth());
                            int finalHeight = (int) (aspectRatio * imageWidth);
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            layoutParams.width = imageWidth;
                            layoutParams.height = finalHeight;
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setLayoutParams(layoutParams);
                            // Animated drawables are started if they are not already running, so
                            // they play once attached.
                            if (!resource.isRunning()) {
                                resource.start();
                            }
                            imageView.setImageDrawable(resource);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getLayoutId() {
        return viewType;
    }
}
