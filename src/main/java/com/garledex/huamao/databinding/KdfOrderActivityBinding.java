/*
 * Holds references to the order screen's views (back layout, tab layout, view pager, container and
 * title) found by mapBindings over the inflated root, and stores a KdfOrderPresenter. No
 * observable fields are registered, and executeBindings only clears dirtyFlags, so the presenter
 * is never pushed into any view. Callers use the public view fields directly. bind checks the
 * root's tag before constructing.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.garledex.huamao.R;

public class KdfOrderActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the root at index 0 is tagged; the four id-only views fill indices 1 to 4 of the
        // 5-element array.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.hm_act_myfans_category, 3);
        sViewsWithIds.put(R.id.hm_act_myfans_viewpage, 4);
    }
    // views
    public final android.widget.RelativeLayout backLayout;
    public final com.ogaclejapan.smarttablayout.SmartTabLayout tabLayout;
    public final com.garledex.huamao.sdk.widget.XViewPager viewPager;
    private final android.widget.LinearLayout containerLayout;
    public final android.widget.TextView titleText;
    // variables
    private com.garledex.huamao.module.order.express.KdfOrderPresenter presenter;

    private long dirtyFlags = -1L;

    public KdfOrderActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backLayout = (android.widget.RelativeLayout) bindings[1];
        this.tabLayout = (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[3];
        this.viewPager = (com.garledex.huamao.sdk.widget.XViewPager) bindings[4];
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; once executeBindings clears it,
                // hasPendingBindings returns false.
                dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Here 9 selects the presenter; any other id returns false.
            case 9 :
                setPresenter((com.garledex.huamao.module.order.express.KdfOrderPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPresenter(com.garledex.huamao.module.order.express.KdfOrderPresenter presenter) {
        // Sets no dirty bit and requests no rebind, since no view depends on the presenter.
        this.presenter = presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits under the lock is the whole pass, because no binding expressions
            // exist to evaluate.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static KdfOrderActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException that shows the tag actually
        // found.
        if (!"layout/hm_activity_kdf_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KdfOrderActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
