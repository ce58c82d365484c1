/*
 * Binds a frame layout holding an AspectRateImageView and a FreeSwitcherView to a
 * HomeSwitcherBlock model, forwarding clicks on the image to the model. setModel registers the
 * model in observer slot 0, sets dirty bit 0x1 and schedules a rebind, while executeBindings
 * attaches the click listener only on a full rebind (bit 0x2). The listener calls back into
 * _internalCallbackOnClick with source id 1, which reads mModel at click time, so the model
 * current at the click is the one notified. bind checks the root tag before construction.
 */
package com.garledex.huamao.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.garledex.huamao.R;

public class TfBlockTextSliderBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The switcher has an id but no binding expression, so it is found through this table at
        // index 2 and its tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.view_switcher, 2);
    }

    public final com.garledex.huamao.widget.AspectRateImageView imageView;

    public final android.widget.FrameLayout frameLayout;

    public final com.belvara.android.viewswitcher.FreeSwitcherView viewSwitcher;

    private com.garledex.huamao.module.common.block.HomeSwitcherBlock mModel;

    /**
     * All bits set means pending bindings until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    private final View.OnClickListener mCallback1;
    public TfBlockTextSliderBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        // Three views are mapped: the root frame at 0, the image at 1 and the switcher at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView = ((com.garledex.huamao.widget.AspectRateImageView) bindings[1]);
        this.imageView.setTag(null);
        this.frameLayout = ((android.widget.FrameLayout) bindings[0]);
        this.frameLayout.setTag(null);
        this.viewSwitcher = ((com.belvara.android.viewswitcher.FreeSwitcherView) bindings[2]);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit that makes executeBindings install the click
            // listener.
            mDirtyFlags = 2L;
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
        // Variable id 9 is the model; other ids return false.
        case 9 :
            setModel((com.garledex.huamao.module.common.block.HomeSwitcherBlock) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setModel(com.garledex.huamao.module.common.block.HomeSwitcherBlock model) {
        // Observer slot 0 now tracks this model, so its field changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, model); 
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 9 changed, then schedules executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeModel((com.garledex.huamao.module.common.block.HomeSwitcherBlock) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(com.garledex.huamao.module.common.block.HomeSwitcherBlock ModelObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Only field id 0 sets the model bit; other field ids return false.
                    mDirtyFlags |= 0x1L;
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
            // Copy and clear under the lock so bits set during binding survive to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garledex.huamao.module.common.block.HomeSwitcherBlock model = mModel;
        // The listener depends on no model value, so it is set only on a full rebind:
        // invalidateAll gives 0x2, whereas setModel adds just 0x1 and skips this step.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
        }
    }
    public static TfBlockTextSliderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or with no tag, is rejected with an exception.
        if (!"layout/tf_block_text_slider_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TfBlockTextSliderBinding(bindingComponent, view);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // The model is read when the click happens, not when the listener was installed; if it is
        // null the click does nothing.
        com.garledex.huamao.module.common.block.HomeSwitcherBlock model = mModel;
        boolean modelJavaLangObjectNull = false;

        // The flag is true when the model is non-null, and only then is onItemClick called.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.onItemClick(callbackArg_0);
        }
    }
}
