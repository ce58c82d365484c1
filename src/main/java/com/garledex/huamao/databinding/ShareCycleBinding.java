/*
 * Binds a screen made of a tab layout and a view pager that has no bound values. The two views are
 * only looked up and exposed, and a ShareCountUpdatePresenter can be stored as the model.
 * executeBindings just clears the dirty bits, so a pass never changes a view.
 */
package com.garledex.huamao.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.garledex.huamao.R;

public class ShareCycleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.hm_act_myfans_category, 1);
        sViewsWithIds.put(R.id.hm_act_myfans_viewpage, 2);
    }

    // views
    public final com.ogaclejapan.smarttablayout.SmartTabLayout tabLayout;
    public final com.garledex.huamao.sdk.widget.XViewPager viewPager;
    // variables
    private com.garledex.huamao.module.share.cycle.ShareCountUpdatePresenter mModel;

    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout pagerContainer;

    public ShareCycleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange returns false for every input.
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root container, and 1 and 2 are the tab layout and the pager found
        // by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.tabLayout = (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[1];
        this.viewPager = (com.garledex.huamao.sdk.widget.XViewPager) bindings[2];
        this.pagerContainer = (android.widget.LinearLayout) bindings[0];
        this.pagerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit set; it keeps hasPendingBindings true until the next pass clears
            // it.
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
        boolean variableSet = true;
        // 3 is the variable id for the model; any other id returns false.
        if (3 == variableId) {
            setModel((com.garledex.huamao.module.share.cycle.ShareCountUpdatePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(com.garledex.huamao.module.share.cycle.ShareCountUpdatePresenter Model) {
        // Only the reference is stored: no dirty bit, no property notice and no rebind follow, and
        // executeBindings does not read it.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ShareCycleBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Same tag check as the other bindings: a root with any other tag throws.
        if (!"layout/hm_activity_share_cycle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareCycleBinding(bindingComponent, view);
    }
}
