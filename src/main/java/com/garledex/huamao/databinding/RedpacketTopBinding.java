/*
 * Binds the red-packet summary header to a RedPacketHeaderViewModel. totalCountText fills tvTitle,
 * totalMoneyText fills tvSubtitle, and a tap on btnAction calls openRedPacketDraw() on the model.
 * tvMoney and tvNum are found by id and exposed as public fields, but nothing here binds them.
 * Dirty bits are 0x1 model, 0x2 totalMoneyText, 0x4 totalCountText and 0x8 full refresh.
 * executeBindings consumes them the same way as the other row bindings.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.widget.RoundedTextView;

public class RedpacketTopBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding indices 4 and 5, so mapBindings places those two views at fixed
     * slots even though they carry no binding expression.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_num, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
    }

    private final LinearLayout layoutRoot;
    private final TextView tvTitle;
    private final TextView tvSubtitle;
    private final RoundedTextView btnAction;
    public final TextView tvMoney;
    public final TextView tvNum;
    private com.garledex.huamao.module.mine.RedPacketHeaderViewModel viewModel;
    private final android.view.View.OnClickListener clickListener;
    private long mDirtyFlags = -1L;

    public RedpacketTopBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots (0 to 2) and six views (indices 0 to 5) are unpacked.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[2];
        this.tvSubtitle.setTag(null);
        this.btnAction = (com.garledex.huamao.widget.RoundedTextView) bindings[3];
        this.btnAction.setTag(null);
        // These two are located through sViewsWithIds, so unlike the bound views above they have
        // no tag to clear.
        this.tvMoney = (android.widget.TextView) bindings[5];
        this.tvNum = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Source id 1 is the only click source. It is not checked in _internalCallbackOnClick.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is contained in 0xb, 0xd and 0x8, so this single bit refreshes both texts and
            // attaches the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 9 is accepted. Any other id returns false.
            case 9:
                setViewModel((com.garledex.huamao.module.mine.RedPacketHeaderViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(com.garledex.huamao.module.mine.RedPacketHeaderViewModel ViewModel) {
        // Swaps slot 0's listener to the new model and flags 0x1. 0x1 is in both text masks, so
        // both texts are reread.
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
        // Slot 1 holds totalMoneyText (handled by onMoneyChange, bit 0x2). Slot 2 holds
        // totalCountText (onNumberChange, bit 0x4).
        switch (localFieldId) {
            case 0:
                return onViewModelChange((com.garledex.huamao.module.mine.RedPacketHeaderViewModel) object, fieldId);
            case 1:
                return onMoneyChange((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onNumberChange((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(com.garledex.huamao.module.mine.RedPacketHeaderViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the id these observables report a value change with, marks the
            // header dirty.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onMoneyChange(ObservableField<String> money, int fieldId) {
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

    private boolean onNumberChange(ObservableField<String> number, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock keeps changes made during the pass for a
        // following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMoneyTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTotalCountText = null;
        java.lang.String viewModelTotalCountTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTotalMoneyText = null;
        com.garledex.huamao.module.mine.RedPacketHeaderViewModel viewModel = this.viewModel;
        java.lang.String viewModelTotalMoneyTextGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is model, totalMoneyText and full. Example: totalCountText.set(s) sets 0x4. 0x4
            // & 0xb is 0 and 0x4 & 0xd is 0x4, so only tvTitle is updated.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalMoneyText
                    viewModelTotalMoneyText = viewModel.totalMoneyText;
                }
                updateRegistration(1, viewModelTotalMoneyText);

                if (viewModelTotalMoneyText != null) {
                    // read viewModel.totalMoneyText.get()
                    viewModelTotalMoneyTextGet = viewModelTotalMoneyText.get();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalCountText
                    viewModelTotalCountText = viewModel.totalCountText;
                }
                // Re-registering slot 2 follows the current model. A null model or field leaves
                // tvTitle set to null.
                updateRegistration(2, viewModelTotalCountText);

                if (viewModelTotalCountText != null) {
                    // read viewModel.totalCountText.get()
                    viewModelTotalCountTextGet = viewModelTotalCountText.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTotalCountTextGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelTotalMoneyTextGet);
        }
        // Only a full refresh sets the listener, and the listener never changes afterwards.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnAction.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The model is read when the tap happens, so with no model set a tap has no effect.
        com.garledex.huamao.module.mine.RedPacketHeaderViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.openRedPacketDraw();
        }
    }

    public static RedpacketTopBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws with the found tag when the view does not carry this header layout's tag.
        if (!"layout/hm_item_my_redpacket_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RedpacketTopBinding(bindingComponent, view);
    }
}
