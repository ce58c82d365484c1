/*
 * Binds a layout whose root FrameLayout holds a second FrameLayout, exposed as flAdvert so callers
 * can fill it themselves. A DelayedExposureViewModel can be passed in as variable 9, but it is
 * only stored. executeBindings just clears the pending dirty bits and does not touch either view.
 * bind() rejects any root not tagged for this layout.
 */
package com.garledex.huamao.databinding;

import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.module.common.block.DelayedExposureViewModel;

public class BlockOneFullBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // fl_advert resolves to slot 1 by its id, and the root in slot 0 comes from its tag, which
        // makes two slots in total.
        sViewsWithIds.put(R.id.fl_advert, 1);
    }
    // views
    public final android.widget.FrameLayout flAdvert;
    private final android.widget.FrameLayout rootLayout;
    // variables
    private DelayedExposureViewModel model;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public BlockOneFullBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.flAdvert = (android.widget.FrameLayout) bindings[1];
        // rootLayout stays private; only flAdvert is exposed to callers.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 pending in place of the all-ones start value, so hasPendingBindings
        // reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 9 : // binding variable id of the model
                setModel((DelayedExposureViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setModel(DelayedExposureViewModel Model) {
        // Stores the reference alone: it raises no dirty bit, requests no rebind and registers no
        // observer.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChange((DelayedExposureViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChange(DelayedExposureViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: { // whole object changed
                synchronized(this) {
                        // Bit 0x1 records a whole-object change; every other field id falls
                        // through and returns false.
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
            // After this reset hasPendingBindings returns false until invalidateAll or a model
            // change sets a bit again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static BlockOneFullBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
        // A mismatched or missing tag throws a RuntimeException rather than binding views from
        // another layout.
        if (!"layout/tf_block_1_full_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BlockOneFullBinding(component, view);
    }
}
