/*
 * Binds the order-confirmation layout to a ConfirmOrderViewModel. Seven observable model fields
 * each own a slot and a dirty bit, and executeBindings re-reads only the fields whose own bit, or
 * a whole-model bit (0x80 or 0x100), is set. It then writes them to text views, an image, a
 * RecyclerView and two visibilities. setViewModel and invalidateAll set the whole-model bits and
 * queue a rebind; observable changes enter through onFieldChange, set one bit, and the base class
 * queues the rebind. Three click listeners, attached on the first full pass, forward through
 * _internalCallbackOnClick to the model. Every method here that reads or changes the mask in
 * mDirtyFlags locks on this.
 */
package com.garledex.huamao.databinding;

import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.module.vipinfo.ConfirmOrderViewModel;

/**
 * Implementing the generated Listener lets each OnClickListener built in the constructor hand its
 * source id back to _internalCallbackOnClick.
 */
public class VipConfirmOrderBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 12 to 16 are found by resource id and take no part in binding; they are only
        // kept as fields.
        sViewsWithIds.put(R.id.rl_title, 12);
        sViewsWithIds.put(R.id.back, 13);
        sViewsWithIds.put(R.id.rl_item_goods_info, 14);
        sViewsWithIds.put(R.id.tv_num, 15);
        sViewsWithIds.put(R.id.view_line, 16);
    }
    // views
    public final android.widget.RelativeLayout backLayout;
    public final com.garledex.huamao.widget.RoundAspectRateImageView avatarImage;
    private final android.widget.LinearLayout bottomLayout;
    private final android.support.v7.widget.RecyclerView goodsRecycler;
    private final com.garledex.huamao.widget.RoundedTextView confirmButton;
    private final android.widget.RelativeLayout addressLayout;
    private final android.widget.TextView nameText;
    private final android.widget.TextView phoneText;
    public final android.widget.RelativeLayout couponLayout;
    public final android.widget.RelativeLayout goodsInfoLayout;
    public final android.widget.RelativeLayout titleLayout;
    public final android.widget.TextView priceText;
    public final android.widget.TextView numText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView countText;
    public final android.view.View lineView;
    // variables
    private ConfirmOrderViewModel mViewModel;
    /**
     * One bit per source, as listed in the flag mapping at the end of the class. All ones at
     * first, until invalidateAll narrows it to 0x100.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public VipConfirmOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven observable slots, ids 0 to 6, matching the seven updateRegistration calls in
        // executeBindings and the seven cases in onFieldChange.
        super(bindingComponent, root, 7);
        // 17 binding slots: indices 0 to 11 come from binding tags in the layout, and 12 to 16
        // come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.backLayout = (android.widget.RelativeLayout) bindings[13];
        this.avatarImage = (com.garledex.huamao.widget.RoundAspectRateImageView) bindings[6];
        // Tag-found views have their binding tag cleared after mapping; the id-found views at 12
        // to 16 are left as they are.
        this.avatarImage.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[0];
        this.bottomLayout.setTag(null);
        this.goodsRecycler = (android.support.v7.widget.RecyclerView) bindings[10];
        this.goodsRecycler.setTag(null);
        this.confirmButton = (com.garledex.huamao.widget.RoundedTextView) bindings[11];
        this.confirmButton.setTag(null);
        this.addressLayout = (android.widget.RelativeLayout) bindings[2];
        this.addressLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[9];
        this.phoneText.setTag(null);
        this.couponLayout = (android.widget.RelativeLayout) bindings[1];
        this.couponLayout.setTag(null);
        this.goodsInfoLayout = (android.widget.RelativeLayout) bindings[14];
        this.titleLayout = (android.widget.RelativeLayout) bindings[12];
        this.priceText = (android.widget.TextView) bindings[5];
        this.priceText.setTag(null);
        this.numText = (android.widget.TextView) bindings[15];
        this.titleText = (android.widget.TextView) bindings[8];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.countText = (android.widget.TextView) bindings[7];
        this.countText.setTag(null);
        this.lineView = (android.view.View) bindings[16];
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The first pass, flagged 0x100, attaches the three listeners, so they are created before
        // this queues it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every block in executeBindings includes 0x100 in its mask, so this runs them
                // all. It is also the only bit that attaches the click listeners.
                mDirtyFlags = 0x100L;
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
            case 9 :
                setViewModel((ConfirmOrderViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ConfirmOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 reruns every block except listener attachment: each observable is re-read and
            // re-registered on the new model, and the adapter is rebound. notifyPropertyChanged(9)
            // then tells observers of this binding that variable 9 changed.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, not the handler's name.
        // Slot 0 holds userMobile, 1 itemPrice, 2 userName, 3 picUrl, 4 hasAddress, 5 itemTitle
        // and 6 userAddress.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onNameChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onPhoneChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onVisibleChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onCountChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onPriceChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, viewModel.userMobile; bit 0x1 makes the next pass rewrite nameText.
     */
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change sent by set(). Returning true makes the base
            // class queue a rebind, while any other id is ignored.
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
     * Handles slot 1, viewModel.itemPrice; bit 0x2 reruns the block that writes phoneText and
     * titleText.
     */
    private boolean onSubtitleChanged(android.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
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
     * Handles slot 2, viewModel.userName; bit 0x4 leads to subtitleText being rewritten.
     */
    private boolean onNameChanged(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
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
     * Handles slot 3, viewModel.picUrl; bit 0x8 rebinds avatarImage.
     */
    private boolean onPhoneChanged(android.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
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
    /**
     * Handles slot 4, viewModel.hasAddress; bit 0x10 recomputes both layout visibilities.
     */
    private boolean onVisibleChanged(android.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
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
    /**
     * Handles slot 5, viewModel.itemTitle; bit 0x20 rewrites countText.
     */
    private boolean onCountChanged(android.databinding.ObservableField<java.lang.String> ViewModelCount, int fieldId) {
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
    /**
     * Handles slot 6, viewModel.userAddress; bit 0x40 rewrites priceText.
     */
    private boolean onPriceChanged(android.databinding.ObservableField<java.lang.String> ViewModelPrice, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one lock, so a change that lands mid-pass sets new bits
            // and leads to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null, false or 0. With a null viewModel, the blocks therefore pass
        // null texts, a null adapter and hasAddress as false.
        java.lang.String viewModelPhoneGet = null;
        com.garledex.huamao.base.adapter.ModelAdapter<com.garledex.huamao.databinding.PayTypeItemBinding, com.garledex.huamao.module.vipinfo.PayTypeItemViewModel.PayTypeListener, com.garledex.huamao.module.vipinfo.PayTypeItemViewModel> viewModelPayTypeAdapter = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        boolean viewModelVisibleGetBoolean = false;
        android.databinding.ObservableField<java.lang.String> viewModelPrice = null;
        java.lang.String viewModelCountGet = null;
        java.lang.String viewModelSubtitleGet = null;
        int viewModelVisibleViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelImg = null;
        java.lang.String viewModelImgGet = null;
        java.lang.String viewModelNameGet = null;
        android.databinding.ObservableBoolean viewModelVisible = null;
        android.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        android.databinding.ObservableField<java.lang.String> viewModelCount = null;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelPriceGet = null;
        // Reads mViewModel once so the whole pass works from one model, even if setViewModel runs
        // meanwhile.
        com.garledex.huamao.module.vipinfo.ConfirmOrderViewModel viewModel = mViewModel;

        // Example: a set() on userMobile fires slot 0 and sets 0x1. Since 0x1 & 0x181 is nonzero,
        // this block re-reads the field; since 0x1 & 0x182 is zero, the itemPrice block is
        // skipped.
        if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userMobile
                    viewModelPhone = viewModel.userMobile;
                }
                // Moves slot 0's listener onto the current userMobile field and drops it from any
                // earlier one; with a null model the slot is just unregistered.
                updateRegistration(0, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.userMobile.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemPrice
                    viewModelPrice = viewModel.itemPrice;
                }
                updateRegistration(1, viewModelPrice);


                if (viewModelPrice != null) {
                    // read viewModel.itemPrice.get()
                    viewModelPriceGet = viewModelPrice.get();
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelName = viewModel.userName;
                }
                updateRegistration(2, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.userName.get()
                    viewModelNameGet = viewModelName.get();
                }
        }
        // adapter is a plain field with no slot, so it is re-read only on a full pass (0x100) or a
        // new model (0x80), never on an observable change.
        if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelPayTypeAdapter = viewModel.adapter;
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.picUrl
                    viewModelImg = viewModel.picUrl;
                }
                updateRegistration(3, viewModelImg);


                if (viewModelImg != null) {
                    // read viewModel.picUrl.get()
                    viewModelImgGet = viewModelImg.get();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasAddress
                    viewModelVisible = viewModel.hasAddress;
                }
                updateRegistration(4, viewModelVisible);


                if (viewModelVisible != null) {
                    // read viewModel.hasAddress.get()
                    viewModelVisibleGetBoolean = viewModelVisible.get();
                }
            if((dirtyFlags & 0x190L) != 0) {
                if(viewModelVisibleGetBoolean) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.hasAddress.get() ? View.VISIBLE : View.GONE
                viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.hasAddress.get() ? View.GONE : View.VISIBLE
                viewModelVisibleViewGONEViewVISIBLE = ((viewModelVisibleGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x1c0 is 0x100 | 0x80 | 0x40, where 0x40 is set by slot 6, userAddress.
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userAddress
                    viewModelSubtitle = viewModel.userAddress;
                }
                updateRegistration(6, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.userAddress.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
        }
        // 0x1a0 is itemTitle's bit 0x20 plus the two whole-model bits. The locals named
        // viewModelCount hold itemTitle.
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemTitle
                    viewModelCount = viewModel.itemTitle;
                }
                updateRegistration(5, viewModelCount);


                if (viewModelCount != null) {
                    // read viewModel.itemTitle.get()
                    viewModelCountGet = viewModelCount.get();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.addressLayout.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
            this.couponLayout.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
        }
        // The listeners depend on no model field, so only a full pass attaches them. Clicks read
        // mViewModel when they happen, so a later setViewModel needs no reattaching.
        if ((dirtyFlags & 0x100L) != 0) {

            this.addressLayout.setOnClickListener(mCallback2);
            this.confirmButton.setOnClickListener(mCallback3);
            this.couponLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Reached only on a full pass, a new model, or picUrl (slot 3, bit 0x8) changing.
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.avatarImage, viewModelImgGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindAdapter(this.goodsRecycler, viewModelPayTypeAdapter);
        }
        // Each write block reuses the mask of the block that read its value, so a view is written
        // only when its value was read in this pass; here nameText gets userMobile.
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // phoneText and titleText both receive the itemPrice value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelPriceGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelPriceGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // priceText shows userAddress, read under the same 0x1c0 mask.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // subtitleText shows userName.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // countText shows itemTitle.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelCountGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.garledex.huamao.module.vipinfo.ConfirmOrderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Source 2 is mCallback2, attached to addressLayout.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.editAddress();
                }
                break;
            }
            // Source 3 is mCallback3, attached to confirmButton.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.submitOrder();
                }
                break;
            }
            // Source 1 is mCallback1 on couponLayout, which is shown only while hasAddress is
            // false.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.addAddress();
                }
                break;
            }
        }
    }
    public static VipConfirmOrderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; any other tag throws, with that
        // tag in the message.
        if (!"layout/hm_activity_vip_confirm_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VipConfirmOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.userMobile
        flag 1 (0x2L): viewModel.itemPrice
        flag 2 (0x4L): viewModel.userName
        flag 3 (0x8L): viewModel.picUrl
        flag 4 (0x10L): viewModel.hasAddress
        flag 5 (0x20L): viewModel.itemTitle
        flag 6 (0x40L): viewModel.userAddress
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.hasAddress.get() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.hasAddress.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.hasAddress.get() ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.hasAddress.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
