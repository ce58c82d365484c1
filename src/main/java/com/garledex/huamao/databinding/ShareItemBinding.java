/*
 * Binds one share item layout to a ShareItemViewModel. Two observables of the item are watched:
 * selectedCountText (slot 0, bit 0x1) fills the content text, and loaded (slot 1, bit 0x2) shows
 * or hides the select layout. A new item sets 0x4, which both value masks include, while 0x8 from
 * invalidateAll also attaches four click listeners. Each click is routed by source id through
 * _internalCallbackOnClick to a method on the item current at that moment. The remaining views are
 * only found by id and exposed as fields with no bound value.
 */
package com.garledex.huamao.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.garledex.huamao.R;

/**
 * Implementing the Listener lets the four click wrappers call back with their source ids.
 */
public class ShareItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views found by id take indices 7 to 22 of the bindings array; 0 to 6 are the root and
        // the bound views.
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

    // views
    public final com.garledex.huamao.widget.AspectRateImageView topImage;
    public final com.garledex.huamao.widget.AspectRateImageView topDetailImage;
    public final com.garledex.huamao.widget.HmSwitchView switchView;
    public final android.widget.ImageView qrImage;
    public final android.widget.LinearLayout commentLayout;
    private final android.widget.FrameLayout shareLayout;
    private final android.widget.LinearLayout selectLayout;
    private final android.widget.FrameLayout detailLayout;
    private final android.widget.TextView contentText;
    private final com.garledex.huamao.widget.RoundedTextView imageButton;
    public final com.garledex.huamao.widget.RoundAspectRateImageView roundImage;
    public final android.widget.RelativeLayout itemContainer;
    public final com.garledex.huamao.widget.TfRecyclerView imageList;
    public final android.widget.TextView commentText;
    public final com.garledex.huamao.widget.RoundedTextView actionButton;
    public final android.widget.TextView couponText;
    public final android.widget.TextView couponPriceText;
    public final android.widget.TextView handPriceText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView shareContentText;
    public final android.widget.TextView shareTipText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView qrText;
    // variables
    private com.garledex.huamao.module.share.item.ShareItemViewModel mItem;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;

    // dirty bits: 0x1 content, 0x2 loaded, 0x4 item, 0x8 all
    private long mDirtyFlags = -1;

    public ShareItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for selectedCountText and 1 for loaded.
        super(bindingComponent, root, 2);
        // 23 slots: 0 is the root share layout, 1 to 6 are the bound views, and 7 to 22 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.topImage = (com.garledex.huamao.widget.AspectRateImageView) bindings[8];
        this.topDetailImage = (com.garledex.huamao.widget.AspectRateImageView) bindings[7];
        this.switchView = (com.garledex.huamao.widget.HmSwitchView) bindings[11];
        this.qrImage = (android.widget.ImageView) bindings[3];
        this.qrImage.setTag(null);
        this.commentLayout = (android.widget.LinearLayout) bindings[13];
        this.shareLayout = (android.widget.FrameLayout) bindings[0];
        this.shareLayout.setTag(null);
        this.selectLayout = (android.widget.LinearLayout) bindings[1];
        this.selectLayout.setTag(null);
        this.detailLayout = (android.widget.FrameLayout) bindings[2];
        this.detailLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[4];
        this.contentText.setTag(null);
        this.imageButton = (com.garledex.huamao.widget.RoundedTextView) bindings[6];
        this.imageButton.setTag(null);
        this.roundImage = (com.garledex.huamao.widget.RoundAspectRateImageView) bindings[21];
        this.itemContainer = (android.widget.RelativeLayout) bindings[16];
        this.imageList = (com.garledex.huamao.widget.TfRecyclerView) bindings[12];
        this.commentText = (android.widget.TextView) bindings[14];
        this.actionButton = (com.garledex.huamao.widget.RoundedTextView) bindings[5];
        this.actionButton.setTag(null);
        this.couponText = (android.widget.TextView) bindings[20];
        this.couponPriceText = (android.widget.TextView) bindings[22];
        this.handPriceText = (android.widget.TextView) bindings[18];
        this.priceText = (android.widget.TextView) bindings[19];
        this.shareContentText = (android.widget.TextView) bindings[9];
        this.shareTipText = (android.widget.TextView) bindings[15];
        this.titleText = (android.widget.TextView) bindings[17];
        this.qrText = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // listeners
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // The field suffixes and the source ids differ. The pairs are mCallback6 with id 1 on
        // detailLayout, mCallback5 with id 2 on qrImage, mCallback8 with id 3 on actionButton, and
        // mCallback7 with id 4 on imageButton.
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Forces a full first pass that reads both observables and attaches all four click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside every mask tested (0xd, 0xe and 0x8), so a full pass touches every
            // bound view.
            mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // 14 is the variable id of item, the same id setItem passes to notifyPropertyChanged.
        if (14 == variableId) {
            setItem((com.garledex.huamao.module.share.item.ShareItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(com.garledex.huamao.module.share.item.ShareItemViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // 0x4 is in both 0xd and 0xe, so a new item rereads the count text and the loaded
            // flag. The click listeners are not reattached because they look up mItem on each
            // click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is cast to an ObservableField<String> and slot 1 to an ObservableBoolean. Each
        // handler sets its bit and returns true only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeItemContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemLoaded((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemContent(android.databinding.ObservableField<java.lang.String> ItemContent, int fieldId) {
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
    private boolean onChangeItemLoaded(android.databinding.ObservableBoolean ItemLoaded, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Example: setting loaded to true sets 0x2. On the next pass 0x2 & 0xe is
                    // nonzero, so loaded is reread and the select layout becomes VISIBLE; 0x2 &
                    // 0xd and 0x2 & 0x8 are zero, so the content text and the listeners are left
                    // alone.
                    mDirtyFlags |= 0x2L;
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
            // Snapshot and clear under the lock, so a change during this pass sets bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Whenever 0xe matches, the visibility is recomputed before use. With a null item, loaded
        // reads false, so the select layout is GONE and the content text is set to null.
        int itemLoadedViewVISIBLEViewGONE = 0;
        java.lang.String itemContentGet = null;
        android.databinding.ObservableField<java.lang.String> itemContent = null;
        // mItem is read once so the whole pass sees one item.
        com.garledex.huamao.module.share.item.ShareItemViewModel item = mItem;
        boolean itemLoadedGet = false;
        android.databinding.ObservableBoolean itemLoaded = null;

        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd matches a content change, a new item or a full pass.
            if ((dirtyFlags & 0xdL) != 0) {

                if (item != null) {
                    // read item != null ? item.selectedCountText : null
                    itemContent = item.selectedCountText;
                }
                // Registers slot 0 even when the field is null, so the slot always follows the
                // current item's field.
                updateRegistration(0, itemContent);


                if (itemContent != null) {
                    // read item.selectedCountText.get()
                    itemContentGet = itemContent.get();
                }
            }
            // 0xe matches a loaded change, a new item or a full pass.
            if ((dirtyFlags & 0xeL) != 0) {

                if (item != null) {
                    // read item != null ? item.loaded : null
                    itemLoaded = item.loaded;
                }
                updateRegistration(1, itemLoaded);


                if (itemLoaded != null) {
                    // read item.loaded.get()
                    itemLoadedGet = itemLoaded.get();
                }


                // Records the chosen branch in the local copy only, 0x20 for true and 0x10 for
                // false; that copy is dropped when the method returns.
                if((dirtyFlags & 0xeL) != 0) {
                    if(itemLoadedGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read item.loaded.get() ? View.VISIBLE : View.GONE
                    itemLoadedViewVISIBLEViewGONE = ((itemLoadedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only a full pass attaches the click listeners, since they depend on no item value.
        if ((dirtyFlags & 0x8L) != 0) {

            this.qrImage.setOnClickListener(mCallback5);
            this.detailLayout.setOnClickListener(mCallback6);
            this.imageButton.setOnClickListener(mCallback7);
            this.actionButton.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // GONE removes the select layout from the layout entirely while loaded is false or
            // missing, rather than just hiding it.
            this.selectLayout.setVisibility(itemLoadedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemContentGet);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {


        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.garledex.huamao.module.share.item.ShareItemViewModel item = mItem;



        // Id 4 calls onShareClick, 2 calls showTopImage, 3 calls onCopyComment and 1 calls
        // onTopImageClick, each on the item captured above; a null item ignores the click.
        switch(sourceId) {
            case 4: {

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onShareClick();
                }
                break;
            }
            case 2: {

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.showTopImage();
                }
                break;
            }
            case 3: {

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onCopyComment();
                }
                break;
            }
            case 1: {

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onTopImageClick();
                }
                break;
            }
        }
    }
    public static ShareItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, throws a RuntimeException naming the tag it found.
        if (!"layout/hm_activity_share_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareItemBinding(bindingComponent, view);
    }
}
