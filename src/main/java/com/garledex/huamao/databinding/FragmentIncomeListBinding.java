/*
 * Connects the income list layout to an IncomeListViewModel. Two observable booleans are watched
 * in slots 0 and 1; their changes set bits in mDirtyFlags, and executeBindings applies only the
 * parts whose bits are set. hasLoaded shows or hides rootFrame, and listEmpty shows or hides
 * mboundView2. The view model's adapter, layout manager, load-more and scroll listeners are
 * attached to the recycler view mboundView1 only when the view model is set or everything is
 * invalidated. bind rejects any root that lacks this layout's tag.
 */
package com.garledex.huamao.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.garledex.huamao.module.income.IncomeListViewModel;

/**
 * Binds the income list layout to an IncomeListViewModel. Dirty bits: 0x1 listEmpty, 0x2 hasLoaded,
 * 0x4 a new view model, 0x8 full rebind. It has no click callbacks.
 */
public class FragmentIncomeListBinding extends ViewDataBinding {

    /**
     * Both are null: the layout has no included bindings and no id-only views to collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final com.garledex.huamao.widget.TfRecyclerView mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.FrameLayout rootFrame;
    // variables
    private IncomeListViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public FragmentIncomeListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 observable slots: 0 listEmpty, 1 hasLoaded.
        super(bindingComponent, root, 2);
        // Three tagged views are mapped: index 0 is the root frame and index 1 is the recycler
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.mboundView1 = (com.garledex.huamao.widget.TfRecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Binding tags are cleared from each mapped view, and setRootTag then ties the root to
        // this binding.
        setRootTag(root);
        // Leaves a full rebind pending, so the first pass reads every field and binds the recycler
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed. 0x8 is part of every mask tested, so it alone makes every
                // block run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is owed.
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
            // 9 is the viewModel variable id. Any other id returns false.
            case 9 :
                setViewModel((IncomeListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(IncomeListViewModel viewModel) {
        // The field is written before the flag, so the rebind that follows reads the new view
        // model.
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x4 re-reads both observables and the recycler plumbing from the new object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is listEmpty and slot 1 is hasLoaded, whatever the handler names say.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onEmptyChanged((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds viewModel.listEmpty, so 0x1 drives mboundView2's visibility.
     */
    private boolean onLoadingChanged(android.databinding.ObservableBoolean Loading, int fieldId) {
        // Property ids other than 0 are ignored and return false, so no rebind is requested.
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
     * Slot 1 is hasLoaded, so 0x2 recomputes rootFrame's visibility. Only fieldId 0 counts here
     * too.
     */
    private boolean onEmptyChanged(android.databinding.ObservableBoolean Empty, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. Changes after this point set bits for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass uses one view model.
        IncomeListViewModel viewModel = mViewModel;
        com.garledex.huamao.base.loadmore.LoadMoreListener viewModelLoadMoreListener = null;
        android.databinding.ObservableBoolean viewModelListEmpty = null;
        int viewModelHasDataViewVISIBLEGONE = 0;
        android.support.v7.widget.RecyclerView.OnScrollListener viewModelScrollListener = null;
        android.support.v7.widget.LinearLayoutManager viewModelLayoutManager = null;
        com.garledex.huamao.base.adapter.LoadMoreAdapter viewModelAdapter = null;
        int viewModelHasLoadedViewVISIBLEGONE = 0;

        // 0xf covers all four bits. With none set, no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {


            // The recycler plumbing is plain fields, so only a new view model (0x4) or a full
            // rebind (0x8) re-reads it.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadMoreListener
                        viewModelLoadMoreListener = viewModel.loadMoreListener;
                        // read viewModel.scrollListener
                        viewModelScrollListener = viewModel.scrollListener;
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.layoutManager;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                    }
            }
            // 0xd is listEmpty, new view model or full rebind. A missing view model or listEmpty
            // counts as false, giving GONE.
            if ((dirtyFlags & 0xdL) != 0) {
                    boolean viewModelListEmptyGet = false;

                    if (viewModel != null) {
                        // read viewModel.listEmpty
                        viewModelListEmpty = viewModel.listEmpty;
                    }
                    // Registering null, when there is no view model, drops the listener left on
                    // the old listEmpty.
                    updateRegistration(0, viewModelListEmpty);

                    if (viewModelListEmpty != null) {
                        // read viewModel.listEmpty.get()
                        viewModelListEmptyGet = viewModelListEmpty.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelListEmptyGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.listEmpty.get() ? View.VISIBLE : View.GONE
                    viewModelHasDataViewVISIBLEGONE = ((viewModelListEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: hasLoaded turning true sets 0x2, and 0x2 & 0xe is nonzero. So rootFrame
            // becomes VISIBLE, while the listEmpty and recycler blocks are skipped.
            if ((dirtyFlags & 0xeL) != 0) {
                    android.databinding.ObservableBoolean viewModelHasLoaded1 = null;
                    boolean viewModelHasLoaded = false;

                    if (viewModel != null) {
                        // read viewModel.hasLoaded
                        viewModelHasLoaded1 = viewModel.hasLoaded;
                    }
                    updateRegistration(1, viewModelHasLoaded1);

                    if (viewModelHasLoaded1 != null) {
                        // read viewModel.hasLoaded.get()
                        viewModelHasLoaded = viewModelHasLoaded1.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelHasLoaded) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.hasLoaded.get() ? View.VISIBLE : View.GONE
                    viewModelHasLoadedViewVISIBLEGONE = ((viewModelHasLoaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // rootFrame is the root, so the whole layout stays GONE until hasLoaded is true,
            // including while no view model is set.
            this.rootFrame.setVisibility(viewModelHasLoadedViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // All four are bound again together and may be null when no view model is set.
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindAdapter(this.mboundView1, viewModelAdapter);
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindLayoutManager(this.mboundView1, viewModelLayoutManager);
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindLoadMoreListener(this.mboundView1, viewModelLoadMoreListener);
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindScrollListener(this.mboundView1, viewModelScrollListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // mboundView2 is VISIBLE only while listEmpty is true.
            this.mboundView2.setVisibility(viewModelHasDataViewVISIBLEGONE);
        }
    }

    public static FragmentIncomeListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag throws before any child
        // view is cast.
        if (!"layout/hm_fragment_income_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        FragmentIncomeListBinding binding = new FragmentIncomeListBinding(bindingComponent, view);

        return binding;
    }

}
