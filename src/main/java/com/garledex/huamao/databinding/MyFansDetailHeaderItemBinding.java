/*
 * Keeps the views of one fans-detail header row in step with a MyFansHeaderItem. setViewModel
 * stores the model and listens to it, and each of its seven ObservableField<String> members is
 * registered in its own listener slot. Every change only sets a bit in dirtyFlags and asks for a
 * rebind. The later executeBindings pass takes and clears those bits, re-reads only the fields
 * whose bits are set, and pushes the values into five text views and two image views. Bit 0x100
 * marks a full refresh and is part of every view's mask.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledex.huamao.BR;
import com.garledex.huamao.module.myfans.detail.MyFansHeaderItem;

public class MyFansDetailHeaderItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;
    @NonNull
    public final com.garledex.huamao.widget.NetworkImageView avatarImage;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView nameText;
    @NonNull
    public final com.garledex.huamao.widget.RoundImageView roundAvatar;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView statusText;
    /**
     * Current model, or null; with null, every bound text and image URL is pushed as null.
     */
    private MyFansHeaderItem viewModel;
    /**
     * Pending-work bits: 0x1 to 0x80 match listener slots 0 to 7 (slot 1 is the model itself), and
     * 0x100 is a full refresh. The starting -1 is overwritten by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public MyFansDetailHeaderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 here is the number of listener slots (0 to 7) used by updateRegistration and
        // onFieldChange; the 8 given to mapBindings on the next line is the number of views.
        super(bindingComponent, root, 8);
        Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, sparseIntArray);
        this.avatarImage = (com.garledex.huamao.widget.NetworkImageView) bindings[3];
        // Clears the tag that mapBindings read to place this view at its index; the same step
        // follows each view below.
        this.avatarImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.nameText = (TextView) bindings[7];
        this.nameText.setTag(null);
        this.roundAvatar = (com.garledex.huamao.widget.RoundImageView) bindings[1];
        this.roundAvatar.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.tagText = (TextView) bindings[4];
        this.tagText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass, so the views show the model's
        // values (or nulls) before any field changes.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 is in every mask tested in executeBindings, so it
                // alone refreshes every view and earlier bits add nothing.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True from a change until the next executeBindings pass clears the flags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Returns false for any id other than 9, telling the caller this layout has no such variable;
     * a wrong object type for id 9 fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 9 :
                setViewModel((MyFansHeaderItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MyFansHeaderItem viewModel) {
        // Moves slot 1's listener from the previous model to this one before the field is
        // replaced, so notices from the old model stop reaching this binding.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is in all seven masks, so a new model re-reads every field; for example, 0x2
            // & 0x106 = 0x2, so nickname is read again.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 totalIncome, 1 the model, 2
        // nickname, 3 memberUrl, 4 avatarUrl, 5 monthIncome, 6 registerTimeText, 7 inviteCodeText.
        // Each handler sets bit 1 << slot.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onViewModelChanged((MyFansHeaderItem) object, fieldId);
            case 2 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onTagChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onStatusChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onAvatarChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onExtraChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            // Only BR._all, the id an ObservableField reports its own changes under, marks the
            // slot dirty; any other field id returns false and leaves the flags unchanged.
            case BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onViewModelChanged(MyFansHeaderItem ViewModel, int fieldId) {
        switch (fieldId) {
            // A BR._all notice from the model sets 0x2, which re-reads all seven fields just as
            // assigning a new model does.
            case BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDescriptionChanged(ObservableField<String> Description, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTagChanged(ObservableField<String> Tag, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onStatusChanged(ObservableField<String> Status, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onAvatarChanged(ObservableField<String> Avatar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onExtraChanged(ObservableField<String> Extra, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that lands while the views are
        // being written sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        com.garledex.huamao.module.myfans.detail.MyFansHeaderItem viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        android.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatarUrl = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        android.databinding.ObservableField<java.lang.String> viewModelStatus = null;
        android.databinding.ObservableField<java.lang.String> viewModelTag = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelDescriptionGet = null;
        java.lang.String viewModelImageUrlGet = null;
        java.lang.String viewModelAvatarUrlGet = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelStatusGet = null;
        java.lang.String viewModelTagGet = null;

        // 0x1ff covers all nine bits, so this block is skipped only when nothing is pending.
        if ((dirtyFlags & 0x1ffL) != 0) {
                // Mask 0x103 is full refresh, new model, or slot 0. Example: totalIncome.set(...)
                // sets only 0x1, so this block and the nameText update run while the other six are
                // skipped.
                if ((dirtyFlags & 0x103L) != 0) {
                        if (viewModel != null) {
                            viewModelName = viewModel.totalIncome;
                        }
                        // Re-registers slot 0 on the field the model holds now, dropping any
                        // listener on an earlier model's field; with a null model the slot is
                        // emptied and nameText gets null.
                        updateRegistration(0, viewModelName);

                        if (viewModelName != null) {
                            viewModelNameGet = viewModelName.get();
                        }
                }
                // Each remaining field follows the same pattern, with mask 0x100 | 0x2 | its own
                // slot bit (0x106 for nickname in slot 2); its value is read only if both the
                // model and the field are non-null.
                if ((dirtyFlags & 0x106L) != 0) {
                        if (viewModel != null) {
                            viewModelDescription = viewModel.nickname;
                        }
                        updateRegistration(2, viewModelDescription);

                        if (viewModelDescription != null) {
                            viewModelDescriptionGet = viewModelDescription.get();
                        }
                }
                if ((dirtyFlags & 0x10aL) != 0) {
                        if (viewModel != null) {
                            viewModelImageUrl = viewModel.memberUrl;
                        }
                        updateRegistration(3, viewModelImageUrl);

                        if (viewModelImageUrl != null) {
                            viewModelImageUrlGet = viewModelImageUrl.get();
                        }
                }
                if ((dirtyFlags & 0x112L) != 0) {
                        if (viewModel != null) {
                            viewModelAvatarUrl = viewModel.avatarUrl;
                        }
                        updateRegistration(4, viewModelAvatarUrl);

                        if (viewModelAvatarUrl != null) {
                            viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                        }
                }
                if ((dirtyFlags & 0x122L) != 0) {
                        if (viewModel != null) {
                            viewModelTitle = viewModel.monthIncome;
                        }
                        updateRegistration(5, viewModelTitle);

                        if (viewModelTitle != null) {
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x142L) != 0) {
                        if (viewModel != null) {
                            viewModelStatus = viewModel.registerTimeText;
                        }
                        updateRegistration(6, viewModelStatus);

                        if (viewModelStatus != null) {
                            viewModelStatusGet = viewModelStatus.get();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModel != null) {
                            viewModelTag = viewModel.inviteCodeText;
                        }
                        updateRegistration(7, viewModelTag);

                        if (viewModelTag != null) {
                            viewModelTagGet = viewModelTag.get();
                        }
                }
        }
        // Views are written only after all reads, each under the same mask as its value. memberUrl
        // feeds avatarImage and avatarUrl feeds roundAvatar, both through bindImageUrl.
        if ((dirtyFlags & 0x10aL) != 0) {
                com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.avatarImage, viewModelImageUrlGet);
        }
        // Text pairs: monthIncome to titleText, totalIncome to nameText, nickname to
        // descriptionText, inviteCodeText to tagText, registerTimeText to statusText.
        if ((dirtyFlags & 0x122L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x103L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x112L) != 0) {
                com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.roundAvatar, viewModelAvatarUrlGet);
        }
        if ((dirtyFlags & 0x106L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, viewModelTagGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatusGet);
        }
    }
    @Nullable
    public static MyFansDetailHeaderItemBinding bind(@Nullable View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts the view only when its tag equals this layout's marker string; any other tag,
        // including none, throws a RuntimeException naming the tag.
        if ("layout/hm_my_fans_detail_header_item_0".equals(view.getTag())) {
            return new MyFansDetailHeaderItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
