/*
 * Binds a BannerViewModel to a full-width block made of an image and a close button. The image URL
 * comes from the model's observable title and its aspect ratio from the observable aspectRatio.
 * Three observable slots feed dirtyFlags: title sets 0x1, the model 0x2 and the ratio 0x4, while
 * invalidateAll sets 0x8, the only bit that reattaches the click listeners. executeBindings takes
 * and clears the bits under the object lock and tests them with the masks 0xb and 0xe, so a change
 * to one field reads and rebinds only that field. Image clicks go to onCellClick with index 0 and
 * close clicks go to refresh, both skipped while no model is set.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableFloat;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.garledex.huamao.base.binding.ImageBindingAdapters;
import com.garledex.huamao.module.common.block.BannerViewModel;

public class BlockCloseFullBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final FrameLayout frame;
    private final com.garledex.huamao.widget.AspectRateImageView image;
    private final android.widget.ImageView closeButton;
    /**
     * Ids 1 and 2 select the branch in _internalCallbackOnClick. frameClickCallback is attached to
     * the image, not to the frame view.
     */
    private final android.view.View.OnClickListener frameClickCallback;
    private final android.view.View.OnClickListener closeClickCallback;
    // variables
    private BannerViewModel viewModel;
    // dirty flag
    private long dirtyFlags = -1;

    public BlockCloseFullBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 is the title field, 1 the model and 2 the aspect ratio.
        super(bindingComponent, root, 3);
        // Three views: the frame at index 0, the image at 1 and the close button at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.frame = (android.widget.FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.image = (com.garledex.huamao.widget.AspectRateImageView) bindings[1];
        this.image.setTag(null);
        this.closeButton = (android.widget.ImageView) bindings[2];
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        frameClickCallback = new OnClickListener(this, 1);
        closeClickCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit and the only one that causes listeners to be attached.
            dirtyFlags = 0x8L;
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
            case 9:
                setViewModel((com.garledex.huamao.module.common.block.BannerViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.garledex.huamao.module.common.block.BannerViewModel viewModel) {
        // The model uses slot 1 but bit 0x2; slot numbers and bit values differ here (slot 0 maps
        // to 0x1, slot 1 to 0x2, slot 2 to 0x4).
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to its own handler, and each handler sets only that slot's bit.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModel((com.garledex.huamao.module.common.block.BannerViewModel) object, fieldId);
            case 2:
                return onChangeRatio((ObservableFloat) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> Title, int fieldId) {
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

    private boolean onChangeViewModel(com.garledex.huamao.module.common.block.BannerViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRatio(ObservableFloat field, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the ratio dirty; returning true is what lets the base class
            // schedule a rebind.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        com.garledex.huamao.module.common.block.BannerViewModel viewModel = this.viewModel;
        float ratio = 0;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // 0xf covers all four bits; when none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x8|0x2|0x1. Example: a ratio change alone gives 0x4, and 0x4 & 0xb is 0, so
            // the title is neither re-read nor re-registered.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // 0xe is 0x8|0x4|0x2, so a title-only change (0x1) skips this block and leaves the
            // ratio alone.
            if ((dirtyFlags & 0xeL) != 0) {
                android.databinding.ObservableFloat field = null;
                if (viewModel != null) {
                    field = viewModel.aspectRatio;
                }
                // Moves the slot 2 registration to the current model's aspectRatio field.
                updateRegistration(2, field);
                if (field != null) {
                    // ratio stays 0 when there is no model or no aspectRatio field.
                    ratio = field.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The image, not the frame, receives frameClickCallback, so image taps reach
            // onCellClick index 0.
            this.image.setOnClickListener(frameClickCallback);
            this.closeButton.setOnClickListener(closeClickCallback);
        }
        // The same mask as the read step, so the ratio is pushed to the view only on passes that
        // actually read it.
        if ((dirtyFlags & 0xeL) != 0) {
            ImageBindingAdapters.bindAspectRate(this.image, ratio);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The same 0xb mask as the title read, so a ratio-only change does not reload the
            // image URL.
            ImageBindingAdapters.bindImageUrl(this.image, viewModelTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garledex.huamao.module.common.block.BannerViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Index 0 is the only cell index this block reports.
                    viewModel.onCellClick(view, 0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garledex.huamao.module.common.block.BannerViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Close-button taps call refresh on the model.
                    viewModel.refresh();
                }
                break;
            }
        }
    }

    public static BlockCloseFullBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag other than this layout's, including null, throws a RuntimeException naming the
        // tag.
        if (!"layout/tf_block_10_close_1_full_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BlockCloseFullBinding(bindingComponent, view);
    }
}
