/*
 * Connects a four-view image cell to a ShareImageItem and sends taps on it to that item. setItem
 * registers the item as observed slot 0, sets the model bit and asks for a rebind. executeBindings
 * then attaches the two shared click listeners on a full invalidate. Those listeners call
 * _internalCallbackOnClick with source 1 or 2, which reads the current item at click time. The
 * flag word is read and written under the object's lock.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garledex.huamao.BR;
import com.garledex.huamao.module.share.item.ShareImageItem;
import com.garledex.huamao.widget.AspectRateImageView;

/**
 * Binds one share image cell to ShareImageItem. The item loads image and shows or hides the
 * foreImage overlay itself; a tap on the image previews it and a tap on the check box toggles it.
 * Bits: 0x1 model (slot 0), 0x2 full invalidate.
 */
public class ShareItemImgSubitemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final AspectRateImageView image;
    @NonNull
    public final ImageView foreImage;
    @NonNull
    private final ImageView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener callback1;
    @Nullable
    private final android.view.View.OnClickListener callback2;
    @Nullable
    private ShareImageItem item;
    /**
     * Starts at -1 (every bit set) so hasPendingBindings is true before the constructor's
     * invalidateAll narrows it to the full-invalidate bit.
     */
    private long dirtyFlags = -1L;

    public ShareItemImgSubitemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, the one setItem fills as slot 0.
        super(bindingComponent, root, 1);
        // Finds the layout's four views as indexes 0 to 3; the casts below rely on that order.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image = (AspectRateImageView) bindings[1];
        this.image.setTag(null);
        this.foreImage = (ImageView) bindings[2];
        this.foreImage.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on to tell an image tap
        // from a check box tap.
        callback1 = new OnClickListener(this, 1);
        callback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending model bit is replaced by the
                // full-invalidate bit.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // 9 is the id setItem passes to notifyPropertyChanged; any other id returns false.
            case 9 :
                setItem((ShareImageItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(@Nullable ShareImageItem item) {
        // Registers the item as observed slot 0 so the changes it reports reach onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public ShareImageItem getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((ShareImageItem) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(ShareImageItem object, int fieldId) {
        // Only a whole-object change sets the model bit; a single-property notification returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a bit set while bindings run is
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShareImageItem item = this.item;
        // Listeners go on only for a full invalidate; they look the item up when clicked, so a
        // rebind with just the model bit changes nothing here.
        if ((dirtyFlags & 0x2L) != 0) {
                this.image.setOnClickListener(callback1);
                this.mboundView3.setOnClickListener(callback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // With no item bound the tap does nothing.
                ShareImageItem item = this.item;
                if (item != null) {
                    item.previewImage();
                }
                break;
            }
            case 2: {
                ShareImageItem item = this.item;
                if (item != null) {
                    item.toggleChecked();
                }
                break;
            }
        }
    }

    @NonNull
    public static ShareItemImgSubitemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout tag throws instead of being bound.
        if ("layout/hm_share_item_img_subitem_0".equals(view.getTag())) {
            return new ShareItemImgSubitemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
