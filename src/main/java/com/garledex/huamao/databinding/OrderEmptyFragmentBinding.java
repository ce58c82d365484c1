/*
 * Drives the action button of an empty-state layout from a KdfEmptyItem: its text comes from
 * title, its visibility from actionVisible, and its clicks go back to onEmptyClick. The item
 * object is observed in slot 0, and its two fields in slots 1 and 2. A change to the item or to
 * either field marks a dirty bit (1 item, 2 title, 4 visible), and executeBindings turns that bit
 * into view updates. Bit 8 is the full-rebind bit set by invalidateAll, and the click listener is
 * attached only when it is set.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.garledex.huamao.module.order.express.KdfEmptyItem;
import com.garledex.huamao.widget.RoundedTextView;

public class OrderEmptyFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RoundedTextView actionButton;
    /**
     * Created once with source id 1 and reused; clicks return through _internalCallbackOnClick.
     */
    private final View.OnClickListener clickListener;
    public final LinearLayout container;
    private long mDirtyFlags;
    private KdfEmptyItem mItem;

    /**
     * Only a root carrying the expected layout tag is accepted; any other tag, including null,
     * throws.
     */
    public static OrderEmptyFragmentBinding bind(View view, DataBindingComponent dataBindingComponent) {
        if ("layout/hm_fragment_kdf_order_empty_0".equals(view.getTag())) {
            return new OrderEmptyFragmentBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public OrderEmptyFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 the item, 1 its title, 2 its actionVisible.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        // Two tagged views: index 0 the container root, index 1 the action button.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.actionButton = (RoundedTextView) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll schedules the first bind, which attaches it.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone suffices: every group mask (15, 11, 13) and the click-listener test
            // contain 8.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 9:
                setItem((KdfEmptyItem) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(KdfEmptyItem Item) {
        // Registering the new item in slot 0 also drops the listener on the previous one; a change
        // notified on the item then sets bit 1 through onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((KdfEmptyItem) object, fieldId);
            case 1:
                return onChangeItemTitle((ObservableField) object, fieldId);
            case 2:
                return onChangeItemVisible((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItem(KdfEmptyItem Item, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeItemTitle(ObservableField<String> ItemTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeItemVisible(ObservableBoolean ItemVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String Title = null;
        ObservableBoolean observableBoolean = null;
        boolean ItemVisible = false;
        int actionButtonVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        KdfEmptyItem Item = this.mItem;
        // 15 covers bits 1, 2, 4 and 8.
        if ((15 & dirtyFlags) != 0) {
            // 11 = 1|2|8: the title reloads on item change, title change or full rebind, and slot
            // 1 moves to the current item's title.
            if ((dirtyFlags & 11) != 0) {
                ObservableField<String> ItemTitle;
                if (Item != null) {
                    ItemTitle = Item.title;
                } else {
                    ItemTitle = null;
                }
                updateRegistration(1, ItemTitle);
                if (ItemTitle != null) {
                    // A null item or title leaves Title null, and null is passed on to setText.
                    Title = (String) ItemTitle.get();
                }
            }
            // 13 = 1|4|8. Example: actionVisible set to true sets bit 4; 4 & 13 = 4, so
            // actionButtonVisibility becomes 0, while 4 & 11 = 0 leaves the text untouched.
            if ((dirtyFlags & 13) != 0) {
                if (Item != null) {
                    observableBoolean = Item.actionVisible;
                }
                updateRegistration(2, observableBoolean);
                if (observableBoolean != null) {
                    ItemVisible = observableBoolean.get();
                }
                if ((dirtyFlags & 13) != 0) {
                    if (ItemVisible) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // A null item or flag hides the button (GONE 8).
                actionButtonVisibility = ItemVisible ? 0 : 8;
            }
        }
        if ((13 & dirtyFlags) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((8 & dirtyFlags) != 0) {
            // Attached only on a full rebind; it keeps working across item changes because the
            // callback reads mItem at click time.
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, Title);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        KdfEmptyItem Item = this.mItem;
        boolean ItemNotNull = Item != null;
        if (ItemNotNull) {
            Item.onEmptyClick();
        }
    }
}
