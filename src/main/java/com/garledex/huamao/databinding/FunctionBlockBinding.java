/*
 * Binds a BlockFuncViewModel to a three-view layout whose one image, blockImage, takes its
 * visibility, ratio value and url from three observable fields and passes clicks to onSkipClick.
 * Each field is watched in its own registration slot, and a change sets one bit in mDirtyFlags.
 * executeBindings takes and clears the bits under the lock and updates only what the set bits
 * cover. rvBlockFunc is only captured for callers; no binding here touches it.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;

public class FunctionBlockBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_block_func is found by its resource id and stored at index 2, while the other two
        // views are found through binding tags.
        sViewsWithIds.put(com.garledex.huamao.R.id.rv_block_func, 2);
    }
    // views
    public final com.garledex.huamao.widget.AspectRateImageView blockImage;
    private final android.widget.FrameLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvBlockFunc;
    // variables
    private com.garledex.huamao.module.common.block.BlockFuncViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final android.view.View.OnClickListener mCallback8;

    public FunctionBlockBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 4 observable slots are the model (0), hasBackImage (1), backImageScale (2) and
        // backImage (3). Bits 0x1 to 0x8 follow those ids, and 0x10 means full rebind.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.blockImage = (com.garledex.huamao.widget.AspectRateImageView) bindings[1];
        this.blockImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // rvBlockFunc was found by id rather than by a binding tag, so its tag is not cleared like
        // the others.
        this.rvBlockFunc = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // listeners
        this.mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x10 is in every mask in executeBindings, so no
                // pending update is missed.
                mDirtyFlags = 0x10L;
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
            // Only id 9 sets the view model; any other id returns false.
            case 9 :
                setViewModel((com.garledex.huamao.module.common.block.BlockFuncViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setViewModel(com.garledex.huamao.module.common.block.BlockFuncViewModel ViewModel) {
        // Slot 0 watches the model object, and bit 0x1 below is in every field mask, so a new
        // model re-reads all three fields.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.garledex.huamao.module.common.block.BlockFuncViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelAlpha((android.databinding.ObservableFloat) object, fieldId);
            case 3 :
                return onChangeViewModelImage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.garledex.huamao.module.common.block.BlockFuncViewModel ViewModel, int fieldId) {
        // Only property id 0 on the model counts; the handlers that follow use the same fieldId 0
        // rule for their own bit.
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
    private boolean onChangeViewModelVisible(android.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAlpha(android.databinding.ObservableFloat ViewModelAlpha, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelImage(android.databinding.ObservableField<java.lang.String> ViewModelImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // The bits are taken and cleared under the lock, so a change made during this pass
            // sets bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageGet = null;
        float viewModelAlphaFloat = 0f;
        com.garledex.huamao.module.common.block.BlockFuncViewModel viewModel = mViewModel;
        android.databinding.ObservableFloat viewModelAlpha = null;
        android.databinding.ObservableBoolean viewModelVisible = null;
        android.databinding.ObservableField<java.lang.String> viewModelImage = null;
        int viewModelVisibleViewVisibleViewGone = 0;
        boolean viewModelVisible1 = false;

        // 0x13 is full rebind (0x10), model swap (0x1) and the hasBackImage bit (0x2); null model
        // or field gives false and blockImage is GONE.
        if ((dirtyFlags & 0x13L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasBackImage
                    viewModelVisible = viewModel.hasBackImage;
                }
                updateRegistration(1, viewModelVisible);


                if (viewModelVisible != null) {
                    // read viewModel.hasBackImage.get()
                    viewModelVisible1 = viewModelVisible.get();
                }
                // These bits change only the local copy and are not stored back.
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelVisible1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read (viewModel.hasBackImage.get()) ? (View.VISIBLE) : (View.GONE)
                viewModelVisibleViewVisibleViewGone = ((viewModelVisible1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Although the local is named viewModelAlpha, this block reads backImageScale. A null
        // model or field leaves 0f, which goes to bindAspectRate.
        if ((dirtyFlags & 0x15L) != 0) {


                if (viewModel != null) {
                    // read viewModel.backImageScale
                    viewModelAlpha = viewModel.backImageScale;
                }
                updateRegistration(2, viewModelAlpha);


                if (viewModelAlpha != null) {
                    // read viewModel.backImageScale.get()
                    viewModelAlphaFloat = viewModelAlpha.get();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.backImage
                    viewModelImage = viewModel.backImage;
                }
                // A null model leaves viewModelImageGet null, and that null is handed to
                // bindImageUrl.
                updateRegistration(3, viewModelImage);


                if (viewModelImage != null) {
                    // read viewModel.backImage.get()
                    viewModelImageGet = viewModelImage.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached only on a full invalidation, because the callback reads
            // mViewModel when clicked.
            this.blockImage.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Visibility, ratio and url are each guarded by their own mask, so a change to one
            // field leaves the other calls alone.
            this.blockImage.setVisibility(viewModelVisibleViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.garledex.huamao.base.binding.ImageBindingAdapters.bindAspectRate(this.blockImage, viewModelAlphaFloat);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.blockImage, viewModelImageGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.garledex.huamao.module.common.block.BlockFuncViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {



            // This runs for any click on blockImage while a model is set; with no model the click
            // does nothing.
            viewModel.onSkipClick(callbackArg_0);
        }
    }

    public static FunctionBlockBinding bind(android.view.View view, DataBindingComponent component) {
        // The view must carry the tf_block_function layout tag, or a RuntimeException is thrown.
        if (!"layout/tf_block_function_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FunctionBlockBinding(component, view);
    }

}
