/*
 * Connects a share-screen layout to a KdfShareViewModel. The constructor maps the layout's views
 * into fields and creates four click callbacks. The view model's selectedCountText drives the text
 * of tvShareLabel, and its loaded flag drives the visibility of llShareTip. Setting the view
 * model, or a change in either observable, ORs a bit into dirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose inputs
 * changed. Clicks go through _internalCallbackOnClick to view-model methods and are dropped while
 * no view model is set.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.module.share.kdf.KdfShareViewModel;
import com.garledex.huamao.widget.HmSwitchView;

public class HmActivityCommonShareItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the views found by id at slots 7 to 22 of the array mapBindings returns. Slots 0 to 6
     * get no id entry here, and the constructor clears the tag on each of them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ariv_top_detail, 7);
        sViewsWithIds.put(R.id.ariv_top, 8);
        sViewsWithIds.put(R.id.tv_shareContent, 9);
        sViewsWithIds.put(R.id.tvqr, 10);
        sViewsWithIds.put(R.id.hmSwitchView, 11);
        sViewsWithIds.put(R.id.rv_img_list, 12);
        sViewsWithIds.put(R.id.ll_comment, 13);
        sViewsWithIds.put(R.id.tv_comment, 14);
        sViewsWithIds.put(R.id.tv_share_tip, 15);
        sViewsWithIds.put(R.id.rl_item_container, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.tv_hand_price, 18);
        sViewsWithIds.put(R.id.tv_price, 19);
        sViewsWithIds.put(R.id.tv_coupon, 20);
        sViewsWithIds.put(R.id.rariv_img, 21);
        sViewsWithIds.put(R.id.tv_coupon_price, 22);
    }
    public final HmSwitchView hmSwitchView;
    private final LinearLayout llShareTip;
    private KdfShareViewModel viewModel;
    public final TextView tvComment;
    public final com.garledex.huamao.widget.RoundAspectRateImageView rarivImg;
    public final ImageView ivShare;
    private final android.widget.FrameLayout flShareOne;
    public final com.garledex.huamao.widget.AspectRateImageView arivTopDetail;
    public final LinearLayout llComment;
    private final android.widget.FrameLayout flShareTwo;
    private final TextView tvShareLabel;
    private final com.garledex.huamao.widget.RoundedTextView tvQrLabel;

    public final com.garledex.huamao.widget.AspectRateImageView arivTop;

    public final TextView tvShareTip;
    public final TextView tvShareContent;
    public final TextView tvQr;

    public final TextView tvHandPrice;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public final TextView tvPrice;
    private final android.view.View.OnClickListener mCallback1;

    public final com.garledex.huamao.widget.RoundedTextView tvCancel;
    private final android.view.View.OnClickListener mCallback2;

    public final TextView tvCoupon;
    public final com.garledex.huamao.widget.TfRecyclerView rvImgList;
    public final TextView tvCouponPrice;
    public final RelativeLayout rlItemContainer;
    /**
     * Pending-update bits: 0x1 selectedCountText changed, 0x2 loaded changed, 0x4 a view model was
     * set, 0x8 full rebind. Every method after construction reads or writes it under the lock on
     * this.
     */
    private long dirtyFlags = -1;
    public final TextView tvTitle;

    public HmActivityCommonShareItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 for selectedCountText and slot 1 for
        // loaded.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.arivTop = (com.garledex.huamao.widget.AspectRateImageView) bindings[8];
        this.arivTopDetail = (com.garledex.huamao.widget.AspectRateImageView) bindings[7];
        this.hmSwitchView = (com.garledex.huamao.widget.HmSwitchView) bindings[11];
        this.ivShare = (ImageView) bindings[3];
        this.ivShare.setTag(null);
        this.llComment = (LinearLayout) bindings[13];
        this.flShareOne = (android.widget.FrameLayout) bindings[0];
        this.flShareOne.setTag(null);
        this.llShareTip = (LinearLayout) bindings[1];
        this.llShareTip.setTag(null);
        this.flShareTwo = (android.widget.FrameLayout) bindings[2];
        this.flShareTwo.setTag(null);
        this.tvShareLabel = (TextView) bindings[4];
        this.tvShareLabel.setTag(null);
        this.tvQrLabel = (com.garledex.huamao.widget.RoundedTextView) bindings[6];
        this.tvQrLabel.setTag(null);
        this.rarivImg = (com.garledex.huamao.widget.RoundAspectRateImageView) bindings[21];
        this.rlItemContainer = (RelativeLayout) bindings[16];
        this.rvImgList = (com.garledex.huamao.widget.TfRecyclerView) bindings[12];
        this.tvComment = (TextView) bindings[14];
        this.tvCancel = (com.garledex.huamao.widget.RoundedTextView) bindings[5];
        this.tvCancel.setTag(null);
        this.tvCoupon = (TextView) bindings[20];
        this.tvCouponPrice = (TextView) bindings[22];
        this.tvHandPrice = (TextView) bindings[18];
        this.tvPrice = (TextView) bindings[19];
        this.tvShareContent = (TextView) bindings[9];
        this.tvShareTip = (TextView) bindings[15];
        this.tvTitle = (TextView) bindings[17];
        this.tvQr = (TextView) bindings[10];
        setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on. The
        // listeners reach their views only in executeBindings, on a full rebind.
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings attaches the listeners and reads
        // both observables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 lies inside every mask executeBindings tests,
            // so this one bit makes it redo all the work any other pending bit would ask for.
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
            // 14 is the view model's variable id. Any other id leaves the binding unchanged and
            // returns false, so the caller knows it was not accepted.
            case 14:
                setViewModel((com.garledex.huamao.module.share.kdf.KdfShareViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * No observable is registered here; executeBindings registers both of the view model's
     * observables when it runs with 0x4 set. Passing null is allowed: the label then gets null
     * text and the tip is hidden.
     */
    public void setViewModel(com.garledex.huamao.module.share.kdf.KdfShareViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for
        // selectedCountText, 1 for loaded.
        switch (localFieldId) {
            case 0:
                return onChangeField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeField(ObservableField<String> Field, int fieldId) {
        // Only property id 0 marks the text dirty. Returning true asks for a rebind; false means
        // the change is ignored.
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

    private boolean onChangeFlag(ObservableBoolean Flag, int fieldId) {
        // Same rule as onChangeField, but it sets 0x2 so that only the loaded branch is redone.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in one locked step means a change that arrives while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int flagVisibilityViewGoneViewVisible = 0;
        com.garledex.huamao.module.share.kdf.KdfShareViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelSelectedCountText = null;
        java.lang.String viewModelSelectedCountTe = null;
        boolean flagBoolean0 = false;

        // 0xd is 0x1|0x4|0x8 (inputs of the text) and 0xe is 0x2|0x4|0x8 (inputs of loaded). A new
        // view model or a full rebind re-reads both values, while a change in one observable
        // re-reads only that one.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelSelectedCountText = viewModel.selectedCountText;
                }
                // Re-points slot 0 at the current view model's field, so a replaced view model's
                // old field stops reaching onFieldChange. With null, the registration is just
                // dropped.
                updateRegistration(0, viewModelSelectedCountText);
                if (viewModelSelectedCountText != null) {
                    viewModelSelectedCountTe = viewModelSelectedCountText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean viewModelLoaded = null;
                if (viewModel != null) {
                    viewModelLoaded = viewModel.loaded;
                }
                updateRegistration(1, viewModelLoaded);
                if (viewModelLoaded != null) {
                    flagBoolean0 = viewModelLoaded.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= ((flagBoolean0) ? 0x20L : 0x10L);
                }

                // Example: loaded true gives View.VISIBLE. Loaded false, a null field or a null
                // view model gives View.GONE, since flagBoolean0 starts false.
                flagVisibilityViewGoneViewVisible = ((flagBoolean0) ? View.VISIBLE : View.GONE);
            }
        }
        // Runs only on a full rebind, which the constructor guarantees once. flShareTwo sends id
        // 1, ivShare id 2, tvCancel id 3 and tvQrLabel id 4.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivShare.setOnClickListener(mCallback2);
            this.flShareTwo.setOnClickListener(mCallback1);
            this.tvQrLabel.setOnClickListener(mCallback4);
            this.tvCancel.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.llShareTip.setVisibility(flagVisibilityViewGoneViewVisible);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The text is null when the view model or its field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShareLabel, viewModelSelectedCountTe);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.garledex.huamao.module.share.kdf.KdfShareViewModel viewModel = this.viewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTopImageClick();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.showTopImage();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCopyComment();
                }
                break;
            }
            case 4: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShareClick();
                }
                break;
            }
        }
    }

    public static HmActivityCommonShareItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag. Any other view, including one with no tag, throws
        // before anything is built.
        if (!"layout/hm_activity_common_share_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HmActivityCommonShareItemBinding(bindingComponent, view);
    }
}
