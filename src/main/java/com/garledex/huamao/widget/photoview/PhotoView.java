/*
 * Image view whose zoom and drag come from a PhotoViewAttacher built in the constructor. Each new
 * image resets the attacher's fit and zoom through update.
 */
package com.garledex.huamao.widget.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.garledex.huamao.widget.NetworkImageView;

/**
 * Network image that can be zoomed and dragged; see {@link PhotoViewAttacher}.
 */
public class PhotoView extends NetworkImageView {

    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created after the superclass constructor, so the attacher sets its touch listener and
        // MATRIX scale type on a fully built view.
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Null while the superclass constructor sets an image from the layout.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }
}
