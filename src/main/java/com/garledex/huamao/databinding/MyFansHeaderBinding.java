/*
 * Binds a two-line fans header to a MyFansHeaderViewModel. The model sits in listener slot 0, its
 * subtitle field in slot 1 and its title field in slot 2. Each change sets the matching dirty bit
 * and requests a rebind, and executeBindings then copies subtitle into contentText and title into
 * titleText. Bit 0x8 means a full refresh and is part of both view masks.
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
import com.garledex.huamao.module.myfans.MyFansHeaderViewModel;

public class MyFansHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final TextView contentText;
    private MyFansHeaderViewModel viewModel;
    /**
     * Bits: 0x1 model (slot 0), 0x2 subtitle (slot 1), 0x4 title (slot 2), 0x8 full refresh; -1
     * holds only until invalidateAll overwrites it.
     */
    private long dirtyFlags = -1L;

    public MyFansHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 listener slots here, and 3 views for mapBindings: root at index 0, contentText at 1,
        // titleText at 2.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x8, which both view masks include, so both
                // texts are re-read.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 9 :
                setViewModel((MyFansHeaderViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MyFansHeaderViewModel viewModel) {
        // Swaps slot 0's listener to the new model before storing it; bit 0x1 then forces both
        // fields to be re-read.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: slot 1 holds subtitle, so its handler
        // sets 0x2, and slot 2 holds title, so its handler sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((MyFansHeaderViewModel) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onContentChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(MyFansHeaderViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            // Only BR._all counts; other ids return false without touching the flags.
            case BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onContentChanged(ObservableField<String> Content, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes during this pass queue another
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.garledex.huamao.module.myfans.MyFansHeaderViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelContentGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelContent = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xb = 0x8 | 0x2 | 0x1. A subtitle change alone (0x2) refreshes contentText and
                // leaves titleText alone, since 0x2 & 0xd = 0.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.subtitle
                            viewModelContent = viewModel.subtitle;
                        }
                        // Re-registers slot 1 on the current subtitle field, or empties it when
                        // the model is null, in which case contentText is set to null.
                        updateRegistration(1, viewModelContent);


                        if (viewModelContent != null) {
                            // read viewModel.subtitle.get()
                            viewModelContentGet = viewModelContent.get();
                        }
                }
                // 0xd = 0x8 | 0x4 | 0x1: full refresh, title change or new model.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        updateRegistration(2, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
        }
        // Each text is set under the same mask that guarded its read above.
        if ((dirtyFlags & 0xdL) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelContentGet);
        }
    }
    @Nullable
    public static MyFansHeaderBinding bind(@Nullable View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects, by throwing, any root whose tag is not this layout's marker.
        if ("layout/hm_my_fans_header_0".equals(view.getTag())) {
            return new MyFansHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
