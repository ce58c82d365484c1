/*
 * Binds a divider row in the item detail list to an ItemDetailDivideItem. The constructor resolves
 * the row's views, while setViewModel and onFieldChange only record dirty bits, and
 * executeBindings turns the item's observables into text and visibility. The item itself is
 * registered as observable slot 0, so a whole-object change on it re-reads every field.
 * showDivider switches between the content layout and the clickable layout, isFirst shows or hides
 * the two divider views, and a click on the clickable layout calls clickDivide on the current
 * item.
 */
package com.garledex.huamao.databinding;

import android.view.View;

import com.garledex.huamao.R;

public class PddItemDetailDivideBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These two views have ids but no binding expression and take slots 7 and 8, after the seven
     * bound views in slots 0 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hm_item_detail_divide_line1, 7);
        sViewsWithIds.put(R.id.hm_item_detail_divide_line2, 8);
    }

    // views
    public final android.view.View divideLine1;
    public final android.view.View divideLine2;
    public final android.widget.TextView titleText;
    // variables
    private com.garledex.huamao.module.pdd.itemdetail.ItemDetailDivideItem viewModel;
    /**
     * Bits: 0x1 item changed or replaced, 0x2 showDivider, 0x4 text, 0x8 isFirst, 0x10 full
     * rebind; -1L keeps all bits set until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public PddItemDetailDivideBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observable slots, 0 to 3, matching onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.divideLine1 = (android.view.View) bindings[7];
        this.divideLine2 = (android.view.View) bindings[8];
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.clickableLayout = (android.widget.LinearLayout) bindings[4];
        this.clickableLayout.setTag(null);
        this.priceText = (android.widget.TextView) bindings[5];
        this.priceText.setTag(null);
        this.bottomDivider = (android.view.View) bindings[6];
        this.bottomDivider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x10, so this bit alone redoes all reads,
                // view updates and listener attachment; earlier bits are overwritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 9 is accepted; other ids return false.
            case 9 :
                setViewModel((com.garledex.huamao.module.pdd.itemdetail.ItemDetailDivideItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.garledex.huamao.module.pdd.itemdetail.ItemDetailDivideItem ViewModel) {
        // Puts the item in slot 0 so a whole-object notification on it reaches onChangeViewModel;
        // passing null drops the earlier registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 the item, 1 showDivider, 2 text, 3 isFirst.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.garledex.huamao.module.pdd.itemdetail.ItemDetailDivideItem) object, fieldId);
            case 1 :
                return onChangeLoadingFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEnabledFlag((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change to the whole object, sets 0x1; a notification for a single
     * property id returns false and brings no rebind.
     */
    private boolean onChangeViewModel(com.garledex.huamao.module.pdd.itemdetail.ItemDetailDivideItem ViewModel, int fieldId) {
        switch (fieldId) {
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
     * The three observable handlers mirror this: showDivider sets 0x2, text sets 0x4 and isFirst
     * sets 0x8, each only for field id 0.
     */
    private boolean onChangeLoadingFlag(android.databinding.ObservableBoolean LoadingFlag, int fieldId) {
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
    private boolean onChangeTitleField(android.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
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
    private boolean onChangeEnabledFlag(android.databinding.ObservableBoolean EnabledFlag, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets changes made during binding queue
        // their own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowDividerGet = false;
        android.databinding.ObservableBoolean viewModelIsFirst = null;
        android.databinding.ObservableBoolean viewModelShowDivider = null;
        int viewModelIsFirstField = 0;
        int viewModelShowDividerField = 0;
        int clickableVisibility = 0;
        com.garledex.huamao.module.pdd.itemdetail.ItemDetailDivideItem viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTextField = null;
        java.lang.String viewModelTextFieldGet = null;
        boolean viewModelIsFirstGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {


                // Mask 0x13 covers a changed item, showDivider and a full rebind.
                if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showDivider
                        viewModelShowDivider = viewModel.showDivider;
                    }
                    updateRegistration(1, viewModelShowDivider);
                    if(viewModelShowDivider != null) {
                        // read viewModel.showDivider.get()
                        viewModelShowDividerGet = viewModelShowDivider.get();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelShowDividerGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.showDivider.get() ? View.GONE : View.VISIBLE
                    viewModelShowDividerField = ((viewModelShowDividerGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.showDivider.get() ? View.VISIBLE : View.GONE
                    clickableVisibility = ((viewModelShowDividerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.text
                            viewModelTextField = viewModel.text;
                        }
                        // Called even with null so swapping items moves slot 2 to the new
                        // observable.
                        updateRegistration(2, viewModelTextField);
                        if (viewModelTextField != null) {
                            // read viewModel.text.get()
                            viewModelTextFieldGet = viewModelTextField.get();
                        }
                }
                // Mask 0x19 covers a changed item, isFirst and a full rebind.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isFirst
                        viewModelIsFirst = viewModel.isFirst;
                    }
                    updateRegistration(3, viewModelIsFirst);
                    if(viewModelIsFirst != null) {
                        // read viewModel.isFirst.get()
                        viewModelIsFirstGet = viewModelIsFirst.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsFirstGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isFirst.get() ? View.VISIBLE : View.GONE
                    viewModelIsFirstField = ((viewModelIsFirstGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTextFieldGet);
            // The same text fills both titleText and priceText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelTextFieldGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // When showDivider is true, contentLayout is GONE and clickableLayout is VISIBLE; when
            // it is false or there is no item, the reverse holds. Exactly one layout is shown, and
            // only the shown clickable layout can take a click.
            this.contentLayout.setVisibility(viewModelShowDividerField);
            this.clickableLayout.setVisibility(clickableVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a full rebind, since the handler reads this.viewModel at click time.
            this.clickableLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // When isFirst is true both dividers are shown; when it is false or there is no item,
            // both are removed with GONE.
            this.divider.setVisibility(viewModelIsFirstField);
            this.bottomDivider.setVisibility(viewModelIsFirstField);
        }
    }
    // click callback
    private final android.databinding.generated.callback.OnClickListener mCallback1;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.garledex.huamao.module.pdd.itemdetail.ItemDetailDivideItem viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.clickDivide();
        }
    }
    public static PddItemDetailDivideBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries this row layout's tag.
        if (!"layout/hm_pdd_item_detail_divide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PddItemDetailDivideBinding(bindingComponent, view);
    }
    private final android.widget.TextView priceText;
    private final android.widget.FrameLayout rootFrame;
    private final android.widget.LinearLayout contentLayout;
    private final android.view.View bottomDivider;
    private final android.view.View divider;
    private final android.widget.LinearLayout clickableLayout;
}
