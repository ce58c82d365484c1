/*
 * Keeps a two-product row of views in step with a DualProductCell. The constructor collects the
 * row's views and builds its click listeners, setViewModel or setVariable attaches a cell, and
 * executeBindings copies the cell's observable texts, image URLs, badge resources and flags onto
 * those views. A change reaches the views in two steps: onFieldChange sets a dirty bit and asks
 * for a rebind, then a later executeBindings pass takes and clears the bits under the object lock
 * and updates only the views those bits cover. Each pass also moves the per-field listeners onto
 * the current cell's observables. Clicks come back through the two _internalCallback methods, and
 * bind checks the root's layout tag before building a binding.
 */
package com.garledex.huamao.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.garledex.huamao.base.binding.ImageBindingAdapters;
import com.garledex.huamao.module.common.dual.DualProductCell;

/**
 * Binds one DualProductCell to this layout's views. Each observable on the cell has a registration
 * id from 0 to 36 and a dirty bit at the same index; bit 2 is the cell itself and bit 37 means
 * update everything. A second flag word only holds per-pass branch bits.
 * DualProductCell has no cover, overlay or action values, so those registrations stay empty and
 * their views keep the defaults (details shown; cover, overlay and action hidden).
 */
public class CoupleItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLongClickListener.Listener {

    /**
     * Both lookups handed to mapBindings are null, so the binding array holds only the tagged
     * views that the constructor reads below, with no included layouts and no untagged views kept
     * by id.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The four layers receive both a click and a long-click listener in the full-rebind step of
     * executeBindings. They are public, so other code can reach them through this binding.
     */
    public final com.garledex.huamao.widget.LayerFrameLayout layerFirst;
    public final com.garledex.huamao.widget.LayerFrameLayout layerSecond;
    public final com.garledex.huamao.widget.LayerFrameLayout layerThird;
    public final com.garledex.huamao.widget.LayerFrameLayout layerFourth;
    private final android.widget.LinearLayout rootFirst;
    private final android.widget.LinearLayout rootSecond;
    private final android.widget.TextView nameFirst;
    private final android.widget.TextView nameSecond;
    private final android.widget.LinearLayout rowFirst;
    private final com.garledex.huamao.widget.RoundAspectRateImageView avatarFirst;
    private final android.widget.LinearLayout rowSecond;
    private final android.widget.ImageView iconFirst;
    private final android.widget.TextView labelFirst;
    private final android.widget.TextView labelSecond;
    private final android.widget.TextView labelThird;
    private final android.widget.TextView labelFourth;
    private final android.widget.TextView labelFifth;
    private final android.widget.LinearLayout rowThird;
    private final android.widget.LinearLayout rowFourth;
    private final com.garledex.huamao.widget.RoundAspectRateImageView avatarSecond;
    private final android.widget.TextView titleFirst;
    private final android.widget.LinearLayout panelFirst;
    private final android.widget.FrameLayout frameFirst;
    private final com.garledex.huamao.widget.AspectRateImageView photoFirst;
    private final android.widget.TextView textFirst;
    private final android.widget.TextView textSecond;
    private final android.widget.TextView textThird;
    private final android.widget.ImageView imageSecond;
    private final com.garledex.huamao.widget.RoundAspectRateImageView avatarThird;
    private final android.view.View dividerFirst;
    private final android.widget.LinearLayout panelSecond;
    private final com.garledex.huamao.widget.RoundAspectRateImageView avatarFourth;
    private final com.garledex.huamao.widget.RoundAspectRateImageView avatarFifth;
    private final android.widget.TextView textFourth;
    private final android.widget.FrameLayout frameSecond;
    private final com.garledex.huamao.widget.AspectRateImageView photoSecond;
    private final android.widget.TextView textFifth;
    private final android.widget.TextView textSixth;
    private final android.widget.TextView textSeventh;
    private final android.widget.ImageView imageThird;
    private final com.garledex.huamao.widget.RoundAspectRateImageView avatarSixth;
    private final android.widget.LinearLayout panelThird;
    private final android.widget.ImageView iconSecond;
    private final android.widget.TextView subtitleFirst;
    private final android.widget.TextView subtitleSecond;
    private final android.widget.TextView subtitleThird;
    /**
     * subtitleFourth and the three status views are public, but executeBindings also writes their
     * text or visibility. Anything set on them from outside is replaced on the next pass whose
     * bits cover them.
     */
    public final android.widget.TextView subtitleFourth;
    public final android.widget.TextView statusFirst;
    public final android.widget.TextView statusSecond;
    public final android.widget.TextView statusThird;
    /**
     * The attached cell. It is null until setViewModel is called, or after null is passed to it.
     * executeBindings and both callback methods copy it into a local and check for null before
     * use.
     */
    private com.garledex.huamao.module.common.dual.DualProductCell viewModel;
    /**
     * Pending-change bits, read and written only inside synchronized(this). The starting value of
     * all ones never reaches a pass, because the constructor's invalidateAll replaces it before
     * the constructor returns.
     */
    private long mDirtyFlags = -1L;
    /**
     * hasPendingBindings reports pending work whenever this word is non-zero. invalidateAll resets
     * it to zero, and executeBindings zeroes it at the start of each pass.
     */
    private long mDirtyFlags2 = -1L;
    /**
     * Ten listener objects, built once in the constructor, each with a fixed source id. Every
     * listener calls back into this binding with its id, so one pair of callback methods serves
     * all the views.
     */
    private final android.view.View.OnLongClickListener fourthLongClickListener;
    private final android.view.View.OnClickListener imageThirdClickListener;
    private final android.view.View.OnClickListener imageSecondClickListener;
    private final android.view.View.OnClickListener fourthClickListener;
    private final android.view.View.OnClickListener thirdClickListener;
    private final android.view.View.OnLongClickListener thirdLongClickListener;
    private final android.view.View.OnLongClickListener secondLongClickListener;
    private final android.view.View.OnLongClickListener firstLongClickListener;
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;

