/*
 * Keeps a draw-money result layout in step with a DrawMoneyResultViewModel. The constructor maps
 * seventeen views. After that, a change to any of six observable fields on the model, or a new
 * model, sets one bit in mDirtyFlags and schedules a rebind. executeBindings takes and clears
 * those bits under the object lock, then rewrites only the views whose masks they hit. The success
 * flag picks the icon, background, status string and which rows show, resultReady swaps two rows,
 * and four string fields fill text views. A click on the submit button goes through
 * _internalCallbackOnClick to the model's openMineTab.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.module.drawmoney.DrawMoneyResultViewModel;

public class DrawMoneyBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only these four ids are looked up by view id, landing in slots 13 to 16 of the bindings
        // array; slots 0 to 12 hold the views that are written from the model or clicked.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.hm_act_myfans_category, 15);
        sViewsWithIds.put(R.id.hm_act_myfans_viewpage, 16);
    }
    // views
    public final android.widget.RelativeLayout backLayout;
    public final com.ogaclejapan.smarttablayout.SmartTabLayout tabLayout;
    public final com.garledex.huamao.sdk.widget.XViewPager viewPager;
    public final com.garledex.huamao.widget.RoundedTextView submitButton;
    /**
     * The private views are written only from executeBindings, each from exactly one model value
     * or flag.
     */
    private final android.widget.LinearLayout statusRow;
    private final android.widget.LinearLayout resultRow;
    private final android.widget.TextView resultLabelFirst;
    private final android.widget.TextView resultLabelSecond;
    private final android.widget.LinearLayout detailRow;
    private final android.widget.LinearLayout backgroundLayout;
    private final android.widget.ImageView statusIcon;
    private final android.widget.TextView statusText;
    private final android.widget.LinearLayout amountRow;
    private final android.widget.TextView amountText;
    private final android.widget.TextView headerText;
    private final android.widget.TextView valueText;
    public final android.widget.TextView titleText;
    // variables
    private DrawMoneyResultViewModel viewModel;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    // bit set of bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    /**
     * The 6 passed to super is the number of observable fields this binding can track, matching
     * cases 0 to 5 of onFieldChange.
     */
    public DrawMoneyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 6);
        // Fills a 17-slot array from the view tree; each cast below must match the view type found
        // in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.backLayout = (android.widget.RelativeLayout) bindings[13];
        this.tabLayout = (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[15];
        this.viewPager = (com.garledex.huamao.sdk.widget.XViewPager) bindings[16];
        this.submitButton = (com.garledex.huamao.widget.RoundedTextView) bindings[12];
        // Views in slots 0 to 12 have their tag reset to null after mapping, while the id-mapped
        // views in slots 13 to 16 are stored as they are.
        this.submitButton.setTag(null);
        this.statusRow = (android.widget.LinearLayout) bindings[0];
        this.statusRow.setTag(null);
        this.resultRow = (android.widget.LinearLayout) bindings[1];
        this.resultRow.setTag(null);
        this.resultLabelFirst = (android.widget.TextView) bindings[10];
        this.resultLabelFirst.setTag(null);
        this.resultLabelSecond = (android.widget.TextView) bindings[11];
        this.resultLabelSecond.setTag(null);
        this.detailRow = (android.widget.LinearLayout) bindings[2];
        this.detailRow.setTag(null);
        this.backgroundLayout = (android.widget.LinearLayout) bindings[3];
        this.backgroundLayout.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[4];
        this.statusIcon.setTag(null);
        this.statusText = (android.widget.TextView) bindings[5];
        this.statusText.setTag(null);
        this.amountRow = (android.widget.LinearLayout) bindings[6];
        this.amountRow.setTag(null);
        this.amountText = (android.widget.TextView) bindings[7];
        this.amountText.setTag(null);
        this.headerText = (android.widget.TextView) bindings[8];
        this.headerText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[9];
        this.valueText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[14];
        // Registers this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must run after every final field is assigned. It sets the full-refresh bit, so the first
        // executeBindings pass fills every view and attaches clickListener to the submit button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x80 alone is contained in every
                // mask used in executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0 and 0x80
                // itself).
                mDirtyFlags = 0x80L;
        }
        // Schedules an executeBindings pass; no view is changed inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is left, including the -1 initial value, and read under the
            // same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9, the view model, is accepted; any other id returns false and leaves
        // the binding as it was.
        switch (variableId) {
            case 9 :
                setViewModel((com.garledex.huamao.module.drawmoney.DrawMoneyResultViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.garledex.huamao.module.drawmoney.DrawMoneyResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x40 is in every section mask of executeBindings, so the next pass re-reads all
            // six observables from the new model and moves each registration to it; a null model
            // clears them all.
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners on this binding that variable 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 feeText, 1 totalText, 2 success,
        // 3 resultReady, 4 message, 5 realAmountText. Each handler sets bit 1 << slot. Returning
        // true makes the base class request a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onFirstTextChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSecondTextChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onSuccessChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onFailureChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onThirdTextChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onFourthTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstTextChanged(ObservableField<String> viewModelFeeText, int fieldId) {
        // Only fieldId 0, a change of the whole field, marks the binding dirty; any other id is
        // ignored.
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
    private boolean onSecondTextChanged(ObservableField<String> viewModelTotalText, int fieldId) {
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
     * Slot 2 is viewModel.success; bit 0x4 reruns the status section, which drives five outputs.
     */
    private boolean onSuccessChanged(ObservableBoolean viewModelSuccess, int fieldId) {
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
     * Slot 3 is registered to viewModel.resultReady; bit 0x8 reruns the section that swaps
     * resultRow and detailRow.
     */
    private boolean onFailureChanged(ObservableBoolean viewModelResultReady, int fieldId) {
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
     * Slot 4 is viewModel.message; bit 0x10 rewrites both result labels.
     */
    private boolean onThirdTextChanged(ObservableField<String> viewModelMessage, int fieldId) {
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
     * Slot 5 is viewModel.realAmountText; bit 0x20 rewrites valueText.
     */
    private boolean onFourthTextChanged(ObservableField<String> viewModelRealAmountText, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a field that changes while views are being
        // written sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or a field is null. With no
        // model the pass shows the fail icon, fail background and fail string. It also hides
        // amountRow, shows resultLabelSecond, shows resultRow and hides detailRow.
        java.lang.String viewModelTotalTextGet = null;
        int viewModelResultReadyViewGONEViewVISIBLE = 0;
        int viewModelResultReadyViewVISIBLEViewGONE = 0;
        boolean viewModelSuccess = false;
        android.graphics.drawable.Drawable viewModelSuccessStatusIconAndroidDrawableHmDrawMoneySucessViewModelSuccessStatusIconAndroidDrawableHmDrawMoneyFail = null;
        android.graphics.drawable.Drawable viewModelSuccessBackgroundLayoutAndroidDrawableHmDrawMoneySucessBgViewModelSuccessBackgroundLayoutAndroidDrawableHmDrawMoneyFailBg = null;
        java.lang.String viewModelSuccessStatusTextResourcesGetStringDrawMoneySucessViewModelSuccessStatusTextResourcesGetStringDrawMoneyFail = null;
        // Reading the model once into a local keeps the whole pass on one instance, even if
        // setViewModel runs meanwhile.
        com.garledex.huamao.module.drawmoney.DrawMoneyResultViewModel viewModel = this.viewModel;
        java.lang.String viewModelFeeTextGet = null;
        boolean viewModelResultReady0 = false;
        int viewModelSuccessAmountRowViewGONEViewVISIBLE = 0;
        java.lang.String viewModelMessageGet = null;
        int viewModelSuccessResultLabelSecondViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelTotalText = null;
        android.databinding.ObservableField<java.lang.String> viewModelFeeText = null;
        android.databinding.ObservableBoolean viewModelResultReady = null;
        android.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        android.databinding.ObservableField<java.lang.String> viewModelRealAmountText = null;
        android.databinding.ObservableBoolean viewModelSuccess1 = null;
        java.lang.String viewModelRealAmountTextGet = null;

        // Bits are 0x1 feeText, 0x2 totalText, 0x4 success, 0x8 resultReady, 0x10 message, 0x20
        // realAmountText, 0x40 new model and 0x80 full refresh. Each section runs on its own bit,
        // 0x40 or 0x80. For example, a feeText change gives 0x1: 0x1 & 0xc1 is nonzero but 0x1 &
        // 0xc2 is zero, so only the fee section runs.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.feeText
                            viewModelFeeText = viewModel.feeText;
                        }
                // Moves slot 0's listener to the current field, or drops it when the field or
                // model is null, so a replaced model's field no longer marks this binding dirty.
                updateRegistration(0, viewModelFeeText);


                        if (viewModelFeeText != null) {
                            // read viewModel.feeText.get()
                            viewModelFeeTextGet = viewModelFeeText.get();
                        }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.totalText
                            viewModelTotalText = viewModel.totalText;
                        }
                updateRegistration(1, viewModelTotalText);


                        if (viewModelTotalText != null) {
                            // read viewModel.totalText.get()
                            viewModelTotalTextGet = viewModelTotalText.get();
                        }
            }
            // If success is true, the success icon, background and string are picked,
            // resultLabelSecond is hidden and amountRow is shown. If false, the fail set is picked
            // with the reverse visibilities.
            if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.success
                            viewModelSuccess1 = viewModel.success;
                        }
                updateRegistration(2, viewModelSuccess1);


                        if (viewModelSuccess1 != null) {
                            // read viewModel.success.get()
                            viewModelSuccess = viewModelSuccess1.get();
                        }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelSuccess) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    } else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                        // read viewModel.success ? @drawable/hm_draw_money_sucess : @drawable/hm_draw_money_fail
                        viewModelSuccessStatusIconAndroidDrawableHmDrawMoneySucessViewModelSuccessStatusIconAndroidDrawableHmDrawMoneyFail = viewModelSuccess ? getDrawableFromResource(statusIcon, R.drawable.hm_draw_money_sucess) : getDrawableFromResource(statusIcon, R.drawable.hm_draw_money_fail);
                        // read viewModel.success ? @drawable/hm_draw_money_sucess_bg : @drawable/hm_draw_money_fail_bg
                        viewModelSuccessBackgroundLayoutAndroidDrawableHmDrawMoneySucessBgViewModelSuccessBackgroundLayoutAndroidDrawableHmDrawMoneyFailBg = viewModelSuccess ? getDrawableFromResource(backgroundLayout, R.drawable.hm_draw_money_sucess_bg) : getDrawableFromResource(backgroundLayout, R.drawable.hm_draw_money_fail_bg);
                        // read viewModel.success ? View.GONE : View.VISIBLE
                        viewModelSuccessResultLabelSecondViewGONEViewVISIBLE = viewModelSuccess ? View.GONE : View.VISIBLE;
                        // read viewModel.success ? View.VISIBLE : View.GONE
                        viewModelSuccessAmountRowViewGONEViewVISIBLE = viewModelSuccess ? View.VISIBLE : View.GONE;
                        // read viewModel.success ? statusText.resources.getString(R.string.draw_money_sucess) : statusText.resources.getString(R.string.draw_money_fail)
                        viewModelSuccessStatusTextResourcesGetStringDrawMoneySucessViewModelSuccessStatusTextResourcesGetStringDrawMoneyFail = viewModelSuccess ? statusText.getResources().getString(R.string.draw_money_sucess) : statusText.getResources().getString(R.string.draw_money_fail);
            }
            // If resultReady is true, detailRow shows and resultRow hides; if false, the reverse
            // holds. Either way, exactly one of the two rows is visible after this section is
            // applied.
            if ((dirtyFlags & 0xc8L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.resultReady
                            viewModelResultReady = viewModel.resultReady;
                        }
                updateRegistration(3, viewModelResultReady);


                        if (viewModelResultReady != null) {
                            // read viewModel.resultReady.get()
                            viewModelResultReady0 = viewModelResultReady.get();
                        }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelResultReady0) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    } else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                        // read viewModel.resultReady ? View.VISIBLE : View.GONE
                        viewModelResultReadyViewVISIBLEViewGONE = viewModelResultReady0 ? View.VISIBLE : View.GONE;
                        // read viewModel.resultReady ? View.GONE : View.VISIBLE
                        viewModelResultReadyViewGONEViewVISIBLE = viewModelResultReady0 ? View.GONE : View.VISIBLE;
            }
            // The same message string feeds both resultLabelFirst and resultLabelSecond.
            if ((dirtyFlags & 0xd0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.message
                            viewModelMessage = viewModel.message;
                        }
                updateRegistration(4, viewModelMessage);


                        if (viewModelMessage != null) {
                            // read viewModel.message.get()
                            viewModelMessageGet = viewModelMessage.get();
                        }
            }
            // realAmountText is the value shown in valueText.
            if ((dirtyFlags & 0xe0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.realAmountText
                            viewModelRealAmountText = viewModel.realAmountText;
                        }
                updateRegistration(5, viewModelRealAmountText);


                        if (viewModelRealAmountText != null) {
                            // read viewModel.realAmountText.get()
                            viewModelRealAmountTextGet = viewModelRealAmountText.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // Attached only on a full refresh (bit 0x80), which the constructor sets through
            // invalidateAll; a new model does not reattach it.
            this.submitButton.setOnClickListener(clickListener);
        }
        // Each write below uses the same mask as the read that computed its value, so a view is
        // written only in a pass that also refreshed its input.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.resultRow.setVisibility(viewModelResultReadyViewGONEViewVISIBLE);
            this.detailRow.setVisibility(viewModelResultReadyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.resultLabelFirst, viewModelMessageGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.resultLabelSecond, viewModelMessageGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.resultLabelSecond.setVisibility(viewModelSuccessResultLabelSecondViewGONEViewVISIBLE);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundLayout, viewModelSuccessBackgroundLayoutAndroidDrawableHmDrawMoneySucessBgViewModelSuccessBackgroundLayoutAndroidDrawableHmDrawMoneyFailBg);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, viewModelSuccessStatusIconAndroidDrawableHmDrawMoneySucessViewModelSuccessStatusIconAndroidDrawableHmDrawMoneyFail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelSuccessStatusTextResourcesGetStringDrawMoneySucessViewModelSuccessStatusTextResourcesGetStringDrawMoneyFail);
            this.amountRow.setVisibility(viewModelSuccessAmountRowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // totalText is shown in amountText, and below, feeText is shown in headerText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelTotalTextGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelFeeTextGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelRealAmountTextGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.garledex.huamao.module.drawmoney.DrawMoneyResultViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model was copied to a local so a concurrent setViewModel cannot null it between this
        // check and the call; with no model the click does nothing. sourceId is not read, since
        // listener 1 is the only one.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openMineTab();
        }
    }
    public static DrawMoneyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged "layout/hm_activity_draw_money_0"; any other tag, including
        // null, raises a RuntimeException that names the tag found.
        if (!"layout/hm_activity_draw_money_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DrawMoneyBinding(bindingComponent, view);
    }
}
