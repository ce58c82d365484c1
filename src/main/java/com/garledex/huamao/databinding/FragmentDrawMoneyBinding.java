/*
 * Connects the withdrawal form layout to a DrawMoneyViewModel. Five observable fields of the view
 * model are watched in numbered slots, and each change sets a bit in mDirtyFlags. executeBindings
 * later copies the current values into the views and clears those bits. Setting the view model or
 * calling invalidateAll sets bits that make every slot be re-read and re-registered, but only the
 * full-rebind bit attaches the two click listeners. Clicks come back through
 * _internalCallbackOnClick, which forwards them to resetAmount or submit on whichever view model
 * is set at click time, and bind checks the root view's layout tag before building the binding.
 */
package com.garledex.huamao.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.garledex.huamao.module.drawmoney.DrawMoneyViewModel;

/**
 * Implements the callback Listener so the two generated OnClickListener objects can route clicks
 * back into this binding by their source ids.
 */
public class FragmentDrawMoneyBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: this layout has no included bindings and no extra id-only views for
     * mapBindings to collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.garledex.huamao.widget.RoundedTextView withdrawButton;
    public final android.widget.LinearLayout rootLayout;
    /**
     * mboundView1, mboundView2 and mboundView4 receive after-text watchers from the view model,
     * and mboundView4 also gets its text and hint. mboundView3 shows the balance, mboundView5 the
     * fee, and mboundView6 carries the reset click.
     */
    private final com.garledex.huamao.widget.CleanableEditText mboundView1;
    private final com.garledex.huamao.widget.CleanableEditText mboundView2;
    private final android.widget.TextView mboundView3;
    private final com.garledex.huamao.widget.CleanableEditText mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    // variables
    private DrawMoneyViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bits are 0x1 balanceText, 0x2 feeText, 0x4 amount, 0x8 canWithdraw, 0x10 minAmountText, 0x20
     * a new view model and 0x40 a full rebind. The field starts at -1 (every bit set) until the
     * constructor's invalidateAll assigns exactly 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentDrawMoneyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots, 0 to 4, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5);
        // Eight tagged views are mapped. Each cast below takes the index the layout gave that
        // view, and index 0 is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.withdrawButton = (com.garledex.huamao.widget.RoundedTextView) bindings[7];
        // Each mapped view has its binding tag cleared, and setRootTag then ties the root to this
        // binding.
        this.withdrawButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (com.garledex.huamao.widget.CleanableEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.garledex.huamao.widget.CleanableEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.garledex.huamao.widget.CleanableEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Leaves a full rebind pending, so the first pass attaches the listeners and reads every
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is part of every mask executeBindings tests, so
                // dropping the narrower bits loses no work.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a binding pass is still owed.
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
            // 9 is the id this layout uses for its viewModel variable. Any other id returns false,
            // so the caller can tell the variable does not belong to this layout.
            case 9 :
                setViewModel((DrawMoneyViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(DrawMoneyViewModel viewModel) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // view model.
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 is in the mask of every view-model read, so each observable is fetched and
            // registered again from the new object. The click listeners, set only under 0x40, are
            // left alone; they read mViewModel on each click anyway.
            mDirtyFlags |= 0x20L;
        }
        // Notifies property listeners with the same id 9 that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 balanceText, 1 feeText, 2 amount, 3
        // canWithdraw and 4 minAmountText, whatever the handler names say.
        switch (localFieldId) {
            case 0 :
                return onBalanceChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onFeeChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onCardChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onVisibleChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onHintChanged((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets 0x1 and returns true. Any other property
     * id returns false, so no rebind is requested.
     */
    private boolean onBalanceChanged(android.databinding.ObservableField<String> Balance, int fieldId) {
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
     * Sets 0x2, which makes executeBindings re-read feeText into mboundView5.
     */
    private boolean onFeeChanged(android.databinding.ObservableField<String> Fee, int fieldId) {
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
     * Slot 2 holds viewModel.amount, so 0x4 refreshes mboundView4's text.
     */
    private boolean onCardChanged(android.databinding.ObservableField<String> Card, int fieldId) {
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
     * Slot 3 is canWithdraw, so 0x8 recomputes the visibility of rootLayout.
     */
    private boolean onVisibleChanged(android.databinding.ObservableBoolean Visible, int fieldId) {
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
    /**
     * Slot 4 is minAmountText, so 0x10 re-sets mboundView4's hint.
     */
    private boolean onHintChanged(android.databinding.ObservableField<String> Hint, int fieldId) {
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
        // The flags are copied and cleared under the lock. A field change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local, so the whole pass uses one view model even if
        // setViewModel runs meanwhile.
        DrawMoneyViewModel viewModel = mViewModel;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged viewModelNameWatcher = null;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged viewModelAmountWatcher = null;
        android.databinding.ObservableField<String> viewModelBalance = null;
        java.lang.String viewModelFeeGet = null;
        java.lang.String viewModelBalanceGet = null;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged viewModelAccountWatcher = null;
        java.lang.String viewModelAmountGet = null;
        java.lang.String viewModelMinAmountText = null;
        int viewModelCanWithdrawViewVISIBLEGONE = 0;

        // 0x7f covers all seven bits. With none set, no value is read, and every view update below
        // is skipped too.
        if ((dirtyFlags & 0x7fL) != 0) {

            // The three watchers are plain fields, not observables, so they are re-read only for a
            // new view model or a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nameWatcher
                    viewModelNameWatcher = viewModel.nameWatcher;
                    // read viewModel.amountWatcher
                    viewModelAmountWatcher = viewModel.amountWatcher;
                    // read viewModel.accountWatcher
                    viewModelAccountWatcher = viewModel.accountWatcher;
                }
            }
            // Example: a balanceText change sets only 0x1, and 0x1 & 0x61 is nonzero. So only this
            // block and the mboundView3 setText below run, while fee, amount, visibility and hint
            // are untouched.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.balanceText
                        viewModelBalance = viewModel.balanceText;
                    }
                    // Called even when viewModelBalance is null, so the slot stops listening to
                    // the old view model's field when none replaces it.
                    updateRegistration(0, viewModelBalance);

                    if (viewModelBalance != null) {
                        // read viewModel.balanceText.get()
                        viewModelBalanceGet = viewModelBalance.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    android.databinding.ObservableField<String> viewModelFee = null;

                    if (viewModel != null) {
                        // read viewModel.feeText
                        viewModelFee = viewModel.feeText;
                    }
                    updateRegistration(1, viewModelFee);

                    if (viewModelFee != null) {
                        // read viewModel.feeText.get()
                        viewModelFeeGet = viewModelFee.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    android.databinding.ObservableField<String> viewModelAmount = null;

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.amount;
                    }
                    updateRegistration(2, viewModelAmount);

                    if (viewModelAmount != null) {
                        // read viewModel.amount.get()
                        viewModelAmountGet = viewModelAmount.get();
                    }
            }
            // With no view model or no canWithdraw field, the value stays false and rootLayout
            // becomes GONE.
            if ((dirtyFlags & 0x68L) != 0) {
                    android.databinding.ObservableBoolean viewModelCanWithdraw = null;
                    boolean viewModelCanWithdrawGet = false;

                    if (viewModel != null) {
                        // read viewModel.canWithdraw
                        viewModelCanWithdraw = viewModel.canWithdraw;
                    }
                    updateRegistration(3, viewModelCanWithdraw);

                    if (viewModelCanWithdraw != null) {
                        // read viewModel.canWithdraw.get()
                        viewModelCanWithdrawGet = viewModelCanWithdraw.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelCanWithdrawGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.canWithdraw.get() ? View.VISIBLE : View.GONE
                    viewModelCanWithdrawViewVISIBLEGONE = ((viewModelCanWithdrawGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x70L) != 0) {
                    android.databinding.ObservableField<String> viewModelMinAmountText1 = null;

                    if (viewModel != null) {
                        // read viewModel.minAmountText
                        viewModelMinAmountText1 = viewModel.minAmountText;
                    }
                    updateRegistration(4, viewModelMinAmountText1);

                    if (viewModelMinAmountText1 != null) {
                        // read viewModel.minAmountText.get()
                        viewModelMinAmountText = viewModelMinAmountText1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a full rebind. They still work after setViewModel
            // because each click reads mViewModel afresh.
            this.withdrawButton.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The whole root layout is shown only while canWithdraw is true.
            this.rootLayout.setVisibility(viewModelCanWithdrawViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The before-text and on-text hooks are null, so each field gets just the view model's
            // after-text watcher: nameWatcher for mboundView1, accountWatcher for mboundView2 and
            // amountWatcher for mboundView4.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, viewModelNameWatcher, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, viewModelAccountWatcher, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, viewModelAmountWatcher, (android.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelBalanceGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The hint comes from minAmountText and the text from amount. Each has its own bit, so
            // a change to one does not rewrite the other.
            this.mboundView4.setHint(viewModelMinAmountText);

        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The adapter compares the old and new text first, so echoing the user's own typing
            // back through amount leaves the field as it is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelAmountGet);

        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelFeeGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Holds only whether a view model is set, despite its name.
        boolean viewModelAmountEquals0;
        switch(sourceId) {
            // Id 1 is mboundView6's click, which resets the amount. A click before any view model
            // is set does nothing.
            case 1: {
                // localize variables for thread safety
                DrawMoneyViewModel viewModel = mViewModel;
                // read (viewModel == null) ? false : true
                viewModelAmountEquals0 = ((viewModel == null) ? (false) : (true));
                // viewModel != null
                if (viewModelAmountEquals0) {
                    // read viewModel::resetAmount
                    viewModel.resetAmount();
                }
                break;
            }
            // Id 2 is withdrawButton's click, which calls submit. It is likewise ignored when no
            // view model is set.
            case 2: {
                // localize variables for thread safety
                DrawMoneyViewModel viewModel = mViewModel;
                // read (viewModel == null) ? false : true
                viewModelAmountEquals0 = ((viewModel == null) ? (false) : (true));
                // viewModel != null
                if (viewModelAmountEquals0) {
                    // read viewModel::submit
                    viewModel.submit();
                }
                break;
            }
        }
    }

    public static FragmentDrawMoneyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws here, before its children
        // are cast to the wrong types.
        if (!"layout/hm_fragment_draw_money_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        FragmentDrawMoneyBinding binding = new FragmentDrawMoneyBinding(bindingComponent, view);

        return binding;
    }

}
