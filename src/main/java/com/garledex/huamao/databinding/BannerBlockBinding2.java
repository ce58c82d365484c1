/*
 * Binds a layout of a FrameLayout root holding a NetworkImageView and a BannerPager to a
 * BannerBlock view model. The static bind method checks the root's tag, and the constructor finds
 * the views through mapBindings and schedules a first pass. The flag methods share mDirtyFlags
 * under the instance lock, and executeBindings only consumes those flags without setting any view
 * property from the model.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import com.garledex.huamao.R;
import com.garledex.huamao.module.common.block.BannerBlock;
import com.garledex.huamao.widget.NetworkImageView;
import com.garledex.huamao.widget.bannerpager.BannerPager;

public class BannerBlockBinding2 extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views found by id alone, each mapped to its index in the bindings array; index 0
     * is left for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.RateImageView, 1);
        sViewsWithIds.put(R.id.bp_block_banner, 2);
    }

    // views
    public final NetworkImageView ivBanner;
    public final BannerPager bannerPager;
    public final FrameLayout flRoot;
    // variables
    private BannerBlock mViewModel;
    // runtime
    private long mDirtyFlags = -1;

    public BannerBlockBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: the root at 0, the image view at 1 and the pager at 2, as listed in
        // sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivBanner = (com.garledex.huamao.widget.NetworkImageView) bindings[1];
        this.bannerPager = (com.garledex.huamao.widget.bannerpager.BannerPager) bindings[2];
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        // setRootTag stores this binding on the root view, so it can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind value here and is kept apart from the 0x1 bit that a field-0
            // change on the model sets; hasPendingBindings reports true until executeBindings
            // zeroes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 9:
                setViewModel((BannerBlock) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(BannerBlock ViewModel) {
        // Keeps the reference only: no observer is registered, no flag is set and no rebind is
        // requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((BannerBlock) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(BannerBlock ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset in one locked step, so a change that arrives during the
            // pass stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static BannerBlockBinding2 bind(View view, DataBindingComponent bindingComponent) {
        // view tag check
        final Object tag = view.getTag();
        // The root must carry exactly this layout tag; any other value, including null, raises a
        // RuntimeException that names the tag it found.
        if (!"layout/tf_block_home_banner_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new BannerBlockBinding2(bindingComponent, view);
    }
}
