/*
 * Binds a red-packet list row to a RedPacketItemViewModel. Five string fields fill five text
 * views, two int fields supply image resources, and a boolean sets one image's visibility. Slots 1
 * to 8 each own one dirty bit, 0x2 up to 0x100. The model owns 0x1 and 0x200 marks a full refresh.
 * Pairings come from executeBindings, not from names: moneyText fills tvSubtitle, nameText fills
 * tvAmount, and statusIconRes goes to ivIcon. ivStatus takes both the canDraw visibility and the
 * tagIconRes image.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garledex.huamao.widget.AspectRateImageView;

public class RedpacketItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final AspectRateImageView ivIcon;
    private final RelativeLayout layoutRoot;
    private final TextView tvTitle;
    private final TextView tvSubtitle;
    private final TextView tvAmount;
    private final TextView tvStatus;
    private final TextView tvTime;
    private final AspectRateImageView ivStatus;
    private com.garledex.huamao.module.mine.RedPacketItemViewModel viewModel;
    /**
     * Bits: 0x1 model, 0x2 moneyText, 0x4 tagIconRes, 0x8 canDraw, 0x10 nameText, 0x20
     * explainText, 0x40 desText, 0x80 typeText, 0x100 statusIconRes, 0x200 full refresh.
     */
    private long mDirtyFlags = -1L;

    public RedpacketItemBinding(DataBindingComponent bindingComponent, View root) {
        // Nine observable slots (0 to 8) are given to super, while mapBindings unpacks eight views
        // from indices 0 to 7.
        super(bindingComponent, root, 9);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivIcon = (com.garledex.huamao.widget.AspectRateImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[3];
        this.tvSubtitle.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[4];
        this.tvAmount.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[5];
        this.tvStatus.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[6];
        this.tvTime.setTag(null);
        this.ivStatus = (com.garledex.huamao.widget.AspectRateImageView) bindings[7];
        this.ivStatus.setTag(null);
        // Stores this binding on the root so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, the one bit found in every mask from 0x203 to 0x301, so it alone
            // refreshes all views.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means some change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 9 is accepted. Other ids return false so the caller can try
            // elsewhere.
            case 9:
                setViewModel((com.garledex.huamao.module.mine.RedPacketItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(com.garledex.huamao.module.mine.RedPacketItemViewModel ViewModel) {
        // Moves slot 0's listener from the old model to the new one, then flags 0x1. 0x1 is in
        // every mask, so all fields are reread.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Handler names do not match the fields they serve. For example, slot 1 holds moneyText
        // but is handled by onSubtitleChange, which sets 0x2. Only the slot number and bit matter.
        switch (localFieldId) {
            case 0:
                return onViewModelChange((com.garledex.huamao.module.mine.RedPacketItemViewModel) object, fieldId);
            case 1:
                return onSubtitleChange((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onImageChange((android.databinding.ObservableInt) object, fieldId);
            case 3:
                return onVisibleChange((android.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onAmountChange((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onStatusChange((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onTimeChange((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onTitleChange((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onIconChange((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(com.garledex.huamao.module.mine.RedPacketItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the id these observables use for a value change. Any other id is
            // ignored and returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSubtitleChange(ObservableField<String> subtitle, int fieldId) {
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

    /**
     * Slot 2 holds tagIconRes. Its bit 0x4 drives the ivStatus image.
     */
    private boolean onImageChange(ObservableInt image, int fieldId) {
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

    /**
     * Slot 3 holds canDraw. Its bit 0x8 drives ivStatus visibility.
     */
    private boolean onVisibleChange(ObservableBoolean visible, int fieldId) {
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

    private boolean onAmountChange(ObservableField<String> amount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onStatusChange(ObservableField<String> status, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 holds desText. Its bit 0x40 drives tvTime.
     */
    private boolean onTimeChange(ObservableField<String> time, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 holds typeText. Its bit 0x80 drives tvTitle.
     */
    private boolean onTitleChange(ObservableField<String> title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 holds statusIconRes. Its bit 0x100 drives ivIcon.
     */
    private boolean onIconChange(ObservableInt icon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock keeps a change made during this pass for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModelTagIconRes = null;
        android.databinding.ObservableInt viewModelStatusIconRes = null;
        int viewModelStatusIconResGet = 0;
        android.databinding.ObservableBoolean viewModelCanDraw = null;
        android.databinding.ObservableField<java.lang.String> viewModelExplainText = null;
        android.databinding.ObservableField<java.lang.String> viewModelTypeText = null;
        java.lang.String viewModelExplainTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNameText = null;
        java.lang.String viewModelNameTextGet = null;
        java.lang.String viewModelTypeTextGet = null;
        java.lang.String viewModelDesTextGet = null;
        int canDrawInt0Visible = 0;
        java.lang.String viewModelMoneyTextGet = null;
        boolean canDrawGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelMoneyText = null;
        android.databinding.ObservableField<java.lang.String> viewModelDesText = null;
        int viewModelTagIconResGet = 0;
        com.garledex.huamao.module.mine.RedPacketItemViewModel viewModel = this.viewModel;

        // 0x3ff spans all ten input bits.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x203 is model, moneyText and full refresh. Each later block follows the same
            // pattern: its own bit plus 0x201.
            if ((dirtyFlags & 0x203L) != 0) {

                if (viewModel != null) {
                    // read viewModel.moneyText
                    viewModelMoneyText = viewModel.moneyText;
                }
                // Re-registering slot 1 follows the current model's field, or empties the slot
                // when the model is null.
                updateRegistration(1, viewModelMoneyText);

                if (viewModelMoneyText != null) {
                    // read viewModel.moneyText.get()
                    viewModelMoneyTextGet = viewModelMoneyText.get();
                }
            }
            // Example: tagIconRes.set(r) sets 0x4. 0x4 & 0x205 is nonzero, but it is 0 for every
            // other mask, so only the ivStatus image is redone.
            if ((dirtyFlags & 0x205L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tagIconRes
                    viewModelTagIconRes = viewModel.tagIconRes;
                }
                updateRegistration(2, viewModelTagIconRes);

                if (viewModelTagIconRes != null) {
                    // read viewModel.tagIconRes.get()
                    viewModelTagIconResGet = viewModelTagIconRes.get();
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                if (viewModel != null) {
                    // read viewModel.canDraw
                    viewModelCanDraw = viewModel.canDraw;
                }
                updateRegistration(3, viewModelCanDraw);

                // A missing model or field leaves canDrawGet false, so the status image ends up
                // visible.
                if (viewModelCanDraw != null) {
                    // read viewModel.canDraw.get()
                    canDrawGet = viewModelCanDraw.get();
                }
                if ((dirtyFlags & 0x209L) != 0) {
                    if (canDrawGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // the status icon is hidden while canDraw is set
                if (canDrawGet) {
                    canDrawInt0Visible = View.GONE;
                } else {
                    canDrawInt0Visible = View.VISIBLE;
                }
            }
            // nameText, on slot 4 with bit 0x10, is the text that ends up in tvAmount.
            if ((dirtyFlags & 0x211L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nameText
                    viewModelNameText = viewModel.nameText;
                }
                updateRegistration(4, viewModelNameText);

                if (viewModelNameText != null) {
                    // read viewModel.nameText.get()
                    viewModelNameTextGet = viewModelNameText.get();
                }
            }
            // explainText, on slot 5 with bit 0x20, fills tvStatus.
            if ((dirtyFlags & 0x221L) != 0) {

                if (viewModel != null) {
                    // read viewModel.explainText
                    viewModelExplainText = viewModel.explainText;
                }
                updateRegistration(5, viewModelExplainText);

                if (viewModelExplainText != null) {
                    // read viewModel.explainText.get()
                    viewModelExplainTextGet = viewModelExplainText.get();
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                if (viewModel != null) {
                    // read viewModel.desText
                    viewModelDesText = viewModel.desText;
                }
                updateRegistration(6, viewModelDesText);

                if (viewModelDesText != null) {
                    // read viewModel.desText.get()
                    viewModelDesTextGet = viewModelDesText.get();
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                if (viewModel != null) {
                    // read viewModel.typeText
                    viewModelTypeText = viewModel.typeText;
                }
                updateRegistration(7, viewModelTypeText);

                if (viewModelTypeText != null) {
                    // read viewModel.typeText.get()
                    viewModelTypeTextGet = viewModelTypeText.get();
                }
            }
            // Both int fields default to 0 when the model or field is null, and that 0 is still
            // passed to setImageResource.
            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusIconRes
                    viewModelStatusIconRes = viewModel.statusIconRes;
                }
                updateRegistration(8, viewModelStatusIconRes);

                if (viewModelStatusIconRes != null) {
                    // read viewModel.statusIconRes.get()
                    viewModelStatusIconResGet = viewModelStatusIconRes.get();
                }
            }
        }
        // The masks here repeat the read masks, so a view is only touched when the value it shows
        // was just recomputed.
        if ((dirtyFlags & 0x301) != 0) {
            this.ivIcon.setImageResource(viewModelStatusIconResGet);
        }
        if ((dirtyFlags & 0x281) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTypeTextGet);
        }
        // moneyText is shown in tvSubtitle.
        if ((dirtyFlags & 0x203) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelMoneyTextGet);
        }
        if ((dirtyFlags & 0x211) != 0) {
            TextViewBindingAdapter.setText(this.tvAmount, viewModelNameTextGet);
        }
        if ((dirtyFlags & 0x221) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, viewModelExplainTextGet);
        }
        if ((dirtyFlags & 0x241) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, viewModelDesTextGet);
        }
        // ivStatus is changed from two places, visibility from canDraw and image from tagIconRes.
        // The two calls are independent, so their order does not matter.
        if ((dirtyFlags & 0x209) != 0) {
            this.ivStatus.setVisibility(canDrawInt0Visible);
        }
        if ((dirtyFlags & 0x205) != 0) {
            this.ivStatus.setImageResource(viewModelTagIconResGet);
        }
    }

    public static RedpacketItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws, naming the found tag, when the view was not inflated from this row's layout.
        if (!"layout/hm_item_my_redpacket_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RedpacketItemBinding(bindingComponent, view);
    }
}
