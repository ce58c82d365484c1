/*
 * Forces a height equal to the width times an aspect rate before the percent layout measures its
 * children, so the box keeps a fixed shape at any width. The rate comes from the first attribute
 * of the layout's styleable. A rate of zero or less falls back to the normal percent layout
 * measure.
 */
package com.garledex.huamao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;

import com.garledex.huamao.R;

public class AspectPercentRelativeLayout extends PercentRelativeLayout {
    private static final float DEFAULT_ASPECT_RATE = 0;
    /**
     * Height-to-width factor; 0 from the constructors without attributes means no forced ratio.
     */
    private float mAspectRate;

    {
        mAspectRate = DEFAULT_ASPECT_RATE;
    }

    public AspectPercentRelativeLayout(Context context) {
        super(context);
    }

    public AspectPercentRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectPercentRelativeLayout(Context context, AttributeSet attrs,
                                       int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.AspectPercentRelativeLayout, defStyle, 0);

        mAspectRate = a.getFloat(0, 0);

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (mAspectRate > 0) {
            // getDefaultSize with a 0 fallback takes the spec size for EXACTLY and AT_MOST specs
            // and 0 for UNSPECIFIED, so the width here is the space the parent offers, not the
            // content width.
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                    getDefaultSize(0, heightMeasureSpec)
            );

            int width = getMeasuredWidth();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            // The product is cast down to int, so with width 301 and rate 0.5 the height is 150
            // px; both specs are EXACTLY so the parent measure cannot override them.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * mAspectRate), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
