/*
 * Keeps the views of a message list layout in step with a MessageListViewModel. Work is recorded
 * as bits in mDirtyFlags. setItem and invalidateAll set them, and so do the three
 * ObservableBoolean handlers reached through onFieldChange. The data binding base class later runs
 * executeBindings, which takes and clears the mask under the lock, re-reads only the affected
 * view-model fields and re-registers the observed flags. It then writes values into the container,
 * the empty view, the recycler view and the pull-to-refresh frame. The five plain view-model
 * members are re-applied only when the item is replaced or everything is rebound.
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

import com.garledex.huamao.base.adapter.LoadMoreAdapter;
import com.garledex.huamao.base.binding.PtrBindingAdapters;
import com.garledex.huamao.base.binding.RecyclerBindingAdapters;
import com.garledex.huamao.base.loadmore.LoadMoreListener;
import com.garledex.huamao.module.message.MessageListViewModel;
import com.garledex.huamao.widget.TfRecyclerView;
import com.garledex.huamao.widget.ptr.PtrDefaultHandler;
import com.garledex.huamao.widget.ptr.TPtrFrameLayout;

/**
 * Binds the message list layout to a MessageListViewModel. Dirty bits: 1 refreshFinished, 2
 * listEmpty, 4 isLoaded, 8 item replaced, 16 full rebind.
 */
