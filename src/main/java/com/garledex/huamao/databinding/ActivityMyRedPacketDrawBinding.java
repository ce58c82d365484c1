/*
 * Binds the red-packet withdrawal screen's 23 views to a RedPacketDrawViewModel. Eleven
 * observables on the model drive view text, colour, drawables and visibility, and three click
 * sources call back into the model. All pending work is recorded in one long of dirty bits, which
 * setters and field callbacks set under the object lock before requesting a rebind.
 * executeBindings later takes and clears those bits, re-reads and re-registers each marked
 * observable, then pushes the computed values to views. Because every mask it tests includes
 * 0x1800, a new model or invalidateAll refreshes every bound view at once.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.garledex.huamao.R;

/**
 * Each OnClickListener built in the constructor carries a source id and forwards taps to
 * _internalCallbackOnClick on this object, which picks the model method by that id.
 */
public class ActivityMyRedPacketDrawBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two view ids to binding slots 21 and 22 so mapBindings finds those views by id;
     * they are the only slots whose tags the constructor does not clear.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 21);
        sViewsWithIds.put(R.id.title, 22);
    }
    // views
    public final android.widget.RelativeLayout backLayout;
    /**
     * Its solid colour follows canWithdraw in executeBindings, and on the first bind it gets the
     * listener with source id 2.
     */
    public final com.garledex.huamao.widget.RoundedTextView submitButton;
    public final android.widget.LinearLayout rootLayout;
    /**
     * The panels at bindings[1] and bindings[10] are shown in turn: executeBindings makes the
     * first visible while resultVisible is false and the second while it is true, so exactly one
     * is on screen after each bind of that bit.
     */
    private final android.widget.LinearLayout successPanel;
    private final android.widget.LinearLayout failPanel;
    private final android.widget.LinearLayout statusContainer;
    private final android.widget.ImageView statusIcon;
    private final android.widget.TextView statusText;
    private final android.widget.LinearLayout statusRow;
    private final android.widget.TextView amountText;
    private final android.widget.TextView accountText;
    private final android.widget.TextView hintText;
    private final android.widget.TextView timeText;
    private final android.widget.TextView helpText;
    /**
     * Shown or hidden by showTip alone; its child texts tipText and tip2Text are filled from tips
     * and drawTips on separate bits.
     */
    private final android.widget.LinearLayout tipLayout;
    private final com.garledex.huamao.widget.RoundedTextView drawButton;
    private final android.widget.TextView balanceText;
    private final android.widget.RelativeLayout ruleLayout;
    private final com.garledex.huamao.widget.CleanableEditText nameInput;
    private final com.garledex.huamao.widget.CleanableEditText accountInput;
    private final android.widget.TextView tipText;
    private final android.widget.TextView tip2Text;
    public final android.widget.TextView titleView;
    // variables
    private com.garledex.huamao.module.mine.RedPacketDrawViewModel viewModel;
    // dirty flags: bits 0-10 observable fields, bit 11 viewModel, bit 12 initial bind
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener drawClickListener;
    private final android.view.View.OnClickListener ruleClickListener;
    private final android.view.View.OnClickListener backClickListener;

    /**
     * Finds all 23 views in one pass over root, casts each slot to its widget type and clears the
     * binding tags of slots 0 to 20, then tags root with this binding. It ends by scheduling the
     * first executeBindings.
     */
    public ActivityMyRedPacketDrawBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the number of observable slots, one for each localFieldId 0 to 10 that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 11);
        // 23 is the view count, and index i of the returned array must line up with the
        // bindings[i] casts below or the casts throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        // backLayout and titleView (slots 21 and 22) are found through sViewsWithIds, so their
        // tags are left as they are.
        this.backLayout = (android.widget.RelativeLayout) bindings[21];
        this.submitButton = (com.garledex.huamao.widget.RoundedTextView) bindings[9];
        this.submitButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.successPanel = (android.widget.LinearLayout) bindings[1];
        this.successPanel.setTag(null);
        this.failPanel = (android.widget.LinearLayout) bindings[10];
        this.failPanel.setTag(null);
        this.statusContainer = (android.widget.LinearLayout) bindings[11];
        this.statusContainer.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[12];
        this.statusIcon.setTag(null);
        this.statusText = (android.widget.TextView) bindings[13];
        this.statusText.setTag(null);
        this.statusRow = (android.widget.LinearLayout) bindings[14];
        this.statusRow.setTag(null);
        this.amountText = (android.widget.TextView) bindings[15];
        this.amountText.setTag(null);
        this.accountText = (android.widget.TextView) bindings[16];
        this.accountText.setTag(null);
        this.hintText = (android.widget.TextView) bindings[17];
        this.hintText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[18];
        this.timeText.setTag(null);
        this.helpText = (android.widget.TextView) bindings[19];
        this.helpText.setTag(null);
        this.tipLayout = (android.widget.LinearLayout) bindings[2];
        this.tipLayout.setTag(null);
        this.drawButton = (com.garledex.huamao.widget.RoundedTextView) bindings[20];
        this.drawButton.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[3];
        this.balanceText.setTag(null);
        this.ruleLayout = (android.widget.RelativeLayout) bindings[4];
        this.ruleLayout.setTag(null);
        this.nameInput = (com.garledex.huamao.widget.CleanableEditText) bindings[5];
        this.nameInput.setTag(null);
        this.accountInput = (com.garledex.huamao.widget.CleanableEditText) bindings[6];
        this.accountInput.setTag(null);
        this.tipText = (android.widget.TextView) bindings[7];
        this.tipText.setTag(null);
        this.tip2Text = (android.widget.TextView) bindings[8];
        this.tip2Text.setTag(null);
        this.titleView = (android.widget.TextView) bindings[22];
        // Stores this binding on root so it can be looked up later from the view.
        setRootTag(root);
        // listeners
        drawClickListener = new OnClickListener(this, 3);
        // Each id given here is the sourceId that _internalCallbackOnClick switches on;
        // executeBindings attaches these listeners to views only on the initial bind.
        ruleClickListener = new OnClickListener(this, 1);
        backClickListener = new OnClickListener(this, 2);
        // Marks only the initial-bind bit. That bit is in every mask, so the first pass reads all
        // observables and also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x1000 alone already matches every mask in
                // executeBindings, so earlier bits add nothing.
                mDirtyFlags = 0x1000L;
        }
        // Defers the view work to a later executeBindings instead of updating views here.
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
            case 9 :
                setViewModel((com.garledex.huamao.module.mine.RedPacketDrawViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the model and marks 0x800, which is in every mask. On the next pass, all eleven
     * observables are re-registered against the new model, or unregistered when it is null.
     * notifyPropertyChanged(9) tells this binding's own observers about the change.
     */
    public void setViewModel(com.garledex.huamao.module.mine.RedPacketDrawViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccount(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeViewModelAmount(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 2 :
                return onChangeViewModelSubmitEnabled(((android.databinding.ObservableBoolean) object), fieldId);
            case 3 :
                return onChangeViewModelBalance(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 4 :
                return onChangeViewModelDrawSuccess(((android.databinding.ObservableBoolean) object), fieldId);
            case 5 :
                return onChangeViewModelResultShown(((android.databinding.ObservableBoolean) object), fieldId);
            case 6 :
                return onChangeViewModelTime(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 7 :
                return onChangeViewModelHint(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 8 :
                return onChangeViewModelSecondTip(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 9 :
                return onChangeViewModelTip(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 10 :
                return onChangeViewModelTipVisible(((android.databinding.ObservableBoolean) object), fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change reported by an ObservableField or ObservableBoolean
     * set(), marks the bit. Any other id returns false and causes no rebind.
     */
    private boolean onChangeViewModelAccount(android.databinding.ObservableField<java.lang.String> viewModelAccount, int fieldId) {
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
    private boolean onChangeViewModelAmount(android.databinding.ObservableField<java.lang.String> viewModelAmount, int fieldId) {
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
     * Bit 0x4 refreshes only the submit button's colour.
     */
    private boolean onChangeViewModelSubmitEnabled(android.databinding.ObservableBoolean viewModelSubmitEnabled, int fieldId) {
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
    private boolean onChangeViewModelBalance(android.databinding.ObservableField<java.lang.String> viewModelBalance, int fieldId) {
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
     * Bit 0x10 alone refreshes five views: status background, icon, text, statusRow visibility and
     * helpText visibility.
     */
    private boolean onChangeViewModelDrawSuccess(android.databinding.ObservableBoolean viewModelDrawSuccess, int fieldId) {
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
    /**
     * Bit 0x20 flips both result panels together.
     */
    private boolean onChangeViewModelResultShown(android.databinding.ObservableBoolean viewModelResultShown, int fieldId) {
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
    /**
     * Bit 0x40 rewrites the text of both timeText and helpText.
     */
    private boolean onChangeViewModelTime(android.databinding.ObservableField<java.lang.String> viewModelTime, int fieldId) {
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
    private boolean onChangeViewModelHint(android.databinding.ObservableField<java.lang.String> viewModelHint, int fieldId) {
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
    private boolean onChangeViewModelSecondTip(android.databinding.ObservableField<java.lang.String> viewModelSecondTip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTip(android.databinding.ObservableField<java.lang.String> viewModelTip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400 only toggles tipLayout visibility.
     */
    private boolean onChangeViewModelTipVisible(android.databinding.ObservableBoolean viewModelTipVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a change that arrives while views are being
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once so every group in this pass uses the same instance even if
        // setViewModel runs meanwhile.
        com.garledex.huamao.module.mine.RedPacketDrawViewModel viewModel = this.viewModel;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged viewModelOnNameChanged = null;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged viewModelOnAccountChanged = null;
        java.lang.String viewModelAccountGet = null;
        java.lang.String viewModelAmountGet = null;
        int submitButtonSolidColor = 0;
        java.lang.String viewModelBalanceGet = null;
        int helpTextVisibility = 0;
        android.graphics.drawable.Drawable statusContainerBackground = null;
        int statusRowVisibility = 0;
        android.graphics.drawable.Drawable statusIconDrawable = null;
        java.lang.String statusTextText = null;
        int failPanelVisibility = 0;
        int successPanelVisibility = 0;
        java.lang.String viewModelTimeGet = null;
        java.lang.String viewModelHintGet = null;
        java.lang.String viewModelSecondTipGet = null;
        java.lang.String viewModelTipGet = null;
        int tipLayoutVisibility = 0;

        // 0x1fff covers all 13 meaningful bits; when none is set, no model value is read.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // The two watchers are plain fields, not observables, so only a new model or the first
            // bind (0x1800) re-reads them.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameWatcher
                        viewModelOnNameChanged = viewModel.nameWatcher;
                        // read viewModel.alipayWatcher
                        viewModelOnAccountChanged = viewModel.alipayWatcher;
                    }
            }
            // 0x1801 is bit 0 plus the model and first-bind bits; each observable below is guarded
            // by the same pattern, its own bit ORed with 0x1800.
            if ((dirtyFlags & 0x1801L) != 0) {

                    android.databinding.ObservableField<java.lang.String> viewModelAccount = null;
                    if (viewModel != null) {
                        // read viewModel.drawAmountText
                        viewModelAccount = viewModel.drawAmountText;
                    }
                    // Moves slot 0's listener from any previously watched observable to this one,
                    // or drops it when null, so later set() calls on drawAmountText reach
                    // onFieldChange.
                    updateRegistration(0, viewModelAccount);

                    // With no model or a null field the text stays null, and accountText is
                    // cleared.
                    if (viewModelAccount != null) {
                        viewModelAccountGet = viewModelAccount.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    android.databinding.ObservableField<java.lang.String> viewModelAmount = null;
                    if (viewModel != null) {
                        // read viewModel.realAmountText
                        viewModelAmount = viewModel.realAmountText;
                    }
                    updateRegistration(1, viewModelAmount);

                    if (viewModelAmount != null) {
                        viewModelAmountGet = viewModelAmount.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    android.databinding.ObservableBoolean viewModelSubmitEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.canWithdraw
                        viewModelSubmitEnabled = viewModel.canWithdraw;
                    }
                    updateRegistration(2, viewModelSubmitEnabled);

                    // A missing model or ObservableBoolean reads as false. So canWithdraw true
                    // resolves color_FF2841_100 through submitButton's context, while false or
                    // missing resolves color_999999_100.
                    boolean viewModelSubmitEnabledGet = false;
                    if (viewModelSubmitEnabled != null) {
                        viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                    }

                    if((dirtyFlags & 0x1804L) != 0) {
                        if(viewModelSubmitEnabledGet) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }

                    // read viewModel.submitEnabled ? @color/color_FF2841_100 : @color/color_999999_100
                    submitButtonSolidColor = getColorFromResource(submitButton, viewModelSubmitEnabledGet ? R.color.color_FF2841_100 : R.color.color_999999_100);
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    android.databinding.ObservableField<java.lang.String> viewModelBalance = null;
                    if (viewModel != null) {
                        // read viewModel.totalAmount
                        viewModelBalance = viewModel.totalAmount;
                    }
                    updateRegistration(3, viewModelBalance);

                    if (viewModelBalance != null) {
                        viewModelBalanceGet = viewModelBalance.get();
                    }
            }
            // resultSuccess true gives the success background, icon and string, statusRow VISIBLE
            // and helpText GONE. False or null gives the fail variants, statusRow GONE and
            // helpText VISIBLE.
            if ((dirtyFlags & 0x1810L) != 0) {

                    android.databinding.ObservableBoolean viewModelDrawSuccess = null;
                    if (viewModel != null) {
                        // read viewModel.resultSuccess
                        viewModelDrawSuccess = viewModel.resultSuccess;
                    }
                    updateRegistration(4, viewModelDrawSuccess);

                    boolean viewModelDrawSuccessGet = false;
                    if (viewModelDrawSuccess != null) {
                        viewModelDrawSuccessGet = viewModelDrawSuccess.get();
                    }

                    if((dirtyFlags & 0x1810L) != 0) {
                        if(viewModelDrawSuccessGet) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x2000000L;
                        }
                    }

                    // read viewModel.drawSuccess ? View.GONE : View.VISIBLE
                    helpTextVisibility = ((viewModelDrawSuccessGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.drawSuccess ? @drawable/hm_draw_money_sucess_bg : @drawable/hm_draw_money_fail_bg
                    statusContainerBackground = ((viewModelDrawSuccessGet) ? (getDrawableFromResource(statusContainer, R.drawable.hm_draw_money_sucess_bg)) : (getDrawableFromResource(statusContainer, R.drawable.hm_draw_money_fail_bg)));
                    // read viewModel.drawSuccess ? View.VISIBLE : View.GONE
                    statusRowVisibility = ((viewModelDrawSuccessGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.drawSuccess ? @drawable/hm_draw_money_sucess : @drawable/hm_draw_money_fail
                    statusIconDrawable = ((viewModelDrawSuccessGet) ? (getDrawableFromResource(statusIcon, R.drawable.hm_draw_money_sucess)) : (getDrawableFromResource(statusIcon, R.drawable.hm_draw_money_fail)));
                    // read viewModel.drawSuccess ? @string/draw_money_sucess : @string/draw_money_fail
                    statusTextText = ((viewModelDrawSuccessGet) ? (statusText.getResources().getString(R.string.draw_money_sucess)) : (statusText.getResources().getString(R.string.draw_money_fail)));
            }
            // resultVisible true gives bindings[10] VISIBLE and bindings[1] GONE; false or a
            // missing model gives the reverse.
            if ((dirtyFlags & 0x1820L) != 0) {

                    android.databinding.ObservableBoolean viewModelResultShown = null;
                    if (viewModel != null) {
                        // read viewModel.resultVisible
                        viewModelResultShown = viewModel.resultVisible;
                    }
                    updateRegistration(5, viewModelResultShown);

                    boolean viewModelResultShownGet = false;
                    if (viewModelResultShown != null) {
                        viewModelResultShownGet = viewModelResultShown.get();
                    }

                    if((dirtyFlags & 0x1820L) != 0) {
                        if(viewModelResultShownGet) {
                                dirtyFlags |= 0x10000000L;
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x20000000L;
                        }
                    }

                    // read viewModel.resultShown ? View.VISIBLE : View.GONE
                    failPanelVisibility = ((viewModelResultShownGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.resultShown ? View.GONE : View.VISIBLE
                    successPanelVisibility = ((viewModelResultShownGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // resultMsg feeds two views, so this one read serves both timeText and helpText.
            if ((dirtyFlags & 0x1840L) != 0) {

                    android.databinding.ObservableField<java.lang.String> viewModelTime = null;
                    if (viewModel != null) {
                        // read viewModel.resultMsg
                        viewModelTime = viewModel.resultMsg;
                    }
                    updateRegistration(6, viewModelTime);

                    if (viewModelTime != null) {
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
            // feeText ends up in hintText.
            if ((dirtyFlags & 0x1880L) != 0) {

                    android.databinding.ObservableField<java.lang.String> viewModelHint = null;
                    if (viewModel != null) {
                        // read viewModel.feeText
                        viewModelHint = viewModel.feeText;
                    }
                    updateRegistration(7, viewModelHint);

                    if (viewModelHint != null) {
                        viewModelHintGet = viewModelHint.get();
                    }
            }
            // drawTips ends up in tip2Text and tips in tipText, each on its own bit.
            if ((dirtyFlags & 0x1900L) != 0) {

                    android.databinding.ObservableField<java.lang.String> viewModelSecondTip = null;
                    if (viewModel != null) {
                        // read viewModel.drawTips
                        viewModelSecondTip = viewModel.drawTips;
                    }
                    updateRegistration(8, viewModelSecondTip);

                    if (viewModelSecondTip != null) {
                        viewModelSecondTipGet = viewModelSecondTip.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    android.databinding.ObservableField<java.lang.String> viewModelTip = null;
                    if (viewModel != null) {
                        // read viewModel.tips
                        viewModelTip = viewModel.tips;
                    }
                    updateRegistration(9, viewModelTip);

                    if (viewModelTip != null) {
                        viewModelTipGet = viewModelTip.get();
                    }
            }
            // showTip true shows tipLayout, and false or missing hides it with GONE.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    android.databinding.ObservableBoolean viewModelTipVisible = null;
                    if (viewModel != null) {
                        // read viewModel.showTip
                        viewModelTipVisible = viewModel.showTip;
                    }
                    updateRegistration(10, viewModelTipVisible);

                    boolean viewModelTipVisibleGet = false;
                    if (viewModelTipVisible != null) {
                        viewModelTipVisibleGet = viewModelTipVisible.get();
                    }

                    if((dirtyFlags & 0x1c00L) != 0) {
                        if(viewModelTipVisibleGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }

                    // read viewModel.tipVisible ? View.VISIBLE : View.GONE
                    tipLayoutVisibility = ((viewModelTipVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
    // Listeners are attached only when the initial-bind bit is set. A model change alone leaves
    // them in place, which works because each callback reads this.viewModel at tap time.
    if ((dirtyFlags & 0x1000L) != 0) {

        // backClickListener carries source id 2, so a tap on submitButton reaches the
        // onSubmitClick branch.
        this.submitButton.setOnClickListener(backClickListener);
        this.drawButton.setOnClickListener(drawClickListener);
        this.ruleLayout.setOnClickListener(ruleClickListener);
    }
    if ((dirtyFlags & 0x1804L) != 0) {

        this.submitButton.setSolidColor(submitButtonSolidColor);
    }
    // Both panels are written under the same mask as the values computed for them, keeping their
    // visibilities opposite.
    if ((dirtyFlags & 0x1820L) != 0) {

        this.successPanel.setVisibility(successPanelVisibility);
        this.failPanel.setVisibility(failPanelVisibility);
    }
    if ((dirtyFlags & 0x1810L) != 0) {

        android.databinding.adapters.ViewBindingAdapter.setBackground(this.statusContainer, statusContainerBackground);
        android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconDrawable);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusTextText);
        this.statusRow.setVisibility(statusRowVisibility);
        this.helpText.setVisibility(helpTextVisibility);
    }
    if ((dirtyFlags & 0x1802L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelAmountGet);
    }
    if((dirtyFlags & 0x1801L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, viewModelAccountGet);
    }
    if ((dirtyFlags & 0x1880L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelHintGet);
    }
    if ((dirtyFlags & 0x1840L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelTimeGet);
        // helpText takes its text from resultMsg here but its visibility from resultSuccess under
        // 0x1810, so the two are updated independently.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.helpText, viewModelTimeGet);
    }
    if ((dirtyFlags & 0x1c00L) != 0) {

        this.tipLayout.setVisibility(tipLayoutVisibility);
    }
    if ((dirtyFlags & 0x1808L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, viewModelBalanceGet);
    }
    if ((dirtyFlags & 0x1800L) != 0) {

        // Installs the model's afterTextChanged watcher on nameInput with no before or on-change
        // callbacks, and with no model the watcher is null. The adapter removes the watcher it set
        // earlier, so rebinding does not stack them.
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, viewModelOnNameChanged, (android.databinding.InverseBindingListener)null);
        // accountInput gets alipayWatcher the same way.
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, viewModelOnAccountChanged, (android.databinding.InverseBindingListener)null);
    }
    if ((dirtyFlags & 0x1a00L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, viewModelTipGet);
    }
    if ((dirtyFlags & 0x1900L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tip2Text, viewModelSecondTipGet);
    }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the constructor: 1 rule (dismissTip), 2 submit, 3 draw (openMineTab). With no view model, the
        // click is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garledex.huamao.module.mine.RedPacketDrawViewModel viewModel = this.viewModel;

                // The field is copied to a local first, so the null test and the call use the same
                // model even if setViewModel runs concurrently; the same holds for the other two
                // cases.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.dismissTip();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garledex.huamao.module.mine.RedPacketDrawViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSubmitClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garledex.huamao.module.mine.RedPacketDrawViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openMineTab();
                }
                break;
            }
        }
    }

    /**
     * Refuses any view whose tag differs from this layout's marker string, throwing
     * RuntimeException with the actual tag, so a binding is never built over another layout's
     * views.
     */
    public static ActivityMyRedPacketDrawBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/hm_activity_my_red_packet_draw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyRedPacketDrawBinding(bindingComponent, view);
    }
}
