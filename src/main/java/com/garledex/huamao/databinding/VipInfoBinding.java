/*
 * Ties a VipInfoViewModel to two views through a three-bit dirty mask: 0x1 for the observable
 * loaded slot, 0x2 for a newly set model and 0x4 for a full invalidation. Setters and the
 * observable callback set bits under a lock on this, then a rebind is queued. executeBindings
 * takes and clears the mask, then reruns only the blocks whose masks match. The constructor maps
 * both views by binding tag and calls invalidateAll, so the first pass writes both.
 */
package com.garledex.huamao.databinding;

import android.view.View;

import com.garledex.huamao.module.vipinfo.VipInfoViewModel;

/**
 * Binds the vip info screen. The root FrameLayout's visibility follows viewModel.loaded, and the
 * RecyclerView is fed from viewModel.adapter.
 */
public class VipInfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is looked up by id; both views carry binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    public final android.support.v7.widget.RecyclerView infoRecycler;
    // variables
    private VipInfoViewModel mViewModel;
    /**
     * All ones until the constructor's invalidateAll sets it to 0x4; any nonzero value counts as
     * pending.
     */
    private long mDirtyFlags = -1L;

    public VipInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, id 0, which executeBindings fills with viewModel.loaded.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoRecycler = (android.support.v7.widget.RecyclerView) bindings[1];
        this.infoRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both block masks (0x7 and 0x6), so a full pass rewrites the
                // visibility and the adapter.
                mDirtyFlags = 0x4L;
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
        switch (variableId) {
            // Only variable id 16 is accepted, the same id setViewModel passes to
            // notifyPropertyChanged.
            case 16 :
                setViewModel((VipInfoViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(VipInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 also falls inside both masks, so the new model's loaded field is registered and
            // its adapter rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onVisibleChanged(android.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a whole-value change, counts. Bit 0x1 affects just the visibility
            // block, and returning true makes the base class queue a rebind.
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
            // Copying and zeroing together under the lock keeps bits set mid-pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        int viewModelVisibleViewGONEViewVISIBLE = 0;
        boolean viewModelVisibleGetBoolean = false;
        com.garledex.huamao.base.adapter.MultiTypeAdapter viewModelAdapter = null;
        android.databinding.ObservableBoolean viewModelVisible = null;
        com.garledex.huamao.module.vipinfo.VipInfoViewModel viewModel = mViewModel;

        // Example: a loaded.set(true) fires slot 0, setting 0x1. Since 0x1 & 0x7 is nonzero,
        // loaded is re-read and rootLayout becomes VISIBLE; since 0x1 & 0x6 is zero, the adapter
        // is left alone.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loaded
                    viewModelVisible = viewModel.loaded;
                }
                // Moves slot 0 onto the current loaded field. With no model, the slot is
                // unregistered and the boolean stays false, so rootLayout is set to GONE.
                updateRegistration(0, viewModelVisible);


                if (viewModelVisible != null) {
                    // read viewModel.loaded.get()
                    viewModelVisibleGetBoolean = viewModelVisible.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelVisibleGetBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.loaded.get() ? View.VISIBLE : View.GONE
                viewModelVisibleViewGONEViewVISIBLE = ((viewModelVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // adapter has no observable slot, so it is re-read only on a full pass or a new model;
        // with no model, bindAdapter receives null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.rootLayout.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindAdapter(this.infoRecycler, viewModelAdapter);
        }
    }
    public static VipInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws, naming the actual tag, for any view not tagged as this layout's root.
        if (!"layout/hm_activity_vip_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VipInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loaded
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.loaded.get() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.loaded.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
