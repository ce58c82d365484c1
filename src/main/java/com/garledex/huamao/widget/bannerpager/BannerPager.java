package com.garledex.huamao.widget.bannerpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Banner ViewPager: it turns to the next page every few seconds while turning is on (the last page
 * is followed by the first), pauses while touched, draws page dots at its bottom unless they are
 * turned off, and can take its height from its width.
 */
public class BannerPager extends ViewPager {

    private static final long TURNING_INTERVAL = 3000L;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float dotGap;
    private float aspectRate;
    private boolean pointEnable = true;
    private boolean turning;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (turning && adapter != null && adapter.getCount() > 1) {
                int next = getCurrentItem() + 1;
                setCurrentItem(next >= adapter.getCount() ? 0 : next, next < adapter.getCount());
            }
            if (turning) {
                postDelayed(this, TURNING_INTERVAL);
            }
        }
    };

    public BannerPager(Context context) {
        this(context, null);
    }

    public BannerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 3 * density;
        dotGap = 8 * density;
        setClipToPadding(false);
        setClipChildren(false);
    }

    /**
     * Height as a share of the width (0 or less: the height from the layout). The new rate
     * applies at the next layout.
     */
    public void setAspectRate(float aspectRate) {
        this.aspectRate = aspectRate;
        requestLayout();
    }

    public void setPointEnable(boolean enable) {
        pointEnable = enable;
        invalidate();
    }

    public void startTurning() {
        removeCallbacks(turnTask);
        turning = true;
        postDelayed(turnTask, TURNING_INTERVAL);
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRate > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * aspectRate), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner holds the turning; it resumes when the finger is lifted.
        int action = ev.getActionMasked();
        if (turning) {
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(turnTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(turnTask);
                postDelayed(turnTask, TURNING_INTERVAL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        PagerAdapter adapter = getAdapter();
        if (!pointEnable || adapter == null || adapter.getCount() < 2) {
            return;
        }
        int count = adapter.getCount();
        float totalWidth = (count - 1) * dotGap;
        // The canvas scrolls with the pages, so the dots are drawn relative to the scroll.
        float startX = getScrollX() + (getWidth() - totalWidth) / 2;
        float y = getHeight() - dotGap;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == getCurrentItem() ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(startX + i * dotGap, y, dotRadius, dotPaint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(turnTask);
            postDelayed(turnTask, TURNING_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }
}
