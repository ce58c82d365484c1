/*
 * Binds a search screen's list and pull-to-refresh container to a PddSearchPresenter. setPresenter
 * and the single observable handler set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits, re-reads the presenter's fields, re-registers presenter.loaded,
 * and applies adapter, layout manager, load-more listener, refresh handler and refresh-complete
 * state. Presenter fields are re-applied only when the presenter changes or everything is
 * invalidated, while the refresh-complete state follows every change.
 */
package com.garledex.huamao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.garledex.huamao.R;

public class SearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * rootLayout and titleText are found by resource id into slots 3 and 4, after the tagged views
     * in slots 0..2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.title, 4);
    }
    // variables
    private com.garledex.huamao.module.pdd.PddSearchPresenter presenter;
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final com.garledex.huamao.widget.TfRecyclerView recyclerView;
    private final android.widget.LinearLayout containerLayout;
    public final com.garledex.huamao.widget.ptr.TPtrFrameLayout refreshLayout;
    public final android.widget.TextView titleText;

    public SearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for presenter.loaded.
        super(bindingComponent, root, 1);
        // root must be the search layout's root; mapBindings returns five slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[3];
        this.recyclerView = (com.garledex.huamao.widget.TfRecyclerView) bindings[2];
        // Only the tagged views in slots 0..2 have their tags cleared.
        this.recyclerView.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.refreshLayout = (com.garledex.huamao.widget.ptr.TPtrFrameLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks of executeBindings, so it refreshes every binding.
                mDirtyFlags = 0x4L;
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
        switch(variableId) {
            // Only variable id 9 is handled; other ids return false and leave the presenter
            // unchanged.
            case 9 :
                setPresenter((com.garledex.huamao.module.pdd.PddSearchPresenter) variable);
            break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPresenter(com.garledex.huamao.module.pdd.PddSearchPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x2 re-applies every presenter field and re-reads loaded.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is presenter.loaded, registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(android.databinding.ObservableBoolean Loading, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, asking for a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // Snapshot and clear under the lock so a change during the pass schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garledex.huamao.module.pdd.PddSearchPresenter presenter = this.presenter;
        boolean loadingLoaded = false;
        com.garledex.huamao.base.loadmore.LoadMoreListener recyclerViewLoadMoreListener = null;
        com.garledex.huamao.widget.ptr.PtrDefaultHandler refreshLayoutPtrHandler = null;
        com.garledex.huamao.base.adapter.LoadMoreAdapter recyclerViewAdapter = null;
        android.databinding.ObservableBoolean loading = null;
        android.support.v7.widget.LinearLayoutManager recyclerViewLayoutManager = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (presenter != null) {
                        // read presenter.loadMoreHandler
                        recyclerViewLoadMoreListener = presenter.loadMoreHandler;
                    }

                    if (presenter != null) {
                        // read presenter.refreshHandler
                        refreshLayoutPtrHandler = presenter.refreshHandler;
                    }
            }
            if ((dirtyFlags & 0x6L) != 0) {

                    if (presenter != null) {
                        // read presenter.adapter
                        recyclerViewAdapter = presenter.adapter;
                    }

                    if (presenter != null) {
                        // read presenter.layoutManager
                        recyclerViewLayoutManager = presenter.layoutManager;
                    }
            }

                // Unlike the fields above, loaded is read on every pass, so a flip of loaded alone
                // still reaches bindRefreshComplete.
                if (presenter != null) {
                    // read presenter.loaded
                    loading = presenter.loaded;
                }
            // Re-registers slot 0 on the current loaded observable; with no presenter it passes
            // null and stops listening.
            updateRegistration(0, loading);


                // read presenter.loaded.get()
                if (loading != null) {
                    loadingLoaded = loading.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: loaded flips to true, bit 0x1 is set, 0x1 & 0x6 is zero so adapter and
            // handlers are left alone, but 0x1 & 0x7 is nonzero and bindRefreshComplete receives
            // true.
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindAdapter(this.recyclerView, recyclerViewAdapter);
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindLayoutManager(this.recyclerView, recyclerViewLayoutManager);
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindLoadMoreListener(this.recyclerView, recyclerViewLoadMoreListener);
            com.garledex.huamao.base.binding.PtrBindingAdapters.bindPtrHandler(this.refreshLayout, refreshLayoutPtrHandler);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A missing presenter or observable passes false.
            com.garledex.huamao.base.binding.PtrBindingAdapters.bindRefreshComplete(this.refreshLayout, loadingLoaded);
        }
    }

    public static SearchBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag differs from the search layout tag, including a null tag, throws.
        if (!"layout/hm_activity_pdd_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchBinding(bindingComponent, view);
    }
}
