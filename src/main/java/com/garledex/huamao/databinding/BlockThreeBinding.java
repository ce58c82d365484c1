/*
 * Binds a row of three image cells from a BlockSimpleViewModel. Image position i shows cell i's
 * ratio and URL, and a click on it calls back with index i. Dirty bit 0x1 comes from setModel or a
 * whole-object model change, and 0x2 from invalidateAll. executeBindings attaches the three click
 * wrappers only for 0x2, and rebinds ratio and URL for either bit. Clicks travel through the
 * shared OnClickListener wrappers into _internalCallbackOnClick, which forwards them to the
 * current model.
 */
package com.garledex.huamao.databinding;

import android.view.View;

import com.garledex.huamao.module.common.block.BlockSimpleViewModel;

public class BlockThreeBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings finds all four views by their layout tags: the root in slot
        // 0 and the images in slots 1 to 3.
        sViewsWithIds = null;
    }
    // views
    public final com.garledex.huamao.widget.AspectRateImageView imageOne;
    private final android.widget.LinearLayout rootLayout;
    public final com.garledex.huamao.widget.AspectRateImageView imageTwo;
    public final com.garledex.huamao.widget.AspectRateImageView imageThree;
    // variables
    private BlockSimpleViewModel model;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public BlockThreeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageOne = (com.garledex.huamao.widget.AspectRateImageView) bindings[1];
        this.imageOne.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageTwo = (com.garledex.huamao.widget.AspectRateImageView) bindings[2];
        this.imageTwo.setTag(null);
        this.imageThree = (com.garledex.huamao.widget.AspectRateImageView) bindings[3];
        this.imageThree.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 so that the first pass both wires the listeners and binds the images.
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
        // Any id other than 9 returns false, which tells the caller this layout has no such
        // variable.
        switch (variableId) {
            case 9 : // binding variable id of the model
                setModel((BlockSimpleViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setModel(BlockSimpleViewModel Model) {
        // Registers the model as observed slot 0 before storing it, so its whole-object changes
        // come back through onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // For example, flags are 0 after a pass and setModel makes them 0x1. The next pass
            // rebinds the images, since 0x1 & 0x3 is 1, but skips listener wiring, since 0x1 & 0x2
            // is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChange((BlockSimpleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChange(BlockSimpleViewModel Model, int fieldId) {
        // Only field 0 marks the binding dirty; a specific property id returns false and no rebind
        // follows.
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
            // Copy and clear happen under the lock, so bits set while the views are updated
            // survive into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local names are out of step with the cells: modelImageRate2 holds cell 0's ratio and
        // modelImageRate0 holds cell 2's, while modelImageN holds cell N's URL.
        float modelImageRate2 = 0.0f;
        float modelImageRate1 = 0.0f;
        java.lang.String modelImage0 = null;
        float modelImageRate0 = 0.0f;
        java.lang.String modelImage1 = null;
        java.lang.String modelImage2 = null;
        com.garledex.huamao.module.common.block.BlockSimpleViewModel model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves every ratio at 0.0f and every URL null, and these values are
                // still pushed to the views below.
                if (model != null) {
                    // read model.getCellRatio(0)
                    modelImageRate2 = model.getCellRatio(0);
                    // read model.getCellImageUrl(0)
                    modelImage0 = model.getCellImageUrl(0);
                    // read model.getCellImageUrl(2)
                    modelImage2 = model.getCellImageUrl(2);
                    // read model.getCellRatio(1)
                    modelImageRate1 = model.getCellRatio(1);
                    // read model.getCellImageUrl(1)
                    modelImage1 = model.getCellImageUrl(1);
                    // read model.getCellRatio(2)
                    modelImageRate0 = model.getCellRatio(2);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // This runs only when bit 0x2 is set; a plain model swap does not re-attach the
            // listeners.
            this.imageOne.setOnClickListener(mCallback1);
            this.imageTwo.setOnClickListener(mCallback2);
            this.imageThree.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // imageOne, imageTwo and imageThree show cells 0, 1 and 2, and each gets its ratio
            // first and its URL second.
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindAspectRate(this.imageOne, modelImageRate2);
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.imageOne, modelImage0);
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindAspectRate(this.imageTwo, modelImageRate1);
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.imageTwo, modelImage1);
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindAspectRate(this.imageThree, modelImageRate0);
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.imageThree, modelImage2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id minus one is the cell index, so imageOne's click, source 1, reaches
        // onCellClick with 0.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                final com.garledex.huamao.module.common.block.BlockSimpleViewModel model = this.model;

                // One read of the field means the check and the call see the same model; a click
                // made while no model is set does nothing.
                boolean modelNotNull = (model) != (null);
                if(modelNotNull) {


                    model.onCellClick(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                final com.garledex.huamao.module.common.block.BlockSimpleViewModel model = this.model;

                boolean modelNotNull = (model) != (null);
                if(modelNotNull) {


                    model.onCellClick(callbackArg_0, 1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                final com.garledex.huamao.module.common.block.BlockSimpleViewModel model = this.model;

                boolean modelNotNull = (model) != (null);
                if(modelNotNull) {


                    model.onCellClick(callbackArg_0, 2);
                }
                break;
            }
        }
    }

    public static BlockThreeBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
        // Only a root tagged for the tf_block_3_full layout, variant 0, is accepted; otherwise a
        // RuntimeException reports the tag found.
        if (!"layout/tf_block_3_full_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BlockThreeBinding(component, view);
    }
}
