/*
 * Binds a TwoTextViewModel to a seven-view block: an outer container, a clickable frame, title and
 * subtitle text, a main image with an aspect ratio, and two round images. setItem and the item's
 * change notifications set bit 0x1, and invalidateAll sets 0x2. executeBindings recomputes every
 * item-driven view when either bit is set, and attaches the three click listeners only on 0x2.
 * Clicks come back through _internalCallbackOnClick, which calls onTitleClick or onCellClick on
 * the current item, or does nothing when no item is set.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledex.huamao.base.binding.ImageBindingAdapters;
import com.garledex.huamao.module.common.block.TwoTextViewModel;
import com.garledex.huamao.widget.AspectRateImageView;
import com.garledex.huamao.widget.RoundAspectRateImageView;

public class TfBlock11Binding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final IncludedLayouts includes = null;
    /**
     * With no id map, every view is found by its binding tag.
     */
    private static final SparseIntArray viewIdMap = null;

    // views
    public final FrameLayout rootFrame;
    private final LinearLayout container;
    private final RoundAspectRateImageView avatarImage;
    private final AspectRateImageView mainImage;
    private final RoundAspectRateImageView badgeImage;
    private final TextView titleText;
    private final TextView subtitleText;
    // variables
    private TwoTextViewModel item;

    /**
     * Pending-change bits: 0x1 item, 0x2 full rebind. The -1 start value is replaced by 0x2 in the
     * constructor, and every access is made under synchronized(this).
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener onAvatarClick;
    private final View.OnClickListener onBadgeClick;
    private final View.OnClickListener onRootClick;

    public TfBlock11Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable local field, slot 0, which holds the item.
        super(bindingComponent, root, 1);
        // Seven slots; slot 0 is the root container and slot 1 is the clickable rootFrame inside
        // it, so rootFrame is not the root view.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIdMap);
        this.rootFrame = (FrameLayout) bindings[1];
        this.rootFrame.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.mainImage = (AspectRateImageView) bindings[4];
        this.mainImage.setTag(null);
        this.avatarImage = (RoundAspectRateImageView) bindings[5];
        this.avatarImage.setTag(null);
        this.badgeImage = (RoundAspectRateImageView) bindings[6];
        this.badgeImage.setTag(null);
        setRootTag(root);
        // listeners
        onAvatarClick = new android.databinding.generated.callback.OnClickListener(this, 2);
        onBadgeClick = new android.databinding.generated.callback.OnClickListener(this, 3);
        onRootClick = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets 0x2 so the first pass binds everything and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x2 loses no pending work, because both blocks in executeBindings
                // include 0x2 in their mask.
                dirtyFlags = 0x2L;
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
        // Only variable id 9 is accepted and cast to TwoTextViewModel; any other id returns false
        // and leaves the binding unchanged.
        switch (variableId) {
            case 9:
                setItem((TwoTextViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other localFieldId returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((TwoTextViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(TwoTextViewModel Item, int fieldId) {
        // Only field id 0 marks the item dirty; other field ids are ignored here.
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

    public void setItem(TwoTextViewModel Item) {
        // Registration comes first so later notifications from the new item reach onItemChanged,
        // and the previous item's listener is detached.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock; updates that arrive during the pass set
        // new bits and schedule another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // One read of the field pins this pass to a single item. With no item, the defaults below
        // apply: null text and URLs, ratio 0, and the title, subtitle, main image and rootFrame
        // all GONE.
        TwoTextViewModel item = this.item;
        java.lang.String itemTitle = null;
        float itemCellRatio = 0f;
        java.lang.String itemBadgeUrl = null;
        java.lang.String itemTitleImage = null;
        java.lang.String itemAvatarUrl = null;
        boolean itemHasTitle = false;
        boolean itemHasSubtitle = false;
        boolean itemHasTitleImage = false;
        boolean itemHasHeader = false;
        int titleVisibility = 0;
        int subtitleVisibility = 0;
        int titleImageVisibility = 0;
        int headerVisibility = 0;

        // Mask 0x3: either a changed item or a full rebind recomputes every derived value, since
        // this layout has no separately observed child.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // The values read here feed the views as follows: title text, main image
                    // ratio, getSubtitle for badgeImage, getTitleImage for mainImage and getTitle3
                    // for avatarImage.
                    itemTitle = item.getTitle();
                    itemCellRatio = item.getCellRatio();
                    itemHasTitle = item.hasTitle();
                    itemHasSubtitle = item.hasTitleSkipEvent();
                    itemHasTitleImage = item.hasTitleImage();
                    // hasTitle decides both the title text and rootFrame; hasTitleSkipEvent
                    // decides the subtitle.
                    itemHasHeader = item.hasTitle();
                    itemBadgeUrl = item.getSubtitle();
                    itemTitleImage = item.getTitleImage();
                    itemAvatarUrl = item.getTitle3();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemHasTitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemHasSubtitle) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemHasTitleImage) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemHasHeader) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // Example: hasTitle false makes both titleVisibility and headerVisibility GONE, hiding
            // the title and the whole rootFrame together.
            titleVisibility = itemHasTitle ? View.VISIBLE : View.GONE;
            subtitleVisibility = itemHasSubtitle ? View.VISIBLE : View.GONE;
            titleImageVisibility = itemHasTitleImage ? View.VISIBLE : View.GONE;
            headerVisibility = itemHasHeader ? View.VISIBLE : View.GONE;
        }

        // Listener objects are final, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootFrame.setOnClickListener(onRootClick);
            this.avatarImage.setOnClickListener(onAvatarClick);
            this.badgeImage.setOnClickListener(onBadgeClick);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Hiding rootFrame also removes the only way to trigger source 1, onTitleClick.
            this.rootFrame.setVisibility(headerVisibility);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            this.titleText.setVisibility(titleVisibility);
            // subtitleText receives a visibility but no text in this method.
            this.subtitleText.setVisibility(subtitleVisibility);
            this.mainImage.setVisibility(titleImageVisibility);
            // The main image gets both ratio and URL on every pass with 0x1 or 0x2, even while
            // GONE.
            ImageBindingAdapters.bindAspectRate(this.mainImage, itemCellRatio);
            ImageBindingAdapters.bindImageUrl(this.mainImage, itemTitleImage);
            // The avatar and badge images are always visible and are refreshed on each such pass,
            // with null URLs when there is no item.
            ImageBindingAdapters.bindImageUrl(this.avatarImage, itemAvatarUrl);
            ImageBindingAdapters.bindImageUrl(this.badgeImage, itemBadgeUrl);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source 1 (rootFrame) calls onTitleClick; source 2 (avatar) calls onCellClick with index
        // 0 and source 3 (badge) with index 1. Each case copies the item into a local before the
        // null check so a concurrent setItem cannot null it between check and call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                TwoTextViewModel item = this.item;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onTitleClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // item
                TwoTextViewModel item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = false;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    // The badge image is cell index 1.
                    item.onCellClick(callbackArg_0, 1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                TwoTextViewModel item = this.item;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    // The avatar image is cell index 0.
                    item.onCellClick(callbackArg_0, 0);
                }
                break;
            }
        }
    }

    /**
     * Construction proceeds only if the view's tag equals the tf_block_11 layout tag; a null or
     * any other tag throws RuntimeException, so a view from another layout is never cast blindly.
     */
    public static TfBlock11Binding bind(View view, DataBindingComponent bindingComponent) {
        // view tag isn't unique, so checking specific using tag.
        final Object tag = view.getTag();
        if(tag == null || !"layout/tf_block_11_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new TfBlock11Binding(bindingComponent, view);
    }

}
