/*
 * Shows a vertical strip of remote images inside the item's LinearLayout root, with one ImageView
 * per URL. Each view is sized to the screen width and to the image's aspect ratio once its
 * drawable arrives. bind fills the container. The bound flag and the root's tag together record
 * which model last filled that holder, so binding the same model to the same holder again keeps
 * the existing views and loads.
 */
package com.garledex.huamao.module.itemdetail;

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
import com.garledex.huamao.databinding.ItemImageDetailBinding;
import com.garledex.huamao.sdk.util.ImageLoader;
import com.garledex.huamao.sdk.util.ValidationUtils;

import java.util.ArrayList;

public class ImageDetailItem extends LayoutItemModel<ItemImageDetailBinding, Object> {
    public static int VIEW_TYPE = 117;
    public static int LAYOUT_ID = R.layout.hm_item_image_detail;
    private BaseActivity activity;
    /**
     * Images appear in this list's order; an empty or null list leaves the container empty after
     * clearing.
     */
    private ArrayList<String> imageUrls;
    /**
     * Set on the first bind and never reset, so the tag check alone decides whether a later bind
     * rebuilds.
     */
    private boolean bound;

    public ImageDetailItem(@NonNull BaseActivity activity, @NonNull ArrayList<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        bound = false;
    }

    @Override
    public void bind(@NonNull final ItemImageDetailBinding binding) {
        super.bind(binding);
        // Views are added once per model and holder; a reused holder is cleared first.
        if (bound && binding.root.getTag() == this) {
            return;
        }
        bound = true;
        LinearLayout container = binding.root;
        container.removeAllViews();
        // The tag marks this model as the owner of the current child views, which the early-return
        // check above compares against.
        container.setTag(this);

        if (ValidationUtils.isNotEmpty(imageUrls)) {
            for (String imgUrl : imageUrls) {
                final int screenWidth = DeviceInfo.getScreenWidth();
                final ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each view stays invisible at wrap-content size until its drawable arrives, so
                // nothing shows for images that are still loading or that fail.
                imageView.setVisibility(View.INVISIBLE);
                // Views are added synchronously in URL order, so the final order does not depend
                // on which load finishes first.
                container.addView(imageView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ImageLoader.loadResource(activity, imgUrl, new ImageLoader.ResourceCallback() {
                    @Override
                    public void onResourceReady(GlideDrawable drawable) {
                        if (drawable != null) {
                            try {
                                // Height keeps the aspect ratio at full screen width; for example,
                                // a 400x800 image on a 1080-pixel-wide screen gives 0.5... no,
                                // 800/400 = 2.0, times 1080, so 2160 pixels.
                                float gifHeight = ((float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth()) * screenWidth;
                                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                                lp.width = screenWidth;
                                lp.height = (int) gifHeight;
                                imageView.setVisibility(View.VISIBLE);
                                imageView.setLayoutParams(lp);
                                // Animated drawables such as GIFs only play once started, so a
                                // drawable that is not yet running is started before it is shown.
                                if (!drawable.isRunning()) {
                                    drawable.start();
                                }
                                imageView.setImageDrawable(drawable);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e) {

                    }
                });
            }
        }
    }

    @Override
    public int getLayoutId() {
        return VIEW_TYPE;
    }
}
