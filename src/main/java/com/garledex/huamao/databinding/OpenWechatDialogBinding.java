/*
 * Wires the two clickable views of the WeChat dialog to a WechatDialogViewModel without observing
 * any model data. The model is only stored. On a full refresh, executeBindings attaches two
 * callback listeners, and each click goes through _internalCallbackOnClick by source id to the
 * model current at click time. The three text views are held but never written here.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.module.mine.WechatDialogViewModel;

public class OpenWechatDialogBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Lets mapBindings find tv_text1, tv_content and tv_text2 by id at indexes 3, 4 and 5; indexes
     * 0 to 2 are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sparseIntArray = new SparseIntArray();
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    private final android.view.View.OnClickListener clickListener1;
    private WechatDialogViewModel viewModel;
    /**
     * 0x1 marks a new model, 0x2 a full refresh.
     */
    private long dirtyFlags = -1;

    static {
        sparseIntArray.put(R.id.tv_text1, 3);
        sparseIntArray.put(R.id.tv_content, 4);
        sparseIntArray.put(R.id.tv_text2, 5);
    }

    @NonNull
    private final FrameLayout rootLayout;

    public OpenWechatDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero listener slots: no model field is observed, which is why onFieldChange always
        // returns false; mapBindings still looks up 6 views.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, sparseIntArray);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.actionButton = (com.garledex.huamao.widget.RoundedTextView) bindings[2];
        this.actionButton.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.subtitleText = (TextView) bindings[5];
        this.contentText = (TextView) bindings[4];
        this.setRootTag(root);
        // Source id 2 (clickListener) goes to actionButton and calls openWechat; source id 1
        // (clickListener1) goes to iconImage and calls toggleVisible.
        clickListener = new OnClickListener(this, 2);
        clickListener1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings acts on, so the listeners are attached on a
                // full refresh.
                dirtyFlags = 0x2L;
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
            case 4 :
                setViewModel((WechatDialogViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * No updateRegistration here, so the model is not listened to. Bit 0x1 changes no view,
     * because the click callbacks read this.viewModel when the click happens.
     */
    public void setViewModel(@Nullable WechatDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.garledex.huamao.module.mine.WechatDialogViewModel viewModel = this.viewModel;
        // The listeners call into this binding, not into a model, so a later setViewModel needs no
        // re-attach.
        if ((dirtyFlags & 0x2L) != 0) {
            this.iconImage.setOnClickListener(clickListener1);
            this.actionButton.setOnClickListener(clickListener);
        }
    }
    /**
     * sourceId is the id given to OnClickListener in the constructor; an unknown id does nothing,
     * and a click with no model set is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                com.garledex.huamao.module.mine.WechatDialogViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleVisible();
                }
                break;
            }
            case 2: {
                com.garledex.huamao.module.mine.WechatDialogViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openWechat();
                }
                break;
            }
        }
    }
    @NonNull
    private final android.widget.ImageView iconImage;
    @NonNull
    private final com.garledex.huamao.widget.RoundedTextView actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView contentText;
    @Nullable
    public static OpenWechatDialogBinding bind(@Nullable View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the root is not tagged with this layout's marker.
        if ("layout/hm_open_wechat_dialog_0".equals(view.getTag())) {
            return new OpenWechatDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
