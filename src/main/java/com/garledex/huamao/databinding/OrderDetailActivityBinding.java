/*
 * Keeps an order-detail layout in step with an OrderDetailViewModel whose fifteen observable
 * fields each own one dirty bit, 0x1 to 0x4000 in slot order. The model reference owns 0x8000, and
 * a full refresh owns 0x10000. setOrderDetail and the observer callbacks only set bits and
 * schedule a rebind. executeBindings later snapshots the bits, rereads just the affected fields,
 * re-registers their observers and writes the matching views. Two click listeners made in the
 * constructor route through _internalCallbackOnClick to the model's click handlers.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.module.order.OrderDetailViewModel;

/**
 * Implementing OnClickListener.Listener lets each OnClickListener instance call
 * _internalCallbackOnClick with the source id it was built with.
 */
public class OrderDetailActivityBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only views with no bound expression; they take slots 15 to 21 after the fifteen bound
     * views in slots 0 to 14, which is why mapBindings is asked for 22 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back, 15);
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.rl_earn, 17);
        sViewsWithIds.put(R.id.ivInvalid, 18);
        sViewsWithIds.put(R.id.ll_goods_title, 19);
        sViewsWithIds.put(R.id.ivArrpw, 20);
        sViewsWithIds.put(R.id.hotel_ll_price_label, 21);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.RelativeLayout backLayout;
    public final android.widget.LinearLayout priceLabelLayout;
    public final android.widget.ImageView arrowImage;
    public final android.widget.ImageView invalidImage;
    public final android.widget.LinearLayout goodsTitleLayout;
    private final android.widget.LinearLayout actionLayout;
    private final android.widget.ImageView statusImage;
    private final android.widget.TextView invalidText;
    private final android.widget.RelativeLayout commissionLayout;
    public final com.garledex.huamao.widget.RoundAspectRateImageView productImage;
    public final android.widget.RelativeLayout earnLayout;
    public final android.widget.RelativeLayout orderInfoLayout;
    public final android.widget.RelativeLayout actionContainer;
    public final com.garledex.huamao.widget.OrderDetailStepView stepView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView dateText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView earnText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView labelText;
    public final android.widget.TextView statusText;
    // variables
    private OrderDetailViewModel orderDetail;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener onSecondaryClickListener;
    /**
     * Both listeners are built once in the constructor and never replaced; their source ids 1 and
     * 2 are what _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener onPrimaryClickListener;

    public OrderDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 15 observer slots, one per observable that executeBindings registers; slot n is the
        // localFieldId later passed to onFieldChange and owns dirty bit 1 << n, e.g. slot 11 is
        // orderType with bit 0x800.
        super(bindingComponent, root, 15);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.backLayout = (android.widget.RelativeLayout) bindings[15];
        this.priceLabelLayout = (android.widget.LinearLayout) bindings[21];
        this.arrowImage = (android.widget.ImageView) bindings[20];
        this.invalidImage = (android.widget.ImageView) bindings[18];
        this.goodsTitleLayout = (android.widget.LinearLayout) bindings[19];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root, the layout name that bind checked; the same is done
        // for each bound view below.
        this.rootLayout.setTag(null);
        this.actionLayout = (android.widget.LinearLayout) bindings[1];
        this.actionLayout.setTag(null);
        this.statusImage = (android.widget.ImageView) bindings[10];
        this.statusImage.setTag(null);
        this.invalidText = (android.widget.TextView) bindings[4];
        this.invalidText.setTag(null);
        this.commissionLayout = (android.widget.RelativeLayout) bindings[8];
        this.commissionLayout.setTag(null);
        this.productImage = (com.garledex.huamao.widget.RoundAspectRateImageView) bindings[12];
        this.productImage.setTag(null);
        this.earnLayout = (android.widget.RelativeLayout) bindings[17];
        this.orderInfoLayout = (android.widget.RelativeLayout) bindings[9];
        this.orderInfoLayout.setTag(null);
        this.actionContainer = (android.widget.RelativeLayout) bindings[5];
        this.actionContainer.setTag(null);
        this.stepView = (com.garledex.huamao.widget.OrderDetailStepView) bindings[2];
        this.stepView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[16];
        this.dateText = (android.widget.TextView) bindings[3];
        this.dateText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[11];
        this.subtitleText.setTag(null);
        this.earnText = (android.widget.TextView) bindings[6];
        this.earnText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[7];
        this.priceText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[14];
        this.labelText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[13];
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        this.onSecondaryClickListener = new OnClickListener(this, 2);
        // The listeners exist before invalidateAll schedules the first pass, but they are attached
        // to orderInfoLayout (source 2) and earnText (source 1) only when executeBindings sees bit
        // 0x10000.
        this.onPrimaryClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough for a full pass, because every read and write mask in
                // executeBindings includes 0x10000.
                mDirtyFlags = 0x10000L;
        }
        // requestRebind schedules the pass instead of running it in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so both the -1 from construction and a single field change
            // report pending work.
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
        // Id 9 is the only variable; a value of another type makes the cast throw
        // ClassCastException, and other ids return false without touching the binding.
        case 9 :
            setOrderDetail((OrderDetailViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
        }    return variableSet;
    }

    public void setOrderDetail(OrderDetailViewModel orderDetail) {
        // Bit 0x8000 sits in every field section's mask, so the next pass rereads all fifteen
        // observables from the new model and moves each observer registration onto its fields, or
        // drops it when the model is null.
        this.orderDetail = orderDetail;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Tells callbacks observing this binding that property 9 changed, then schedules the pass
        // that applies the new model.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each case here must stay in
        // step with executeBindings; for example slot 4 holds handPrice and lands in
        // onChangePrice, which sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeStepIndex((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSecondaryVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeSecondaryTitles((android.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case 6 :
                return onChangeEarnVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeInvalidVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeNote((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeCount((android.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeAmount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeTitles((android.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case 14 :
                return onChangeStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false, so the base class schedules no pass.
        return false;
    }
    /**
     * Sets only this field's bit, slot n giving 1 << n (here 0x1), and returns true so a pass is
     * scheduled. Field id 0 is the whole-value change these observable types report from set; any
     * other id returns false.
     */
    private boolean onChangeStepIndex(android.databinding.ObservableInt StepIndex, int fieldId) {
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
    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> Title, int fieldId) {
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
    private boolean onChangeSubtitle(android.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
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
     * These callbacks run on whatever thread called set on the observable, which is why each bit
     * is set under the lock; slot 3, upLevelTipsVisible, gives 0x8.
     */
    private boolean onChangeSecondaryVisible(android.databinding.ObservableBoolean SecondaryVisible, int fieldId) {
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
    private boolean onChangePrice(android.databinding.ObservableField<java.lang.String> Price, int fieldId) {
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
    private boolean onChangeSecondaryTitles(android.databinding.ObservableField<java.lang.String[]> SecondaryTitles, int fieldId) {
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
     * Slot 6, stepsVisible, gives 0x40, the bit that three views' visibility depends on.
     */
    private boolean onChangeEarnVisible(android.databinding.ObservableBoolean EarnVisible, int fieldId) {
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
    private boolean onChangeInvalidVisible(android.databinding.ObservableBoolean InvalidVisible, int fieldId) {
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
    private boolean onChangeNote(android.databinding.ObservableField<java.lang.String> Note, int fieldId) {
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
    private boolean onChangeImageUrl(android.databinding.ObservableField<java.lang.String> ImageUrl, int fieldId) {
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
    private boolean onChangeLabel(android.databinding.ObservableField<java.lang.String> Label, int fieldId) {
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
    /**
     * Slot 11 holds orderType, an ObservableInt whose value later becomes statusImage's image
     * resource id.
     */
    private boolean onChangeCount(android.databinding.ObservableInt Count, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAmount(android.databinding.ObservableField<java.lang.String> Amount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitles(android.databinding.ObservableField<java.lang.String[]> Titles, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStatus(android.databinding.ObservableField<java.lang.String> Status, int fieldId) {
        // Slot 14 gives 0x4000, the top observable bit; 0x8000 and 0x10000 above it belong to the
        // model and the full refresh.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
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
            // Taking and zeroing the bits under one lock means a change that arrives while views
            // are being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on one model even if setOrderDetail runs
        // meanwhile.
        com.garledex.huamao.module.order.OrderDetailViewModel orderDetail = this.orderDetail;
        // Defaults stand when the model or a field is null: texts and arrays stay null,
        // currentStep and orderType stay 0, and booleans stay false, which turns every
        // VISIBLE/GONE choice to GONE and leaves commissionLayout VISIBLE.
        android.databinding.ObservableInt orderDetailStepIndex = null;
        int orderDetailStepIndexGet = 0;
        android.databinding.ObservableField<java.lang.String> orderDetailTitle = null;
        java.lang.String orderDetailTitleGet = null;
        android.databinding.ObservableField<java.lang.String> orderDetailSubtitle = null;
        java.lang.String orderDetailSubtitleGet = null;
        android.databinding.ObservableBoolean orderDetailSecondaryVisible = null;
        boolean orderDetailSecondaryVisibleGet = false;
        int orderDetailSecondaryVisibleViewVisibleViewGone = 0;
        android.databinding.ObservableField<java.lang.String> orderDetailPrice = null;
        java.lang.String orderDetailPriceGet = null;
        android.databinding.ObservableField<java.lang.String[]> orderDetailSecondaryTitles = null;
        java.lang.String[] orderDetailSecondaryTitlesGet = null;
        android.databinding.ObservableBoolean orderDetailEarnVisible = null;
        boolean orderDetailEarnVisibleGet = false;
        int orderDetailEarnVisibleViewVisibleViewGone = 0;
        int orderDetailEarnVisibleViewGoneViewVisible = 0;
        android.databinding.ObservableBoolean orderDetailInvalidVisible = null;
        boolean orderDetailInvalidVisibleGet = false;
        int orderDetailInvalidVisibleViewVisibleViewGone = 0;
        android.databinding.ObservableField<java.lang.String> orderDetailNote = null;
        java.lang.String orderDetailNoteGet = null;
        android.databinding.ObservableField<java.lang.String> orderDetailImageUrl = null;
        java.lang.String orderDetailImageUrlGet = null;
        android.databinding.ObservableField<java.lang.String> orderDetailLabel = null;
        java.lang.String orderDetailLabelGet = null;
        android.databinding.ObservableInt orderDetailCount = null;
        int orderDetailCountGet = 0;
        android.databinding.ObservableField<java.lang.String> orderDetailAmount = null;
        java.lang.String orderDetailAmountGet = null;
        android.databinding.ObservableField<java.lang.String[]> orderDetailTitles = null;
        java.lang.String[] orderDetailTitlesGet = null;
        android.databinding.ObservableField<java.lang.String> orderDetailStatus = null;
        java.lang.String orderDetailStatusGet = null;
        // 0x1ffff covers all seventeen stored bits, so the read block is skipped only when no bit
        // is set.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // Each section's mask is 0x18000 plus its field's own bit, so it runs on a full
            // refresh, a new model or that field's own change; for currentStep that is 0x10000 |
            // 0x8000 | 0x1 = 0x18001.
            if ((dirtyFlags & 0x18001L) != 0) {

                // With a null model the observable stays null, which both unregisters slot 0 below
                // and keeps the step index at 0.
                if (orderDetail != null) {
                    // read orderDetail.currentStep
                    orderDetailStepIndex = orderDetail.currentStep;
                }
                // Watches currentStep in slot 0 and replaces any earlier registration in that
                // slot; a null argument removes it, leaving the slot unwatched.
                updateRegistration(0, orderDetailStepIndex);


                if (orderDetailStepIndex != null) {
                    // read orderDetail.currentStep.get()
                    orderDetailStepIndexGet = orderDetailStepIndex.get();
                }
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                // upLevelTips is read for priceText; its visibility flag sits separately in slot
                // 3, so either can change without the other being reread.
                if (orderDetail != null) {
                    // read orderDetail.upLevelTips
                    orderDetailTitle = orderDetail.upLevelTips;
                }
                updateRegistration(1, orderDetailTitle);


                if (orderDetailTitle != null) {
                    // read orderDetail.upLevelTips.get()
                    orderDetailTitleGet = orderDetailTitle.get();
                }
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                if (orderDetail != null) {
                    // read orderDetail.shopName
                    orderDetailSubtitle = orderDetail.shopName;
                }
                // shopName in slot 2 ends up in subtitleText.
                updateRegistration(2, orderDetailSubtitle);


                if (orderDetailSubtitle != null) {
                    // read orderDetail.shopName.get()
                    orderDetailSubtitleGet = orderDetailSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {

                if (orderDetail != null) {
                    // read orderDetail.upLevelTipsVisible
                    orderDetailSecondaryVisible = orderDetail.upLevelTipsVisible;
                }
                updateRegistration(3, orderDetailSecondaryVisible);


                if (orderDetailSecondaryVisible != null) {
                    // read orderDetail.upLevelTipsVisible.get()
                    orderDetailSecondaryVisibleGet = orderDetailSecondaryVisible.get();
                }
            if((dirtyFlags & 0x18008L) != 0) {
                if(orderDetailSecondaryVisibleGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read orderDetail.upLevelTipsVisible.get() ? View.VISIBLE : View.GONE
                orderDetailSecondaryVisibleViewVisibleViewGone = ((orderDetailSecondaryVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                if (orderDetail != null) {
                    // read orderDetail.handPrice
                    orderDetailPrice = orderDetail.handPrice;
                }
                updateRegistration(4, orderDetailPrice);


                if (orderDetailPrice != null) {
                    // read orderDetail.handPrice.get()
                    orderDetailPriceGet = orderDetailPrice.get();
                }
            }
            // stepTimes is a String[] handed whole to stepView as its secondary titles; it stays
            // null when the model or field is missing.
            if ((dirtyFlags & 0x18020L) != 0) {

                if (orderDetail != null) {
                    // read orderDetail.stepTimes
                    orderDetailSecondaryTitles = orderDetail.stepTimes;
                }
                updateRegistration(5, orderDetailSecondaryTitles);


                if (orderDetailSecondaryTitles != null) {
                    // read orderDetail.stepTimes.get()
                    orderDetailSecondaryTitlesGet = orderDetailSecondaryTitles.get();
                }
            }
            // stepsVisible drives three views: actionLayout and actionContainer follow it while
            // commissionLayout takes the opposite, so exactly one of the two groups shows.
            if ((dirtyFlags & 0x18040L) != 0) {

                if (orderDetail != null) {
                    // read orderDetail.stepsVisible
                    orderDetailEarnVisible = orderDetail.stepsVisible;
                }
                updateRegistration(6, orderDetailEarnVisible);


                if (orderDetailEarnVisible != null) {
                    // read orderDetail.stepsVisible.get()
                    orderDetailEarnVisibleGet = orderDetailEarnVisible.get();
                }
            if((dirtyFlags & 0x18040L) != 0) {
                if(orderDetailEarnVisibleGet) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
            }


                // read orderDetail.stepsVisible.get() ? View.VISIBLE : View.GONE
                orderDetailEarnVisibleViewVisibleViewGone = ((orderDetailEarnVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read orderDetail.stepsVisible.get() ? View.GONE : View.VISIBLE
                orderDetailEarnVisibleViewGoneViewVisible = ((orderDetailEarnVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // upLevelTitleVisible false yields View.GONE, so earnText gives up its layout space
            // rather than staying as a blank area.
            if ((dirtyFlags & 0x18080L) != 0) {

                if (orderDetail != null) {
                    // read orderDetail.upLevelTitleVisible
                    orderDetailInvalidVisible = orderDetail.upLevelTitleVisible;
                }
                updateRegistration(7, orderDetailInvalidVisible);


                if (orderDetailInvalidVisible != null) {
                    // read orderDetail.upLevelTitleVisible.get()
                    orderDetailInvalidVisibleGet = orderDetailInvalidVisible.get();
                }
            if((dirtyFlags & 0x18080L) != 0) {
                if(orderDetailInvalidVisibleGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read orderDetail.upLevelTitleVisible.get() ? View.VISIBLE : View.GONE
                orderDetailInvalidVisibleViewVisibleViewGone = ((orderDetailInvalidVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x18100L) != 0) {

                if (orderDetail != null) {
                    // read orderDetail.upLevelTitle
                    orderDetailNote = orderDetail.upLevelTitle;
                }
                updateRegistration(8, orderDetailNote);


                if (orderDetailNote != null) {
                    // read orderDetail.upLevelTitle.get()
                    orderDetailNoteGet = orderDetailNote.get();
                }
            }
            // imageUrl in slot 9 feeds productImage; a null model passes null on.
            if ((dirtyFlags & 0x18200L) != 0) {

                if (orderDetail != null) {
                    // read orderDetail.imageUrl
                    orderDetailImageUrl = orderDetail.imageUrl;
                }
                updateRegistration(9, orderDetailImageUrl);


                if (orderDetailImageUrl != null) {
                    // read orderDetail.imageUrl.get()
                    orderDetailImageUrlGet = orderDetailImageUrl.get();
                }
            }
            // rebatePre in slot 10 is written to dateText.
            if ((dirtyFlags & 0x18400L) != 0) {

                if (orderDetail != null) {
                    // read orderDetail.rebatePre
                    orderDetailLabel = orderDetail.rebatePre;
                }
                updateRegistration(10, orderDetailLabel);


                if (orderDetailLabel != null) {
                    // read orderDetail.rebatePre.get()
                    orderDetailLabelGet = orderDetailLabel.get();
                }
            }
            if ((dirtyFlags & 0x18800L) != 0) {

                if (orderDetail != null) {
                    // read orderDetail.orderType
                    orderDetailCount = orderDetail.orderType;
                }
                // Slot 11 watches orderType, so a change to it alone reruns only this read and the
                // statusImage write.
                updateRegistration(11, orderDetailCount);


                if (orderDetailCount != null) {
                    // read orderDetail.orderType.get()
                    orderDetailCountGet = orderDetailCount.get();
                }
            }
            // 0x19000 is 0x18000 plus bit 0x1000 (slot 12) for rebate, which invalidText shows.
            if ((dirtyFlags & 0x19000L) != 0) {

                if (orderDetail != null) {
                    // read orderDetail.rebate
                    orderDetailAmount = orderDetail.rebate;
                }
                updateRegistration(12, orderDetailAmount);


                if (orderDetailAmount != null) {
                    // read orderDetail.rebate.get()
                    orderDetailAmountGet = orderDetailAmount.get();
                }
            }
            // 0x1a000 adds bit 0x2000 for stepTitles; the next section's 0x1c000 adds 0x4000 for
            // title.
            if ((dirtyFlags & 0x1a000L) != 0) {

                if (orderDetail != null) {
                    // read orderDetail.stepTitles
                    orderDetailTitles = orderDetail.stepTitles;
                }
                updateRegistration(13, orderDetailTitles);


                if (orderDetailTitles != null) {
                    // read orderDetail.stepTitles.get()
                    orderDetailTitlesGet = orderDetailTitles.get();
                }
            }
            if ((dirtyFlags & 0x1c000L) != 0) {

                if (orderDetail != null) {
                    // read orderDetail.title
                    orderDetailStatus = orderDetail.title;
                }
                updateRegistration(14, orderDetailStatus);


                if (orderDetailStatus != null) {
                    // read orderDetail.title.get()
                    orderDetailStatusGet = orderDetailStatus.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18040L) != 0) {

            // Each write block reuses the mask of the read section it depends on, so a view is
            // touched only when its source was just reread.
            this.actionLayout.setVisibility(orderDetailEarnVisibleViewVisibleViewGone);
            this.commissionLayout.setVisibility(orderDetailEarnVisibleViewGoneViewVisible);
            // actionContainer shares actionLayout's visibility value.
            this.actionContainer.setVisibility(orderDetailEarnVisibleViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            // The orderType value is passed straight through as an image resource id; it is 0 when
            // the model or orderType is null.
            this.statusImage.setImageResource(orderDetailCountGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            // invalidText shows rebate; TextViewBindingAdapter.setText skips the write when the
            // text has not changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.invalidText, orderDetailAmountGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            // Hands the possibly null URL to the app's ImageBindingAdapters.bindImageUrl for
            // productImage.
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.productImage, orderDetailImageUrlGet);
        }
        // Listeners go on only with the full-refresh bit. They read the model at click time, and
        // setOrderDetail sets only 0x8000, so the listeners attached on the first pass stay for
        // the binding's life.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.orderInfoLayout.setOnClickListener(onSecondaryClickListener);
            this.earnText.setOnClickListener(onPrimaryClickListener);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            // currentStep, stepTimes and stepTitles reach stepView through three setters, each
            // guarded by its own field's mask, so a change to one does not resend the others.
            this.stepView.setCurrentStep(orderDetailStepIndexGet);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            // stepTimes goes in as the secondary titles array.
            this.stepView.setSecondaryTitles(orderDetailSecondaryTitlesGet);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // setTitles gets stepTitles as one array, which is null when missing.
            this.stepView.setTitles(orderDetailTitlesGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            // dateText shows rebatePre; with a null model the adapter gets null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, orderDetailLabelGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            // subtitleText shows shopName.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, orderDetailSubtitleGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            // earnText shows upLevelTitle. Its visibility, set below, follows upLevelTitleVisible.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.earnText, orderDetailNoteGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // Text and visibility are guarded by separate bits, so toggling upLevelTitleVisible
            // leaves the text in place.
            this.earnText.setVisibility(orderDetailInvalidVisibleViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // priceText shows upLevelTips, and its visibility follows upLevelTipsVisible. labelText,
            // below, shows handPrice.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, orderDetailTitleGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            // GONE when upLevelTipsVisible is false or the model is null.
            this.priceText.setVisibility(orderDetailSecondaryVisibleViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, orderDetailPriceGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            // statusText shows the model's title field, guarded by 0x1c000.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, orderDetailStatusGet);
        }
    }
    /**
     * Each OnClickListener built in the constructor calls back here with the source id it was
     * given, so the switch below tells the two clickable views apart.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // orderDetail
        com.garledex.huamao.module.order.OrderDetailViewModel orderDetail = this.orderDetail;

        // Source 1 belongs to earnText and calls onUpLevelClick; source 2 belongs to
        // orderInfoLayout and calls onGoodClick; other ids do nothing.
        switch(sourceId) {
            case 1: {
                // orderDetail != null
                boolean orderDetailJavaLangObjectNull = false;



                orderDetailJavaLangObjectNull = (orderDetail) != (null);
                // A click while no model is set is ignored.
                if (orderDetailJavaLangObjectNull) {


                    orderDetail.onUpLevelClick();
                }
                break;
            }
            case 2: {
                // orderDetail != null
                boolean orderDetailJavaLangObjectNull_1 = false;



                orderDetailJavaLangObjectNull_1 = (orderDetail) != (null);
                if (orderDetailJavaLangObjectNull_1) {


                    // The null check above uses the same local copy, so the call cannot reach a
                    // model swapped out after the check.
                    orderDetail.onGoodClick();
                }
                break;
            }
        }
    }

    public static OrderDetailActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; any other tag, or none, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/hm_activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailActivityBinding(bindingComponent, view);
    }
}
