/*
 * Gives typed access to the views of a layout whose root is a LinearLayout. The constructor
 * resolves that root and four children by slot, then marks everything dirty: a back area, a title
 * TextView, a SmartTabLayout and an XViewPager. A MyFansHeaderViewModel2 can be handed over
 * through setVariable or setViewModel, yet executeBindings writes nothing to any view. bind is the
 * entry point and refuses a root whose tag names another layout.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.module.myfans.MyFansHeaderViewModel2;

public class MyfansActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns; slot 0 is the root, so ids in
     * slots 1 to 4 make five slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.hm_act_myfans_category, 3);
        sViewsWithIds.put(R.id.hm_act_myfans_viewpage, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.RelativeLayout backLayout;
    public final com.ogaclejapan.smarttablayout.SmartTabLayout categoryTabs;
    public final com.garledex.huamao.sdk.widget.XViewPager viewPager;
    public final android.widget.TextView titleView;
    // variables
    private MyFansHeaderViewModel2 viewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public MyfansActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots, which matches onFieldChange returning false for every change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backLayout = (android.widget.RelativeLayout) bindings[1];
        this.categoryTabs = (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[3];
        this.viewPager = (com.garledex.huamao.sdk.widget.XViewPager) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 (all bits set) with 0x2; any nonzero value makes
                // hasPendingBindings true until executeBindings clears it.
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
        switch (variableId) {
        // Only id 9 is taken; a value of another type makes the cast throw ClassCastException, and
        // other ids return false.
        case 9 :
            setViewModel((MyFansHeaderViewModel2) variable);
            break;
        default:
            variableSet = false;
            break;
        }    return variableSet;
    }

    public void setViewModel(MyFansHeaderViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock lets hasPendingBindings report false once a pass
            // has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MyfansActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/hm_activity_myfans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyfansActivityBinding(bindingComponent, view);
    }
}