public class MessageListFragmentBinding extends ViewDataBinding {
    /**
     * With no included layouts and no id-only views, mapBindings finds all four views through
     * their binding tags, which the constructor then clears.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public final LinearLayout container;
    private final LinearLayout emptyContainer;
    /**
     * Guarded by synchronized(this); read and reset only at the start of executeBindings.
     */
    private long mDirtyFlags;
    private MessageListViewModel mItem;
    public final TfRecyclerView recyclerView;
    public final TPtrFrameLayout refreshLayout;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Only a root carrying the expected layout tag is accepted; any other tag, including null,
     * ends in a RuntimeException naming the tag.
     */
    public static MessageListFragmentBinding bind(View view, DataBindingComponent dataBindingComponent) {
        if ("layout/hm_fragment_message_list_0".equals(view.getTag())) {
            return new MessageListFragmentBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public MessageListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots, matching local field ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        // Four tagged views: index 0 is the root container, 1 the refresh frame, 2 the recycler
        // view and 3 the empty view.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (TfRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.emptyContainer = (LinearLayout) bindings[3];
        this.emptyContainer.setTag(null);
        this.refreshLayout = (TPtrFrameLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the -1 set above is overwritten to 16 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 alone is enough because every group mask in
            // executeBindings (25, 24, 26, 28) contains 16.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 9:
                setItem((MessageListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 8 appears in every group mask, so replacing the item refreshes all views; the view-model
     * object itself is not observed here, only its three ObservableBooleans once executeBindings
     * registers them.
     */
    public void setItem(MessageListViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFirstFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeSecondFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeThirdFlag((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, the observable's own value change, marks bit 1; other ids are ignored and
     * return false.
     */
    private boolean onChangeFirstFlag(ObservableBoolean FirstFlag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Same rule as the first handler, marking bit 2 for listEmpty.
     */
    private boolean onChangeSecondFlag(ObservableBoolean SecondFlag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Same rule again, marking bit 4 for isLoaded.
     */
    private boolean onChangeThirdFlag(ObservableBoolean ThirdFlag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ObservableBoolean refreshFinishedFlag = null;
        boolean refreshFinished = false;
        LoadMoreListener loadMoreListener = null;
        PtrDefaultHandler refreshHandler = null;
        RecyclerView.OnScrollListener scrollListener = null;
        LinearLayoutManager layoutManager = null;
        LoadMoreAdapter adapter = null;
        int rootContainerVISIBLEGONE = 0;
        int emptyContainerVISIBLEGONE = 0;
        // Copying and clearing under the lock means a flag that changes while views are being
        // written sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MessageListViewModel Item = this.mItem;
        // 31 is the union of all five bits.
        if ((31 & dirtyFlags) != 0) {
            // Example: setItem leaves dirtyFlags at 8, and 8 & 25 = 8, so refreshFinished is
            // re-read and slot 0 moves to the new item's flag.
            if ((25 & dirtyFlags) != 0) {
                if (Item != null) {
                    refreshFinishedFlag = Item.refreshFinished;
                }
                // A null flag (null item) drops any listener left from a previous item.
                updateRegistration(0, refreshFinishedFlag);
                if (refreshFinishedFlag != null) {
                    refreshFinished = refreshFinishedFlag.get();
                }
            }
            // With a null item all five stay null and are pushed as null below.
            if ((24 & dirtyFlags) != 0 && Item != null) {
                loadMoreListener = Item.loadMoreListener;
                refreshHandler = Item.refreshHandler;
                scrollListener = Item.scrollListener;
                layoutManager = Item.layoutManager;
                adapter = Item.adapter;
            }
            if ((26 & dirtyFlags) != 0) {
                ObservableBoolean listEmptyFlag;
                if (Item != null) {
                    listEmptyFlag = Item.listEmpty;
                } else {
                    listEmptyFlag = null;
                }
                updateRegistration(1, listEmptyFlag);
                boolean listEmpty;
                if (listEmptyFlag != null) {
                    listEmpty = listEmptyFlag.get();
                } else {
                    listEmpty = false;
                }
                if ((26 & dirtyFlags) != 0) {
                    if (listEmpty) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                // listEmpty true shows the empty view (VISIBLE 0), false or a missing flag hides
                // it (GONE 8).
                emptyContainerVISIBLEGONE = listEmpty ? 0 : 8;
            }
            if ((28 & dirtyFlags) != 0) {
                ObservableBoolean isLoadedFlag;
                if (Item != null) {
                    isLoadedFlag = Item.isLoaded;
                } else {
                    isLoadedFlag = null;
                }
                updateRegistration(2, isLoadedFlag);
                boolean isLoaded;
                if (isLoadedFlag != null) {
                    isLoaded = isLoadedFlag.get();
                } else {
                    isLoaded = false;
                }
                // The whole container stays GONE until isLoaded is true, including while item or
                // flag is null.
                rootContainerVISIBLEGONE = isLoaded ? 0 : 8;
                if ((28 & dirtyFlags) != 0) {
                    if (isLoaded) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
            }
        }
        // Each view is written only when its group bits are set. Example: isLoaded flipping sets
        // bit 4; 4 & 28 is nonzero but 4 & 24, 4 & 26 and 4 & 25 are zero, so only the container
        // visibility is written.
        if ((28 & dirtyFlags) != 0) {
            this.container.setVisibility(rootContainerVISIBLEGONE);
        }
        if ((24 & dirtyFlags) != 0) {
            // All five members are pushed together even if only one changed, since they share bits
            // 8 and 16.
            RecyclerBindingAdapters.bindAdapter(this.recyclerView, adapter);
            RecyclerBindingAdapters.bindLayoutManager(this.recyclerView, layoutManager);
            RecyclerBindingAdapters.bindLoadMoreListener(this.recyclerView, loadMoreListener);
            RecyclerBindingAdapters.bindScrollListener(this.recyclerView, scrollListener);
            PtrBindingAdapters.bindPtrHandler(this.refreshLayout, refreshHandler);
        }
        if ((26 & dirtyFlags) != 0) {
            this.emptyContainer.setVisibility(emptyContainerVISIBLEGONE);
        }
        if ((dirtyFlags & 25) != 0) {
            // Also runs on item replacement, so a new item's refreshFinished state reaches the
            // frame at once.
            PtrBindingAdapters.bindRefreshComplete(this.refreshLayout, refreshFinished);
        }
    }
}
