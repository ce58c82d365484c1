/*
 * Binds an ImageCellViewModel to a small cell made of a container frame, a title, a network image
 * and an aspect-rate image. Setting the item, or a whole-object change notification from it, sets
 * dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings consumes those
 * bits. Either bit rewrites the title and the network image's visibility, while only bit 0x2
 * attaches the container's click listener. Each click is handed to whatever item is held at that
 * moment.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.module.common.block.ImageCellViewModel;
import com.garledex.huamao.widget.AspectRateImageView;
import com.garledex.huamao.widget.NetworkImageView;

public class ItemBlockFuncBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with id R.id.icon is placed at index 3 of the bindings array and is read into
        // rateImage below.
        sViewsWithIds.put(R.id.icon, 3);
    }

    // views
    public final TextView title;
    // variables
    private ImageCellViewModel item;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass; the
     * constructor's invalidateAll then replaces this with 0x2. Every read and write goes through
     * synchronized(this), because setters, change callbacks and executeBindings all touch it.
     */
    private long dirtyFlags = -1L;

    private final FrameLayout container;
    private final View.OnClickListener clickListener;
    public final NetworkImageView image;
    public final AspectRateImageView rateImage;

    public ItemBlockFuncBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observer slots; slot 0 is used for the item.
        super(bindingComponent, root, 1);
        // Collects the 4 bound views; index 3 comes from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.image = (NetworkImageView) bindings[2];
        this.image.setTag(null);
        this.rateImage = (AspectRateImageView) bindings[3];
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);

        // A single listener with source id 1 routes clicks to _internalCallbackOnClick;
        // executeBindings attaches it.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because bit 0x2 already triggers every update that bit
            // 0x1 would, plus the click listener.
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
            // Id 9 is the only variable this layout accepts; any other id returns false and
            // changes nothing.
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
        // Points observer slot 0 at the new item, so its later notifications arrive in
        // onFieldChange as localFieldId 0.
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
        // Only fieldId 0 marks the item dirty; a notification with any other field id returns
        // false and triggers no rebind.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits under the lock, so bits set while the views are being
            // written survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.garledex.huamao.module.common.block.ImageCellViewModel item = this.item;
        java.lang.String itemTitle = null;
        boolean itemHasFlag = false;
        int itemHasFlagViewVISIBLEViewGONE = View.VISIBLE;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves the title null and hasFlag false, so the title is cleared and the
            // network image is hidden.
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.hasFlag
                itemHasFlag = item.hasFlag();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemHasFlag) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read (item.hasFlag) ? (View.VISIBLE) : (View.GONE)
            if (!itemHasFlag) {
                // Example: hasFlag true keeps View.VISIBLE; hasFlag false, or a null item, gives
                // View.GONE.
                itemHasFlagViewVISIBLEViewGONE = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, itemTitle);
            this.image.setVisibility(itemHasFlagViewVISIBLEViewGONE);
        }
        // The listener only needs attaching once, so a plain setItem (bit 0x1 alone) does not
        // re-attach it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // localize variables for thread safety
        com.garledex.huamao.module.common.block.ImageCellViewModel item = this.item;

        // The item is read at click time, so a replaced item receives later clicks and a null item
        // ignores them.
        boolean itemNonNull = (item) != (null);
        if (itemNonNull) {
            item.onClick(callbackArg);
        }
    }

    public static ItemBlockFuncBinding bind(View view, DataBindingComponent component) {
        // Binding is refused unless the view carries this layout's tag; the RuntimeException
        // includes the tag it found.
        if (!"layout/tf_item_block_func_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        ItemBlockFuncBinding binding = new ItemBlockFuncBinding(component, view);
        return binding;
    }
}
