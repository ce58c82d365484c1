/*
 * Binds one ChannelBlock view model to a thirteen-view channel-list layout. It shows or hides
 * panels, lists and icons, sets a title text, loads two images with one shared ratio, and sends
 * three clicks back to the model. Each observable field it reads is watched in its own
 * registration slot, and a change sets one bit in mDirtyFlags before a rebind is asked for.
 * executeBindings takes and clears those bits under the object lock, re-reads only the fields
 * whose bits are set, and then pushes the values to the views. Click listeners are attached on a
 * full invalidation only and read mViewModel at click time, so they follow a later setViewModel
 * without being attached again.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;

/**
 * Acting as the Listener lets all three OnClickListener callbacks share one dispatch method,
 * _internalCallbackOnClick, which is keyed by the source id each callback is built with.
 */
public class ChannelListBlockBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Both tables are null: there are no included layouts and no views looked up by resource id,
     * so mapBindings finds all thirteen views through their binding tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.garledex.huamao.widget.AspectRateImageView blockEmptyImage;
    public final android.widget.ImageView blockImageIcon;
    public final android.widget.LinearLayout blockPanel;
    /**
     * The private views are driven only by executeBindings. The number in each name is the view's
     * slot in the bindings array, so mboundView10 is bindings[10].
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView10;
    private final com.garledex.huamao.widget.LayerFrameLayout mboundView5;
    private final com.garledex.huamao.widget.AspectRateImageView mboundView6;
    private final android.widget.ImageView mboundView7;
    private final android.widget.FrameLayout mboundView8;
    private final android.widget.TextView mboundView9;
    public final com.garledex.huamao.widget.LayerFrameLayout root;
    public final android.support.v7.widget.RecyclerView rvBlockListChannel;
    public final android.support.v7.widget.RecyclerView rvBlockListMorePlasticity;
    // variables
    private com.garledex.huamao.module.common.home.channel.ChannelBlock mViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * mCallback5 (source 1) is attached to root, mCallback6 (source 2) to mboundView5 and
     * mCallback7 (source 3) to mboundView8. The source id picks the view model method in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;

    public ChannelListBlockBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 9 is the number of observable slots this binding registers, ids 0 to 8, matching the
        // updateRegistration calls in setViewModel and executeBindings.
        super(bindingComponent, root, 9);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.blockEmptyImage = (com.garledex.huamao.widget.AspectRateImageView) bindings[3];
        // Each binding tag is cleared once its view is captured, and setRootTag then marks the
        // root view.
        this.blockEmptyImage.setTag(null);
        this.blockImageIcon = (android.widget.ImageView) bindings[4];
        this.blockImageIcon.setTag(null);
        this.blockPanel = (android.widget.LinearLayout) bindings[1];
        this.blockPanel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (com.garledex.huamao.widget.LayerFrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.garledex.huamao.widget.AspectRateImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.root = (com.garledex.huamao.widget.LayerFrameLayout) bindings[2];
        this.root.setTag(null);
        this.rvBlockListChannel = (android.support.v7.widget.RecyclerView) bindings[11];
        this.rvBlockListChannel.setTag(null);
        this.rvBlockListMorePlasticity = (android.support.v7.widget.RecyclerView) bindings[12];
        this.rvBlockListMorePlasticity.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings reads every field and also
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are dropped. That loses nothing,
                // because 0x200 is part of every mask tested in executeBindings and every view is
                // refreshed.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that holds until
            // the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, as the view model; any other id returns false and leaves
        // the binding unchanged.
        switch (variableId) {
            case 9 :
                setViewModel((com.garledex.huamao.module.common.home.channel.ChannelBlock) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setViewModel(com.garledex.huamao.module.common.home.channel.ChannelBlock ViewModel) {
        // Slot 0 observes the model object itself, and re-registering moves the listener off the
        // previous model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every field mask, so a new model makes every field be re-read and
            // re-registered against the new model's observables.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 9 changed, then schedules executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots: 0 model, 1 hasNoTitle, 2
        // selectedTitle, 3 hasSecondCell, 4 ratio, 5 secondImageUrl, 6 firstSelected, 7 title, 8
        // hasSkipEvent. Each handler sets bit 1 << id, from 0x1 to 0x100.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.garledex.huamao.module.common.home.channel.ChannelBlock) object, fieldId);
            case 1 :
                return onChangeViewModelExpanded((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelRatio((android.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeViewModelImage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelEnabled((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.garledex.huamao.module.common.home.channel.ChannelBlock ViewModel, int fieldId) {
        // Only property id 0 marks the whole model as dirty; any other id on the model returns
        // false and schedules nothing.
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
    private boolean onChangeViewModelExpanded(android.databinding.ObservableBoolean ViewModelExpanded, int fieldId) {
        // The same rule holds for each field handler below: a fieldId of 0 sets that field's
        // single bit and returns true, and any other fieldId returns false.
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
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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
    private boolean onChangeViewModelVisible(android.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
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
    private boolean onChangeViewModelRatio(android.databinding.ObservableField<java.lang.Float> ViewModelRatio, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSelected(android.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUrl(android.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(android.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // updated then sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once for the whole pass. A setViewModel during the pass sets 0x1 again
        // and takes effect on the next pass.
        com.garledex.huamao.module.common.home.channel.ChannelBlock viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelExpanded = null;
        boolean viewModelExpandedGet = false;
        int viewModelExpandedVisibility = 0;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableBoolean viewModelVisible = null;
        boolean viewModelVisibleGet = false;
        int viewModelPanelVisibility = 0;
        android.databinding.ObservableField<java.lang.Float> viewModelRatio = null;
        java.lang.Float viewModelRatioGet = null;
        float viewModelRatioFloat = 0f;
        android.databinding.ObservableField<java.lang.String> viewModelImage = null;
        java.lang.String viewModelImageGet = null;
        android.databinding.ObservableBoolean viewModelSelected = null;
        boolean viewModelSelectedGet = false;
        int viewModelImageIcon = 0;
        int viewModelImageBackdrop = 0;
        android.databinding.ObservableField<java.lang.String> viewModelUrl = null;
        java.lang.String viewModelUrlGet = null;
        android.databinding.ObservableBoolean viewModelEnabled = null;
        boolean viewModelEnabledGet = false;
        int viewModelEnabledVisibility = 0;

        // Mask 0x203 is full rebind (0x200), model swap (0x1) and the hasNoTitle bit (0x2). Each
        // block below uses the same pattern, e.g. 0x241 for firstSelected's bit 0x40.
        if ((dirtyFlags & 0x203L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasNoTitle
                    viewModelExpanded = viewModel.hasNoTitle;
                }
                // The call is made even when the field is null, so slot 1 moves off whatever the
                // previous model exposed.
                updateRegistration(1, viewModelExpanded);


                // A null model or field leaves the boolean false, so mboundView10 ends up GONE.
                if (viewModelExpanded != null) {
                    // read viewModel.hasNoTitle.get()
                    viewModelExpandedGet = viewModelExpanded.get();
                }
                // These higher bits go into the local copy only and record which branch was taken;
                // they are never written back to mDirtyFlags.
                if((dirtyFlags & 0x203L) != 0) {
                    if(viewModelExpandedGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read (viewModel.hasNoTitle.get()) ? (View.VISIBLE) : (View.GONE)
                viewModelExpandedVisibility = ((viewModelExpandedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null model or selectedTitle leaves the text null, and that null is handed to setText
        // on mboundView9.
        if ((dirtyFlags & 0x205L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedTitle
                    viewModelTitle = viewModel.selectedTitle;
                }
                updateRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.selectedTitle.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // hasSecondCell alone decides whether blockPanel is VISIBLE or GONE.
        if ((dirtyFlags & 0x209L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasSecondCell
                    viewModelVisible = viewModel.hasSecondCell;
                }
                updateRegistration(3, viewModelVisible);


                if (viewModelVisible != null) {
                    // read viewModel.hasSecondCell.get()
                    viewModelVisibleGet = viewModelVisible.get();
                }
                if((dirtyFlags & 0x209L) != 0) {
                    if(viewModelVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read (viewModel.hasSecondCell.get()) ? (View.VISIBLE) : (View.GONE)
                viewModelPanelVisibility = ((viewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x211L) != 0) {


                if (viewModel != null) {
                    // read viewModel.ratio
                    viewModelRatio = viewModel.ratio;
                }
                updateRegistration(4, viewModelRatio);


                if (viewModelRatio != null) {
                    // read viewModel.ratio.get()
                    viewModelRatioGet = viewModelRatio.get();
                }
                // safeUnbox turns a null Float into 0f, so a missing model or ratio passes 0 to
                // bindAspectRate for both images.
                viewModelRatioFloat = safeUnbox(viewModelRatioGet);
        }
        // secondImageUrl feeds mboundView6 only; blockEmptyImage takes its url from the title
        // block below.
        if ((dirtyFlags & 0x221L) != 0) {


                if (viewModel != null) {
                    // read viewModel.secondImageUrl
                    viewModelImage = viewModel.secondImageUrl;
                }
                updateRegistration(5, viewModelImage);


                if (viewModelImage != null) {
                    // read viewModel.secondImageUrl.get()
                    viewModelImageGet = viewModelImage.get();
                }
        }
        // One boolean yields two opposite visibilities. True gives viewModelImageIcon VISIBLE and
        // viewModelImageBackdrop GONE, and false swaps them.
        if ((dirtyFlags & 0x241L) != 0) {


                if (viewModel != null) {
                    // read viewModel.firstSelected
                    viewModelSelected = viewModel.firstSelected;
                }
                updateRegistration(6, viewModelSelected);


                if (viewModelSelected != null) {
                    // read viewModel.firstSelected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }
                if((dirtyFlags & 0x241L) != 0) {
                    if(viewModelSelectedGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read (viewModel.firstSelected.get()) ? (View.GONE) : (View.VISIBLE)
                viewModelImageBackdrop = ((viewModelSelectedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (viewModel.firstSelected.get()) ? (View.VISIBLE) : (View.GONE)
                viewModelImageIcon = ((viewModelSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Although the local is named viewModelUrl, this block reads viewModel.title, and that
        // value becomes blockEmptyImage's image url.
        if ((dirtyFlags & 0x281L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelUrl = viewModel.title;
                }
                updateRegistration(7, viewModelUrl);


                if (viewModelUrl != null) {
                    // read viewModel.title.get()
                    viewModelUrlGet = viewModelUrl.get();
                }
        }
        // hasSkipEvent decides whether mboundView8 shows; that same view also carries the title
        // click listener.
        if ((dirtyFlags & 0x301L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasSkipEvent
                    viewModelEnabled = viewModel.hasSkipEvent;
                }
                updateRegistration(8, viewModelEnabled);


                if (viewModelEnabled != null) {
                    // read viewModel.hasSkipEvent.get()
                    viewModelEnabledGet = viewModelEnabled.get();
                }
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelEnabledGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read (viewModel.hasSkipEvent.get()) ? (View.VISIBLE) : (View.GONE)
                viewModelEnabledVisibility = ((viewModelEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x281L) != 0) {

            // Each view update below is guarded by the same mask as the block that computed its
            // value, so a field change touches only its own views.
            this.blockEmptyImage.setImageUrl(viewModelUrlGet);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // Both images receive the same ratio value, so one change to ratio updates both.
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindAspectRate(this.blockEmptyImage, viewModelRatioFloat);
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindAspectRate(this.mboundView6, viewModelRatioFloat);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // When firstSelected is true, blockImageIcon and rvBlockListChannel are VISIBLE and
            // mboundView7 and rvBlockListMorePlasticity are GONE. False swaps them, so exactly one
            // view of each pair shows.
            this.blockImageIcon.setVisibility(viewModelImageIcon);
            this.mboundView7.setVisibility(viewModelImageBackdrop);
            this.rvBlockListChannel.setVisibility(viewModelImageIcon);
            this.rvBlockListMorePlasticity.setVisibility(viewModelImageBackdrop);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            this.blockPanel.setVisibility(viewModelPanelVisibility);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            this.mboundView10.setVisibility(viewModelExpandedVisibility);
        }
        // Listeners are attached only on a full invalidation. A model swap needs none, because the
        // callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView5.setOnClickListener(mCallback6);
            this.mboundView8.setOnClickListener(mCallback7);
            this.root.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.mboundView6.setImageUrl(viewModelImageGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView8.setVisibility(viewModelEnabledVisibility);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.garledex.huamao.module.common.home.channel.ChannelBlock viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId comes from the callback constructors: 1 is root, 2 is mboundView5 and 3 is
        // mboundView8. A null model makes the click a no-op, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onFirstCellClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSecondCellClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onTitleClick(callbackArg_0);
                }
                break;
            }
        }
    }

    public static ChannelListBlockBinding bind(android.view.View view, DataBindingComponent component) {
        // The view must carry the tf_block_channel_list layout tag. Any other tag, null included,
        // throws a RuntimeException instead of binding.
        if (!"layout/tf_block_channel_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChannelListBlockBinding(component, view);
    }

}
