/*
 * Binds a DetailDividerViewModel to a divider row: its title goes into two TextViews, its
 * `visible` flag shows one of two LinearLayouts and hides the other, its `expandable` flag shows
 * or hides two divider views, and a click on one layout calls onMoreClick. Dirty bits in
 * mDirtyFlags link the steps: 0x1 view model, 0x2 `visible`, 0x4 title, 0x8 `expandable`, and 0x10
 * for a full refresh. Setters and observable callbacks set bits and request a rebind.
 * executeBindings then takes and clears the bits under a lock and updates only the views those
 * bits cover.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.garledex.huamao.R;

public class ItemDetailDivideLineBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two divider-line ids to binding slots 7 and 8, so mapBindings finds them by id.
     * Slots 0 to 6 are found through their binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView4;
    public final android.view.View hmItemDetailDivideLine1;
    public final android.view.View hmItemDetailDivideLine2;
    // variables
    private com.garledex.huamao.module.itemdetail.DetailDividerViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View hmBaseDivideBottom;
    public final android.widget.TextView hmItemDetailDivideText1;
    private final android.widget.TextView hmItemDetailDivideText2;
    private final android.view.View mboundView2;
    // state
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hm_item_detail_divide_line1, 7);
        sViewsWithIds.put(R.id.hm_item_detail_divide_line2, 8);
    }

    public ItemDetailDivideLineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, local ids 0 to 3, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 4);
        // Nine slots, indexed 0 to 8, matching the bindings[] casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.hmItemDetailDivideLine1 = (android.view.View) bindings[7];
        this.hmItemDetailDivideLine2 = (android.view.View) bindings[8];
        this.hmBaseDivideBottom = (android.view.View) bindings[6];
        // Clears the tag once the view has been found, so the tag no longer marks the view for
        // binding lookup.
        this.hmBaseDivideBottom.setTag(null);
        this.hmItemDetailDivideText1 = (android.widget.TextView) bindings[3];
        this.hmItemDetailDivideText1.setTag(null);
        this.hmItemDetailDivideText2 = (android.widget.TextView) bindings[5];
        this.hmItemDetailDivideText2.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass sets every view and also attaches the click
        // listener, which is set only under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bit 0x10 is in every mask that executeBindings tests,
                // so this one bit forces every view to update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from any bit, including bits set by observable changes that have not
            // been bound yet.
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
            // Variable id 9 is the view model. Any other id leaves nothing set and returns false,
            // so the caller can tell the variable was not taken.
            case 9 :
                setViewModel((com.garledex.huamao.module.itemdetail.DetailDividerViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.garledex.huamao.module.itemdetail.DetailDividerViewModel ViewModel) {
        // Observes the view model itself under local id 0, so onChangeViewModel can mark bit 0x1
        // and cause its three fields to be read again.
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
        // The local id picks the object that changed, as registered through updateRegistration: 0
        // is the view model, 1 `visible`, 2 title, 3 `expandable`.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.garledex.huamao.module.itemdetail.DetailDividerViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelVisibilityFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDividerFlag((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.garledex.huamao.module.itemdetail.DetailDividerViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the view model dirty. Any other field id is ignored and
            // returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityFlag(android.databinding.ObservableBoolean ViewModelVisibilityFlag, int fieldId) {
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
    private boolean onChangeViewModelDividerFlag(android.databinding.ObservableBoolean ViewModelDividerFlag, int fieldId) {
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
            // The bits are read and cleared under one lock. A change that arrives while binding
            // runs sets new bits and waits for the next pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        int viewModelVisibilityFlagViewGone = 0;
        android.databinding.ObservableBoolean viewModelDividerFlag = null;
        boolean viewModelVisibilityFlagGet = false;
        int viewModelVisibilityFlagViewVisible = 0;
        int viewModelDividerFlagViewGone = 0;
        com.garledex.huamao.module.itemdetail.DetailDividerViewModel viewModel = mViewModel;
        boolean viewModelDividerFlagGet = false;
        android.databinding.ObservableBoolean viewModelVisibilityFlag = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // 0x1f covers all five bits. With none set there is nothing to read, and every setter call
        // below is skipped as well.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 means a full refresh, a new view model, or a change to `visible`. Each of these
            // calls for re-reading that flag.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisibilityFlag = viewModel.visible;
                    }
                    // Re-registers slot 1 on whatever ObservableBoolean the current view model
                    // holds, so a replaced view model's flag is the one being watched.
                    updateRegistration(1, viewModelVisibilityFlag);


                    // A null view model or a null flag leaves the value false. The result is that
                    // mboundView1 is shown and mboundView4 is hidden.
                    if (viewModelVisibilityFlag != null) {
                        // read viewModel.visibilityFlag.get()
                        viewModelVisibilityFlagGet = viewModelVisibilityFlag.get();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelVisibilityFlagGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.visibilityFlag.get() ? View.GONE : View.VISIBLE
                    viewModelVisibilityFlagViewGone = ((viewModelVisibilityFlagGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.visibilityFlag.get() ? View.VISIBLE : View.GONE
                    viewModelVisibilityFlagViewVisible = ((viewModelVisibilityFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x15 means a full refresh, a new view model, or a title change.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(2, viewModelTitle);


                    // A missing view model or field leaves the text null, and both TextViews are
                    // set to that null.
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // 0x19 means a full refresh, a new view model, or an `expandable` change. The bit 0x8
            // is set by slot 3's callback.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expandable
                        viewModelDividerFlag = viewModel.expandable;
                    }
                    updateRegistration(3, viewModelDividerFlag);


                    if (viewModelDividerFlag != null) {
                        // read viewModel.dividerFlag.get()
                        viewModelDividerFlagGet = viewModelDividerFlag.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelDividerFlagGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.dividerFlag.get() ? View.VISIBLE : View.GONE
                    viewModelDividerFlagViewGone = ((viewModelDividerFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Both views follow one value. For example, `expandable` true makes both VISIBLE, and
            // false or a missing value makes both GONE.
            this.hmBaseDivideBottom.setVisibility(viewModelDividerFlagViewGone);
            this.mboundView2.setVisibility(viewModelDividerFlagViewGone);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Both TextViews show the same title string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hmItemDetailDivideText1, viewModelTitleGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hmItemDetailDivideText2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The two layouts always take opposite states. For example, `visible` true gives
            // mboundView1 GONE and mboundView4 VISIBLE, and false swaps them.
            this.mboundView1.setVisibility(viewModelVisibilityFlagViewGone);
            this.mboundView4.setVisibility(viewModelVisibilityFlagViewVisible);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached only on a full refresh, not on later field changes, because
            // it never changes.
            this.mboundView4.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garledex.huamao.module.itemdetail.DetailDividerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so a null check and the call cannot see
        // different values. With no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onMoreClick();
        }
    }

    public static ItemDetailDivideLineBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's binding tag is accepted. Any other view, or a
        // view with no tag, throws instead of binding the wrong layout.
        if (!"layout/hm_item_detail_divide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDetailDivideLineBinding(bindingComponent, view);
    }
}
