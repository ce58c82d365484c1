/*
 * Binds a titled list section to a BlockSectionHolder: a clickable title area with title text,
 * label and cover image, a countdown view and a RecyclerView. Two observables are tracked, the
 * holder in slot 0 and its scrollStarted flag in slot 1, and each one owns a bit of mDirtyFlags,
 * with 0x4 meaning a full rebind. executeBindings takes the flags, reads only the model values
 * those bits need, and pushes visibility, text and image settings to the views. Clicks on the
 * title area come back through _internalCallbackOnClick to the holder.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.module.common.blocks.list.BlockSectionHolder;
import com.garledex.huamao.widget.AspectRateImageView;
import com.garledex.huamao.widget.CountdownView;

public class BlockListBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id; the other six views get indexes 0 to 5 from their
        // tags in the layout.
        sViewsWithIds.put(R.id.rv_block_list, 6);
    }

    // views
    public final CountdownView countdownView;
    public final FrameLayout flClickable;
    private final LinearLayout llRoot;
    public final RecyclerView rvBlockList;
    private final TextView tvLabel;
    public final TextView tvTitle;
    private final AspectRateImageView ivCover;
    // variables
    private BlockSectionHolder mViewModel;
    // runtime
    private long mDirtyFlags = -1;
    /**
     * One listener object, made once in the constructor, serves every pass; its source id 1 is
     * handed back to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback16;

    public BlockListBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observable slots used with updateRegistration: 0 for the holder and 1
        // for scrollStarted.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.countdownView = (com.garledex.huamao.widget.CountdownView) bindings[5];
        this.countdownView.setTag(null);
        this.flClickable = (android.widget.FrameLayout) bindings[1];
        this.flClickable.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvLabel = (android.widget.TextView) bindings[3];
        this.tvLabel.setTag(null);
        this.ivCover = (com.garledex.huamao.widget.AspectRateImageView) bindings[4];
        this.ivCover.setTag(null);
        this.rvBlockList = (android.support.v7.widget.RecyclerView) bindings[6];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x7 and 0x5 masks in executeBindings, and it is the only bit
            // that passes the 0x4 check that sets the click listener, so only a full-rebind pass
            // attaches it.
            mDirtyFlags = 0x4L;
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
        switch (variableId) {
            case 9:
                setViewModel((BlockSectionHolder) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(BlockSectionHolder ViewModel) {
        // updateRegistration moves the change listener in slot 0 from the old holder to the new
        // one. The 0x1 bit set next lies in both 0x7 and 0x5, so the scrollStarted block and the
        // title and image block are both redone.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable id 9 changed before the new pass is
        // requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((BlockSectionHolder) object, fieldId);
            case 1:
                return onFlagChange((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(BlockSectionHolder ViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the data binding library's all-properties id, so a general change
            // notice on the holder sets 0x1 and recomputes every value derived from it.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onFlagChange(ObservableBoolean Flag, int fieldId) {
        // Fires when the observed scrollStarted flag changes. 0x2 lies inside 0x7 but not inside
        // 0x5, so only the countdown visibility is recomputed.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock so that notices arriving while the
            // views are updated are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleImageGet = null;
        float viewModelCellRatioGet = 0f;
        int countdownViewVisibleFlagGetVISIBLEGONE = 0;
        boolean viewModelHasTitleOnly = false;
        com.garledex.huamao.module.common.blocks.list.BlockSectionHolder viewModel = mViewModel;
        ObservableBoolean viewModelFlag = null;
        boolean flagGet = false;
        java.lang.String viewModelTitle = null;
        boolean viewModelHasTitleSkipEvent = false;
        boolean viewModelHasTitleImage = false;
        int ivCoverVisibleVISIBLEGONE = 0;
        boolean viewModelHasTitle = false;
        int flClickableVisibleVISIBLEGONE = 0;
        int tvTitleVisibleFlagGetVISIBLEGONE3 = 0;
        int tvLabelVisibleVISIBLEGONE = 0;

        // Worked cases: a flag change leaves 0x2, which passes 0x7 but gives 0x2 & 0x5 = 0, so
        // only the countdown is redone. A new holder leaves 0x1, and the value after invalidateAll
        // is 0x4; each of these passes both masks.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollStarted
                        viewModelFlag = viewModel.scrollStarted;
                    }
                // Registers the holder's current scrollStarted object in slot 1. A null holder or
                // a null field passes null and clears the slot, so a replaced flag object no
                // longer drives this binding.
                updateRegistration(1, viewModelFlag);

                if (viewModelFlag != null) {
                    // read flag.get()
                    flagGet = viewModelFlag.get();
                }

                if ((dirtyFlags & 0x7L) != 0) {
                    if (flagGet) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                    // With a null holder or a null flag, flagGet stays false and the countdown is
                    // GONE.
                    if (flagGet) {
                        countdownViewVisibleFlagGetVISIBLEGONE = View.VISIBLE;
                    } else {
                        countdownViewVisibleFlagGetVISIBLEGONE = View.GONE;
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    // With a null holder every value keeps its default: null title and image URL,
                    // ratio 0 and every flag false. The title area, label, cover and title text
                    // are then all GONE.
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.cellRatio
                        viewModelCellRatioGet = viewModel.getCellRatio();
                        // read viewModel.hasTitleOnly
                        viewModelHasTitleOnly = viewModel.hasTitleOnly();
                        // read viewModel.hasTitleSkipEvent
                        viewModelHasTitleSkipEvent = viewModel.hasTitleSkipEvent();
                        // read viewModel.hasTitleImage
                        viewModelHasTitleImage = viewModel.hasTitleImage();
                        // read viewModel.hasTitle
                        viewModelHasTitle = viewModel.hasTitle();
                        // read viewModel.titleImage
                        viewModelTitleImageGet = viewModel.getTitleImage();
                    }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelHasTitleOnly) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelHasTitleSkipEvent) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelHasTitleImage) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelHasTitle) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                    // Title text shows only when hasTitleOnly is true. The clickable area follows
                    // hasTitle, the label follows hasTitleSkipEvent and the cover follows
                    // hasTitleImage.
                    if (viewModelHasTitleOnly) {
                        tvTitleVisibleFlagGetVISIBLEGONE3 = View.VISIBLE;
                    } else {
                        tvTitleVisibleFlagGetVISIBLEGONE3 = View.GONE;
                    }
                ivCoverVisibleVISIBLEGONE = ((viewModelHasTitleImage) ? (View.VISIBLE) : (View.GONE));
                    if (viewModelHasTitle) {
                        flClickableVisibleVISIBLEGONE = View.VISIBLE;
                    } else {
                        flClickableVisibleVISIBLEGONE = View.GONE;
                    }
                    if (viewModelHasTitleSkipEvent) {
                        tvLabelVisibleVISIBLEGONE = View.VISIBLE;
                    } else {
                        tvLabelVisibleVISIBLEGONE = View.GONE;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.countdownView.setVisibility(countdownViewVisibleFlagGetVISIBLEGONE);
        }
        // Only the full-rebind bit reaches this, so later model or flag changes leave the listener
        // as it is.
        if ((dirtyFlags & 0x4L) != 0) {

            this.flClickable.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.flClickable.setVisibility(flClickableVisibleVISIBLEGONE);
            this.tvLabel.setVisibility(tvLabelVisibleVISIBLEGONE);
            this.ivCover.setVisibility(ivCoverVisibleVISIBLEGONE);
            // The cover gets its ratio and URL through the app's ImageBindingAdapters; with no
            // holder these are 0 and null.
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindAspectRate(this.ivCover, viewModelCellRatioGet);
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.ivCover, viewModelTitleImageGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
            this.tvTitle.setVisibility(tvTitleVisibleFlagGetVISIBLEGONE3);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.garledex.huamao.module.common.blocks.list.BlockSectionHolder viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The null test and the call use the same local copy of mViewModel, and with no holder set
        // a click on the title area does nothing. sourceId is not checked because mCallback16, id
        // 1, is the only listener in this class.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onTitleClick(callbackArg_0);
        }
    }

    public static BlockListBinding bind(View view, DataBindingComponent bindingComponent) {
        // view tag check
        final Object tag = view.getTag();
        // Any root tag other than this layout tag, null included, stops with a RuntimeException
        // that shows the tag found.
        if (!"layout/tf_block_list_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new BlockListBinding(bindingComponent, view);
    }
}
