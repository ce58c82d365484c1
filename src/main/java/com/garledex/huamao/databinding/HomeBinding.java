/*
 * Connects the home screen layout to a HomeViewController and keeps the views in step with it. The
 * constructor picks the views out of the inflated tree, and each change to the controller or to
 * four of its observable fields sets one bit in mDirtyFlags. executeBindings then takes and clears
 * those bits in one step. It rewrites only the views whose inputs are marked: the search text, the
 * marquee text, and the visibility of the notice container, back icon and header. Four click
 * callbacks, each with a numeric source id, are routed through _internalCallbackOnClick to the
 * current controller and do nothing while none is set.
 */
package com.garledex.huamao.databinding;

import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.module.home.HomeViewController;

public class HomeBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that take no bound values to slots 9 to 15 of the bindings array, so
     * mapBindings finds them by id. The bound views in slots 0 to 8 are the ones whose tags the
     * constructor clears with setTag(null).
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ptr_home, 9);
        sViewsWithIds.put(R.id.rv_home_list, 10);
        sViewsWithIds.put(R.id.loadmore, 11);
        sViewsWithIds.put(R.id.rl_home_search_bar, 12);
        sViewsWithIds.put(R.id.iv_home_msg, 13);
        sViewsWithIds.put(R.id.msg_count, 14);
        sViewsWithIds.put(R.id.fl_label_container, 15);
    }
    // views
    public final android.widget.FrameLayout flLabelContainer;
    public final android.widget.FrameLayout topFrame;
    public final android.widget.ImageView titleIcon;
    public final android.widget.ImageView msgIcon;
    public final android.widget.ImageView backIcon;
    public final android.widget.LinearLayout headerContainer;
    public final com.garledex.huamao.widget.ptr.TPtrHeader loadMoreHeader;
    public final com.garledex.huamao.widget.MarqueeTextView marqueeText;
    private final android.widget.RelativeLayout leftContainer;
    private final android.widget.FrameLayout noticeContainer;
    private final android.widget.RelativeLayout searchBar;
    public final com.garledex.huamao.widget.RedPointView msgCount;
    public final com.garledex.huamao.widget.ptr.TPtrFrameLayout ptrHome;
    public final android.widget.RelativeLayout rlHomeSearchBar;
    public final com.garledex.huamao.widget.TfRecyclerView homeList;
    public final android.widget.TextView searchText;
    // variables
    private HomeViewController mViewModel;
    /**
     * Pending-change bits, laid out in the flag mapping at the end of the class. Bits 0 to 4 mark
     * an observed source and bit 5 a full rebind; bits 6 to 11 are only ever set in the local copy
     * inside executeBindings. Each read and write after construction happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;

    public HomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the number of observable slots, used as localFieldId 0 to 4 by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 5);
        // 16 is the view count of the layout; the result is indexed 0 to 15, with 9 to 15 supplied
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.flLabelContainer = (android.widget.FrameLayout) bindings[15];
        this.topFrame = (android.widget.FrameLayout) bindings[0];
        this.topFrame.setTag(null);
        this.titleIcon = (android.widget.ImageView) bindings[5];
        this.titleIcon.setTag(null);
        this.msgIcon = (android.widget.ImageView) bindings[13];
        this.backIcon = (android.widget.ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.headerContainer = (android.widget.LinearLayout) bindings[2];
        this.headerContainer.setTag(null);
        this.loadMoreHeader = (com.garledex.huamao.widget.ptr.TPtrHeader) bindings[11];
        this.marqueeText = (com.garledex.huamao.widget.MarqueeTextView) bindings[7];
        this.marqueeText.setTag(null);
        this.leftContainer = (android.widget.RelativeLayout) bindings[4];
        this.leftContainer.setTag(null);
        this.noticeContainer = (android.widget.FrameLayout) bindings[6];
        this.noticeContainer.setTag(null);
        this.searchBar = (android.widget.RelativeLayout) bindings[8];
        this.searchBar.setTag(null);
        this.msgCount = (com.garledex.huamao.widget.RedPointView) bindings[14];
        this.ptrHome = (com.garledex.huamao.widget.ptr.TPtrFrameLayout) bindings[9];
        this.rlHomeSearchBar = (android.widget.RelativeLayout) bindings[12];
        this.homeList = (com.garledex.huamao.widget.TfRecyclerView) bindings[10];
        this.searchText = (android.widget.TextView) bindings[3];
        this.searchText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Runs last, once every view field and callback exists, so the first executeBindings pass
        // attaches the listeners and writes every bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 5 alone suffices because every mask tested in
                // executeBindings (0x31, 0x32, 0x34, 0x38) includes 0x20, so each branch runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1 before invalidateAll runs; this
            // binding holds no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 6, the view model, belongs to this layout; any other id returns false
        // and leaves the binding unchanged.
        switch(variableId) {
            case 6 :
                setViewModel((HomeViewController) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(HomeViewController viewModel) {
        // Slot 4 watches the controller object itself. A later change it reports with field id 0
        // therefore reaches onChangeViewModel and sets the same bit 0x10 as this setter.
        updateRegistration(4, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is part of all four field masks, so the next pass re-reads title,
            // showAnnunciate, dataLoaded and annunciate from the new controller.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Returning true asks for a
        // rebind; a slot with no handler returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((HomeViewController) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks its own bit only for field id 0 and then returns true. Any other
     * field id returns false, so nothing is redrawn for it.
     */
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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
    private boolean onChangeViewModelLoading(android.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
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
    private boolean onChangeViewModelFlag(android.databinding.ObservableBoolean ViewModelFlag, int fieldId) {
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
    private boolean onChangeViewModelSubtitle(android.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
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
    private boolean onChangeViewModel(HomeViewController ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits together under the lock means a change that arrives during
        // this pass sets a fresh bit and schedules another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        boolean viewModelTitleIsNull = false;
        java.lang.String viewModelTitle1 = null;
        com.garledex.huamao.module.home.HomeViewController viewModel = mViewModel;
        int viewModelLoadingVisibility;
        int viewModelFlagVisibility;
        java.lang.String viewModelSubtitle1;

        // 0x3f covers bits 0 to 5. When none of them is set, every local keeps a default and no
        // guarded view write below runs.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 means the title changed, the controller was replaced, or a full rebind is due.
            // For example, setViewModel leaves 0x10, which also matches 0x32, 0x34 and 0x38, so
            // all four values are read again.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.title
                    if (viewModel != null) {
                        viewModelTitle = viewModel.title;
                    }
                    // Registering on every pass makes slot 0 follow the title field of whichever
                    // controller is current; null is passed when there is no controller.
                    updateRegistration(0, viewModelTitle);
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitle1 = viewModelTitle.get();
                    }
                    // Also true when the controller or its title field is null, so the search hint
                    // path is taken in those cases as well.
                    viewModelTitleIsNull = (viewModelTitle1) == (null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelTitleIsNull) {
                            // Bits 0x200 and 0x100 exist only in the local copy; they tell the
                            // search-text step below which source to use.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.showAnnunciate
                    android.databinding.ObservableBoolean viewModelLoading = viewModel != null ? viewModel.showAnnunciate : null;
                    updateRegistration(1, viewModelLoading);
                    // read viewModel.showAnnunciate.get()
                    boolean viewModelLoadingValue = viewModelLoading != null ? viewModelLoading.get() : false;
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelLoadingValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    viewModelLoadingVisibility = viewModelLoadingValue ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                    // 0 equals View.VISIBLE but is never applied, because the setVisibility call
                    // uses the same 0x32 guard.
                    viewModelLoadingVisibility = 0;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.dataLoaded
                    android.databinding.ObservableBoolean viewModelFlag = viewModel != null ? viewModel.dataLoaded : null;
                    updateRegistration(2, viewModelFlag);
                    // read viewModel.dataLoaded.get()
                    boolean viewModelFlagValue = viewModelFlag != null ? viewModelFlag.get() : false;
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelFlagValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    viewModelFlagVisibility = viewModelFlagValue ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                    viewModelFlagVisibility = 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.annunciate
                    android.databinding.ObservableField<java.lang.String> viewModelSubtitle = viewModel != null ? viewModel.annunciate : null;
                    updateRegistration(3, viewModelSubtitle);
                    // read viewModel.annunciate.get()
                    viewModelSubtitle1 = viewModelSubtitle != null ? viewModelSubtitle.get() : null;
            } else {
                    viewModelSubtitle1 = null;
            }
        } else {
            viewModelSubtitle1 = null;
            viewModelLoadingVisibility = 0;
            viewModelTitle1 = null;
            viewModelTitleIsNull = false;
            viewModelFlagVisibility = 0;
        }

        // the search text shows the title, or the search hint while the title is null
        java.lang.String viewModelTitleOrSearchHint = (dirtyFlags & 0x200L) != 0 && viewModel != null ? viewModel.searchHint : null;
        if ((dirtyFlags & 0x31L) != 0) {
            if (!viewModelTitleIsNull) {
                viewModelTitleOrSearchHint = viewModelTitle1;
            }
        } else {
            // When the title is not marked dirty this value goes unused, because the searchText
            // write is guarded by the same 0x31 mask.
            viewModelTitleOrSearchHint = null;
        }

        // The callbacks never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.titleIcon.setOnClickListener(mCallback11);
            this.leftContainer.setOnClickListener(mCallback10);
            this.searchBar.setOnClickListener(mCallback9);
            this.searchText.setOnClickListener(mCallback8);
        }
        // Each view write is guarded by the same mask as the value it uses, so views whose inputs
        // are unchanged keep their state.
        if ((dirtyFlags & 0x34L) != 0) {
            this.backIcon.setVisibility(viewModelFlagVisibility);
            this.headerContainer.setVisibility(viewModelFlagVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.marqueeText, viewModelSubtitle1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.noticeContainer.setVisibility(viewModelLoadingVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchText, viewModelTitleOrSearchHint);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelNotNull;
        // Source ids: 1 from searchText calls openSearch, 2 from leftContainer calls openMessages,
        // 3 from titleIcon calls scrollToHead, and 4 from searchBar calls dismissAnnunciate.
        // mViewModel is read at click time, so clicks reach the current controller and are ignored
        // while none is set.
        switch(sourceId) {
            case 1: {
                HomeViewController viewModel = mViewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                        viewModel.openSearch();
                }
                break;
            }
            case 2: {
                HomeViewController viewModel = mViewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                        viewModel.openMessages();
                }
                break;
            }
            case 3: {
                HomeViewController viewModel = mViewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                        viewModel.scrollToHead();
                }
                break;
            }
            case 4: {
                HomeViewController viewModel = mViewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                        viewModel.dismissAnnunciate();
                }
                break;
            }
        }
    }
    public static HomeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/hm_activity_home_0". Any other tag, including null,
        // throws a RuntimeException before any view is mapped.
        if (!"layout/hm_activity_home_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new HomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.showAnnunciate
        flag 2 (0x4L): viewModel.dataLoaded
        flag 3 (0x8L): viewModel.annunciate
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): all bindings
        flag 6 (0x40L): viewModel.dataLoaded is false
        flag 7 (0x80L): viewModel.dataLoaded is true
        flag 8 (0x100L): viewModel.title.get() is not null
        flag 9 (0x200L): viewModel.title.get() is null
        flag 10 (0x400L): viewModel.showAnnunciate is false
        flag 11 (0x800L): viewModel.showAnnunciate is true
    flag mapping end*/
}
