/*
 * Binds the hm_item_vip_upgrade layout to a VipGradeItemViewModel. picUrl is drawn into the image
 * and title goes into valueText. A label shows price, takes its background from priceBgRes and its
 * text color from selected. The inner RelativeLayout takes bgRes as its background and forwards
 * clicks to onClick. Seven observable slots each own one dirty bit: slot 0 is the model (1), then
 * priceBgRes (2), picUrl (4), title (8), price (16), bgRes (32) and selected (64); bit 128 means a
 * full invalidate. executeBindings reads and registers again only the fields whose bits are set,
 * then applies each value under its matching mask.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.binding.ImageBindingAdapters;
import com.garledex.huamao.module.vipinfo.VipGradeItemViewModel;
import com.garledex.huamao.widget.RoundAspectRateTopImageView;

public class VipUpgradeItemBinding extends ViewDataBinding implements OnClickListener.Listener{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    public final RoundAspectRateTopImageView image;

    private final RelativeLayout mboundView0;

    private final RelativeLayout mboundView1;

    private final TextView mboundView2;

    public final TextView valueText;

    /**
     * Read directly by the click handler, so clicks go to whichever model is current.
     */
    private VipGradeItemViewModel viewModel;
    private final View.OnClickListener callback;
    
    private long dirtyFlags = -1L;

    public VipUpgradeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, 0 to 6; their indexes must line up with the updateRegistration calls and
        // the cases in onFieldChange.
        super(bindingComponent, root, 7);

        // Five views are mapped: 0 is the root, 1 is the clickable container, 2 is the image, 3 is
        // valueText and 4 is the price label.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds);
        this.image = (RoundAspectRateTopImageView) bindings[2];
        this.image.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[4];
        this.mboundView2.setTag(null);
        this.valueText = (TextView) bindings[3];
        this.valueText.setTag(null);

        
        setRootTag(root);
        this.callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 128 is part of every mask executeBindings tests, from 131 to 255, so every field
                // is read again and the listener is reattached.
                this.dirtyFlags = 128L;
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
        // Only variable id 9 is accepted; any other id returns false, and a wrong type for id 9
        // throws ClassCastException.
        if (9 != variableId) {
            return false;
        }
        setViewModel((VipGradeItemViewModel) variable);
        setVariableSet = true;
        return setVariableSet;
    }

    public void setViewModel(VipGradeItemViewModel viewModel) {
        // Slot 0 now follows the new model and releases the old one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    private boolean onViewModelChange(VipGradeItemViewModel viewModel, int propertyId) {
        switch (propertyId){
            // Only property id 0 marks the model dirty; other property ids cause no rebind.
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
     * Handles slot 1, which executeBindings fills with priceBgRes; bit 2 applies the label
     * background again.
     */
    private boolean onLevelChange(ObservableInt level, int propertyId) {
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
     * Handles slot 2, which holds picUrl; bit 4 loads the image again.
     */
    private boolean onImageUrlChange(ObservableField<java.lang.String> imageUrl, int propertyId) {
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
     * Handles slot 3, which holds title; bit 8 resets the valueText text.
     */
    private boolean onTitleChange(ObservableField<java.lang.String> title, int propertyId) {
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

    /**
     * Handles slot 4, which holds price; bit 16 resets the label text.
     */
    private boolean onLabelChange(ObservableField<java.lang.String> price, int propertyId) {
        switch (propertyId){
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 16L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 5, which holds bgRes; bit 32 applies the container background again.
     */
    private boolean onCountChange(ObservableInt count, int propertyId) {
        switch (propertyId){
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 32L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 6, which holds selected; bit 64 recomputes the label text color.
     */
    private boolean onSelectedChange(ObservableBoolean selected, int propertyId) {
        switch (propertyId){
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 64L;
                }
                return true;
            }
        }
        return false;
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot index selects the handler, and returning true asks the base class for a rebind.
        switch (localFieldId) {
                case 0 :
                    return onViewModelChange((VipGradeItemViewModel) object, fieldId);
                case 1 :
                    return onLevelChange((ObservableInt) object, fieldId);
                case 2 :
                    return onImageUrlChange((ObservableField<java.lang.String>) object, fieldId);
                case 3 :
                    return onTitleChange((ObservableField<java.lang.String>) object, fieldId);
                case 4 :
                    return onLabelChange((ObservableField<java.lang.String>) object, fieldId);
                case 5 :
                    return onCountChange((ObservableInt) object, fieldId);
                case 6 :
                    return onSelectedChange((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and zeroed under the lock, so bits set during the pass are kept for
            // the next one.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelPriceGet = null;
        java.lang.String viewModelImageUrlGet = null;
        int viewModelBgResGet = 0;
        boolean viewModelSelectedGet = false;
        int viewModelSelectedGetViewModelLabelTextColorWhiteViewModelLabelTextColorBlack = 0;
        VipGradeItemViewModel viewModel = this.viewModel;
        int viewModelPriceBgResGet = 0;
        ObservableInt viewModelPriceBgRes = null;
        ObservableField<java.lang.String> viewModelPicUrl = null;
        ObservableField<java.lang.String> viewModelTitle = null;
        ObservableField<java.lang.String> viewModelPrice = null;
        ObservableInt viewModelBgRes = null;
        ObservableBoolean viewModelSelected = null;

        // 255 covers bits 1 through 128, so this block runs on any change; each inner block tests
        // its own mask.
        if ((dirtyFlags & 255L) != 0) {
            // 131 is 128|2|1: priceBgRes is read again only after a full invalidate, a new model,
            // or a slot 1 change.
            if ((dirtyFlags & 131L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceBgRes
                        viewModelPriceBgRes = viewModel.priceBgRes;
                    }
                    // Registering on every pass moves the slot to the current model's field, or
                    // empties it when there is none.
                    updateRegistration(1, viewModelPriceBgRes);

                    if (viewModelPriceBgRes != null) {
                        // With no model or no field, the value stays 0, and
                        // setBackgroundResource(0) removes the label background.
                        viewModelPriceBgResGet = viewModelPriceBgRes.get();
                    }
            }
            if ((dirtyFlags & 133L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.picUrl
                        viewModelPicUrl = viewModel.picUrl;
                    }
                    updateRegistration(2, viewModelPicUrl);

                    if (viewModelPicUrl != null) {
                        viewModelImageUrlGet = viewModelPicUrl.get();
                    }
            }
            if ((dirtyFlags & 137L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(3, viewModelTitle);

                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // Example: a price change sets 16, and 16 & 145 = 16, so price is read again; every
            // other mask ANDed with 16 gives 0, so only the label text changes.
            if ((dirtyFlags & 145L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.price;
                    }
                    updateRegistration(4, viewModelPrice);

                    if (viewModelPrice != null) {
                        viewModelPriceGet = viewModelPrice.get();
                    }
            }
            if ((dirtyFlags & 161L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bgRes
                        viewModelBgRes = viewModel.bgRes;
                    }
                    updateRegistration(5, viewModelBgRes);

                    if (viewModelBgRes != null) {
                        // With no model or no field, 0 is used, so the container background is
                        // removed.
                        viewModelBgResGet = viewModelBgRes.get();
                    }
            }
            if ((dirtyFlags & 193L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.selected;
                    }
                    updateRegistration(6, viewModelSelected);

                    if (viewModelSelected != null) {
                        // With no model or no field, selected counts as false, so the label uses
                        // black rather than white.
                        viewModelSelectedGet = viewModelSelected.get();
                    }
                if((dirtyFlags & 193L) != 0) {
                    if(viewModelSelectedGet) {
                            dirtyFlags |= 512L;
                    } else {
                            dirtyFlags |= 256L;
                    }
                }

                    // read viewModel.selected ? @color/white : @color/black
                    viewModelSelectedGetViewModelLabelTextColorWhiteViewModelLabelTextColorBlack = ((viewModelSelectedGet) ? (getColorFromResource(mboundView2, R.color.white)) : (getColorFromResource(mboundView2, R.color.black)));
            }
        }
        if ((dirtyFlags & 133L) != 0) {
                // Run only when picUrl, the model, or everything is dirty (133 is 128|4|1).
                ImageBindingAdapters.bindImageUrl(this.image, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 128L) != 0) {
                // Attached only on a full invalidate, because the handler reads the model when
                // clicked.
                this.mboundView1.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 161L) != 0) {
                this.mboundView1.setBackgroundResource(viewModelBgResGet);
        }
        if ((dirtyFlags & 193L) != 0) {
                // Color, background and text for the label are applied under separate masks, so
                // toggling selected recolors the label without resetting its text.
                this.mboundView2.setTextColor(viewModelSelectedGetViewModelLabelTextColorWhiteViewModelLabelTextColorBlack);
        }
        if ((dirtyFlags & 131L) != 0) {
                this.mboundView2.setBackgroundResource(viewModelPriceBgResGet);
        }
        if ((dirtyFlags & 145L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView2, viewModelPriceGet);
        }
        if ((dirtyFlags & 137L) != 0) {
                TextViewBindingAdapter.setText(this.valueText, viewModelTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        VipGradeItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // A click with no model set does nothing.
            viewModel.onClick();
        }
    }

    public static VipUpgradeItemBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root without this exact tag, including one with no tag, throws instead of being bound.
        if (!"layout/hm_item_vip_upgrade_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new VipUpgradeItemBinding(bindingComponent, root);
    }
}
