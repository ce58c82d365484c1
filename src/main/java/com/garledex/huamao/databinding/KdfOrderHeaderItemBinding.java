/*
 * Binds a header row layout to a KdfHeaderItem. The TextView shows the item's observable title,
 * and clicks on the root LinearLayout call the item's openHelp. Pending work is kept as bits in
 * dirtyFlags: 1 for a new or changed model, 2 for a title field change, and 4 for a full
 * invalidate. executeBindings consumes those bits in one pass on the next rebind. The title
 * ObservableField is registered again on each pass, so replacing that field instance on the model
 * is also observed.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledex.huamao.module.order.express.KdfHeaderItem;

public class KdfOrderHeaderItemBinding extends ViewDataBinding implements OnClickListener.Listener{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;

    public final TextView title;

    /**
     * Read directly by the click handler, so a click always acts on whichever model is set at that
     * moment.
     */
    private KdfHeaderItem viewModel;
    private final View.OnClickListener callback;
    
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * pass runs.
     */
    private long dirtyFlags = -1L;

    public KdfOrderHeaderItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: slot 0 holds the model and slot 1 holds its title field.
        super(bindingComponent, root, 2);

        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick, which ignores it because
        // this layout has only one click source.
        this.callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is part of every mask executeBindings tests, so both the title text and
                // the click listener are applied again.
                this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, including one set by a field change after the last pass, means
            // the views are out of date.
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean setVariableSet = false;
        // Only variable id 9 is taken; any other id returns false, telling the caller the value
        // was not used. A value of the wrong type for id 9 fails the cast with ClassCastException.
        if (9 != variableId) {
            return false;
        }
        setViewModel((KdfHeaderItem) variable);
        setVariableSet = true;
        return setVariableSet;
    }

    public void setViewModel(KdfHeaderItem viewModel) {
        // Moves slot 0's subscription to the new model, so the old model's change notices stop
        // reaching onViewModelChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    private boolean onViewModelChange(KdfHeaderItem viewModel, int propertyId) {
        switch (propertyId){
            // Only property id 0 marks the model dirty; notices for any other property return
            // false and cause no rebind.
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTextChange(ObservableField<java.lang.String> text, int propertyId) {
        switch (propertyId){
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 2L;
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
                    return onViewModelChange((KdfHeaderItem) object, fieldId);
                case 1 :
                    return onTextChange((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        java.lang.String viewModelTitleGet = null;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and zeroed under the lock, so a change that arrives mid-pass sets
            // fresh bits and schedules another pass.
            this.dirtyFlags = 0;
        }
        KdfHeaderItem viewModel = this.viewModel;

        // 7 is 1|2|4. Example: a title change sets 2, and 2 & 7 = 2, so the text is refreshed; the
        // listener is not set again because 2 & 4 = 0.
        if ((dirtyFlags & 7L) != 0) {
                ObservableField<java.lang.String> viewModelTitle = null;

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Registering null, when there is no model or no title field, empties slot 1, so
                // the previous title field stops triggering rebinds.
                updateRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 7L) != 0) {
                // Without a model or a title field, the text is set to null.
                TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
        if ((dirtyFlags & 4L) != 0) {
                // Set only on a full invalidate, because the handler reads the model at click time
                // and needs no update when the model changes.
                this.mboundView0.setOnClickListener(this.callback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        KdfHeaderItem viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // A click with no model set does nothing.
            viewModel.openHelp();
        }
    }

    public static KdfOrderHeaderItemBinding bind(View root, DataBindingComponent bindingComponent) {
        // The root must carry this exact tag; any other tag, including null, throws before a
        // binding is created.
        if (!"layout/hm_kdf_order_header_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new KdfOrderHeaderItemBinding(bindingComponent, root);
    }
}
