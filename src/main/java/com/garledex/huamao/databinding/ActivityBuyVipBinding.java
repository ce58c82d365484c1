/*
 * Binds the VIP purchase screen to a PayViewModel by finding the screen's views once and then, on
 * each rebind, copying the view model's observable values into them. Changes arrive through
 * setViewModel or through onFieldChange, which fires for the observables registered in
 * executeBindings. Both of these only set bits in mDirtyFlags and request a rebind.
 * executeBindings later consumes those bits to decide which reads and view updates to repeat.
 * Clicks on the back icon, close icon and buy button return through _internalCallbackOnClick,
 * which calls whatever view model is set at click time.
 */
package com.garledex.huamao.databinding;

import android.view.View;

import com.garledex.huamao.R;

public class ActivityBuyVipBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two views that have no binding expression their slots, 9 and 10, in the array
     * built by mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 9);
        sViewsWithIds.put(R.id.ll_home_top_bar, 10);
    }

    // views
    public final android.widget.RelativeLayout backLayout;
    public final android.widget.LinearLayout topBarLayout;
    // variables
    private com.garledex.huamao.module.vipinfo.PayViewModel viewModel;
    /**
     * Pending-change bits: 0x1 finished, 0x2 durationText, 0x4 remarkText, 0x8 priceText, 0x10 new
     * view model, 0x20 full rebind. The start value -1L keeps every bit set until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ActivityBuyVipBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, matching local field ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // Resolves 11 views into slots 0 to 10; slots 0 to 8 are the views with binding
        // expressions, whose tags are cleared once resolved.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.backLayout = (android.widget.RelativeLayout) bindings[9];
        this.topBarLayout = (android.widget.LinearLayout) bindings[10];
        this.rootContent = (android.widget.LinearLayout) bindings[0];
        this.rootContent.setTag(null);
        this.backIcon = (android.widget.ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        this.closeIcon = (android.widget.ImageView) bindings[3];
        this.closeIcon.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[6];
        this.descriptionText.setTag(null);
        this.benefitList = (android.support.v7.widget.RecyclerView) bindings[7];
        this.benefitList.setTag(null);
        this.buyButton = (com.garledex.huamao.widget.RoundedTextView) bindings[8];
        this.buyButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Comes last because the rebind it schedules needs every view and callback already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping other bits; every mask tested in
                // executeBindings contains 0x20, so this bit alone redoes all reads, view updates
                // and listener attachment.
                mDirtyFlags = 0x20L;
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
            case 16 :
                setViewModel((com.garledex.huamao.module.vipinfo.PayViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The view model itself is not registered, only the observables it holds. Replacing one of its
     * fields with a new object therefore goes unseen until the next call here or the next full
     * rebind.
     */
    public void setViewModel(com.garledex.huamao.module.vipinfo.PayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSubtitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePriceField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-value change, sets bit 0x1; other ids return false.
     */
    private boolean onChangeVisibleFlag(android.databinding.ObservableBoolean VisibleFlag, int fieldId) {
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
     * The string handlers follow the same pattern: durationText sets 0x2, remarkText sets 0x4 and
     * priceText sets 0x8.
     */
    private boolean onChangeTitleField(android.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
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
    private boolean onChangeSubtitleField(android.databinding.ObservableField<java.lang.String> SubtitleField, int fieldId) {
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
    private boolean onChangePriceField(android.databinding.ObservableField<java.lang.String> PriceField, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change arriving mid-binding
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model these defaults stay, so null is passed as every text and as the
        // adapter, and the root is hidden.
        java.lang.String viewModelTitleFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPriceField = null;
        android.databinding.ObservableBoolean viewModelVisibleFlag = null;
        java.lang.String viewModelSubtitleFieldGet = null;
        boolean viewModelVisibleFlagGet = false;
        int visibleFlagField = 0;
        android.databinding.ObservableField<java.lang.String> viewModelSubtitleField = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        com.garledex.huamao.base.adapter.ModelAdapter<com.garledex.huamao.databinding.PayItemBinding, com.garledex.huamao.module.vipinfo.ChargeItemViewModel.ChargeItemListener, com.garledex.huamao.module.vipinfo.ChargeItemViewModel> viewModelAdapter = null;
        java.lang.String viewModelPriceFieldGet = null;
        com.garledex.huamao.module.vipinfo.PayViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


                // For example, finished.set(true) leaves flags at 0x1. Since 0x1 & 0x31 is
                // non-zero, this block yields VISIBLE, while the 0x32, 0x34, 0x30 and 0x38 checks
                // fail, so texts, adapter and listeners are not touched.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.finished
                        viewModelVisibleFlag = viewModel.finished;
                    }
                    // Called even with null, so a view model swap moves slot 0 from the old
                    // observable to the new one.
                    updateRegistration(0, viewModelVisibleFlag);
                    if(viewModelVisibleFlag != null) {
                        // read viewModel.finished.get()
                        viewModelVisibleFlagGet = viewModelVisibleFlag.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelVisibleFlagGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.finished.get() ? View.VISIBLE : View.INVISIBLE
                    visibleFlagField = ((viewModelVisibleFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.durationText
                            viewModelTitleField = viewModel.durationText;
                        }
                        updateRegistration(1, viewModelTitleField);
                        if (viewModelTitleField != null) {
                            // read viewModel.durationText.get()
                            viewModelTitleFieldGet = viewModelTitleField.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.remarkText
                            viewModelSubtitleField = viewModel.remarkText;
                        }
                        updateRegistration(2, viewModelSubtitleField);
                        if (viewModelSubtitleField != null) {
                            // read viewModel.remarkText.get()
                            viewModelSubtitleFieldGet = viewModelSubtitleField.get();
                        }
                }
                // The adapter is a plain field, so it is re-read only for a new view model or a
                // full rebind.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.adapter;
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.priceText
                            viewModelPriceField = viewModel.priceText;
                        }
                        updateRegistration(3, viewModelPriceField);
                        if (viewModelPriceField != null) {
                            // read viewModel.priceText.get()
                            viewModelPriceFieldGet = viewModelPriceField.get();
                        }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.rootContent.setVisibility(visibleFlagField);
        }
        // Listeners are set only on a full rebind, since each click reads this.viewModel when it
        // happens.
        if ((dirtyFlags & 0x20L) != 0) {

            this.backIcon.setOnClickListener(mCallback1);
            this.closeIcon.setOnClickListener(mCallback2);
            this.buyButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelPriceFieldGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // durationText fills both the title and the description.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleFieldGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleFieldGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.garledex.huamao.base.binding.SimpleActionBindingAdapters.bindSimpleActionAdapter(this.benefitList, viewModelAdapter);
        }
    }
    // click callbacks
    private final android.databinding.generated.callback.OnClickListener mCallback3;
    private final android.databinding.generated.callback.OnClickListener mCallback1;
    private final android.databinding.generated.callback.OnClickListener mCallback2;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.garledex.huamao.module.vipinfo.PayViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.pay();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.garledex.huamao.module.vipinfo.PayViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.decreaseMonths();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.garledex.huamao.module.vipinfo.PayViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.increaseMonths();
                }
                break;
            }
        }
    }
    /**
     * Throws RuntimeException unless the view's tag is this screen's layout marker, so a binding
     * is only built over its own layout.
     */
    public static ActivityBuyVipBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/hm_activity_buy_vip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBuyVipBinding(bindingComponent, view);
    }
    private final android.widget.TextView priceText;
    private final android.widget.LinearLayout rootContent;
    private final android.support.v7.widget.RecyclerView benefitList;
    private final android.widget.ImageView backIcon;
    private final android.widget.ImageView closeIcon;
    private final android.widget.TextView titleText;
    private final com.garledex.huamao.widget.RoundedTextView buyButton;
    private final android.widget.TextView descriptionText;
    private final android.widget.TextView subtitleText;
}
