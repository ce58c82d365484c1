/*
 * Binds a one-view layout, whose only view is a TextView, to a PaddingItemBinder. The binding
 * keeps the view model and the pending-bit bookkeeping, but its executeBindings writes nothing to
 * the TextView.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.garledex.huamao.module.common.PaddingItemBinder;

public class TfItemPaddingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView textView;
    private PaddingItemBinder viewModel;
    /**
     * Bits: 0x1 means the view model reported property 0; 0x2 means a full rebind set by
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public TfItemPaddingBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which onFieldChange reserves for the view model itself.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 9 is the view model's variable id; any other id returns false.
            case 9:
                setViewModel((com.garledex.huamao.module.common.PaddingItemBinder) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.garledex.huamao.module.common.PaddingItemBinder ViewModel) {
        // Only stores the reference. No registration is made and no dirty bit is set here.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.garledex.huamao.module.common.PaddingItemBinder) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.garledex.huamao.module.common.PaddingItemBinder ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the pending bits under the lock. No view is updated from them, so
            // after each pass hasPendingBindings reports false.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static TfItemPaddingBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's tag, including an untagged one, makes bind throw.
        if (!"layout/tf_item_padding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.garledex.huamao.databinding.TfItemPaddingBinding(bindingComponent, view);
    }

}
