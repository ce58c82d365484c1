/*
 * Keeps one block cell's text in step with a BlockCellItem. The model and its titleText field are
 * observed, and their changes set dirty bits. executeBindings takes those bits under the instance
 * lock and copies the current title into the single text view. bind picks between the two row
 * layouts this class serves by the root's tag.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garledex.huamao.BR;
import com.garledex.huamao.module.common.block.BlockCellItem;

/**
 * Binds one cell of a privilege or member block to BlockCellItem: its title text.
 * Bits: 0x1 model (slot 0), 0x2 titleText (slot 1), 0x4 full invalidate.
 */
public class ItemBlockSelectedPrivBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private BlockCellItem viewModel;
    /**
     * Pending change bits. The all-set start value is replaced by 0x4 in the constructor. Every
     * access holds this instance's lock.
     */
    private long dirtyFlags = -1L;

    public ItemBlockSelectedPrivBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observation slots, for the model and its titleText, and two views, the root frame
        // and the title.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces pending bits; 0x4 alone still passes the 0x7 test and
                // rewrites the title.
                dirtyFlags = 0x4L;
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
            // Only id 9 is taken; any other id returns false without touching the binding.
            case 9 :
                setViewModel((BlockCellItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BlockCellItem viewModel) {
        // Slot 0 follows the new model, and null clears it; the 0x1 bit makes the next pass
        // re-read titleText.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public BlockCellItem getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((BlockCellItem) object, fieldId);
            case 1 :
                return onViewModelTitleTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(BlockCellItem object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelTitleTextChanged(ObservableField<String> object, int fieldId) {
        // Only BR._all marks the title dirty; a change for a specific property id returns false
        // and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits inside the lock means a change reported mid-binding sets them
            // again and queues another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BlockCellItem viewModel = this.viewModel;
        ObservableField<String> viewModelTitleText = null;
        java.lang.String viewModelTitleTextGet = null;

        // 0x7 holds every bit, so any pending change re-reads and rewrites the title. With no
        // model or no titleText field, the text view gets null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.titleText;
                }
                // Re-registering slot 1 moves the observer to the field object the current model
                // holds, or clears it when there is none.
                updateRegistration(1, viewModelTitleText);

                if (viewModelTitleText != null) {
                    // read viewModel.titleText.get()
                    viewModelTitleTextGet = viewModelTitleText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleTextGet);
        }
    }

    /**
     * Any root tag other than the two accepted layout names, null included, throws with that tag
     * in the message.
     */
    @NonNull
    public static ItemBlockSelectedPrivBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // BlockCellItem rows use this binding in both hm_item_block_selected_priv (PrivilegeGridBlock) and hm_item_block_member_b (MemberListBlock).
        if ("layout/hm_item_block_selected_priv_0".equals(view.getTag()) || "layout/hm_item_block_member_b_0".equals(view.getTag())) {
            return new ItemBlockSelectedPrivBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
