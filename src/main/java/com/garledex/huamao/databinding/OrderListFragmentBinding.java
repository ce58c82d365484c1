/*
 * Binds a two-tab order screen to a KdfOrderListPresenter. Each tab has its own pull-to-refresh
 * frame around a recycler view, and one observable flag picks which frame is shown and which tab
 * text is highlighted. Five presenter ObservableBooleans are watched in slots 0 to 4 through
 * onFieldChange, each setting one dirty bit. setItem and invalidateAll set the item and
 * full-rebind bits, and every data group in executeBindings includes those bits. executeBindings
 * reads only the pending groups and writes only their views, while tab clicks call the presenter
 * through _internalCallbackOnClick.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.LoadMoreAdapter;
import com.garledex.huamao.base.binding.PtrBindingAdapters;
import com.garledex.huamao.base.binding.RecyclerBindingAdapters;
import com.garledex.huamao.base.loadmore.LoadMoreListener;
import com.garledex.huamao.module.order.express.KdfOrderListPresenter;
import com.garledex.huamao.widget.TfRecyclerView;
import com.garledex.huamao.widget.ptr.PtrDefaultHandler;
import com.garledex.huamao.widget.ptr.TPtrFrameLayout;

/**
 * Binds the two-tab order list layout to a KdfOrderListPresenter. Dirty bits: 1 historyTabSelected, 2
 * firstRefreshComplete, 4 secondListLoadOk, 8 secondListCompleteBinder, 16
 * secondListEmptyShowFlag, 32 item replaced, 64 full rebind.
 */
