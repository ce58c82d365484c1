/*
 * Keeps a fans-interaction list layout in step with a FansInteractionViewModel. Two observables on
 * the model, loaded and rulesText, set bits in mDirtyFlags, as do a new model and a full refresh.
 * executeBindings takes and clears those bits, then pushes the model's adapter, layout manager,
 * load-more listener and refresh handler into the list and pull-to-refresh views. It also puts
 * rulesText into emptyText and passes loaded to the refresh-complete binding. A click on
 * clickableRow calls the model's showRuleDialog.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.module.myfans.FansInteractionViewModel;

public class FansInteractionBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only back and title are looked up by id, in slots 5 and 6; slots 0 to 4 hold the views
        // written from the model.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.title, 6);
    }
    // views
    public final android.widget.RelativeLayout backLayout;
    public final com.garledex.huamao.widget.TfRecyclerView recyclerView;
    private final android.widget.LinearLayout loadMoreRow;
    private final android.widget.TextView emptyText;
    private final android.widget.LinearLayout clickableRow;
    public final com.garledex.huamao.widget.ptr.TPtrFrameLayout refreshLayout;
    public final android.widget.TextView titleText;
    // variables
    private FansInteractionViewModel viewModel;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    /**
     * Set through variable id 15 and only stored.
     */
    private View rootView;
    // bit set of bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public FansInteractionBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 passed to super is the number of observables tracked, matching cases 0 and 1 of
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backLayout = (android.widget.RelativeLayout) bindings[5];
        this.recyclerView = (com.garledex.huamao.widget.TfRecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.loadMoreRow = (android.widget.LinearLayout) bindings[0];
        this.loadMoreRow.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[1];
        this.emptyText.setTag(null);
        this.clickableRow = (android.widget.LinearLayout) bindings[2];
        this.clickableRow.setTag(null);
        this.refreshLayout = (com.garledex.huamao.widget.ptr.TPtrFrameLayout) bindings[3];
        this.refreshLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must follow the field assignments: the full-refresh bit makes the first pass fill every
        // view and attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is contained in every mask used in executeBindings (0x17, 0x15, 0x14,
                // 0x16 and 0x10), so one pass rewrites everything.
                mDirtyFlags = 0x10L;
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
            // Variable id 9 is the model and id 15 the root view; any other id returns false.
            switch (variableId) {
        case 9 :
            setViewModel((com.garledex.huamao.module.myfans.FansInteractionViewModel) variable);
            break;
        case 15 :
            setRootView((android.view.View) variable);
            break;
        default:
            variableSet = false;
            break;
            }
        return variableSet;
    }

    public void setViewModel(com.garledex.huamao.module.myfans.FansInteractionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0x14, 0x15 and 0x16, so the next pass re-reads every model value
            // and rebinds the adapter, layout manager, listener and handler.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Stores the view without setting a dirty bit or requesting a rebind, so this call refreshes
     * no view.
     */
    public void setRootView(android.view.View rootView) {
        this.rootView = rootView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is viewModel.loaded (bit 0x1) and slot 1 is viewModel.rulesText (bit 0x2); only
        // fieldId 0 in each handler marks the binding dirty.
        switch (localFieldId) {
            case 0 :
                return onFlagChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onFlagChanged(ObservableBoolean viewModelLoaded, int fieldId) {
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
    private boolean onTextChanged(ObservableField<String> viewModelRulesText, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes made during the pass set fresh bits for
        // a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadedGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelRulesText = null;
        java.lang.String viewModelRulesTextGet = null;
        // The model is read once into a local. With a null model, loaded stays false, rulesText
        // null, and the four list and refresh objects are passed on as null.
        com.garledex.huamao.module.myfans.FansInteractionViewModel viewModel = this.viewModel;
        com.garledex.huamao.base.adapter.LoadMoreAdapter viewModelAdapter = null;
        android.databinding.ObservableBoolean viewModelLoaded = null;
        com.garledex.huamao.base.loadmore.LoadMoreListener viewModelLoadMoreListener = null;
        android.support.v7.widget.LinearLayoutManager viewModelLayoutManager = null;
        com.garledex.huamao.widget.ptr.PtrDefaultHandler viewModelRefreshHandler = null;

        // Bits are 0x1 loaded, 0x2 rulesText, 0x4 new model and 0x10 full refresh. For example, a
        // rulesText change gives 0x2: 0x2 & 0x16 is nonzero while 0x2 & 0x15 and 0x2 & 0x14 are
        // zero, so only emptyText is rewritten.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loaded
                            viewModelLoaded = viewModel.loaded;
                        }
                // Moves slot 0's listener to the current loaded field, or drops it when there is
                // none.
                updateRegistration(0, viewModelLoaded);


                        if (viewModelLoaded != null) {
                            // read viewModel.loaded.get()
                            viewModelLoadedGet = viewModelLoaded.get();
                        }
            }
            // These four are plain fields with no registration. Reassigning them on the same model
            // takes effect only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x14L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loadMoreListener
                            viewModelLoadMoreListener = viewModel.loadMoreListener;
                            // read viewModel.refreshHandler
                            viewModelRefreshHandler = viewModel.refreshHandler;
                            // read viewModel.layoutManager
                            viewModelLayoutManager = viewModel.layoutManager;
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.adapter;
                        }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.rulesText
                            viewModelRulesText = viewModel.rulesText;
                        }
                updateRegistration(1, viewModelRulesText);


                        if (viewModelRulesText != null) {
                            // read viewModel.rulesText.get()
                            viewModelRulesTextGet = viewModelRulesText.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs only on a new model or full refresh, so a change of loaded or rulesText never
            // rebinds the adapter, layout manager, listener or handler.
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindAdapter(this.recyclerView, viewModelAdapter);
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindLayoutManager(this.recyclerView, viewModelLayoutManager);
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindLoadMoreListener(this.recyclerView, viewModelLoadMoreListener);
            com.garledex.huamao.base.binding.PtrBindingAdapters.bindPtrHandler(this.refreshLayout, viewModelRefreshHandler);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelRulesTextGet);
        }
        // Attached only on the full refresh started from the constructor.
        if ((dirtyFlags & 0x10L) != 0) {
            this.clickableRow.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Passed again whenever loaded changes, a new model is set, or a full refresh runs.
            com.garledex.huamao.base.binding.PtrBindingAdapters.bindRefreshComplete(this.refreshLayout, viewModelLoadedGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.garledex.huamao.module.myfans.FansInteractionViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model was copied to a local, so a concurrent setViewModel cannot null it between
        // this check and the call; with no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.showRuleDialog();
        }
    }
    public static FansInteractionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged "layout/hm_activity_fans_interaction_0"; any other tag,
        // including null, raises a RuntimeException that names the tag found.
        if (!"layout/hm_activity_fans_interaction_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FansInteractionBinding(bindingComponent, view);
    }
}
