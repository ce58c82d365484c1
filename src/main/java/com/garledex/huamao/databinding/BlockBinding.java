/*
 * Binds a TripleTextViewModel to a block of a title frame and three clickable rows, copying the
 * model's strings, image URLs, aspect ratio and four visibility flags into seventeen views.
 * Changes flow through the dirtyFlags field. setViewModel, a change event from the registered
 * model and invalidateAll each set bits, and executeBindings takes and clears those bits under the
 * object lock before it reads the model. Click listeners are attached only on a full invalidation.
 * Each click is routed through _internalCallbackOnClick to the current model and is skipped while
 * no model is set.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledex.huamao.base.binding.ImageBindingAdapters;
import com.garledex.huamao.module.common.block.TripleTextViewModel;
import com.garledex.huamao.widget.AspectRateImageView;
import com.garledex.huamao.widget.RoundAspectRateImageView;

/**
 * Implementing OnClickListener.Listener lets each callback built with a numeric id call back into
 * _internalCallbackOnClick with that same id.
 */
public class BlockBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * No included layouts and no id-mapped views, so every view below comes from mapBindings'
     * tag-based lookup.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final FrameLayout frame;
    private final LinearLayout topLayout;
    private final RoundAspectRateImageView topImage;
    private final TextView topTitle;
    private final TextView topSubtitle;
    private final LinearLayout middleLayout;
    private final RoundAspectRateImageView middleImage;
    private final TextView middleTitle;
    private final TextView middleSubtitle;
    private final TextView bottomTitle;
    private final TextView bottomSubtitle;
    private final AspectRateImageView bottomImage;
    private final LinearLayout bottomLayout;
    private final RoundAspectRateImageView bottomRoundImage;
    private final TextView footerTitle;
    private final TextView footerSubtitle;
    private final LinearLayout footerLayout;
    /**
     * The four callbacks are created in the constructor with ids 1 to 4, and those ids pick the
     * branch in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener bottomClickCallback;
    private final android.view.View.OnClickListener footerClickCallback;
    private final android.view.View.OnClickListener frameClickCallback;
    private final android.view.View.OnClickListener middleClickCallback;
    // variables
    private TripleTextViewModel viewModel;
    // dirty flag
    private long dirtyFlags = -1;

    public BlockBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; only slot 0, the model, is ever passed to
        // updateRegistration.
        super(bindingComponent, root, 1);
        // 17 is the size of the returned view array, and each index from 0 to 16 is cast and
        // stored exactly once below.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.frame = (android.widget.FrameLayout) bindings[1];
        // Each view's tag is set back to null once the view has been fetched.
        this.frame.setTag(null);
        this.topLayout = (android.widget.LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.topImage = (com.garledex.huamao.widget.RoundAspectRateImageView) bindings[10];
        this.topImage.setTag(null);
        this.topTitle = (android.widget.TextView) bindings[11];
        this.topTitle.setTag(null);
        this.topSubtitle = (android.widget.TextView) bindings[12];
        this.topSubtitle.setTag(null);
        this.middleLayout = (android.widget.LinearLayout) bindings[13];
        this.middleLayout.setTag(null);
        this.middleImage = (com.garledex.huamao.widget.RoundAspectRateImageView) bindings[14];
        this.middleImage.setTag(null);
        this.middleTitle = (android.widget.TextView) bindings[15];
        this.middleTitle.setTag(null);
        this.middleSubtitle = (android.widget.TextView) bindings[16];
        this.middleSubtitle.setTag(null);
        this.bottomTitle = (android.widget.TextView) bindings[2];
        this.bottomTitle.setTag(null);
        this.bottomSubtitle = (android.widget.TextView) bindings[3];
        this.bottomSubtitle.setTag(null);
        this.bottomImage = (com.garledex.huamao.widget.AspectRateImageView) bindings[4];
        this.bottomImage.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[5];
        this.bottomLayout.setTag(null);
        this.bottomRoundImage = (com.garledex.huamao.widget.RoundAspectRateImageView) bindings[6];
        this.bottomRoundImage.setTag(null);
        this.footerTitle = (android.widget.TextView) bindings[7];
        this.footerTitle.setTag(null);
        this.footerSubtitle = (android.widget.TextView) bindings[8];
        this.footerSubtitle.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[9];
        this.footerLayout.setTag(null);
        setRootTag(root);
        // listeners
        bottomClickCallback = new OnClickListener(this, 2);
        footerClickCallback = new OnClickListener(this, 3);
        frameClickCallback = new OnClickListener(this, 1);
        middleClickCallback = new OnClickListener(this, 4);
        // This replaces the initial -1 with 0x2, so the first executeBindings pass both installs
        // the listeners and binds every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full rebind including listeners, and bit 0x1 means model data
            // changed. Plain assignment drops a pending 0x1, which loses nothing because 0x2 alone
            // already passes the 0x3 test in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id changes nothing and returns false.
        switch (variableId) {
            case 9:
                setViewModel((TripleTextViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TripleTextViewModel viewModel) {
        // Puts the new model in slot 0, so its change events come back through onFieldChange with
        // localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Only 0x1 is set, so the next pass re-reads all values but does not reattach
            // listeners; those stay in place from the first full pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot this binding registers; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TripleTextViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TripleTextViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the model dirty. Any other property id returns false and schedules
        // no rebind.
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
        // Copying and clearing in one locked step means a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read once, so every value in this pass comes from the same model object
        // even if setViewModel runs meanwhile.
        TripleTextViewModel viewModel = this.viewModel;
        java.lang.String viewModelMiddleImageGet = null;
        java.lang.CharSequence viewModelTopSubtitleGet = null;
        float viewModelCellRatioGet = 0;
        java.lang.String viewModelFooterTitleGet = null;
        java.lang.String viewModelTopImageGet = null;
        java.lang.CharSequence viewModelFooterSubtitleGet = null;
        java.lang.String viewModelMiddleTitleGet = null;
        java.lang.CharSequence viewModelMiddleSubtitleGet = null;
        java.lang.String viewModelTopTitleGet = null;
        // These defaults are what gets bound when the model is null: all four flags false, hence
        // every visibility GONE, all texts and URLs null, and ratio 0.
        boolean viewModelHasTitle = false;
        boolean viewModelHasTitleSkipEvent = false;
        boolean viewModelHasTitleOnly = false;
        boolean viewModelHasTitleImage = false;
        int viewModelHasTitleViewVISIBLEViewGONE = 0;
        int viewModelHasTitleSkipEventViewVISIBLEViewGONE = 0;
        int viewModelHasTitleOnlyViewVISIBLEViewGONE = 0;
        int viewModelHasTitleImageViewVISIBLEViewGONE = 0;
        java.lang.String viewModelBottomImageGet = null;
        java.lang.String viewModelBottomTitleGet = null;
        java.lang.String viewModelBottomRoundImageGet = null;

        // 0x3 covers both a model change (0x1) and a full rebind (0x2); either one re-reads every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // Getters are paired with views through the locals they fill, not by name. getNote
                // feeds the middle image, getLabel the top image, getFootnote both bottom images,
                // and getSuffix both the bottom and footer titles.
                viewModelMiddleImageGet = viewModel.getNote();
                viewModelTopSubtitleGet = viewModel.getPrice();
                viewModelCellRatioGet = viewModel.getCellRatio();
                viewModelFooterTitleGet = viewModel.getSuffix();
                viewModelTopImageGet = viewModel.getLabel();
                viewModelFooterSubtitleGet = viewModel.getCaption();
                viewModelMiddleTitleGet = viewModel.getExtra();
                viewModelMiddleSubtitleGet = viewModel.getAmount();
                viewModelTopTitleGet = viewModel.getTag();
                viewModelHasTitle = viewModel.hasTitle();
                viewModelHasTitleSkipEvent = viewModel.hasTitleSkipEvent();
                viewModelHasTitleOnly = viewModel.hasTitleOnly();
                viewModelHasTitleImage = viewModel.hasTitleImage();
                viewModelBottomImageGet = viewModel.getFootnote();
                viewModelBottomTitleGet = viewModel.getSuffix();
                viewModelBottomRoundImageGet = viewModel.getFootnote();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelHasTitleOnly) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelHasTitleSkipEvent) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelHasTitleImage) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelHasTitle) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            // Example: hasTitleOnly true makes bottomTitle VISIBLE; false makes it GONE, so it
            // takes no layout space rather than leaving a blank.
            viewModelHasTitleOnlyViewVISIBLEViewGONE = (viewModelHasTitleOnly) ? (View.VISIBLE) : (View.GONE);
            viewModelHasTitleSkipEventViewVISIBLEViewGONE = (viewModelHasTitleSkipEvent) ? (View.VISIBLE) : (View.GONE);
            viewModelHasTitleImageViewVISIBLEViewGONE = (viewModelHasTitleImage) ? (View.VISIBLE) : (View.GONE);
            viewModelHasTitleViewVISIBLEViewGONE = (viewModelHasTitle) ? (View.VISIBLE) : (View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Listeners go on only under 0x2, which only invalidateAll sets. A later setViewModel
            // (0x1) leaves the existing listeners untouched.
            this.frame.setOnClickListener(frameClickCallback);
            this.middleLayout.setOnClickListener(middleClickCallback);
            this.bottomLayout.setOnClickListener(bottomClickCallback);
            this.footerLayout.setOnClickListener(footerClickCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The whole frame follows hasTitle, so with no model it is GONE.
            this.frame.setVisibility(viewModelHasTitleViewVISIBLEViewGONE);
            ImageBindingAdapters.bindImageUrl(this.topImage, viewModelTopImageGet);
            TextViewBindingAdapter.setText(this.topTitle, viewModelTopTitleGet);
            TextViewBindingAdapter.setText(this.topSubtitle, viewModelTopSubtitleGet);
            ImageBindingAdapters.bindImageUrl(this.middleImage, viewModelMiddleImageGet);
            TextViewBindingAdapter.setText(this.middleTitle, viewModelMiddleTitleGet);
            TextViewBindingAdapter.setText(this.middleSubtitle, viewModelMiddleSubtitleGet);
            TextViewBindingAdapter.setText(this.bottomTitle, viewModelBottomTitleGet);
            this.bottomTitle.setVisibility(viewModelHasTitleOnlyViewVISIBLEViewGONE);
            this.bottomSubtitle.setVisibility(viewModelHasTitleSkipEventViewVISIBLEViewGONE);
            this.bottomImage.setVisibility(viewModelHasTitleImageViewVISIBLEViewGONE);
            // The ratio is 0 when no model is set.
            ImageBindingAdapters.bindAspectRate(this.bottomImage, viewModelCellRatioGet);
            ImageBindingAdapters.bindImageUrl(this.bottomImage, viewModelBottomImageGet);
            ImageBindingAdapters.bindImageUrl(this.bottomRoundImage, viewModelBottomRoundImageGet);
            TextViewBindingAdapter.setText(this.footerTitle, viewModelFooterTitleGet);
            TextViewBindingAdapter.setText(this.footerSubtitle, viewModelFooterSubtitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // The model is re-read on each click, so a click after setViewModel(null) does nothing and
        // a click after a model swap goes to the new model.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                TripleTextViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onTitleClick(view);
                }
                break;
            }
            // The three rows pass fixed indices to onCellClick: bottom 0, footer 1, middle 2.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                TripleTextViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCellClick(view, 0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                TripleTextViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCellClick(view, 1);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                TripleTextViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCellClick(view, 2);
                }
                break;
            }
        }
    }

    public static BlockBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals, so a null tag yields false rather than a
        // NullPointerException; any tag other than this layout's throws a RuntimeException naming
        // the tag.
        if (!"layout/tf_block_111_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BlockBinding(bindingComponent, view);
    }
}
