/*
 * Binds the hm_item_vip_func layout to a VipFuncItemViewModel. The first TextView shows title, in
 * a color chosen by noSkipEvent, the second shows description, and clicks on the root
 * RelativeLayout call onItemClick. Four observable slots feed dirtyFlags: slot 0 is the model (bit
 * 1), slot 1 is noSkipEvent (bit 2), slot 2 is description (bit 4) and slot 3 is title (bit 8);
 * bit 16 means a full invalidate. executeBindings reads and registers again only the fields whose
 * bits are set, then pushes only the affected values to the views. The icon, flag and info
 * container are found by id and left for callers.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.module.vipinfo.VipFuncItemViewModel;
import com.garledex.huamao.widget.NetworkImageView;

public class VipFuncItemBinding extends ViewDataBinding implements OnClickListener.Listener{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final RelativeLayout mboundView0;

    public final NetworkImageView flag;

    public final NetworkImageView icon;

    public final LinearLayout infoContainer;

    private final TextView mboundView1;

    private final TextView mboundView2;

    /**
     * Read directly by the click handler, so clicks reach whichever model is current.
     */
    private VipFuncItemViewModel viewModel;
    private final View.OnClickListener callback;

    static {
        // These three views have no binding expressions, so they are located by resource id at
        // indexes 3 to 5 of the mapped array.
        sViewsWithIds.put(R.id.ll_info, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.flag, 5);
    }
    
    private long dirtyFlags = -1L;

    public VipFuncItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, 0 to 3; these indexes must match the updateRegistration calls and the cases
        // in onFieldChange.
        super(bindingComponent, root, 4);

        // Six views are mapped: 0 is the root, 1 and 2 are the bound TextViews, and 3 to 5 are the
        // views found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds);
        this.flag = (NetworkImageView) bindings[5];

        this.icon = (NetworkImageView) bindings[4];

        this.infoContainer = (LinearLayout) bindings[3];

        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        
        setRootTag(root);
        this.callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 16 is part of every mask executeBindings tests (19, 21, 25 and 31), so every
                // value is read again and the listener is reattached.
                this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean setVariableSet = false;
        // Only variable id 9 is taken; any other id returns false, and a wrong type for id 9
        // throws ClassCastException.
        if (9 != variableId) {
            return false;
        }
        setViewModel((VipFuncItemViewModel) variable);
        setVariableSet = true;
        return setVariableSet;
    }

    public void setViewModel(VipFuncItemViewModel viewModel) {
        // Slot 0 moves to the new model, so notices from the old model no longer mark this binding
        // dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    private boolean onViewModelChange(VipFuncItemViewModel viewModel, int propertyId) {
        switch (propertyId){
            // Only property id 0 sets bit 1; other property ids return false.
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 1, which executeBindings fills with noSkipEvent; bit 2 leads only to the title
     * color being chosen again.
     */
    private boolean onVipStatusChange(ObservableBoolean vipStatus, int propertyId) {
        switch (propertyId){
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 2, which executeBindings fills with description; bit 4 refreshes the second
     * TextView.
     */
    private boolean onTitleChange(ObservableField<java.lang.String> title, int propertyId) {
        switch (propertyId){
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 3, which executeBindings fills with title; bit 8 refreshes the first TextView's
     * text.
     */
    private boolean onSubtitleChange(ObservableField<java.lang.String> subtitle, int propertyId) {
        switch (propertyId){
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot index picks the handler, and a true result tells the base class to schedule a
        // rebind.
        switch (localFieldId) {
                case 0 :
                    return onViewModelChange((VipFuncItemViewModel) object, fieldId);
                case 1 :
                    return onVipStatusChange((ObservableBoolean) object, fieldId);
                case 2 :
                    return onTitleChange((ObservableField<java.lang.String>) object, fieldId);
                case 3 :
                    return onSubtitleChange((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under the lock means a change made during this pass
            // schedules a new pass instead of being lost.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        boolean vipStatusGet = false;
        java.lang.String viewModelSubtitleGet = null;
        VipFuncItemViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelVipStatus = null;
        ObservableField<java.lang.String> viewModelDescription = null;
        ObservableField<java.lang.String> viewModelTitle = null;
        int viewModelTitleJavaLangObjectRawViewModelNoSkipEventIntVmBBBBBB100ViewModelNoSkipEventGetViewModelTitleTextColorViewModelNoSkipEventBaseColor1 = 0;

        // 31 covers bits 1 through 16, so this block runs on any change; each inner block then
        // checks only its own field's mask.
        if ((dirtyFlags & 31L) != 0) {
            // 19 is 16|2|1: noSkipEvent is read again after a full invalidate, a new model, or a
            // change to that flag.
            if ((dirtyFlags & 19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.noSkipEvent
                        viewModelVipStatus = viewModel.noSkipEvent;
                    }
                    // Registering on every pass moves slot 1 to whatever field the current model
                    // holds, or empties the slot when there is none.
                    updateRegistration(1, viewModelVipStatus);

                    // With no model or no field, vipStatusGet stays false, so the title color
                    // below falls back to base_color_1.
                    if (viewModelVipStatus != null) {
                        vipStatusGet = viewModelVipStatus.get();
                    }
                if((dirtyFlags & 19L) != 0) {
                    if(vipStatusGet) {
                            dirtyFlags |= 64L;
                    } else {
                            dirtyFlags |= 32L;
                    }
                }

                    // read viewModel.noSkipEvent ? @color/color_BBBBBB_100 : @color/base_color_1
                    viewModelTitleJavaLangObjectRawViewModelNoSkipEventIntVmBBBBBB100ViewModelNoSkipEventGetViewModelTitleTextColorViewModelNoSkipEventBaseColor1 = ((vipStatusGet) ? (getColorFromResource(mboundView1, R.color.color_BBBBBB_100)) : (getColorFromResource(mboundView1, R.color.base_color_1)));
            }
            // 21 is 16|4|1: description is read again only after a full invalidate, a new model,
            // or a slot 2 change.
            if ((dirtyFlags & 21L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.description;
                    }
                    updateRegistration(2, viewModelDescription);

                    if (viewModelDescription != null) {
                        viewModelSubtitleGet = viewModelDescription.get();
                    }
            }
            // 25 is 16|8|1. Example: a title change sets 8; 8 & 25 = 8 refreshes the title text,
            // while 8 & 19 and 8 & 21 are 0, so the color and the description stay as they are.
            if ((dirtyFlags & 25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(3, viewModelTitle);

                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 16L) != 0) {
                // Attached only on a full invalidate, because the handler looks up the model when
                // clicked.
                this.mboundView0.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 25L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 19L) != 0) {
                // Text and color are applied under separate masks, so a noSkipEvent change
                // recolors the title without setting its text again.
                this.mboundView1.setTextColor(viewModelTitleJavaLangObjectRawViewModelNoSkipEventIntVmBBBBBB100ViewModelNoSkipEventGetViewModelTitleTextColorViewModelNoSkipEventBaseColor1);
        }
        if ((dirtyFlags & 21L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView2, viewModelSubtitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        VipFuncItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // If no model is set, the click is ignored.
            viewModel.onItemClick();
        }
    }

    public static VipFuncItemBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root without this exact tag throws instead of being bound.
        if (!"layout/hm_item_vip_func_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new VipFuncItemBinding(bindingComponent, root);
    }
}
