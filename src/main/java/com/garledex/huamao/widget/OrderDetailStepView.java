/*
 * Draws a horizontal step indicator: one circle per title, bars joining neighbouring circles, and
 * a title plus secondary title centred under each circle. onMeasure records the width and the
 * horizontal padding, with each side clamped to at least 40dp, and onDraw lays everything out from
 * those values. Steps up to and including currentStep use the select colours, and the bar leading
 * to the next step is drawn half done. onDraw indexes both title arrays for every step, so
 * setSecondaryTitles needs at least as many entries as setTitles.
 */
package com.garledex.huamao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garledex.huamao.sdk.util.ScreenUtils;

/**
 * 功能描述: 订单详情页面 步骤View
 */

public class OrderDetailStepView extends View {

    private static final int minHorizontalSpace = ScreenUtils.dpToPx(40);
    private int mWidth;
    private int paddingLeft, paddingRight, paddingTop, paddingBottom;
    private int circleRadius = ScreenUtils.dpToPx(7);
    private int textTitleY = ScreenUtils.dpToPx(16);
    private int secondarytextY = ScreenUtils.dpToPx(15);
    private int allTextHeight = ScreenUtils.dpToPx(40);
    /**
     * Half the bar thickness: bars span from circleY minus this to circleY plus it, 3dp in all.
     */
    private int halfineHeight = ScreenUtils.dpToPx(1.5f);
    private String[] titles;
    private String[] secondaryTitles;//二级标题
    private int stepNum = 0; // 几个步骤
    /**
     * Steps 0 up to this index show as done. Values at or past the last index mark every step
     * done, and negative values mark none.
     */
    private int currentStep = 0; // 当前走到第几条线段  0,1,2

    private Paint circlePaint;
    private Paint textPaint;
    private Paint linePaint;
    private Paint secondaryTextPaint;

    private int lineDoneColor = Color.parseColor("#FF2841");
    private int lineDefaultColor = Color.parseColor("#D8D8D8");
    private int circleSelectColor = Color.parseColor("#FF2841");
    private int circleDefaultColor = Color.parseColor("#D8D8D8");
    private int textSelectColor = Color.parseColor("#333333");
    /**
     * Same value as textSelectColor, so titles look alike on either side of currentStep.
     */
    private int textDefaultColor = Color.parseColor("#333333");
    private int secondarytextSelectColor = Color.parseColor("#999999");
    private int secondarytextDefaultColor = Color.parseColor("#999999");

    public OrderDetailStepView(Context context) {
        super(context);
        init();
    }

