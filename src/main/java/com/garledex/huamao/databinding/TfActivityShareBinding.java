/*
 * Binds a 23-view share layout to a SharePopViewModel: seven views send clicks to view-model
 * actions, and one TextView's visibility follows the model's isMultiItem flag. The remaining views
 * are only exposed as fields. setViewModel and a change in isMultiItem each set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock,
 * re-registers isMultiItem in slot 0 and updates the bound views. Click listeners are attached
 * once on a full rebind and look up the current view model at click time.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.module.share.SharePopViewModel;
import com.garledex.huamao.widget.RoundAspectRateImageView;

/**
 * Implements OnClickListener.Listener so the seven listeners built in the constructor route clicks
 * to _internalCallbackOnClick by id.
 */
public class TfActivityShareBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding indexes 8 to 22 for views that have an id but no bound expression,
     * letting mapBindings place them in the array alongside the tagged views 0 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.share_title, 8);
        sViewsWithIds.put(R.id.rl_item_container, 9);
        sViewsWithIds.put(R.id.iv_logo, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.tv_hand_price, 12);
        sViewsWithIds.put(R.id.tv_price, 13);
        sViewsWithIds.put(R.id.tv_coupon, 14);
        sViewsWithIds.put(R.id.rariv_img, 15);
        sViewsWithIds.put(R.id.tv_coupon_price, 16);
        sViewsWithIds.put(R.id.rl_item_container2, 17);
        sViewsWithIds.put(R.id.sub_container, 18);
        sViewsWithIds.put(R.id.rariv_img2, 19);
        sViewsWithIds.put(R.id.sub2_container, 20);
        sViewsWithIds.put(R.id.iv_qr, 21);
        sViewsWithIds.put(R.id.tv_title2, 22);
    }

    // views
    public final FrameLayout flContainer;
    public final FrameLayout flItemContainer2;
    public final FrameLayout flSubContainer;
    public final FrameLayout flSub2Container;
    public final ImageView ivAvatar;
    public final ImageView ivIcon;
    public final ImageView ivQrCode;
    public final RoundAspectRateImageView imgItem;
    public final RoundAspectRateImageView imgItem2;
    public final RelativeLayout rlItemContainer;
    public final TextView tvCancel;
    public final TextView tvCopy;
    public final TextView tvCoupon;
    public final TextView tvCouponPrice;
    /**
     * Its visibility follows isMultiItem: VISIBLE when true, GONE when false or unset.
     */
    private final TextView tvHidden;
    public final TextView tvHandPrice;
    public final TextView tvMore;
    public final TextView tvPrice;
    public final TextView tvSaveButton;
    public final TextView tvShareButton;
    public final TextView tvTitle;
    public final TextView tvTitle2;
    public final TextView tvTitleHint;
    /**
     * Listener ids 1 to 7; which view gets which id is decided in executeBindings, and which
     * action each id runs is decided in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    // variables
    private SharePopViewModel viewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public TfActivityShareBinding(DataBindingComponent bindingComponent, View root) {
        // 1 observed slot, used by isMultiItem.
        super(bindingComponent, root, 1);
        // 23 entries: indexes 0 to 7 are views carrying binding tags, and 8 to 22 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.flContainer = (FrameLayout) bindings[0];
        this.flContainer.setTag(null);
        // Views at indexes 8 and above keep their tags; only the bound views at 0 to 7 have them
        // cleared with setTag(null).
        this.ivAvatar = (ImageView) bindings[10];
        this.ivQrCode = (ImageView) bindings[21];
        this.tvHidden = (TextView) bindings[4];
        this.tvHidden.setTag(null);
        this.imgItem = (RoundAspectRateImageView) bindings[15];
        this.imgItem2 = (RoundAspectRateImageView) bindings[19];
        this.rlItemContainer = (RelativeLayout) bindings[9];
        this.flItemContainer2 = (FrameLayout) bindings[17];
        this.ivIcon = (ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.tvShareButton = (TextView) bindings[7];
        this.tvShareButton.setTag(null);
        this.tvCopy = (TextView) bindings[3];
        this.tvCopy.setTag(null);
        this.tvSaveButton = (TextView) bindings[6];
        this.tvSaveButton.setTag(null);
        this.tvMore = (TextView) bindings[5];
        this.tvMore.setTag(null);
        this.tvTitleHint = (TextView) bindings[8];
        this.tvCancel = (TextView) bindings[2];
        this.tvCancel.setTag(null);
        this.flSub2Container = (FrameLayout) bindings[20];
        this.flSubContainer = (FrameLayout) bindings[18];
        this.tvCoupon = (TextView) bindings[14];
        this.tvCouponPrice = (TextView) bindings[16];
        this.tvHandPrice = (TextView) bindings[12];
        this.tvPrice = (TextView) bindings[13];
        this.tvTitle = (TextView) bindings[11];
        this.tvTitle2 = (TextView) bindings[22];
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 6);
        mCallback3 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 7);
        mCallback1 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 4);
        // Sets the full-rebind bit so the first pass attaches all listeners and reads isMultiItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bits: 0x1 isMultiItem changed, 0x2 view model replaced, 0x4 full rebind.
                // Assigning 0x4 drops the others, which loses nothing because mask 0x7 covers all
                // three.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until a pass clears the flags.
        synchronized (this) {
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
            case 17 :
                setViewModel((com.garledex.huamao.module.share.SharePopViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass reread isMultiItem from the new model and move slot 0's
     * registration to it; the listeners need no update because they read the field at click time.
     */
    public void setViewModel(com.garledex.huamao.module.share.SharePopViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShareVisibleChanged((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change that ObservableBoolean.set reports, marks bit 0x1 and
     * asks for a rebind.
     */
    private boolean onShareVisibleChanged(android.databinding.ObservableBoolean embed, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy keeps the whole pass on one view model.
        com.garledex.huamao.module.share.SharePopViewModel viewModel = this.viewModel;
        boolean shareVisibleGet = false;
        android.databinding.ObservableBoolean shareVisible = null;
        int shareVisibleViewVISIBLEViewGONE = 0;
        // Example: a change in isMultiItem sets 0x1; 0x7 matches, so the flag is reread and
        // tvHidden updated, while the 0x4 test fails and the listeners stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isMultiItem
                            shareVisible = viewModel.isMultiItem;
                        }
                        // Passing null when the model or field is missing removes the earlier
                        // registration in slot 0, and tvHidden becomes GONE.
                        updateRegistration(0, shareVisible);
                        if (shareVisible != null) {
                            // read viewModel.isMultiItem.get()
                            shareVisibleGet = shareVisible.get();
                        }
                        if ((dirtyFlags & 0x7L) != 0) {
                            if (shareVisibleGet) {
                                dirtyFlags |= 0x10L;
                            } else {
                                dirtyFlags |= 0x8L;
                            }
                        }
                        // read shareVisibleGet ? View.VISIBLE : View.GONE
                        shareVisibleViewVISIBLEViewGONE = ((shareVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only bit 0x4 attaches listeners: flContainer gets id 1, ivIcon 2, tvCancel 3, tvCopy 4,
        // tvMore 5, tvSaveButton 6, tvShareButton 7.
        if ((dirtyFlags & 0x4L) != 0) {
            this.flContainer.setOnClickListener(mCallback1);
            this.ivIcon.setOnClickListener(mCallback2);
            this.tvShareButton.setOnClickListener(mCallback7);
            this.tvCopy.setOnClickListener(mCallback4);
            this.tvSaveButton.setOnClickListener(mCallback6);
            this.tvMore.setOnClickListener(mCallback5);
            this.tvCancel.setOnClickListener(mCallback3);
        }
        // The visibility value is only read under the same 0x7 mask that computed it.
        if ((dirtyFlags & 0x7L) != 0) {
            this.tvHidden.setVisibility(shareVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety

        switch(sourceId) {
            // Id 1, from flContainer, calls onDismiss; each case reads viewModel into a local once
            // and does nothing when no view model is set.
            case 1: {
                // viewModelHideVisibleGet
                com.garledex.huamao.module.share.SharePopViewModel viewModelHideVisibleGet1 = viewModel;
                // viewModelHideVisibleGet1 != null

                if ((viewModelHideVisibleGet1 != null ? true : false)) {


                    viewModelHideVisibleGet1.onDismiss();
                }
                break;
            }
            // Id 2 comes from ivIcon.
            case 2: {
                // viewModelHideVisibleGet
                com.garledex.huamao.module.share.SharePopViewModel viewModelHideVisibleGet1 = viewModel;
                // viewModelHideVisibleGet1 != null

                if ((viewModelHideVisibleGet1 != null ? true : false)) {


                    viewModelHideVisibleGet1.shareToWeChat();
                }
                break;
            }
            // Id 3, from tvCancel, calls onCancel.
            case 3: {
                // viewModelHideVisibleGet
                com.garledex.huamao.module.share.SharePopViewModel viewModelHideVisibleGet1 = viewModel;
                // viewModelHideVisibleGet1 != null

                if ((viewModelHideVisibleGet1 != null ? true : false)) {


                    viewModelHideVisibleGet1.onCancel();
                }
                break;
            }
            // Id 4 comes from tvCopy.
            case 4: {
                // viewModelHideVisibleGet
                com.garledex.huamao.module.share.SharePopViewModel viewModelHideVisibleGet1 = viewModel;
                // viewModelHideVisibleGet1 != null

                if ((viewModelHideVisibleGet1 != null ? true : false)) {


                    viewModelHideVisibleGet1.shareToWeChatMoments();
                }
                break;
            }
            // Id 5, from tvMore, calls shareAsLink.
            case 5: {
                // viewModelHideVisibleGet
                com.garledex.huamao.module.share.SharePopViewModel viewModelHideVisibleGet1 = viewModel;
                // viewModelHideVisibleGet1 != null

                if ((viewModelHideVisibleGet1 != null ? true : false)) {


                    viewModelHideVisibleGet1.shareAsLink();
                }
                break;
            }
            // Id 6, from tvSaveButton, calls shareAsImage.
            case 6: {
                // viewModelHideVisibleGet
                com.garledex.huamao.module.share.SharePopViewModel viewModelHideVisibleGet1 = viewModel;
                // viewModelHideVisibleGet1 != null

                if ((viewModelHideVisibleGet1 != null ? true : false)) {


                    viewModelHideVisibleGet1.shareAsImage();
                }
                break;
            }
            // Id 7 comes from tvShareButton.
            case 7: {
                // viewModelHideVisibleGet
                com.garledex.huamao.module.share.SharePopViewModel viewModelHideVisibleGet1 = viewModel;
                // viewModelHideVisibleGet1 != null

                if ((viewModelHideVisibleGet1 != null ? true : false)) {


                    // Only the save action receives the clicked view.
                    viewModelHideVisibleGet1.saveToAlbum(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Throws RuntimeException, naming the tag found, unless the root carries this layout's tag
     * string.
     */
    public static TfActivityShareBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/tf_activity_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TfActivityShareBinding(bindingComponent, view);
    }
}
