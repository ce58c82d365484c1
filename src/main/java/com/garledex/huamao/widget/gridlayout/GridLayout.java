/*
 * Measures every child to one exact cell width and stacks the children three to a row, summing row
 * heights with the spacing only between rows. onLayout recomputes the cell width from the final
 * width and walks the children in the same order. Every child, including gone ones, takes a cell.
 */
package com.garledex.huamao.widget.gridlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Grid of equal-width cells from a {@link BaseAdapter}, three to a row, with a small gap between
 * cells. Each row is as tall as its tallest cell.
 */
public class GridLayout extends ViewGroup {

    private static final int COLUMNS = 3;

    private final int spacing;

    public GridLayout(Context context) {
        this(context, null);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The gap is 4 dp converted to pixels and is used both between columns and between rows.
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    /**
     * Replaces all cells with the adapter's views.
     */
    public void setAdapter(BaseAdapter adapter) {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View cell = adapter.getView(i, this);
            if (cell != null) {
                // Each cell gets fresh params; its width is set by the grid in onMeasure, not
                // taken from these.
                addView(cell, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    private int cellWidth(int width) {
        // Two gaps sit between three columns: at 330 px width, no padding and an 8 px gap, cells
        // are (330 - 16) / 3 = 104 px. The floor at 0 keeps a narrow grid from giving negative
        // widths.
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = cellWidth(width);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // Only a fixed height is kept; match_parent and wrap_content are both negative and let
            // the child pick its own height.
            int childHeightSpec = lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // A row closes at the third column or at the last child. With five children, rows
            // close at indexes 2 and 4, giving padding + row1 + gap + row2.
            if (i % COLUMNS == COLUMNS - 1 || i == count - 1) {
                height += rowHeight + (i < count - 1 ? spacing : 0);
                rowHeight = 0;
            }
        }
        // The width spec's size is used as the width whatever its mode.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = cellWidth(getWidth());
        int top = getPaddingTop();
        int rowHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int column = i % COLUMNS;
            int left = getPaddingLeft() + column * (cellWidth + spacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (column == COLUMNS - 1) {
                top += rowHeight + spacing;
                rowHeight = 0;
            }
        }
    }
}
