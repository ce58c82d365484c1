/*
 * Holds the single root FrameLayout of its layout together with a BCViewModel reference; no view
 * reads from the model, so executeBindings only takes and clears the dirty bits.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.garledex.huamao.module.bc.BCViewModel;

public class TfActivityBcBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final FrameLayout flRoot;
    // variables
    private BCViewModel viewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public TfActivityBcBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed slots, which is why onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0);
        // One view, found at binding index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.flRoot = (FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only the full-rebind bit; hasPendingBindings stays true until
                // executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                setViewModel((com.garledex.huamao.module.bc.BCViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested, since no view
     * reads the model.
     */
    public void setViewModel(com.garledex.huamao.module.bc.BCViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Throws RuntimeException unless the root's tag equals this layout's tag string.
     */
    public static TfActivityBcBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/tf_activity_bc_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TfActivityBcBinding(bindingComponent, view);
    }
}
