/*
 * Binds a layout whose only bound view is an AspectRateImageView to a PaddingBlock model held in
 * mModel, using the ViewDataBinding dirty-flag cycle: invalidateAll or a model field change sets
 * bits in mDirtyFlags, and executeBindings reads and clears them. No model value is pushed into
 * the view, so a rebind only resets the flags. Instances come from bind, which checks the root
 * view's tag before constructing.
 */
package com.garledex.huamao.databinding;

import android.databinding.ViewDataBinding;

public class TfBlockPaddingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final com.garledex.huamao.widget.AspectRateImageView imageView;

    private com.garledex.huamao.module.common.block.PaddingBlock mModel;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings; invalidateAll then narrows it to the single bit 0x2.
     */
    private long mDirtyFlags = -1L;
    public TfBlockPaddingBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        // With no included layouts and no id table, the root image view is the only mapped view,
        // at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.imageView = ((com.garledex.huamao.widget.AspectRateImageView) bindings[0]);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full rebind; bit 0x1 is kept for model changes reported through
            // onChangeModel.
            mDirtyFlags = 2L;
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
        boolean variableSet = true;
        switch (variableId) {
        // Variable id 9 is the model; any other id is rejected by returning false.
        case 9 :
            setModel((com.garledex.huamao.module.common.block.PaddingBlock) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setModel(com.garledex.huamao.module.common.block.PaddingBlock model) {
        // Only stores the reference: no observer is registered, no dirty bit is set and no rebind
        // is requested here.
        this.mModel = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the model's observer slot; any other slot returns false.
            return onChangeModel((com.garledex.huamao.module.common.block.PaddingBlock) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(com.garledex.huamao.module.common.block.PaddingBlock ModelObservable, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the model dirty; other field ids are ignored and return false.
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
            // Flags are copied and cleared under the lock, so changes that arrive during binding
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static TfBlockPaddingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from another layout; a missing (null) tag also
        // fails the equals check and throws.
        if (!"layout/tf_block_padding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TfBlockPaddingBinding(bindingComponent, view);
    }
}
