/*
 * Connects a menu item row to a MenuItemViewModel. No view-model value is written into the views;
 * the row's only link to the model is a click on its root, which calls onItemClick. The
 * constructor finds the views and invalidateAll sets bit 0x2, so the first executeBindings
 * attaches the one listener. setViewModel and whole-object change notifications set bit 0x1, and
 * the passes they trigger do nothing but clear the flags. The listener always reads the current
 * view model when clicked.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.module.mine.MenuItemViewModel;

public class MineMenuItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These four views are found by id only and fill slots 1 to 4. Slot 0 is the tagged root.
        sViewsWithIds.put(R.id.aiv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout layoutRoot;
    @Nullable
    public final com.garledex.huamao.widget.AspectRateImageView aivIcon;
    @Nullable
    public final android.widget.ImageView ivArrow;
    @Nullable
    public final TextView tvDesc;
    @Nullable
    public final TextView tvTitle;
    // variables
    @Nullable
    private com.garledex.huamao.module.mine.MenuItemViewModel viewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final View.OnClickListener mCallback0;

    public MineMenuItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observable slot, slot 0, holding the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.aivIcon = (com.garledex.huamao.widget.AspectRateImageView) bindings[1];
        this.ivArrow = (android.widget.ImageView) bindings[3];
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvDesc = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback0 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the listener-attach bit. The constructor sets it through this method,
                // which is why the listener gets attached.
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
                setViewModel((com.garledex.huamao.module.mine.MenuItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.garledex.huamao.module.mine.MenuItemViewModel viewModel) {
        // Keeps slot 0 observing the current view model, or nothing on null, so its change
        // notifications request a pass.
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
                return onViewModelChanged((com.garledex.huamao.module.mine.MenuItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change id, sets a bit. That bit has no effect in
     * executeBindings.
     */
    private boolean onViewModelChanged(MenuItemViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garledex.huamao.module.mine.MenuItemViewModel viewModel = this.viewModel;

        // Only bit 0x2 causes work. A pass started by a view-model change (0x1) just clears the
        // flags.
        if ((dirtyFlags & 0x2L) != 0) {

            this.layoutRoot.setOnClickListener(mCallback0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelBool;
        com.garledex.huamao.module.mine.MenuItemViewModel viewModel;
        // Reading the field once into a local keeps the null check and the call on the same
        // object.
        viewModel = this.viewModel;
        // is viewModel != null
        viewModelBool = (viewModel) != (null);
        if (viewModelBool) {
            viewModel.onItemClick();
        }
    }
    @NonNull
    public static MineMenuItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this row's marker, including a missing tag, throws before
        // construction.
        if (!"layout/hm_mine_menu_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineMenuItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
