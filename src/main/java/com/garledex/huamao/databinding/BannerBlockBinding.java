/*
 * Binds a layout made of a root FrameLayout and a BannerPager, and exposes the pager so callers
 * can drive it directly. A BannerViewModel2 can be passed in as variable 9, and dirty bits are
 * kept under the object lock. executeBindings writes nothing to either view, so the binding mainly
 * serves as a typed holder for the two views. bind() accepts only a root view that carries this
 * layout's tag.
 */
package com.garledex.huamao.databinding;

import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.module.common.block.BannerViewModel2;

public class BannerBlockBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The pager's view id maps to binding slot 1, and the root at slot 0 is found by its tag,
     * which gives the two slots passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bp_block_banner, 1);
    }
    // views
    public final com.garledex.huamao.widget.bannerpager.BannerPager bannerPager;
    public final android.widget.FrameLayout rootLayout;
    // variables
    private BannerViewModel2 model;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public BannerBlockBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.bannerPager = (com.garledex.huamao.widget.bannerpager.BannerPager) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is cleared once mapBindings has used it to locate the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass sees only the
        // full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            case 9 : // binding variable id of the model
                setModel((BannerViewModel2) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * Only stores the reference: it registers no observer, sets no dirty bit and requests no
     * rebind.
     */
    public void setModel(BannerViewModel2 Model) {
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChange((BannerViewModel2) object, fieldId);
        }
        return false;
    }
    private boolean onModelChange(BannerViewModel2 Model, int fieldId) {
        switch (fieldId) {
            case 0: { // whole object changed
                synchronized(this) {
                        // Bit 0x1 records a whole-object model change, and returning true tells
                        // the base class a rebind is needed.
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
            // Reading and zeroing under the lock means a change that arrives meanwhile sets fresh
            // bits for the next pass. Nothing after this consumes the bits.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static BannerBlockBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
        // A root from any other layout, or one with no tag, fails at once with a RuntimeException
        // that shows the tag it found.
        if (!"layout/tf_block_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BannerBlockBinding(component, view);
    }
}
