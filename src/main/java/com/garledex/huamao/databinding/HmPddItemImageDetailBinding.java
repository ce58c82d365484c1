/*
 * Holds an ItemImageBinder for a layout whose root LinearLayout is exposed as container.
 * setViewModel registers the binder as observable slot 0, marks bit 0x1 and schedules a rebind. A
 * notifyChange on the binder with BR._all marks the same bit again. executeBindings writes no view
 * properties; it takes and clears the mask.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.garledex.huamao.BR;
import com.garledex.huamao.module.pdd.itemdetail.ItemImageBinder;

/**
 * Binds the PDD item image-detail row to ItemImageBinder. The only view is the container the
 * binder fills with one ImageView per detail image.
 * Bits: 0x1 model (slot 0), 0x2 full invalidate.
 */
public class HmPddItemImageDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;
    @NonNull
    public final LinearLayout container;
    @Nullable
    private ItemImageBinder viewModel;
    /**
     * Every bit is set at first; invalidateAll in the constructor narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public HmPddItemImageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            case 9 :
                setViewModel((ItemImageBinder) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ItemImageBinder viewModel) {
        // Registering slot 0 replaces the listener on the previous binder, so only the current one
        // can mark this binding dirty; passing null drops the registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public ItemImageBinder getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ItemImageBinder) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(ItemImageBinder object, int fieldId) {
        // Only whole-object notifications count; a notification for one property id returns false
        // and leaves the mask untouched.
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
            // Clearing inside the lock means a change that lands during this pass sets fresh bits
            // and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemImageBinder viewModel = this.viewModel;
    }

    @NonNull
    public static HmPddItemImageDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, ends in the RuntimeException below, with the tag in its
        // message.
        if ("layout/hm_pdd_item_image_detail_0".equals(view.getTag())) {
            return new HmPddItemImageDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
