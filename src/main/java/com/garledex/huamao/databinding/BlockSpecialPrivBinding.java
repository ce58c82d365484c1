/*
 * Binds a layout whose root LinearLayout wraps one RecyclerView, with a PrivilegeGridBlock as its
 * only variable. Construction maps the two views, ties the root to this binding and queues a first
 * pass through invalidateAll. setVariable accepts id 9 and routes it to setViewModel. Slot 0 field
 * changes set bit 0x1. executeBindings clears the pending mask without writing to any view.
 */
package com.garledex.huamao.databinding;

import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.module.common.block.PrivilegeGridBlock;

public class BlockSpecialPrivBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The RecyclerView is found by its id, R.id.rv_block_list, at binding index 1; the root sits
     * at index 0 by its layout tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_block_list, 1);
    }
    // views
    public final android.support.v7.widget.RecyclerView blockRecycler;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private PrivilegeGridBlock mViewModel;
    /**
     * Begins as all ones until invalidateAll in the constructor replaces it with 0x2;
     * hasPendingBindings treats any nonzero value as pending.
     */
    private long mDirtyFlags = -1L;

    public BlockSpecialPrivBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, local field id 0, matching the single case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.blockRecycler = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the root's binding tag after mapping; setRootTag afterwards stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; it overwrites older bits, since a full pass
                // covers them.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the only one this layout takes; for any other id the method reports
        // false.
        switch (variableId) {
            case 9 :
                setViewModel((PrivilegeGridBlock) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PrivilegeGridBlock ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((PrivilegeGridBlock) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(PrivilegeGridBlock Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Reacts only to field id 0, the whole-value change. Returning true lets the base
                // class queue a rebind; any other id returns false.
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
            // Taking and zeroing the mask inside one lock means bits set during the pass stay for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static BlockSpecialPrivBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws with the offending tag when the view was not inflated from this layout's root,
        // instead of failing later on a cast.
        if (!"layout/hm_block_s_priv_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BlockSpecialPrivBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
