/*
 * Row of equally sized dots for paging, where one dot at a time has the selected background.
 * initViews rebuilds the dots for a given count and selects the first. changePosition moves the
 * selection, wrapping the index by the child count. Size, margin and both backgrounds come from
 * the styleable attributes at indices 0 to 3.
 */
package com.garledex.huamao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.log.ViewUtils;

/**
 * 指示器，当前位置使用选中背景
 */

public class IndicatorView extends LinearLayout {
    private int itemHeight;
    private int itemMargin;
    private int itemDefaultBgResId;
    private int itemSelectedBgResId;

    /**
     * Dot count from the last initViews call; together with the child count it gates
     * changePosition.
     */
    private int count;
    /**
     * Index of the dot that has the selected background; initViews resets it to 0.
     */
    private int currentPosition;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView, 0, 0);
        // Defaults here are raw pixels, not dp, since getDimensionPixelSize returns its fallback
        // unchanged.
        itemHeight = ta.getDimensionPixelSize(0, 10);// 默认10
        itemMargin = ta.getDimensionPixelSize(1, 8);
        itemDefaultBgResId = ta.getResourceId(2, R.drawable.hm_circle_e7e7e7_bg);
        itemSelectedBgResId = ta.getResourceId(3, R.drawable.hm_circle_ffd8a9_bg);
        ta.recycle();

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void initViews(int count) {
        this.count = count;
        this.currentPosition = 0;
        removeAllViews();

        // Calls the hide helper when there are no dots or their size is not positive; otherwise
        // the show helper runs first.
        if (count <= 0 || itemHeight <= 0) {
            ViewUtils.hide(this);
        } else {
            ViewUtils.show(this);

            View view = createView(itemHeight, itemMargin);
            // The first dot starts selected, matching the reset of currentPosition to 0.
            view.setBackgroundResource(itemSelectedBgResId);
            addView(view);
            if (1 != count) {
                for (int i = 1; i < count; i++) {
                    view = createView(itemHeight, itemMargin);
                    view.setBackgroundResource(itemDefaultBgResId);
                    addView(view);
                }
            }
        }
    }

    /**
     * Each dot is a square TextView height by height, with the margin on left and right only, and
     * only when it is positive.
     */
    public View createView(int height, int margin) {
        View indicatorView = new TextView(getContext());
        LayoutParams lp = new LayoutParams(height, height);
        if (margin > 0) {
            lp.setMargins(margin, 0, margin, 0);
        }
        indicatorView.setLayoutParams(lp);
        return indicatorView;
    }

    public void changePosition(int position) {
        // With only one dot there is nothing to move, so the call does nothing.
        if (getChildCount() > 1 && count > 1) {
            getChildAt(currentPosition).setBackgroundResource(itemDefaultBgResId);
            // Wraps large positions around the dots: with 5 dots, position 7 selects dot 2.
            currentPosition = position % getChildCount();
            getChildAt(currentPosition).setBackgroundResource(itemSelectedBgResId);
        }
    }
}
