/*
 * Binds a row of two image cells from a SpacerViewModel. imageOne shows cell 0 and imageTwo shows
 * cell 1, each with an aspect ratio and image URL, and a tap reports its cell index back to the
 * model. setModel observes the model and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings clears the bits under the lock, wires the two click wrappers only for 0x2, and
 * rebinds ratios and URLs for either bit.
 */
package com.garledex.huamao.databinding;

import android.view.View;

import com.garledex.huamao.module.common.block.SpacerViewModel;

public class BlockTwoBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views come only from layout tags: the root in slot 0 and the two images in slots 1 and
        // 2, three slots in all.
        sViewsWithIds = null;
    }
    // views
    public final com.garledex.huamao.widget.AspectRateImageView imageOne;
    private final android.widget.LinearLayout rootLayout;
    public final com.garledex.huamao.widget.AspectRateImageView imageTwo;
    // variables
    private SpacerViewModel model;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public BlockTwoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageOne = (com.garledex.huamao.widget.AspectRateImageView) bindings[1];
        this.imageOne.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageTwo = (com.garledex.huamao.widget.AspectRateImageView) bindings[2];
        this.imageTwo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Bit 0x2 makes the first pass attach these wrappers as well as bind the images.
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
        // Only variable id 9 is accepted; any other id returns false and changes nothing.
        switch (variableId) {
            case 9 : // binding variable id of the model
                setModel((SpacerViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setModel(SpacerViewModel Model) {
        // Observes the new model as slot 0, so a whole-object change on it re-enters through
        // onFieldChange and onModelChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // Only 0x1 is raised: the following pass refreshes both images (0x1 & 0x3 is 1) and
            // leaves the listeners alone (0x1 & 0x2 is 0).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChange((SpacerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChange(SpacerViewModel Model, int fieldId) {
        // A whole-object change, field 0, sets bit 0x1 and asks for a rebind, while other field
        // ids return false.
        switch (fieldId) {
            case 0: { // whole object changed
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
            // The bits are taken and zeroed inside the lock so that bits set during the update are
            // not lost.
            mDirtyFlags = 0;
        }
        // modelImageRate1 holds cell 0's ratio and modelImageRate0 holds cell 1's, while
        // modelImage0 and modelImage1 follow cell order.
        float modelImageRate1 = 0.0f;
        float modelImageRate0 = 0.0f;
        java.lang.String modelImage0 = null;
        com.garledex.huamao.module.common.block.SpacerViewModel model = this.model;
        java.lang.String modelImage1 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Without a model both images get ratio 0.0f and a null URL.
                if (model != null) {
                    // read model.getCellRatio(0)
                    modelImageRate1 = model.getCellRatio(0);
                    // read model.getCellImageUrl(0)
                    modelImage0 = model.getCellImageUrl(0);
                    // read model.getCellRatio(1)
                    modelImageRate0 = model.getCellRatio(1);
                    // read model.getCellImageUrl(1)
                    modelImage1 = model.getCellImageUrl(1);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // These run only on a pass with bit 0x2 set, such as the first one after construction.
            this.imageOne.setOnClickListener(mCallback1);
            this.imageTwo.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Cell 0 goes to imageOne and cell 1 to imageTwo, each with its ratio applied before
            // its URL.
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindAspectRate(this.imageOne, modelImageRate1);
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.imageOne, modelImage0);
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindAspectRate(this.imageTwo, modelImageRate0);
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.imageTwo, modelImage1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The cell index is the source id minus one: a tap on imageTwo arrives as source 2 and
        // calls onCellClick with index 1.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                final com.garledex.huamao.module.common.block.SpacerViewModel model = this.model;

                // The model is read once so that the check and the call agree; a click made while
                // no model is set is ignored.
                boolean modelNotNull = (model) != (null);
                if(modelNotNull) {


                    model.onCellClick(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                final com.garledex.huamao.module.common.block.SpacerViewModel model = this.model;

                boolean modelNotNull = (model) != (null);
                if(modelNotNull) {


                    model.onCellClick(callbackArg_0, 1);
                }
                break;
            }
        }
    }

    public static BlockTwoBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
        // Only a root tagged for the tf_block_2_full layout, variant 0, binds; any other tag, or
        // none, throws.
        if (!"layout/tf_block_2_full_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BlockTwoBinding(component, view);
    }
}
