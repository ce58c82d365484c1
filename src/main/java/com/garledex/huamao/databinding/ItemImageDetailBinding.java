/*
 * Binds an ImageDetailItem variable to a layout whose one mapped view is a LinearLayout root. It
 * keeps the same dirty-flag pattern as the header binding, with bit 0x1 for a change on the item
 * and 0x2 for a full invalidation. executeBindings only clears the flags and sets nothing on the
 * view.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.garledex.huamao.module.itemdetail.ImageDetailItem;

public class ItemImageDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray sparseIntArray = null;

    public final LinearLayout root;
    private ImageDetailItem viewModel;
    private long dirtyFlags = -1L;

    public ItemImageDetailBinding(DataBindingComponent component, View view) {
        // Declares one local field id, 0, which matches the single case in onFieldChange.
        super(component, view, 1);
        // With a null id map and a count of 1, the root is the only slot.
        Object[] objects = mapBindings(component, view, 1, includedLayouts, sparseIntArray);
        this.root = (LinearLayout) objects[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 only marks the bind as pending; executeBindings tests no bits.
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
        switch (variableId) {
            // 9 is the only variable id accepted; any other id returns false.
            case 9:
                setViewModel((ImageDetailItem) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(ImageDetailItem viewModel) {
        // Stores the item without setting a flag or requesting a rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((ImageDetailItem) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(ImageDetailItem ViewModel, int fieldId) {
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
        synchronized (this) {
            // Clearing under the lock is what makes hasPendingBindings return false after a pass.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ItemImageDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout key; anything else throws with the tag in
        // the message.
        if ("layout/hm_item_image_detail_0".equals(view.getTag())) {
            return new ItemImageDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
