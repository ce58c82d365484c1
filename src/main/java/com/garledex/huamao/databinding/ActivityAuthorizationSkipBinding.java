/*
 * Keeps an AuthorizationPresenter reference and a dirty bit mask for a layout with one view.
 * setModel, or setVariable with id 9, stores the presenter, sets bit 0x1 and asks for a rebind.
 * executeBindings later takes and clears the mask under the instance lock. bind is the entry
 * point, and it checks the root's layout tag before constructing.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.garledex.huamao.BR;
import com.garledex.huamao.module.auth.AuthorizationPresenter;

/**
 * Binds the transparent authorization-skip layout to its AuthorizationPresenter. The layout has only
 * its root view, so the presenter is only held.
 * Bits: 0x1 model (slot 0), 0x2 full invalidate.
 */
public class ActivityAuthorizationSkipBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private AuthorizationPresenter model;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2, so a
     * binding is pending from the start.
     */
    private long dirtyFlags = -1L;

    public ActivityAuthorizationSkipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 9 is accepted; any other id returns false and changes nothing.
            case 9 :
                setModel((AuthorizationPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(@Nullable AuthorizationPresenter model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public AuthorizationPresenter getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable is registered in any slot, so every field-change callback reports that
        // nothing was marked dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so bits set while this pass runs stay for the next
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AuthorizationPresenter model = this.model;
    }

    @NonNull
    public static ActivityAuthorizationSkipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, ends in the
        // exception below.
        if ("layout/hm_activity_authorization_skip_0".equals(view.getTag())) {
            return new ActivityAuthorizationSkipBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
