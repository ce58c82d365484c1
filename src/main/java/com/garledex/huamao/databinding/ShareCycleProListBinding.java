/*
 * Binds a layout of a FrameLayout, a TPtrFrameLayout and a TfRecyclerView to a
 * ShareCycleProListPresenter. Five plain presenter fields go into the two list views: the adapter,
 * layout manager, load-more listener, scroll listener and a PtrDefaultHandler called
 * refreshListener. Two ObservableBoolean fields drive the rest: hasContent sets the FrameLayout's
 * visibility, and loadFinished goes to PtrBindingAdapters.bindRefreshComplete. Setters and change
 * notices only OR bits into mDirtyFlags under the lock and request a rebind. executeBindings takes
 * and clears those bits and recomputes a group only when its mask matches. The slots used in
 * updateRegistration, 0 for loadFinished and 1 for hasContent, must match onFieldChange.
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

public class ShareCycleProListBinding extends ViewDataBinding {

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
    private com.garledex.huamao.module.share.cycle.ShareCycleProListPresenter mShareCycleProList;
    // bit 0: loadFinished, bit 1: hasContent, bit 2: shareCycleProList, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public ShareCycleProListBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: loadFinished in 0 and hasContent in 1.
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
        // Sets the full bit, which every mask below includes, so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone selects every group.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit means a bind is pending, even one set only by a change notice.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 9 is accepted and others return false; a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
            switch (variableId) {
        
            // id of the shareCycleProList variable
            case 9 :
                setShareCycleProList((com.garledex.huamao.module.share.cycle.ShareCycleProListPresenter) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setShareCycleProList(com.garledex.huamao.module.share.cycle.ShareCycleProListPresenter ShareCycleProList) {
        // The presenter is not registered itself; its loadFinished and hasContent fields take over
        // slots 0 and 1 on the next bind.
        this.mShareCycleProList = ShareCycleProList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Reports variable 9 as changed to this binding's own observers before the rebind is
        // scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot reports false.
        switch (localFieldId) {
            case 0 :
                return onChangeShareCycleProListLoadFinished((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeShareCycleProListHasContent((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareCycleProListLoadFinished(ObservableBoolean ShareCycleProListLoadFinished, int fieldId) {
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
    private boolean onChangeShareCycleProListHasContent(ObservableBoolean ShareCycleProListHasContent, int fieldId) {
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
            // Copy and clear under the lock, so bits set while views are updated are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garledex.huamao.module.share.cycle.ShareCycleProListPresenter shareCycleProList = mShareCycleProList;
        // Locals keep their defaults, null or false, when the presenter or a field is null.
        int shareCycleProListHasContentBooleanFalseViewGONEViewVISIBLE = 0;
        com.garledex.huamao.base.loadmore.LoadMoreListener shareCycleProListLoadMoreListener = null;
        ObservableBoolean shareCycleProListLoadFinished = null;
        ObservableBoolean shareCycleProListHasContent = null;
        boolean shareCycleProListHasContentBooleanFalse = false;
        boolean shareCycleProListLoadFinishedGet = false;
        PtrDefaultHandler shareCycleProListRefreshListener = null;
        boolean shareCycleProListHasContentGet = false;
        com.garledex.huamao.base.adapter.LoadMoreAdapter shareCycleProListAdapter = null;
        RecyclerView.OnScrollListener shareCycleProListScrollListener = null;
        LinearLayoutManager shareCycleProListLayoutManager = null;

        // 0xf covers bits 0 to 3, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is loadFinished 0x1, presenter 0x4 and full 0x8. For example, a hasContent-only
            // notice gives 0x2, and 0x2 & 0xd is 0, so loadFinished is not re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (shareCycleProList != null) {
                        // read shareCycleProList.loadFinished
                        shareCycleProListLoadFinished = shareCycleProList.loadFinished;
                    }
                    // Moves slot 0 to the loadFinished field the presenter now holds, so a
                    // replaced presenter's field no longer triggers rebinds here.
                    updateRegistration(0, shareCycleProListLoadFinished);


                    // A null field leaves the boolean false, the value passed to
                    // bindRefreshComplete.
                    if (shareCycleProListLoadFinished != null) {
                        // read shareCycleProList.loadFinished.get()
                        shareCycleProListLoadFinishedGet = shareCycleProListLoadFinished.get();
                    }
            }
            // 0xc is presenter 0x4 or full 0x8; these five are plain fields without notices, so
            // they are re-read only on those two events.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (shareCycleProList != null) {
                        // read shareCycleProList.loadMoreListener
                        shareCycleProListLoadMoreListener = shareCycleProList.loadMoreListener;
                        // read shareCycleProList.refreshListener
                        shareCycleProListRefreshListener = shareCycleProList.refreshListener;
                        // read shareCycleProList.scrollListener
                        shareCycleProListScrollListener = shareCycleProList.scrollListener;
                        // read shareCycleProList.layoutManager
                        shareCycleProListLayoutManager = shareCycleProList.layoutManager;
                        // read shareCycleProList.adapter
                        shareCycleProListAdapter = shareCycleProList.adapter;
                    }
            }
            // 0xe is hasContent 0x2, presenter 0x4 and full 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (shareCycleProList != null) {
                        // read shareCycleProList.hasContent
                        shareCycleProListHasContent = shareCycleProList.hasContent;
                    }
                    // Moves slot 1 to the presenter's current hasContent field.
                    updateRegistration(1, shareCycleProListHasContent);


                    // A null hasContent leaves the boolean false, which counts as no content.
                    if (shareCycleProListHasContent != null) {
                        // read shareCycleProList.hasContent.get()
                        shareCycleProListHasContentGet = shareCycleProListHasContent.get();
                    }


                    // read shareCycleProList.hasContent.get() == false
                    shareCycleProListHasContentBooleanFalse = (shareCycleProListHasContentGet) == (false);
                if((dirtyFlags & 0xeL) != 0) {
                    if(shareCycleProListHasContentBooleanFalse) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read shareCycleProList.hasContent.get() == false ? View.GONE : View.VISIBLE
                    shareCycleProListHasContentBooleanFalseViewGONEViewVISIBLE = ((shareCycleProListHasContentBooleanFalse) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Runs only when the presenter was replaced or on a full rebind; a null presenter passes
        // null for all five values.
        if ((dirtyFlags & 0xcL) != 0) {
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindAdapter(this.recyclerView, shareCycleProListAdapter);
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindLayoutManager(this.recyclerView, shareCycleProListLayoutManager);
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindLoadMoreListener(this.recyclerView, shareCycleProListLoadMoreListener);
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindScrollListener(this.recyclerView, shareCycleProListScrollListener);
            com.garledex.huamao.base.binding.PtrBindingAdapters.bindPtrHandler(this.refreshLayout, shareCycleProListRefreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // GONE when hasContent is false, null, or the presenter is null; VISIBLE only when
            // hasContent is true.
            this.emptyContainer.setVisibility(shareCycleProListHasContentBooleanFalseViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Passes false when the presenter or loadFinished is null.
            com.garledex.huamao.base.binding.PtrBindingAdapters.bindRefreshComplete(this.refreshLayout, shareCycleProListLoadFinishedGet);
        }
    }

    public static ShareCycleProListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, or none, throws with the tag
        // that was found.
        if (!"layout/hm_fragment_share_cycle_pro_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareCycleProListBinding(bindingComponent, view);
    }
}
