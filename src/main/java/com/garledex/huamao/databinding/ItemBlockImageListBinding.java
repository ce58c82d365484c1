/*
 * Binds an ImageCellViewModel to a layout whose only view is a NetworkImageView at the root, with
 * a click handler as its one binding. Setting the item registers it and marks dirty bit 0x1, but
 * executeBindings writes nothing from the item's data. Only bit 0x2, set by invalidateAll, does
 * anything: it attaches the click listener to the image. Each click is passed to the item held at
 * that moment, or dropped when there is none.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.garledex.huamao.module.common.block.ImageCellViewModel;
import com.garledex.huamao.widget.NetworkImageView;

public class ItemBlockImageListBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts emptyLayouts = null;

    private static final SparseIntArray emptySparse = null;
    // views
    public final NetworkImageView image;
    // variables
    private ImageCellViewModel item;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2; it is always
     * accessed under synchronized(this).
     */
    private long dirtyFlags = -1L;

    private final View.OnClickListener clickListener;

    public ItemBlockImageListBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, slot 0, holds the item.
        super(bindingComponent, root, 1);
        // With no includes and no id map, the single bound view is the image itself, at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, emptyLayouts, emptySparse);
        this.image = (NetworkImageView) bindings[0];
        this.image.setTag(null);
        setRootTag(root);

        // A single listener with source id 1; executeBindings attaches it to the image.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit that executeBindings acts on, so this is what gets the click
            // listener attached.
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
            // Only variable id 9 is accepted; other ids return false.
            case 9:
                setItem((ImageCellViewModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(ImageCellViewModel Item) {
        // Observes the new item in slot 0. Its change notifications only set bit 0x1, which leaves
        // the views unchanged.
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
                return onItemChanged((ImageCellViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(ImageCellViewModel item, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets a dirty bit; any other field id returns false.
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
            // Takes and clears the bits under the lock, so changes arriving during the pass are
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.garledex.huamao.module.common.block.ImageCellViewModel item = this.item;
        // Example: after setItem alone the bits are 0x1 and nothing is written; after
        // invalidateAll they are 0x2 and the listener is set.
        if ((dirtyFlags & 0x2L) != 0) {
            this.image.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // localize variables for thread safety
        com.garledex.huamao.module.common.block.ImageCellViewModel item = this.item;

        // The item is looked up at click time, so setItem(null) makes later clicks do nothing.
        boolean itemNonNull = (item) != (null);
        if (itemNonNull) {
            item.onClick(callbackArg);
        }
    }

    public static ItemBlockImageListBinding bind(View view, DataBindingComponent component) {
        // Throws if the view lacks this layout's tag, reporting the tag it actually found.
        if (!"layout/tf_item_block_image_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        ItemBlockImageListBinding binding = new ItemBlockImageListBinding(component, view);
        return binding;
    }
}
