/*
 * Binds an ItemDetailHeaderViewModel to a header layout of 23 views. It watches the model and 14
 * of its observables (13 ObservableField<String> and one ObservableBoolean) under 15 local field
 * ids. A reported change reaches onFieldChange, which maps the local id to a handler that ORs one
 * bit into dirtyFlags; setViewModel and invalidateAll set bits 0x1 and 0x8000. executeBindings
 * then takes and clears the flags, re-reads and re-registers only the fields whose mask matched,
 * and writes text, visibility and left drawables into the views. Two click listeners made in the
 * constructor call _internalCallbackOnClick, which forwards to whatever model is current at click
 * time.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.Space;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.module.itemdetail.ItemDetailHeaderViewModel;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.bannerpager.BannerPager;

/**
 * Implements OnClickListener.Listener so both listener instances can call back into
 * _internalCallbackOnClick with their own source id.
 */
public class ItemDetailHeaderBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null tells mapBindings the layout has no included sub-layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps view ids to slots in the array that mapBindings returns; the single entry puts the
     * banner at slot 22, the last of the 23 slots.
     */
    private static final SparseIntArray sparseIntArray = new SparseIntArray();

    static {
        sparseIntArray.put(R.id.hm_item_detail_header_banner, 22);
    }
    /**
     * The banner, top layout, price text and coupon layout are public; the remaining views are
     * private and written only by executeBindings.
     */
    public final BannerPager banner;
    public final LinearLayout layoutTop;
    public final TextView textPrice;
    public final LinearLayout layoutCoupon;
    private final TextView textBrand;
    private final TextView textSales;
    private final TextView textStock;
    private final TextView textName;
    private final LinearLayout layoutTag;
    private final TextView textTagOne;
    private final TextView textTagTwo;
    private final Space spaceOne;
    private final TextView textDesc;
    private final TextView textDescTwo;
    private final Space spaceTwo;
    private final TextView textLabel;
    private final TextView textLabelTwo;
    private final TextView textTitle;
    private final TextView textTaobao;
    private final TextView textSubtitle;
    private final TextView textBadge;
    private final TextView textFooter;
    private final LinearLayout layoutFooter;
    /**
     * Listener for sourceId 1; it is attached to layoutCoupon and ends in onUpLevelClick.
     */
    private final android.view.View.OnClickListener brandClickListener;
    /**
     * Listener for sourceId 2; it is attached to layoutFooter and ends in onBuyClick.
     */
    private final android.view.View.OnClickListener detailClickListener;
    /**
     * Model last passed to setViewModel; it is read both while binding and at click time, so a
     * click reaches the current model.
     */
    private ItemDetailHeaderViewModel viewModel;
    /**
     * Pending-work bits: 0x1 means the model was replaced or its property 0 changed, 0x2 through
     * 0x4000 are one bit per local field id 1 to 14, and 0x8000 is a full invalidation. The value
     * starts at -1, so work counts as pending even before the constructor's invalidateAll. Every
     * read and write happens under synchronized(this).
     */
    private long dirtyFlags = -1L;

    public ItemDetailHeaderBinding(DataBindingComponent component, View view) {
        // 15 is the number of local field ids: 0 for the model and 1 to 14 for the observables
        // registered in executeBindings. onFieldChange must handle exactly these ids.
        super(component, view, 15);
        // Walks the view tree into a 23-slot array whose indexes are fixed by the layout, so each
        // cast below must match the view type at that slot.
        Object[] objects = mapBindings(component, view, 23, includedLayouts, sparseIntArray);
        this.banner = (BannerPager) objects[22];
        this.layoutTop = (LinearLayout) objects[0];
        // Clears the tag that marked this view for mapping; every mapped view except the banner is
        // cleared this way.
        this.layoutTop.setTag(null);
        this.textPrice = (TextView) objects[6];
        this.textPrice.setTag(null);
        this.layoutCoupon = (LinearLayout) objects[2];
        this.layoutCoupon.setTag(null);
        this.textBrand = (TextView) objects[1];
        this.textBrand.setTag(null);
        this.textSales = (TextView) objects[10];
        this.textSales.setTag(null);
        this.textStock = (TextView) objects[11];
        this.textStock.setTag(null);
        this.textName = (TextView) objects[12];
        this.textName.setTag(null);
        this.layoutTag = (LinearLayout) objects[13];
        this.layoutTag.setTag(null);
        this.textTagOne = (TextView) objects[14];
        this.textTagOne.setTag(null);
        this.textTagTwo = (TextView) objects[15];
        this.textTagTwo.setTag(null);
        this.spaceOne = (Space) objects[16];
        this.spaceOne.setTag(null);
        this.textDesc = (TextView) objects[17];
        this.textDesc.setTag(null);
        this.textDescTwo = (TextView) objects[18];
        this.textDescTwo.setTag(null);
        this.spaceTwo = (Space) objects[19];
        this.spaceTwo.setTag(null);
        this.textLabel = (TextView) objects[20];
        this.textLabel.setTag(null);
        this.textLabelTwo = (TextView) objects[21];
        this.textLabelTwo.setTag(null);
        this.textTitle = (TextView) objects[3];
        this.textTitle.setTag(null);
        this.textTaobao = (TextView) objects[4];
        this.textTaobao.setTag(null);
        this.textSubtitle = (TextView) objects[5];
        this.textSubtitle.setTag(null);
        this.textBadge = (TextView) objects[7];
        this.textBadge.setTag(null);
        this.textFooter = (TextView) objects[8];
        this.textFooter.setTag(null);
        this.layoutFooter = (LinearLayout) objects[9];
        this.layoutFooter.setTag(null);
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(view);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on.
        this.brandClickListener = new OnClickListener(this, 1);
        this.detailClickListener = new OnClickListener(this, 2);
        // Schedules the first full bind; without it the views would show no model values until
        // some field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8000 is part of every mask in executeBindings, so one full invalidation refreshes
            // every view. It is also the only bit that attaches the click listeners.
            dirtyFlags = 0x8000L;
        }
        // requestRebind defers executeBindings to a later pass, so several invalidations made
        // before that pass are applied together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a bind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 9 is the only variable id this layout accepts; any other id returns false, so the
            // caller knows the value was not applied.
            case 9:
                setViewModel((ItemDetailHeaderViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(ItemDetailHeaderViewModel viewModel) {
        // Moves the local id 0 listener from the old model to the new one, so property 0 changes
        // on the new model reach onViewModelChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask in executeBindings. A new model therefore re-reads all 14
            // fields and re-registers each one to the new model's observables.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        // Asks for the pass that applies the new model; until it runs, the views still show the
        // old values.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case ORs one bit and returns true to request a rebind, and an unknown id returns
        // false. For example, local id 5 (registered to itemDescNum) lands in onStockChanged,
        // which sets 0x20; that bit matches only the 0x8021 mask.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((ItemDetailHeaderViewModel) object, fieldId);
            case 1:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onPriceChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onBrandChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onSalesChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onStockChanged((ObservableField<String>) object, fieldId);
            case 6:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 7:
                return onLabelChanged((ObservableField<String>) object, fieldId);
            case 8:
                return onBadgeChanged((ObservableField<String>) object, fieldId);
            case 9:
                return onTagChanged((ObservableField<String>) object, fieldId);
            case 10:
                return onDescChanged((ObservableField<String>) object, fieldId);
            case 11:
                return onFooterChanged((ObservableField<String>) object, fieldId);
            case 12:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 13:
                return onTaobaoChanged((ObservableBoolean) object, fieldId);
            case 14:
                return onCouponChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 counts here. Other field ids return false and leave the flags untouched, and
     * every handler below follows the same rule.
     */
    private boolean onViewModelChanged(ItemDetailHeaderViewModel ViewModel, int fieldId) {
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

    /**
     * Local id 1 is registered to shopName, so bit 0x2 re-reads shopName and resets the text of
     * textName.
     */
    private boolean onTitleChanged(ObservableField<String> ObservableField, int fieldId) {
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

    private boolean onPriceChanged(ObservableField<String> ObservableField, int fieldId) {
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

    private boolean onBrandChanged(ObservableField<String> ObservableField, int fieldId) {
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

    private boolean onSalesChanged(ObservableField<String> ObservableField, int fieldId) {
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

    private boolean onStockChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onNameChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLabelChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onBadgeChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTagChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDescChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFooterChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 13 is registered to showSellerInfo, the only boolean field. Bit 0x2000 recomputes
     * the left drawables on two text views.
     */
    private boolean onTaobaoChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 14 is registered to upLevelTips. Bit 0x4000 refreshes the text of textTitle and the
     * visibility of layoutCoupon.
     */
    private boolean onCouponChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String shopNameValue = null;
        java.lang.String pageIndexValue = null;
        java.lang.String couponDescValue = null;
        java.lang.String saleValue = null;
        java.lang.String tagTwoValue = null;
        java.lang.String titleValue = null;
        java.lang.String earnAmountValue = null;
        java.lang.String descTwoValue = null;
        java.lang.String handPriceValue = null;
        java.lang.String couponAmountValue = null;
        java.lang.String priceValue = null;
        java.lang.String logisticsDescNumValue = null;
        java.lang.String upLevelTipsValue = null;
        Drawable textNameDrawable = null;
        Drawable textTaobaoDrawable = null;
        // 0 equals View.VISIBLE. Each visibility is applied only under the same mask that computed
        // it, so these defaults are never written to a view.
        int layoutTagVisibility = 0;
        int tagTwoVisibility = 0;
        int earnAmountVisibility = 0;
        int descTwoVisibility = 0;
        int layoutFooterVisibility = 0;
        int logisticsDescNumVisibility = 0;
        int layoutCouponVisibility = 0;

        synchronized (this) {
            // Reads and clears the flags in one locked step. A change that arrives while the views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every read in this pass uses this one reference, even if setViewModel runs meanwhile.
        final ItemDetailHeaderViewModel ViewModel = viewModel;
        // 0xffff covers every bit set by the callbacks and by invalidation, so it guards all the
        // reads; each block below narrows to its own mask.
        if ((dirtyFlags & 0xffffL) != 0) {
            // Each mask is 0x8000, plus 0x1, plus one field bit. For example, 0x8003 matches a
            // full invalidation, a new model or a shopName change, and only then is shopName read.
            // With a null model the value stays null and updateRegistration receives null.
            if ((dirtyFlags & 0x8003L) != 0) {
                // read ViewModel.shopName
                final ObservableField<String> ViewModelShopName = ViewModel != null ? ViewModel.shopName : null;
                // Runs each time the block runs, so after a model swap the id 1 listener follows
                // the new shopName observable.
                updateRegistration(1, ViewModelShopName);
                if (ViewModelShopName != null) {
                    shopNameValue = ViewModelShopName.get();
                }
            }
            if ((dirtyFlags & 0x8005L) != 0) {
                // read ViewModel.pageIndex
                final ObservableField<String> ViewModelPageIndex = ViewModel != null ? ViewModel.pageIndex : null;
                updateRegistration(2, ViewModelPageIndex);
                if (ViewModelPageIndex != null) {
                    pageIndexValue = ViewModelPageIndex.get();
                }
            }
            if ((dirtyFlags & 0x8009L) != 0) {
                // read ViewModel.couponDesc
                final ObservableField<String> ViewModelCouponDesc = ViewModel != null ? ViewModel.couponDesc : null;
                updateRegistration(3, ViewModelCouponDesc);
                if (ViewModelCouponDesc != null) {
                    couponDescValue = ViewModelCouponDesc.get();
                }
            }
            if ((dirtyFlags & 0x8011L) != 0) {
                // read ViewModel.sale
                final ObservableField<String> ViewModelSale = ViewModel != null ? ViewModel.sale : null;
                updateRegistration(4, ViewModelSale);
                if (ViewModelSale != null) {
                    saleValue = ViewModelSale.get();
                }
            }
            // One value drives layoutTag, textTagOne, textTagTwo and spaceOne. layoutTag's
            // visibility comes from the three-argument isNotEmpty, and the three inner views' visibility comes from
            // isNotEmpty.
            if ((dirtyFlags & 0x8021L) != 0) {
                // read ViewModel.itemDescNum
                final ObservableField<String> ViewModelItemDescNum = ViewModel != null ? ViewModel.itemDescNum : null;
                updateRegistration(5, ViewModelItemDescNum);
                if (ViewModelItemDescNum != null) {
                    // tagTwoValue holds itemDescNum. It is the text of textTagTwo and also the
                    // input to both checks below.
                    tagTwoValue = ViewModelItemDescNum.get();
                }
                final boolean itemDescNumAllNotEmpty = ValidationUtils.isNotEmpty(tagTwoValue, tagTwoValue, tagTwoValue);
                final boolean itemDescNumNotEmpty = ValidationUtils.isNotEmpty((CharSequence) tagTwoValue);
                if (itemDescNumAllNotEmpty) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
                if (itemDescNumNotEmpty) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
                layoutTagVisibility = itemDescNumAllNotEmpty ? View.VISIBLE : View.GONE;
                tagTwoVisibility = itemDescNumNotEmpty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8041L) != 0) {
                // read ViewModel.title
                final ObservableField<String> ViewModelTitle = ViewModel != null ? ViewModel.title : null;
                updateRegistration(6, ViewModelTitle);
                if (ViewModelTitle != null) {
                    titleValue = ViewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x8081L) != 0) {
                // read ViewModel.earnAmount
                final ObservableField<String> ViewModelEarnAmount = ViewModel != null ? ViewModel.earnAmount : null;
                updateRegistration(7, ViewModelEarnAmount);
                if (ViewModelEarnAmount != null) {
                    earnAmountValue = ViewModelEarnAmount.get();
                }
                // A false check gives GONE rather than INVISIBLE, so the badge takes no space; its
                // visibility and text are both applied at the 0x8081 setter.
                boolean earnAmountNotEmpty = ValidationUtils.isNotEmpty((CharSequence) earnAmountValue);
                if (earnAmountNotEmpty) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
                earnAmountVisibility = earnAmountNotEmpty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8101L) != 0) {
                // read ViewModel.sellerDescNum
                final ObservableField<String> ViewModelSellerDescNum = ViewModel != null ? ViewModel.sellerDescNum : null;
                updateRegistration(8, ViewModelSellerDescNum);
                if (ViewModelSellerDescNum != null) {
                    descTwoValue = ViewModelSellerDescNum.get();
                }
                final boolean descTwoValueNotEmpty = ValidationUtils.isNotEmpty((CharSequence) descTwoValue);
                if (descTwoValueNotEmpty) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
                descTwoVisibility = descTwoValueNotEmpty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8201L) != 0) {
                // read ViewModel.handPrice
                final ObservableField<String> ViewModelHandPrice = ViewModel != null ? ViewModel.handPrice : null;
                updateRegistration(9, ViewModelHandPrice);
                if (ViewModelHandPrice != null) {
                    handPriceValue = ViewModelHandPrice.get();
                }
            }
            if ((dirtyFlags & 0x8401L) != 0) {
                // read ViewModel.couponAmount
                final ObservableField<String> ViewModelCouponAmount = ViewModel != null ? ViewModel.couponAmount : null;
                updateRegistration(10, ViewModelCouponAmount);
                if (ViewModelCouponAmount != null) {
                    couponAmountValue = ViewModelCouponAmount.get();
                }
                boolean couponAmountNotEmpty = ValidationUtils.isNotEmpty((CharSequence) couponAmountValue);
                if (couponAmountNotEmpty) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
                layoutFooterVisibility = couponAmountNotEmpty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8801L) != 0) {
                // read ViewModel.price
                final ObservableField<String> ViewModelPrice = ViewModel != null ? ViewModel.price : null;
                updateRegistration(11, ViewModelPrice);
                if (ViewModelPrice != null) {
                    priceValue = ViewModelPrice.get();
                }
            }
            if ((dirtyFlags & 0x9001L) != 0) {
                // read ViewModel.logisticsDescNum
                final ObservableField<String> ViewModelLogisticsDescNum = ViewModel != null ? ViewModel.logisticsDescNum : null;
                updateRegistration(12, ViewModelLogisticsDescNum);
                if (ViewModelLogisticsDescNum != null) {
                    logisticsDescNumValue = ViewModelLogisticsDescNum.get();
                }
                final boolean logisticsDescNumNotEmpty = ValidationUtils.isNotEmpty((CharSequence) logisticsDescNumValue);
                if (logisticsDescNumNotEmpty) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
                logisticsDescNumVisibility = logisticsDescNumNotEmpty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa001L) != 0) {
                // read ViewModel.showSellerInfo
                final ObservableBoolean ViewModelShowSellerInfo = ViewModel != null ? ViewModel.showSellerInfo : null;
                updateRegistration(13, ViewModelShowSellerInfo);
                // A null model or a null observable both count as false.
                final boolean ViewModelShowSellerInfoGet = ViewModelShowSellerInfo != null ? ViewModelShowSellerInfo.get() : false;
                if (ViewModelShowSellerInfoGet) {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x40000L;
                }
                // True picks the first drawable resource and false picks the second, the same for
                // both text views.
                textTaobaoDrawable = (ViewModelShowSellerInfoGet) ? (getDrawableFromResource(textTaobao, R.drawable.hm_icon_taobao)) : (getDrawableFromResource(textTaobao, R.drawable.hm_icon_tianmao));
                textNameDrawable = (ViewModelShowSellerInfoGet) ? (getDrawableFromResource(textName, R.drawable.hm_icon_taobao)) : (getDrawableFromResource(textName, R.drawable.hm_icon_tianmao));
            }
            if ((dirtyFlags & 0xc001L) != 0) {
                // read ViewModel.upLevelTips
                final ObservableField<String> ViewModelUpLevelTips = ViewModel != null ? ViewModel.upLevelTips : null;
                updateRegistration(14, ViewModelUpLevelTips);
                if (ViewModelUpLevelTips != null) {
                    upLevelTipsValue = ViewModelUpLevelTips.get();
                }
                final boolean upLevelTipsNotEmpty = ValidationUtils.isNotEmpty((CharSequence) upLevelTipsValue);
                if (upLevelTipsNotEmpty) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
                layoutCouponVisibility = upLevelTipsNotEmpty ? View.VISIBLE : View.GONE;
            }
        }
        // The setters use the same masks as the reads, so a view is written only when its value
        // was just computed. For example, a price change (local id 11, bit 0x800) matches 0x8801
        // and touches only textPrice.
        if ((dirtyFlags & 0x8801L) != 0) {
            TextViewBindingAdapter.setText(this.textPrice, priceValue);
        }
        // Only a full invalidation attaches the listeners. setViewModel needs no re-attach,
        // because the listeners look up viewModel at click time.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.layoutCoupon.setOnClickListener(brandClickListener);
            this.layoutFooter.setOnClickListener(detailClickListener);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            this.layoutCoupon.setVisibility(layoutCouponVisibility);
            TextViewBindingAdapter.setText(this.textTitle, upLevelTipsValue);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            TextViewBindingAdapter.setText(this.textBrand, pageIndexValue);
        }
        // couponAmount drives both the text of textSales and the visibility of the whole
        // layoutFooter. An empty amount therefore hides the footer along with its click target.
        if ((dirtyFlags & 0x8401L) != 0) {
            TextViewBindingAdapter.setText(this.textSales, couponAmountValue);
            this.layoutFooter.setVisibility(layoutFooterVisibility);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            TextViewBindingAdapter.setText(this.textStock, couponDescValue);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.textName, textNameDrawable);
            TextViewBindingAdapter.setDrawableLeft(this.textTaobao, textTaobaoDrawable);
        }
        if ((dirtyFlags & 0x8003L) != 0) {
            TextViewBindingAdapter.setText(this.textName, shopNameValue);
        }
        // layoutTag takes the three-argument result. textTagOne, textTagTwo and spaceOne share the
        // single-string result, so the label, the value and the spacer appear or disappear
        // together.
        if ((dirtyFlags & 0x8021L) != 0) {
            this.layoutTag.setVisibility(layoutTagVisibility);
            this.textTagOne.setVisibility(tagTwoVisibility);
            TextViewBindingAdapter.setText(this.textTagTwo, tagTwoValue);
            this.textTagTwo.setVisibility(tagTwoVisibility);
            this.spaceOne.setVisibility(tagTwoVisibility);
        }
        // textDesc, textDescTwo and spaceTwo share the sellerDescNum visibility; only textDescTwo
        // shows the value.
        if ((dirtyFlags & 0x8101L) != 0) {
            this.textDesc.setVisibility(descTwoVisibility);
            TextViewBindingAdapter.setText(this.textDescTwo, descTwoValue);
            this.textDescTwo.setVisibility(descTwoVisibility);
            this.spaceTwo.setVisibility(descTwoVisibility);
        }
        // textLabel and textLabelTwo share the logisticsDescNum visibility; only textLabelTwo
        // shows the value.
        if ((dirtyFlags & 0x9001L) != 0) {
            this.textLabel.setVisibility(logisticsDescNumVisibility);
            TextViewBindingAdapter.setText(this.textLabelTwo, logisticsDescNumValue);
            this.textLabelTwo.setVisibility(logisticsDescNumVisibility);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            TextViewBindingAdapter.setText(this.textTaobao, titleValue);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            TextViewBindingAdapter.setText(this.textSubtitle, handPriceValue);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            this.textBadge.setVisibility(earnAmountVisibility);
            TextViewBindingAdapter.setText(this.textBadge, earnAmountValue);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            TextViewBindingAdapter.setText(this.textFooter, saleValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read at click time, so a click before setViewModel, or after it was set to
        // null, does nothing.
        final ItemDetailHeaderViewModel ViewModel = viewModel;

        boolean ViewModelJavaLangObjectNull = false;

        // sourceId is the id given to each listener in the constructor: 1 for layoutCoupon and 2
        // for layoutFooter. Any other id is ignored.
        switch (sourceId) {
            case 1: {
                // read ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onUpLevelClick();
                }
                break;
            }
            case 2: {
                // read ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onBuyClick();
                }
                break;
            }
        }
    }

    public static ItemDetailHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this exact layout key. Any other tag, null included,
        // throws with that tag in the message.
        if ("layout/hm_item_detail_header_0".equals(view.getTag())) {
            return new ItemDetailHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