    public OrderDetailStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OrderDetailStepView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        circlePaint = new Paint();
        circlePaint.setColor(circleDefaultColor);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setColor(textDefaultColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ScreenUtils.dpToPx(11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        secondaryTextPaint = new Paint();
        secondaryTextPaint.setColor(secondarytextDefaultColor);
        secondaryTextPaint.setAntiAlias(true);
        secondaryTextPaint.setTextSize(ScreenUtils.dpToPx(10));
        secondaryTextPaint.setTextAlign(Paint.Align.CENTER);
        linePaint = new Paint();
        linePaint.setColor(lineDefaultColor);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        paddingLeft = Math.max(getPaddingLeft(), minHorizontalSpace);
        paddingRight = Math.max(getPaddingRight(), minHorizontalSpace);
        paddingBottom = getPaddingBottom();
        paddingTop = getPaddingTop();
        mWidth = widthSize;
        // Height is always EXACTLY min(given size, 2 * radius + 40dp) plus vertical padding, or the
        // full 2 * radius + 40dp plus padding when unspecified, e.g. 14dp + 40dp = 54dp plus padding.
        heightMeasureSpec = heightMode != MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(Math.min(heightSize, (circleRadius * 2 + allTextHeight)) + paddingTop + paddingBottom,
                MeasureSpec.EXACTLY) :
                MeasureSpec.makeMeasureSpec((circleRadius * 2 + allTextHeight) + paddingTop + paddingBottom,
                        MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until setTitles has supplied at least one title.
        if (titles == null || titles.length == 0) return;
        // Space between neighbouring circle edges, computed by integer division. Example: width
        // 1000px, radius 20px, both paddings 120px and three steps give (1000 - 120 - 240) / 2 =
        // 320. With one step the divisor is clamped to 1, which avoids division by zero.
        int gap = (mWidth - stepNum * circleRadius * 2 - paddingLeft - paddingRight) / Math.max(stepNum - 1, 1);
        float circleY = paddingTop + circleRadius;

        for (int i = 0; i < stepNum; i++) {
            // Bar i runs from the right edge of circle i-1 to the left edge of circle i. With the
            // numbers above, bar 1 spans 160 to 480 and bar 2 spans 520 to 840. For i = 0 the
            // start and end are equal, so that rectangle has no width.
            float startX = paddingLeft + Math.max(i - 1, 0) * gap + Math.max(i, 1) * 2 * circleRadius;
            // The bar right after the current step is split at its midpoint. With currentStep 1,
            // bar 2 is done from 520 to 680 and default from 680 to 840.
            if (i >= 1 && i - 1 == currentStep) {
                linePaint.setColor(lineDoneColor);
                float endX = paddingLeft + (i * gap - gap / 2) + Math.max(i, 1) * 2 * circleRadius;
                canvas.drawRect(new RectF(startX, circleY - halfineHeight, endX, circleY + halfineHeight), linePaint);

                linePaint.setColor(lineDefaultColor);
                float endX1 = endX + gap / 2;
                canvas.drawRect(new RectF(endX, circleY - halfineHeight, endX1, circleY + halfineHeight), linePaint);
            } else {
                linePaint.setColor(i <= currentStep ? lineDoneColor : lineDefaultColor);
                float endX = paddingLeft + i * gap + Math.max(i, 1) * 2 * circleRadius;
                canvas.drawRect(new RectF(startX, circleY - halfineHeight, endX, circleY + halfineHeight), linePaint);
            }

        }

        for (int i = 0; i < stepNum; i++) {
            // Circle centre. With the example numbers the centres are 140, 500 and 860, so the
            // last circle ends exactly where the right padding begins.
            float circleStartX = paddingLeft + (i * 2 + 1) * circleRadius + i * gap;
            circlePaint.setColor(i <= currentStep ? circleSelectColor : circleDefaultColor);
            canvas.drawCircle(circleStartX, circleY, circleRadius, circlePaint);
        }

        // The title baseline sits 16dp below the circle bottom, and the secondary line another
        // 15dp lower, inside the 40dp of text height that onMeasure reserves.
        float textY = (circleY + circleRadius) + textTitleY;
        for (int i = 0; i < stepNum; i++) {
            float textX = paddingLeft + (i * 2 + 1) * circleRadius + i * gap;
            textPaint.setColor(i <= currentStep ? textSelectColor : textDefaultColor);
            canvas.drawText(titles[i], textX, textY, textPaint);

            secondaryTextPaint.setColor(i <= currentStep ? secondarytextSelectColor : secondarytextDefaultColor);
            canvas.drawText(secondaryTitles[i], textX, textY + secondarytextY, secondaryTextPaint);
        }
    }

    /**
     * 一级标题
     */
    public void setTitles(String[] titles) {
        // Null or empty input is ignored, so titles cannot be cleared once set.
        if (titles == null || titles.length < 1) return;
        this.titles = titles;
        this.stepNum = titles.length;
        postInvalidate();
    }

    /**
     * 二级标题
     */
    public void setSecondaryTitles(String[] titles) {
        if (titles == null || titles.length < 1) return;
        this.secondaryTitles = titles;
        postInvalidate();
    }

    public int getStepNum() {
        return stepNum;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        postInvalidate();
    }

    public int getCurrentStep() {
        return currentStep;
    }
}
