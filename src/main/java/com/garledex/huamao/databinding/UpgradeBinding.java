/*
 * Binds the views of one screen to a VipUpgradeViewModel, tracking what needs refreshing in a
 * 64-bit dirty-flag mask. Four observables of the view model are registered in slots 0
 * (priceText), 1 (days), 2 (chargeName) and 3 (hasMoreItems). A change in slot n sets bit 1<<n, a
 * new view model sets 0x10, and a full invalidation sets 0x20; each of these leads to a rebind
 * being requested. executeBindings then copies and clears the mask, re-reads only the sources
 * whose masks overlap it, and pushes the values into text views, the list adapter, a visibility
 * toggle and two click listeners. Clicks return through numbered callbacks to whichever view model
 * is current.
 */
package com.garledex.huamao.databinding;

import android.view.View;

import com.garledex.huamao.R;

/**
 * Implementing the generated listener interface lets both click listeners, built with source ids 1
 * and 2, funnel into _internalCallbackOnClick.
 */
public class UpgradeBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have no binding expression are found by layout id and placed at fixed positions
     * of the bindings array: rl_title at 9 and back at 10.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 9);
        sViewsWithIds.put(R.id.back, 10);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Positions 0 to 8 hold the views driven by expressions: 1 gets the adapter, 2 is shown or
     * hidden, 4 to 7 get text, and 3 and 8 get click listeners.
     */
    private final android.support.v7.widget.RecyclerView mboundView1;
    private final android.widget.RelativeLayout mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final com.garledex.huamao.widget.RoundedTextView mboundView8;
    /**
     * These are looked up by id, are public, and are never written by executeBindings.
     */
    public final android.widget.RelativeLayout backLayout;
    public final android.widget.RelativeLayout titleLayout;
    // variables
    private com.garledex.huamao.module.vipinfo.VipUpgradeViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both listeners are built once in the constructor and attached only on a full invalidation
     * (flag 0x20), so replacing the view model neither rebuilds nor reattaches them.
     */
    private final android.view.View.OnClickListener mCallback2;

    public UpgradeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots that updateRegistration and onFieldChange may
        // use, 0 to 3.
        super(bindingComponent, root, 4);
        // Walks the inflated tree once and returns 11 views indexed as the layout declares them;
        // each cast below throws ClassCastException if the layout and these field types disagree.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.backLayout = (android.widget.RelativeLayout) bindings[10];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each expression-bound view has its tag cleared after lookup; backLayout and titleLayout,
        // found by id, keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.garledex.huamao.widget.RoundedTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.titleLayout = (android.widget.RelativeLayout) bindings[9];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Invalidating last, after both listeners exist, makes the first pass attach them; it also
        // replaces the all-ones initial mask with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask that executeBindings tests (0x20, 0x30, 0x31,
                // 0x32, 0x34, 0x38), so one pass re-reads every source and reattaches the
                // listeners; assigning instead of OR-ing loses nothing, since 0x20 already covers
                // every partial bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including field changes that have not been bound yet; the
        // lock pairs with every writer of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is recognised; any other id changes nothing and returns false so the
        // caller can tell. A value of another type throws from the cast.
        switch (variableId) {
            case 9 :
                setViewModel((com.garledex.huamao.module.vipinfo.VipUpgradeViewModel) variable);
                break;
            default: 
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.garledex.huamao.module.vipinfo.VipUpgradeViewModel ViewModel) {
        // The field is written outside the lock; executeBindings and the click handler each copy
        // it into a local once, so each works with a single view model throughout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 overlaps every source mask but not the listener-only test on 0x20, so a new
            // view model re-reads and re-registers all four observables and the adapter without
            // touching the click listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Returning true
        // makes the base class schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onVersionChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onHintChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onEnabledChanged((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, which executeBindings registers with priceText; only field id 0 sets bit
     * 0x1, and any other field id is ignored.
     */
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> ViewModelDays, int fieldId) {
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
    /**
     * Handles slot 1, registered with days; bit 0x2 falls inside mask 0x32, which refreshes
     * mboundView4.
     */
    private boolean onVersionChanged(android.databinding.ObservableField<java.lang.String> ViewModelPriceText, int fieldId) {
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
    /**
     * Handles slot 2, registered with chargeName; bit 0x4 falls inside mask 0x34, which refreshes
     * mboundView6.
     */
    private boolean onHintChanged(android.databinding.ObservableField<java.lang.String> ViewModelBuyHintText, int fieldId) {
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
    /**
     * Handles slot 3, registered with hasMoreItems; bit 0x8 falls inside mask 0x38, which sets the
     * visibility of mboundView2.
     */
    private boolean onEnabledChanged(android.databinding.ObservableBoolean ViewModelHasMoreItems, int fieldId) {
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
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDaysGet = null;
        java.lang.String viewModelPriceTextGet = null;
        boolean viewModelHasMoreItemsGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelChargeName = null;
        com.garledex.huamao.base.adapter.ModelAdapter<com.garledex.huamao.databinding.VipUpgradeItemBinding, com.garledex.huamao.module.vipinfo.VipGradeItemViewModel.ItemSelectListener, com.garledex.huamao.module.vipinfo.VipGradeItemViewModel> viewModelAdapter = null;
        int viewModelHasMoreItemsViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelDays = null;
        java.lang.String viewModelChargeNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPriceText = null;
        com.garledex.huamao.module.vipinfo.VipUpgradeViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelHasMoreItems = null;

        // 0x3f is the union of all six input bits, so this block is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a priceText change sets 0x1, and 0x1 & 0x31 is nonzero, so only this block
            // runs; the days (0x32) and chargeName (0x34) reads are skipped and their views keep
            // their text.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceText
                        viewModelPriceText = viewModel.priceText;
                    }
                    // Registering even a null observable replaces whatever slot 0 watched before,
                    // so after a view model swap the old field no longer triggers rebinds.
                    updateRegistration(0, viewModelPriceText);


                    if (viewModelPriceText != null) {
                        // read viewModel.priceText.get()
                        viewModelPriceTextGet = viewModelPriceText.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.days
                        viewModelDays = viewModel.days;
                    }
                    updateRegistration(1, viewModelDays);


                    if (viewModelDays != null) {
                        // read viewModel.days.get()
                        viewModelDaysGet = viewModelDays.get();
                    }
            }
            // adapter is a plain field rather than an observable, so it is re-read only when the
            // view model is set or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chargeName
                        viewModelChargeName = viewModel.chargeName;
                    }
                    updateRegistration(2, viewModelChargeName);


                    if (viewModelChargeName != null) {
                        // read viewModel.chargeName.get()
                        viewModelChargeNameGet = viewModelChargeName.get();
                    }
            }
            // With no view model or no observable, the boolean stays false and the panel resolves
            // to GONE.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasMoreItems
                        viewModelHasMoreItems = viewModel.hasMoreItems;
                    }
                    updateRegistration(3, viewModelHasMoreItems);


                    if (viewModelHasMoreItems != null) {
                        // read viewModel.hasMoreItems.get()
                        viewModelHasMoreItemsGet = viewModelHasMoreItems.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelHasMoreItemsGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.hasMoreItems ? View.VISIBLE : View.GONE
                    viewModelHasMoreItemsViewGONEViewVISIBLE = ((viewModelHasMoreItemsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // The adapter goes straight to the RecyclerView; with no view model this is null.
            this.mboundView1.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // GONE rather than INVISIBLE, so the hidden panel takes no layout space.
            this.mboundView2.setVisibility(viewModelHasMoreItemsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // These listeners hold this binding, not the view model, so they stay valid when the
            // view model changes.
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView8.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // With no view model these setters receive null and the views show empty text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDaysGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPriceTextGet);
            // The same priceText value feeds both mboundView5 and mboundView7, so the two always
            // change together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPriceTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelChargeNameGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number each listener was built with: 1 is mCallback1 on mboundView3 and
        // 2 is mCallback2 on mboundView8; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.garledex.huamao.module.vipinfo.VipUpgradeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click while no view model is set is silently dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.loadMoreItems();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.garledex.huamao.module.vipinfo.VipUpgradeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBuyClick();
                }
                break;
            }
        }
    }
    /**
     * Accepts only a view whose tag equals the upgrade layout's tag; any other view, including an
     * untagged one, makes it throw with the actual tag in the message.
     */
    public static UpgradeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // view tag isn't null
        if ("layout/hm_activity_upgrade_0".equals(view.getTag())) {
            return new UpgradeBinding(bindingComponent, view);
        }
        throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
