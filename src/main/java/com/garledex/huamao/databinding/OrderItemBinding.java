/*
 * Binds one order row's views to an OrderItem: seven observable String fields of the item each set
 * one TextView's text and visibility or the image URL, and a click on the root row is passed to
 * the item's onItemClick. Setters and change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later snapshots those bits and rewrites only the views whose masks match
 * them. Slot numbers given to updateRegistration (0 for the item, 1 to 7 for its fields) must
 * match the cases in onFieldChange, and the bit for slot n is 1 shifted left by n, with 0x100
 * meaning a full rebind.
 */
package com.garledex.huamao.databinding;

import android.view.View;

import com.garledex.huamao.base.binding.ImageBindingAdapters;
import com.garledex.huamao.sdk.util.ValidationUtils;

public class OrderItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings resolves only the eight tagged views and no included
     * layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.garledex.huamao.widget.RoundedTextView amountText;
    /**
     * Receives item.itemImage as a URL string through ImageBindingAdapters.bindImageUrl;
     * amountText above shows item.statusText.
     */
    public final com.garledex.huamao.widget.RoundAspectRateImageView image;
    /**
     * Row container and the only view that gets a click listener.
     */
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Shows item.itemTitle.
     */
    private final android.widget.TextView subtitleText;
    /**
     * Shows item.orderDesc.
     */
    private final android.widget.TextView labelText;
    /**
     * Shows item.tradeTimeDesc.
     */
    private final android.widget.TextView tagText;
    /**
     * Shows item.amountDesc.
     */
    public final android.widget.TextView nameText;
    /**
     * Shows item.amount.
     */
    public final android.widget.TextView noteText;
    // variables
    private com.garledex.huamao.module.order.OrderItem item;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    /**
     * Pending-change bits, read and written only under synchronized(this). Starting at -1 sets
     * every bit, so hasPendingBindings reports true even before the constructor's invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public OrderItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves eight observable slots, numbered 0 to 7 as in onFieldChange.
        super(bindingComponent, root, 8);
        // Index 0 is the root layout and indexes 1 to 7 are the child views cast below; a view of
        // another type fails the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.amountText = (com.garledex.huamao.widget.RoundedTextView) bindings[2];
        this.amountText.setTag(null);
        this.image = (com.garledex.huamao.widget.RoundAspectRateImageView) bindings[1];
        this.image.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[4];
        this.labelText.setTag(null);
        this.tagText = (android.widget.TextView) bindings[7];
        this.tagText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[5];
        this.nameText.setTag(null);
        this.noteText = (android.widget.TextView) bindings[6];
        this.noteText.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass over every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces rather than ORs the bits. 0x100 is part of every mask in
                // executeBindings, so this one bit refreshes every view and reattaches the click
                // listener.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means some view still shows stale data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 9 is accepted. Any other id returns false and leaves the binding untouched.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 9 :
                // An object of another type throws ClassCastException here.
                setItem((com.garledex.huamao.module.order.OrderItem) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(com.garledex.huamao.module.order.OrderItem item) {
        // Watches the item itself in slot 0, so whole-item notifications come back through
        // onChangeItem.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            // Bit 0x1 is in every field mask. For example, a new item gives dirtyFlags 0x1, which
            // matches 0x103 through 0x181, so all seven fields are reread, while 0x1 & 0x100 is 0
            // and the listener is not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a registration slot to its handler. A true result tells the base class that a
        // rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
                case 0 :
                    return onChangeItem((com.garledex.huamao.module.order.OrderItem) object, fieldId);
            case 1 :
                    // Slot 1 is registered to item.amountDesc in executeBindings, so this
                    // refreshes nameText.
                    return onChangeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                    return onChangeImage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                    return onChangeSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                    return onChangeTag((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                    return onChangeAmount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                    return onChangeLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                    return onChangeNote((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a whole-object notification, marks the item dirty. Other property ids
     * return false and cause no rebind.
     */
    private boolean onChangeItem(com.garledex.huamao.module.order.OrderItem Item, int fieldId) {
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
     * Bit 0x2 matches only mask 0x103, so only nameText is rewritten.
     */
    private boolean onChangeName(android.databinding.ObservableField<java.lang.String> AmountDesc, int fieldId) {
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
     * Bit 0x4 matches only mask 0x105, so only the image is rebound.
     */
    private boolean onChangeImage(android.databinding.ObservableField<java.lang.String> ItemImage, int fieldId) {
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
     * Bit 0x8 matches only mask 0x109, which covers subtitleText.
     */
    private boolean onChangeSubtitle(android.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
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
     * Bit 0x10 matches only mask 0x111, which covers tagText.
     */
    private boolean onChangeTag(android.databinding.ObservableField<java.lang.String> TradeTimeDesc, int fieldId) {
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
     * Bit 0x20 matches only mask 0x121, which covers amountText.
     */
    private boolean onChangeAmount(android.databinding.ObservableField<java.lang.String> StatusText, int fieldId) {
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
     * Bit 0x40 matches only mask 0x141, which covers labelText.
     */
    private boolean onChangeLabel(android.databinding.ObservableField<java.lang.String> OrderDesc, int fieldId) {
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
    /**
     * Bit 0x80 matches only mask 0x181, which covers noteText.
     */
    private boolean onChangeNote(android.databinding.ObservableField<java.lang.String> Amount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives while
        // views are being written sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the item once, so one pass works on one item even if setItem runs on another
        // thread.
        com.garledex.huamao.module.order.OrderItem item = this.item;
        // Each write below uses the same mask as its compute block. A null default is therefore
        // written only when the item or that field is null.
        java.lang.String amountDescGet = null;
        java.lang.String itemImageGet = null;
        java.lang.String itemTitleGet = null;
        java.lang.String tradeTimeDescGet = null;
        java.lang.String statusTextGet = null;
        java.lang.String orderDescGet = null;
        java.lang.String amountGet = null;
        int nameTextVisibleGone = 0;
        int subtitleTextVisibleGone = 0;
        int tagTextVisibleGone = 0;
        int amountTextVisibleGone = 0;
        int labelTextVisibleGone = 0;
        int noteTextVisibleGone = 0;

        // 0x1ff covers all nine bits, so with nothing dirty every block is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Mask 0x103 is item, amountDesc or full rebind. For example, if only amountDesc
            // changed (0x2), this block runs and the six other field blocks see a zero result.
            if ((dirtyFlags & 0x103L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemAmountDesc = null;
                if (item != null) {
                    itemAmountDesc = item.amountDesc;
                }
                // Registering before reading routes later sets of this field through slot 1. A new
                // item's field replaces the old one in the slot.
                updateRegistration(1, itemAmountDesc);
                if (itemAmountDesc != null) {
                    amountDescGet = itemAmountDesc.get();
                }
                boolean amountDescNotEmpty = ValidationUtils.isNotEmpty(amountDescGet);
                if ((dirtyFlags & 0x103L) != 0) {
                    if (amountDescNotEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // GONE lets the row collapse when ValidationUtils.isNotEmpty rejects the text.
                nameTextVisibleGone = ((amountDescNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x105L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemItemImage = null;
                if (item != null) {
                    itemItemImage = item.itemImage;
                }
                // Slot 2 watches the image URL field, which has no visibility rule.
                updateRegistration(2, itemItemImage);
                if (itemItemImage != null) {
                    itemImageGet = itemItemImage.get();
                }
            }
            // Mask 0x109 is item, itemTitle or full rebind.
            if ((dirtyFlags & 0x109L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemItemTitle = null;
                if (item != null) {
                    itemItemTitle = item.itemTitle;
                }
                updateRegistration(3, itemItemTitle);
                if (itemItemTitle != null) {
                    itemTitleGet = itemItemTitle.get();
                }
                boolean itemTitleNotEmpty = ValidationUtils.isNotEmpty(itemTitleGet);
                if ((dirtyFlags & 0x109L) != 0) {
                    if (itemTitleNotEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                subtitleTextVisibleGone = ((itemTitleNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x111 is item, tradeTimeDesc or full rebind.
            if ((dirtyFlags & 0x111L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemTradeTimeDesc = null;
                if (item != null) {
                    itemTradeTimeDesc = item.tradeTimeDesc;
                }
                updateRegistration(4, itemTradeTimeDesc);
                if (itemTradeTimeDesc != null) {
                    tradeTimeDescGet = itemTradeTimeDesc.get();
                }
                boolean tradeTimeDescNotEmpty = ValidationUtils.isNotEmpty(tradeTimeDescGet);
                if ((dirtyFlags & 0x111L) != 0) {
                    if (tradeTimeDescNotEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                tagTextVisibleGone = ((tradeTimeDescNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x121 is item, statusText or full rebind.
            if ((dirtyFlags & 0x121L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemStatusText = null;
                if (item != null) {
                    itemStatusText = item.statusText;
                }
                updateRegistration(5, itemStatusText);
                if (itemStatusText != null) {
                    statusTextGet = itemStatusText.get();
                }
                boolean statusTextNotEmpty = ValidationUtils.isNotEmpty(statusTextGet);
                if ((dirtyFlags & 0x121L) != 0) {
                    if (statusTextNotEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                amountTextVisibleGone = ((statusTextNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x141 is item, orderDesc or full rebind.
            if ((dirtyFlags & 0x141L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemOrderDesc = null;
                if (item != null) {
                    itemOrderDesc = item.orderDesc;
                }
                updateRegistration(6, itemOrderDesc);
                if (itemOrderDesc != null) {
                    orderDescGet = itemOrderDesc.get();
                }
                boolean orderDescNotEmpty = ValidationUtils.isNotEmpty(orderDescGet);
                if ((dirtyFlags & 0x141L) != 0) {
                    if (orderDescNotEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                labelTextVisibleGone = ((orderDescNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x181 is item, amount or full rebind.
            if ((dirtyFlags & 0x181L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemAmount = null;
                if (item != null) {
                    itemAmount = item.amount;
                }
                updateRegistration(7, itemAmount);
                if (itemAmount != null) {
                    amountGet = itemAmount.get();
                }
                boolean amountNotEmpty = ValidationUtils.isNotEmpty(amountGet);
                if ((dirtyFlags & 0x181L) != 0) {
                    if (amountNotEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                noteTextVisibleGone = ((amountNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // amountText gets statusText together with its visibility, under the same mask that
        // computed them.
        if ((dirtyFlags & 0x121L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, statusTextGet);
            this.amountText.setVisibility(amountTextVisibleGone);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // The URL may be null when the item or its itemImage field is null.
            ImageBindingAdapters.bindImageUrl(this.image, itemImageGet);
        }
        // Runs only after invalidateAll. The listener stays attached across item changes because
        // it reads this.item at click time.
        if ((dirtyFlags & 0x100L) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemTitleGet);
            this.subtitleText.setVisibility(subtitleTextVisibleGone);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, orderDescGet);
            this.labelText.setVisibility(labelTextVisibleGone);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, tradeTimeDescGet);
            this.tagText.setVisibility(tagTextVisibleGone);
        }
        // nameText is driven by amountDesc.
        if ((dirtyFlags & 0x103L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, amountDescGet);
            this.nameText.setVisibility(nameTextVisibleGone);
        }
        // noteText is driven by amount.
        if ((dirtyFlags & 0x181L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, amountGet);
            this.noteText.setVisibility(noteTextVisibleGone);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the current item at click time. Clicks before setItem, or after setItem(null), do
        // nothing. sourceId and the view are not used, since only one callback id exists.
        com.garledex.huamao.module.order.OrderItem item = this.item;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onItemClick();
        }
    }
    public static OrderItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other tag, or none, throws before a
        // binding is built.
        if (!"layout/hm_order_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderItemBinding(bindingComponent, view);
    }
}
