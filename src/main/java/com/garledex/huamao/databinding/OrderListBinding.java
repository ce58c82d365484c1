/*
 * Binds a layout made of a LinearLayout, a TPtrFrameLayout and a TfRecyclerView to an
 * OrderListPresenter. The presenter's adapter, layout manager, load-more and scroll listeners and
 * PtrDefaultHandler are pushed into the two list views. Its two ObservableBoolean fields drive the
 * rest: loaded sets the LinearLayout's visibility, and refreshDone goes to
 * PtrBindingAdapters.bindRefreshComplete. setOrderList and the change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes those bits and recomputes a group
 * of values only when its mask matches. The slots 0 and 1 used in updateRegistration must keep
 * matching the cases in onFieldChange.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.garledex.huamao.widget.TfRecyclerView;
import com.garledex.huamao.widget.ptr.PtrDefaultHandler;
import com.garledex.huamao.widget.ptr.TPtrFrameLayout;

public class OrderListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final TfRecyclerView recyclerView;
    public final TPtrFrameLayout refreshLayout;
    public final LinearLayout rootLayout;
    // variables
    private com.garledex.huamao.module.order.OrderListPresenter mOrderList;
    // bit 0: refreshDone, bit 1: loaded, bit 2: orderList, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public OrderListBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for refreshDone and 1 for loaded, as registered in
        // executeBindings.
        super(bindingComponent, root, 2);
    // Array of the 3 tagged views: 0 is the LinearLayout, 1 the refresh layout and 2 the recycler
    // view.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.recyclerView = (TfRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout = (TPtrFrameLayout) bindings[1];
        // Clears the tag that mapBindings used to find this view.
        this.refreshLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The full bit 0x8 is part of every mask tested in executeBindings, so the first pass sets
        // all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone already selects every group.
                mDirtyFlags = 0x8L;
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
        // Only variable id 9 is accepted; other ids return false. A value of the wrong type fails
        // at the cast.
        boolean variableSet = true;
            switch (variableId) {
        
            // id of the orderList variable
            case 9 :
                setOrderList((com.garledex.huamao.module.order.OrderListPresenter) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setOrderList(com.garledex.huamao.module.order.OrderListPresenter OrderList) {
        // The presenter itself is not observed; on the next bind its refreshDone and loaded fields
        // take over slots 0 and 1.
        this.mOrderList = OrderList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot reports false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderListRefreshDone((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeOrderListLoaded((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderListRefreshDone(ObservableBoolean OrderListRefreshDone, int fieldId) {
        switch (fieldId) {
            // 0: the whole object changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrderListLoaded(ObservableBoolean OrderListLoaded, int fieldId) {
        switch (fieldId) {
            // 0: the whole object changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Copy and clear under the lock, so notices arriving mid-pass are kept for the next
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garledex.huamao.module.order.OrderListPresenter orderList = mOrderList;
        // Each local keeps its default, null or false, when the presenter or the field it comes
        // from is null.
        int orderListLoadedViewVISIBLEViewGONE = 0;
        ObservableBoolean orderListLoaded = null;
        com.garledex.huamao.base.loadmore.LoadMoreListener orderListLoadMoreListener = null;
        ObservableBoolean orderListRefreshDone = null;
        com.garledex.huamao.base.adapter.LoadMoreAdapter orderListAdapter = null;
        RecyclerView.OnScrollListener orderListScrollListener = null;
        boolean orderListLoadedGet = false;
        LinearLayoutManager orderListLayoutManager = null;
        boolean orderListRefreshDoneGet = false;
        PtrDefaultHandler orderListRefreshHandler = null;

        // 0xf covers bits 0 to 3, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is refreshDone 0x1, presenter 0x4 and full 0x8. For example, a change to loaded
            // alone gives 0x2, and 0x2 & 0xd is 0, so this group is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (orderList != null) {
                        // read orderList.refreshDone
                        orderListRefreshDone = orderList.refreshDone;
                    }
                    // Moves slot 0 to whatever field the presenter now holds, so notices from a
                    // replaced presenter's field no longer reach this binding.
                    updateRegistration(0, orderListRefreshDone);


                    if (orderListRefreshDone != null) {
                        // read orderList.refreshDone.get()
                        orderListRefreshDoneGet = orderListRefreshDone.get();
                    }
            }
            // 0xc is presenter or full rebind only; these five are plain fields without change
            // notices, so nothing else can make them stale here.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (orderList != null) {
                        // read orderList.loadMoreListener
                        orderListLoadMoreListener = orderList.loadMoreListener;
                        // read orderList.refreshHandler
                        orderListRefreshHandler = orderList.refreshHandler;
                        // read orderList.scrollListener
                        orderListScrollListener = orderList.scrollListener;
                        // read orderList.layoutManager
                        orderListLayoutManager = orderList.layoutManager;
                        // read orderList.adapter
                        orderListAdapter = orderList.adapter;
                    }
            }
            // 0xe is loaded 0x2, presenter 0x4 and full 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (orderList != null) {
                        // read orderList.loaded
                        orderListLoaded = orderList.loaded;
                    }
                    // Moves slot 1 to the presenter's current loaded field.
                    updateRegistration(1, orderListLoaded);


                    if (orderListLoaded != null) {
                        // read orderList.loaded.get()
                        orderListLoadedGet = orderListLoaded.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(orderListLoadedGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read orderList.loaded.get() ? View.VISIBLE : View.GONE
                    orderListLoadedViewVISIBLEViewGONE = ((orderListLoadedGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The LinearLayout is VISIBLE only when loaded is true; a false value, a null loaded or a
        // null presenter leave the boolean false and give GONE.
        if ((dirtyFlags & 0xeL) != 0) {
            this.rootLayout.setVisibility(orderListLoadedViewVISIBLEViewGONE);
        }
        // With a null presenter, all five values passed below are null.
        if ((dirtyFlags & 0xcL) != 0) {
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindAdapter(this.recyclerView, orderListAdapter);
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindLayoutManager(this.recyclerView, orderListLayoutManager);
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindLoadMoreListener(this.recyclerView, orderListLoadMoreListener);
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindScrollListener(this.recyclerView, orderListScrollListener);
            com.garledex.huamao.base.binding.PtrBindingAdapters.bindPtrHandler(this.refreshLayout, orderListRefreshHandler);
        }
        // Gets false when the presenter or refreshDone is null, the same value as when the field
        // is false.
        if ((dirtyFlags & 0xdL) != 0) {
            com.garledex.huamao.base.binding.PtrBindingAdapters.bindRefreshComplete(this.refreshLayout, orderListRefreshDoneGet);
        }
    }

    public static OrderListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, or none, throws with the tag
        // that was found.
        if (!"layout/hm_fragment_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderListBinding(bindingComponent, view);
    }
}
