/*
 * Binds one BlockCellViewModel to a row of two product cells, each showing an image, title, price,
 * coupon amount, coupon condition, fanli rate, fanli amount and hand price inside a clickable
 * LayerFrameLayout. Each observable the item exposes is registered in its own slot, numbered 0 to
 * 26, and a change to it sets the matching bit in dirtyFlags; bit 27 stands for "rebind
 * everything" and is set by invalidateAll. A rebind request leads to executeBindings, which takes
 * and clears the bits, rereads only the observables whose masks are hit, and then writes only the
 * views that depend on them. Clicks on the two layers come back through _internalCallbackOnClick
 * with ids 1 and 2 and are forwarded to the item, which may be null until setItem is called.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledex.huamao.base.binding.ImageBindingAdapters;
import com.garledex.huamao.module.common.block.BlockCellViewModel;
import com.garledex.huamao.widget.LayerFrameLayout;
import com.garledex.huamao.widget.RoundAspectRateImageView;

/**
 * Implementing OnClickListener.Listener lets both click callbacks route through one method,
 * _internalCallbackOnClick, which tells the cells apart by source id.
 */
public class TfBlock2ItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * No layouts are included, so mapBindings has no include sections to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    /**
     * No views are looked up by id alone; every view comes from a tagged position in the layout.
     */
    private static final SparseIntArray sViewsWithIds =null;
    /**
     * Current view model, null until setItem is called. Every read in executeBindings and the
     * click path checks it for null first.
     */
    private BlockCellViewModel item;
    /**
     * Bits of pending work. Bits 0 to 26 match the registration slots handled in onFieldChange,
     * with bit 2 (0x4) for the item itself, and bit 27 (0x8000000) means rebind all. The starting
     * -1 is replaced with 0x8000000 when the constructor calls invalidateAll. Every read and write
     * of this field happens under the lock on this.
     */
    private long dirtyFlags =-1L;
    /**
     * The two clickable containers, one per cell, and the only views exposed publicly; their
     * visibility follows the cell's ready flag.
     */
    public final LayerFrameLayout firstLayer;
    public final LayerFrameLayout secondLayer;
    /**
     * Root of the row, found at index 0 of the mapped views.
     */
    private final LinearLayout rootLayout;
    private final RoundAspectRateImageView secondImage;
    private final TextView secondFanliRateText;
    private final TextView secondCouponConditionText;
    private final TextView secondTitleText;
    private final TextView secondPriceText;
    private final TextView secondCouponAmountText;
    private final TextView secondFanliAmountText;
    private final TextView secondHandPriceText;
    private final RoundAspectRateImageView firstImage;
    private final TextView firstFanliRateText;
    private final TextView firstCouponConditionText;
    private final TextView firstTitleText;
    private final TextView firstPriceText;
    private final TextView firstCouponAmountText;
    private final TextView firstFanliAmountText;
    private final TextView firstHandPriceText;
    /**
     * Built with source id 2, so a click on the second layer reaches _internalCallbackOnClick as
     * sourceId 2.
     */
    private final View.OnClickListener callbackSecond;
    /**
     * Built with source id 1, for the first layer.
     */
    private final View.OnClickListener callbackFirst;

    /**
     * The 27 passed to super is the number of observable slots this binding can watch, 0 to 26.
     * The 19 passed to mapBindings is the number of tagged views collected: index 0 is the root, 1
     * to 9 belong to the first cell and 10 to 18 to the second.
     */
    public TfBlock2ItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 27); // number of bindings
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        firstLayer = (LayerFrameLayout) bindings[1];
        // Each view's tag is cleared once it has been found, because the tag only serves the
        // mapping step and would otherwise stay on the view.
        firstLayer.setTag(null);
        secondLayer = (LayerFrameLayout) bindings[10];
        secondLayer.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        secondImage = (RoundAspectRateImageView) bindings[11];
        secondImage.setTag(null);
        secondFanliRateText = (TextView) bindings[12];
        secondFanliRateText.setTag(null);
        secondCouponConditionText = (TextView) bindings[13];
        secondCouponConditionText.setTag(null);
        secondTitleText = (TextView) bindings[14];
        secondTitleText.setTag(null);
        secondPriceText = (TextView) bindings[15];
        secondPriceText.setTag(null);
        secondCouponAmountText = (TextView) bindings[16];
        secondCouponAmountText.setTag(null);
        secondFanliAmountText = (TextView) bindings[17];
        secondFanliAmountText.setTag(null);
        secondHandPriceText = (TextView) bindings[18];
        secondHandPriceText.setTag(null);
        firstImage = (RoundAspectRateImageView) bindings[2];
        firstImage.setTag(null);
        firstFanliRateText = (TextView) bindings[3];
        firstFanliRateText.setTag(null);
        firstCouponConditionText = (TextView) bindings[4];
        firstCouponConditionText.setTag(null);
        firstTitleText = (TextView) bindings[5];
        firstTitleText.setTag(null);
        firstPriceText = (TextView) bindings[6];
        firstPriceText.setTag(null);
        firstCouponAmountText = (TextView) bindings[7];
        firstCouponAmountText.setTag(null);
        firstFanliAmountText = (TextView) bindings[8];
        firstFanliAmountText.setTag(null);
        firstHandPriceText = (TextView) bindings[9];
        firstHandPriceText.setTag(null);
        // Ties the root view to this binding so the binding can be found again from the root.
        setRootTag(root);
        // listeners
        callbackSecond = new OnClickListener(this, 2);
        callbackFirst = new OnClickListener(this, 1);
        // Runs only after every view field and both callbacks are assigned, so the first full pass
        // never sees an unset field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than ORed with 0x8000000, because every mask in
        // executeBindings includes bit 27. The next pass therefore rereads every observable,
        // rewrites every view and reattaches the click listeners without needing the individual
        // bits.
        synchronized (this) {
            dirtyFlags = 0x8000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the moment a change sets any bit until a pass clears them. The lock
        // pairs with the handlers, so a bit set on another thread is seen here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 9 is the only one this layout takes. Any other id returns false and changes
        // nothing, so callers can tell the variable does not apply here. A value of the wrong type
        // for id 9 fails at the cast with a ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 9:
                setItem((BlockCellViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * updateRegistration(2, Item) moves slot 2's listener from the old item to the new one, or
     * drops it when Item is null, so later changes to the item itself set bit 2.
     */
    public void setItem(BlockCellViewModel Item) {
        updateRegistration(2, Item);
        this.item = Item;
        synchronized (this) {
            // Bit 2 is part of every read mask, so replacing the item rereads all of its fields.
            // For example, 0x4 & 0x8000005 is nonzero, so the first cell's coupon visibility is
            // recomputed.
            dirtyFlags |= 0x4L;
        }
        // Reports a change of variable 9, the same id setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number earlier passed to updateRegistration, and each case
        // casts the object to that slot's observable type. A true result tells the caller the
        // binding is now dirty; an unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onBoolean0Changed((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onField0Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onItemChanged((com.garledex.huamao.module.common.block.BlockCellViewModel) object, fieldId);
            case 3:
                return onBoolean1Changed((android.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onField1Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onBoolean2Changed((android.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onBoolean3Changed((android.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onBoolean4Changed((android.databinding.ObservableBoolean) object, fieldId);
            case 8:
                return onBoolean5Changed((android.databinding.ObservableBoolean) object, fieldId);
            case 9:
                return onField2Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10:
                return onField3Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11:
                return onField4Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12:
                return onField5Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13:
                return onCharSequence0Changed((android.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 14:
                return onField6Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15:
                return onField7Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16:
                return onField8Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17:
                return onField9Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18:
                return onField10Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19:
                return onField11Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20:
                return onField12Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21:
                return onField13Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22:
                return onCharSequence1Changed((android.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 23:
                return onBoolean6Changed((android.databinding.ObservableBoolean) object, fieldId);
            case 24:
                return onBoolean7Changed((android.databinding.ObservableBoolean) object, fieldId);
            case 25:
                return onBoolean8Changed((android.databinding.ObservableBoolean) object, fieldId);
            case 26:
                return onBoolean9Changed((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 watches item.firstIsCoupon. Only field id 0, the id an ObservableBoolean or
     * ObservableField sends when its value is set, marks bit 0x1; any other id is ignored and
     * returns false.
     */
    private boolean onBoolean0Changed(ObservableBoolean Boolean0, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 1 watches item.firstFanliAmount and marks bit 0x2.
     */
    private boolean onField0Changed(ObservableField<String> Field0, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 2 watches the item itself and marks bit 0x4, the same bit setItem sets, so every field
     * of the item is reread.
     */
    private boolean onItemChanged(BlockCellViewModel Item, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 3 watches item.firstCellReady and marks bit 0x8, which drives the first layer's
     * visibility.
     */
    private boolean onBoolean1Changed(ObservableBoolean Boolean1, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 4 watches item.firstFanliRate and marks bit 0x10.
     */
    private boolean onField1Changed(ObservableField<String> Field1, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 5 watches item.firstHasFanliAmount and marks bit 0x20.
     */
    private boolean onBoolean2Changed(ObservableBoolean Boolean2, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 6 watches item.secondIsCoupon and marks bit 0x40, which switches between the second
     * cell's rate and condition texts.
     */
    private boolean onBoolean3Changed(ObservableBoolean Boolean3, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 7 watches item.secondHasFanliAmount and marks bit 0x80.
     */
    private boolean onBoolean4Changed(ObservableBoolean Boolean4, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 8 watches item.secondCellReady and marks bit 0x100, which drives the second layer's
     * visibility.
     */
    private boolean onBoolean5Changed(ObservableBoolean Boolean5, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 9 watches item.firstCouponAmount and marks bit 0x200.
     */
    private boolean onField2Changed(ObservableField<String> Field2, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 10 watches item.secondFanliRate and marks bit 0x400.
     */
    private boolean onField3Changed(ObservableField<String> Field3, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 11 watches item.secondImageUrl and marks bit 0x800.
     */
    private boolean onField4Changed(ObservableField<String> Field4, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 12 watches item.secondCouponCondition and marks bit 0x1000.
     */
    private boolean onField5Changed(ObservableField<String> Field5, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 13 watches item.firstHandPrice, a CharSequence field, and marks bit 0x2000.
     */
    private boolean onCharSequence0Changed(ObservableField<CharSequence> CharSequence0, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 14 watches item.firstTitle and marks bit 0x4000.
     */
    private boolean onField6Changed(ObservableField<String> Field6, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 15 watches item.firstCouponCondition and marks bit 0x8000.
     */
    private boolean onField7Changed(ObservableField<String> Field7, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 16 watches item.secondPrice and marks bit 0x10000.
     */
    private boolean onField8Changed(ObservableField<String> Field8, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 17 watches item.secondFanliAmount and marks bit 0x20000.
     */
    private boolean onField9Changed(ObservableField<String> Field9, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x20000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 18 watches item.secondTitle and marks bit 0x40000.
     */
    private boolean onField10Changed(ObservableField<String> Field10, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x40000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 19 watches item.firstImageUrl and marks bit 0x80000.
     */
    private boolean onField11Changed(ObservableField<String> Field11, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x80000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 20 watches item.secondCouponAmount and marks bit 0x100000.
     */
    private boolean onField12Changed(ObservableField<String> Field12, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x100000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 21 watches item.firstPrice and marks bit 0x200000.
     */
    private boolean onField13Changed(ObservableField<String> Field13, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x200000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 22 watches item.secondHandPrice, a CharSequence field, and marks bit 0x400000.
     */
    private boolean onCharSequence1Changed(ObservableField<CharSequence> CharSequence1, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x400000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 23 watches item.secondHasCouponAmount and marks bit 0x800000.
     */
    private boolean onBoolean6Changed(ObservableBoolean Boolean6, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x800000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 24 watches item.firstHasCouponAmount and marks bit 0x1000000.
     */
    private boolean onBoolean7Changed(ObservableBoolean Boolean7, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1000000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 25 watches item.firstHasHandPrice and marks bit 0x2000000.
     */
    private boolean onBoolean8Changed(ObservableBoolean Boolean8, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2000000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 26 watches item.secondHasHandPrice and marks bit 0x4000000, the highest slot bit below
     * the rebind-all bit 0x8000000.
     */
    private boolean onBoolean9Changed(ObservableBoolean Boolean9, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4000000L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local copy shadows the field, so this pass works on a fixed snapshot of the bits.
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and zeroed together under the lock. A change that arrives during
            // this pass therefore sets a fresh bit on the field and leads to another pass instead
            // of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Values default to null, false or 0, which equals View.VISIBLE. A read block that is
        // skipped leaves its default, but the matching write below is skipped too, because both
        // test the same mask.
        android.databinding.ObservableBoolean itemFirstIsCoupon = null;
        // The item is read once, so the whole pass works against one model even if setItem runs
        // meanwhile.
        com.garledex.huamao.module.common.block.BlockCellViewModel item = this.item;
        java.lang.String itemFirstFanliRateGet = null;
        int firstCouponConditionVisibility = 0;
        java.lang.String itemFirstFanliAmountGet = null;
        int firstFanliRateVisibility = 0;
        int firstFanliAmountVisibility = 0;
        int firstLayerVisibility = 0;
        java.lang.String itemSecondFanliRateGet = null;
        java.lang.String itemSecondImageUrlGet = null;
        java.lang.String itemFirstCouponConditionGet = null;
        java.lang.String itemSecondTitleGet = null;
        int secondLayerVisibility = 0;
        java.lang.String itemSecondCouponConditionGet = null;
        int secondHandPriceVisibility = 0;
        java.lang.CharSequence itemSecondHandPriceGet = null;
        java.lang.String itemSecondFanliAmountGet = null;
        java.lang.String itemSecondPriceGet = null;
        java.lang.String itemSecondCouponAmountGet = null;
        java.lang.String itemFirstPriceGet = null;
        java.lang.String itemFirstTitleGet = null;
        int secondCouponConditionVisibility = 0;
        int secondFanliRateVisibility = 0;
        int firstCouponAmountVisibility = 0;
        java.lang.String itemFirstCouponAmountGet = null;
        int firstHandPriceVisibility = 0;
        java.lang.String itemFirstImageUrlGet = null;
        int secondFanliAmountVisibility = 0;
        int secondCouponAmountVisibility = 0;
        java.lang.CharSequence itemFirstHandPriceGet = null;

        // 0xfffffff covers bits 0 to 27; when none of them is set, no observable is read.
        if ((dirtyFlags & 0xfffffffL) != 0) {

            // Mask 0x8000005 is bit 27, the item bit 0x4 and firstIsCoupon's bit 0x1. For example,
            // after only firstTitle changes (0x4000), 0x4000 & 0x8000005 is 0, so this block and
            // its view writes are skipped.
            if ((dirtyFlags & 0x8000005L) != 0) {
                if (item != null) {
                    itemFirstIsCoupon = item.firstIsCoupon;
                }
                // Registration is renewed on every read. After the item is swapped, slot 0 watches
                // the new item's observable, and a null source leaves the slot unwatched.
                updateRegistration(0, itemFirstIsCoupon);

                // With a null item or a null observable the flag reads false, so the first cell
                // shows the fanli rate and hides the coupon condition.
                boolean itemFirstIsCouponGet = false;
                if (itemFirstIsCoupon != null) {
                    itemFirstIsCouponGet = itemFirstIsCoupon.get();
                }
                if ((dirtyFlags & 0x8000005L) != 0) {
                    if (itemFirstIsCouponGet) {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x100000000000L;
                    }
                }

                // coupon condition and fanli rate are shown alternately
                firstCouponConditionVisibility = itemFirstIsCouponGet ? View.VISIBLE : View.GONE;
                firstFanliRateVisibility = itemFirstIsCouponGet ? View.GONE : View.VISIBLE;
            }
            // Plain text reads follow one pattern: the mask is the slot bit plus 0x8000004, and a
            // null item or a null field leaves the string null, which is passed on to setText
            // unchanged.
            if ((dirtyFlags & 0x8000006L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemFirstFanliAmount = item != null ? item.firstFanliAmount : null;
                updateRegistration(1, itemFirstFanliAmount);

                if (itemFirstFanliAmount != null) {
                    itemFirstFanliAmountGet = itemFirstFanliAmount.get();
                }
            }
            // 0x800000c is firstCellReady's bit 0x8 together with the item bit 0x4 and bit 27.
            if ((dirtyFlags & 0x800000cL) != 0) {
                android.databinding.ObservableBoolean itemFirstCellReady = item != null ? item.firstCellReady : null;
                updateRegistration(3, itemFirstCellReady);

                boolean itemFirstCellReadyGet = false;
                if (itemFirstCellReady != null) {
                    itemFirstCellReadyGet = itemFirstCellReady.get();
                }
                if ((dirtyFlags & 0x800000cL) != 0) {
                    if (itemFirstCellReadyGet) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }

                // INVISIBLE rather than GONE keeps the layer's space in the LinearLayout while the
                // cell is not ready; a null item or flag reads false and hides both layers.
                firstLayerVisibility = itemFirstCellReadyGet ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x8000014L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemFirstFanliRate = item != null ? item.firstFanliRate : null;
                updateRegistration(4, itemFirstFanliRate);

                if (itemFirstFanliRate != null) {
                    itemFirstFanliRateGet = itemFirstFanliRate.get();
                }
            }
            // Mask 0x8000024 pairs firstHasFanliAmount's bit 0x20 with the item and rebind-all
            // bits.
            if ((dirtyFlags & 0x8000024L) != 0) {
                android.databinding.ObservableBoolean itemFirstHasFanliAmount = item != null ? item.firstHasFanliAmount : null;
                updateRegistration(5, itemFirstHasFanliAmount);

                boolean itemFirstHasFanliAmountGet = false;
                if (itemFirstHasFanliAmount != null) {
                    itemFirstHasFanliAmountGet = itemFirstHasFanliAmount.get();
                }
                if ((dirtyFlags & 0x8000024L) != 0) {
                    if (itemFirstHasFanliAmountGet) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }

                // GONE removes the text from layout entirely when the cell has no fanli amount,
                // and also when the item is null.
                firstFanliAmountVisibility = itemFirstHasFanliAmountGet ? View.VISIBLE : View.GONE;
            }
            // Mask 0x8000044 covers secondIsCoupon. It feeds two visibilities at once, so both are
            // written together below.
            if ((dirtyFlags & 0x8000044L) != 0) {
                android.databinding.ObservableBoolean itemSecondIsCoupon = item != null ? item.secondIsCoupon : null;
                updateRegistration(6, itemSecondIsCoupon);

                boolean itemSecondIsCouponGet = false;
                if (itemSecondIsCoupon != null) {
                    itemSecondIsCouponGet = itemSecondIsCoupon.get();
                }
                if ((dirtyFlags & 0x8000044L) != 0) {
                    if (itemSecondIsCouponGet) {
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x4000000000000L;
                    }
                }

                // coupon condition and fanli rate are shown alternately
                secondFanliRateVisibility = itemSecondIsCouponGet ? View.GONE : View.VISIBLE;
                secondCouponConditionVisibility = itemSecondIsCouponGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8000084L) != 0) {
                android.databinding.ObservableBoolean itemSecondHasFanliAmount = item != null ? item.secondHasFanliAmount : null;
                updateRegistration(7, itemSecondHasFanliAmount);

                boolean itemSecondHasFanliAmountGet = false;
                if (itemSecondHasFanliAmount != null) {
                    itemSecondHasFanliAmountGet = itemSecondHasFanliAmount.get();
                }
                if ((dirtyFlags & 0x8000084L) != 0) {
                    if (itemSecondHasFanliAmountGet) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }

                secondFanliAmountVisibility = itemSecondHasFanliAmountGet ? View.VISIBLE : View.GONE;
            }
            // Mask 0x8000104 covers secondCellReady's bit 0x100, which sets the second layer's
            // visibility.
            if ((dirtyFlags & 0x8000104L) != 0) {
                android.databinding.ObservableBoolean itemSecondCellReady = item != null ? item.secondCellReady : null;
                updateRegistration(8, itemSecondCellReady);

                boolean itemSecondCellReadyGet = false;
                if (itemSecondCellReady != null) {
                    itemSecondCellReadyGet = itemSecondCellReady.get();
                }
                if ((dirtyFlags & 0x8000104L) != 0) {
                    if (itemSecondCellReadyGet) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }

                // Same rule as the first layer: INVISIBLE keeps the layout space while the cell is
                // not ready.
                secondLayerVisibility = itemSecondCellReadyGet ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x8000204L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemFirstCouponAmount = item != null ? item.firstCouponAmount : null;
                updateRegistration(9, itemFirstCouponAmount);

                if (itemFirstCouponAmount != null) {
                    itemFirstCouponAmountGet = itemFirstCouponAmount.get();
                }
            }
            if ((dirtyFlags & 0x8000404L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemSecondFanliRate = item != null ? item.secondFanliRate : null;
                updateRegistration(10, itemSecondFanliRate);

                if (itemSecondFanliRate != null) {
                    itemSecondFanliRateGet = itemSecondFanliRate.get();
                }
            }
            if ((dirtyFlags & 0x8000804L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemSecondImageUrl = item != null ? item.secondImageUrl : null;
                updateRegistration(11, itemSecondImageUrl);

                if (itemSecondImageUrl != null) {
                    itemSecondImageUrlGet = itemSecondImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x8001004L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemSecondCouponCondition = item != null ? item.secondCouponCondition : null;
                updateRegistration(12, itemSecondCouponCondition);

                if (itemSecondCouponCondition != null) {
                    itemSecondCouponConditionGet = itemSecondCouponCondition.get();
                }
            }
            // firstHandPrice is read as a CharSequence, unlike the String text fields, so the
            // TextView receives the field's object directly.
            if ((dirtyFlags & 0x8002004L) != 0) {
                android.databinding.ObservableField<java.lang.CharSequence> itemFirstHandPrice = item != null ? item.firstHandPrice : null;
                updateRegistration(13, itemFirstHandPrice);

                if (itemFirstHandPrice != null) {
                    itemFirstHandPriceGet = itemFirstHandPrice.get();
                }
            }
            if ((dirtyFlags & 0x8004004L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemFirstTitle = item != null ? item.firstTitle : null;
                updateRegistration(14, itemFirstTitle);

                if (itemFirstTitle != null) {
                    itemFirstTitleGet = itemFirstTitle.get();
                }
            }
            if ((dirtyFlags & 0x8008004L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemFirstCouponCondition = item != null ? item.firstCouponCondition : null;
                updateRegistration(15, itemFirstCouponCondition);

                if (itemFirstCouponCondition != null) {
                    itemFirstCouponConditionGet = itemFirstCouponCondition.get();
                }
            }
            if ((dirtyFlags & 0x8010004L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemSecondPrice = item != null ? item.secondPrice : null;
                updateRegistration(16, itemSecondPrice);

                if (itemSecondPrice != null) {
                    itemSecondPriceGet = itemSecondPrice.get();
                }
            }
            if ((dirtyFlags & 0x8020004L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemSecondFanliAmount = item != null ? item.secondFanliAmount : null;
                updateRegistration(17, itemSecondFanliAmount);

                if (itemSecondFanliAmount != null) {
                    itemSecondFanliAmountGet = itemSecondFanliAmount.get();
                }
            }
            if ((dirtyFlags & 0x8040004L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemSecondTitle = item != null ? item.secondTitle : null;
                updateRegistration(18, itemSecondTitle);

                if (itemSecondTitle != null) {
                    itemSecondTitleGet = itemSecondTitle.get();
                }
            }
            if ((dirtyFlags & 0x8080004L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemFirstImageUrl = item != null ? item.firstImageUrl : null;
                updateRegistration(19, itemFirstImageUrl);

                if (itemFirstImageUrl != null) {
                    itemFirstImageUrlGet = itemFirstImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x8100004L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemSecondCouponAmount = item != null ? item.secondCouponAmount : null;
                updateRegistration(20, itemSecondCouponAmount);

                if (itemSecondCouponAmount != null) {
                    itemSecondCouponAmountGet = itemSecondCouponAmount.get();
                }
            }
            if ((dirtyFlags & 0x8200004L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemFirstPrice = item != null ? item.firstPrice : null;
                updateRegistration(21, itemFirstPrice);

                if (itemFirstPrice != null) {
                    itemFirstPriceGet = itemFirstPrice.get();
                }
            }
            if ((dirtyFlags & 0x8400004L) != 0) {
                android.databinding.ObservableField<java.lang.CharSequence> itemSecondHandPrice = item != null ? item.secondHandPrice : null;
                updateRegistration(22, itemSecondHandPrice);

                if (itemSecondHandPrice != null) {
                    itemSecondHandPriceGet = itemSecondHandPrice.get();
                }
            }
            // From here on the slot bits reach 0x800000 and above, yet the masks keep the same
            // shape: 0x8800004 is slot 23's bit plus item and rebind-all.
            if ((dirtyFlags & 0x8800004L) != 0) {
                android.databinding.ObservableBoolean itemSecondHasCouponAmount = item != null ? item.secondHasCouponAmount : null;
                updateRegistration(23, itemSecondHasCouponAmount);

                boolean itemSecondHasCouponAmountGet = false;
                if (itemSecondHasCouponAmount != null) {
                    itemSecondHasCouponAmountGet = itemSecondHasCouponAmount.get();
                }
                if ((dirtyFlags & 0x8800004L) != 0) {
                    if (itemSecondHasCouponAmountGet) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }

                // Shows the second coupon amount only when its flag is true; a null item or flag
                // hides it.
                secondCouponAmountVisibility = itemSecondHasCouponAmountGet ? View.VISIBLE : View.GONE;
            }
            // 0x9000004 is firstHasCouponAmount's bit 0x1000000 plus 0x8000004.
            if ((dirtyFlags & 0x9000004L) != 0) {
                android.databinding.ObservableBoolean itemFirstHasCouponAmount = item != null ? item.firstHasCouponAmount : null;
                updateRegistration(24, itemFirstHasCouponAmount);

                boolean itemFirstHasCouponAmountGet = false;
                if (itemFirstHasCouponAmount != null) {
                    itemFirstHasCouponAmountGet = itemFirstHasCouponAmount.get();
                }
                if ((dirtyFlags & 0x9000004L) != 0) {
                    if (itemFirstHasCouponAmountGet) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }

                firstCouponAmountVisibility = itemFirstHasCouponAmountGet ? View.VISIBLE : View.GONE;
            }
            // 0xa000004 is firstHasHandPrice's bit 0x2000000 plus 0x8000004.
            if ((dirtyFlags & 0xa000004L) != 0) {
                android.databinding.ObservableBoolean itemFirstHasHandPrice = item != null ? item.firstHasHandPrice : null;
                updateRegistration(25, itemFirstHasHandPrice);

                boolean itemFirstHasHandPriceGet = false;
                if (itemFirstHasHandPrice != null) {
                    itemFirstHasHandPriceGet = itemFirstHasHandPrice.get();
                }
                if ((dirtyFlags & 0xa000004L) != 0) {
                    if (itemFirstHasHandPriceGet) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }

                firstHandPriceVisibility = itemFirstHasHandPriceGet ? View.VISIBLE : View.GONE;
            }
            // 0xc000004 is secondHasHandPrice's bit 0x4000000 plus 0x8000004, the last slot in the
            // table.
            if ((dirtyFlags & 0xc000004L) != 0) {
                android.databinding.ObservableBoolean itemSecondHasHandPrice = item != null ? item.secondHasHandPrice : null;
                updateRegistration(26, itemSecondHasHandPrice);

                boolean itemSecondHasHandPriceGet = false;
                if (itemSecondHasHandPrice != null) {
                    itemSecondHasHandPriceGet = itemSecondHasHandPrice.get();
                }
                if ((dirtyFlags & 0xc000004L) != 0) {
                    if (itemSecondHasHandPriceGet) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }

                secondHandPriceVisibility = itemSecondHasHandPriceGet ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8000000L) != 0) {
            // Click listeners are attached only when bit 27 is set, that is, on the first pass and
            // after invalidateAll. setItem does not need to reattach them, because the callbacks
            // read this.item at click time.
            this.firstLayer.setOnClickListener(callbackFirst);
            this.secondLayer.setOnClickListener(callbackSecond);
        }
        // Each write uses the same mask as the read block that produced its value, so a view is
        // touched only when its source value was read in this pass.
        if ((dirtyFlags & 0x800000cL) != 0) {
            this.firstLayer.setVisibility(firstLayerVisibility);
        }
        if ((dirtyFlags & 0x8000104L) != 0) {
            this.secondLayer.setVisibility(secondLayerVisibility);
        }
        if ((dirtyFlags & 0x8000804L) != 0) {
            // Loading is handed to ImageBindingAdapters.bindImageUrl together with the url, which
            // is null when the item or its field is null.
            ImageBindingAdapters.bindImageUrl(this.secondImage, itemSecondImageUrlGet);
        }
        if ((dirtyFlags & 0x8000404L) != 0) {
            TextViewBindingAdapter.setText(this.secondFanliRateText, itemSecondFanliRateGet);
        }
        if ((dirtyFlags & 0x8000044L) != 0) {
            // Both visibilities come from the one secondIsCoupon flag, so exactly one of the rate
            // and condition texts is VISIBLE.
            this.secondFanliRateText.setVisibility(secondFanliRateVisibility);
            this.secondCouponConditionText.setVisibility(secondCouponConditionVisibility);
        }
        if ((dirtyFlags & 0x8001004L) != 0) {
            // The condition text is written whenever its own field changes, even while the text is
            // GONE, so it is already current when the flag flips.
            TextViewBindingAdapter.setText(this.secondCouponConditionText, itemSecondCouponConditionGet);
        }
        if ((dirtyFlags & 0x8040004L) != 0) {
            TextViewBindingAdapter.setText(this.secondTitleText, itemSecondTitleGet);
        }
        if ((dirtyFlags & 0x8010004L) != 0) {
            TextViewBindingAdapter.setText(this.secondPriceText, itemSecondPriceGet);
        }
        if ((dirtyFlags & 0x8100004L) != 0) {
            TextViewBindingAdapter.setText(this.secondCouponAmountText, itemSecondCouponAmountGet);
        }
        if ((dirtyFlags & 0x8800004L) != 0) {
            // Visibility and text of the coupon amount use different masks, so a change to the
            // has-flag alone does not rewrite the amount text.
            this.secondCouponAmountText.setVisibility(secondCouponAmountVisibility);
        }
        if ((dirtyFlags & 0x8020004L) != 0) {
            TextViewBindingAdapter.setText(this.secondFanliAmountText, itemSecondFanliAmountGet);
        }
        if ((dirtyFlags & 0x8000084L) != 0) {
            this.secondFanliAmountText.setVisibility(secondFanliAmountVisibility);
        }
        if ((dirtyFlags & 0x8400004L) != 0) {
            TextViewBindingAdapter.setText(this.secondHandPriceText, itemSecondHandPriceGet);
        }
        if ((dirtyFlags & 0xc000004L) != 0) {
            // Hidden with GONE when secondHasHandPrice is false or missing.
            this.secondHandPriceText.setVisibility(secondHandPriceVisibility);
        }
        if ((dirtyFlags & 0x8080004L) != 0) {
            // The first cell's image follows the same path as the second's, through slot 19's bit
            // 0x80000.
            ImageBindingAdapters.bindImageUrl(this.firstImage, itemFirstImageUrlGet);
        }
        if ((dirtyFlags & 0x8000014L) != 0) {
            TextViewBindingAdapter.setText(this.firstFanliRateText, itemFirstFanliRateGet);
        }
        if ((dirtyFlags & 0x8000005L) != 0) {
            // Mirrors the second cell: firstIsCoupon alone decides which of the two texts is
            // visible.
            this.firstFanliRateText.setVisibility(firstFanliRateVisibility);
            this.firstCouponConditionText.setVisibility(firstCouponConditionVisibility);
        }
        if ((dirtyFlags & 0x8008004L) != 0) {
            TextViewBindingAdapter.setText(this.firstCouponConditionText, itemFirstCouponConditionGet);
        }
        if ((dirtyFlags & 0x8004004L) != 0) {
            TextViewBindingAdapter.setText(this.firstTitleText, itemFirstTitleGet);
        }
        if ((dirtyFlags & 0x8200004L) != 0) {
            TextViewBindingAdapter.setText(this.firstPriceText, itemFirstPriceGet);
        }
        if ((dirtyFlags & 0x8000204L) != 0) {
            TextViewBindingAdapter.setText(this.firstCouponAmountText, itemFirstCouponAmountGet);
        }
        if ((dirtyFlags & 0x9000004L) != 0) {
            // Driven by firstHasCouponAmount through mask 0x9000004.
            this.firstCouponAmountText.setVisibility(firstCouponAmountVisibility);
        }
        if ((dirtyFlags & 0x8000006L) != 0) {
            TextViewBindingAdapter.setText(this.firstFanliAmountText, itemFirstFanliAmountGet);
        }
        if ((dirtyFlags & 0x8000024L) != 0) {
            // Driven by firstHasFanliAmount through mask 0x8000024.
            this.firstFanliAmountText.setVisibility(firstFanliAmountVisibility);
        }
        if ((dirtyFlags & 0x8002004L) != 0) {
            TextViewBindingAdapter.setText(this.firstHandPriceText, itemFirstHandPriceGet);
        }
        if ((dirtyFlags & 0xa000004L) != 0) {
            // Driven by firstHasHandPrice through mask 0xa000004; a missing flag hides the text.
            this.firstHandPriceText.setVisibility(firstHandPriceVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId matches the id given to each OnClickListener in the constructor: 1 for the
        // first layer and 2 for the second. A click before setItem, or after the item is set to
        // null, does nothing.
        if (sourceId == 1) {
            BlockCellViewModel item = this.item;
            boolean itemNotNull = (item) != (null);
            if (itemNotNull) {
                item.onFirstCellClick();
            }
        } else if (sourceId == 2) {
            // The item is read again at click time, so a click always reaches the model that is
            // current when it happens.
            BlockCellViewModel item = this.item;
            boolean itemNotNull = (item) != (null);
            if (itemNotNull) {
                item.onSecondCellClick();
            }
        }
    }

    public static TfBlock2ItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including none, throws a
        // RuntimeException that names the tag it found, so a view from another layout is never
        // cast into these fields.
        if (!"layout/tf_block_2_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TfBlock2ItemBinding(bindingComponent, view);
    }
}
