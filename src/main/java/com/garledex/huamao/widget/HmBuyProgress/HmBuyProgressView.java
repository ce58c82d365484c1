/*
 * Clamps a sold ratio into 0..1 and paints two rounded bars over the padded area. The first is a
 * full-width track; the second, a fill drawn on top, covers that ratio of the track's width. The
 * default height is 6dp unless the layout asks for another.
 */
package com.garledex.huamao.widget.HmBuyProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar showing how much of an item is sold; the progress is a ratio from 0 to 1.
 */
public class HmBuyProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public HmBuyProgressView(Context context) {
        super(context);
    }

    public HmBuyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HmBuyProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(float ratio) {
        // Out-of-range input is clamped: 1.3 draws a full bar and −0.2 an empty one.
        progress = Math.max(0f, Math.min(1f, ratio));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 6dp in pixels, e.g. 18px at density 3.
        int height = (int) (6 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // A radius of half the bar height makes both ends semicircles.
        float radius = (bottom - top) / 2;

        rect.set(left, top, right, bottom);
        paint.setColor(Color.parseColor("#FFD8D8"));
        canvas.drawRoundRect(rect, radius, radius, paint);

        // Zero progress skips the fill. Otherwise the fill starts at the left edge: 0.25 on a
        // 200px track fills 50px.
        if (progress > 0) {
            rect.set(left, top, left + (right - left) * progress, bottom);
            paint.setColor(Color.parseColor("#FF2841"));
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
