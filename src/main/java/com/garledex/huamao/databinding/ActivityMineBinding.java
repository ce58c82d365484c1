/*
 * Holds references to the mine screen's pull-to-refresh container and its RecyclerView for code
 * that drives them directly. A MineViewModel can be stored, but nothing is bound from it, so
 * executeBindings only clears the dirty flags.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.module.mine.MineViewModel;
import com.garledex.huamao.widget.ptr.TPtrFrameLayout;

public class ActivityMineBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the list's resource id to binding index 1; the refresh layout at index 0 is the root
     * and is found by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TPtrFrameLayout refreshLayout;
    @NonNull
    public final RecyclerView listView;
    @Nullable
    private MineViewModel viewModel;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_mine_list, 1);
    }

    public ActivityMineBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Zero observable slots and two views are mapped.
        super(component, root, 0);
        final Object[] bindings = mapBindings(component, root, 2, sIncludes, sViewsWithIds);
        this.refreshLayout = (TPtrFrameLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.listView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a pass as pending; that pass only clears it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the variable id of the view model
        if (variableId == 11) {
            this.setViewModel((MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the model: no flag is set and no rebind is requested, because no view reads from
     * it.
     */
    public void setViewModel(@Nullable MineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMineBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        final Object tag = view.getTag();
        if (!"layout/hm_activity_mine_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityMineBinding(component, view);
    }
}
