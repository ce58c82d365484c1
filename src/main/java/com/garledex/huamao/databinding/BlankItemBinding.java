/*
 * Binds a layout whose root is a RelativeLayout holding one spacer view, and exposes that spacer
 * to callers. The constructor maps both views, clears their binding tags, stores the binding on
 * the root and schedules a first binding pass. Each pass only snapshots and clears the dirty bits
 * and writes nothing to the views. The FixedHeightItemBinder passed in is kept in a field.
 */
package com.garledex.huamao.databinding;

import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.module.common.FixedHeightItemBinder;

public class BlankItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.v_blank to slot 1 of the array that mapBindings fills, so the spacer is found by
     * its id rather than by a binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.v_blank, 1);
    }
    // views
    public final android.view.View spacerView;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private FixedHeightItemBinder mViewModel;
    // one bit for the observed variable, one for a full rebind
    private long mDirtyFlags = -1L;

    public BlankItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots, and local field id 0 is the only one
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spacerView = (android.view.View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2, replacing the all-ones start value -1L;
                // hasPendingBindings stays true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 9 is the only one accepted; any other id returns false, so the caller
            // learns this binding has no such variable.
            case 9 :
                setViewModel((FixedHeightItemBinder) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(FixedHeightItemBinder ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FixedHeightItemBinder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FixedHeightItemBinder ViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change; other ids leave the flags alone and return
            // false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static com.garledex.huamao.databinding.BlankItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout is rejected with a
        // RuntimeException that names the tag found.
        if (!"layout/tf_item_blank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.garledex.huamao.databinding.BlankItemBinding(bindingComponent, view);
    }
}
