/*
 * Keeps one income record row in step with an IncomeItemViewModel by copying four observable
 * strings into four text views. Each string has its own observation slot and dirty bit.
 * executeBindings reads and writes only the fields whose own bit, the model bit 0x1 or the
 * full-invalidate bit 0x20 is pending. setViewModel and the change handlers set these bits, and
 * executeBindings consumes them under the instance lock. The row has no click handling.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garledex.huamao.BR;
import com.garledex.huamao.module.income.IncomeItemViewModel;

/**
 * Binds one income record row to IncomeItemViewModel: name, time, amount and status text.
 * Bits: 0x1 model (slot 0), 0x2 name (slot 1), 0x4 time (slot 2), 0x8 amount (slot 3), 0x10 statusText (slot 4), 0x20 full invalidate.
 */
public class IncomeItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private IncomeItemViewModel viewModel;
    /**
     * Pending change bits. The all-set start value is replaced by 0x20 when the constructor calls
     * invalidateAll. Every access holds this instance's lock.
     */
    private long dirtyFlags = -1L;

    public IncomeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observation slots, one for the model and one for each string; mapBindings gathers
        // five views, the root and four text views in the order name, time, amount, status.
        super(bindingComponent, root, 5);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any other pending bits; 0x20 is in every mask, so all four
                // texts are rewritten.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 9 reaches setViewModel; any other id is rejected with false and changes nothing.
        boolean variableSet = true;
        switch(variableId) {
            case 9 :
                setViewModel((IncomeItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable IncomeItemViewModel viewModel) {
        // Slot 0 now observes the new model, or nothing when it is null. The 0x1 bit then forces
        // every field to be re-read on the next pass.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public IncomeItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((IncomeItemViewModel) object, fieldId);
            case 1 :
                return onViewModelNameChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onViewModelTimeChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onViewModelAmountChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onViewModelStatusTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(IncomeItemViewModel object, int fieldId) {
        // Only a whole-object notification marks a change; a change for a single property id
        // returns false and is dropped.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelNameChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelTimeChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelAmountChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelStatusTextChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared atomically, so any change reported while views are
        // being updated sets new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IncomeItemViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        ObservableField<String> viewModelTime = null;
        java.lang.String viewModelTimeGet = null;
        ObservableField<String> viewModelAmount = null;
        java.lang.String viewModelAmountGet = null;
        ObservableField<String> viewModelStatusText = null;
        java.lang.String viewModelStatusTextGet = null;

        // Mask 0x23 is 0x20, 0x2 and 0x1 combined. After setViewModel the flags hold 0x1, which
        // matches this mask and the other three, so every text is refreshed.
        if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                // Re-registering slot 1 follows the field object the current model holds; with no
                // model the slot is cleared and name stays null.
                updateRegistration(1, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
        }

        if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.time;
                }
                updateRegistration(2, viewModelTime);

                if (viewModelTime != null) {
                    // read viewModel.time.get()
                    viewModelTimeGet = viewModelTime.get();
                }
        }

        // Example: only amount changes, so the flags are 0x8. 0x29 matches but 0x23, 0x25 and 0x31
        // do not, so only the amount text is set.
        if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.amount
                    viewModelAmount = viewModel.amount;
                }
                updateRegistration(3, viewModelAmount);

                if (viewModelAmount != null) {
                    // read viewModel.amount.get()
                    viewModelAmountGet = viewModelAmount.get();
                }
        }

        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.statusText;
                }
                updateRegistration(4, viewModelStatusText);

                if (viewModelStatusText != null) {
                    // read viewModel.statusText.get()
                    viewModelStatusTextGet = viewModelStatusText.get();
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {
                // When the model or the field is missing, null is still passed to setText for that
                // view.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelStatusTextGet);
        }
    }

    @NonNull
    public static IncomeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/hm_income_item_0".equals(view.getTag())) {
            return new IncomeItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
