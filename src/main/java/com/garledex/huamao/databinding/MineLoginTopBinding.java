/*
 * Connects the logged-in top layout to an InviteCardViewModel. The constructor finds the views in
 * the tagged layout. setViewModel and the observable callbacks that reach onFieldChange each set a
 * bit in mDirtyFlags and ask for a rebind. executeBindings takes and clears those bits under the
 * lock. It reads only the observable fields whose bits are set, re-registers on them, and writes
 * the results into the avatar image, the text and stroke colors and the settings visibility. Four
 * click listeners go through _internalCallbackOnClick by source id to view-model actions, and a
 * click does nothing while no view model is set.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.module.mine.InviteCardViewModel;

public class MineLoginTopBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id only take slots 8 to 15 of the array that mapBindings fills. Slots 0
        // to 7 are the tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 8);
        sViewsWithIds.put(R.id.niv_vip, 9);
        sViewsWithIds.put(R.id.tv_income, 10);
        sViewsWithIds.put(R.id.tv_income_tip, 11);
        sViewsWithIds.put(R.id.tv_effect, 12);
        sViewsWithIds.put(R.id.tv_effect_tip, 13);
        sViewsWithIds.put(R.id.tv_arrive, 14);
        sViewsWithIds.put(R.id.tv_arrive_tip, 15);
    }
    // views
    @NonNull
    private final android.support.percent.PercentRelativeLayout layoutWallet;
    @Nullable
    public final com.garledex.huamao.widget.RoundImageView ivHead;
    @NonNull
    private final com.garledex.huamao.widget.RoundedTextView btnWithdraw;
    @NonNull
    private final com.garledex.huamao.widget.AspectRateImageView aivAvatar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.garledex.huamao.widget.AspectPercentRelativeLayout layoutSettings;
    @NonNull
    private final com.garledex.huamao.widget.AspectPercentRelativeLayout layoutCoupon;
    @Nullable
    public final com.garledex.huamao.widget.NetworkImageView nivVip;
    @Nullable
    public final TextView tvArrive;
    @Nullable
    public final TextView tvArriveTip;
    /**
     * tvName and tvLevel are non-null because executeBindings writes a text color to them. The
     * id-only views are never touched here.
     */
    @NonNull
    public final TextView tvName;
    @Nullable
    public final TextView tvEffect;
    @Nullable
    public final TextView tvEffectTip;
    @Nullable
    public final TextView tvIncome;
    @Nullable
    public final TextView tvIncomeTip;
    @NonNull
    public final TextView tvLevel;
    // variables
    @Nullable
    private com.garledex.huamao.module.mine.InviteCardViewModel viewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;

    public MineLoginTopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable slots this binding can register: 0 for the view model, 1
        // for backgroundRes, 2 for textColor and 3 for hasIncome. These match the cases in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // 16 is the size of the lookup array: 8 tagged views plus 8 id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivHead = (com.garledex.huamao.widget.RoundImageView) bindings[8];
        this.layoutWallet = (android.support.percent.PercentRelativeLayout) bindings[2];
        // Once a tagged view is found, its lookup tag is cleared. The id-only views such as ivHead
        // keep whatever tag they had.
        this.layoutWallet.setTag(null);
        this.btnWithdraw = (com.garledex.huamao.widget.RoundedTextView) bindings[6];
        this.btnWithdraw.setTag(null);
        this.aivAvatar = (com.garledex.huamao.widget.AspectRateImageView) bindings[1];
        this.aivAvatar.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutSettings = (com.garledex.huamao.widget.AspectPercentRelativeLayout) bindings[7];
        this.layoutSettings.setTag(null);
        this.layoutCoupon = (com.garledex.huamao.widget.AspectPercentRelativeLayout) bindings[3];
        this.layoutCoupon.setTag(null);
        this.nivVip = (com.garledex.huamao.widget.NetworkImageView) bindings[9];
        this.tvArrive = (TextView) bindings[14];
        this.tvArriveTip = (TextView) bindings[15];
        this.tvName = (TextView) bindings[5];
        this.tvName.setTag(null);
        this.tvEffect = (TextView) bindings[12];
        this.tvEffectTip = (TextView) bindings[13];
        this.tvIncome = (TextView) bindings[10];
        this.tvIncomeTip = (TextView) bindings[11];
        this.tvLevel = (TextView) bindings[4];
        this.tvLevel.setTag(null);
        // Attaches this binding to the root so the library can return it for that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        // The source ids given here are what _internalCallbackOnClick switches on. Going by
        // executeBindings, 1 is the wallet layout, 2 the coupon layout, 3 the withdraw button and
        // 4 the settings layout.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        // This runs last, after every view and listener field is assigned, so the first
        // executeBindings pass sees them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet every branch still runs on the first pass. The masks
                // 0x13, 0x15 and 0x19 each include 0x10, so for example 0x10 & 0x13 = 0x10, which
                // is not zero.
                mDirtyFlags = 0x10L;
        }
        // This schedules executeBindings instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. executeBindings resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 9 is the only variable this layout accepts; it is the same id that setViewModel
            // notifies. Any other id returns false and changes nothing.
            case 9 :
                setViewModel((com.garledex.huamao.module.mine.InviteCardViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.garledex.huamao.module.mine.InviteCardViewModel viewModel) {
        // Moves the slot-0 observer from the old view model to the new one, or drops it on null,
        // so later whole-object changes reach onViewModelChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in all three value masks (0x13, 0x15, 0x19), so a new view model re-reads
            // the image, the color and the visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. A true return tells the base
        // class to request a rebind, and false leaves the views alone.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.garledex.huamao.module.mine.InviteCardViewModel) object, fieldId);
            case 1 :
                return onIncomeChanged((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onEffectChanged((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onArriveChanged((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(InviteCardViewModel ViewModel, int fieldId) {
        // Only fieldId 0, the id sent for whole-object change notifications, marks the view model
        // dirty. Changes to any other property are ignored.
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
    private boolean onIncomeChanged(android.databinding.ObservableInt Income, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 matches only mask 0x13, so a backgroundRes change re-sets the avatar
                    // image alone.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEffectChanged(android.databinding.ObservableInt Effect, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x4 matches only mask 0x15, so a textColor change re-applies the four
                    // colors alone.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onArriveChanged(android.databinding.ObservableBoolean Arrive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x8 matches only mask 0x19, so a hasIncome change re-applies the
                    // settings visibility alone.
                    mDirtyFlags |= 0x8L;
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
            // The bits are copied and cleared in one locked step. A change that arrives during the
            // pass sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIncomePriceInt3 = 0;
        com.garledex.huamao.module.mine.InviteCardViewModel viewModel = this.viewModel;
        android.databinding.ObservableBoolean viewModelArrive = null;
        int viewModelIncomePriceInt2Int3TextViewAndroidColorWhiteInt3TextViewAndroidColorWhiteViewModelIncomePriceInt1Int1 = 0;
        android.databinding.ObservableInt viewModelIncome = null;
        int viewModelArriveGet3Int0Int8 = 0;
        boolean viewModelArriveGet = false;
        android.databinding.ObservableInt viewModelEffect = null;

        // 0x1f covers bits 0 to 4. When none are set, every read is skipped and no view is
        // touched.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x13L) != 0) {

                        // With a null view model, viewModelIncome stays null, the slot-1
                        // registration is dropped, and the image resource passed on stays 0.
                        if (viewModel != null) {
                            // read viewModel.backgroundRes
                            viewModelIncome = viewModel.backgroundRes;
                        }
                        // The registration comes before the read, so a later set() on
                        // backgroundRes reaches onIncomeChanged through slot 1.
                        updateRegistration(1, viewModelIncome);


                        if (viewModelIncome != null) {
                            // read viewModel.backgroundRes.get()
                            viewModelIncomePriceInt3 = viewModelIncome.get();
                        }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.textColor
                            viewModelEffect = viewModel.textColor;
                        }
                        updateRegistration(2, viewModelEffect);


                        // One textColor value drives four setters below. A null field leaves it at
                        // 0.
                        if (viewModelEffect != null) {
                            // read viewModel.textColor.get()
                            viewModelIncomePriceInt2Int3TextViewAndroidColorWhiteInt3TextViewAndroidColorWhiteViewModelIncomePriceInt1Int1 = viewModelEffect.get();
                        }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasIncome
                            viewModelArrive = viewModel.hasIncome;
                        }
                        updateRegistration(3, viewModelArrive);


                        // If the view model or hasIncome is null, viewModelArriveGet stays false,
                        // which gives a visibility of 8.
                        if (viewModelArrive != null) {
                            // read viewModel.hasIncome.get()
                            viewModelArriveGet = viewModelArrive.get();
                        }
                        if((dirtyFlags & 0x19L) != 0) {
                            if(viewModelArriveGet) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                        // read viewModel.hasIncome.get() ? 0 : 8
                        viewModelArriveGet3Int0Int8 = ((viewModelArriveGet) ? (0) : (8));
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Example: a set() on backgroundRes alone leaves dirtyFlags at 0x2. 0x2 & 0x13 is not
            // zero, so the image updates, while 0x2 & 0x15 and 0x2 & 0x19 are zero, so the colors
            // and visibility stay as they were.
            this.aivAvatar.setImageResource(viewModelIncomePriceInt3);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on the invalidateAll pass. They read this.viewModel when
            // clicked, so swapping the view model needs no re-attachment.
            this.layoutWallet.setOnClickListener(mCallback1);
            this.btnWithdraw.setOnClickListener(mCallback3);
            this.layoutSettings.setOnClickListener(mCallback4);
            this.layoutCoupon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.btnWithdraw.setTextColor(viewModelIncomePriceInt2Int3TextViewAndroidColorWhiteInt3TextViewAndroidColorWhiteViewModelIncomePriceInt1Int1);
            this.btnWithdraw.setStrokeColor(viewModelIncomePriceInt2Int3TextViewAndroidColorWhiteInt3TextViewAndroidColorWhiteViewModelIncomePriceInt1Int1);
            this.tvName.setTextColor(viewModelIncomePriceInt2Int3TextViewAndroidColorWhiteInt3TextViewAndroidColorWhiteViewModelIncomePriceInt1Int1);
            this.tvLevel.setTextColor(viewModelIncomePriceInt2Int3TextViewAndroidColorWhiteInt3TextViewAndroidColorWhiteViewModelIncomePriceInt1Int1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // 0 is View.VISIBLE and 8 is View.GONE. layoutSettings therefore shows only while
            // hasIncome holds true, and otherwise takes no space.
            this.layoutSettings.setVisibility(viewModelArriveGet3Int0Int8);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garledex.huamao.module.mine.InviteCardViewModel viewModel;
        boolean viewModelNotNull;
        switch(sourceId) {
            case 1: {
                // Each case reads the field once into a local, so the null check and the call use
                // the same object even if setViewModel runs meanwhile.
                viewModel = this.viewModel;
                // is viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.openRecords();
                }
                break;
            }
            // A coupon click (id 2) calls the same openRecords as a wallet click.
            case 2: {
                viewModel = this.viewModel;
                // is viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.openRecords();
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                // is viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    // The withdraw button copies the invite code rather than opening any screen.
                    viewModel.copyInviteCode();
                }
                break;
            }
            case 4: {
                viewModel = this.viewModel;
                // is viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    // The settings layout calls onSkip.
                    viewModel.onSkip();
                }
                break;
            }
        }
    }
    @NonNull
    public static MineLoginTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted. Any other tag, or no tag at
        // all, throws before a binding is built.
        if (!"layout/hm_mine_login_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineLoginTopBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.income
        flag 2 (0x4L): viewModel.effect
        flag 3 (0x8L): viewModel.arrive
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.arrive.get() ? 0 : 8
        flag 6 (0x40L): viewModel.arrive.get() ? 0 : 8
    flag mapping end*/
}
