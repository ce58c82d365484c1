/*
 * Binds an item-detail screen's views to an ItemDetailViewModel and sends their clicks back to it.
 * The constructor pulls the views out of the inflated tree, builds nine click listeners and marks
 * everything dirty. setViewModel and the six observable change handlers each set one bit in
 * mDirtyFlags and ask for a rebind. executeBindings takes and clears those bits under the lock,
 * re-reads just the view-model fields whose bit (or the view-model or invalidate bit) is set,
 * re-registers the observables it read, then pushes text, visibility, selection, images, adapter
 * and listeners onto the views. Clicks arrive in _internalCallbackOnClick by numeric source id and
 * are dropped while no view model is set.
 */
package com.garledex.huamao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.databinding.ViewDataBinding;

import com.garledex.huamao.R;

public class ItemDetailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views found by resource id to slots 16 and 17 of the array mapBindings returns,
     * after the tagged views in slots 0..15.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hm_item_detail_linear, 16);
        sViewsWithIds.put(R.id.hm_item_detail_title_linear, 17);
    }
    // views
    public final android.widget.FrameLayout container;
    public final android.widget.RelativeLayout actionLayout;
    public final com.garledex.huamao.widget.RoundImageView avatarImage;
    private final android.widget.FrameLayout badgeLayout;
    private final android.widget.TextView commentText;
    public final com.garledex.huamao.widget.TfRecyclerView recyclerView;
    private final android.widget.TextView couponText;
    public final android.widget.ImageView shareButton;
    private final android.widget.TextView nameText;
    public final android.widget.ImageView backButton;
    public final android.widget.LinearLayout titleLinear;
    private final com.garledex.huamao.widget.RoundedTextView tagText;
    private final android.widget.LinearLayout statusLayout;
    private final android.widget.TextView sellerText;
    public final android.widget.LinearLayout detailLinear;
    private final android.widget.TextView priceText;
    private final android.widget.TextView salesText;
    private final android.widget.TextView shippingText;
    // variables
    private com.garledex.huamao.module.pdd.itemdetail.ItemDetailViewModel viewModel;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback2;

    /**
     * root must be the inflated detail layout; mapBindings walks it once and returns 18 slots,
     * indexed by view tag plus the two id entries above.
     */
    public ItemDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six observable slots, matching localFieldId 0..5 in onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[0];
        // Tagged views get their tag reset to null once captured; detailLinear and titleLinear
        // come from sViewsWithIds and are left as they are.
        this.container.setTag(null);
        this.detailLinear = (android.widget.LinearLayout) bindings[16];
        this.actionLayout = (android.widget.RelativeLayout) bindings[11];
        this.actionLayout.setTag(null);
        this.recyclerView = (com.garledex.huamao.widget.TfRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.shareButton = (android.widget.ImageView) bindings[10];
        this.shareButton.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[6];
        this.backButton.setTag(null);
        this.titleLinear = (android.widget.LinearLayout) bindings[17];
        this.avatarImage = (com.garledex.huamao.widget.RoundImageView) bindings[12];
        this.avatarImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[13];
        this.nameText.setTag(null);
        this.badgeLayout = (android.widget.FrameLayout) bindings[14];
        this.badgeLayout.setTag(null);
        this.tagText = (com.garledex.huamao.widget.RoundedTextView) bindings[15];
        this.tagText.setTag(null);
        this.statusLayout = (android.widget.LinearLayout) bindings[2];
        this.statusLayout.setTag(null);
        this.sellerText = (android.widget.TextView) bindings[3];
        this.sellerText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.salesText = (android.widget.TextView) bindings[5];
        this.salesText.setTag(null);
        this.shippingText = (android.widget.TextView) bindings[7];
        this.shippingText.setTag(null);
        this.couponText = (android.widget.TextView) bindings[8];
        this.couponText.setTag(null);
        this.commentText = (android.widget.TextView) bindings[9];
        this.commentText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Each listener carries a source id 1..9 that _internalCallbackOnClick switches on; the
        // field names do not carry that id, e.g. mCallback17 is id 5 and mCallback2 is id 9.
        mCallback23 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback25 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback20 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 9);
        // Schedules the first pass so the views reflect the still-null view model and receive
        // their click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is part of every mask in executeBindings, so this
                // one bit makes every view refresh.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added after a pass started, means another pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 9 is accepted; any other id returns false so the caller can see it
            // was not applied.
            case 9 :
                setViewModel((com.garledex.huamao.module.pdd.itemdetail.ItemDetailViewModel) variable);
            break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.garledex.huamao.module.pdd.itemdetail.ItemDetailViewModel viewModel) {
        // Written outside the lock; executeBindings copies the field into a local once, so one
        // pass works against a single view model.
        this.viewModel = viewModel;
        synchronized(this) {
            // Every mask except the click-listener one contains 0x40, so a new model makes all
            // fields be re-read from it and its observables re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 currentPage, 1 loaded, 2
        // messageSubText, 3 hasMessages, 4 showError, 5 messageText; an unknown slot returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeExpanded((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeFlagged((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(android.databinding.ObservableInt Status, int fieldId) {
        // Only fieldId 0, a change of the whole observable, sets a bit and returns true; other ids
        // are ignored. The other handlers below follow the same pattern with their own bit.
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
     * Bit 0x2 drives statusLayout visibility.
     */
    private boolean onChangeExpanded(android.databinding.ObservableBoolean Expanded, int fieldId) {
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
     * Bit 0x4 drives the text of nameText.
     */
    private boolean onChangeName(android.databinding.ObservableField<java.lang.String> Name, int fieldId) {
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
     * Bit 0x8 drives actionLayout visibility.
     */
    private boolean onChangeVisible(android.databinding.ObservableBoolean Visible, int fieldId) {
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
     * Bit 0x10 drives badgeLayout visibility.
     */
    private boolean onChangeFlagged(android.databinding.ObservableBoolean Flagged, int fieldId) {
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
    private boolean onChangePrice(android.databinding.ObservableField<java.lang.String> Price, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that lands during this pass sets a fresh
            // bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are placeholders; each value reaches a view only under the same mask that
        // computes it.
        android.databinding.ObservableInt statusCurrentPage = null;
        com.garledex.huamao.module.pdd.itemdetail.ItemDetailViewModel viewModel = this.viewModel;
        boolean couponTextSelected = false;
        java.lang.String nameText = null;
        boolean commentTextSelected = false;
        int statusLayoutVisibility = 0;
        boolean shippingTextSelected = false;
        com.garledex.huamao.base.adapter.MultiTypeAdapter recyclerViewAdapter = null;
        java.lang.String avatarImageUrl = null;
        int badgeLayoutVisibility = 0;
        int actionLayoutVisibility = 0;
        android.support.v7.widget.LinearLayoutManager recyclerViewLayoutManager = null;

        // 0xff covers every bit a change handler, setViewModel or invalidateAll can set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: currentPage changes to 2, onChangeStatus sets 0x1, 0x1 & 0xc1 is nonzero,
            // so the page is re-read and couponText becomes selected while shippingText and
            // commentText are deselected.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentPage
                        statusCurrentPage = viewModel.currentPage;
                    }
                // Registers the slot 0 change listener on this observable, replacing any earlier
                // one; with no view model it passes null and so stops listening.
                updateRegistration(0, statusCurrentPage);

                    // A missing observable reads as page 0, which selects none of the three tabs.
                    int currentPage = statusCurrentPage != null ? statusCurrentPage.get() : 0;
                    // the tab matching the current page (1..3) is shown as selected
                    couponTextSelected = currentPage == 2;
                    commentTextSelected = currentPage == 3;
                    shippingTextSelected = currentPage == 1;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                android.databinding.ObservableBoolean expanded = null;

                    if (viewModel != null) {
                        // read viewModel.loaded
                        expanded = viewModel.loaded;
                    }
                updateRegistration(1, expanded);


                    // A missing observable counts as false, which hides statusLayout.
                    boolean expandedVisible = expanded != null ? expanded.get() : false;
                if((dirtyFlags & 0xc2L) != 0) {
                    if(expandedVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.loaded.get() ? View.VISIBLE : View.GONE
                    statusLayoutVisibility = expandedVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                android.databinding.ObservableField<java.lang.String> name = null;

                    if (viewModel != null) {
                        // read viewModel.messageSubText
                        name = viewModel.messageSubText;
                    }
                updateRegistration(2, name);


                    // With no observable nameText stays null and is passed as-is to setText.
                    if (name != null) {
                        nameText = name.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                android.databinding.ObservableBoolean visible = null;

                    if (viewModel != null) {
                        // read viewModel.hasMessages
                        visible = viewModel.hasMessages;
                    }
                updateRegistration(3, visible);


                    // actionLayout is VISIBLE when hasMessages is true and GONE when it is false
                    // or absent.
                    boolean visibleValue = visible != null ? visible.get() : false;
                if((dirtyFlags & 0xc8L) != 0) {
                    if(visibleValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.hasMessages.get() ? View.VISIBLE : View.GONE
                    actionLayoutVisibility = visibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                android.databinding.ObservableBoolean flagged = null;

                    if (viewModel != null) {
                        // read viewModel.showError
                        flagged = viewModel.showError;
                    }
                updateRegistration(4, flagged);


                    // Same rule for badgeLayout, taken from showError.
                    boolean flaggedVisible = flagged != null ? flagged.get() : false;
                if((dirtyFlags & 0xd0L) != 0) {
                    if(flaggedVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.showError.get() ? View.VISIBLE : View.GONE
                    badgeLayoutVisibility = flaggedVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The avatar URL is read from viewModel.messageText in slot 5, so a change there (bit
            // 0x20) reloads the image.
            if ((dirtyFlags & 0xe0L) != 0) {
                android.databinding.ObservableField<java.lang.String> flaggedMsg = null;

                    if (viewModel != null) {
                        // read viewModel.messageText
                        flaggedMsg = viewModel.messageText;
                    }
                updateRegistration(5, flaggedMsg);

                    // With no observable the URL stays null and is still handed to bindImageUrl.
                    if (flaggedMsg != null) {
                        avatarImageUrl = flaggedMsg.get();
                    }
            }
            // adapter and layoutManager are plain fields, not observables, so they are re-read
            // only when the view model is replaced or everything is invalidated (0xc0), never on
            // an observable change.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        recyclerViewAdapter = viewModel.adapter;
                    }


                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        recyclerViewLayoutManager = viewModel.layoutManager;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {

            this.actionLayout.setVisibility(actionLayoutVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Adapter and layout manager are applied together, both null when no view model is
            // set.
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindAdapter(this.recyclerView, recyclerViewAdapter);
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindLayoutManager(this.recyclerView, recyclerViewLayoutManager);
        }
        // Listeners are attached only on a full invalidate: they look up this.viewModel at click
        // time, so a new view model needs no re-wiring.
        if ((dirtyFlags & 0x80L) != 0) {

            // Source ids: shareButton 8, backButton 4, tagText 9, sellerText 1, priceText 2,
            // salesText 3, shippingText 5, couponText 6, commentText 7.
            this.shareButton.setOnClickListener(mCallback11);
            this.backButton.setOnClickListener(mCallback20);
            this.tagText.setOnClickListener(mCallback2);
            this.sellerText.setOnClickListener(mCallback5);
            this.priceText.setOnClickListener(mCallback8);
            this.salesText.setOnClickListener(mCallback14);
            this.shippingText.setOnClickListener(mCallback17);
            this.couponText.setOnClickListener(mCallback23);
            this.commentText.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.avatarImage, avatarImageUrl);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.badgeLayout.setVisibility(badgeLayoutVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.statusLayout.setVisibility(statusLayoutVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The three tests are mutually exclusive, so exactly one tab is selected for pages
            // 1..3 and none for any other page.
            com.garledex.huamao.base.binding.SelectedBindingAdapters.bindSelected(this.shippingText, shippingTextSelected);
            com.garledex.huamao.base.binding.SelectedBindingAdapters.bindSelected(this.couponText, couponTextSelected);
            com.garledex.huamao.base.binding.SelectedBindingAdapters.bindSelected(this.commentText, commentTextSelected);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.garledex.huamao.module.pdd.itemdetail.ItemDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Reads the view model as it is at click time; with none set, every click falls through
        // without effect.
        switch(sourceId) {
            // Ids 5, 6 and 7 (shippingText, couponText, commentText) pass pages 1, 2 and 3, the
            // same values executeBindings compares to mark each tab selected.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setCurrentPage(1);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setCurrentPage(2);
                }
                break;
            }
            // Id 3 is wired to salesText.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onShareClick();
                }
                break;
            }
            // Id 1 is wired to sellerText.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openMainActivity();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setCurrentPage(3);
                }
                break;
            }
            // Id 4 is wired to backButton.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRefreshClick();
                }
                break;
            }
            // Id 2 is wired to priceText.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBuyClick();
                }
                break;
            }
            // Ids 8 (shareButton) and 9 (tagText) both call closeActivity.
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.closeActivity();
                }
                break;
            }
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.closeActivity();
                }
                break;
            }
        }
    }

    /**
     * Checks by tag that view is the root of the expected layout; any other view, or one with a
     * null tag, throws RuntimeException.
     */
    public static ItemDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/hm_activity_pdd_item_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDetailBinding(bindingComponent, view);
    }
}
