/*
 * Binds the address-editing screen to an EditAddressViewModel through Android data binding. Four
 * ObservableField<String> members of the view model (mobile, name, address, region) are observed
 * in slots 0 to 3, and a change to one of them sets one dirty bit and asks for a rebind.
 * executeBindings then pushes only the affected values into the three edit texts and the region
 * label. A new view model marks every value that reads it and reattaches the model's
 * after-text-changed watchers to the inputs. Two click wrappers route back through
 * _internalCallbackOnClick to closePicker or saveAddress on whichever view model is current at
 * click time.
 */
package com.garledex.huamao.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.garledex.huamao.R;

/**
 * Implementing the callback Listener lets the two OnClickListener wrappers call back into
 * _internalCallbackOnClick with their own source id.
 */
public class AddressEditBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views with no bound value are found by id and placed at indices 7 to 10 of the bindings
        // array; indices 0 to 6 hold the root and the bound views.
        sViewsWithIds.put(R.id.rl_title, 7);
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.fl_address, 10);
    }

    // views
    public final android.widget.RelativeLayout backLayout;
    public final android.widget.FrameLayout addressLayout;
    // variables
    private com.garledex.huamao.module.vipinfo.EditAddressViewModel mViewModel;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.EditText nameInput;
    private final android.widget.EditText phoneInput;
    private final android.widget.RelativeLayout saveLayout;
    private final android.widget.TextView regionText;
    private final android.widget.EditText addressInput;
    private final com.garledex.huamao.widget.RoundedTextView saveButton;
    public final android.widget.RelativeLayout titleLayout;
    public final android.widget.TextView titleText;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    // dirty bits: 0x1 mobile, 0x2 name, 0x4 address, 0x8 region, 0x10 viewModel, 0x20 all
    private long mDirtyFlags = -1;

    public AddressEditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, matching the slot ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // Fills an array of 11 views in one walk of the tree: 0 is the root, 1 to 6 are the bound
        // views, 7 to 10 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.backLayout = (android.widget.RelativeLayout) bindings[8];
        this.addressLayout = (android.widget.FrameLayout) bindings[10];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each bound view has its lookup tag cleared once it has been captured.
        this.rootLayout.setTag(null);
        this.nameInput = (android.widget.EditText) bindings[1];
        this.nameInput.setTag(null);
        this.phoneInput = (android.widget.EditText) bindings[2];
        this.phoneInput.setTag(null);
        this.saveLayout = (android.widget.RelativeLayout) bindings[3];
        this.saveLayout.setTag(null);
        this.regionText = (android.widget.TextView) bindings[4];
        this.regionText.setTag(null);
        this.addressInput = (android.widget.EditText) bindings[5];
        this.addressInput.setTag(null);
        this.saveButton = (com.garledex.huamao.widget.RoundedTextView) bindings[6];
        this.saveButton.setTag(null);
        this.titleLayout = (android.widget.RelativeLayout) bindings[7];
        this.titleText = (android.widget.TextView) bindings[9];
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id handed back to _internalCallbackOnClick:
        // executeBindings puts id 1 on the save layout and id 2 on the save button.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Forces a full first pass, so every value is read and both click listeners are attached
        // on the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough, because every mask tested in executeBindings includes it; for
            // example 0x20 & 0x31 is nonzero, so mobile is reread.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a pass is still owed.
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
            // 9 is the variable id this layout uses for the view model; setViewModel announces the
            // same id through notifyPropertyChanged(9).
            case 9:
                setViewModel((com.garledex.huamao.module.vipinfo.EditAddressViewModel) variable);
                break;
            default:
                // An unknown id returns false so the caller can tell the variable does not belong
                // to this layout; a value of the wrong type for id 9 fails the cast instead.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.garledex.huamao.module.vipinfo.EditAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is part of every field mask (0x31, 0x32, 0x34, 0x38) and of the watcher mask
            // 0x30, so a new model rereads all four fields and reattaches the watchers. The click
            // listeners (0x20 only) are left as they are because they read mViewModel at click
            // time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 mobile, 1 name, 2 address, 3
        // region. Each handler sets its own bit and returns true only for fieldId 0, the
        // whole-value change of the ObservableField; any other field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobile((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRegion((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Example: a new name value sets 0x2. The next pass matches 0x3f and 0x32,
                    // rereads name and updates only nameInput, because 0x2 fails the 0x31, 0x34,
                    // 0x38, 0x30 and 0x20 tests.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMobile(android.databinding.ObservableField<java.lang.String> ViewModelMobile, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAddress(android.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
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
    private boolean onChangeViewModelRegion(android.databinding.ObservableField<java.lang.String> ViewModelRegion, int fieldId) {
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
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null, so with no view model the texts are bound to null and
        // setTextWatcher receives null watchers.
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelAddressGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged viewModelAddressWatcher = null;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged viewModelNameWatcher = null;
        android.databinding.ObservableField<java.lang.String> viewModelAddress = null;
        java.lang.String viewModelMobileGet = null;
        java.lang.String viewModelRegionGet = null;
        // mViewModel is read once so the whole pass works on one instance even if setViewModel
        // runs meanwhile.
        com.garledex.huamao.module.vipinfo.EditAddressViewModel viewModel = mViewModel;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged viewModelMobileWatcher = null;
        android.databinding.ObservableField<java.lang.String> viewModelMobile = null;
        android.databinding.ObservableField<java.lang.String> viewModelRegion = null;

        // 0x3f covers all six bits, and all reads happen here before any view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The watchers are read only when the model itself changed or on a full pass.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nameWatcher
                    viewModelNameWatcher = viewModel.nameWatcher;
                    // read viewModel.addressWatcher
                    viewModelAddressWatcher = viewModel.addressWatcher;
                    // read viewModel.mobileWatcher
                    viewModelMobileWatcher = viewModel.mobileWatcher;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel != null ? viewModel.mobile : null
                    viewModelMobile = viewModel.mobile;
                }
                // This runs even when the field is null, so slot 0 always follows the current
                // model's mobile field; a later change to that field comes back as onFieldChange
                // with slot 0.
                updateRegistration(0, viewModelMobile);


                if (viewModelMobile != null) {
                    // read viewModel.mobile.get()
                    viewModelMobileGet = viewModelMobile.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel != null ? viewModel.name : null
                    viewModelName = viewModel.name;
                }
                updateRegistration(1, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel != null ? viewModel.address : null
                    viewModelAddress = viewModel.address;
                }
                updateRegistration(2, viewModelAddress);


                if (viewModelAddress != null) {
                    // read viewModel.address.get()
                    viewModelAddressGet = viewModelAddress.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel != null ? viewModel.region : null
                    viewModelRegion = viewModel.region;
                }
                // Region follows the same pattern in slot 3, but it has no watcher and is shown in
                // a plain TextView rather than an input.
                updateRegistration(3, viewModelRegion);


                if (viewModelRegion != null) {
                    // read viewModel.region.get()
                    viewModelRegionGet = viewModelRegion.get();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelNameGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Each input gets only an after-text-changed callback from the view model; the
            // before-change, on-change and inverse listeners are passed as null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, viewModelNameWatcher, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, viewModelMobileWatcher, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, viewModelAddressWatcher, (android.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelMobileGet);
        }
        // Only a full pass attaches the click listeners, since they depend on no model value.
        if ((dirtyFlags & 0x20L) != 0) {

            this.saveLayout.setOnClickListener(mCallback1);
            this.saveButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.regionText, viewModelRegionGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, viewModelAddressGet);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {


        // localize variables for thread safety
        // viewModel
        com.garledex.huamao.module.vipinfo.EditAddressViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids match the second constructor argument of each wrapper: 1 comes from the save
        // layout, 2 from the save button. With a null view model the click does nothing.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.closePicker();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.saveAddress();
                }
                break;
            }
        }
    }
    public static AddressEditBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one whose tag is null,
        // throws a RuntimeException that names the tag it found.
        if (!"layout/hm_activity_address_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressEditBinding(bindingComponent, view);
    }
}
