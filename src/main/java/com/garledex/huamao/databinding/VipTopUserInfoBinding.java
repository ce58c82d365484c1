/*
 * Binds the views of the hm_vip_top_user_info layout to a VipUserInfoViewModel. It copies the
 * model's observable fields into texts, text colors, images, visibilities and a RecyclerView
 * adapter, and routes four clicks back to the model. Each observable the model exposes occupies
 * one listener slot, numbered 0–14, and a change in slot N sets bit 1 << N in mDirtyFlags and asks
 * for a rebind. Bit 0x8 stands for the model itself and 0x8000 for a full refresh, so either one
 * updates every view. executeBindings takes and clears the dirty bits under the object lock, reads
 * only the fields whose bits are set, re-registers their listeners and then writes just the
 * affected views.
 */
package com.garledex.huamao.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.garledex.huamao.R;

/**
 * Public fields are views that callers may reach directly; the private mboundView fields are views
 * that only this binding writes to.
 */
public class VipTopUserInfoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Neither included layouts nor id-only views are declared, so mapBindings receives null for
     * both and fills the array from the layout's binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final com.garledex.huamao.widget.RoundedTextView tvAction;
    public final com.garledex.huamao.widget.IndicatorView indicator;
    public final android.widget.ImageView ivBadge;
    public final android.widget.ImageView ivAvatar;
    /**
     * The root LinearLayout; its tag is cleared, but no model value is bound to it.
     */
    private final android.widget.LinearLayout mboundView0;
    private final com.garledex.huamao.widget.RoundedTextView mboundView11;
    private final android.widget.LinearLayout mboundView13;
    private final com.garledex.huamao.widget.RoundedTextView mboundView14;
    private final com.garledex.huamao.widget.RoundedTextView mboundView16;
    private final android.widget.TextView mboundView7;
    public final android.widget.TextView tvVipName;
    public final com.garledex.huamao.widget.RoundImageView ivHead;
    public final android.widget.TextView tvSubtitle;
    public final android.widget.LinearLayout layoutDetail;
    public final android.support.v7.widget.RecyclerView rvBenefits;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvLevel;
    // variables
    private com.garledex.huamao.module.vipinfo.VipUserInfoViewModel mViewModel;
    /**
     * Pending-update bits, read and written only inside synchronized(this). Bits 0x1 through
     * 0x4000 match listener slots 0–14 (bit = 1 << slot), and 0x8 is slot 3, the model. 0x8000
     * forces every view. The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each wrapper carries a fixed id, 1 to 4, that _internalCallbackOnClick switches on. They are
     * attached to views in executeBindings only on a full refresh.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;

    public VipTopUserInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the number of observable listener slots that updateRegistration uses, ids 0
        // through 14.
        super(bindingComponent, root, 15);
        // Collects the 17 bound views (indexes 0–16) from the inflated tree in one pass. Each
        // index below must match the layout, and a view of the wrong class makes its cast throw
        // ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.tvAction = (com.garledex.huamao.widget.RoundedTextView) bindings[15];
        // Clearing the tag drops the binding marker that the layout stored on the view, which
        // leaves the tag free once binding has located it.
        this.tvAction.setTag(null);
        this.indicator = (com.garledex.huamao.widget.IndicatorView) bindings[10];
        this.indicator.setTag(null);
        this.ivBadge = (android.widget.ImageView) bindings[1];
        this.ivBadge.setTag(null);
        this.ivAvatar = (android.widget.ImageView) bindings[6];
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (com.garledex.huamao.widget.RoundedTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.garledex.huamao.widget.RoundedTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (com.garledex.huamao.widget.RoundedTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvVipName = (android.widget.TextView) bindings[3];
        this.tvVipName.setTag(null);
        this.ivHead = (com.garledex.huamao.widget.RoundImageView) bindings[2];
        this.ivHead.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[4];
        this.tvSubtitle.setTag(null);
        this.layoutDetail = (android.widget.LinearLayout) bindings[5];
        this.layoutDetail.setTag(null);
        this.rvBenefits = (android.support.v7.widget.RecyclerView) bindings[9];
        this.rvBenefits.setTag(null);
        this.tvName = (android.widget.TextView) bindings[8];
        this.tvName.setTag(null);
        this.tvLevel = (android.widget.TextView) bindings[12];
        this.tvLevel.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so that the first executeBindings attaches the listeners and
        // fills every view, even before a model is set. With no model it uses the defaults: null
        // texts, false flags and 0 resource ids.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x8000 alone instead of adding to them, because that bit
     * already selects every block in executeBindings. It then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Stays true from any recorded change until executeBindings has taken the bits. It reads under
     * the same lock that the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 16 is known here. Any other id returns false without changing state. A
     * value of another class passed with id 16 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 16:
                setViewModel((com.garledex.huamao.module.vipinfo.VipUserInfoViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The order matters. Slot 3 is first pointed at the new model, then the field is stored, and
     * bit 0x8 selects every model-dependent block. notifyPropertyChanged(16) then tells observers
     * of this binding that the variable changed. A null model makes the next pass fall back to the
     * defaults.
     */
    public void setViewModel(com.garledex.huamao.module.vipinfo.VipUserInfoViewModel viewModel) {
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Called by the listener in slot localFieldId when its observable reports a change, so the
     * slot number picks the handler and with it the dirty bit. A true result makes the base class
     * request a rebind. Each cast relies on slot N having been registered in executeBindings with
     * an object of the matching type.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVipIconRes((android.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelCardName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModel((com.garledex.huamao.module.vipinfo.VipUserInfoViewModel) object, fieldId);
            case 4:
                return onChangeViewModelCurrentMemberFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelTopTips((android.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 6:
                return onChangeViewModelIconRes((android.databinding.ObservableInt) object, fieldId);
            case 7:
                return onChangeViewModelPrimaryBgRes((android.databinding.ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModelVipFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 9:
                return onChangeViewModelSvipFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 10:
                return onChangeViewModelVipName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11:
                return onChangeViewModelPageFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 12:
                return onChangeViewModelVipIcon((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13:
                return onChangeViewModelVipName2((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14:
                return onChangeViewModelCurrentMemberFlag2((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds levelIcon. Only fieldId 0, which the observable wrappers send when their whole
     * value is set, marks bit 0x1. Any other id returns false and triggers nothing.
     */
    private boolean onChangeViewModelVipIconRes(android.databinding.ObservableInt ViewModelVipIconRes, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 1 holds contentTitle and sets bit 0x2, which drives tvName's text and visibility.
     */
    private boolean onChangeViewModelCardName(android.databinding.ObservableField<java.lang.String> ViewModelCardName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 2 holds remainDate and sets bit 0x4, which drives tvSubtitle.
     */
    private boolean onChangeViewModelContent(android.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 3 is the model object itself. Only a whole-object notification (fieldId 0) sets 0x8 and
     * refreshes every view. Notifications for single properties are ignored here, because each
     * bound value is watched through its own slot.
     */
    private boolean onChangeViewModel(com.garledex.huamao.module.vipinfo.VipUserInfoViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 4 holds isMember and sets bit 0x10, which drives mboundView11's visibility and
     * tvVipName's color.
     */
    private boolean onChangeViewModelCurrentMemberFlag(android.databinding.ObservableBoolean ViewModelCurrentMemberFlag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 5 holds upgradeTipText and sets bit 0x20, which drives tvLevel's text.
     */
    private boolean onChangeViewModelTopTips(android.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelTopTips, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 6 holds bgRes and sets bit 0x40, which drives ivBadge's image.
     */
    private boolean onChangeViewModelIconRes(android.databinding.ObservableInt ViewModelIconRes, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 7 holds noSvipSkip and sets bit 0x80, which drives the text colors of tvAction and
     * mboundView16.
     */
    private boolean onChangeViewModelPrimaryBgRes(android.databinding.ObservableBoolean ViewModelPrimaryBgRes, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 8 holds isVip and sets bit 0x100, which drives the visibility of mboundView13 and
     * tvLevel.
     */
    private boolean onChangeViewModelVipFlag(android.databinding.ObservableBoolean ViewModelVipFlag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 9 holds hasSvipUpgrade and sets bit 0x200, which drives mboundView16's visibility.
     */
    private boolean onChangeViewModelSvipFlag(android.databinding.ObservableBoolean ViewModelSvipFlag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 10 holds nick and sets bit 0x400, which drives tvVipName's text and visibility.
     */
    private boolean onChangeViewModelVipName(android.databinding.ObservableField<java.lang.String> ViewModelVipName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 11 holds hasMultiplePages and sets bit 0x800, which drives indicator's visibility.
     */
    private boolean onChangeViewModelPageFlag(android.databinding.ObservableBoolean ViewModelPageFlag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 12 holds avatarUrl and sets bit 0x1000, which drives ivHead's image.
     */
    private boolean onChangeViewModelVipIcon(android.databinding.ObservableField<java.lang.String> ViewModelVipIcon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 13 holds levelName and sets bit 0x2000, which drives mboundView7's text and
     * layoutDetail's visibility.
     */
    private boolean onChangeViewModelVipName2(android.databinding.ObservableField<java.lang.String> ViewModelVipName2, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 14 holds noVipSkip and sets bit 0x4000, which drives the text colors of mboundView11
     * and mboundView14.
     */
    private boolean onChangeViewModelCurrentMemberFlag2(android.databinding.ObservableBoolean ViewModelCurrentMemberFlag2, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Every read block is guarded by a mask made of its own slot bit plus 0x8 and 0x8000. For
     * example, setting noVipSkip to true sets 0x4000. Then 0x4000 & 0xc008 is non-zero, so only
     * that block runs and both colors become color_666666_100. Masks such as 0x8018 give 0 with
     * 0x4000, so those blocks are skipped and their views are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModelVipIconRes = null;
        int viewModelCurrentMemberFlagViewVisibleViewGone = 0;
        com.garledex.huamao.module.vipinfo.VipUserInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelVipNameGet = null;
        int viewModelVipIconResGet = 0;
        android.text.SpannableStringBuilder viewModelTopTipsGet = null;
        int viewModelCardNameIsNotBlankViewVisibleViewInvisible = 0;
        java.lang.String viewModelVipName2Get = null;
        int viewModelPrimaryBgResTvActionColor = 0;
        int viewModelSvipFlagViewVisibleViewGone = 0;
        int viewModelVipName2IsNotBlankViewVisibleViewGone = 0;
        int viewModelCurrentMemberFlag2MboundView14Color = 0;
        int viewModelCurrentMemberFlag2MboundView11Color = 0;
        java.lang.String viewModelVipIconGet = null;
        java.lang.String viewModelCardNameGet = null;
        int viewModelVipFlagViewVisibleViewGone = 0;
        java.lang.String viewModelContentGet = null;
        int viewModelPrimaryBgResMboundView16Color = 0;
        int viewModelContentIsNotBlankViewVisibleViewGone = 0;
        com.garledex.huamao.base.adapter.ModelAdapter<com.garledex.huamao.databinding.VipFuncItemBinding, com.garledex.huamao.module.vipinfo.VipFuncItemViewModel.ItemClickListener, com.garledex.huamao.module.vipinfo.VipFuncItemViewModel> viewModelAdapter = null;
        int viewModelCurrentMemberFlagTvVipNameColor = 0;
        int viewModelVipNameIsNotBlankViewVisibleViewGone = 0;
        int viewModelIconResGet = 0;
        int viewModelMultiplePagesFlagViewVisibleViewInvisible = 0;

        // 0xffff covers all 16 defined bits, so any of them means at least one model read is
        // needed.
        if ((dirtyFlags & 0xffffL) != 0) {
            // 0x8009 is 0x8000 (full refresh) plus 0x8 (model replaced) plus 0x1 (levelIcon
            // changed). Each later block follows the same pattern with its own slot bit.
            if ((dirtyFlags & 0x8009L) != 0) {
                if (viewModel != null) {
                    // read viewModel.levelIcon
                    viewModelVipIconRes = viewModel.levelIcon;
                }
                // Runs even when the model or the field is null, so the slot always follows the
                // object that is current now. A later set() on that object reaches onFieldChange
                // with slot 0.
                updateRegistration(0, viewModelVipIconRes);
                if (viewModelVipIconRes != null) {
                    // read viewModel.levelIcon.get()
                    viewModelVipIconResGet = viewModelVipIconRes.get();
                }
            }
            if ((dirtyFlags & 0x800aL) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelCardName = null;
                if (viewModel != null) {
                    // read viewModel.contentTitle
                    viewModelCardName = viewModel.contentTitle;
                }
                updateRegistration(1, viewModelCardName);
                if (viewModelCardName != null) {
                    // read viewModel.contentTitle.get()
                    viewModelCardNameGet = viewModelCardName.get();
                }
                // The isNotEmpty result decides tvName's visibility. When it is false, INVISIBLE
                // is used, so tvName keeps its space in the layout.
                boolean viewModelCardNameIsNotBlank = com.garledex.huamao.sdk.util.ValidationUtils.isNotEmpty((CharSequence) viewModelCardNameGet);
                if ((dirtyFlags & 0x800aL) != 0) {
                    if (viewModelCardNameIsNotBlank) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                viewModelCardNameIsNotBlankViewVisibleViewInvisible = viewModelCardNameIsNotBlank ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x800cL) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelContent = null;
                if (viewModel != null) {
                    // read viewModel.remainDate
                    viewModelContent = viewModel.remainDate;
                }
                updateRegistration(2, viewModelContent);
                if (viewModelContent != null) {
                    // read viewModel.remainDate.get()
                    viewModelContentGet = viewModelContent.get();
                }
                // When remainDate's isNotEmpty result is false, tvSubtitle is collapsed with GONE
                // rather than INVISIBLE.
                boolean viewModelContentIsNotBlank = com.garledex.huamao.sdk.util.ValidationUtils.isNotEmpty((CharSequence) viewModelContentGet);
                if ((dirtyFlags & 0x800cL) != 0) {
                    if (viewModelContentIsNotBlank) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                viewModelContentIsNotBlankViewVisibleViewGone = viewModelContentIsNotBlank ? View.VISIBLE : View.GONE;
            }
            // isMember drives two views. mboundView11 becomes GONE when it is false. tvVipName's
            // text color is txt_color when it is true and white when it is false.
            if ((dirtyFlags & 0x8018L) != 0) {
                android.databinding.ObservableBoolean viewModelCurrentMemberFlag = null;
                if (viewModel != null) {
                    // read viewModel.isMember
                    viewModelCurrentMemberFlag = viewModel.isMember;
                }
                updateRegistration(4, viewModelCurrentMemberFlag);
                boolean viewModelCurrentMemberFlagGet = false;
                if (viewModelCurrentMemberFlag != null) {
                    // read viewModel.isMember.get()
                    viewModelCurrentMemberFlagGet = viewModelCurrentMemberFlag.get();
                }
                if ((dirtyFlags & 0x8018L) != 0) {
                    if (viewModelCurrentMemberFlagGet) {
                        dirtyFlags = 0x20000000000L | (0x80000L | dirtyFlags);
                    } else {
                        dirtyFlags = 0x10000000000L | (0x40000L | dirtyFlags);
                    }
                }
                viewModelCurrentMemberFlagViewVisibleViewGone = viewModelCurrentMemberFlagGet ? View.VISIBLE : View.GONE;
                viewModelCurrentMemberFlagTvVipNameColor = viewModelCurrentMemberFlagGet ? getColorFromResource(tvVipName, R.color.txt_color)
                        : getColorFromResource(tvVipName, R.color.white);
            }
            // upgradeTipText is a SpannableStringBuilder and is passed to tvLevel as it is, so its
            // spans reach the view. No emptiness check applies; tvLevel's visibility comes from
            // isVip instead.
            if ((dirtyFlags & 0x8028L) != 0) {
                android.databinding.ObservableField<android.text.SpannableStringBuilder> viewModelTopTips = null;
                if (viewModel != null) {
                    // read viewModel.upgradeTipText
                    viewModelTopTips = viewModel.upgradeTipText;
                }
                updateRegistration(5, viewModelTopTips);
                if (viewModelTopTips != null) {
                    // read viewModel.upgradeTipText.get()
                    viewModelTopTipsGet = viewModelTopTips.get();
                }
            }
            // bgRes is an int resource id for ivBadge. It stays 0 when the model or the field is
            // null.
            if ((dirtyFlags & 0x8048L) != 0) {
                android.databinding.ObservableInt viewModelIconRes = null;
                if (viewModel != null) {
                    // read viewModel.bgRes
                    viewModelIconRes = viewModel.bgRes;
                }
                updateRegistration(6, viewModelIconRes);
                if (viewModelIconRes != null) {
                    // read viewModel.bgRes.get()
                    viewModelIconResGet = viewModelIconRes.get();
                }
            }
            // noSvipSkip picks one color for both tvAction and mboundView16: color_666666_100 when
            // true and color_D18A14_100 when false.
            if ((dirtyFlags & 0x8088L) != 0) {
                android.databinding.ObservableBoolean viewModelPrimaryBgRes = null;
                if (viewModel != null) {
                    // read viewModel.noSvipSkip
                    viewModelPrimaryBgRes = viewModel.noSvipSkip;
                }
                updateRegistration(7, viewModelPrimaryBgRes);
                boolean viewModelPrimaryBgResGet = false;
                if (viewModelPrimaryBgRes != null) {
                    // read viewModel.noSvipSkip.get()
                    viewModelPrimaryBgResGet = viewModelPrimaryBgRes.get();
                }
                if ((dirtyFlags & 0x8088L) != 0) {
                    if (viewModelPrimaryBgResGet) {
                        dirtyFlags = 0x20000000L | (0x20000L | dirtyFlags);
                    } else {
                        dirtyFlags = 0x10000000L | (0x10000L | dirtyFlags);
                    }
                }
                viewModelPrimaryBgResMboundView16Color = viewModelPrimaryBgResGet ? getColorFromResource(mboundView16, R.color.color_666666_100)
                        : getColorFromResource(mboundView16, R.color.color_D18A14_100);
                viewModelPrimaryBgResTvActionColor = viewModelPrimaryBgResGet ? getColorFromResource(tvAction, R.color.color_666666_100)
                        : getColorFromResource(tvAction, R.color.color_D18A14_100);
            }
            // isVip shows or hides mboundView13 and tvLevel together, using GONE when it is false.
            if ((dirtyFlags & 0x8108L) != 0) {
                android.databinding.ObservableBoolean viewModelVipFlag = null;
                if (viewModel != null) {
                    // read viewModel.isVip
                    viewModelVipFlag = viewModel.isVip;
                }
                updateRegistration(8, viewModelVipFlag);
                boolean viewModelVipFlagGet = false;
                if (viewModelVipFlag != null) {
                    // read viewModel.isVip.get()
                    viewModelVipFlagGet = viewModelVipFlag.get();
                }
                if ((dirtyFlags & 0x8108L) != 0) {
                    if (viewModelVipFlagGet) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                viewModelVipFlagViewVisibleViewGone = viewModelVipFlagGet ? View.VISIBLE : View.GONE;
            }
            // hasSvipUpgrade controls only mboundView16 and uses GONE when it is false.
            if ((dirtyFlags & 0x8208L) != 0) {
                android.databinding.ObservableBoolean viewModelSvipFlag = null;
                if (viewModel != null) {
                    // read viewModel.hasSvipUpgrade
                    viewModelSvipFlag = viewModel.hasSvipUpgrade;
                }
                updateRegistration(9, viewModelSvipFlag);
                boolean viewModelSvipFlagGet = false;
                if (viewModelSvipFlag != null) {
                    // read viewModel.hasSvipUpgrade.get()
                    viewModelSvipFlagGet = viewModelSvipFlag.get();
                }
                if ((dirtyFlags & 0x8208L) != 0) {
                    if (viewModelSvipFlagGet) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                viewModelSvipFlagViewVisibleViewGone = viewModelSvipFlagGet ? View.VISIBLE : View.GONE;
            }
            // nick gives tvVipName its text, and the isNotEmpty result hides it with GONE. Its
            // color is set separately by the isMember block.
            if ((dirtyFlags & 0x8408L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelVipName = null;
                if (viewModel != null) {
                    // read viewModel.nick
                    viewModelVipName = viewModel.nick;
                }
                updateRegistration(10, viewModelVipName);
                if (viewModelVipName != null) {
                    // read viewModel.nick.get()
                    viewModelVipNameGet = viewModelVipName.get();
                }
                boolean viewModelVipNameIsNotBlank = com.garledex.huamao.sdk.util.ValidationUtils.isNotEmpty((CharSequence) viewModelVipNameGet);
                if ((dirtyFlags & 0x8408L) != 0) {
                    if (viewModelVipNameIsNotBlank) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                viewModelVipNameIsNotBlankViewVisibleViewGone = viewModelVipNameIsNotBlank ? View.VISIBLE : View.GONE;
            }
            // hasMultiplePages toggles indicator between VISIBLE and INVISIBLE, so a hidden
            // indicator still takes its space.
            if ((dirtyFlags & 0x8808L) != 0) {
                android.databinding.ObservableBoolean viewModelPageFlag = null;
                if (viewModel != null) {
                    // read viewModel.hasMultiplePages
                    viewModelPageFlag = viewModel.hasMultiplePages;
                }
                updateRegistration(11, viewModelPageFlag);
                boolean viewModelPageFlagGet = false;
                if (viewModelPageFlag != null) {
                    // read viewModel.hasMultiplePages.get()
                    viewModelPageFlagGet = viewModelPageFlag.get();
                }
                if ((dirtyFlags & 0x8808L) != 0) {
                    if (viewModelPageFlagGet) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                viewModelMultiplePagesFlagViewVisibleViewInvisible = viewModelPageFlagGet ? View.VISIBLE : View.INVISIBLE;
            }
            // avatarUrl is handed to the image adapter for ivHead as a string, passed through
            // unchanged even when null.
            if ((dirtyFlags & 0x9008L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelVipIcon = null;
                if (viewModel != null) {
                    // read viewModel.avatarUrl
                    viewModelVipIcon = viewModel.avatarUrl;
                }
                updateRegistration(12, viewModelVipIcon);
                if (viewModelVipIcon != null) {
                    // read viewModel.avatarUrl.get()
                    viewModelVipIconGet = viewModelVipIcon.get();
                }
            }
            // levelName fills mboundView7, but its isNotEmpty result controls layoutDetail's
            // visibility, not that of mboundView7.
            if ((dirtyFlags & 0xa008L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelVipName2 = null;
                if (viewModel != null) {
                    // read viewModel.levelName
                    viewModelVipName2 = viewModel.levelName;
                }
                updateRegistration(13, viewModelVipName2);
                if (viewModelVipName2 != null) {
                    // read viewModel.levelName.get()
                    viewModelVipName2Get = viewModelVipName2.get();
                }
                boolean viewModelVipName2IsNotBlank = com.garledex.huamao.sdk.util.ValidationUtils.isNotEmpty((CharSequence) viewModelVipName2Get);
                if ((dirtyFlags & 0xa008L) != 0) {
                    if (viewModelVipName2IsNotBlank) {
                        dirtyFlags = 0x8000000000L | dirtyFlags;
                    } else {
                        dirtyFlags = 0x4000000000L | dirtyFlags;
                    }
                }
                viewModelVipName2IsNotBlankViewVisibleViewGone = viewModelVipName2IsNotBlank ? View.VISIBLE : View.GONE;
            }
            // noVipSkip colors mboundView11 and mboundView14 the same way: color_666666_100 when
            // true and color_FF2841_100 when false.
            if ((dirtyFlags & 0xc008L) != 0) {
                android.databinding.ObservableBoolean viewModelCurrentMemberFlag2 = null;
                if (viewModel != null) {
                    // read viewModel.noVipSkip
                    viewModelCurrentMemberFlag2 = viewModel.noVipSkip;
                }
                updateRegistration(14, viewModelCurrentMemberFlag2);
                boolean viewModelCurrentMemberFlag2Get = false;
                if (viewModelCurrentMemberFlag2 != null) {
                    // read viewModel.noVipSkip.get()
                    viewModelCurrentMemberFlag2Get = viewModelCurrentMemberFlag2.get();
                }
                if ((dirtyFlags & 0xc008L) != 0) {
                    if (viewModelCurrentMemberFlag2Get) {
                        dirtyFlags = dirtyFlags | 0x80000000L | 0x200000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000000L | 0x100000000L;
                    }
                }
                viewModelCurrentMemberFlag2MboundView14Color = viewModelCurrentMemberFlag2Get ? getColorFromResource(mboundView14, R.color.color_666666_100)
                        : getColorFromResource(mboundView14, R.color.color_FF2841_100);
                viewModelCurrentMemberFlag2MboundView11Color = viewModelCurrentMemberFlag2Get ? getColorFromResource(mboundView11, R.color.color_666666_100)
                        : getColorFromResource(mboundView11, R.color.color_FF2841_100);
            }
            // adapter is a plain field rather than an observable, so no slot is registered for it.
            // A new adapter assigned on the model reaches rvBenefits only after setViewModel, a
            // whole-model change notification or invalidateAll.
            if ((dirtyFlags & 0x8008L) != 0 && viewModel != null) {
                // read viewModel.adapter
                viewModelAdapter = viewModel.adapter;
            }
        }
        // The listeners depend on nothing in the model, so they are attached only when 0x8000 is
        // set: on the first pass after construction or after invalidateAll. setViewModel does not
        // reattach them.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.tvAction.setOnClickListener(mCallback3);
            this.mboundView11.setOnClickListener(mCallback1);
            this.mboundView14.setOnClickListener(mCallback2);
            this.mboundView16.setOnClickListener(mCallback4);
        }
        // From here on, each write repeats the mask of the read block that computed its value. A
        // view is therefore written only when its source bit was set, and otherwise it keeps its
        // current state.
        if ((dirtyFlags & 0x8088L) != 0) {
            this.tvAction.setTextColor(viewModelPrimaryBgResTvActionColor);
            this.mboundView16.setTextColor(viewModelPrimaryBgResMboundView16Color);
        }
        if ((dirtyFlags & 0x8808L) != 0) {
            this.indicator.setVisibility(viewModelMultiplePagesFlagViewVisibleViewInvisible);
        }
        if ((dirtyFlags & 0x8048L) != 0) {
            this.ivBadge.setImageResource(viewModelIconResGet);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            this.ivAvatar.setImageResource(viewModelVipIconResGet);
        }
        // mboundView11 is written by two blocks: its color here from noVipSkip, and its visibility
        // below from isMember. A change in either slot leaves the other property as it was.
        if ((dirtyFlags & 0xc008L) != 0) {
            this.mboundView11.setTextColor(viewModelCurrentMemberFlag2MboundView11Color);
            this.mboundView14.setTextColor(viewModelCurrentMemberFlag2MboundView14Color);
        }
        if ((dirtyFlags & 0x8018L) != 0) {
            this.mboundView11.setVisibility(viewModelCurrentMemberFlagViewVisibleViewGone);
            this.tvVipName.setTextColor(viewModelCurrentMemberFlagTvVipNameColor);
        }
        if ((dirtyFlags & 0x8108L) != 0) {
            this.mboundView13.setVisibility(viewModelVipFlagViewVisibleViewGone);
            this.tvLevel.setVisibility(viewModelVipFlagViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x8208L) != 0) {
            this.mboundView16.setVisibility(viewModelSvipFlagViewVisibleViewGone);
        }
        // The text and the container's visibility come from the same levelName read, so they
        // always update together.
        if ((dirtyFlags & 0xa008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelVipName2Get);
            this.layoutDetail.setVisibility(viewModelVipName2IsNotBlankViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x8408L) != 0) {
            TextViewBindingAdapter.setText(this.tvVipName, viewModelVipNameGet);
            this.tvVipName.setVisibility(viewModelVipNameIsNotBlankViewVisibleViewGone);
        }
        // How the URL is loaded is decided by ImageBindingAdapters.bindImageUrl; this binding only
        // supplies the value.
        if ((dirtyFlags & 0x9008L) != 0) {
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.ivHead, viewModelVipIconGet);
        }
        if ((dirtyFlags & 0x800cL) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelContentGet);
            this.tvSubtitle.setVisibility(viewModelContentIsNotBlankViewVisibleViewGone);
        }
        // bindSimpleActionAdapter receives null when no model is set.
        if ((dirtyFlags & 0x8008L) != 0) {
            com.garledex.huamao.base.binding.SimpleActionBindingAdapters.bindSimpleActionAdapter(this.rvBenefits, viewModelAdapter);
        }
        if ((dirtyFlags & 0x800aL) != 0) {
            TextViewBindingAdapter.setText(this.tvName, viewModelCardNameGet);
            this.tvName.setVisibility(viewModelCardNameIsNotBlankViewVisibleViewInvisible);
        }
        // tvLevel's text is updated independently of its visibility, which is written in the isVip
        // block above.
        if ((dirtyFlags & 0x8028L) != 0) {
            TextViewBindingAdapter.setText(this.tvLevel, viewModelTopTipsGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.garledex.huamao.module.vipinfo.VipUserInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is the number given to each wrapper in the constructor. Reading mViewModel once
        // means the null check and the call use the same model, and a click with no model does
        // nothing.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSvipClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onVipClick();
                }
                break;
            }
            // mboundView11 (id 1) and mboundView14 (id 2) both lead to onVipClick, while tvAction
            // (id 3) and mboundView16 (id 4) both lead to onSvipClick.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onVipClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSvipClick();
                }
                break;
            }
        }
    }

    /**
     * Wraps a view that is already inflated. The view must be the root of hm_vip_top_user_info and
     * carry its layout tag. Otherwise a RuntimeException naming the actual tag is thrown before
     * any binding is built.
     */
    public static VipTopUserInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/hm_vip_top_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VipTopUserInfoBinding(bindingComponent, view);
    }
}
