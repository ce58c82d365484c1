/*
 * Binds a pay-option row to a ChargeItemViewModel. The avatar image follows the model's url, the
 * title text follows name, and a pay-type image switches between two drawables on the selected
 * flag. A tap on the row calls select() on the model. Each observable read is registered under a
 * local slot (0 model, 1 selected, 2 url, 3 name), and a change on a slot ORs its own bit into
 * mDirtyFlags. executeBindings takes and clears those bits under the object lock, then refreshes
 * only the views whose masks they hit.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.binding.ImageBindingAdapters;
import com.garledex.huamao.widget.NetworkImageView;

public class PayItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout layoutRoot;
    private final NetworkImageView ivAvatar;
    private final TextView tvTitle;
    private final ImageView ivPayType;
    private com.garledex.huamao.module.vipinfo.ChargeItemViewModel viewModel;
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bits: 0x1 model set or changed, 0x2 selected, 0x4 url, 0x8 name, 0x10 full refresh. The
     * all-ones start value is replaced with 0x10 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public PayItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 given to super is the number of observable slots, matching ids 0 to 3 used with
        // updateRegistration. The 4 given to mapBindings is the number of views, unpacked from
        // indices 0 to 3 below.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // The tag only lets mapBindings find the view, so it is cleared once the view is held in a
        // field.
        this.layoutRoot.setTag(null);
        this.ivAvatar = (com.garledex.huamao.widget.NetworkImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.ivPayType = (android.widget.ImageView) bindings[3];
        this.ivPayType.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Source id 1 comes back in _internalCallbackOnClick. This row has a single click source,
        // so the id is never checked there.
        this.clickListener = new OnClickListener(this, 1);
        // Queues the first full pass, so every view is filled before any model change has been
        // seen.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x10 is part of every mask in executeBindings
            // (0x13, 0x15, 0x19 and 0x10 itself).
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set means executeBindings has not yet applied some change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 9 is routed to setViewModel. Any other id returns false, telling
            // the caller the variable was not taken.
            case 9:
                setViewModel((com.garledex.huamao.module.vipinfo.ChargeItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(com.garledex.huamao.module.vipinfo.ChargeItemViewModel ViewModel) {
        // Slot 0 now listens to the new model and drops the listener on the previous one, so an
        // old model can no longer mark this row dirty. A null model just leaves the slot empty.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding know its variable changed before the rebind runs.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. A true result makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onViewModelChange((com.garledex.huamao.module.vipinfo.ChargeItemViewModel) object, fieldId);
            case 1:
                return onSelectedChange((android.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onImageUrlChange((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onTitleChange((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(com.garledex.huamao.module.vipinfo.ChargeItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the row dirty; ObservableField and ObservableBoolean report
            // their changes with that id.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSelectedChange(ObservableBoolean selected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onImageUrlChange(ObservableField<String> imageUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTitleChange(ObservableField<String> title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // Copying and zeroing under the lock means a change arriving mid-pass sets fresh bits and
        // gets its own pass, instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelUrl = null;
        java.lang.String viewModelUrlGet = null;
        Drawable viewModelSelectedPayTypeRDrawableHm_pay_type_2PayTypeRDrawableHm_pay_type_1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        boolean viewModelSelectedGet = false;
        android.databinding.ObservableBoolean viewModelSelected = null;
        com.garledex.huamao.module.vipinfo.ChargeItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelNameGet = null;

        // 0x1f covers all five input bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is model, selected and full refresh. For example, selected.set(true) sets 0x2:
            // 0x2 & 0x13 is nonzero, while 0x2 & 0x15 and 0x2 & 0x19 are 0. Only the pay-type
            // image is redone.
            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.selected;
                }
                // Re-registering each pass moves slot 1 onto the current model's selected field,
                // or clears it when there is none.
                updateRegistration(1, viewModelSelected);

                // With no model or no selected field the flag stays false, so the second drawable
                // is chosen.
                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }
                if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModelSelectedGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.selected ? @drawable/hm_pay_type_1 : @drawable/hm_pay_type_2
                viewModelSelectedPayTypeRDrawableHm_pay_type_2PayTypeRDrawableHm_pay_type_1 = viewModelSelectedGet ? getDrawableFromResource(ivPayType, R.drawable.hm_pay_type_1) : getDrawableFromResource(ivPayType, R.drawable.hm_pay_type_2);
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.url;
                }
                // Slot 2 follows the current url field the same way. If the model or field is
                // null, null is passed to bindImageUrl.
                updateRegistration(2, viewModelUrl);


                if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModelUrl != null) {
                        // read viewModel.url.get()
                        viewModelUrlGet = viewModelUrl.get();
                    }
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                // Slot 3 tracks name. A missing model or field leaves the title set to null.
                updateRegistration(3, viewModelName);


                if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
                }
            }
        }
        // Only a full refresh attaches the listener. The listener object never changes, so setting
        // it once is enough.
        if ((dirtyFlags & 0x10L) != 0) {
            this.layoutRoot.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ImageBindingAdapters.bindImageUrl(this.ivAvatar, viewModelUrlGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelNameGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivPayType, viewModelSelectedPayTypeRDrawableHm_pay_type_2PayTypeRDrawableHm_pay_type_1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The model is read at click time. After setViewModel(null) a tap does nothing, and after
        // a swap it goes to the new model.
        com.garledex.huamao.module.vipinfo.ChargeItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.select();
        }
    }

    public static PayItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects a view not marked as this pay-row layout, putting the tag it found into the
        // exception message.
        if (!"layout/hm_item_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayItemBinding(bindingComponent, view);
    }
}
