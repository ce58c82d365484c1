// Obfuscated name of Glide 3 com.bumptech.glide.load.resource.drawable.GlideDrawable, as the app names it.
package com.bumptech.glide.load.resource.a;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

/**
 * GlideDrawable under the name the app uses: a real GlideDrawable that shows (and, for a GIF,
 * animates) the GlideDrawable Glide loaded. {@code com.bumptech.glide.g.b.h} hands loaded
 * drawables to the app as this type.
 */
public class b_2 extends GlideDrawable implements Drawable.Callback {

    private final GlideDrawable drawable;

    public b_2(GlideDrawable drawable) {
        this.drawable = drawable;
        drawable.setCallback(this);
        setBounds(drawable.getBounds());
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        drawable.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getOpacity() {
        return drawable.getOpacity();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        drawable.setVisible(visible, restart);
        return super.setVisible(visible, restart);
    }

    @Override
    public boolean isAnimated() {
        return drawable.isAnimated();
    }

    @Override
    public void setLoopCount(int loopCount) {
        drawable.setLoopCount(loopCount);
    }

    @Override
    public void start() {
        drawable.start();
    }

    @Override
    public void stop() {
        drawable.stop();
    }

    @Override
    public boolean isRunning() {
        return drawable.isRunning();
    }

    // The loaded drawable asks this one to redraw (GIF frames).

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
