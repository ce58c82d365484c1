/*
 * Models one selectable thumbnail in the share screen's image list. bind loads the image and shows
 * the overlay only when checked, and toggleChecked flips the overlay and reports the URL, so the
 * listener owns the selection set and the count.
 */
package com.garledex.huamao.module.share.item;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.garledex.huamao.base.adapter.BaseViewModel;
import com.garledex.huamao.databinding.ShareItemImgSubitemBinding;

public class ShareImageItem extends BaseViewModel<ShareItemImgSubitemBinding, ShareImageItem.ShareImageItemListener> {
    private String imageUrl;
    private ShareImageItemListener listener;
    private boolean checked;
    private ImageView imageView;

    public ShareImageItem(String imageUrl, @NonNull ShareImageItemListener listener) {
        this.imageUrl = imageUrl;
        this.listener = listener;
    }

    @Override
    public void bind(@NonNull ShareItemImgSubitemBinding binding) {
        super.bind(binding);
        binding.image.setImageUrl(imageUrl);
        imageView = binding.foreImage;
        // setChecked only stores the flag, so a preselection made before binding becomes visible
        // here, when the row is bound.
        imageView.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void previewImage() {
        if (listener != null) {
            listener.onPreview(imageUrl);
        }
    }

    public void toggleChecked() {
        checked = !checked;

        // Flips the overlay from its current visibility, which bind derived from checked; bind
        // must already have run, because imageView is assigned only there.
        imageView.setVisibility(imageView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (listener != null) {
            listener.onToggle(imageUrl);
        }
    }

    public interface ShareImageItemListener {
        void onPreview(String imageUrl);

        void onToggle(String imageUrl);
    }
}
