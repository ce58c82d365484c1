/*
 * Keeps one order list row in step with a KdfOrderItem. Twelve observable slots each map to one
 * bit of mDirtyFlags: the model itself is slot 0, and eleven of its observable fields are slots 1
 * to 11. Bit 0x1000 means rebind everything. setViewModel or a field change sets a bit and
 * requests a rebind; executeBindings later takes and clears the bits under the lock, re-reads only
 * the fields whose mask matches, re-registers them and pushes text, colour, visibility and the
 * image url to the views. Five click listeners share one dispatcher that forwards each click to a
 * model method and does nothing while no model is set. bind is the entry point and accepts only a
 * view carrying the expected layout tag.
 */
package com.garledex.huamao.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.base.binding.ImageBindingAdapters;
import com.garledex.huamao.module.order.express.KdfOrderItem;
import com.garledex.huamao.sdk.util.ValidationUtils;

public class KdfOrderItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    /**
     * With no included layouts and no id list, mapBindings fills the 15-slot view array from the
     * layout's binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.garledex.huamao.widget.NetworkImageView imageView;
    private final android.widget.LinearLayout itemLayout;
    private final android.widget.TextView nameText;
    private final android.widget.TextView statusText;
    private final android.widget.LinearLayout actionLayout;
    private final com.garledex.huamao.widget.RoundedTextView payButton;
    private final com.garledex.huamao.widget.RoundedTextView detailButton;
    private final com.garledex.huamao.widget.RoundedTextView cancelButton;
    /**
     * Despite the names, amountText shows the model's description, dateText its bank, codeText its
     * tradeTime and priceText its status; see the set calls at the end of executeBindings.
     */
    private final android.widget.TextView amountText;
    private final android.widget.TextView dateText;
    private final android.widget.TextView codeText;
    private final android.widget.TextView priceText;
    private final android.widget.RelativeLayout footerLayout;
    private final com.garledex.huamao.widget.RoundedTextView confirmButton;
    public final android.widget.TextView remarkText;
    // variables
    private KdfOrderItem viewModel;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback5;

    public KdfOrderItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 12 passed here is the number of observable slots, matching local field ids 0 to 11
        // in onFieldChange.
        super(bindingComponent, root, 12);
        // View indices used below: 0 itemLayout, 1 nameText, 2 remarkText, 3 imageView, 4
        // amountText, 5 dateText, 6 codeText, 7 priceText, 8 footerLayout, 9 confirmButton, 10
        // statusText, 11 actionLayout, 12 to 14 the pay, detail and cancel buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.imageView = (com.garledex.huamao.widget.NetworkImageView) bindings[3];
        // Each view's locating tag is cleared once it has been found, while the root instead
        // receives the binding itself through setRootTag.
        this.imageView.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[10];
        this.statusText.setTag(null);
        this.actionLayout = (android.widget.LinearLayout) bindings[11];
        this.actionLayout.setTag(null);
        this.payButton = (com.garledex.huamao.widget.RoundedTextView) bindings[12];
        this.payButton.setTag(null);
        this.detailButton = (com.garledex.huamao.widget.RoundedTextView) bindings[13];
        this.detailButton.setTag(null);
        this.cancelButton = (com.garledex.huamao.widget.RoundedTextView) bindings[14];
        this.cancelButton.setTag(null);
        this.amountText = (android.widget.TextView) bindings[4];
        this.amountText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[5];
        this.dateText.setTag(null);
        this.codeText = (android.widget.TextView) bindings[6];
        this.codeText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[7];
        this.priceText.setTag(null);
        this.footerLayout = (android.widget.RelativeLayout) bindings[8];
        this.footerLayout.setTag(null);
        this.confirmButton = (com.garledex.huamao.widget.RoundedTextView) bindings[9];
        this.confirmButton.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[2];
        this.remarkText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // The number given to each listener is the sourceId that _internalCallbackOnClick switches
        // on: 1 item row, 2 confirm, 3 pay, 4 detail, 5 cancel.
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Called last so the first executeBindings runs every block, including the one that
        // attaches the click listeners, which were only just created above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1000 is part of every mask tested in executeBindings, so the next pass
                // recomputes every view; assigning rather than OR-ing also replaces the initial
                // -1L.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this returns true right after construction until
            // the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 9 is the only variable this binding accepts; setViewModel reports it back through
            // notifyPropertyChanged(9).
            case 9 :
                setViewModel((KdfOrderItem) variable);
                break;
            default:
                // Returning false tells the caller the id belongs to no variable here; nothing is
                // stored and no rebind is requested.
                variableSet = false;
                break;
        }    
        return variableSet;
    }
    public void setViewModel(KdfOrderItem ViewModel) {
        // Slot 0 now observes the new model instead of the previous one; with null there is
        // nothing left to observe, and every view falls back to null text and false flags on the
        // next pass.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every field mask, so a new model refreshes all views; it is not
            // in the listener mask 0x1000, since the callbacks read this.viewModel at click time
            // anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration; slot n sets bit 1 << n,
        // e.g. slot 9 sets 0x200.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((KdfOrderItem) object, fieldId);
            case 1 :
                return onStatusChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onExpandedChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onImageUrlChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onRemarkChanged((android.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 6 :
                return onAmountChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onDateChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onNameChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onPaidChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onCancelableChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onCodeChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    private boolean onViewModelChanged(KdfOrderItem ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the id used for a whole-object change, marks the row dirty; a
            // notification for any other property id returns false and is ignored.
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
     * Slot 1 holds viewModel.highlighted, which drives the statusText and priceText colours.
     */
    private boolean onStatusChanged(android.databinding.ObservableBoolean ViewModelStatus, int fieldId) {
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
     * Slot 2 holds viewModel.showCancelAction, which drives the priceText, footerLayout and
     * cancelButton visibility.
     */
    private boolean onExpandedChanged(android.databinding.ObservableBoolean ViewModelExpanded, int fieldId) {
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
     * Slot 3 holds viewModel.image, the url for imageView.
     */
    private boolean onImageUrlChanged(android.databinding.ObservableField<java.lang.String> ViewModelImage, int fieldId) {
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
     * Slot 4 holds viewModel.status, shown in both statusText and priceText.
     */
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> ViewModelItemTitle, int fieldId) {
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
     * Slot 5 holds viewModel.amountText, a Spanned shown in remarkText.
     */
    private boolean onRemarkChanged(android.databinding.ObservableField<android.text.Spanned> ViewModelRemark, int fieldId) {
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
     * Slot 6 holds viewModel.description, shown in amountText.
     */
    private boolean onAmountChanged(android.databinding.ObservableField<java.lang.String> ViewModelAmountText, int fieldId) {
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
     * Slot 7 holds viewModel.tradeTime, shown in codeText.
     */
    private boolean onDateChanged(android.databinding.ObservableField<java.lang.String> ViewModelTradeTime, int fieldId) {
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
     * Slot 8 holds viewModel.bank, shown in dateText.
     */
    private boolean onNameChanged(android.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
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
     * Slot 9 holds viewModel.showSubmitAction, which switches between confirmButton and
     * statusText.
     */
    private boolean onPaidChanged(android.databinding.ObservableBoolean ViewModelShowSubmitAction, int fieldId) {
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
     * Slot 10 holds viewModel.showDeleteAction, which drives actionLayout visibility.
     */
    private boolean onCancelableChanged(android.databinding.ObservableBoolean ViewModelShowCancelAction, int fieldId) {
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
     * Slot 11 holds viewModel.itemTitle, shown in nameText.
     */
    private boolean onCodeChanged(android.databinding.ObservableField<java.lang.String> ViewModelBank, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a change reported during this
            // pass sets fresh bits and asks for another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy so a setViewModel on another thread cannot swap the model halfway through
        // the pass.
        KdfOrderItem viewModel = this.viewModel;
        // These defaults reach no view: each value is applied only under the same mask that
        // computes it.
        int statusTextColor = 0;
        int priceTextColor = 0;
        int footerLayoutVisibility = 0;
        int priceTextVisibility = 0;
        java.lang.String viewModelImageUrlGet = null;
        java.lang.String viewModelTitleGet = null;
        android.text.Spanned viewModelRemarkGet = null;
        java.lang.String viewModelAmountGet = null;
        int amountTextVisibility = 0;
        java.lang.String viewModelDateGet = null;
        int codeTextVisibility = 0;
        java.lang.String viewModelNameGet = null;
        int dateTextVisibility = 0;
        int statusTextVisibility = 0;
        int confirmButtonVisibility = 0;
        int actionLayoutVisibility = 0;
        java.lang.String viewModelCodeGet = null;

        // 0x1fff covers bits 0 to 12, so any pending change enters here.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Mask 0x1003 is bit 12, the model bit and slot 1. For example, a highlighted change
            // sets 0x2, which matches here but not 0x1005, so only the colours are recomputed.
            if ((dirtyFlags & 0x1003L) != 0) {
                android.databinding.ObservableBoolean viewModelStatus = null;
                boolean viewModelStatusGet = false;
                if (viewModel != null) {
                    // read viewModel.highlighted
                    viewModelStatus = viewModel.highlighted;
                }
                // Registering on every pass keeps slot 1 pointed at the current model's field; a
                // null model leaves nothing to observe.
                updateRegistration(1, viewModelStatus);

                if (viewModelStatus != null) {
                    // read viewModel.highlighted.get()
                    viewModelStatusGet = viewModelStatus.get();
                }
                if ((dirtyFlags & 0x1003L) != 0) {
                    // A true highlighted flag picks color_C30000_100 for both views, false picks
                    // color_00c377_100, so statusText and priceText always share a colour.
                    if(viewModelStatusGet) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    // read viewModel.highlighted.get() ? @color/color_C30000_100 : @color/color_00c377_100
                    statusTextColor = ((viewModelStatusGet) ? (getColorFromResource(statusText, R.color.color_C30000_100)) : (getColorFromResource(statusText, R.color.color_00c377_100)));
                    // read viewModel.highlighted.get() ? @color/color_C30000_100 : @color/color_00c377_100
                    priceTextColor = ((viewModelStatusGet) ? (getColorFromResource(priceText, R.color.color_C30000_100)) : (getColorFromResource(priceText, R.color.color_00c377_100)));
            }
            // Mask 0x1005 reacts to the model bit or slot 2. When showCancelAction is true,
            // priceText becomes visible and footerLayout gone; when false, the reverse. When the
            // model is null, the flag reads false.
            if ((dirtyFlags & 0x1005L) != 0) {
                android.databinding.ObservableBoolean viewModelExpanded = null;
                boolean viewModelExpandedGet = false;
                if (viewModel != null) {
                    // read viewModel.showCancelAction
                    viewModelExpanded = viewModel.showCancelAction;
                }
                // Re-registering slot 2 keeps the row observing the current model's
                // showCancelAction field.
                updateRegistration(2, viewModelExpanded);

                if (viewModelExpanded != null) {
                    // read viewModel.showCancelAction.get()
                    viewModelExpandedGet = viewModelExpanded.get();
                }
                if ((dirtyFlags & 0x1005L) != 0) {
                    if(viewModelExpandedGet) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }

                    // read viewModel.showCancelAction.get() ? View.GONE : View.VISIBLE
                    footerLayoutVisibility = ((viewModelExpandedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.showCancelAction.get() ? View.VISIBLE : View.GONE
                    priceTextVisibility = ((viewModelExpandedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null view model or null imageUrl leaves the url null, and bindImageUrl is still
            // called with it.
            if ((dirtyFlags & 0x1009L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImageUrl = viewModel.image;
                }
                // Slot 3 is re-registered so a later change to the image field triggers a new
                // pass.
                updateRegistration(3, viewModelImageUrl);

                if (viewModelImageUrl != null) {
                    // read viewModel.image.get()
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
            // The status string read here is later set on both statusText and priceText.
            if ((dirtyFlags & 0x1011L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelTitle = viewModel.status;
                }
                updateRegistration(4, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.status.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // The Spanned read here keeps its styling when set on remarkText.
            if ((dirtyFlags & 0x1021L) != 0) {
                android.databinding.ObservableField<android.text.Spanned> viewModelRemark = null;
                if (viewModel != null) {
                    // read viewModel.amountText
                    viewModelRemark = viewModel.amountText;
                }
                updateRegistration(5, viewModelRemark);

                if (viewModelRemark != null) {
                    // read viewModel.amountText.get()
                    viewModelRemarkGet = viewModelRemark.get();
                }
            }
            // description sets both the text and the visibility of amountText.
            if ((dirtyFlags & 0x1041L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelAmount = null;
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelAmount = viewModel.description;
                }
                updateRegistration(6, viewModelAmount);

                if (viewModelAmount != null) {
                    // read viewModel.description.get()
                    viewModelAmountGet = viewModelAmount.get();
                }
                    // read the amount is not empty
                    boolean viewModelAmountNotEmpty = ValidationUtils.isNotEmpty((CharSequence) viewModelAmountGet);
                if ((dirtyFlags & 0x1041L) != 0) {
                    if(viewModelAmountNotEmpty) {
                                dirtyFlags |= 0x10000000L;
                    }
                    else {
                                dirtyFlags |= 0x8000000L;
                    }
                }

                    amountTextVisibility = ((viewModelAmountNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // tradeTime fills codeText, which is VISIBLE only when ValidationUtils.isNotEmpty
            // accepts it.
            if ((dirtyFlags & 0x1081L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelDate = null;
                if (viewModel != null) {
                    // read viewModel.tradeTime
                    viewModelDate = viewModel.tradeTime;
                }
                updateRegistration(7, viewModelDate);

                if (viewModelDate != null) {
                    // read viewModel.tradeTime.get()
                    viewModelDateGet = viewModelDate.get();
                }
                    // read the date is not empty
                    boolean viewModelDateNotEmpty = ValidationUtils.isNotEmpty((CharSequence) viewModelDateGet);
                if ((dirtyFlags & 0x1081L) != 0) {
                    if(viewModelDateNotEmpty) {
                                dirtyFlags |= 0x1000000L;
                    }
                    else {
                                dirtyFlags |= 0x800000L;
                    }
                }

                    codeTextVisibility = ((viewModelDateNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // bank fills dateText, which is VISIBLE only when ValidationUtils.isNotEmpty accepts
            // it.
            if ((dirtyFlags & 0x1101L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.bank
                    viewModelName = viewModel.bank;
                }
                updateRegistration(8, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.bank.get()
                    viewModelNameGet = viewModelName.get();
                }
                    // read the name is not empty
                    boolean viewModelNameNotEmpty = ValidationUtils.isNotEmpty((CharSequence) viewModelNameGet);
                if ((dirtyFlags & 0x1101L) != 0) {
                    if(viewModelNameNotEmpty) {
                                dirtyFlags |= 0x4000L;
                    }
                    else {
                                dirtyFlags |= 0x2000L;
                    }
                }

                    dateTextVisibility = ((viewModelNameNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // showSubmitAction makes confirmButton and statusText mutually exclusive: true shows
            // confirmButton and hides statusText, false the reverse, so exactly one of the two is
            // visible.
            if ((dirtyFlags & 0x1201L) != 0) {
                android.databinding.ObservableBoolean viewModelPaid = null;
                boolean viewModelPaidGet = false;
                if (viewModel != null) {
                    // read viewModel.showSubmitAction
                    viewModelPaid = viewModel.showSubmitAction;
                }
                updateRegistration(9, viewModelPaid);

                if (viewModelPaid != null) {
                    // read viewModel.showSubmitAction.get()
                    viewModelPaidGet = viewModelPaid.get();
                }
                if ((dirtyFlags & 0x1201L) != 0) {
                    if(viewModelPaidGet) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }

                    // read viewModel.showSubmitAction.get() ? View.VISIBLE : View.GONE
                    confirmButtonVisibility = ((viewModelPaidGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.showSubmitAction.get() ? View.GONE : View.VISIBLE
                    statusTextVisibility = ((viewModelPaidGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // actionLayout is VISIBLE only while showDeleteAction is true; a null model or field
            // counts as false and hides it.
            if ((dirtyFlags & 0x1401L) != 0) {
                android.databinding.ObservableBoolean viewModelCancelable = null;
                boolean viewModelCancelableGet = false;
                if (viewModel != null) {
                    // read viewModel.showDeleteAction
                    viewModelCancelable = viewModel.showDeleteAction;
                }
                updateRegistration(10, viewModelCancelable);

                if (viewModelCancelable != null) {
                    // read viewModel.showDeleteAction.get()
                    viewModelCancelableGet = viewModelCancelable.get();
                }
                if ((dirtyFlags & 0x1401L) != 0) {
                    if(viewModelCancelableGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read viewModel.showDeleteAction.get() ? View.VISIBLE : View.GONE
                    actionLayoutVisibility = ((viewModelCancelableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // itemTitle fills nameText with no visibility rule, so an empty or null title leaves
            // the view shown.
            if ((dirtyFlags & 0x1801L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelCode = null;
                if (viewModel != null) {
                    // read viewModel.itemTitle
                    viewModelCode = viewModel.itemTitle;
                }
                updateRegistration(11, viewModelCode);

                if (viewModelCode != null) {
                    // read viewModel.itemTitle.get()
                    viewModelCodeGet = viewModelCode.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1009L) != 0) {
            // This runs even when the url is null, so a row reused for a model without an image
            // still has its image updated.
            ImageBindingAdapters.bindImageUrl(this.imageView, viewModelImageUrlGet);
        }
        // Click listeners are attached only on a full invalidation, not on each model change,
        // because each callback looks up this.viewModel when clicked.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.itemLayout.setOnClickListener(mCallback1);
            this.payButton.setOnClickListener(mCallback3);
            this.detailButton.setOnClickListener(mCallback4);
            this.cancelButton.setOnClickListener(mCallback5);
            this.confirmButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // TextViewBindingAdapter.setText is used rather than TextView.setText directly.
            TextViewBindingAdapter.setText(this.nameText, viewModelCodeGet);
        }
        // Both visibilities come from the same showSubmitAction read and are set together to keep
        // them exclusive.
        if ((dirtyFlags & 0x1201L) != 0) {
            this.statusText.setVisibility(statusTextVisibility);
            this.confirmButton.setVisibility(confirmButtonVisibility);
        }
        // Both colours come from one highlighted read, so statusText and priceText change colour
        // together.
        if ((dirtyFlags & 0x1003L) != 0) {
            this.statusText.setTextColor(statusTextColor);
            this.priceText.setTextColor(priceTextColor);
        }
        // The same status string goes into two views, so a status change updates both at once.
        if ((dirtyFlags & 0x1011L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelTitleGet);
            TextViewBindingAdapter.setText(this.priceText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            this.actionLayout.setVisibility(actionLayoutVisibility);
        }
        // The text and visibility of amountText are applied together from the same description
        // read.
        if ((dirtyFlags & 0x1041L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, viewModelAmountGet);
            this.amountText.setVisibility(amountTextVisibility);
        }
        // dateText shows the bank value and hides itself when that value is empty.
        if ((dirtyFlags & 0x1101L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, viewModelNameGet);
            this.dateText.setVisibility(dateTextVisibility);
        }
        // codeText shows the tradeTime value and hides itself when that value is empty.
        if ((dirtyFlags & 0x1081L) != 0) {
            TextViewBindingAdapter.setText(this.codeText, viewModelDateGet);
            this.codeText.setVisibility(codeTextVisibility);
        }
        // Driven by showCancelAction: when true, priceText and cancelButton show and footerLayout
        // hides.
        if ((dirtyFlags & 0x1005L) != 0) {
            this.priceText.setVisibility(priceTextVisibility);
            this.footerLayout.setVisibility(footerLayoutVisibility);
            // The cancel action (continue the application) shows with the cancel-state text.
            this.cancelButton.setVisibility(priceTextVisibility);
        }
        // remarkText receives the Spanned amountText value with no visibility rule.
        if ((dirtyFlags & 0x1021L) != 0) {
            TextViewBindingAdapter.setText(this.remarkText, viewModelRemarkGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was built with in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                KdfOrderItem viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives before any model is set is dropped instead of throwing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source 1 is the whole row (itemLayout).
                    viewModel.onItemClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                KdfOrderItem viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source 4 is detailButton, which calls bindCard.
                    viewModel.bindCard();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                KdfOrderItem viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source 3 is payButton, which calls onDeleteClick.
                    viewModel.onDeleteClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                KdfOrderItem viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source 2 is confirmButton, which calls applyCard.
                    viewModel.applyCard();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                KdfOrderItem viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source 5 is cancelButton, which opens the model's confirm dialog.
                    viewModel.showConfirmDialog();
                }
                break;
            }
        }
    }
    public static KdfOrderItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal the layout key exactly; a view with a null or different tag fails
        // this test.
        if ("layout/hm_kdf_order_item_0".equals(view.getTag())) {
            return new KdfOrderItemBinding(bindingComponent, view);
        }
        // The bad tag is put into the message so the wrong view can be identified; no binding is
        // returned in this case.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
