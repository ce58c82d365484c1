/*
 * Binds a layout whose root LinearLayout holds one RecyclerView, with a MemberListBlock as its
 * only variable. The constructor maps both views, marks the root as owned by this binding and
 * calls invalidateAll, which queues a rebind. setVariable routes id 9 to setViewModel. A slot-0
 * field change sets bit 0x1. executeBindings only takes and clears the dirty mask, so no view is
 * written from the model here.
 */
package com.garledex.huamao.databinding;

import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.module.common.block.MemberListBlock;

public class BlockMemberBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.rv_block_list to binding index 1 so mapBindings finds the RecyclerView by id;
     * index 0 is the tagged root.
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
    private MemberListBlock mViewModel;
    /**
     * Starts with every bit set, then the constructor narrows it to 0x2 through invalidateAll; any
     * nonzero value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    public BlockMemberBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observable slot, local field id 0, which is the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.blockRecycler = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag once mapping is done; setRootTag then links this binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full pass covers whatever older bits were
                // pending.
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
        // Only variable id 9 belongs to this layout; any other id returns false so the caller
        // knows the variable was not taken.
        switch (variableId) {
            case 9 :
                setViewModel((MemberListBlock) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MemberListBlock ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((MemberListBlock) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(MemberListBlock Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Field id 0 is the whole-value change an observable sends. Marking 0x1 and
                // returning true makes the base class queue a rebind; other ids return false and
                // queue nothing.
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
            // Copies and zeroes the mask under the lock, so a change arriving during the pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static BlockMemberBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, so a view from another layout
        // fails here, with its tag in the message, rather than at a cast.
        if (!"layout/hm_block_memver_b_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BlockMemberBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
