/*
 * Binds a layout made of a LinearLayout and a RoundedTextView button to an OrderEmptyItem, whose
 * openHome runs when the button is clicked. The constructor maps both views, creates a single
 * click callback and requests a full rebind. The first executeBindings then attaches that callback
 * to the button. setOrder registers the item in observable slot 0, and onFieldChange turns change
 * notices from that slot into dirty bit 0. Every dirty-bit update happens under the instance lock.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.garledex.huamao.widget.RoundedTextView;

public class OrderEmptyBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final RoundedTextView confirmButton;
    public final LinearLayout rootLayout;
    // variables
    private com.garledex.huamao.module.order.OrderEmptyItem mOrder;
    // bit 0: order changed, bit 1: full rebind
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback1;

    public OrderEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observable slots, and slot 0 holds the item registered in
        // setOrder.
        super(bindingComponent, root, 1);
    // Array of the 2 tagged views, indexed as used below: 0 is the LinearLayout and 1 is the
    // button.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.confirmButton = (RoundedTextView) bindings[1];
        // Clears the tag that mapBindings used to find this view.
        this.confirmButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings attaches mCallback1 to the
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters and change notices may write while
        // executeBindings copies and clears it.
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
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 9 is accepted; any other id returns false. A value of the wrong type
        // fails at the cast with ClassCastException.
        boolean variableSet = true;
            switch (variableId) {
        
            // id of the order variable
            case 9 :
                setOrder((com.garledex.huamao.module.order.OrderEmptyItem) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(com.garledex.huamao.module.order.OrderEmptyItem Order) {
        // Registering the new item moves slot 0 to it, so its change notices reach onFieldChange
        // as localFieldId 0.
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((com.garledex.huamao.module.order.OrderEmptyItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrder(com.garledex.huamao.module.order.OrderEmptyItem Order, int fieldId) {
        switch (fieldId) {
            // 0: the whole object changed
            case 0: {
                synchronized(this) {
                        // Sets bit 0 and returns true to report the notice as handled; fieldIds
                        // other than 0 return false.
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
            // Copy and clear under the lock, so bits set during this pass stay in mDirtyFlags for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garledex.huamao.module.order.OrderEmptyItem order = mOrder;

        // Bit 1 is set only by invalidateAll, so the listener is attached on the first bind and
        // after each full invalidation, not when the item changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // order != null
        boolean orderJavaLangObjectNull = false;
        // order
        com.garledex.huamao.module.order.OrderEmptyItem order = mOrder;



        // mOrder is read at click time, so a replaced item takes effect without rebinding; when it
        // is null the click does nothing.
        orderJavaLangObjectNull = (order) != (null);
        if (orderJavaLangObjectNull) {


            order.openHome();
        }
    }

    public static OrderEmptyBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, or none, throws with the tag
        // that was found.
        if (!"layout/hm_fragment_order_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderEmptyBinding(bindingComponent, view);
    }
}
