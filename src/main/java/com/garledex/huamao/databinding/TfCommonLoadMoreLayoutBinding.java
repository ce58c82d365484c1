/*
 * Binds a load-more footer layout to a LoadMoreFooterViewModel, showing the model's observable
 * text in messageText. Two observer slots are tracked: slot 0 for the model, set by setModel, and
 * slot 1 for model.text, which executeBindings registers again on each pass so replacing either
 * one keeps the text current. Dirty bits 0x1 (model), 0x2 (text) and 0x4 (full rebind) all lead to
 * the same setText call. The loading, fail and end containers, progress bar and loading text are
 * only exposed through fields, and nothing here sets their state.
 */
package com.garledex.huamao.databinding;

import android.databinding.ViewDataBinding;

import com.garledex.huamao.R;

public class TfCommonLoadMoreLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expression are found by id into indices 2 to 6; only indices 0 and
        // 1 have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.load_more_loading_view, 2);
        sViewsWithIds.put(R.id.load_more_progress_bar, 3);
        sViewsWithIds.put(R.id.loading_text, 4);
        sViewsWithIds.put(R.id.load_more_load_fail_view, 5);
        sViewsWithIds.put(R.id.load_more_load_end_view, 6);
    }

    public final android.widget.LinearLayout loadEndView;

    public final android.widget.TextView loadFailView;

    public final android.widget.LinearLayout loadingView;

    public final com.garledex.huamao.widget.ptr.CustomProgressBar progressBar;

    public final android.widget.TextView loadingText;

    public final android.widget.TextView messageText;

    private final android.widget.FrameLayout frameLayout;

    private com.garledex.huamao.base.loadmore.LoadMoreFooterViewModel mModel;

    private long mDirtyFlags = -1L;
    public TfCommonLoadMoreLayoutBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 2 passed to the superclass is the number of observer slots, one for the model and
        // one for its text field.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.loadEndView = ((android.widget.LinearLayout) bindings[6]);
        this.loadFailView = ((android.widget.TextView) bindings[5]);
        this.loadingView = ((android.widget.LinearLayout) bindings[2]);
        this.progressBar = ((com.garledex.huamao.widget.ptr.CustomProgressBar) bindings[3]);
        this.loadingText = ((android.widget.TextView) bindings[4]);
        this.messageText = ((android.widget.TextView) bindings[1]);
        this.messageText.setTag(null);
        this.frameLayout = ((android.widget.FrameLayout) bindings[0]);
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-rebind bit because 0x1 and 0x2 belong to the two observed slots.
            mDirtyFlags = 4L;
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
        boolean variableSet = true;
        switch (variableId) {
        case 9 :
            setModel((com.garledex.huamao.base.loadmore.LoadMoreFooterViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setModel(com.garledex.huamao.base.loadmore.LoadMoreFooterViewModel model) {
        updateRegistration(0, model); 
        this.mModel = model;
        synchronized(this) {
            // Marks the model slot dirty so the next executeBindings reads model.text again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeModel((com.garledex.huamao.base.loadmore.LoadMoreFooterViewModel) object, fieldId);
        case 1 :
            // Slot 1 is the model.text ObservableField registered during executeBindings, not by
            // setModel.
            return onChangeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(com.garledex.huamao.base.loadmore.LoadMoreFooterViewModel ModelObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Field id 0 sets the model bit; other field ids return false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeText(android.databinding.ObservableField<java.lang.String> Text, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // A change to the text field sets bit 0x2 so the new string is read on the
                    // next pass.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so changes during binding set bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelTextGet = null;
        com.garledex.huamao.base.loadmore.LoadMoreFooterViewModel model = mModel;
        android.databinding.ObservableField<java.lang.String> modelText = null;

        // Mask 0x7 covers all three bits, so any model, text or full-rebind change reads
        // model.text again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.text
                    modelText = model.text;
                }
                // Called even when modelText is null, so slot 1 always follows the current model's
                // text field.
                updateRegistration(1, modelText);


                if (modelText != null) {
                    // read model.text.get()
                    modelTextGet = modelText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a new string set on model.text makes onChangeText add 0x2; 0x2 & 0x7 is
            // non-zero, so this line shows the new string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, modelTextGet);
        }
    }
    public static TfCommonLoadMoreLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views inflated from another layout, or with no tag, before constructing the
        // binding.
        if (!"layout/tf_common_load_more_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TfCommonLoadMoreLayoutBinding(bindingComponent, view);
    }
}