    public CoupleItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 37 is the number of observable registration slots, matching ids 0 to 36 in
        // updateRegistration and onFieldChange. Adding another observed field needs a larger count
        // here and a new case there.
        super(bindingComponent, root, 37);
        // mapBindings walks the view tree and returns 50 slots. Each index below is cast to the
        // view type expected there, so a layout that disagrees with this class fails with
        // ClassCastException at the first mismatched cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds);
        this.layerFirst = (com.garledex.huamao.widget.LayerFrameLayout) bindings[2];
        // The tag is cleared once mapBindings has placed the view in the array. Every other view
        // below follows the same pattern.
        this.layerFirst.setTag(null);
        this.layerSecond = (com.garledex.huamao.widget.LayerFrameLayout) bindings[13];
        this.layerSecond.setTag(null);
        this.layerThird = (com.garledex.huamao.widget.LayerFrameLayout) bindings[25];
        this.layerThird.setTag(null);
        this.layerFourth = (com.garledex.huamao.widget.LayerFrameLayout) bindings[38];
        this.layerFourth.setTag(null);
        this.rootFirst = (android.widget.LinearLayout) bindings[0];
        this.rootFirst.setTag(null);
        this.rootSecond = (android.widget.LinearLayout) bindings[1];
        this.rootSecond.setTag(null);
        this.nameFirst = (android.widget.TextView) bindings[10];
        this.nameFirst.setTag(null);
        this.nameSecond = (android.widget.TextView) bindings[12];
        this.nameSecond.setTag(null);
        this.rowFirst = (android.widget.LinearLayout) bindings[14];
        this.rowFirst.setTag(null);
        this.avatarFirst = (com.garledex.huamao.widget.RoundAspectRateImageView) bindings[15];
        this.avatarFirst.setTag(null);
        this.rowSecond = (android.widget.LinearLayout) bindings[16];
        this.rowSecond.setTag(null);
        this.iconFirst = (android.widget.ImageView) bindings[17];
        this.iconFirst.setTag(null);
        this.labelFirst = (android.widget.TextView) bindings[18];
        this.labelFirst.setTag(null);
        this.labelSecond = (android.widget.TextView) bindings[19];
        this.labelSecond.setTag(null);
        this.labelThird = (android.widget.TextView) bindings[20];
        this.labelThird.setTag(null);
        this.labelFourth = (android.widget.TextView) bindings[21];
        this.labelFourth.setTag(null);
        this.labelFifth = (android.widget.TextView) bindings[23];
        this.labelFifth.setTag(null);
        this.rowThird = (android.widget.LinearLayout) bindings[24];
        this.rowThird.setTag(null);
        this.rowFourth = (android.widget.LinearLayout) bindings[26];
        this.rowFourth.setTag(null);
        this.avatarSecond = (com.garledex.huamao.widget.RoundAspectRateImageView) bindings[27];
        this.avatarSecond.setTag(null);
        this.titleFirst = (android.widget.TextView) bindings[29];
        this.titleFirst.setTag(null);
        this.panelFirst = (android.widget.LinearLayout) bindings[3];
        this.panelFirst.setTag(null);
        this.frameFirst = (android.widget.FrameLayout) bindings[30];
        this.frameFirst.setTag(null);
        this.photoFirst = (com.garledex.huamao.widget.AspectRateImageView) bindings[31];
        this.photoFirst.setTag(null);
        this.textFirst = (android.widget.TextView) bindings[32];
        this.textFirst.setTag(null);
        this.textSecond = (android.widget.TextView) bindings[33];
        this.textSecond.setTag(null);
        this.textThird = (android.widget.TextView) bindings[34];
        this.textThird.setTag(null);
        this.imageSecond = (android.widget.ImageView) bindings[35];
        this.imageSecond.setTag(null);
        this.avatarThird = (com.garledex.huamao.widget.RoundAspectRateImageView) bindings[36];
        this.avatarThird.setTag(null);
        this.dividerFirst = (android.view.View) bindings[37];
        this.dividerFirst.setTag(null);
        this.panelSecond = (android.widget.LinearLayout) bindings[39];
        this.panelSecond.setTag(null);
        this.avatarFourth = (com.garledex.huamao.widget.RoundAspectRateImageView) bindings[4];
        this.avatarFourth.setTag(null);
        this.avatarFifth = (com.garledex.huamao.widget.RoundAspectRateImageView) bindings[40];
        this.avatarFifth.setTag(null);
        this.textFourth = (android.widget.TextView) bindings[42];
        this.textFourth.setTag(null);
        this.frameSecond = (android.widget.FrameLayout) bindings[43];
        this.frameSecond.setTag(null);
        this.photoSecond = (com.garledex.huamao.widget.AspectRateImageView) bindings[44];
        this.photoSecond.setTag(null);
        this.textFifth = (android.widget.TextView) bindings[45];
        this.textFifth.setTag(null);
        this.textSixth = (android.widget.TextView) bindings[46];
        this.textSixth.setTag(null);
        this.textSeventh = (android.widget.TextView) bindings[47];
        this.textSeventh.setTag(null);
        this.imageThird = (android.widget.ImageView) bindings[48];
        this.imageThird.setTag(null);
        this.avatarSixth = (com.garledex.huamao.widget.RoundAspectRateImageView) bindings[49];
        this.avatarSixth.setTag(null);
        this.panelThird = (android.widget.LinearLayout) bindings[5];
        this.panelThird.setTag(null);
        this.iconSecond = (android.widget.ImageView) bindings[6];
        this.iconSecond.setTag(null);
        this.subtitleFirst = (android.widget.TextView) bindings[7];
        this.subtitleFirst.setTag(null);
        this.subtitleSecond = (android.widget.TextView) bindings[8];
        this.subtitleSecond.setTag(null);
        this.subtitleThird = (android.widget.TextView) bindings[9];
        this.subtitleThird.setTag(null);
        this.subtitleFourth = (android.widget.TextView) bindings[11];
        this.subtitleFourth.setTag(null);
        this.statusFirst = (android.widget.TextView) bindings[28];
        this.statusFirst.setTag(null);
        this.statusSecond = (android.widget.TextView) bindings[41];
        this.statusSecond.setTag(null);
        this.statusThird = (android.widget.TextView) bindings[22];
        this.statusThird.setTag(null);
        // Attaches this binding to the root view, which is how the data-binding library finds the
        // binding that belongs to an inflated row.
        setRootTag(root);
        // listeners
        this.fourthLongClickListener = new android.databinding.generated.callback.OnLongClickListener(this, 9);
        this.imageThirdClickListener = new android.databinding.generated.callback.OnClickListener(this, 10);
        this.imageSecondClickListener = new android.databinding.generated.callback.OnClickListener(this, 7);
        this.fourthClickListener = new android.databinding.generated.callback.OnClickListener(this, 8);
        this.thirdClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.thirdLongClickListener = new android.databinding.generated.callback.OnLongClickListener(this, 6);
        this.secondLongClickListener = new android.databinding.generated.callback.OnLongClickListener(this, 4);
        this.firstLongClickListener = new android.databinding.generated.callback.OnLongClickListener(this, 2);
        this.firstClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.secondClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty and schedules the first pass. Until that pass runs, the views
        // show their layout defaults and have no listeners attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 37 is set here. Every apply step's mask contains 0x2000000000, so a
                // single full pass runs all of them. For example, 0x2000000000 & 0x2000000005 is
                // non-zero, so textSecond is set even though no field has changed.
                mDirtyFlags = 0x2000000000L;
                mDirtyFlags2 = 0x0L;
        }
        // requestRebind schedules executeBindings rather than running it. Several invalidations
        // made before the pass therefore merge into one pass over the combined bits.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit in either word means a pass is owed. The check runs under the same lock that the
        // mark methods and executeBindings use, so it sees bits set by another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 9 is accepted, and it is routed to setViewModel. Any other id returns
        // false, telling the caller that this binding has no such variable. A value of the wrong
        // type for id 9 throws ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 9 :
                setViewModel((com.garledex.huamao.module.common.dual.DualProductCell) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.garledex.huamao.module.common.dual.DualProductCell ViewModel) {
        // Slot 2 listens to the cell object itself. Re-registering moves that listener off any
        // previous cell, so change notifications from a replaced cell stop reaching this binding.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is part of every block mask in executeBindings. The next pass therefore
            // re-reads every field and re-registers slots 0 to 36 against the new cell; without
            // this bit, the views would keep the old cell's values.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 9 has changed, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(9);
        // Only schedules the pass. If setViewModel is called several times before that pass runs,
        // each call just sets bit 2 again, and the one pass binds the last cell set.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Receives the slot that fired (0 to 36), the object registered in that slot and the
        // property id it reported. Returning true makes the library schedule a rebind; an unknown
        // slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                // The cast chooses the overload, and the overload chooses the bit. markFieldDirty
                // sets 0x1 for an ObservableField<String> here but 0x10000 for the ObservableInt
                // in slot 16. Each case's cast must therefore match the type that executeBindings
                // registers in that slot.
                return markFieldDirty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return markFieldDirty((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                // Slot 2 holds the cell itself. A whole-cell notification sets 0x4, which is in
                // every block mask, so every view is refreshed.
                return markFieldDirty((com.garledex.huamao.module.common.dual.DualProductCell) object, fieldId);
            case 3 :
                return markFieldDirty2((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return markFieldDirty2((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return markFieldDirty3((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return markFieldDirty4((android.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return markFieldDirty3((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return markFieldDirty5((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return markFieldDirty6((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return markFieldDirty7((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return markFieldDirty4((android.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return markFieldDirty8((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return markFieldDirty9((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return markFieldDirty10((android.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 15 :
                return markFieldDirty5((android.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return markFieldDirty((android.databinding.ObservableInt) object, fieldId);
            case 17 :
                return markFieldDirty2((android.databinding.ObservableInt) object, fieldId);
            case 18 :
                return markFieldDirty11((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return markFieldDirty6((android.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return markFieldDirty7((android.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return markFieldDirty12((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return markFieldDirty13((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return markFieldDirty8((android.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return markFieldDirty14((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return markFieldDirty9((android.databinding.ObservableBoolean) object, fieldId);
            case 26 :
                return markFieldDirty15((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return markFieldDirty10((android.databinding.ObservableBoolean) object, fieldId);
            case 28 :
                return markFieldDirty16((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 29 :
                return markFieldDirty17((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 30 :
                return markFieldDirty11((android.databinding.ObservableBoolean) object, fieldId);
            case 31 :
                return markFieldDirty12((android.databinding.ObservableBoolean) object, fieldId);
            case 32 :
                return markFieldDirty13((android.databinding.ObservableBoolean) object, fieldId);
            case 33 :
                return markFieldDirty14((android.databinding.ObservableBoolean) object, fieldId);
            case 34 :
                return markFieldDirty18((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 35 :
                return markFieldDirty15((android.databinding.ObservableBoolean) object, fieldId);
            case 36 :
                return markFieldDirty16((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds the cell's primaryCoupon. Only fieldId 0, the whole-value change an observable
     * field reports when set, marks bit 0x1; any other id returns false. Bit 0x1 drives the text
     * of textSecond and subtitleSecond.
     */
    private boolean markFieldDirty(android.databinding.ObservableField<java.lang.String> ViewModelPrimaryText, int fieldId) {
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
     * Slot 1 holds secondaryHasSale. Its bit 0x2 re-runs the step that shows or hides labelFifth.
     */
    private boolean markFieldDirty(android.databinding.ObservableBoolean ViewModelSecondaryNoteVisible, int fieldId) {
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
     * Slot 2 holds the cell. Its bit 0x4 is in every block mask, so this has the same effect as
     * setViewModel: every field is re-read and re-registered.
     */
    private boolean markFieldDirty(com.garledex.huamao.module.common.dual.DualProductCell ViewModel, int fieldId) {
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
     * Slot 3 sets bit 0x8, which re-runs the block that hands photoSecond its image URL.
     */
    private boolean markFieldDirty2(android.databinding.ObservableField<java.lang.String> ViewModelSecondaryCoverUrl, int fieldId) {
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
     * Slot 4 holds secondaryHasCoupon. Its bit 0x10 re-runs the visibility step for labelSecond
     * and textSixth.
     */
    private boolean markFieldDirty2(android.databinding.ObservableBoolean ViewModelSecondaryTextVisible, int fieldId) {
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
     * Slot 5 holds primaryEarn. Its bit 0x20 re-sets the text of textFirst and subtitleThird.
     */
    private boolean markFieldDirty3(android.databinding.ObservableField<java.lang.String> ViewModelPrimaryHint, int fieldId) {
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
     * Slot 6 holds primaryHandPrice, the only ObservableField<CharSequence> on the primary side.
     * Its bit 0x40 re-sets nameFirst and textThird.
     */
    private boolean markFieldDirty4(android.databinding.ObservableField<java.lang.CharSequence> ViewModelPrimaryTag, int fieldId) {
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

    /**
     * Slot 7 sets bit 0x80, which switches between frameFirst and the four primary detail views.
     */
    private boolean markFieldDirty3(android.databinding.ObservableBoolean ViewModelPrimaryCoverMode, int fieldId) {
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

    /**
     * Slot 8 holds primaryTitle. Its bit 0x100 re-sets the text of subtitleFirst and statusFirst.
     */
    private boolean markFieldDirty5(android.databinding.ObservableField<java.lang.String> ViewModelPrimaryTitle, int fieldId) {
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

    /**
     * Slot 9 holds secondaryPrice. Its bit 0x200 re-sets the text of textFourth and statusThird.
     */
    private boolean markFieldDirty6(android.databinding.ObservableField<java.lang.String> ViewModelSecondaryDescription, int fieldId) {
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
     * Slot 10 holds primaryImage. Its bit 0x400 re-binds the image URL of avatarSecond and
     * avatarFourth.
     */
    private boolean markFieldDirty7(android.databinding.ObservableField<java.lang.String> ViewModelPrimaryImageUrl, int fieldId) {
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
     * Slot 11 sets bit 0x800, which switches rowFourth and panelFirst against avatarThird.
     */
    private boolean markFieldDirty4(android.databinding.ObservableBoolean ViewModelPrimaryOverlayMode, int fieldId) {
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

    /**
     * Slot 12 holds secondaryEarn. Its bit 0x1000 re-sets the text of labelThird and textFifth.
     */
    private boolean markFieldDirty8(android.databinding.ObservableField<java.lang.String> ViewModelSecondaryHint, int fieldId) {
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

    /**
     * Slot 13 holds primaryPrice. Its bit 0x2000 re-sets the text of titleFirst and
     * subtitleFourth.
     */
    private boolean markFieldDirty9(android.databinding.ObservableField<java.lang.String> ViewModelPrimaryDescription, int fieldId) {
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

    /**
     * Slot 14 holds secondaryHandPrice, an ObservableField<CharSequence>. Its bit 0x4000 re-sets
     * the text of labelFourth and textSeventh.
     */
    private boolean markFieldDirty10(android.databinding.ObservableField<java.lang.CharSequence> ViewModelSecondaryTag, int fieldId) {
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

    /**
     * Slot 15 holds primaryHasSale. Its bit 0x8000 re-runs the visibility step for nameSecond,
     * whose text comes from slot 18.
     */
    private boolean markFieldDirty5(android.databinding.ObservableBoolean ViewModelPrimaryNoteVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 16 holds primaryType, an ObservableInt, which also reports changes with fieldId 0. Its
     * bit 0x10000 re-sets iconSecond's image resource.
     */
    private boolean markFieldDirty(android.databinding.ObservableInt ViewModelPrimaryBadgeRes, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 17 holds secondaryType. Its bit 0x20000 re-sets iconFirst's image resource.
     */
    private boolean markFieldDirty2(android.databinding.ObservableInt ViewModelSecondaryBadgeRes, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 18 holds primarySale. Its bit 0x40000 re-sets nameSecond's text.
     */
    private boolean markFieldDirty11(android.databinding.ObservableField<java.lang.String> ViewModelPrimaryNote, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 19 sets bit 0x80000, which switches rowSecond, textFourth, statusSecond and statusThird
     * against frameSecond.
     */
    private boolean markFieldDirty6(android.databinding.ObservableBoolean ViewModelSecondaryCoverMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 20 holds primaryHasCoupon. Its bit 0x100000 re-runs the visibility step for textSecond
     * and subtitleSecond.
     */
    private boolean markFieldDirty7(android.databinding.ObservableBoolean ViewModelPrimaryTextVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 21 holds secondarySale. Its bit 0x200000 re-sets labelFifth's text.
     */
    private boolean markFieldDirty12(android.databinding.ObservableField<java.lang.String> ViewModelSecondaryNote, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 22 sets bit 0x400000, which re-binds avatarSixth's image URL.
     */
    private boolean markFieldDirty13(android.databinding.ObservableField<java.lang.String> ViewModelSecondaryOverlayUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 23 holds secondaryVisible. Its bit 0x800000 re-runs the visibility step for
     * layerSecond, layerFourth and dividerFirst.
     */
    private boolean markFieldDirty8(android.databinding.ObservableBoolean ViewModelSecondaryVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 24 sets bit 0x1000000, which re-binds photoFirst's image URL.
     */
    private boolean markFieldDirty14(android.databinding.ObservableField<java.lang.String> ViewModelPrimaryCoverUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 25 sets bit 0x2000000, which switches rowFirst and panelSecond against avatarSixth.
     */
    private boolean markFieldDirty9(android.databinding.ObservableBoolean ViewModelSecondaryOverlayMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 26 holds secondaryImage. Its bit 0x4000000 re-binds the image URL of avatarFirst and
     * avatarFifth.
     */
    private boolean markFieldDirty15(android.databinding.ObservableField<java.lang.String> ViewModelSecondaryImageUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 27 sets bit 0x8000000, which re-runs imageThird's visibility step.
     */
    private boolean markFieldDirty10(android.databinding.ObservableBoolean ViewModelSecondaryActionVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 28 holds secondaryCoupon. Its bit 0x10000000 re-sets the text of labelSecond and
     * textSixth.
     */
    private boolean markFieldDirty16(android.databinding.ObservableField<java.lang.String> ViewModelSecondaryText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 29 holds secondaryTitle. Its bit 0x20000000 re-sets the text of labelFirst and
     * statusSecond.
     */
    private boolean markFieldDirty17(android.databinding.ObservableField<java.lang.String> ViewModelSecondaryTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 30 sets bit 0x40000000, which re-runs imageSecond's visibility step.
     */
    private boolean markFieldDirty11(android.databinding.ObservableBoolean ViewModelPrimaryActionVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 31 holds secondaryHasEarn and re-runs the visibility step for labelThird and textFifth.
     * The L suffix matters: as an int, 0x80000000 is negative and would sign-extend, setting bits
     * 31 to 63 of the long.
     */
    private boolean markFieldDirty12(android.databinding.ObservableBoolean ViewModelSecondaryHintVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 32 holds primaryHasEarn and re-runs the visibility step for textFirst and
     * subtitleThird. From this slot upward the bit lies beyond the int range, so the long literal
     * is required.
     */
    private boolean markFieldDirty13(android.databinding.ObservableBoolean ViewModelPrimaryHintVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 33 holds primaryHasHandPrice. Its bit 0x200000000 re-runs the visibility step for
     * nameFirst and textThird.
     */
    private boolean markFieldDirty14(android.databinding.ObservableBoolean ViewModelPrimaryTagVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 34 sets bit 0x400000000, which re-binds avatarThird's image URL.
     */
    private boolean markFieldDirty18(android.databinding.ObservableField<java.lang.String> ViewModelPrimaryOverlayUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 35 holds primaryActive. Its bit 0x800000000 re-runs the step that shows either
     * rootSecond or rowThird.
     */
    private boolean markFieldDirty15(android.databinding.ObservableBoolean ViewModelCompactMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 36, the highest slot, holds secondaryHasHandPrice and re-runs the visibility step for
     * labelFourth and textSeventh. The next bit up, 37, is the full-rebind bit.
     */
    private boolean markFieldDirty16(android.databinding.ObservableBoolean ViewModelSecondaryTagVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Both words are copied and zeroed in one locked step. A change that lands while the views
        // are being updated therefore sets fresh bits and schedules another pass, instead of being
        // wiped by a clear at the end.
        long dirtyFlags = 0;
        long dirtyFlags2 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
        // The cell is read once into a local, so the whole pass works on one cell even if
        // setViewModel runs meanwhile. That call sets bit 2 again, so the newer cell is bound on
        // the following pass.
        DualProductCell viewModel = this.viewModel;
        // Defaults used when the cell is null are null text, null URL, badge resource 0, and
        // visibility 0, which equals View.VISIBLE. A skipped block's default is never applied,
        // because each apply step below tests exactly the mask of the block that computes its
        // value.
        java.lang.String viewModelPrimaryTextGet = null;
        int secondaryNoteVisibility = 0;
        java.lang.String viewModelSecondaryCoverUrlGet = null;
        int secondaryTextVisibility = 0;
        java.lang.String viewModelPrimaryHintGet = null;
        java.lang.CharSequence viewModelPrimaryTagGet = null;
        int primaryDetailsVisibility = 0;
        int primaryCoverVisibility = 0;
        java.lang.String viewModelPrimaryTitleGet = null;
        java.lang.String viewModelSecondaryDescriptionGet = null;
        java.lang.String viewModelPrimaryImageUrlGet = null;
        int primaryContentVisibility = 0;
        int primaryOverlayVisibility = 0;
        java.lang.String viewModelSecondaryHintGet = null;
        java.lang.String viewModelPrimaryDescriptionGet = null;
        java.lang.CharSequence viewModelSecondaryTagGet = null;
        int primaryNoteVisibility = 0;
        int viewModelPrimaryBadgeResGet = 0;
        int viewModelSecondaryBadgeResGet = 0;
        java.lang.String viewModelPrimaryNoteGet = null;
        int secondaryDetailsVisibility = 0;
        int secondaryCoverVisibility = 0;
        int primaryTextVisibility = 0;
        java.lang.String viewModelSecondaryNoteGet = null;
        java.lang.String viewModelSecondaryOverlayUrlGet = null;
        int secondaryLayerVisibility = 0;
        int secondaryRowVisibility = 0;
        java.lang.String viewModelPrimaryCoverUrlGet = null;
        int secondaryContentVisibility = 0;
        int secondaryOverlayVisibility = 0;
        java.lang.String viewModelSecondaryImageUrlGet = null;
        int secondaryActionVisibility = 0;
        java.lang.String viewModelSecondaryTextGet = null;
        java.lang.String viewModelSecondaryTitleGet = null;
        int primaryActionVisibility = 0;
        int secondaryHintVisibility = 0;
        int primaryHintVisibility = 0;
        int primaryTagVisibility = 0;
        java.lang.String viewModelPrimaryOverlayUrlGet = null;
        int compactVisibility = 0;
        int regularVisibility = 0;
        int secondaryTagVisibility = 0;

        // 0x3fffffffff covers bits 0 to 37, the union of every block mask. If none of those bits
        // is set, no block runs and the pass changes nothing.
        if ((dirtyFlags & 0x3fffffffffL) != 0) {
            // Each block mask is bit 37, plus bit 2, plus the slot's own bit: 0x2000000005 =
            // 0x2000000000 + 0x4 + 0x1. primaryCoupon is therefore re-read on a full rebind, on a
            // cell change, or when only that field changed.
            if ((dirtyFlags & 0x2000000005L) != 0) {
                ObservableField<String> viewModelPrimaryText = null;
                if (viewModel != null) {
                    viewModelPrimaryText = viewModel.primaryCoupon;
                }
                // Registering on each run, even with a null cell, moves slot 0 to the current
                // cell's field or clears it. A field of a replaced cell then no longer schedules
                // passes for this row.
                updateRegistration(0, viewModelPrimaryText);
                if (viewModelPrimaryText != null) {
                    // The value is read after registering, so a change made between the two steps
                    // still sets bit 0x1 and brings a further pass rather than being missed.
                    viewModelPrimaryTextGet = viewModelPrimaryText.get();
                }
            }
            if ((dirtyFlags & 0x2000000006L) != 0) {
                ObservableBoolean viewModelSecondaryNoteVisible = null;
                boolean viewModelSecondaryNoteVisibleGet = false;
                if (viewModel != null) {
                    // secondaryHasSale decides labelFifth's visibility. A null cell leaves the
                    // flag false, which hides the label.
                    viewModelSecondaryNoteVisible = viewModel.secondaryHasSale;
                }
                updateRegistration(1, viewModelSecondaryNoteVisible);
                if (viewModelSecondaryNoteVisible != null) {
                    viewModelSecondaryNoteVisibleGet = viewModelSecondaryNoteVisible.get();
                }
                if ((dirtyFlags & 0x2000000006L) != 0) {
                    if (viewModelSecondaryNoteVisibleGet) {
                        dirtyFlags2 |= 0x200L;
                    } else {
                        dirtyFlags2 |= 0x100L;
                    }
                }
                // VISIBLE when true and GONE otherwise, so a hidden labelFifth takes no room in
                // the layout.
                secondaryNoteVisibility = viewModelSecondaryNoteVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x200000000cL) != 0) {
                ObservableField<String> viewModelSecondaryCoverUrl = null;
                // The local is null at this point, so each run of this block releases slot 3, and
                // photoSecond is handed a null URL.
                updateRegistration(3, viewModelSecondaryCoverUrl);
                if (viewModelSecondaryCoverUrl != null) {
                    viewModelSecondaryCoverUrlGet = viewModelSecondaryCoverUrl.get();
                }
            }
            if ((dirtyFlags & 0x2000000014L) != 0) {
                ObservableBoolean viewModelSecondaryTextVisible = null;
                boolean viewModelSecondaryTextVisibleGet = false;
                if (viewModel != null) {
                    // secondaryHasCoupon decides whether labelSecond and textSixth appear. Their
                    // text comes from secondaryCoupon in slot 28, so text and visibility refresh
                    // on separate bits.
                    viewModelSecondaryTextVisible = viewModel.secondaryHasCoupon;
                }
                updateRegistration(4, viewModelSecondaryTextVisible);
                if (viewModelSecondaryTextVisible != null) {
                    viewModelSecondaryTextVisibleGet = viewModelSecondaryTextVisible.get();
                }
                if ((dirtyFlags & 0x2000000014L) != 0) {
                    if (viewModelSecondaryTextVisibleGet) {
                        dirtyFlags |= 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
                secondaryTextVisibility = viewModelSecondaryTextVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2000000024L) != 0) {
                ObservableField<String> viewModelPrimaryHint = null;
                if (viewModel != null) {
                    // primaryEarn gives the text of textFirst and subtitleThird. Their visibility
                    // comes from primaryHasEarn in slot 32.
                    viewModelPrimaryHint = viewModel.primaryEarn;
                }
                updateRegistration(5, viewModelPrimaryHint);
                if (viewModelPrimaryHint != null) {
                    viewModelPrimaryHintGet = viewModelPrimaryHint.get();
                }
            }
            if ((dirtyFlags & 0x2000000044L) != 0) {
                ObservableField<CharSequence> viewModelPrimaryTag = null;
                if (viewModel != null) {
                    // primaryHandPrice is read as a CharSequence rather than a String, so styled
                    // text reaches nameFirst and textThird unchanged. primaryHasHandPrice in slot
                    // 33 decides whether they show.
                    viewModelPrimaryTag = viewModel.primaryHandPrice;
                }
                updateRegistration(6, viewModelPrimaryTag);
                if (viewModelPrimaryTag != null) {
                    viewModelPrimaryTagGet = viewModelPrimaryTag.get();
                }
            }
            if ((dirtyFlags & 0x2000000084L) != 0) {
                ObservableBoolean viewModelPrimaryCoverMode = null;
                boolean viewModelPrimaryCoverModeGet = false;
                updateRegistration(7, viewModelPrimaryCoverMode);
                if (viewModelPrimaryCoverMode != null) {
                    viewModelPrimaryCoverModeGet = viewModelPrimaryCoverMode.get();
                }
                if ((dirtyFlags & 0x2000000084L) != 0) {
                    if (viewModelPrimaryCoverModeGet) {
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x2000000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x1000000000000000L;
                    }
                }
                // The two results are opposite, so after this step exactly one of two groups
                // shows: frameFirst, or the primary detail views titleFirst, panelThird,
                // subtitleFourth and statusFirst.
                primaryDetailsVisibility = viewModelPrimaryCoverModeGet ? View.GONE : View.VISIBLE;
                primaryCoverVisibility = viewModelPrimaryCoverModeGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2000000104L) != 0) {
                ObservableField<String> viewModelPrimaryTitle = null;
                if (viewModel != null) {
                    // primaryTitle gives the text of subtitleFirst and statusFirst.
                    viewModelPrimaryTitle = viewModel.primaryTitle;
                }
                updateRegistration(8, viewModelPrimaryTitle);
                if (viewModelPrimaryTitle != null) {
                    viewModelPrimaryTitleGet = viewModelPrimaryTitle.get();
                }
            }
            if ((dirtyFlags & 0x2000000204L) != 0) {
                ObservableField<String> viewModelSecondaryDescription = null;
                if (viewModel != null) {
                    // secondaryPrice gives the text of textFourth and statusThird.
                    viewModelSecondaryDescription = viewModel.secondaryPrice;
                }
                updateRegistration(9, viewModelSecondaryDescription);
                if (viewModelSecondaryDescription != null) {
                    viewModelSecondaryDescriptionGet = viewModelSecondaryDescription.get();
                }
            }
            if ((dirtyFlags & 0x2000000404L) != 0) {
                ObservableField<String> viewModelPrimaryImageUrl = null;
                if (viewModel != null) {
                    // One read of primaryImage feeds both avatarSecond and avatarFourth.
                    viewModelPrimaryImageUrl = viewModel.primaryImage;
                }
                updateRegistration(10, viewModelPrimaryImageUrl);
                if (viewModelPrimaryImageUrl != null) {
                    viewModelPrimaryImageUrlGet = viewModelPrimaryImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x2000000804L) != 0) {
                ObservableBoolean viewModelPrimaryOverlayMode = null;
                boolean viewModelPrimaryOverlayModeGet = false;
                updateRegistration(11, viewModelPrimaryOverlayMode);
                if (viewModelPrimaryOverlayMode != null) {
                    viewModelPrimaryOverlayModeGet = viewModelPrimaryOverlayMode.get();
                }
                if ((dirtyFlags & 0x2000000804L) != 0) {
                    if (viewModelPrimaryOverlayModeGet) {
                        dirtyFlags |= 0x200000000000000L;
                        dirtyFlags2 |= 0x8L;
                    } else {
                        dirtyFlags |= 0x100000000000000L;
                        dirtyFlags2 |= 0x4L;
                    }
                }
                // This is another opposite pair. rowFourth and panelFirst take
                // primaryContentVisibility and avatarThird takes primaryOverlayVisibility, so this
                // step never shows the primary overlay together with the primary content.
                primaryContentVisibility = viewModelPrimaryOverlayModeGet ? View.GONE : View.VISIBLE;
                primaryOverlayVisibility = viewModelPrimaryOverlayModeGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2000001004L) != 0) {
                ObservableField<String> viewModelSecondaryHint = null;
                if (viewModel != null) {
                    // secondaryEarn gives the text of labelThird and textFifth. secondaryHasEarn
                    // in slot 31 decides whether they show.
                    viewModelSecondaryHint = viewModel.secondaryEarn;
                }
                updateRegistration(12, viewModelSecondaryHint);
                if (viewModelSecondaryHint != null) {
                    viewModelSecondaryHintGet = viewModelSecondaryHint.get();
                }
            }
            if ((dirtyFlags & 0x2000002004L) != 0) {
                ObservableField<String> viewModelPrimaryDescription = null;
                if (viewModel != null) {
                    // primaryPrice gives the text of titleFirst and subtitleFourth. Whether those
                    // two appear is decided by the primary cover-mode step, not by a flag of their
                    // own.
                    viewModelPrimaryDescription = viewModel.primaryPrice;
                }
                updateRegistration(13, viewModelPrimaryDescription);
                if (viewModelPrimaryDescription != null) {
                    viewModelPrimaryDescriptionGet = viewModelPrimaryDescription.get();
                }
            }
            if ((dirtyFlags & 0x2000004004L) != 0) {
                ObservableField<CharSequence> viewModelSecondaryTag = null;
                if (viewModel != null) {
                    // secondaryHandPrice gives the text of labelFourth and textSeventh.
                    // secondaryHasHandPrice in slot 36 decides whether they show.
                    viewModelSecondaryTag = viewModel.secondaryHandPrice;
                }
                updateRegistration(14, viewModelSecondaryTag);
                if (viewModelSecondaryTag != null) {
                    viewModelSecondaryTagGet = viewModelSecondaryTag.get();
                }
            }
            if ((dirtyFlags & 0x2000008004L) != 0) {
                ObservableBoolean viewModelPrimaryNoteVisible = null;
                boolean viewModelPrimaryNoteVisibleGet = false;
                if (viewModel != null) {
                    // primaryHasSale decides whether nameSecond shows. Its text comes from
                    // primarySale in slot 18.
                    viewModelPrimaryNoteVisible = viewModel.primaryHasSale;
                }
                updateRegistration(15, viewModelPrimaryNoteVisible);
                if (viewModelPrimaryNoteVisible != null) {
                    viewModelPrimaryNoteVisibleGet = viewModelPrimaryNoteVisible.get();
                }
                if ((dirtyFlags & 0x2000008004L) != 0) {
                    if (viewModelPrimaryNoteVisibleGet) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                primaryNoteVisibility = viewModelPrimaryNoteVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2000010004L) != 0) {
                ObservableInt viewModelPrimaryBadgeRes = null;
                if (viewModel != null) {
                    // primaryType goes straight to iconSecond.setImageResource, so it must hold a
                    // drawable resource id. With no cell it stays 0.
                    viewModelPrimaryBadgeRes = viewModel.primaryType;
                }
                updateRegistration(16, viewModelPrimaryBadgeRes);
                if (viewModelPrimaryBadgeRes != null) {
                    viewModelPrimaryBadgeResGet = viewModelPrimaryBadgeRes.get();
                }
            }
            if ((dirtyFlags & 0x2000020004L) != 0) {
                ObservableInt viewModelSecondaryBadgeRes = null;
                if (viewModel != null) {
                    // secondaryType goes straight to iconFirst.setImageResource. With no cell it
                    // stays 0.
                    viewModelSecondaryBadgeRes = viewModel.secondaryType;
                }
                updateRegistration(17, viewModelSecondaryBadgeRes);
                if (viewModelSecondaryBadgeRes != null) {
                    viewModelSecondaryBadgeResGet = viewModelSecondaryBadgeRes.get();
                }
            }
            if ((dirtyFlags & 0x2000040004L) != 0) {
                ObservableField<String> viewModelPrimaryNote = null;
                if (viewModel != null) {
                    // primarySale gives nameSecond's text.
                    viewModelPrimaryNote = viewModel.primarySale;
                }
                updateRegistration(18, viewModelPrimaryNote);
                if (viewModelPrimaryNote != null) {
                    viewModelPrimaryNoteGet = viewModelPrimaryNote.get();
                }
            }
            if ((dirtyFlags & 0x2000080004L) != 0) {
                ObservableBoolean viewModelSecondaryCoverMode = null;
                boolean viewModelSecondaryCoverModeGet = false;
                updateRegistration(19, viewModelSecondaryCoverMode);
                if (viewModelSecondaryCoverMode != null) {
                    viewModelSecondaryCoverModeGet = viewModelSecondaryCoverMode.get();
                }
                if ((dirtyFlags & 0x2000080004L) != 0) {
                    if (viewModelSecondaryCoverModeGet) {
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags2 |= 0x800L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                        dirtyFlags2 |= 0x400L;
                    }
                }
                // This is another opposite pair. rowSecond, textFourth, statusSecond and
                // statusThird take the details value, and frameSecond takes the cover value.
                secondaryDetailsVisibility = viewModelSecondaryCoverModeGet ? View.GONE : View.VISIBLE;
                secondaryCoverVisibility = viewModelSecondaryCoverModeGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2000100004L) != 0) {
                ObservableBoolean viewModelPrimaryTextVisible = null;
                boolean viewModelPrimaryTextVisibleGet = false;
                if (viewModel != null) {
                    // primaryHasCoupon decides whether textSecond and subtitleSecond appear. Their
                    // text comes from primaryCoupon in slot 0.
                    viewModelPrimaryTextVisible = viewModel.primaryHasCoupon;
                }
                updateRegistration(20, viewModelPrimaryTextVisible);
                if (viewModelPrimaryTextVisible != null) {
                    viewModelPrimaryTextVisibleGet = viewModelPrimaryTextVisible.get();
                }
                if ((dirtyFlags & 0x2000100004L) != 0) {
                    if (viewModelPrimaryTextVisibleGet) {
                        dirtyFlags2 |= 0x2000L;
                    } else {
                        dirtyFlags2 |= 0x1000L;
                    }
                }
                primaryTextVisibility = viewModelPrimaryTextVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2000200004L) != 0) {
                ObservableField<String> viewModelSecondaryNote = null;
                if (viewModel != null) {
                    // secondarySale gives labelFifth's text. Its visibility comes from
                    // secondaryHasSale in slot 1.
                    viewModelSecondaryNote = viewModel.secondarySale;
                }
                updateRegistration(21, viewModelSecondaryNote);
                if (viewModelSecondaryNote != null) {
                    viewModelSecondaryNoteGet = viewModelSecondaryNote.get();
                }
            }
            if ((dirtyFlags & 0x2000400004L) != 0) {
                ObservableField<String> viewModelSecondaryOverlayUrl = null;
                updateRegistration(22, viewModelSecondaryOverlayUrl);
                if (viewModelSecondaryOverlayUrl != null) {
                    viewModelSecondaryOverlayUrlGet = viewModelSecondaryOverlayUrl.get();
                }
            }
            if ((dirtyFlags & 0x2000800004L) != 0) {
                ObservableBoolean viewModelSecondaryVisible = null;
                boolean viewModelSecondaryVisibleGet = false;
                if (viewModel != null) {
                    // secondaryVisible controls three views at once: layerSecond, layerFourth and
                    // dividerFirst.
                    viewModelSecondaryVisible = viewModel.secondaryVisible;
                }
                updateRegistration(23, viewModelSecondaryVisible);
                if (viewModelSecondaryVisible != null) {
                    viewModelSecondaryVisibleGet = viewModelSecondaryVisible.get();
                }
                if ((dirtyFlags & 0x2000800004L) != 0) {
                    if (viewModelSecondaryVisibleGet) {
                        dirtyFlags |= 0x8000000000000L;
                        dirtyFlags |= 0x8000000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags |= 0x4000000000000000L;
                    }
                }
                // One flag yields two kinds of hidden. When false, layerSecond becomes INVISIBLE
                // and keeps its space, while layerFourth and dividerFirst become GONE and
                // collapse. A null cell counts as false.
                secondaryLayerVisibility = viewModelSecondaryVisibleGet ? View.VISIBLE : View.INVISIBLE;
                secondaryRowVisibility = viewModelSecondaryVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2001000004L) != 0) {
                ObservableField<String> viewModelPrimaryCoverUrl = null;
                updateRegistration(24, viewModelPrimaryCoverUrl);
                if (viewModelPrimaryCoverUrl != null) {
                    viewModelPrimaryCoverUrlGet = viewModelPrimaryCoverUrl.get();
                }
            }
            if ((dirtyFlags & 0x2002000004L) != 0) {
                ObservableBoolean viewModelSecondaryOverlayMode = null;
                boolean viewModelSecondaryOverlayModeGet = false;
                updateRegistration(25, viewModelSecondaryOverlayMode);
                if (viewModelSecondaryOverlayMode != null) {
                    viewModelSecondaryOverlayModeGet = viewModelSecondaryOverlayMode.get();
                }
                if ((dirtyFlags & 0x2002000004L) != 0) {
                    if (viewModelSecondaryOverlayModeGet) {
                        dirtyFlags2 |= 0x80L;
                        dirtyFlags2 |= 0x20000L;
                    } else {
                        dirtyFlags2 |= 0x40L;
                        dirtyFlags2 |= 0x10000L;
                    }
                }
                // rowFirst and panelSecond take the content value and avatarSixth takes the
                // overlay value. avatarSixth's image comes separately, from slot 22.
                secondaryContentVisibility = viewModelSecondaryOverlayModeGet ? View.GONE : View.VISIBLE;
                secondaryOverlayVisibility = viewModelSecondaryOverlayModeGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2004000004L) != 0) {
                ObservableField<String> viewModelSecondaryImageUrl = null;
                if (viewModel != null) {
                    // One read of secondaryImage feeds both avatarFirst and avatarFifth.
                    viewModelSecondaryImageUrl = viewModel.secondaryImage;
                }
                updateRegistration(26, viewModelSecondaryImageUrl);
                if (viewModelSecondaryImageUrl != null) {
                    viewModelSecondaryImageUrlGet = viewModelSecondaryImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x2008000004L) != 0) {
                ObservableBoolean viewModelSecondaryActionVisible = null;
                boolean viewModelSecondaryActionVisibleGet = false;
                updateRegistration(27, viewModelSecondaryActionVisible);
                if (viewModelSecondaryActionVisible != null) {
                    viewModelSecondaryActionVisibleGet = viewModelSecondaryActionVisible.get();
                }
                if ((dirtyFlags & 0x2008000004L) != 0) {
                    if (viewModelSecondaryActionVisibleGet) {
                        dirtyFlags2 |= 0x8000L;
                    } else {
                        dirtyFlags2 |= 0x4000L;
                    }
                }
                secondaryActionVisibility = viewModelSecondaryActionVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2010000004L) != 0) {
                ObservableField<String> viewModelSecondaryText = null;
                if (viewModel != null) {
                    // secondaryCoupon gives the text of labelSecond and textSixth.
                    viewModelSecondaryText = viewModel.secondaryCoupon;
                }
                updateRegistration(28, viewModelSecondaryText);
                if (viewModelSecondaryText != null) {
                    viewModelSecondaryTextGet = viewModelSecondaryText.get();
                }
            }
            if ((dirtyFlags & 0x2020000004L) != 0) {
                ObservableField<String> viewModelSecondaryTitle = null;
                if (viewModel != null) {
                    // secondaryTitle gives the text of labelFirst and statusSecond.
                    viewModelSecondaryTitle = viewModel.secondaryTitle;
                }
                updateRegistration(29, viewModelSecondaryTitle);
                if (viewModelSecondaryTitle != null) {
                    viewModelSecondaryTitleGet = viewModelSecondaryTitle.get();
                }
            }
            if ((dirtyFlags & 0x2040000004L) != 0) {
                ObservableBoolean viewModelPrimaryActionVisible = null;
                boolean viewModelPrimaryActionVisibleGet = false;
                updateRegistration(30, viewModelPrimaryActionVisible);
                if (viewModelPrimaryActionVisible != null) {
                    viewModelPrimaryActionVisibleGet = viewModelPrimaryActionVisible.get();
                }
                if ((dirtyFlags & 0x2040000004L) != 0) {
                    if (viewModelPrimaryActionVisibleGet) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                // The result goes to imageSecond, whose click listener (id 7) calls
                // notifyPrimaryLayer. While the view is GONE it receives no clicks.
                primaryActionVisibility = viewModelPrimaryActionVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2080000004L) != 0) {
                ObservableBoolean viewModelSecondaryHintVisible = null;
                boolean viewModelSecondaryHintVisibleGet = false;
                if (viewModel != null) {
                    // secondaryHasEarn decides whether labelThird and textFifth appear.
                    viewModelSecondaryHintVisible = viewModel.secondaryHasEarn;
                }
                updateRegistration(31, viewModelSecondaryHintVisible);
                if (viewModelSecondaryHintVisible != null) {
                    viewModelSecondaryHintVisibleGet = viewModelSecondaryHintVisible.get();
                }
                if ((dirtyFlags & 0x2080000004L) != 0) {
                    if (viewModelSecondaryHintVisibleGet) {
                        dirtyFlags |= 0x80000000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
                secondaryHintVisibility = viewModelSecondaryHintVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2100000004L) != 0) {
                ObservableBoolean viewModelPrimaryHintVisible = null;
                boolean viewModelPrimaryHintVisibleGet = false;
                if (viewModel != null) {
                    // primaryHasEarn decides whether textFirst and subtitleThird appear.
                    viewModelPrimaryHintVisible = viewModel.primaryHasEarn;
                }
                updateRegistration(32, viewModelPrimaryHintVisible);
                if (viewModelPrimaryHintVisible != null) {
                    viewModelPrimaryHintVisibleGet = viewModelPrimaryHintVisible.get();
                }
                if ((dirtyFlags & 0x2100000004L) != 0) {
                    if (viewModelPrimaryHintVisibleGet) {
                        dirtyFlags |= 0x800000000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000000L;
                    }
                }
                primaryHintVisibility = viewModelPrimaryHintVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2200000004L) != 0) {
                ObservableBoolean viewModelPrimaryTagVisible = null;
                boolean viewModelPrimaryTagVisibleGet = false;
                if (viewModel != null) {
                    // primaryHasHandPrice decides whether nameFirst and textThird appear.
                    viewModelPrimaryTagVisible = viewModel.primaryHasHandPrice;
                }
                updateRegistration(33, viewModelPrimaryTagVisible);
                if (viewModelPrimaryTagVisible != null) {
                    viewModelPrimaryTagVisibleGet = viewModelPrimaryTagVisible.get();
                }
                if ((dirtyFlags & 0x2200000004L) != 0) {
                    if (viewModelPrimaryTagVisibleGet) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                primaryTagVisibility = viewModelPrimaryTagVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2400000004L) != 0) {
                ObservableField<String> viewModelPrimaryOverlayUrl = null;
                updateRegistration(34, viewModelPrimaryOverlayUrl);
                if (viewModelPrimaryOverlayUrl != null) {
                    viewModelPrimaryOverlayUrlGet = viewModelPrimaryOverlayUrl.get();
                }
            }
            if ((dirtyFlags & 0x2800000004L) != 0) {
                ObservableBoolean viewModelCompactMode = null;
                boolean viewModelCompactModeGet = false;
                if (viewModel != null) {
                    // primaryActive chooses between two layouts. True shows rootSecond and makes
                    // rowThird GONE, and false does the reverse, so exactly one of the two is laid
                    // out after this step. A null cell counts as false.
                    viewModelCompactMode = viewModel.primaryActive;
                }
                updateRegistration(35, viewModelCompactMode);
                if (viewModelCompactMode != null) {
                    viewModelCompactModeGet = viewModelCompactMode.get();
                }
                if ((dirtyFlags & 0x2800000004L) != 0) {
                    if (viewModelCompactModeGet) {
                        dirtyFlags2 |= 0x2L | 0x20L;
                    } else {
                        dirtyFlags2 |= 0x1L | 0x10L;
                    }
                }
                compactVisibility = viewModelCompactModeGet ? View.VISIBLE : View.GONE;
                regularVisibility = viewModelCompactModeGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x3000000004L) != 0) {
                ObservableBoolean viewModelSecondaryTagVisible = null;
                boolean viewModelSecondaryTagVisibleGet = false;
                if (viewModel != null) {
                    // secondaryHasHandPrice decides whether labelFourth and textSeventh appear.
                    viewModelSecondaryTagVisible = viewModel.secondaryHasHandPrice;
                }
                updateRegistration(36, viewModelSecondaryTagVisible);
                if (viewModelSecondaryTagVisible != null) {
                    viewModelSecondaryTagVisibleGet = viewModelSecondaryTagVisible.get();
                }
                if ((dirtyFlags & 0x3000000004L) != 0) {
                    if (viewModelSecondaryTagVisibleGet) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                secondaryTagVisibility = viewModelSecondaryTagVisibleGet ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2000000000L) != 0) {
            // Listeners are attached only on a full rebind (bit 37), not on every cell change.
            // Each listener reads this.viewModel when its event arrives, so a later setViewModel
            // needs no new listener.
            this.layerFirst.setOnClickListener(firstClickListener);
            this.layerFirst.setOnLongClickListener(firstLongClickListener);
            this.layerSecond.setOnClickListener(secondClickListener);
            this.layerSecond.setOnLongClickListener(secondLongClickListener);
            this.layerThird.setOnClickListener(thirdClickListener);
            this.layerThird.setOnLongClickListener(thirdLongClickListener);
            this.layerFourth.setOnClickListener(fourthClickListener);
            this.layerFourth.setOnLongClickListener(fourthLongClickListener);
            this.imageSecond.setOnClickListener(imageSecondClickListener);
            this.imageThird.setOnClickListener(imageThirdClickListener);
        }
        // Applies the secondaryVisible pair. layerSecond gets the VISIBLE-or-INVISIBLE value,
        // while layerFourth and dividerFirst get the VISIBLE-or-GONE value.
        if ((dirtyFlags & 0x2000800004L) != 0) {
            this.layerSecond.setVisibility(secondaryLayerVisibility);
            this.layerFourth.setVisibility(secondaryRowVisibility);
            this.dividerFirst.setVisibility(secondaryRowVisibility);
        }
        if ((dirtyFlags & 0x2800000004L) != 0) {
            // rootSecond and rowThird get opposite values, computed from primaryActive above.
            this.rootSecond.setVisibility(compactVisibility);
            this.rowThird.setVisibility(regularVisibility);
        }
        if ((dirtyFlags & 0x2000000044L) != 0) {
            // TextViewBindingAdapter.setText compares the new text with the current one and skips
            // unchanged text, so a full rebind does not reset text that is already right.
            TextViewBindingAdapter.setText(this.nameFirst, viewModelPrimaryTagGet);
            TextViewBindingAdapter.setText(this.textThird, viewModelPrimaryTagGet);
        }
        if ((dirtyFlags & 0x2200000004L) != 0) {
            // nameFirst and textThird share their text and their visibility, but each is refreshed
            // on its own bit: 0x40 for text and 0x200000000 for visibility.
            this.nameFirst.setVisibility(primaryTagVisibility);
            this.textThird.setVisibility(primaryTagVisibility);
        }
        if ((dirtyFlags & 0x2000040004L) != 0) {
            // nameSecond's text comes from primarySale (bit 0x40000), and the next step sets its
            // visibility from primaryHasSale (bit 0x8000).
            TextViewBindingAdapter.setText(this.nameSecond, viewModelPrimaryNoteGet);
        }
        if ((dirtyFlags & 0x2000008004L) != 0) {
            this.nameSecond.setVisibility(primaryNoteVisibility);
        }
        if ((dirtyFlags & 0x2002000004L) != 0) {
            // This is the secondary overlay switch. rowFirst and panelSecond take one value and
            // avatarSixth takes its opposite.
            this.rowFirst.setVisibility(secondaryContentVisibility);
            this.panelSecond.setVisibility(secondaryContentVisibility);
            this.avatarSixth.setVisibility(secondaryOverlayVisibility);
        }
        if ((dirtyFlags & 0x2004000004L) != 0) {
            // Both avatars receive the same URL through ImageBindingAdapters.bindImageUrl. With no
            // cell, the URL is null.
            ImageBindingAdapters.bindImageUrl(this.avatarFirst, viewModelSecondaryImageUrlGet);
            ImageBindingAdapters.bindImageUrl(this.avatarFifth, viewModelSecondaryImageUrlGet);
        }
        if ((dirtyFlags & 0x2000080004L) != 0) {
            // statusSecond and statusThird also receive text from slots 29 and 9 in later steps.
            // This step only decides whether they show.
            this.rowSecond.setVisibility(secondaryDetailsVisibility);
            this.textFourth.setVisibility(secondaryDetailsVisibility);
            this.frameSecond.setVisibility(secondaryCoverVisibility);
            this.statusSecond.setVisibility(secondaryDetailsVisibility);
            this.statusThird.setVisibility(secondaryDetailsVisibility);
        }
        if ((dirtyFlags & 0x2000020004L) != 0) {
            // iconFirst gets secondaryType's resource id, or 0 when there is no cell.
            this.iconFirst.setImageResource(viewModelSecondaryBadgeResGet);
        }
        if ((dirtyFlags & 0x2020000004L) != 0) {
            // labelFirst and statusSecond show the same secondaryTitle text.
            TextViewBindingAdapter.setText(this.labelFirst, viewModelSecondaryTitleGet);
            TextViewBindingAdapter.setText(this.statusSecond, viewModelSecondaryTitleGet);
        }
        if ((dirtyFlags & 0x2010000004L) != 0) {
            // labelSecond and textSixth show the same secondaryCoupon text.
            TextViewBindingAdapter.setText(this.labelSecond, viewModelSecondaryTextGet);
            TextViewBindingAdapter.setText(this.textSixth, viewModelSecondaryTextGet);
        }
        if ((dirtyFlags & 0x2000000014L) != 0) {
            // The visibility comes from secondaryHasCoupon, so these two views can hold text while
            // hidden.
            this.labelSecond.setVisibility(secondaryTextVisibility);
            this.textSixth.setVisibility(secondaryTextVisibility);
        }
        if ((dirtyFlags & 0x2000001004L) != 0) {
            // labelThird and textFifth show the same secondaryEarn text.
            TextViewBindingAdapter.setText(this.labelThird, viewModelSecondaryHintGet);
            TextViewBindingAdapter.setText(this.textFifth, viewModelSecondaryHintGet);
        }
        if ((dirtyFlags & 0x2080000004L) != 0) {
            // The visibility comes from secondaryHasEarn, on bit 0x80000000.
            this.labelThird.setVisibility(secondaryHintVisibility);
            this.textFifth.setVisibility(secondaryHintVisibility);
        }
        if ((dirtyFlags & 0x2000004004L) != 0) {
            // labelFourth and textSeventh show the same secondaryHandPrice text.
            TextViewBindingAdapter.setText(this.labelFourth, viewModelSecondaryTagGet);
            TextViewBindingAdapter.setText(this.textSeventh, viewModelSecondaryTagGet);
        }
        if ((dirtyFlags & 0x3000000004L) != 0) {
            // The visibility comes from secondaryHasHandPrice, on bit 0x1000000000.
            this.labelFourth.setVisibility(secondaryTagVisibility);
            this.textSeventh.setVisibility(secondaryTagVisibility);
        }
        if ((dirtyFlags & 0x2000200004L) != 0) {
            // labelFifth's text comes from secondarySale, and its visibility from the next step,
            // driven by secondaryHasSale.
            TextViewBindingAdapter.setText(this.labelFifth, viewModelSecondaryNoteGet);
        }
        if ((dirtyFlags & 0x2000000006L) != 0) {
            this.labelFifth.setVisibility(secondaryNoteVisibility);
        }
        if ((dirtyFlags & 0x2000000804L) != 0) {
            // This is the primary overlay switch. rowFourth and panelFirst take one value and
            // avatarThird takes its opposite.
            this.rowFourth.setVisibility(primaryContentVisibility);
            this.panelFirst.setVisibility(primaryContentVisibility);
            this.avatarThird.setVisibility(primaryOverlayVisibility);
        }
        if ((dirtyFlags & 0x2000000404L) != 0) {
            // avatarSecond and avatarFourth receive the same primaryImage URL.
            ImageBindingAdapters.bindImageUrl(this.avatarSecond, viewModelPrimaryImageUrlGet);
            ImageBindingAdapters.bindImageUrl(this.avatarFourth, viewModelPrimaryImageUrlGet);
        }
        if ((dirtyFlags & 0x2000002004L) != 0) {
            // titleFirst and the public subtitleFourth share primaryPrice's text. Their visibility
            // comes from the primary cover-mode step.
            TextViewBindingAdapter.setText(this.titleFirst, viewModelPrimaryDescriptionGet);
            TextViewBindingAdapter.setText(this.subtitleFourth, viewModelPrimaryDescriptionGet);
        }
        if ((dirtyFlags & 0x2000000084L) != 0) {
            // frameFirst takes the cover value. titleFirst, panelThird, subtitleFourth and
            // statusFirst take the opposite details value.
            this.titleFirst.setVisibility(primaryDetailsVisibility);
            this.frameFirst.setVisibility(primaryCoverVisibility);
            this.panelThird.setVisibility(primaryDetailsVisibility);
            this.subtitleFourth.setVisibility(primaryDetailsVisibility);
            this.statusFirst.setVisibility(primaryDetailsVisibility);
        }
        if ((dirtyFlags & 0x2001000004L) != 0) {
            // photoFirst is bound from the slot 24 read, which is null.
            ImageBindingAdapters.bindImageUrl(this.photoFirst, viewModelPrimaryCoverUrlGet);
        }
        if ((dirtyFlags & 0x2000000024L) != 0) {
            // textFirst and subtitleThird show the same primaryEarn text.
            TextViewBindingAdapter.setText(this.textFirst, viewModelPrimaryHintGet);
            TextViewBindingAdapter.setText(this.subtitleThird, viewModelPrimaryHintGet);
        }
        if ((dirtyFlags & 0x2100000004L) != 0) {
            // The visibility comes from primaryHasEarn, on bit 0x100000000.
            this.textFirst.setVisibility(primaryHintVisibility);
            this.subtitleThird.setVisibility(primaryHintVisibility);
        }
        if ((dirtyFlags & 0x2000000005L) != 0) {
            // textSecond and subtitleSecond show the same primaryCoupon text.
            TextViewBindingAdapter.setText(this.textSecond, viewModelPrimaryTextGet);
            TextViewBindingAdapter.setText(this.subtitleSecond, viewModelPrimaryTextGet);
        }
        if ((dirtyFlags & 0x2000100004L) != 0) {
            // The visibility comes from primaryHasCoupon, on bit 0x100000.
            this.textSecond.setVisibility(primaryTextVisibility);
            this.subtitleSecond.setVisibility(primaryTextVisibility);
        }
        if ((dirtyFlags & 0x2040000004L) != 0) {
            // imageSecond is hidden with GONE whenever the slot 30 flag is false.
            this.imageSecond.setVisibility(primaryActionVisibility);
        }
        if ((dirtyFlags & 0x2400000004L) != 0) {
            // avatarThird takes its image from slot 34 here and its visibility from the primary
            // overlay step.
            ImageBindingAdapters.bindImageUrl(this.avatarThird, viewModelPrimaryOverlayUrlGet);
        }
        if ((dirtyFlags & 0x2000000204L) != 0) {
            // textFourth and statusThird show the same secondaryPrice text.
            TextViewBindingAdapter.setText(this.textFourth, viewModelSecondaryDescriptionGet);
            TextViewBindingAdapter.setText(this.statusThird, viewModelSecondaryDescriptionGet);
        }
        if ((dirtyFlags & 0x200000000cL) != 0) {
            // photoSecond is bound from the slot 3 read.
            ImageBindingAdapters.bindImageUrl(this.photoSecond, viewModelSecondaryCoverUrlGet);
        }
        if ((dirtyFlags & 0x2008000004L) != 0) {
            // imageThird, whose click id 10 calls notifySecondaryLayer, is hidden with GONE
            // whenever the slot 27 flag is false.
            this.imageThird.setVisibility(secondaryActionVisibility);
        }
        if ((dirtyFlags & 0x2000400004L) != 0) {
            // avatarSixth takes its image from slot 22 here and its visibility from the secondary
            // overlay step.
            ImageBindingAdapters.bindImageUrl(this.avatarSixth, viewModelSecondaryOverlayUrlGet);
        }
        if ((dirtyFlags & 0x2000010004L) != 0) {
            // iconSecond gets primaryType's resource id, or 0 when there is no cell.
            this.iconSecond.setImageResource(viewModelPrimaryBadgeResGet);
        }
        if ((dirtyFlags & 0x2000000104L) != 0) {
            // subtitleFirst and statusFirst show the same primaryTitle text. This is the last
            // apply step, and its order relative to the others does not matter, since each step
            // writes distinct view properties.
            TextViewBindingAdapter.setText(this.subtitleFirst, viewModelPrimaryTitleGet);
            TextViewBindingAdapter.setText(this.statusFirst, viewModelPrimaryTitleGet);
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // The default is unhandled. With no cell, or with a source id that has no case, this
        // returns false and the long press is reported as not consumed.
        boolean handled = false;
        switch(sourceId) {
            // Ids 2 and 6 come from the long-click listeners on layerFirst and layerThird. Both
            // forward to onPrimaryLongPress and return its result as the consumed flag.
            case 2: {
                // viewModel
                DualProductCell viewModel = this.viewModel;
                // this.viewModel is read when the event arrives, so the press goes to whichever
                // cell is attached at that moment.
                if (viewModel != null) {
                    handled = viewModel.onPrimaryLongPress();
                }
                break;
            }
            // Ids 4 and 9 come from layerSecond and layerFourth, and both forward to
            // onSecondaryLongPress.
            case 4: {
                // viewModel
                DualProductCell viewModel = this.viewModel;
                if (viewModel != null) {
                    handled = viewModel.onSecondaryLongPress();
                }
                break;
            }
            case 6: {
                // viewModel
                DualProductCell viewModel = this.viewModel;
                if (viewModel != null) {
                    handled = viewModel.onPrimaryLongPress();
                }
                break;
            }
            case 9: {
                // viewModel
                DualProductCell viewModel = this.viewModel;
                if (viewModel != null) {
                    handled = viewModel.onSecondaryLongPress();
                }
                break;
            }
        }
        return handled;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Click ids 1 and 5 (layerFirst, layerThird) call onPrimaryClick, and 3 and 8
        // (layerSecond, layerFourth) call onSecondaryClick. Id 7 (imageSecond) calls
        // notifyPrimaryLayer, and id 10 (imageThird) calls notifySecondaryLayer. A null cell or an
        // unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.garledex.huamao.module.common.dual.DualProductCell viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // Each case reads the current cell and returns quietly when none is attached, so a
                // click on a row with no cell does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPrimaryClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.garledex.huamao.module.common.dual.DualProductCell viewModel3 = this.viewModel;


                viewModelJavaLangObjectNull1 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel3.onSecondaryClick();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel
                com.garledex.huamao.module.common.dual.DualProductCell viewModel5 = this.viewModel;


                viewModelJavaLangObjectNull2 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull2) {


                    viewModel5.onPrimaryClick();
                }
                break;
            }
            case 7: {
                // viewModel
                com.garledex.huamao.module.common.dual.DualProductCell viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached only from imageSecond. That view takes clicks only while the slot 30
                    // step leaves it visible.
                    viewModel.notifyPrimaryLayer();
                }
                break;
            }
            case 8: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull4 = false;
                // viewModel
                com.garledex.huamao.module.common.dual.DualProductCell viewModel7 = this.viewModel;


                viewModelJavaLangObjectNull4 = (viewModel7) != (null);
                if (viewModelJavaLangObjectNull4) {


                    viewModel7.onSecondaryClick();
                }
                break;
            }
            case 10: {
                // viewModel
                com.garledex.huamao.module.common.dual.DualProductCell viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached only from imageThird. That view takes clicks only while the slot 27
                    // step leaves it visible.
                    viewModel.notifySecondaryLayer();
                }
                break;
            }
        }
    }

    public static CoupleItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string. A null or different tag throws a
        // RuntimeException that names the tag found, so a view from another layout is rejected
        // before any cast in the constructor.
        if (!"layout/tf_item_couple_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The new binding has its first full pass scheduled but no cell. The views stay at their
        // defaults until setViewModel or setVariable attaches one.
        return new CoupleItemBinding(bindingComponent, view);
    }
}
