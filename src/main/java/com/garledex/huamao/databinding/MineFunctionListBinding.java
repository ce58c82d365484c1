/*
 * Wires four clickable rows to a MineFunctionList, with no data values bound to any view. The item
 * is observed only so its changes mark bit 0x1. executeBindings acts only on the full-refresh bit
 * 0x2, attaching one listener per row. Each listener carries a source id from 1 to 4, which
 * _internalCallbackOnClick turns into the item's first to fourth click method, read from
 * mViewModel at tap time.
 */
package com.garledex.huamao.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.garledex.huamao.R;

public class MineFunctionListBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding tags are found by id and placed at indices 5 to 19. The root and the
     * four rows are found by tag at 0 to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.aiv_icon1, 5);
        sViewsWithIds.put(R.id.tv_unread1, 6);
        sViewsWithIds.put(R.id.tv_title1, 7);
        sViewsWithIds.put(R.id.v_line2, 8);
        sViewsWithIds.put(R.id.aiv_icon2, 9);
        sViewsWithIds.put(R.id.tv_unread2, 10);
        sViewsWithIds.put(R.id.tv_title2, 11);
        sViewsWithIds.put(R.id.v_line3, 12);
        sViewsWithIds.put(R.id.aiv_icon3, 13);
        sViewsWithIds.put(R.id.tv_unread3, 14);
        sViewsWithIds.put(R.id.tv_title3, 15);
        sViewsWithIds.put(R.id.v_line4, 16);
        sViewsWithIds.put(R.id.aiv_icon4, 17);
        sViewsWithIds.put(R.id.tv_unread4, 18);
        sViewsWithIds.put(R.id.tv_title4, 19);
    }
    // views
    public final com.garledex.huamao.widget.AspectRateImageView icon1;
    public final com.garledex.huamao.widget.AspectRateImageView icon2;
    public final com.garledex.huamao.widget.AspectRateImageView icon3;
    public final com.garledex.huamao.widget.AspectRateImageView icon4;
    public final android.widget.LinearLayout row1;
    public final android.widget.LinearLayout row2;
    public final android.widget.LinearLayout row3;
    public final android.widget.LinearLayout row4;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView title1;
    public final android.widget.TextView title2;
    public final android.widget.TextView title3;
    public final android.widget.TextView title4;
    public final android.widget.TextView unread1;
    public final android.widget.TextView unread2;
    public final android.widget.TextView unread3;
    public final android.widget.TextView unread4;
    public final android.view.View v1;
    public final android.view.View v2;
    public final android.view.View v3;
    // variables
    private com.garledex.huamao.module.mine.MineFunctionList mViewModel;
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener row2ClickListener;
    private final android.view.View.OnClickListener row3ClickListener;
    private final android.view.View.OnClickListener row1ClickListener;
    private final android.view.View.OnClickListener row4ClickListener;

    public MineFunctionListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, for the item only.
        super(bindingComponent, root, 1);
        // Twenty entries: indices 0 to 4 from tags and 5 to 19 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Views found by id keep their tags untouched. Only the tagged root and rows have their
        // tags cleared.
        this.icon1 = (com.garledex.huamao.widget.AspectRateImageView) bindings[5];
        this.icon2 = (com.garledex.huamao.widget.AspectRateImageView) bindings[9];
        this.icon3 = (com.garledex.huamao.widget.AspectRateImageView) bindings[13];
        this.icon4 = (com.garledex.huamao.widget.AspectRateImageView) bindings[17];
        this.row1 = (android.widget.LinearLayout) bindings[1];
        this.row1.setTag(null);
        this.row2 = (android.widget.LinearLayout) bindings[2];
        this.row2.setTag(null);
        this.row3 = (android.widget.LinearLayout) bindings[3];
        this.row3.setTag(null);
        this.row4 = (android.widget.LinearLayout) bindings[4];
        this.row4.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title1 = (android.widget.TextView) bindings[7];
        this.title2 = (android.widget.TextView) bindings[11];
        this.title3 = (android.widget.TextView) bindings[15];
        this.title4 = (android.widget.TextView) bindings[19];
        this.unread1 = (android.widget.TextView) bindings[6];
        this.unread2 = (android.widget.TextView) bindings[10];
        this.unread3 = (android.widget.TextView) bindings[14];
        this.unread4 = (android.widget.TextView) bindings[18];
        this.v1 = (android.view.View) bindings[8];
        this.v2 = (android.view.View) bindings[12];
        this.v3 = (android.view.View) bindings[16];
        setRootTag(root);
        // listeners
        row2ClickListener = new OnClickListener(this, 2);
        row3ClickListener = new OnClickListener(this, 3);
        row1ClickListener = new OnClickListener(this, 1);
        row4ClickListener = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so only this path attaches the row
                // listeners.
                mDirtyFlags = 0x2L;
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
        switch (variableId) {
            // Only variable id 9 is taken; any other id returns false.
            case 9 :
                setViewModel((com.garledex.huamao.module.mine.MineFunctionList) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.garledex.huamao.module.mine.MineFunctionList ViewModel) {
        // Registers the item in slot 0 so its change events reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 requests a pass, but no view depends on it. Clicks already read mViewModel
            // when they happen, so a new item takes effect without any view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.garledex.huamao.module.mine.MineFunctionList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.garledex.huamao.module.mine.MineFunctionList ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks a change; other ids return false.
            case 0 :
            {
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
            // Taking and clearing the bits in one locked step keeps changes made during the pass
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garledex.huamao.module.mine.MineFunctionList viewModel = mViewModel;
        // Rows are wired only on a full refresh, which the constructor triggers through
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

                this.row1.setOnClickListener(row1ClickListener);
                this.row2.setOnClickListener(row2ClickListener);
                this.row3.setOnClickListener(row3ClickListener);
                this.row4.setOnClickListener(row4ClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int SourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.garledex.huamao.module.mine.MineFunctionList viewModel = mViewModel;



        // SourceId is the id given when the listener was created. For example, a tap on row 3
        // arrives as 3 and calls onThirdItemClick. An unknown id does nothing.
        switch(SourceId) {
            case 2: {
                // viewModel
                com.garledex.huamao.module.mine.MineFunctionList viewModel1 = mViewModel;

                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel1.onSecondItemClick();
                }
                break;
            }
            case 3: {

                // The shared local copy is checked, so a model cleared from another thread cannot
                // cause a null dereference.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onThirdItemClick();
                }
                break;
            }
            case 1: {



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onFirstItemClick();
                }
                break;
            }
            case 4: {



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onFourthItemClick();
                }
                break;
            }
        }
    }

    /**
     * Only a view carrying the function list layout's tag is accepted; otherwise a
     * RuntimeException names the tag found.
     */
    public static MineFunctionListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/hm_mine_function_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineFunctionListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): all bindings
    flag mapping end*/
}
