/*
 * Connects the logged-out top layout to a RedPacketEntryViewModel, with the single root layout as
 * its only view. A tap on that root calls onEntryClick on whatever view model is current at that
 * moment, and does nothing while none is set. invalidateAll sets bit 0x2 so that the first
 * executeBindings attaches the listener. setViewModel and the change callbacks set bit 0x1, which
 * executeBindings ignores.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.garledex.huamao.module.mine.RedPacketEntryViewModel;

public class MineUnloginTopBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This map is null because the layout has no views found by id; the root is the only one and
     * it is tagged.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // variables
    @Nullable
    private com.garledex.huamao.module.mine.RedPacketEntryViewModel viewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final View.OnClickListener mCallback5;

    public MineUnloginTopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The lookup array has a single slot, and the root fills it.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 9 is the only variable accepted. Any other id returns false.
            case 9 :
                setViewModel((com.garledex.huamao.module.mine.RedPacketEntryViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.garledex.huamao.module.mine.RedPacketEntryViewModel viewModel) {
        // Moves the slot-0 observer to the new view model, or drops it on null, so its
        // whole-object changes reach onViewModelChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.garledex.huamao.module.mine.RedPacketEntryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(RedPacketEntryViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change id. Other property ids are ignored and return
            // false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garledex.huamao.module.mine.RedPacketEntryViewModel viewModel = this.viewModel;

        // A pass started only by bit 0x1 sets nothing here and just clears the flags.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelBool;
        com.garledex.huamao.module.mine.RedPacketEntryViewModel viewModel;
        // The field is read once, so a concurrent setViewModel cannot swap the object between the
        // null check and the call.
        viewModel = this.viewModel;
        // is viewModel != null
        viewModelBool = (viewModel) != (null);
        if (viewModelBool) {
            viewModel.onEntryClick();
        }
    }
    @NonNull
    public static MineUnloginTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag throws before a binding is made.
        if (!"layout/hm_mine_unlogin_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineUnloginTopBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
