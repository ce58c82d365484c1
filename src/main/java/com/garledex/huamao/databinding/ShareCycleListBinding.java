/*
 * Binds a layout of a FrameLayout, a TPtrFrameLayout and a TfRecyclerView to a
 * ShareCycleViewModel. The view model's adapter, layout manager, load-more handler, scroll
 * listener and refresh handler go into the two list views. Its two ObservableBoolean fields drive
 * the rest: hasLoaded sets the FrameLayout's visibility, and refreshDone goes to
 * PtrBindingAdapters.bindRefreshComplete. setShareCycleList and the two change callbacks only OR
 * bits into mDirtyFlags under the lock and request a rebind. executeBindings then takes and clears
 * the bits and recomputes each group only when its mask matches. Slots 0 and 1 in
 * updateRegistration must stay in step with the cases in onFieldChange.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.garledex.huamao.widget.TfRecyclerView;
import com.garledex.huamao.widget.ptr.PtrDefaultHandler;
import com.garledex.huamao.widget.ptr.TPtrFrameLayout;

public class ShareCycleListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout emptyContainer;
    public final TfRecyclerView recyclerView;
    public final TPtrFrameLayout refreshLayout;
    // variables
    private com.garledex.huamao.module.share.cycle.ShareCycleViewModel mShareCycleList;
    // bit 0: refreshDone, bit 1: hasLoaded, bit 2: shareCycleList, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public ShareCycleListBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: refreshDone in 0 and hasLoaded in 1.
        super(bindingComponent, root, 2);
    // Array of the 3 tagged views: 0 is the FrameLayout, 1 the refresh layout and 2 the recycler
    // view.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.recyclerView = (TfRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.emptyContainer = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.emptyContainer.setTag(null);
        this.refreshLayout = (TPtrFrameLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Full-rebind bit, present in every mask below, so the first pass sets all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x8 alone already selects every group in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including one set only by a change notice.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 9 is accepted and other ids return false; a value of another type
        // throws at the cast.
        boolean variableSet = true;
            switch (variableId) {
        
            // id of the shareCycleList variable
            case 9 :
                setShareCycleList((com.garledex.huamao.module.share.cycle.ShareCycleViewModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setShareCycleList(com.garledex.huamao.module.share.cycle.ShareCycleViewModel ShareCycleList) {
        // Stored without a registration of its own; its refreshDone and hasLoaded fields are
        // registered on the next executeBindings.
        this.mShareCycleList = ShareCycleList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; any other slot reports false.
        switch (localFieldId) {
            case 0 :
                return onChangeShareCycleListRefreshDone((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeShareCycleListHasLoaded((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareCycleListRefreshDone(ObservableBoolean ShareCycleListRefreshDone, int fieldId) {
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
    private boolean onChangeShareCycleListHasLoaded(ObservableBoolean ShareCycleListHasLoaded, int fieldId) {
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
            // Copy and clear under the lock, so bits set during this pass wait in mDirtyFlags for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals keep their defaults, null or false, when the view model or one of its fields
        // is null.
        int shareCycleListHasLoadedBooleanFalseViewGONEViewVISIBLE = 0;
        com.garledex.huamao.module.share.cycle.ShareCycleViewModel shareCycleList = mShareCycleList;
        com.garledex.huamao.base.loadmore.LoadMoreListener shareCycleListLoadMoreHandler = null;
        ObservableBoolean shareCycleListHasLoaded = null;
        ObservableBoolean shareCycleListRefreshDone = null;
        boolean shareCycleListHasLoadedBooleanFalse = false;
        boolean shareCycleListHasLoadedGet = false;
        com.garledex.huamao.base.adapter.LoadMoreAdapter shareCycleListAdapter = null;
        RecyclerView.OnScrollListener shareCycleListScrollListener = null;
        LinearLayoutManager shareCycleListLayoutManager = null;
        boolean shareCycleListRefreshDoneGet = false;
        PtrDefaultHandler shareCycleListRefreshHandler = null;

        // 0xf covers bits 0 to 3, so any dirty bit enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is refreshDone 0x1, view model 0x4 and full 0x8. With only hasLoaded changed
            // (0x2), this block and the 0xc block are skipped, and just the 0xe block runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (shareCycleList != null) {
                        // read shareCycleList.refreshDone
                        shareCycleListRefreshDone = shareCycleList.refreshDone;
                    }
                    // Moves slot 0 to the refreshDone the view model now holds, dropping notices
                    // from a replaced view model's field.
                    updateRegistration(0, shareCycleListRefreshDone);


                    if (shareCycleListRefreshDone != null) {
                        // read shareCycleList.refreshDone.get()
                        shareCycleListRefreshDoneGet = shareCycleListRefreshDone.get();
                    }
            }
            // 0xc means the view model was replaced or a full rebind was asked; these plain fields
            // have no change notices of their own.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (shareCycleList != null) {
                        // read shareCycleList.loadMoreHandler
                        shareCycleListLoadMoreHandler = shareCycleList.loadMoreHandler;
                        // read shareCycleList.refreshHandler
                        shareCycleListRefreshHandler = shareCycleList.refreshHandler;
                        // read shareCycleList.scrollListener
                        shareCycleListScrollListener = shareCycleList.scrollListener;
                        // read shareCycleList.layoutManager
                        shareCycleListLayoutManager = shareCycleList.layoutManager;
                        // read shareCycleList.adapter
                        shareCycleListAdapter = shareCycleList.adapter;
                    }
            }
            // 0xe is hasLoaded 0x2, view model 0x4 and full 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (shareCycleList != null) {
                        // read shareCycleList.hasLoaded
                        shareCycleListHasLoaded = shareCycleList.hasLoaded;
                    }
                    // Moves slot 1 to the view model's current hasLoaded field.
                    updateRegistration(1, shareCycleListHasLoaded);


                    // A null hasLoaded leaves the boolean false, which the test below treats as
                    // not loaded.
                    if (shareCycleListHasLoaded != null) {
                        // read shareCycleList.hasLoaded.get()
                        shareCycleListHasLoadedGet = shareCycleListHasLoaded.get();
                    }


                    // read shareCycleList.hasLoaded.get() == false
                    shareCycleListHasLoadedBooleanFalse = (shareCycleListHasLoadedGet) == (false);
                if((dirtyFlags & 0xeL) != 0) {
                    if(shareCycleListHasLoadedBooleanFalse) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read shareCycleList.hasLoaded.get() == false ? View.GONE : View.VISIBLE
                    shareCycleListHasLoadedBooleanFalseViewGONEViewVISIBLE = ((shareCycleListHasLoadedBooleanFalse) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Runs only when the view model was replaced or on a full rebind; with a null view model,
        // null values are passed on.
        if ((dirtyFlags & 0xcL) != 0) {
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindAdapter(this.recyclerView, shareCycleListAdapter);
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindLayoutManager(this.recyclerView, shareCycleListLayoutManager);
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindLoadMoreListener(this.recyclerView, shareCycleListLoadMoreHandler);
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindScrollListener(this.recyclerView, shareCycleListScrollListener);
            com.garledex.huamao.base.binding.PtrBindingAdapters.bindPtrHandler(this.refreshLayout, shareCycleListRefreshHandler);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // GONE when hasLoaded is false, null, or the view model is null; VISIBLE only when
            // hasLoaded is true.
            this.emptyContainer.setVisibility(shareCycleListHasLoadedBooleanFalseViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Gets false when the view model or refreshDone is null.
            com.garledex.huamao.base.binding.PtrBindingAdapters.bindRefreshComplete(this.refreshLayout, shareCycleListRefreshDoneGet);
        }
    }

    public static ShareCycleListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, or none, throws with the tag
        // that was found.
        if (!"layout/hm_fragment_share_cycle_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareCycleListBinding(bindingComponent, view);
    }
}
