/*
 * Binds a LabelCell to a layout with a background frame at the root and a rounded aspect-rate
 * image that is located by id. Setting the item registers it in observer slot 0 and marks dirty
 * bit 0x1; invalidateAll marks bit 0x2. In executeBindings only bit 0x2 has any effect, attaching
 * the click listener to the background frame. Clicks call onClick on the LabelCell held at click
 * time, and do nothing while it is null.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.garledex.huamao.R;
import com.garledex.huamao.module.common.block.LabelCell;
import com.garledex.huamao.widget.RoundAspectRateImageView;

public class ItemBlockLabelListBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with id R.id.bg is placed at index 1 of the bindings array and read into the
        // image field; index 0 is the root frame.
        sViewsWithIds.put(R.id.bg, 1);
    }

    public final FrameLayout background;
    public final RoundAspectRateImageView image;
    private final View.OnClickListener clickListener;
    // variables
    private LabelCell item;

    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x2; every access
     * holds the binding's lock.
     */
    private long dirtyFlags = -1L;

    public ItemBlockLabelListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects the 2 bound views, the root frame at index 0 and the id-mapped image at index
        // 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (RoundAspectRateImageView) bindings[1];
        this.background = (FrameLayout) bindings[0];
        this.background.setTag(null);
        setRootTag(root);

        // A single listener with source id 1, later attached to the background frame.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 bit, because 0x2 alone triggers everything
            // executeBindings does.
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
        switch (variableId) {
            // Variable id 9 is the only one accepted; any other id returns false and leaves the
            // item unchanged.
            case 9:
                setItem((LabelCell) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(LabelCell Item) {
        // Moves observer slot 0 to the new cell, so its later notifications reach onFieldChange as
        // localFieldId 0.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((LabelCell) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(LabelCell item, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1; notifications with other field ids return false.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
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
            // Takes a snapshot of the bits and clears them under the lock, so bits set during this
            // pass are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.garledex.huamao.module.common.block.LabelCell item = this.item;
        // The listener is attached only on the full-rebind bit, so replacing the item does not
        // re-attach it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.background.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // localize variables for thread safety
        com.garledex.huamao.module.common.block.LabelCell item = this.item;

        // The cell is looked up when the click happens, so clicks follow item replacement and are
        // dropped while it is null.
        boolean itemNonNull = (item) != (null);
        if (itemNonNull) {
            item.onClick(callbackArg);
        }
    }

    public static ItemBlockLabelListBinding bind(View view, DataBindingComponent component) {
        // Binding is refused unless the view carries this layout's tag; the exception includes the
        // actual tag.
        if (!"layout/tf_item_block_label_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        ItemBlockLabelListBinding binding = new ItemBlockLabelListBinding(component, view);
        return binding;
    }
}
