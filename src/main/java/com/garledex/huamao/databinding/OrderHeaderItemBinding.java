/*
 * Binds an order-list header row to an OrderHeaderItem. titleText shows the model's helpTitle, and
 * a click anywhere on the root layout calls onHelpClick on the current model. The model is
 * observed in slot 0 and helpTitle in slot 1; each change sets a dirty bit and requests a rebind.
 * executeBindings re-reads helpTitle whenever any bit is set, but attaches the click listener only
 * on a full refresh.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledex.huamao.BR;
import com.garledex.huamao.module.order.OrderHeaderItem;

public class OrderHeaderItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    private final android.view.View.OnClickListener clickListener;
    private OrderHeaderItem viewModel;
    /**
     * Bits: 0x1 model (slot 0), 0x2 helpTitle (slot 1), 0x4 full refresh.
     */
    private long dirtyFlags = -1L;

    public OrderHeaderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 listener slots and 2 views: root at index 0, titleText at 1.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Source id 1 is the only click source, so the callback below does not check the id.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is what attaches the click listener, so the listener is set on the first
                // pass after construction.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 9 :
                setViewModel((OrderHeaderItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderHeaderItem viewModel) {
        // Moves slot 0's listener to the new model before storing it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model, slot 1 its helpTitle field.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((OrderHeaderItem) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(OrderHeaderItem ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            // A helpTitle change marks 0x2, which falls inside mask 0x7 and so refreshes
            // titleText.
            case BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock keeps changes made during this pass for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.garledex.huamao.module.order.OrderHeaderItem viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;

        // 0x7 covers every bit, so helpTitle is re-read and slot 1 re-registered on any change;
        // with a null model, slot 1 is emptied and titleText is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.helpTitle
                    viewModelTitle = viewModel.helpTitle;
                }
                updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.helpTitle.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        // Only bit 0x4 attaches the listener; since it calls into this binding, a new model needs
        // no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {
                this.rootLayout.setOnClickListener(clickListener);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.garledex.huamao.module.order.OrderHeaderItem viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        // Reads this.viewModel at click time; a click before any model is set, or after it is set
        // to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onHelpClick();
        }
    }
    @Nullable
    public static OrderHeaderItemBinding bind(@Nullable View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's marker tag.
        if ("layout/hm_order_header_item_0".equals(view.getTag())) {
            return new OrderHeaderItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
