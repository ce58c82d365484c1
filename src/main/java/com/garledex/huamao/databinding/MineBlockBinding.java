/*
 * Binds one image block to a MineBlockItem. The item's imageUrl and aspectScale observables set
 * the image and its aspect ratio, and a tap calls the item's onClick. Bits 0x1 (item), 0x2
 * (imageUrl) and 0x4 (aspectScale) mark single changes, and 0x8 forces a full refresh.
 * executeBindings takes and clears the bits under the lock, re-reads only the marked values, and
 * writes them to the one view.
 */
package com.garledex.huamao.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

public class MineBlockBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    /**
     * No included layouts and no id table, so the single view is found by its tag at index 0.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final com.garledex.huamao.widget.AspectRateImageView blockImage;
    // variables
    private com.garledex.huamao.module.mine.MineBlockItem mViewModel;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8. Access is
     * guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener imageClickListener;

    public MineBlockBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots, 0 to 2, for the item, imageUrl and aspectScale, while
        // mapBindings below looks for only one view.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.blockImage = (com.garledex.huamao.widget.AspectRateImageView) bindings[0];
        this.blockImage.setTag(null);
        setRootTag(root);
        // listeners
        imageClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8, which is in both value masks (0xb, 0xd), so the next pass re-reads
                // everything and attaches the click listener.
                mDirtyFlags = 0x8L;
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
            // Only variable id 9 is taken; any other id returns false.
            case 9 :
                setViewModel((com.garledex.huamao.module.mine.MineBlockItem) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.garledex.huamao.module.mine.MineBlockItem ViewModel) {
        // Slot 0 now follows the new item. Bit 0x1 reruns both value sections but does not attach
        // the listener again.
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
        // Slot n maps to bit 1 << n: imageUrl marks 0x2 and aspectScale marks 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.garledex.huamao.module.mine.MineBlockItem) object, fieldId);
            case 1 :
                return onChangeViewModelImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAspectRate((android.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.garledex.huamao.module.mine.MineBlockItem ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks a change; other ids return false and cause no rebind.
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(android.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAspectRate(android.databinding.ObservableFloat ViewModelAspectRate, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change during this pass triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the item or field is null: ratio 0f and a null URL, which are still
        // passed to the adapters.
        float viewModelAspectRateGet = 0f;
        java.lang.String viewModelImageUrlGet = null;
        com.garledex.huamao.module.mine.MineBlockItem viewModel = mViewModel;
        android.databinding.ObservableFloat viewModelAspectRate = null;
        android.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is item (0x1), imageUrl (0x2) and full refresh (0x8).
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.imageUrl;
                    }
                    // Registers the current imageUrl field, or none, in slot 1. This repeats each
                    // pass because a new item brings a new field.
                    updateRegistration(1, viewModelImageUrl);


                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.get()
                        viewModelImageUrlGet = viewModelImageUrl.get();
                    }
            }

            // 0xd is item, aspectScale (0x4) and full refresh. The value is read from the item's
            // aspectScale field.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aspectScale
                        viewModelAspectRate = viewModel.aspectScale;
                    }
                    updateRegistration(2, viewModelAspectRate);


                    if (viewModelAspectRate != null) {
                        // read viewModel.aspectScale.get()
                        viewModelAspectRateGet = viewModelAspectRate.get();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.blockImage.setOnClickListener(imageClickListener);
        }
        // The ratio is applied before the URL when both changed. Each write uses its compute mask,
        // so an unchanged value is not overwritten by its default.
        if ((dirtyFlags & 0xdL) != 0) {

            com.garledex.huamao.base.binding.ImageBindingAdapters.bindAspectRate(this.blockImage, viewModelAspectRateGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.blockImage, viewModelImageUrlGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int SourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.garledex.huamao.module.mine.MineBlockItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Checks the local copy, so the call cannot see a model cleared after the check.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick();
        }
    }

    /**
     * Only a view carrying the block layout's tag is accepted; otherwise a RuntimeException names
     * the tag found.
     */
    public static MineBlockBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/hm_mine_block_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineBlockBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.imageUrl
        flag 2 (0x4L): viewModel.aspectScale
        flag 3 (0x8L): all bindings
    flag mapping end*/
}
