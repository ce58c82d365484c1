/*
 * Mirrors HomeSearchViewModel into the search screen. The hint and focused fields are watched in
 * slots 1 and 2, and each change sets its own dirty bit. executeBindings re-reads only the fields
 * whose mask matches before writing them to searchEdit. Clicks on the back icon and on the search
 * text go through two numbered callbacks to goBack and search on whatever view model is set at
 * click time.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledex.huamao.BR;
import com.garledex.huamao.module.search.home.HomeSearchViewModel;
import com.garledex.huamao.widget.CleanableEditText;

/**
 * Binds the home search panel to HomeSearchViewModel: back and search buttons, the search box
 * (hint, cursor while focused) and the result list the presenter fills.
 * Bits: 0x1 model (slot 0), 0x2 hint (slot 1), 0x4 focused (slot 2), 0x8 full invalidate.
 */
public class HomeSearchBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    public final CleanableEditText searchEdit;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final RecyclerView searchResultList;
    @Nullable
    private final android.view.View.OnClickListener callback1;
    @Nullable
    private final android.view.View.OnClickListener callback2;
    @Nullable
    private HomeSearchViewModel viewModel;
    private long dirtyFlags = -1L;

    public HomeSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots, 0 to 2, and five views in the bindings array, at indexes 0 to 4.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.searchEdit = (CleanableEditText) bindings[2];
        this.searchEdit.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.searchResultList = (RecyclerView) bindings[4];
        this.searchResultList.setTag(null);
        setRootTag(root);
        // The callbacks must exist before invalidateAll, because the first full pass attaches
        // them.
        callback1 = new OnClickListener(this, 1);
        callback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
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
            case 7 :
                setViewModel((HomeSearchViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HomeSearchViewModel viewModel) {
        // This setter does not register slot 0, so the view model object itself is not observed;
        // only its hint and focused fields are, once executeBindings registers them.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public HomeSearchViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 1 and 2 are handled; ObservableField.set and ObservableBoolean.set notify
        // with BR._all, the only id the handlers accept.
        switch (localFieldId) {
            case 1 :
                return onViewModelHintChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onViewModelFocusedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelHintChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelFocusedChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeSearchViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelHint = null;
        java.lang.String viewModelHintGet = null;
        ObservableBoolean viewModelFocused = null;
        boolean viewModelFocusedGet = false;

        // 0xb is 0x8 | 0x2 | 0x1. A focus change alone leaves 0x4, and 0x4 & 0xb is 0, so the hint
        // is not re-read.
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.hint;
                }
                // Moves slot 1 to the current hint field and drops the listener on the old one;
                // with a null model this unregisters the slot.
                updateRegistration(1, viewModelHint);

                if (viewModelHint != null) {
                    // read viewModel.hint.get()
                    viewModelHintGet = viewModelHint.get();
                }
        }

        // 0xd is 0x8 | 0x4 | 0x1, so a hint change alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.focused
                    viewModelFocused = viewModel.focused;
                }
                updateRegistration(2, viewModelFocused);

                // With no model or no focused field the value stays false, and the cursor is
                // hidden.
                if (viewModelFocused != null) {
                    // read viewModel.focused.get()
                    viewModelFocusedGet = viewModelFocused.get();
                }
        }
        // Each write uses the same mask as its read, so a skipped read never writes its null or
        // false default.
        if ((dirtyFlags & 0xbL) != 0) {
                this.searchEdit.setHint(viewModelHintGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                this.searchEdit.setCursorVisible(viewModelFocusedGet);
        }
        // Listeners are attached only on a full invalidate, since they never change after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
                this.mboundView1.setOnClickListener(callback1);
                this.mboundView3.setOnClickListener(callback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                HomeSearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.goBack();
                }
                break;
            }
            case 2: {
                HomeSearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.search();
                }
                break;
            }
        }
    }

    @NonNull
    public static HomeSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for hm_home_search is accepted; any other tag throws with that tag in
        // the message.
        if ("layout/hm_home_search_0".equals(view.getTag())) {
            return new HomeSearchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
