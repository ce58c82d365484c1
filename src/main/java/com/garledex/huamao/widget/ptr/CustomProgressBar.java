/*
 * Draws a 270-degree arc with round caps inside the largest centred square of the padded area, and
 * turns it while loading by redrawing it from a new start angle. An endless linear ValueAnimator
 * runs from 0 to 360 every 800 ms and writes startAngle, which onDraw reads. stopLoadingAnimation
 * cancels the animator and drops it, and detaching from the window calls it, so a removed view
 * keeps no animator that redraws it.
 */
package com.garledex.huamao.widget.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Spinner drawn as a three-quarter ring that turns while loading.
 */
public class CustomProgressBar extends View {

    /**
     * Size that onMeasure asks for, in dp: at density 3 it becomes 60 px.
     */
    private static final int DEFAULT_SIZE_DP = 20;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Degrees where the arc begins. The update listener writes it and onDraw reads it; after a
     * stop it keeps its last value.
     */
    private float startAngle;
    private ValueAnimator animator;

    public CustomProgressBar(Context context) {
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A 2 dp stroke. onDraw insets the oval by half the stroke width, so the outer edge of the
        // stroke stays inside the view.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFF2841);
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Starts turning the ring; a running animation is left as it is.
     */
    public void startLoadingAnimaton() {
        // Repeated calls while the animator runs would otherwise stack a second animator on the
        // first.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startAngle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopLoadingAnimation() {
        if (animator != null) {
            animator.cancel();
            // Clearing the field makes later stops do nothing, and lets the next start build a new
            // animator.
            animator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        // resolveSize keeps the 20 dp size unless the spec is exact, or its at-most limit is
        // smaller.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the square on the longer side. A 100x60 area with no padding gives a size of 60,
        // left = (100 - 60) / 2 = 20, and top = 0.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(oval, startAngle, 270, false, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless animator so that it no longer invalidates a detached view.
        stopLoadingAnimation();
    }
}