public class OrderListFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TfRecyclerView firstList;
    public final TPtrFrameLayout firstRefresh;
    private final View.OnClickListener firstTabClickListener;
    public final LinearLayout rootContainer;
    private final View.OnClickListener secondTabClickListener;
    public final TfRecyclerView secondList;
    public final TPtrFrameLayout secondRefresh;
    private final LinearLayout emptyContainer;
    private final TextView tabLeft;
    private final TextView tabRight;
    /**
     * Guarded by synchronized(this); read and cleared only at the start of executeBindings.
     */
    private long mDirtyFlags;
    private KdfOrderListPresenter mItem;

    /**
     * Only a root carrying the expected layout tag is accepted; any other tag, including null,
     * throws.
     */
    public static OrderListFragmentBinding bind(View view, DataBindingComponent dataBindingComponent) {
        if ("layout/hm_fragment_kdf_order_list_0".equals(view.getTag())) {
            return new OrderListFragmentBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public OrderListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Five observable slots, one per watched presenter flag, matching local ids 0 to 4.
        super(bindingComponent, root, 5);
        this.mDirtyFlags = -1;
        // Eight tagged views: 0 root container, 1 empty view, 2 and 3 the left and right tabs, 4
        // and 5 the first frame and its list, 6 and 7 the second frame and its list.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.firstList = (TfRecyclerView) bindings[5];
        this.firstList.setTag(null);
        this.secondList = (TfRecyclerView) bindings[7];
        this.secondList.setTag(null);
        this.emptyContainer = (LinearLayout) bindings[1];
        this.emptyContainer.setTag(null);
        this.tabLeft = (TextView) bindings[2];
        this.tabLeft.setTag(null);
        this.tabRight = (TextView) bindings[3];
        this.tabRight.setTag(null);
        this.firstRefresh = (TPtrFrameLayout) bindings[4];
        this.firstRefresh.setTag(null);
        this.secondRefresh = (TPtrFrameLayout) bindings[6];
        this.secondRefresh.setTag(null);
        setRootTag(root);
        // Source id 1 (left tab) routes to selectCurrentTab and source id 2 (right tab) routes
        // to selectHistoryTab in _internalCallbackOnClick.
        this.secondTabClickListener = new OnClickListener(this, 2);
        this.firstTabClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone reaches every group mask (97, 98, 96, 100, 104, 112) and the listener
            // block that tests 64.
            this.mDirtyFlags = 64;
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
                setItem((KdfOrderListPresenter) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * The presenter itself is not observed; bit 32 makes every data group re-read the new
     * presenter and move slots 0 to 4 onto its flags, while the click listeners stay because they
     * read mItem when clicked.
     */
    public void setItem(KdfOrderListPresenter Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 32;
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
            case 3:
                return onChangeFourthFlag((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeFifthFlag((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, the observable's own value change, sets a bit; the four handlers below
     * follow the same rule with bits 2, 4, 8 and 16.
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

    private boolean onChangeFourthFlag(ObservableBoolean FourthFlag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeFifthFlag(ObservableBoolean FifthFlag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ObservableBoolean FirstFlag = null;
        boolean firstRefreshComplete = false;
        boolean secondRefreshComplete = false;
        int firstRefreshVisibility = 0;
        int secondRefreshVisibility = 0;
        int tabLeftColor = 0;
        int tabRightColor = 0;
        int rootContainerVisibility = 0;
        int emptyContainerVisibility = 0;
        LoadMoreAdapter firstListAdapter = null;
        LinearLayoutManager firstListLayoutManager = null;
        LoadMoreListener firstLoadMoreListener = null;
        LoadMoreAdapter secondListAdapter = null;
        LinearLayoutManager secondListLayoutManager = null;
        LoadMoreListener secondListLoadMoreListener = null;
        PtrDefaultHandler firstRefreshHandler = null;
        PtrDefaultHandler secondRefreshHandler = null;
        synchronized (this) {
            // Snapshot and clear under the lock; a flag flipped while views are written sets a new
            // bit and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        KdfOrderListPresenter Item = this.mItem;
        // 127 is the union of all seven bits.
        if ((127 & dirtyFlags) != 0) {
            // 97 = 1|32|64: tab colours and which refresh layout is shown depend only on
            // historyTabSelected.
            if ((97 & dirtyFlags) != 0) {
                if (Item != null) {
                    FirstFlag = Item.historyTabSelected;
                }
                // Re-registering slot 0 moves the listener to the current presenter's flag or,
                // with a null presenter, removes it.
                updateRegistration(0, FirstFlag);
                boolean historyTabSelected;
                if (FirstFlag != null) {
                    historyTabSelected = FirstFlag.get();
                } else {
                    historyTabSelected = false;
                }
                if ((97 & dirtyFlags) != 0) {
                    if (historyTabSelected) {
                        dirtyFlags |= 1024;
                        dirtyFlags |= 4096;
                        dirtyFlags |= 16384;
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 512;
                        dirtyFlags |= 2048;
                        dirtyFlags |= 8192;
                        dirtyFlags |= 32768;
                    }
                }
                // historyTabSelected true selects the second tab: firstRefresh GONE (8), secondRefresh
                // VISIBLE (0), right tab FF2841 and left tab color_333333_100. False is the
                // mirror. A null presenter or flag counts as false, so the first tab shows.
                firstRefreshVisibility = historyTabSelected ? 8 : 0;
                secondRefreshVisibility = historyTabSelected ? 0 : 8;
                tabRightColor = historyTabSelected ? getColorFromResource(this.tabRight, R.color.FF2841) : getColorFromResource(this.tabRight, R.color.color_333333_100);
                tabLeftColor = historyTabSelected ? getColorFromResource(this.tabLeft, R.color.color_333333_100) : getColorFromResource(this.tabLeft, R.color.FF2841);
            }
            // 98 = 2|32|64; a null presenter or flag leaves firstRefreshComplete false.
            if ((98 & dirtyFlags) != 0) {
                ObservableBoolean SecondFlag = null;
                if (Item != null) {
                    SecondFlag = Item.firstRefreshComplete;
                }
                updateRegistration(1, SecondFlag);
                if (SecondFlag != null) {
                    firstRefreshComplete = SecondFlag.get();
                }
            }
            // 96 = 32|64: the eight plain fields are read only on presenter replacement or full
            // rebind, and the second list and frame take the presenter's history fields.
            if ((96 & dirtyFlags) != 0 && Item != null) {
                firstLoadMoreListener = Item.firstLoadMoreListener;
                firstRefreshHandler = Item.firstRefreshHandler;
                secondRefreshHandler = Item.historyRefreshHandler;
                secondListAdapter = Item.historyAdapter;
                secondListLoadMoreListener = Item.historyLoadMoreListener;
                firstListLayoutManager = Item.firstLayoutManager;
                firstListAdapter = Item.firstAdapter;
                secondListLayoutManager = Item.historyLayoutManager;
            }
            // 100 = 4|32|64: firstLoadOk decides whether the whole root container is shown.
            if ((100 & dirtyFlags) != 0) {
                ObservableBoolean ThirdFlag = null;
                if (Item != null) {
                    ThirdFlag = Item.firstLoadOk;
                }
                updateRegistration(2, ThirdFlag);
                boolean secondListLoadOk;
                if (ThirdFlag != null) {
                    secondListLoadOk = ThirdFlag.get();
                } else {
                    secondListLoadOk = false;
                }
                if ((100 & dirtyFlags) != 0) {
                    if (secondListLoadOk) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                // Example: firstLoadOk false or missing gives 8, so the root container stays GONE;
                // true gives 0.
                rootContainerVisibility = secondListLoadOk ? 0 : 8;
            }
            // 104 = 8|32|64: historyLoaded feeds the second frame's refresh-complete state,
            // defaulting to false.
            if ((104 & dirtyFlags) != 0) {
                ObservableBoolean FourthFlag = null;
                if (Item != null) {
                    FourthFlag = Item.historyLoaded;
                }
                updateRegistration(3, FourthFlag);
                if (FourthFlag != null) {
                    secondRefreshComplete = FourthFlag.get();
                }
            }
            // 112 = 16|32|64: showHeader controls the empty view, which stays hidden when the flag
            // is false or null.
            if ((112 & dirtyFlags) != 0) {
                ObservableBoolean FifthFlag = null;
                if (Item != null) {
                    FifthFlag = Item.showHeader;
                }
                updateRegistration(4, FifthFlag);
                boolean emptyShow;
                if (FifthFlag != null) {
                    emptyShow = FifthFlag.get();
                } else {
                    emptyShow = false;
                }
                if ((112 & dirtyFlags) != 0) {
                    if (emptyShow) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                emptyContainerVisibility = emptyShow ? 0 : 8;
            }
        }
        // Writes use the same masks as the reads. Example: historyTabSelected turning true sets
        // bit 1, and only mask 97 contains 1, so only tab colours and frame visibilities change,
        // with firstRefresh GONE and secondRefresh VISIBLE.
        if ((100 & dirtyFlags) != 0) {
            this.rootContainer.setVisibility(rootContainerVisibility);
        }
        // Both lists' adapter, layout manager and load-more listener and both refresh handlers are
        // pushed together, as nulls when the presenter is null.
        if ((96 & dirtyFlags) != 0) {
            RecyclerBindingAdapters.bindAdapter(this.firstList, firstListAdapter);
            RecyclerBindingAdapters.bindLayoutManager(this.firstList, firstListLayoutManager);
            RecyclerBindingAdapters.bindLoadMoreListener(this.firstList, firstLoadMoreListener);
            RecyclerBindingAdapters.bindAdapter(this.secondList, secondListAdapter);
            RecyclerBindingAdapters.bindLayoutManager(this.secondList, secondListLayoutManager);
            RecyclerBindingAdapters.bindLoadMoreListener(this.secondList, secondListLoadMoreListener);
            PtrBindingAdapters.bindPtrHandler(this.firstRefresh, firstRefreshHandler);
            PtrBindingAdapters.bindPtrHandler(this.secondRefresh, secondRefreshHandler);
        }
        if ((112 & dirtyFlags) != 0) {
            this.emptyContainer.setVisibility(emptyContainerVisibility);
        }
        if ((97 & dirtyFlags) != 0) {
            this.tabLeft.setTextColor(tabLeftColor);
            this.tabRight.setTextColor(tabRightColor);
            this.firstRefresh.setVisibility(firstRefreshVisibility);
            this.secondRefresh.setVisibility(secondRefreshVisibility);
        }
        // Tab listeners are attached only on a full rebind; they survive presenter changes because
        // the callback looks up mItem on each click.
        if ((64 & dirtyFlags) != 0) {
            this.tabLeft.setOnClickListener(this.firstTabClickListener);
            this.tabRight.setOnClickListener(this.secondTabClickListener);
        }
        // Each frame gets its own completion flag: firstRefreshComplete for the first,
        // historyLoaded for the second.
        if ((dirtyFlags & 98) != 0) {
            PtrBindingAdapters.bindRefreshComplete(this.firstRefresh, firstRefreshComplete);
        }
        if ((dirtyFlags & 104) != 0) {
            PtrBindingAdapters.bindRefreshComplete(this.secondRefresh, secondRefreshComplete);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        KdfOrderListPresenter Item;
        boolean ItemNotNull;
        switch (sourceId) {
            case 1:
                Item = this.mItem;
                ItemNotNull = Item != null;
                if (ItemNotNull) {
                    Item.selectCurrentTab();
                    return;
                }
                return;
            case 2:
                Item = this.mItem;
                ItemNotNull = Item != null;
                if (ItemNotNull) {
                    Item.selectHistoryTab();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
