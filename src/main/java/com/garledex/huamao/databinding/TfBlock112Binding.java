/*
 * Binds a CountdownViewModel to a block of thirteen mapped views: three frames, four network
 * thumbnails, a ratio image, title, subtitle and description text, and a countdown view. Setters
 * and observable callbacks only OR bits into dirtyFlags and request a rebind. executeBindings
 * later takes those bits and updates just the views whose inputs changed: 0x1 means the item was
 * replaced or notified, 0x2 means its counting flag changed, and 0x4 means a full rebind. Only a
 * full rebind attaches the click listeners. Clicks from five views all arrive in
 * _internalCallbackOnClick, which forwards them to whatever item is current at click time.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.binding.ImageBindingAdapters;
import com.garledex.huamao.module.common.block.CountdownViewModel;
import com.garledex.huamao.widget.AspectRateImageView;
import com.garledex.huamao.widget.CountdownView;
import com.garledex.huamao.widget.NetworkImageView;

public class TfBlock112Binding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final IncludedLayouts includes = null;
    /**
     * Maps view ids to binding slots for views looked up by id rather than by binding tag;
     * tv_block_desc, at slot 12, is the one view found this way.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_block_desc, 12);
    }

    // views
    public final FrameLayout closeFrame;
    public final NetworkImageView thumbnailA;
    public final NetworkImageView thumbnailD;
    public final TextView descText;
    public final FrameLayout leftFrame;
    public final NetworkImageView thumbnailB;
    public final NetworkImageView thumbnailC;
    public final RelativeLayout rootLayout;
    public final CountdownView countdownView;
    public final FrameLayout rightFrame;
    // variables
    private CountdownViewModel item;

    /**
     * Pending-change bits: 0x1 item, 0x2 item.counting, 0x4 full rebind. It starts as -1 (all
     * bits), but the constructor's invalidateAll overwrites it with 0x4 before any binding pass;
     * every read and write happens under synchronized(this).
     */
    private long dirtyFlags = -1;
    private final TextView titleText;
    private final TextView subtitleText;
    private final AspectRateImageView ratioImage;
    private final View.OnClickListener onCloseFrameClick;
    private final View.OnClickListener onThumbBClick;
    private final View.OnClickListener onThumbCClick;
    private final View.OnClickListener onLeftFrameClick;
    private final View.OnClickListener onRightFrameClick;

    public TfBlock112Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument, 2, is the number of observable local fields: slot 0 holds the item
        // and slot 1 holds item.counting, matching the ids used with updateRegistration and in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Walks the root's view tree into 13 slots indexed as read below; each cast must match the
        // layout's view type or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewIdMap);
        this.countdownView = (CountdownView) bindings[7];
        // Each tagged view has its tag cleared once it is captured, so the tag used to locate it
        // does not linger on the view.
        this.countdownView.setTag(null);
        this.leftFrame = (FrameLayout) bindings[5];
        this.leftFrame.setTag(null);
        this.rightFrame = (FrameLayout) bindings[8];
        this.rightFrame.setTag(null);
        this.closeFrame = (FrameLayout) bindings[1];
        this.closeFrame.setTag(null);
        this.thumbnailA = (NetworkImageView) bindings[6];
        this.thumbnailA.setTag(null);
        this.thumbnailB = (NetworkImageView) bindings[10];
        this.thumbnailB.setTag(null);
        this.thumbnailC = (NetworkImageView) bindings[11];
        this.thumbnailC.setTag(null);
        this.thumbnailD = (NetworkImageView) bindings[9];
        this.thumbnailD.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.ratioImage = (AspectRateImageView) bindings[4];
        this.ratioImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // descText is found through viewIdMap rather than a binding tag, so its tag is not
        // cleared, and no binding pass below writes to it.
        this.descText = (TextView) bindings[12];
        setRootTag(root);
        // listeners
        onCloseFrameClick = new android.databinding.generated.callback.OnClickListener(this, 1);
        onThumbBClick = new android.databinding.generated.callback.OnClickListener(this, 4);
        onThumbCClick = new android.databinding.generated.callback.OnClickListener(this, 5);
        onLeftFrameClick = new android.databinding.generated.callback.OnClickListener(this, 2);
        onRightFrameClick = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Schedules the first binding pass; until it runs, no view shows item data or has a click
        // listener attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x4 instead of OR-ing it loses no work, because every block in
                // executeBindings runs when 0x4 is set (the 0x7, 0x5 and 0x4 masks all include
                // it).
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the 0x4 left by the constructor, means a binding pass is
            // still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted and cast to CountdownViewModel, so an object of another
        // type throws ClassCastException; any other id returns false and changes nothing.
        switch (variableId) {
            case 9:
                setItem((CountdownViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable notifies; localFieldId 0 is the item and 1 is its
        // counting flag, and returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((CountdownViewModel) object, fieldId);
            case 1 :
                return onFlagChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(CountdownViewModel ITem, int fieldId) {
        // Only field id 0 marks the item dirty; every other field id returns false, so such
        // notifications cause no rebind here.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFlagChanged(ObservableBoolean Flag, int fieldId) {
        // Sets 0x2, which only the countdown block (mask 0x7) reacts to, so a counting toggle
        // never touches the text or image views.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public void setItem(CountdownViewModel Item) {
        // Registering the new item in slot 0 before storing it moves the change listener from any
        // previous item to this one.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding using the same variable id 9 that setVariable
        // accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under one lock means a change arriving while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reading the field once keeps every view in this pass bound to the same item even if
        // setItem runs meanwhile.
        CountdownViewModel item = this.item;
        // These defaults are what the views receive when item is null: null title text, null image
        // URLs, ratio 0 and every conditional view GONE.
        ObservableBoolean itemShowCountdown = null;
        boolean itemShowCountdownGet = false;
        int countdownVisibility = 0;
        java.lang.String itemTitle = null;
        float itemCellRatio = 0f;
        java.lang.String itemThumbnailAUrl = null;
        java.lang.String itemThumbnailBUrl = null;
        java.lang.String itemThumbnailCUrl = null;
        java.lang.String itemThumbnailDUrl = null;
        java.lang.String itemTitleImage = null;
        boolean itemHasTitle = false;
        boolean itemHasSubtitle = false;
        boolean itemHasTitleImage = false;
        boolean itemHasHeader = false;
        int titleVisibility = 0;
        int subtitleVisibility = 0;
        int titleImageVisibility = 0;
        int headerVisibility = 0;

        // Mask 0x7 recomputes the countdown state on any change, since replacing the item (0x1)
        // can change which ObservableBoolean is watched, not only its value.
        if ((dirtyFlags & 0x7L) != 0) {
            itemShowCountdown = item != null ? item.counting : null;
            // Registering on each such pass keeps slot 1 attached to the current item's counting
            // flag; with a null item, null is registered.
            updateRegistration(1, itemShowCountdown);


            // A missing item or missing flag counts as false, which hides the countdown view.
            itemShowCountdownGet = itemShowCountdown != null ? itemShowCountdown.get() : false;
            if((dirtyFlags & 0x7L) != 0) {
                if(itemShowCountdownGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // Example: counting true gives View.VISIBLE; counting false, no flag or no item gives
            // View.GONE.
            countdownVisibility = itemShowCountdownGet ? View.VISIBLE : View.GONE;
        }
        // Mask 0x5 covers a changed item or a full rebind; a counting-only change (0x2) skips all
        // these getters and the view writes that use them.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // The values read here are used by the views in this order: the title text,
                    // the ratio image's cell ratio, getBrand for thumbnailB, getSubtitle for
                    // thumbnailD, getFooter for thumbnailC, getTitleImage for the ratio image and
                    // getTitle2 for thumbnailA.
                    itemTitle = item.getTitle();
                    itemCellRatio = item.getCellRatio();
                    itemThumbnailBUrl = item.getBrand();
                    itemThumbnailDUrl = item.getSubtitle();
                    itemThumbnailCUrl = item.getFooter();
                    // hasTitle is read twice, once for the title text and once (as itemHasHeader)
                    // for the close frame; hasTitleSkipEvent decides the subtitle's visibility.
                    itemHasTitle = item.hasTitle();
                    itemHasSubtitle = item.hasTitleSkipEvent();
                    itemHasTitleImage = item.hasTitleImage();
                    itemHasHeader = item.hasTitle();
                    itemTitleImage = item.getTitleImage();
                    itemThumbnailAUrl = item.getTitle2();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if(itemHasTitle) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(itemHasSubtitle) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(itemHasTitleImage) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(itemHasHeader) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // Example: an item with hasTitle true, hasTitleSkipEvent false and hasTitleImage true
            // shows the title and close frame, hides the subtitle and shows the ratio image.
            titleVisibility = itemHasTitle ? View.VISIBLE : View.GONE;
            titleImageVisibility = itemHasTitleImage ? View.VISIBLE : View.GONE;
            headerVisibility = itemHasHeader ? View.VISIBLE : View.GONE;
            subtitleVisibility = itemHasSubtitle ? View.VISIBLE : View.GONE;
        }

        // Runs for any of 0x1, 0x2 or 0x4, so a counting toggle alone updates only this one view.
        if ((dirtyFlags & 0x7L) != 0) {

            this.countdownView.setVisibility(countdownVisibility);
        }
        // The listener objects are final and created once in the constructor, so attaching them on
        // a full rebind is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.leftFrame.setOnClickListener(onLeftFrameClick);
            this.rightFrame.setOnClickListener(onRightFrameClick);
            this.closeFrame.setOnClickListener(onCloseFrameClick);
            this.thumbnailB.setOnClickListener(onThumbBClick);
            this.thumbnailC.setOnClickListener(onThumbCClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The close frame shows only when hasTitle is true, so source 1 clicks can reach
            // onTitleClick only for items that have a title.
            this.closeFrame.setVisibility(headerVisibility);
            // Each thumbnail gets its URL on every 0x5 pass, including null when there is no item;
            // what the adapter does with null is up to ImageBindingAdapters.
            ImageBindingAdapters.bindImageUrl(this.thumbnailA, itemThumbnailAUrl);
            ImageBindingAdapters.bindImageUrl(this.thumbnailB, itemThumbnailBUrl);
            ImageBindingAdapters.bindImageUrl(this.thumbnailC, itemThumbnailCUrl);
            ImageBindingAdapters.bindImageUrl(this.thumbnailD, itemThumbnailDUrl);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            this.titleText.setVisibility(titleVisibility);
            // subtitleText receives only a visibility in this method; no text is bound to it here.
            this.subtitleText.setVisibility(subtitleVisibility);
            this.ratioImage.setVisibility(titleImageVisibility);
            // The ratio image gets its cell ratio and its URL on every 0x5 pass, even when it is
            // GONE.
            ImageBindingAdapters.bindAspectRate(this.ratioImage, itemCellRatio);
            ImageBindingAdapters.bindImageUrl(this.ratioImage, itemTitleImage);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source 1 (close frame) calls onTitleClick; sources 2 to 5 call onCellClick with index 0
        // for the left frame, 1 for the right frame, 2 for thumbnailB and 3 for thumbnailC, and a
        // click while no item is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                CountdownViewModel item = this.item;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onTitleClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // item
                CountdownViewModel item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = false;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    // thumbnailC is cell index 3.
                    item.onCellClick(callbackArg_0, 3);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                CountdownViewModel item = this.item;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    // The left frame is cell index 0.
                    item.onCellClick(callbackArg_0, 0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // item
                CountdownViewModel item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = false;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    // The right frame is cell index 1.
                    item.onCellClick(callbackArg_0, 1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                CountdownViewModel item = this.item;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    // thumbnailB is cell index 2.
                    item.onCellClick(callbackArg_0, 2);
                }
                break;
            }
        }
    }

    /**
     * Wraps an already inflated root. Construction proceeds only if the root's tag equals the
     * tf_block_112 layout tag; a null or any other tag throws RuntimeException.
     */
    public static TfBlock112Binding bind(View view, DataBindingComponent bindingComponent) {
        // view tag isn't unique, so checking specific using tag.
        final Object tag = view.getTag();
        if(tag == null || !"layout/tf_block_112_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new TfBlock112Binding(bindingComponent, view);
    }

}
