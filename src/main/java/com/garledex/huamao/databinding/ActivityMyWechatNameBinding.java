/*
 * Binds the WeChat-name edit screen's three views straight to a MyWechatNameActivity. The
 * activity's afterNameChanged watcher goes on the name input, its observable canSave enables the
 * confirm button, and a tap on confirm calls saveWechatName. The setter and the canSave callback
 * set bits under the lock and request a rebind. executeBindings then takes and clears those bits
 * before re-reading the activity and updating views.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Only one click source exists, so the callback never needs to look at its source id.
 */
public class ActivityMyWechatNameBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found through its binding tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final com.garledex.huamao.widget.CleanableEditText nameInput;
    private final android.widget.LinearLayout container;
    public final com.garledex.huamao.widget.RoundedTextView confirmButton;
    // variables
    private com.garledex.huamao.module.mine.MyWechatNameActivity activity;
    // dirty flags: bit 0 activity.canSave, bit 1 activity, bit 2 initial bind
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    /**
     * Takes views from slots 0 to 2, clears their binding tags, tags root with this binding, then
     * schedules the first bind.
     */
    public ActivityMyWechatNameBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, for activity.canSave.
        super(bindingComponent, root, 1);
        // 3 is the view count, and the bindings[i] casts below rely on that slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.nameInput = (com.garledex.huamao.widget.CleanableEditText) bindings[1];
        this.nameInput.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.confirmButton = (com.garledex.huamao.widget.RoundedTextView) bindings[2];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Sets only 0x4, which is inside both 0x6 and 0x7, so the first pass sets the watcher,
        // reads canSave and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            case 5 :
                setActivity((com.garledex.huamao.module.mine.MyWechatNameActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is in both masks, so a new activity replaces the watcher and re-registers canSave,
     * or unregisters it when the activity is null.
     */
    public void setActivity(com.garledex.huamao.module.mine.MyWechatNameActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityConfirmEnabled(((android.databinding.ObservableBoolean) object), fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 lies in 0x7 but not 0x6, so a canSave change updates the button's enabled state and
     * leaves the watcher alone.
     */
    private boolean onChangeActivityConfirmEnabled(android.databinding.ObservableBoolean activityConfirmEnabled, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged activityOnNameChanged = null;
        boolean activityConfirmEnabledGet = false;
        com.garledex.huamao.module.mine.MyWechatNameActivity activity = this.activity;

        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {

                        // activity != null ? activity.afterNameChanged : null
                        activityOnNameChanged = ((activity) != (null)) ? (activity.afterNameChanged) : (null);
                }

                        // canSave is re-read and re-registered on any set bit, since no narrower
                        // mask guards it.
                        android.databinding.ObservableBoolean activityConfirmEnabled = null;
                        if (activity != null) {
                            // read activity.canSave
                            activityConfirmEnabled = activity.canSave;
                        }
                        // Moves slot 0's listener onto the current canSave so its set() calls
                        // reach onFieldChange.
                        updateRegistration(0, activityConfirmEnabled);

                        // A null activity or canSave leaves the value false, so the confirm button
                        // is disabled.
                        if (activityConfirmEnabled != null) {
                            activityConfirmEnabledGet = activityConfirmEnabled.get();
                        }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, activityOnNameChanged, (android.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.confirmButton.setEnabled(activityConfirmEnabledGet);
        }
        // The listener is attached only on the initial bind; it reads this.activity at tap time,
        // so a later setActivity needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.confirmButton.setOnClickListener(clickListener);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.garledex.huamao.module.mine.MyWechatNameActivity activity = this.activity;

        // With no activity set, a tap does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            activity.saveWechatName();
        }
    }

    /**
     * Any root whose tag is not this layout's marker string is rejected with RuntimeException
     * naming the actual tag.
     */
    public static ActivityMyWechatNameBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/hm_activity_my_wechat_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyWechatNameBinding(bindingComponent, view);
    }
}
