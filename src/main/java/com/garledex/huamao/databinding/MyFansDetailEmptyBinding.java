/*
 * Holds a MyFansEmptyItem for the empty-state layout. That layout has only its root and writes no
 * value into any view. No click listener is attached. executeBindings only takes and clears the
 * dirty bits, so no change to the model alters what is shown.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.garledex.huamao.module.myfans.detail.MyFansEmptyItem;

public class MyFansDetailEmptyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private com.garledex.huamao.module.myfans.detail.MyFansEmptyItem viewModel;

    public MyFansDetailEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observable slot, which onFieldChange maps to the MyFansEmptyItem.
        super(bindingComponent, root, 1);
        // The lookup array has one slot, filled by the tagged root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is declared further down. Java runs field initializers before the
        // constructor body whatever their position, so the field is all ones until this
        // assignment.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 9 is the only variable accepted. Any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 9 :
                setViewModel((com.garledex.huamao.module.myfans.detail.MyFansEmptyItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.garledex.huamao.module.myfans.detail.MyFansEmptyItem viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.garledex.huamao.module.myfans.detail.MyFansEmptyItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1. That bit, like 0x2, leads to no view update.
     */
    private boolean onViewModelChanged(MyFansEmptyItem ViewModel, int fieldId) {
        switch (fieldId) {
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
        // Both bits are cleared here, so hasPendingBindings reports false after any pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static MyFansDetailEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that lacks the empty-layout marker tag throws before construction.
        if (!"layout/hm_my_fans_detail_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyFansDetailEmptyBinding(bindingComponent, view);
    }
}
