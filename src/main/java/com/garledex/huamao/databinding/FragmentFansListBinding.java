/*
 * Connects the fans list layout to a MyFansViewModel. Four observables are watched in slots 0 to
 * 3, and pending work is kept as bits in mDirtyFlags until executeBindings applies it. The view
 * model's tabIndex decides which of two tab labels is marked selected, and its list plumbing is
 * wired to recyclerView and refreshLayout: adapter, layout manager, load-more, scroll and
 * pull-to-refresh handlers. Two booleans toggle the visibility of emptyContainer and mboundView6.
 * Four click callbacks route through _internalCallbackOnClick to selectTab(1), selectTab(2),
 * selectTab(3) or openInvite on the view model that is current at click time.
 */
package com.garledex.huamao.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.garledex.huamao.module.myfans.MyFansViewModel;

/**
 * The Listener interface lets the four generated OnClickListener objects call back here with
 * source ids 1 to 4.
 */
public class FragmentFansListBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included bindings and no id-only views to collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView totalText;
    public final android.widget.TextView countText;
    public final android.widget.LinearLayout emptyContainer;
    public final com.garledex.huamao.widget.TfRecyclerView recyclerView;
    public final com.garledex.huamao.widget.RoundedTextView actionButton;
    private final android.widget.LinearLayout mboundView6;
    public final com.garledex.huamao.widget.ptr.TPtrFrameLayout refreshLayout;
    public final android.widget.TextView tabButton;
    // variables
    private MyFansViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Bits are 0x1 tabIndex, 0x2 canRefresh, 0x4 listEmpty, 0x8 loadFinished, 0x10 a new view
     * model and 0x20 a full rebind. The field starts at -1 until the constructor's invalidateAll
     * assigns 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentFansListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observable slots, numbered as in onFieldChange.
        super(bindingComponent, root, 4);
        // Eight tagged views are mapped. Index 0, the root, is cast to emptyContainer, so toggling
        // emptyContainer toggles the whole layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.totalText = (android.widget.TextView) bindings[2];
        this.totalText.setTag(null);
        this.countText = (android.widget.TextView) bindings[1];
        this.countText.setTag(null);
        this.emptyContainer = (android.widget.LinearLayout) bindings[0];
        this.emptyContainer.setTag(null);
        this.recyclerView = (com.garledex.huamao.widget.TfRecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.actionButton = (com.garledex.huamao.widget.RoundedTextView) bindings[7];
        this.actionButton.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.refreshLayout = (com.garledex.huamao.widget.ptr.TPtrFrameLayout) bindings[4];
        this.refreshLayout.setTag(null);
        this.tabButton = (android.widget.TextView) bindings[3];
        this.tabButton.setTag(null);
        // Binding tags were cleared from each mapped view; setRootTag now ties the root to this
        // binding.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Leaves a full rebind pending, so the first pass sets the click listeners and reads every
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask executeBindings tests, so assigning it alone forces a
                // complete pass, click listeners included.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still owed.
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
            // 9 is the viewModel variable id. Any other id returns false to say the variable is
            // not part of this layout.
            case 9 :
                setViewModel((MyFansViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(MyFansViewModel viewModel) {
        // The field is written before the flag, so the rebind that follows reads the new object.
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10 re-reads every observable and plain field from the new view model. The click
            // listeners, set only under 0x20, stay as they are because they look up mViewModel on
            // each click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 tabIndex, 1 canRefresh, 2 listEmpty and 3
        // loadFinished. So onCountChanged tracks tabIndex and onTabChanged tracks loadFinished.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onRefreshingChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onEmptyChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onTabChanged((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets a bit and returns true. Other property ids
     * return false and request no rebind.
     */
    private boolean onCountChanged(android.databinding.ObservableInt Count, int fieldId) {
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
    /**
     * Slot 1 is canRefresh, so 0x2 re-sends its value to bindRefreshComplete.
     */
    private boolean onRefreshingChanged(android.databinding.ObservableBoolean Refreshing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 is listEmpty, so 0x4 recomputes mboundView6's visibility.
     */
    private boolean onEmptyChanged(android.databinding.ObservableBoolean Empty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 is loadFinished, not a tab, so 0x8 recomputes emptyContainer's visibility.
     */
    private boolean onTabChanged(android.databinding.ObservableBoolean Tab, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. Changes arriving after this point set
        // new bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModelTabIndex = null;
        // mViewModel is read once, so the whole pass works against one view model.
        MyFansViewModel viewModel = mViewModel;
        boolean viewModelRefreshing = false;
        boolean viewModelTabIndexEquals2 = false;
        boolean viewModelTabIndexEquals1 = false;
        android.support.v7.widget.RecyclerView.OnScrollListener viewModelScrollListener = null;
        int viewModelLoadFinishedViewVISIBLEGONE = 0;
        com.garledex.huamao.base.adapter.LoadMoreAdapter viewModelAdapter = null;
        com.garledex.huamao.base.loadmore.LoadMoreListener viewModelLoadMoreHandler = null;
        int viewModelEmptyViewVISIBLEGONE = 0;
        android.support.v7.widget.LinearLayoutManager viewModelLayoutManager = null;
        com.garledex.huamao.widget.ptr.PtrDefaultHandler viewModelRefreshHandler = null;

        // 0x3f covers all six bits. With none set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: tabIndex set to 2 sets 0x1, so both equality flags are recomputed.
            // totalText becomes selected and countText unselected. A missing view model or field
            // reads as 0, which leaves neither selected.
            if ((dirtyFlags & 0x31L) != 0) {
                    int viewModelTabIndexGet = 0;

                    if (viewModel != null) {
                        // read viewModel.tabIndex
                        viewModelTabIndex = viewModel.tabIndex;
                    }
                    // Registering null, when there is no view model, drops the listener left on
                    // the old tabIndex.
                    updateRegistration(0, viewModelTabIndex);

                    if (viewModelTabIndex != null) {
                        // read viewModel.tabIndex.get()
                        viewModelTabIndexGet = viewModelTabIndex.get();
                    }

                    // read viewModel.tabIndex.get() == 2
                    viewModelTabIndexEquals2 = ((viewModelTabIndexGet) == (2))?true:false;
                    // read viewModel.tabIndex.get() == 1
                    viewModelTabIndexEquals1 = ((viewModelTabIndexGet) == (1))?true:false;
            }
            // canRefresh is passed on unchanged to bindRefreshComplete. It is false when there is
            // no view model or no field.
            if ((dirtyFlags & 0x32L) != 0) {
                    android.databinding.ObservableBoolean viewModelRefreshing1 = null;

                    if (viewModel != null) {
                        // read viewModel.canRefresh
                        viewModelRefreshing1 = viewModel.canRefresh;
                    }
                    updateRegistration(1, viewModelRefreshing1);

                    if (viewModelRefreshing1 != null) {
                        // read viewModel.canRefresh.get()
                        viewModelRefreshing = viewModelRefreshing1.get();
                    }
            }
            // These five are plain fields, so they are re-read only for a new view model or a full
            // rebind, never on an observable change.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadMoreHandler
                    viewModelLoadMoreHandler = viewModel.loadMoreHandler;
                    // read viewModel.refreshHandler
                    viewModelRefreshHandler = viewModel.refreshHandler;
                    // read viewModel.scrollListener
                    viewModelScrollListener = viewModel.scrollListener;
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.layoutManager;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                }
            }
            // A true listEmpty shows mboundView6. A false or missing value hides it with GONE.
            if ((dirtyFlags & 0x34L) != 0) {
                    android.databinding.ObservableBoolean viewModelEmpty = null;
                    boolean viewModelEmptyGet = false;

                    if (viewModel != null) {
                        // read viewModel.listEmpty
                        viewModelEmpty = viewModel.listEmpty;
                    }
                    updateRegistration(2, viewModelEmpty);

                    if (viewModelEmpty != null) {
                        // read viewModel.listEmpty.get()
                        viewModelEmptyGet = viewModelEmpty.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelEmptyGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.listEmpty.get() ? View.VISIBLE : View.GONE
                    viewModelEmptyViewVISIBLEGONE = ((viewModelEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A true loadFinished shows emptyContainer, the root view. A false or missing value
            // gives GONE, so the whole layout is hidden until loading finishes.
            if ((dirtyFlags & 0x38L) != 0) {
                    android.databinding.ObservableBoolean viewModelLoadFinished = null;
                    boolean viewModelLoadFinishedGet = false;

                    if (viewModel != null) {
                        // read viewModel.loadFinished
                        viewModelLoadFinished = viewModel.loadFinished;
                    }
                    updateRegistration(3, viewModelLoadFinished);

                    if (viewModelLoadFinished != null) {
                        // read viewModel.loadFinished.get()
                        viewModelLoadFinishedGet = viewModelLoadFinished.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelLoadFinishedGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.loadFinished.get() ? View.VISIBLE : View.GONE
                    viewModelLoadFinishedViewVISIBLEGONE = ((viewModelLoadFinishedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are set once per full rebind. Each click reads mViewModel, so a later
            // setViewModel does not need to set them again.
            this.totalText.setOnClickListener(mCallback2);
            this.countText.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback4);
            this.tabButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // totalText follows tab 2 and countText follows tab 1, the same numbers their clicks
            // pass to selectTab.
            com.garledex.huamao.base.binding.SelectedBindingAdapters.bindSelected(this.totalText, viewModelTabIndexEquals2);
            com.garledex.huamao.base.binding.SelectedBindingAdapters.bindSelected(this.countText, viewModelTabIndexEquals1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Driven by loadFinished; this is the root layout, not the empty-state view.
            this.emptyContainer.setVisibility(viewModelLoadFinishedViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The adapter, layout manager, load-more and scroll listeners, and the refresh handler
            // are all bound again together whenever a new view model or full rebind is pending.
            // Each may be null when no view model is set.
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindAdapter(this.recyclerView, viewModelAdapter);
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindLayoutManager(this.recyclerView, viewModelLayoutManager);
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindLoadMoreListener(this.recyclerView, viewModelLoadMoreHandler);
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindScrollListener(this.recyclerView, viewModelScrollListener);
            com.garledex.huamao.base.binding.PtrBindingAdapters.bindPtrHandler(this.refreshLayout, viewModelRefreshHandler);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // mboundView6 is the view tied to listEmpty.
            this.mboundView6.setVisibility(viewModelEmptyViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Sends the current canRefresh value to the refresh layout each time that observable
            // changes.
            com.garledex.huamao.base.binding.PtrBindingAdapters.bindRefreshComplete(this.refreshLayout, viewModelRefreshing);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Holds whether a view model is set. Every case ignores the click when it is false.
        boolean viewModelNotNull;
        switch(sourceId) {
            // Id 1 is countText's click, selecting tab 1.
            case 1: {
                // localize variables for thread safety
                MyFansViewModel viewModel = mViewModel;
                // read (viewModel == null) ? false : true
                viewModelNotNull = ((viewModel == null) ? (false) : (true));
                // viewModel != null
                if (viewModelNotNull) {
                    // read viewModel::selectTab
                    viewModel.selectTab(1);
                }
                break;
            }
            // Id 2 is totalText's click, selecting tab 2.
            case 2: {
                // localize variables for thread safety
                MyFansViewModel viewModel = mViewModel;
                // read (viewModel == null) ? false : true
                viewModelNotNull = ((viewModel == null) ? (false) : (true));
                // viewModel != null
                if (viewModelNotNull) {
                    // read viewModel::selectTab
                    viewModel.selectTab(2);
                }
                break;
            }
            // Id 3 is tabButton's click, selecting tab 3.
            case 3: {
                // localize variables for thread safety
                MyFansViewModel viewModel = mViewModel;
                // read (viewModel == null) ? false : true
                viewModelNotNull = ((viewModel == null) ? (false) : (true));
                // viewModel != null
                if (viewModelNotNull) {
                    // read viewModel::selectTab
                    viewModel.selectTab(3);
                }
                break;
            }
            // Id 4 is actionButton's click, calling openInvite.
            case 4: {
                // localize variables for thread safety
                MyFansViewModel viewModel = mViewModel;
                // read (viewModel == null) ? false : true
                viewModelNotNull = ((viewModel == null) ? (false) : (true));
                // viewModel != null
                if (viewModelNotNull) {
                    // read viewModel::openInvite
                    viewModel.openInvite();
                }
                break;
            }
        }
    }

    public static FragmentFansListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag throws before any child
        // view is cast.
        if (!"layout/hm_fragment_fans_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        FragmentFansListBinding binding = new FragmentFansListBinding(bindingComponent, view);

        return binding;
    }

}
