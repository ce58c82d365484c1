package com.garledex.huamao.widget.flow;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tag views of a {@link TagFlowLayout} and its initial selection.
 */
public abstract class TagAdapter<T> {

    private final List<T> data;
    private final Set<Integer> selectedPositions = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Marks these positions as selected; the attached layout shows the new selection.
     */
    public void setSelectedList(int... positions) {
        selectedPositions.clear();
        if (positions != null) {
            for (int position : positions) {
                selectedPositions.add(position);
            }
        }
        if (layout != null) {
            layout.onSelectionChanged();
        }
    }

    Set<Integer> getSelectedList() {
        return selectedPositions;
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
