/*
 * Builds one clickable child for each non-null adapter view and keeps its own set of selected
 * adapter positions. That set is seeded from the adapter on setAdapter and on the adapter's
 * onSelectionChanged call. A tap changes the set according to maxSelectCount, redraws the selected
 * states and reports to the listeners. Taps do not update the adapter's own set.
 */
package com.garledex.huamao.widget.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Flow layout of tags from a {@link TagAdapter}. A tap on a tag reports it and, when selection is
 * allowed, selects it (the tag view's selected state shows it).
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet, int position);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    /** How many tags may be selected at once; -1 means no limit, 0 no selection. */
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new HashSet<>();
    /** Adapter position of each child, by child index (null views are skipped). */
    private final List<Integer> childPositions = new ArrayList<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        // The adapter must not be null; attaching it lets its setSelectedList reach this layout.
        this.adapter = adapter;
        adapter.attach(this);
        removeAllViews();
        childPositions.clear();
        selected.clear();
        selected.addAll(adapter.getSelectedList());
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            if (tag == null) {
                continue;
            }
            // The click listener captures the adapter position, which differs from the child index
            // once a null view has been skipped: views at 0 and 2 with a null at 1 give
            // childPositions [0, 2].
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(v, position);
                }
            });
            addView(tag);
            childPositions.add(position);
        }
        showSelection();
    }

    void onSelectionChanged() {
        selected.clear();
        if (adapter != null) {
            selected.addAll(adapter.getSelectedList());
        }
        showSelection();
    }

    private void onTagClicked(View view, int position) {
        // A limit of 0 leaves the selection alone and skips the select listener, but the tag click
        // listener is still called.
        if (maxSelectCount != 0) {
            if (selected.contains(position)) {
                // In single selection a selected tag stays selected when it is tapped again.
                if (maxSelectCount != 1) {
                    selected.remove(position);
                }
            } else if (maxSelectCount == 1) {
                selected.clear();
                selected.add(position);
            } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
                selected.add(position);
            }
            showSelection();
            if (onSelectListener != null) {
                // The listener gets a copy, so changing it does not touch this layout's selection.
                onSelectListener.onSelected(new HashSet<>(selected), position);
            }
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(view, position, this);
        }
    }

    private void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            // Children added other than through setAdapter have no recorded position and are shown
            // unselected.
            getChildAt(i).setSelected(i < childPositions.size() && selected.contains(childPositions.get(i)));
        }
    }
}
