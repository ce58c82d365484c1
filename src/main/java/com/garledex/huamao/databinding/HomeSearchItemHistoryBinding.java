/*
 * Keeps the search history row in step with a HistoryBlock. The row's visibility follows the
 * block's hasHistory flag, and a tap on the icon calls clearHistory. Changes to the block or the
 * flag set dirty bits, which executeBindings takes under the instance lock before touching any
 * view. tagLayout is public and no binding expression writes to it, so its contents come from
 * outside this class.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garledex.huamao.BR;
import com.garledex.huamao.module.search.home.HistoryBlock;
import com.garledex.huamao.widget.flow.TagFlowLayout;

/**
 * Binds the search history row to HistoryBlock: the row shows only while there is history, the
 * clear icon calls clearHistory and tagLayout holds the keywords the block sets up.
 * Bits: 0x1 model (slot 0), 0x2 hasHistory (slot 1), 0x4 full invalidate.
 */
public class HomeSearchItemHistoryBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    /**
     * Public so its owner can fill the tag flow directly; executeBindings never sets anything on
     * it.
     */
    @NonNull
    public final TagFlowLayout tagLayout;
    @Nullable
    private final android.view.View.OnClickListener callback1;
    @Nullable
    private HistoryBlock viewModel;
    private long dirtyFlags = -1L;

    public HomeSearchItemHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observation slots, one for the block (0) and one for its hasHistory flag (1).
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tagLayout = (TagFlowLayout) bindings[2];
        this.tagLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the 0x4 pass can attach it to the clear icon.
        callback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits; 0x4 alone still passes the 0x7 test and so
                // rebinds visibility.
                dirtyFlags = 0x4L;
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
        boolean variableSet = true;
        switch(variableId) {
            case 9 :
                setViewModel((HistoryBlock) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HistoryBlock viewModel) {
        // Slot 0 watches the block; a whole-object change on it marks 0x1, which re-reads
        // hasHistory.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public HistoryBlock getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((HistoryBlock) object, fieldId);
            case 1 :
                return onViewModelHasHistoryChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(HistoryBlock object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelHasHistoryChanged(ObservableBoolean object, int fieldId) {
        // A change tagged with a specific property id is ignored; only BR._all marks 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a change that lands during binding
        // schedule a fresh pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HistoryBlock viewModel = this.viewModel;
        ObservableBoolean viewModelHasHistory = null;
        boolean viewModelHasHistoryGet = false;

        // 0x7 covers every bit, so any pending change re-reads the flag. For example, flags of 0x2
        // after hasHistory flips to false hide the whole row.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasHistory
                    viewModelHasHistory = viewModel.hasHistory;
                }
                updateRegistration(1, viewModelHasHistory);

                // With no block or no flag the value stays false, so the row is GONE until history
                // exists.
                if (viewModelHasHistory != null) {
                    // read viewModel.hasHistory.get()
                    viewModelHasHistoryGet = viewModelHasHistory.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                this.mboundView0.setVisibility(viewModelHasHistoryGet ? View.VISIBLE : View.GONE);
        }
        // The listener is attached only on a full invalidate, and it reads the block at tap time.
        if ((dirtyFlags & 0x4L) != 0) {
                this.mboundView1.setOnClickListener(callback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                HistoryBlock viewModel = this.viewModel;
                // A tap while no block is set does nothing.
                if (viewModel != null) {
                    viewModel.clearHistory();
                }
                break;
            }
        }
    }

    @NonNull
    public static HomeSearchItemHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/hm_home_search_item_history_0".equals(view.getTag())) {
            return new HomeSearchItemHistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
