/*
 * Pager adapter that shows one zoomable image per URL and forwards gestures to a single optional
 * listener. Each page is inflated in instantiateItem, loaded from its URL, tagged with that URL
 * and added to the container. The returned frame is the page key that isViewFromObject and
 * destroyItem rely on. A tap on the photo or a click on its frame reports a tap, and a long click
 * on either reports the URL.
 */
package com.garledex.huamao.module.common;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garledex.huamao.R;
import com.garledex.huamao.widget.photoview.PhotoView;
import com.garledex.huamao.widget.photoview.PhotoViewAttacher;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private List<String> images;
    private OnImageActionListener imageActionListener;

    ImagePagerAdapter(List<String> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final String url = images.get(position);
        // Inflated without a parent, so layout params on the item layout's root are ignored;
        // addView below supplies wrap-content sizes instead.
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.hm_images_pre_view_item, null);
        PhotoView photoView = (PhotoView) frameLayout.findViewById(R.id.rariv_img);

        photoView.setImageUrl(url);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (imageActionListener != null) {
                    imageActionListener.onImageTap();
                }
            }
        });
        // Both views carry the URL because the long-click handlers read it back from whichever
        // view was pressed.
        frameLayout.setTag(url);
        photoView.setTag(url);

        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageActionListener != null) {
                    imageActionListener.onImageTap();
                }
            }
        });

        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns true, consuming the long click, only when a listener exists; otherwise
                // the event is left unhandled.
                if (imageActionListener != null) {
                    imageActionListener.onImageLongClick((String) v.getTag());
                    return true;
                }
                return false;
            }
        });

        frameLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (imageActionListener != null) {
                    imageActionListener.onImageLongClick((String) v.getTag());
                    return true;
                }
                return false;
            }
        });
        container.addView(frameLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The frame itself is the page key, so isViewFromObject is an identity check and
        // destroyItem can cast it back to a View.
        return frameLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setOnImageActionListener(OnImageActionListener imageActionListener) {
        this.imageActionListener = imageActionListener;
    }

    public interface OnImageActionListener {
        void onImageLongClick(String imageUrl);

        void onImageTap();
    }
}
