/*
 * Makes a network image view whose height follows its width times an aspect rate. The rate comes
 * from the first styleable attribute or from setAspectRate. It is applied in onMeasure by turning
 * both measure specs into exact sizes before the parent class measures.
 */
package com.garledex.huamao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.garledex.huamao.R;

public class AspectRateImageView extends NetworkImageView {
    private static final float DEFAULT_ASPECT_RATE = 0;
    private float mAspectRate;

    {
        mAspectRate = DEFAULT_ASPECT_RATE;
    }

    public AspectRateImageView(Context context) {
        super(context);
    }

    public AspectRateImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRateImageView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.AspectRateImageView, defStyle, 0);

        // A missing attribute yields 0, which leaves measuring to the parent class unchanged.
        mAspectRate = a.getFloat(0, 0);

        a.recycle();

    }

    /**
     * The new rate is read at the next measure pass; this setter does not request a layout itself.
     */
    public void setAspectRate(float rate) {
        mAspectRate = rate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (mAspectRate > 0) {
            // In UNSPECIFIED width specs getDefaultSize returns the 0 fallback, giving a 0 by 0
            // view.
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                    getDefaultSize(0, heightMeasureSpec)
            );

            int width = getMeasuredWidth();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            // Example: an offered width of 400 px and a rate of 0.75 give an exact 400 by 300 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * mAspectRate), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
