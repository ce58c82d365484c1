/*
 * Binds a search top-bar layout to a PddSearchTopItem, and its only bound behavior is a click:
 * tapping the PercentRelativeLayout calls clickTop on the current model. The model is observed in
 * slot 0 and sets bit 1 when it changes. executeBindings acts only on bit 2, which invalidateAll
 * sets so that the listener gets attached. No model data is written into the views. The hint
 * TextView is exposed for callers to fill directly.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.module.pdd.PddSearchTopItem;

public class PddSearchTopBinding extends ViewDataBinding implements OnClickListener.Listener{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout mboundView0;

    public final PercentRelativeLayout topBar;

    public final TextView searchHint;

    /**
     * Read at click time, so setting a new model takes effect on the next click without any
     * rebind.
     */
    private PddSearchTopItem viewModel;
    private final View.OnClickListener callback;

    static {
        // The hint view has no binding expression, so it is located by its resource id and placed
        // at index 2 of the mapped array.
        sViewsWithIds.put(R.id.tv_search_hint, 2);
    }
    
    private long dirtyFlags = -1L;

    public PddSearchTopBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which holds the model.
        super(bindingComponent, root, 1);

        // Three views are mapped: index 0 is the root, 1 is the top bar and 2 is the hint found
        // through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBar = (PercentRelativeLayout) bindings[1];
        this.topBar.setTag(null);
        this.searchHint = (TextView) bindings[2];

        
        setRootTag(root);
        this.callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the only bit executeBindings checks, so this is what causes the click
                // listener to be attached.
                this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean setVariableSet = false;
        // Only variable id 9 is accepted; other ids return false so the caller knows the value was
        // not used.
        if (9 != variableId) {
            return false;
        }
        setViewModel((PddSearchTopItem) variable);
        setVariableSet = true;
        return setVariableSet;
    }

    public void setViewModel(PddSearchTopItem viewModel) {
        // Slot 0 now follows the new model and releases the previous one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        // With only bit 1 set, the pass this schedules changes no views.
        super.requestRebind();
    }

    private boolean onViewModelChange(PddSearchTopItem viewModel, int propertyId) {
        switch (propertyId){
            // Only property id 0 counts; notices for other property ids return false and cause no
            // rebind.
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
                case 0 :
                    return onViewModelChange((PddSearchTopItem) object, fieldId);
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under the lock, so bits set during the pass are kept for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PddSearchTopItem viewModel = this.viewModel;
        // Example: after setViewModel alone the flags are 1, and 1 & 2 = 0, so nothing is applied
        // again.
        if ((dirtyFlags & 2L) != 0) {
                this.topBar.setOnClickListener(this.callback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        PddSearchTopItem viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks made before any model is set are ignored.
        if (viewModelJavaLangObjectNull) {

            viewModel.clickTop();
        }
    }

    public static PddSearchTopBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root without this exact tag, including one with no tag, throws instead of being bound.
        if (!"layout/hm_item_pdd_search_top_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new PddSearchTopBinding(bindingComponent, root);
    }
}
