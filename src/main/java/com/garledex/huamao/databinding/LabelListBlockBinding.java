/*
 * Binds a block layout of a FrameLayout root and a RecyclerView to a LabelListBlock view model,
 * with the list exposed as a public field. The static bind method checks the root's tag before
 * building the binding. The constructor maps the two views and marks everything dirty, and
 * executeBindings then clears mDirtyFlags under the lock without touching any view.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.garledex.huamao.R;
import com.garledex.huamao.module.common.block.LabelListBlock;

public class LabelListBlockBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is the only view found by id, at index 1; the root fills index 0.
        sViewsWithIds.put(R.id.rv_label_list, 1);
    }

    // views
    private final FrameLayout rootLayout;
    public final RecyclerView rvLabelList;
    // variables
    private LabelListBlock mViewModel;
    // runtime
    private long mDirtyFlags = -1;

    public LabelListBlockBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, index 0, which onFieldChange routes to onViewModelChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvLabelList = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind value 0x2 is separate from the 0x1 that a model change sets, and
            // either value keeps hasPendingBindings true until the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 9:
                setViewModel((LabelListBlock) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(LabelListBlock ViewModel) {
        // Only the reference is kept; no observer is registered and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((LabelListBlock) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(LabelListBlock ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed together under the lock, so no change notice falls
            // between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static LabelListBlockBinding bind(View view, DataBindingComponent bindingComponent) {
        // view tag check
        final Object tag = view.getTag();
        // Only a root tagged with this layout name is accepted; any other tag, null included,
        // throws a RuntimeException with that tag.
        if (!"layout/tf_block_label_list_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new LabelListBlockBinding(bindingComponent, view);
    }
}
