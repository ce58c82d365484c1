/*
 * Turns fourteen observables into text on a PDD item header. Slot 0 watches the
 * ItemDetailHeaderItem itself, and slots 1 to 13 watch its ObservableField<String> members, each
 * tied to one dirty bit. A change notification ORs that bit into dirtyFlags and requests a rebind.
 * executeBindings then snapshots the mask, re-reads and re-registers only the fields whose mask
 * matches, and writes each string into its TextView. Setting a new item, or invalidating
 * everything, matches every mask. Two click callbacks forward to whatever item is set at click
 * time.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledex.huamao.BR;
import com.garledex.huamao.module.pdd.itemdetail.ItemDetailHeaderItem;
import com.garledex.huamao.widget.bannerpager.BannerPager;

/**
 * Binds the PDD item detail header to ItemDetailHeaderItem: the image banner the item fills, the
 * page indicator, titles, prices (originalPrice is struck through by the item), coupon and shop
 * scores. The up-level tips call shopClick and the coupon area calls detailClick.
 * Bits: 0x1 model (slot 0), 0x2 pageIndicator (slot 1), 0x4 upLevelTips (slot 2), 0x8 title (slot 3), 0x10 handPrice (slot 4), 0x20 price (slot 5), 0x40 earnAmount (slot 6), 0x80 sale (slot 7), 0x100 couponAmount (slot 8), 0x200 couponDesc (slot 9), 0x400 shopName (slot 10), 0x800 itemDescNum (slot 11), 0x1000 sellerDescNum (slot 12), 0x2000 logisticsDescNum (slot 13), 0x4000 full invalidate.
 */
public class HmPddItemDetailHeaderBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Null here means the layout has no included layouts and no views kept only by id for
     * mapBindings to collect.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Public, and never written by executeBindings; nothing in this class puts content into the
     * banner.
     */
    @NonNull
    public final BannerPager imageBanner;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Public; executeBindings sets its text from price, not from handPrice, which goes to
     * mboundView5.
     */
    @NonNull
    public final TextView originalPrice;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    /**
     * A container rather than a text view: it receives no text, only callback2, which calls
     * detailClick.
     */
    @NonNull
    private final LinearLayout mboundView9;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    /**
     * Each callback carries a source id, 1 or 2, and hands its clicks back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener callback1;
    @Nullable
    private final android.view.View.OnClickListener callback2;
    /**
     * May be null; every read below checks for null, and with no item all bound texts are set to
     * null.
     */
    @Nullable
    private ItemDetailHeaderItem viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4000.
     */
    private long dirtyFlags = -1L;

    public HmPddItemDetailHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen observable slots, numbered 0 to 13, matching the cases in onFieldChange.
        super(bindingComponent, root, 14);
        // Sixteen views come back at indexes 0 to 15; the casts below rely on each index holding
        // the expected view type.
        Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, sparseIntArray);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageBanner = (BannerPager) bindings[1];
        this.imageBanner.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.originalPrice = (TextView) bindings[6];
        this.originalPrice.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first full pass, which checks 0x4000, has listeners
        // to attach.
        callback1 = new OnClickListener(this, 1);
        callback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x4000 appears in every mask in executeBindings, so the
                // earlier bits add nothing to this pass.
                dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone full-invalidate bit, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; for any other id the method returns false and changes
        // nothing.
        switch(variableId) {
            case 9 :
                setViewModel((ItemDetailHeaderItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ItemDetailHeaderItem viewModel) {
        // Slot 0 is moved to the new item before it is stored, so notifications from the previous
        // item no longer reach onFieldChange; null just drops the registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is part of every field mask, so a new item makes every field block re-read
            // and re-register.
            dirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 9 changed.
        notifyPropertyChanged(9);
        // Schedules executeBindings rather than running it now, so several setters called in a row
        // lead to one pass.
        super.requestRebind();
    }

    @Nullable
    public ItemDetailHeaderItem getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the first argument of each updateRegistration call; a slot
        // with no case returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ItemDetailHeaderItem) object, fieldId);
            case 1 :
                return onViewModelPageIndicatorChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onViewModelUpLevelTipsChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onViewModelTitleChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onViewModelHandPriceChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onViewModelPriceChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onViewModelEarnAmountChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onViewModelSaleChanged((ObservableField<String>) object, fieldId);
            case 8 :
                return onViewModelCouponAmountChanged((ObservableField<String>) object, fieldId);
            case 9 :
                return onViewModelCouponDescChanged((ObservableField<String>) object, fieldId);
            case 10 :
                return onViewModelShopNameChanged((ObservableField<String>) object, fieldId);
            case 11 :
                return onViewModelItemDescNumChanged((ObservableField<String>) object, fieldId);
            case 12 :
                return onViewModelSellerDescNumChanged((ObservableField<String>) object, fieldId);
            case 13 :
                return onViewModelLogisticsDescNumChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(ItemDetailHeaderItem object, int fieldId) {
        // Only BR._all counts; a notification naming one property of the item returns false and
        // marks nothing, so a refresh of the whole item needs notifyChange.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelPageIndicatorChanged(ObservableField<String> object, int fieldId) {
        // ObservableField.set notifies with BR._all, so setting pageIndicator lands here and ORs
        // in 0x2; bits already set for other fields stay.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelUpLevelTipsChanged(ObservableField<String> object, int fieldId) {
        // upLevelTips is both shown and clickable: bit 0x4 refreshes only its text, while the
        // listener on the same view is set only under 0x4000.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelTitleChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelHandPriceChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelPriceChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelEarnAmountChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelSaleChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelCouponAmountChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelCouponDescChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelShopNameChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelItemDescNumChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelSellerDescNumChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelLogisticsDescNumChanged(ObservableField<String> object, int fieldId) {
        // Sets 0x2000, which only the 0x6001 mask in executeBindings matches.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local copy shadows the field; reading and clearing happen in one locked block, so a
        // bit set on another thread during the pass survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so all blocks below use the same item even if setViewModel runs meanwhile.
        ItemDetailHeaderItem viewModel = this.viewModel;
        ObservableField<String> viewModelPageIndicator = null;
        java.lang.String viewModelPageIndicatorGet = null;
        ObservableField<String> viewModelUpLevelTips = null;
        java.lang.String viewModelUpLevelTipsGet = null;
        ObservableField<String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        ObservableField<String> viewModelHandPrice = null;
        java.lang.String viewModelHandPriceGet = null;
        ObservableField<String> viewModelPrice = null;
        java.lang.String viewModelPriceGet = null;
        ObservableField<String> viewModelEarnAmount = null;
        java.lang.String viewModelEarnAmountGet = null;
        ObservableField<String> viewModelSale = null;
        java.lang.String viewModelSaleGet = null;
        ObservableField<String> viewModelCouponAmount = null;
        java.lang.String viewModelCouponAmountGet = null;
        ObservableField<String> viewModelCouponDesc = null;
        java.lang.String viewModelCouponDescGet = null;
        ObservableField<String> viewModelShopName = null;
        java.lang.String viewModelShopNameGet = null;
        ObservableField<String> viewModelItemDescNum = null;
        java.lang.String viewModelItemDescNumGet = null;
        ObservableField<String> viewModelSellerDescNum = null;
        java.lang.String viewModelSellerDescNumGet = null;
        ObservableField<String> viewModelLogisticsDescNum = null;
        java.lang.String viewModelLogisticsDescNumGet = null;

        // 0x4003 is 0x4000 | 0x2 | 0x1. If only the title changed, the mask is 0x8: 0x8 & 0x4003
        // is 0 and this block is skipped, while 0x8 & 0x4009 is 0x8 and the title block runs.
        if ((dirtyFlags & 0x4003L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageIndicator
                    viewModelPageIndicator = viewModel.pageIndicator;
                }
                // Runs even when the item is null, so the old pageIndicator field of a replaced or
                // removed item stops being watched in slot 1.
                updateRegistration(1, viewModelPageIndicator);

                // A null field leaves the string null, and that null is what the view receives
                // below.
                if (viewModelPageIndicator != null) {
                    // read viewModel.pageIndicator.get()
                    viewModelPageIndicatorGet = viewModelPageIndicator.get();
                }
        }

        if ((dirtyFlags & 0x4005L) != 0) {
                if (viewModel != null) {
                    // read viewModel.upLevelTips
                    viewModelUpLevelTips = viewModel.upLevelTips;
                }
                updateRegistration(2, viewModelUpLevelTips);

                if (viewModelUpLevelTips != null) {
                    // read viewModel.upLevelTips.get()
                    viewModelUpLevelTipsGet = viewModelUpLevelTips.get();
                }
        }

        if ((dirtyFlags & 0x4009L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(3, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }

        // Same shape, with its own bit: 0x4011 is 0x4000 | 0x10 | 0x1, for handPrice in slot 4.
        if ((dirtyFlags & 0x4011L) != 0) {
                if (viewModel != null) {
                    // read viewModel.handPrice
                    viewModelHandPrice = viewModel.handPrice;
                }
                updateRegistration(4, viewModelHandPrice);

                if (viewModelHandPrice != null) {
                    // read viewModel.handPrice.get()
                    viewModelHandPriceGet = viewModelHandPrice.get();
                }
        }

        // 0x4021 feeds originalPrice; a price change sets 0x20.
        if ((dirtyFlags & 0x4021L) != 0) {
                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.price;
                }
                updateRegistration(5, viewModelPrice);

                if (viewModelPrice != null) {
                    // read viewModel.price.get()
                    viewModelPriceGet = viewModelPrice.get();
                }
        }

        // earnAmount: 0x4041 matches a full invalidate, a new item or a change in slot 6.
        if ((dirtyFlags & 0x4041L) != 0) {
                if (viewModel != null) {
                    // read viewModel.earnAmount
                    viewModelEarnAmount = viewModel.earnAmount;
                }
                updateRegistration(6, viewModelEarnAmount);

                if (viewModelEarnAmount != null) {
                    // read viewModel.earnAmount.get()
                    viewModelEarnAmountGet = viewModelEarnAmount.get();
                }
        }

        if ((dirtyFlags & 0x4081L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sale
                    viewModelSale = viewModel.sale;
                }
                updateRegistration(7, viewModelSale);

                if (viewModelSale != null) {
                    // read viewModel.sale.get()
                    viewModelSaleGet = viewModelSale.get();
                }
        }

        if ((dirtyFlags & 0x4101L) != 0) {
                if (viewModel != null) {
                    // read viewModel.couponAmount
                    viewModelCouponAmount = viewModel.couponAmount;
                }
                // As in every block, the registration comes before the null check, so slot 8
                // always tracks the current couponAmount field or nothing.
                updateRegistration(8, viewModelCouponAmount);

                if (viewModelCouponAmount != null) {
                    // read viewModel.couponAmount.get()
                    viewModelCouponAmountGet = viewModelCouponAmount.get();
                }
        }

        // couponDesc (0x200) and couponAmount (0x100) share only 0x4000 and 0x1, so each can
        // refresh without the other.
        if ((dirtyFlags & 0x4201L) != 0) {
                if (viewModel != null) {
                    // read viewModel.couponDesc
                    viewModelCouponDesc = viewModel.couponDesc;
                }
                updateRegistration(9, viewModelCouponDesc);

                if (viewModelCouponDesc != null) {
                    // read viewModel.couponDesc.get()
                    viewModelCouponDescGet = viewModelCouponDesc.get();
                }
        }

        if ((dirtyFlags & 0x4401L) != 0) {
                if (viewModel != null) {
                    // read viewModel.shopName
                    viewModelShopName = viewModel.shopName;
                }
                updateRegistration(10, viewModelShopName);

                if (viewModelShopName != null) {
                    // read viewModel.shopName.get()
                    viewModelShopNameGet = viewModelShopName.get();
                }
        }

        if ((dirtyFlags & 0x4801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemDescNum
                    viewModelItemDescNum = viewModel.itemDescNum;
                }
                updateRegistration(11, viewModelItemDescNum);

                if (viewModelItemDescNum != null) {
                    // read viewModel.itemDescNum.get()
                    viewModelItemDescNumGet = viewModelItemDescNum.get();
                }
        }

        // 0x5001 is 0x4000 | 0x1000 | 0x1; 0x1000 is the bit of slot 12, sellerDescNum.
        if ((dirtyFlags & 0x5001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sellerDescNum
                    viewModelSellerDescNum = viewModel.sellerDescNum;
                }
                updateRegistration(12, viewModelSellerDescNum);

                if (viewModelSellerDescNum != null) {
                    // read viewModel.sellerDescNum.get()
                    viewModelSellerDescNumGet = viewModelSellerDescNum.get();
                }
        }

        // 0x6001 is 0x4000 | 0x2000 | 0x1, for logisticsDescNum in slot 13.
        if ((dirtyFlags & 0x6001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.logisticsDescNum
                    viewModelLogisticsDescNum = viewModel.logisticsDescNum;
                }
                updateRegistration(13, viewModelLogisticsDescNum);

                if (viewModelLogisticsDescNum != null) {
                    // read viewModel.logisticsDescNum.get()
                    viewModelLogisticsDescNumGet = viewModelLogisticsDescNum.get();
                }
        }
        // Writes come after all reads and reuse the same masks, so a view is touched only when its
        // value was just read; otherwise a skipped read would write its null default.
        if ((dirtyFlags & 0x4003L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPageIndicatorGet);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUpLevelTipsGet);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelHandPriceGet);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
                // The price field goes to the public originalPrice view.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.originalPrice, viewModelPriceGet);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelEarnAmountGet);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelSaleGet);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
                // mboundView10 gets couponAmount; mboundView9, the container between them, only
                // gets a listener.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelCouponAmountGet);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelCouponDescGet);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelShopNameGet);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelItemDescNumGet);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelSellerDescNumGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelLogisticsDescNumGet);
        }
        // The listeners never change after construction, so they are set only on a full invalidate
        // and not on field changes.
        if ((dirtyFlags & 0x4000L) != 0) {
                this.mboundView3.setOnClickListener(callback1);
                this.mboundView9.setOnClickListener(callback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The item is read at click time, so a click before setViewModel, or after it is
                // set to null, does nothing.
                ItemDetailHeaderItem viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.shopClick();
                }
                break;
            }
            case 2: {
                ItemDetailHeaderItem viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.detailClick();
                }
                break;
            }
        }
    }

    @NonNull
    public static HmPddItemDetailHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other value, including null, throws with the
        // tag in the message.
        if ("layout/hm_pdd_item_detail_header_0".equals(view.getTag())) {
            return new HmPddItemDetailHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
