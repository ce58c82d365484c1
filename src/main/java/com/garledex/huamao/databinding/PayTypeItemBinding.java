/*
 * Binds one payment-type row to a PayTypeItemViewModel: its checkIcon int becomes the icon's
 * drawable resource, chargeUrl is loaded into logo, chargeName fills label, and a click on the row
 * calls the item's onClick. Setters and field callbacks OR bits into mDirtyFlags (0x1 item, 0x2
 * checkIcon, 0x4 chargeName, 0x8 chargeUrl, 0x10 full rebind) and request a rebind.
 * executeBindings snapshots and clears the bits, then rewrites only the matching views. Slots 0 to
 * 3 given to updateRegistration must match the cases in onFieldChange.
 */
package com.garledex.huamao.databinding;

import android.view.View;

import com.garledex.huamao.base.binding.ImageBindingAdapters;

public class PayTypeItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings resolves only the four tagged views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView icon;
    /**
     * Row container and the only view that gets a click listener.
     */
    private final android.widget.LinearLayout itemLayout;
    /**
     * Loaded from chargeUrl through ImageBindingAdapters.bindImageUrl.
     */
    private final com.garledex.huamao.widget.NetworkImageView logo;
    /**
     * Shows chargeName.
     */
    private final android.widget.TextView label;
    // variables
    private com.garledex.huamao.module.vipinfo.PayTypeItemViewModel item;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    /**
     * Starting at -1 sets every bit, so bindings count as pending until the first pass. All later
     * access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public PayTypeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observable slots: the item plus its three watched fields.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icon = (android.widget.ImageView) bindings[3];
        this.icon.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.logo = (com.garledex.huamao.widget.NetworkImageView) bindings[1];
        this.logo.setTag(null);
        this.label = (android.widget.TextView) bindings[2];
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is in every mask below, so this bit alone refreshes all views and the click
                // listener.
                mDirtyFlags = 0x10L;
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

    /**
     * Only variable id 9 is accepted, and a wrong object type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 9 :
                setItem((com.garledex.huamao.module.vipinfo.PayTypeItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(com.garledex.huamao.module.vipinfo.PayTypeItemViewModel item) {
        // Slot 0 watches the item itself. Bit 0x1 is in every field mask, so a new item rereads
        // all three fields.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a slot to its handler. A true result asks for a rebind, and unknown slots return
        // false.
        switch (localFieldId) {
                case 0 :
                    return onChangeItem((com.garledex.huamao.module.vipinfo.PayTypeItemViewModel) object, fieldId);
            case 1 :
                    // Slot 1 holds item.checkIcon, an ObservableInt.
                    return onChangeCount((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                    return onChangeLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                    return onChangeLogo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a whole-object notification, counts. Other ids return false.
     */
    private boolean onChangeItem(com.garledex.huamao.module.vipinfo.PayTypeItemViewModel Item, int fieldId) {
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
     * Bit 0x2 matches only mask 0x13, so only the icon is redrawn.
     */
    private boolean onChangeCount(android.databinding.ObservableInt CheckIcon, int fieldId) {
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
     * Bit 0x4 matches only mask 0x15, so only label is rewritten.
     */
    private boolean onChangeLabel(android.databinding.ObservableField<java.lang.String> ChargeName, int fieldId) {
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
     * Bit 0x8 matches only mask 0x19, so only logo is rebound.
     */
    private boolean onChangeLogo(android.databinding.ObservableField<java.lang.String> ChargeUrl, int fieldId) {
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
        // Snapshot and clear under the lock, so changes made during this pass schedule another
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chargeNameGet = null;
        java.lang.String chargeUrlGet = null;
        // Stays 0 when the item or its checkIcon is null.
        int checkIconGet = 0;
        com.garledex.huamao.module.vipinfo.PayTypeItemViewModel item = this.item;
        android.databinding.ObservableInt checkIcon = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x13 is item, checkIcon or full rebind.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (item != null) {
                            checkIcon = item.checkIcon;
                    }
                    // Registering before reading routes later changes back through slot 1.
                    updateRegistration(1, checkIcon);
                    if (checkIcon != null) {
                            checkIconGet = checkIcon.get();
                    }
            }
            // Mask 0x15 is item, chargeName or full rebind.
            if ((dirtyFlags & 0x15L) != 0) {
                    android.databinding.ObservableField<java.lang.String> itemChargeName = null;
                    if (item != null) {
                            itemChargeName = item.chargeName;
                    }
                    updateRegistration(2, itemChargeName);
                    if (itemChargeName != null) {
                            chargeNameGet = itemChargeName.get();
                    }
            }
            // Mask 0x19 is item, chargeUrl or full rebind.
            if ((dirtyFlags & 0x19L) != 0) {
                    android.databinding.ObservableField<java.lang.String> itemChargeUrl = null;
                    if (item != null) {
                            itemChargeUrl = item.chargeUrl;
                    }
                    updateRegistration(3, itemChargeUrl);
                    if (itemChargeUrl != null) {
                            chargeUrlGet = itemChargeUrl.get();
                    }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The int is used directly as a drawable resource id.
            this.icon.setImageResource(checkIconGet);
        }
        // Runs only after invalidateAll. The listener reads this.item at click time, so item
        // changes need no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {
            this.itemLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The URL may be null when the item or its chargeUrl is null.
            ImageBindingAdapters.bindImageUrl(this.logo, chargeUrlGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, chargeNameGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the current item at click time. With no item set the click is ignored, and
        // sourceId is unused.
        com.garledex.huamao.module.vipinfo.PayTypeItemViewModel item = this.item;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onClick();
        }
    }
    public static PayTypeItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag, otherwise a RuntimeException is thrown.
        if (!"layout/hm_pay_type_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayTypeItemBinding(bindingComponent, view);
    }
}
