/*
 * Connects the income screen layout to an IncomeViewModel and keeps the views in step with it.
 * Eight observable fields of the model are registered in slots 0 to 7, and a change in any of them
 * sets the matching bit 0 to 7 of mDirtyFlags. Replacing the model sets bit 8, and invalidateAll
 * sets bit 9. executeBindings takes and clears the bits, reads only the fields whose masks match,
 * and writes text into six text views plus the visibility of the root coordinator, the title text
 * and the back icon. Three click callbacks forward through _internalCallbackOnClick to the current
 * model and do nothing while it is null.
 */
package com.garledex.huamao.databinding;

import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.module.income.IncomeViewModel;
import com.garledex.huamao.sdk.util.ValidationUtils;

public class IncomeBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids mapped to slots 10 to 15 of the bindings array. These views get no bound values and are
     * found by id, while slots 0 to 9 are the bound views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 10);
        sViewsWithIds.put(R.id.scrolling_header, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.toolbar_bg, 13);
        sViewsWithIds.put(R.id.hm_act_myfans_category, 14);
        sViewsWithIds.put(R.id.hm_act_myfans_viewpage, 15);
    }
    // views
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final com.ogaclejapan.smarttablayout.SmartTabLayout tabLayout;
    public final com.garledex.huamao.sdk.widget.XViewPager viewPager;
    public final com.garledex.huamao.widget.RoundedTextView fansCategory;
    private final android.support.design.widget.CoordinatorLayout coordinator;
    private final android.widget.TextView titleText;
    private final android.widget.ImageView backIcon;
    private final android.widget.TextView incomeText;
    private final android.widget.TextView balanceText;
    private final android.widget.TextView categoryText;
    private final android.widget.TextView subtitleText;
    private final android.widget.TextView labelText;
    private final android.widget.RelativeLayout headerLayout;
    public final android.widget.LinearLayout scrollingHeader;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.view.View toolbarBg;
    // variables
    private IncomeViewModel mViewModel;
    /**
     * Bits 0 to 7 mark an observed field, bit 8 a new model and bit 9 a full rebind; bits 10 to 15
     * are set only in the local copy inside executeBindings. Each access after construction is
     * under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;

    public IncomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 observable slots, localFieldId 0 to 7, one per watched model field.
        super(bindingComponent, root, 8);
        // 16 views in the layout, indexed 0 to 15 in the returned array.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[10];
        this.tabLayout = (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[14];
        this.viewPager = (com.garledex.huamao.sdk.widget.XViewPager) bindings[15];
        this.fansCategory = (com.garledex.huamao.widget.RoundedTextView) bindings[3];
        this.fansCategory.setTag(null);
        this.coordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.backIcon = (android.widget.ImageView) bindings[2];
        this.backIcon.setTag(null);
        this.incomeText = (android.widget.TextView) bindings[4];
        this.incomeText.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[5];
        this.balanceText.setTag(null);
        this.categoryText = (android.widget.TextView) bindings[6];
        this.categoryText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[7];
        this.subtitleText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[8];
        this.labelText.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[9];
        this.headerLayout.setTag(null);
        this.scrollingHeader = (android.widget.LinearLayout) bindings[11];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[12];
        this.toolbarBg = (android.view.View) bindings[13];
        setRootTag(root);
        // listeners
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Called after every view and callback is assigned, so the first pass can attach listeners
        // and fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 9 alone forces every branch, since 0x200 is included in each mask tested
                // later (0x301 through 0x380).
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero bits mean a pass is owed; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the only one this layout takes; any other id returns false.
        switch(variableId) {
            case 9 :
                setViewModel((IncomeViewModel) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(IncomeViewModel viewModel) {
        // The model object itself gets no observable slot, so bit 8 is set only by this setter.
        // Each field mask includes 0x100, so the next pass reads all eight fields from the new
        // model and re-registers their slots on it.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // notifyPropertyChanged(9) reports the variable change to listeners on this binding, and
        // requestRebind schedules the pass that acts on bit 8.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Slot n sets bit
        // 1 << n, so for example slot 5 (freeIncome) sets 0x20 and slot 7 (totalUnsettlement) sets
        // 0x80.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelCategory((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDesc((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the handlers that follow, this marks its bit only for field id 0 and returns true to
     * request a rebind; other field ids return false.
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
    private boolean onChangeViewModelCount(android.databinding.ObservableField<java.lang.String> ViewModelCount, int fieldId) {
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
    private boolean onChangeViewModelEnabled(android.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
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
    private boolean onChangeViewModelCategory(android.databinding.ObservableField<java.lang.String> ViewModelCategory, int fieldId) {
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
    private boolean onChangeViewModelSubtitle(android.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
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
    private boolean onChangeViewModelDesc(android.databinding.ObservableField<java.lang.String> ViewModelDesc, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVisible(android.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLabel(android.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step keeps a change that arrives mid-pass as
        // a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garledex.huamao.module.income.IncomeViewModel viewModel = mViewModel;
        // Defaults for values whose branch may not run. A default is never written to a view,
        // because each write below checks the same mask as the branch that sets its value.
        int coordinatorVisibility = 0;
        android.databinding.ObservableField<java.lang.String> viewModelTitle1 = null;
        java.lang.String viewModelCategory = null;
        int titleTextVisibility = 0;
        java.lang.String viewModelCount = null;
        java.lang.String viewModelTitle = null;
        int backIconVisibility;
        java.lang.String viewModelSubtitle;
        java.lang.String viewModelPrice;
        java.lang.String viewModelLabel;

        // 0x3ff covers bits 0 to 9, every bit that can arrive in mDirtyFlags.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x301 means totalSettlement changed, a new model was set, or a full rebind is due.
            // With only bit 0 set (0x1), just this branch and the titleText write run, and every
            // other view is left alone.
            if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel.title
                    if (viewModel != null) {
                        viewModelTitle1 = viewModel.totalSettlement;
                    }
                    // Re-registering each pass keeps slot 0 on the totalSettlement field of the
                    // current model; with no model it gets null.
                    updateRegistration(0, viewModelTitle1);
                    // read viewModel.title.get()
                    viewModelTitle = viewModelTitle1 != null ? viewModelTitle1.get() : null;
                    // Visibility of titleText follows ValidationUtils.isNotEmpty on the
                    // totalSettlement text: VISIBLE when it reports non-empty, GONE otherwise.
                    boolean viewModelTitleNotEmpty = ValidationUtils.isNotEmpty((CharSequence) viewModelTitle);
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelTitleNotEmpty) {
                            // These bits, like the other bits above 0x200 set below, exist only in
                            // the local copy, and nothing later in this method tests them.
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read ValidationUtils.isNotEmpty(viewModel.title.get()) ? VISIBLE : GONE
                    titleTextVisibility = viewModelTitleNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    // read viewModel.count
                    android.databinding.ObservableField<java.lang.String> viewModelCount1 = viewModel != null ? viewModel.monthTotalIncome : null;
                    updateRegistration(1, viewModelCount1);
                    if (viewModelCount1 != null) {
                        // read viewModel.count.get()
                        viewModelCount = viewModelCount1.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    // read viewModel.enabled
                    android.databinding.ObservableBoolean viewModelEnabled = viewModel != null ? viewModel.loaded : null;
                    updateRegistration(2, viewModelEnabled);
                    // read viewModel.enabled.get()
                    boolean viewModelEnabledValue = viewModelEnabled != null ? viewModelEnabled.get() : false;
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelEnabledValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.enabled.get() ? VISIBLE : INVISIBLE
                    coordinatorVisibility = viewModelEnabledValue ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    // read viewModel.category
                    android.databinding.ObservableField<java.lang.String> viewModelCategory1 = viewModel != null ? viewModel.monthTotalSale : null;
                    updateRegistration(3, viewModelCategory1);
                    if (viewModelCategory1 != null) {
                        // read viewModel.category.get()
                        viewModelCategory = viewModelCategory1.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    // read viewModel.subtitle
                    android.databinding.ObservableField<java.lang.String> viewModelSubtitle1 = viewModel != null ? viewModel.monthTotalManage : null;
                    updateRegistration(4, viewModelSubtitle1);
                    // read viewModel.subtitle.get()
                    viewModelSubtitle = viewModelSubtitle1 != null ? viewModelSubtitle1.get() : null;
            } else {
                    viewModelSubtitle = null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    // read viewModel.price
                    android.databinding.ObservableField<java.lang.String> viewModelPrice1 = viewModel != null ? viewModel.freeIncome : null;
                    updateRegistration(5, viewModelPrice1);
                    // read viewModel.price.get()
                    viewModelPrice = viewModelPrice1 != null ? viewModelPrice1.get() : null;
            } else {
                    viewModelPrice = null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    // read viewModel.visible
                    android.databinding.ObservableBoolean viewModelVisible = viewModel != null ? viewModel.hasHelpSkip : null;
                    updateRegistration(6, viewModelVisible);
                    // read viewModel.visible.get()
                    boolean viewModelVisibleValue = viewModelVisible != null ? viewModelVisible.get() : false;
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelVisibleValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.visible.get() ? VISIBLE : INVISIBLE
                    backIconVisibility = viewModelVisibleValue ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            } else {
                    // 0 is View.VISIBLE but is never applied here, since the backIcon write needs
                    // the same 0x340 mask.
                    backIconVisibility = 0;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    // read viewModel.label
                    android.databinding.ObservableField<java.lang.String> viewModelLabel1 = viewModel != null ? viewModel.totalUnsettlement : null;
                    updateRegistration(7, viewModelLabel1);
                    // read viewModel.label.get()
                    viewModelLabel = viewModelLabel1 != null ? viewModelLabel1.get() : null;
            } else {
                    viewModelLabel = null;
            }
        } else {
            // No field, model or full-rebind bit is set, so none of these defaults reaches a view.
            viewModelSubtitle = null;
            viewModelCount = null;
            backIconVisibility = 0;
            viewModelLabel = null;
            titleTextVisibility = 0;
            viewModelPrice = null;
            viewModelCategory = null;
            coordinatorVisibility = 0;
        }

        // The three callbacks are fixed objects, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {
            this.fansCategory.setOnClickListener(mCallback7);
            this.backIcon.setOnClickListener(mCallback6);
            this.headerLayout.setOnClickListener(mCallback5);
        }
        // Each write below touches a different view property under its own mask, so their order
        // does not affect the result.
        if ((dirtyFlags & 0x304L) != 0) {
            this.coordinator.setVisibility(coordinatorVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Text and visibility of titleText both come from totalSettlement, so they update
            // together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.backIcon.setVisibility(backIconVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.incomeText, viewModelCount);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, viewModelPrice);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, viewModelCategory);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelLabel);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids: 1 from backIcon calls onHelpClicked, 2 from fansCategory calls
        // onSkipClicked, and 3 from headerLayout calls close. mViewModel is read at click time, so
        // a click reaches whichever model is current and is dropped when none is set.
        boolean viewModelNotNull;
        switch(sourceId) {
            case 1: {
                IncomeViewModel viewModel = mViewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                        viewModel.onHelpClicked();
                }
                break;
            }
            case 2: {
                IncomeViewModel viewModel = mViewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                        viewModel.onSkipClicked();
                }
                break;
            }
            case 3: {
                IncomeViewModel viewModel = mViewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                        viewModel.close();
                }
                break;
            }
        }
    }
    public static IncomeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/hm_activity_income_0" is accepted. Any other tag, including
        // null, throws a RuntimeException before a binding is built.
        if (!"layout/hm_activity_income_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new IncomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.count
        flag 2 (0x4L): viewModel.enabled
        flag 3 (0x8L): viewModel.category
        flag 4 (0x10L): viewModel.subtitle
        flag 5 (0x20L): viewModel.price
        flag 6 (0x40L): viewModel.visible
        flag 7 (0x80L): viewModel.label
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): all bindings
        flag 10 (0x400L): viewModel.enabled is false
        flag 11 (0x800L): viewModel.enabled is true
        flag 12 (0x1000L): viewModel.title is empty
        flag 13 (0x2000L): viewModel.title is not empty
        flag 14 (0x4000L): viewModel.visible is false
        flag 15 (0x8000L): viewModel.visible is true
    flag mapping end*/
}
