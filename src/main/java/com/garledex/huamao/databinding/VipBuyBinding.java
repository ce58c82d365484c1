/*
 * Binds the views of one screen to a ChargeResultViewModel, tracking what needs refreshing in a
 * 64-bit dirty-flag mask. Four observables are registered in slots 0 (title), 1 (finished), 2
 * (time) and 3 (partner), each setting bit 1<<n when it changes, while a new view model sets 0x10
 * and a full invalidation sets 0x20. executeBindings copies and clears the mask, reads only the
 * sources whose masks overlap it, and applies name and time text, the visibility of the view at
 * position 0, a choice between two background drawables, and the list adapter. A single click
 * listener on the rounded button calls back into whichever view model is current.
 */
package com.garledex.huamao.databinding;

import android.view.View;

import com.garledex.huamao.R;

/**
 * With only one click callback, _internalCallbackOnClick never looks at its source id.
 */
public class VipBuyBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views without binding expressions are found by id and placed at positions 6 to 10 of the
     * bindings array: back, title, ll_home_top_bar, portrait, text1.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.ll_home_top_bar, 8);
        sViewsWithIds.put(R.id.portrait, 9);
        sViewsWithIds.put(R.id.text1, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView3;
    private final com.garledex.huamao.widget.RoundedTextView mboundView5;
    /**
     * Public fields: portraitImage, titleText, subtitleText, statusLayout and backLayout are never
     * written by executeBindings, while vipList, nameText and buttonLayout are also bound.
     */
    public final android.widget.RelativeLayout backLayout;
    public final android.widget.LinearLayout statusLayout;
    public final android.widget.ImageView portraitImage;
    public final android.support.v7.widget.RecyclerView vipList;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView titleText;
    public final android.widget.RelativeLayout buttonLayout;
    // variables
    private com.garledex.huamao.module.vipinfo.ChargeResultViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public VipBuyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observable slots, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4);
        // Returns 11 views: positions 0 to 5 carry binding expressions and positions 6 to 10 come
        // from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.backLayout = (android.widget.RelativeLayout) bindings[6];
        this.statusLayout = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Views found by tag (positions 0 to 5) have their tag cleared after lookup; the
        // id-located views keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.garledex.huamao.widget.RoundedTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.portraitImage = (android.widget.ImageView) bindings[9];
        this.vipList = (android.support.v7.widget.RecyclerView) bindings[4];
        this.vipList.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[10];
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[7];
        this.buttonLayout = (android.widget.RelativeLayout) bindings[1];
        this.buttonLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the mask to 0x20, so the first pass binds every value and attaches mCallback3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask executeBindings tests, so assigning it rather
                // than OR-ing loses no pending work.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Field changes not yet bound count as pending; the lock pairs with every writer of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 16 is accepted; other ids change nothing and return false, and a
            // value of another type fails the cast.
            case 16 :
                setViewModel((com.garledex.huamao.module.vipinfo.ChargeResultViewModel) variable);
                break;
            default: 
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.garledex.huamao.module.vipinfo.ChargeResultViewModel ViewModel) {
        // Written outside the lock; executeBindings and the click handler each take a single local
        // copy.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 reaches every source mask but not the listener-only test on 0x20, so a view
            // model swap re-reads all sources without reattaching the button's listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings; returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onNameChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onVisibleChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onPriceChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onIconChanged((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds title; field id 0 sets 0x1, which refreshes nameText through mask 0x31.
     */
    private boolean onNameChanged(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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
     * Slot 1 holds finished; bit 0x2 feeds mask 0x32 and the visibility of mboundView0.
     */
    private boolean onVisibleChanged(android.databinding.ObservableBoolean ViewModelFinished, int fieldId) {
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
     * Slot 2 holds time; bit 0x4 feeds mask 0x34 and the text of mboundView3.
     */
    private boolean onPriceChanged(android.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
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
     * Slot 3 holds partner; bit 0x8 feeds mask 0x38 and the background of buttonLayout.
     */
    private boolean onIconChanged(android.databinding.ObservableBoolean ViewModelPartner, int fieldId) {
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
            // Snapshot and reset under the lock, so a change during this pass schedules another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelPartnerMboundView1AndroidBackgroundDrawableHmVipBuySucessBgMboundView1AndroidBackgroundDrawableHmVipBuySucessBg2 = null;
        java.lang.String viewModelTimeGet = null;
        com.garledex.huamao.base.adapter.ModelAdapter<com.garledex.huamao.databinding.VipFuncItemBinding, com.garledex.huamao.module.vipinfo.VipFuncItemViewModel.ItemClickListener, com.garledex.huamao.module.vipinfo.VipFuncItemViewModel> viewModelAdapter = null;
        com.garledex.huamao.module.vipinfo.ChargeResultViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTime = null;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelPartnerGet = false;
        boolean viewModelFinishedGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        android.databinding.ObservableBoolean viewModelFinished = null;
        android.databinding.ObservableBoolean viewModelPartner = null;
        int viewModelFinishedViewVISIBLEViewINVISIBLE = 0;

        // 0x3f is the union of the six input bits; an empty mask skips every read.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // Example: finished turns false and sets 0x2, and 0x2 & 0x32 is nonzero, so finished
            // is re-read and mboundView0 becomes INVISIBLE, while title, time, partner and the
            // adapter are left alone.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.finished
                        viewModelFinished = viewModel.finished;
                    }
                    updateRegistration(1, viewModelFinished);


                    if (viewModelFinished != null) {
                        // read viewModel.finished.get()
                        viewModelFinishedGet = viewModelFinished.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelFinishedGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.finished ? View.VISIBLE : View.INVISIBLE
                    viewModelFinishedViewVISIBLEViewINVISIBLE = ((viewModelFinishedGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    updateRegistration(2, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
            // Example: with no view model, partner reads false and buttonLayout gets
            // hm_vip_buy_sucess_bg2, while true selects hm_vip_buy_sucess_bg; each pass through
            // here resolves the drawable again through buttonLayout.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.partner
                        viewModelPartner = viewModel.partner;
                    }
                    updateRegistration(3, viewModelPartner);


                    if (viewModelPartner != null) {
                        // read viewModel.partner.get()
                        viewModelPartnerGet = viewModelPartner.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelPartnerGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.partner ? @drawable/hm_vip_buy_sucess_bg : @drawable/hm_vip_buy_sucess_bg2
                    viewModelPartnerMboundView1AndroidBackgroundDrawableHmVipBuySucessBgMboundView1AndroidBackgroundDrawableHmVipBuySucessBg2 = ((viewModelPartnerGet) ? (getDrawableFromResource(buttonLayout, R.drawable.hm_vip_buy_sucess_bg)) : (getDrawableFromResource(buttonLayout, R.drawable.hm_vip_buy_sucess_bg2)));
            }
            // adapter is a plain field, so it is re-read only when the view model is set or
            // everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // INVISIBLE keeps the layout space; with no view model, finished reads false, so this
            // view is hidden.
            this.mboundView0.setVisibility(viewModelFinishedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener holds this binding rather than the view model, so it survives view
            // model swaps and is attached only on a full invalidation.
            this.mboundView5.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Hands the list and adapter to the project's binding adapter; with no view model the
            // adapter passed is null.
            com.garledex.huamao.base.binding.SimpleActionBindingAdapters.bindSimpleActionAdapter(this.vipList, viewModelAdapter);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // nameText receives title, so a missing view model or field shows empty text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonLayout, viewModelPartnerMboundView1AndroidBackgroundDrawableHmVipBuySucessBgMboundView1AndroidBackgroundDrawableHmVipBuySucessBg2);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.garledex.huamao.module.vipinfo.ChargeResultViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openVipTab();
        }
    }
    /**
     * Accepts only a view tagged with the vip buy layout's tag; any other view, untagged included,
     * makes it throw with the actual tag in the message.
     */
    public static VipBuyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // view tag isn't null
        if ("layout/hm_activity_vip_buy_0".equals(view.getTag())) {
            return new VipBuyBinding(bindingComponent, view);
        }
        throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
