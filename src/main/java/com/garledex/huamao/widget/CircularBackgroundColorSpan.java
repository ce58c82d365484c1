/*
 * Replacement span that measures its text and, when a background color is set, adds a filled
 * circle behind the text and shifts the text up into it. getSize stores the text width and circle
 * radius in fields, and draw reuses them, so draw depends on getSize having run for the same text.
 */
package com.garledex.huamao.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;

public class CircularBackgroundColorSpan extends ReplacementSpan {

    private int mBackgroundColor;
    private float mRadius;
    private float mWidth;
    private int mTextColor;

    public CircularBackgroundColorSpan(int color, int backgroundColor) {

        mBackgroundColor = backgroundColor;

        mTextColor = color;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

        // The text width is kept so draw can size the circle without measuring again.
        mWidth = paint.measureText(text, start, end);

        // Uses the paint's own font metrics, so the span keeps the line height of unstyled text.
        paint.getFontMetricsInt(fm);

        // A background color of 0 is treated as "no circle", and the span takes just the text
        // width.
        if (mBackgroundColor == 0) {
            mRadius = 0;
        } else {
            // The radius is two thirds of the text width: 30 px of text gives a radius of 20 and a
            // reported size of 50.
            mRadius = 2 * mWidth / 3;
        }

        return (int) (mWidth + mRadius);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        if (mBackgroundColor != 0) {
            paint.setColor(mBackgroundColor);

            // The center is one radius right of x and three quarters of a radius above the
            // baseline (with radius 20: x+20, y-15).
            canvas.drawCircle(x + mRadius, y - (mRadius - mRadius / 4), mRadius, paint);

            paint.setColor(mTextColor);

            // The text moves a quarter radius right and up, to x+5, y-5 for radius 20, so it sits
            // inside the circle.
            canvas.drawText(text, start, end, x + mRadius / 4, y - mRadius / 4, paint);
        } else {
            paint.setColor(mTextColor);

            canvas.drawText(text, start, end, x, y, paint);
        }
    }
}
