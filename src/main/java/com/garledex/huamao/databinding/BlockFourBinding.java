/*
 * Binds a row of four image cells. Each AspectRateImageView gets the aspect ratio and image URL of
 * the BlockCompactViewModel cell at the same position, and clicks go back to the model with that
 * cell index. setModel registers the model as observed field 0, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * lock and reads all four cells. It attaches click listeners only on a full refresh, and pushes
 * ratios and URLs through ImageBindingAdapters whenever either bit is set.
 */
package com.garledex.huamao.databinding;

import android.view.View;

import com.garledex.huamao.module.common.block.BlockCompactViewModel;

public class BlockFourBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id: mapBindings finds all five views by their layout tags, the root
     * in slot 0 and the images in slots 1 to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final com.garledex.huamao.widget.AspectRateImageView imageOne;
    private final com.garledex.huamao.widget.AspectRateImageView imageTwo;
    private final com.garledex.huamao.widget.AspectRateImageView imageThree;
    private final com.garledex.huamao.widget.AspectRateImageView imageFour;
    // variables
    private BlockCompactViewModel model;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public BlockFourBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable local fields, and the model is field 0 in both
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageOne = (com.garledex.huamao.widget.AspectRateImageView) bindings[1];
        this.imageOne.setTag(null);
        this.imageTwo = (com.garledex.huamao.widget.AspectRateImageView) bindings[2];
        this.imageTwo.setTag(null);
        this.imageThree = (com.garledex.huamao.widget.AspectRateImageView) bindings[3];
        this.imageThree.setTag(null);
        this.imageFour = (com.garledex.huamao.widget.AspectRateImageView) bindings[4];
        this.imageFour.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Runs after the views and listener wrappers exist, because the pass it schedules attaches
        // those wrappers while bit 0x2 is set.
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
        // 9 is the only variable this layout accepts; any other id returns false and leaves the
        // model untouched.
        switch (variableId) {
            case 9 : // binding variable id of the model
                setModel((BlockCompactViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setModel(BlockCompactViewModel Model) {
        // Points observed slot 0 at the new model, so its whole-object change notifications reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass refreshes the images but skips the listeners.
            // With flags 0x1, 0x1 & 0x3 is 1 while 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the model registered in setModel; no other id is observed, so any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onModelChange((BlockCompactViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChange(BlockCompactViewModel Model, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the binding dirty. A change to a single
        // property returns false and triggers no rebind.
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
            // The bits are copied and reset under the lock, so bits that a concurrent setModel
            // sets during this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals' names do not follow cell order: modelImageRate3 holds cell 0's ratio and
        // modelImageRate0 holds cell 3's, while modelImageN holds cell N's URL.
        java.lang.String modelImage3 = null;
        float modelImageRate2 = 0.0f;
        java.lang.String modelImage0 = null;
        float modelImageRate3 = 0.0f;
        float modelImageRate1 = 0.0f;
        float modelImageRate0 = 0.0f;
        java.lang.String modelImage1 = null;
        com.garledex.huamao.module.common.block.BlockCompactViewModel model = this.model;
        java.lang.String modelImage2 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the defaults remain, so every image still receives ratio 0.0f
                // and a null URL below.
                if (model != null) {
                    // read model.getCellRatio(0)
                    modelImageRate3 = model.getCellRatio(0);
                    // read model.getCellImageUrl(0)
                    modelImage0 = model.getCellImageUrl(0);
                    // read model.getCellImageUrl(2)
                    modelImage2 = model.getCellImageUrl(2);
                    // read model.getCellRatio(3)
                    modelImageRate0 = model.getCellRatio(3);
                    // read model.getCellRatio(1)
                    modelImageRate2 = model.getCellRatio(1);
                    // read model.getCellImageUrl(1)
                    modelImage1 = model.getCellImageUrl(1);
                    // read model.getCellImageUrl(3)
                    modelImage3 = model.getCellImageUrl(3);
                    // read model.getCellRatio(2)
                    modelImageRate1 = model.getCellRatio(2);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // These run only while bit 0x2 is set, as on the first pass after construction. The
            // wrappers are final, so they need no re-attaching after a model change.
            this.imageOne.setOnClickListener(mCallback1);
            this.imageTwo.setOnClickListener(mCallback2);
            this.imageThree.setOnClickListener(mCallback3);
            this.imageFour.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // imageOne through imageFour show cells 0 to 3 in order, and each view gets its ratio
            // before its URL.
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindAspectRate(this.imageOne, modelImageRate3);
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.imageOne, modelImage0);
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindAspectRate(this.imageTwo, modelImageRate2);
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.imageTwo, modelImage1);
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindAspectRate(this.imageThree, modelImageRate1);
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.imageThree, modelImage2);
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindAspectRate(this.imageFour, modelImageRate0);
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.imageFour, modelImage3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source n maps to cell n-1. For example, a tap on imageThree arrives as source 3 and
        // calls onCellClick with index 2.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                final com.garledex.huamao.module.common.block.BlockCompactViewModel model = this.model;

                // The field is read once into a local, so the null check and the call use the same
                // model; a click made while no model is set is dropped.
                boolean modelNotNull = (model) != (null);
                if(modelNotNull) {


                    model.onCellClick(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                final com.garledex.huamao.module.common.block.BlockCompactViewModel model = this.model;

                boolean modelNotNull = (model) != (null);
                if(modelNotNull) {


                    model.onCellClick(callbackArg_0, 1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                final com.garledex.huamao.module.common.block.BlockCompactViewModel model = this.model;

                boolean modelNotNull = (model) != (null);
                if(modelNotNull) {


                    model.onCellClick(callbackArg_0, 2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                final com.garledex.huamao.module.common.block.BlockCompactViewModel model = this.model;

                boolean modelNotNull = (model) != (null);
                if(modelNotNull) {


                    model.onCellClick(callbackArg_0, 3);
                }
                break;
            }
        }
    }

    public static BlockFourBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
        // Only a root tagged for the tf_block_4_full layout, variant 0, is accepted; any other
        // tag, or none, throws.
        if (!"layout/tf_block_4_full_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BlockFourBinding(component, view);
    }
}
