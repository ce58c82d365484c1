/*
 * Keeps one GradientDrawable as the background and rewrites its fill, stroke and corner radius
 * from the fields whenever any of them or the view size changes. A radius of −1, the default,
 * means half the current height, so onSizeChanged must recompute the corners. The stroke is about
 * half a dp and never less than 1px.
 */
package com.garledex.huamao.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view on a rounded background with a solid fill and an optional stroke. Without a radius
 * the ends are fully round.
 */
public class RoundedTextView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();
    /**
     * Negative means corners follow half the height; setRadius(0) gives square corners.
     */
    private int radius = -1;
    private int solidColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private final int strokeWidth;

    public RoundedTextView(Context context) {
        this(context, null);
    }

    public RoundedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Half a dp, rounded: density 3 gives (int)(1.5+0.5) = 2px, and density 0.75 gives 0,
        // which becomes 1.
        strokeWidth = Math.max(1, (int) (getResources().getDisplayMetrics().density * 0.5f + 0.5f));
        // A colour given by the layout as android:background becomes the solid colour.
        if (getBackground() instanceof android.graphics.drawable.ColorDrawable) {
            solidColor = ((android.graphics.drawable.ColorDrawable) getBackground()).getColor();
        }
        // Before layout getHeight() is 0, so the default radius starts at 0 and becomes half the
        // height in onSizeChanged.
        updateBackground();
    }

    public void setSolidColor(int color) {
        solidColor = color;
        updateBackground();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        updateBackground();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        updateBackground();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBackground();
    }

    private void updateBackground() {
        background.setColor(solidColor);
        background.setStroke(strokeWidth, strokeColor);
        // With no radius set, a 40px-high view gets 20px corners, i.e. fully round ends.
        background.setCornerRadius(radius >= 0 ? radius : getHeight() / 2f);
        // The drawable is installed once, or again if another background replaced it; later
        // updates change it in place and only redraw.
        if (getBackground() != background) {
            setBackground(background);
        } else {
            invalidate();
        }
    }
}
