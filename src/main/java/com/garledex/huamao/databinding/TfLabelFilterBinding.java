/*
 * Drives a label filter panel from a FilterLabelView. Four ObservableBooleans on it (tabVisible,
 * expanded, panelVisible and showAll) set the visibility of the title, the label row and search
 * bar, the panel and the cancel text. Four click listeners call back into the view model. The view
 * model object is itself observed, so a property-0 notification from it makes the binding re-read
 * all four flags. Each change ORs one bit into dirtyFlags and requests a rebind; executeBindings
 * clears the bits and touches only the views those bits cover. Clicks are ignored while no view
 * model is set.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.module.common.filter.tags.FilterLabelView;

public class TfLabelFilterBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id go to slots 8 to 12. Slots 0 to 7 hold the other mapped views, several of
     * whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_label_scroll, 8);
        sViewsWithIds.put(R.id.v_divider, 9);
        sViewsWithIds.put(R.id.sc_container, 10);
        sViewsWithIds.put(R.id.fl_label_flow, 11);
        sViewsWithIds.put(R.id.v_back1, 12);
    }

    public final com.garledex.huamao.widget.RoundedTextView tvConfirm;

    public final android.widget.RelativeLayout rlFilterPanel;
    public final View vBackground;
    public final TextView tvTitle;
    private final TextView tvCancel;
    private FilterLabelView viewModel;

    public final View vMask;
    public final View vDivider;
    public final com.garledex.huamao.widget.FilterScrollLayout filterScrollLayout;
    public final ScrollView scContainer;

    public final com.garledex.huamao.widget.flow.TagFlowLayout tagFlowLayout;

    public final View vBack1;
    public final android.widget.LinearLayout labelContainer;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 view model set or notified, 0x2 tabVisible, 0x4 expanded, 0x8 panelVisible, 0x10
     * showAll, 0x20 full rebind.
     */
    private long dirtyFlags = -1;

    public TfLabelFilterBinding(DataBindingComponent bindingComponent, View root) {
        // Five observable slots: 0 is the view model, and 1 to 4 are its four flags in the order
        // listed on dirtyFlags.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.filterScrollLayout = (com.garledex.huamao.widget.FilterScrollLayout) bindings[8];
        this.tagFlowLayout = (com.garledex.huamao.widget.flow.TagFlowLayout) bindings[11];
        this.labelContainer = (android.widget.LinearLayout) bindings[1];
        this.labelContainer.setTag(null);
        this.tvCancel = (TextView) bindings[2];
        this.tvCancel.setTag(null);
        this.rlSearch = (android.widget.RelativeLayout) bindings[3];
        this.rlSearch.setTag(null);
        this.rlFilterPanel = (android.widget.RelativeLayout) bindings[0];
        this.rlFilterPanel.setTag(null);
        this.tvConfirm = (com.garledex.huamao.widget.RoundedTextView) bindings[6];
        this.tvConfirm.setTag(null);
        this.scContainer = (ScrollView) bindings[10];
        this.tvTitle = (TextView) bindings[4];
        this.tvTitle.setTag(null);
        this.vBack1 = (View) bindings[12];
        this.vBackground = (View) bindings[5];
        this.vBackground.setTag(null);
        this.vMask = (View) bindings[7];
        this.vMask.setTag(null);
        this.vDivider = (View) bindings[9];
        setRootTag(root);
        // The number is the source id that _internalCallbackOnClick switches on. The listeners
        // reach their views only in executeBindings, on a full rebind.
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies in every mask executeBindings tests, so this one bit forces every flag to
            // be read and every listener to be attached.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 9 is the view model's variable id. Any other id is refused with false.
            case 9:
                setViewModel((com.garledex.huamao.module.common.filter.tags.FilterLabelView) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.garledex.huamao.module.common.filter.tags.FilterLabelView ViewModel) {
        // Registers the view model in slot 0 before storing it, so its own property-0
        // notifications reach onChangeViewModel and set 0x1. Whatever object held slot 0 before is
        // unregistered.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration: 0 view model, 1 tabVisible,
        // 2 expanded, 3 panelVisible, 4 showAll.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.garledex.huamao.module.common.filter.tags.FilterLabelView) object, fieldId);
            case 1:
                return onChangeViewModelTitleVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelExpanded((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelPanelVisible((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelCancelVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.garledex.huamao.module.common.filter.tags.FilterLabelView ViewModel, int fieldId) {
        // Only property id 0 counts. Because 0x1 is in the mask of every flag, this bit makes
        // executeBindings re-read all four.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitleVisible(ObservableBoolean Flag, int fieldId) {
        // Sets 0x2, which only the tabVisible mask 0x23 covers.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelExpanded(ObservableBoolean Flag, int fieldId) {
        // Sets 0x4, which only the expanded mask 0x25 covers.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPanelVisible(ObservableBoolean Flag, int fieldId) {
        // Sets 0x8, which only the panelVisible mask 0x29 covers.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCancelVisible(ObservableBoolean Flag, int fieldId) {
        // Sets 0x10, which only the showAll mask 0x31 covers.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear happen in one locked step, so a flag that changes while views are
            // being updated sets new bits and triggers a further pass.
            this.dirtyFlags = 0;
        }
        com.garledex.huamao.module.common.filter.tags.FilterLabelView viewModel = this.viewModel;
        int titleVisibility = 0;
        ObservableBoolean viewModelTitleVisible = null;
        int searchVisibility;
        int cancelVisibility;
        int panelVisibility;
        int viewModelIsExpandedViewGoneViewVisi;

        // 0x23 is 0x20|0x2|0x1, and 0x25, 0x29 and 0x31 follow the same pattern with 0x4, 0x8 and
        // 0x10. Each mask combines the flag's own bit with the view-model and full-rebind bits.
        // Example: a panelVisible change sets only 0x8, so only the 0x29 branch runs.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    viewModelTitleVisible = viewModel.tabVisible;
                }
                // Re-points slot 1 at the current view model's tabVisible, so a replaced view
                // model's observable stops reporting here.
                updateRegistration(1, viewModelTitleVisible);
                // A null view model or null field reads as false, which gives View.GONE.
                boolean titleVisible = false;
                if (viewModelTitleVisible != null) {
                    titleVisible = viewModelTitleVisible.get();
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    dirtyFlags |= ((titleVisible) ? 0x80L : 0x40L);
                }
                titleVisibility = ((titleVisible) ? View.VISIBLE : View.GONE);
            }
            if ((dirtyFlags & 0x25L) != 0) {
                ObservableBoolean viewModelExpanded = null;
                if (viewModel != null) {
                    viewModelExpanded = viewModel.expanded;
                }
                updateRegistration(2, viewModelExpanded);
                boolean expanded = false;
                if (viewModelExpanded != null) {
                    expanded = viewModelExpanded.get();
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    dirtyFlags |= ((expanded) ? (0x800L | 0x2000L) : (0x400L | 0x1000L));
                }
                // Expanded moves two views in opposite directions. True gives labelContainer GONE
                // and rlSearch VISIBLE; false gives labelContainer VISIBLE and rlSearch GONE.
                viewModelIsExpandedViewGoneViewVisi = ((expanded) ? View.GONE : View.VISIBLE);
                searchVisibility = ((expanded) ? View.VISIBLE : View.GONE);
            } else {
                // Zero is View.VISIBLE, but it never reaches a view, because each setVisibility
                // below is guarded by the same mask as the branch that computes its value.
                searchVisibility = 0;
                viewModelIsExpandedViewGoneViewVisi = 0;
            }
            if ((dirtyFlags & 0x29L) != 0) {
                ObservableBoolean viewModelPanelVisible = null;
                if (viewModel != null) {
                    viewModelPanelVisible = viewModel.panelVisible;
                }
                updateRegistration(3, viewModelPanelVisible);
                boolean panelVisible = false;
                if (viewModelPanelVisible != null) {
                    panelVisible = viewModelPanelVisible.get();
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    dirtyFlags |= ((panelVisible) ? 0x200L : 0x100L);
                }
                panelVisibility = ((panelVisible) ? View.VISIBLE : View.GONE);
            } else {
                panelVisibility = 0;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean viewModelCancelVisible = null;
                if (viewModel != null) {
                    // The cancel text's visibility follows the showAll field.
                    viewModelCancelVisible = viewModel.showAll;
                }
                updateRegistration(4, viewModelCancelVisible);
                boolean cancelVisible = false;
                if (viewModelCancelVisible != null) {
                    cancelVisible = viewModelCancelVisible.get();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= ((cancelVisible) ? 0x8000L : 0x4000L);
                }
                cancelVisibility = ((cancelVisible) ? View.VISIBLE : View.GONE);
            } else {
                cancelVisibility = 0;
            }
        } else {
            cancelVisibility = 0;
            searchVisibility = 0;
            viewModelIsExpandedViewGoneViewVisi = 0;
            panelVisibility = 0;
            titleVisibility = 0;
        }
        // Both views change together, so exactly one of the label row and the search bar is shown.
        if ((dirtyFlags & 0x25L) != 0) {
            this.labelContainer.setVisibility(viewModelIsExpandedViewGoneViewVisi);
            this.rlSearch.setVisibility(searchVisibility);
        }
        // Source ids: tvCancel sends 1 and calls expand; vBackground (2) and vMask (4) both call
        // collapseByBackground; tvConfirm sends 3 and calls collapseByButton.
        if ((dirtyFlags & 0x20L) != 0) {
            this.tvCancel.setOnClickListener(mCallback1);
            this.tvConfirm.setOnClickListener(mCallback3);
            this.vBackground.setOnClickListener(mCallback2);
            this.vMask.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.tvCancel.setVisibility(cancelVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.rlFilterPanel.setVisibility(panelVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.tvTitle.setVisibility(titleVisibility);
        }
    }

    private final android.widget.RelativeLayout rlSearch;
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.garledex.huamao.module.common.filter.tags.FilterLabelView viewModel = this.viewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.expand();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.collapseByBackground();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.collapseByButton();
                }
                break;
            }
            case 4: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.collapseByBackground();
                }
                break;
            }
        }
    }

    public static TfLabelFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's tag, including an untagged one, makes bind throw.
        if (!"layout/tf_label_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TfLabelFilterBinding(bindingComponent, view);
    }
}
