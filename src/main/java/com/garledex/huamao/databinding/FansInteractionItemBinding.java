/*
 * Binds a TemplateItemViewModel to a row of four text views. The model sits in observer slot 0 and
 * four of its ObservableField<String> members sit in slots 1 to 4, each with its own dirty bit, so
 * a change to one field rewrites only the view that shows it. setModel or a field notification
 * sets bits under the lock and requests a rebind. executeBindings then snapshots the bits,
 * re-registers and reads only the stale fields, and writes their text. Bit 0x20 marks a full pass;
 * it alone installs the click listener on actionButton, whose taps reach the model's onItemClick.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.garledex.huamao.module.myfans.TemplateItemViewModel;

/**
 * Dirty bits: 0x1 model replaced or changed as a whole, 0x2 apsTitleText, 0x4 sendDesText, 0x8
 * titleText, 0x10 contentText, 0x20 full invalidation.
 */
public class FansInteractionItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is found through its binding tag and none by id alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.FrameLayout container;
    /**
     * Shows model.titleText.
     */
    private final android.widget.TextView nameText;
    /**
     * Shows model.apsTitleText.
     */
    private final android.widget.TextView detailText;
    /**
     * Shows model.contentText.
     */
    private final android.widget.TextView statusText;
    /**
     * Shows model.sendDesText and is the tap target for callback.
     */
    public final com.garledex.huamao.widget.RoundedTextView actionButton;
    private final android.view.View.OnClickListener callback;
    // variables
    private com.garledex.huamao.module.myfans.TemplateItemViewModel model;
    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 0x20.
     */
    private long dirtyFlags = -1;

    public FansInteractionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five observer slots: 0 for the model and 1 to 4 for its four text fields.
        super(bindingComponent, root, 5);
        // Five views, with the root container at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[2];
        this.detailText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.actionButton = (com.garledex.huamao.widget.RoundedTextView) bindings[4];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        callback = new OnClickListener(this, 1);
        // Called last so the full first pass sees every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough, since each mask in executeBindings includes it.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 9 is cast to TemplateItemViewModel; any other id is reported as not set.
            case 9:
                setModel((com.garledex.huamao.module.myfans.TemplateItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(TemplateItemViewModel model) {
        // Moves slot 0 to the new model; slots 1 to 4 move during the next pass, when its fields
        // are read.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            // 0x1 is part of every field mask, so the next pass rereads all four fields of the new
            // model.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the updateRegistration calls in executeBindings: 1
        // apsTitleText, 2 sendDesText, 3 titleText, 4 contentText.
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.garledex.huamao.module.myfans.TemplateItemViewModel) object, fieldId);
            case 1:
                return onChangeModelDetailText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeModelActionText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeModelTitleText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeModelContentText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(TemplateItemViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification, fieldId 0, counts; other fieldIds return false and
            // request no rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelDetailText(ObservableField<String> modelDetailText, int fieldId) {
        switch (fieldId) {
            // The four field handlers work alike and differ only in the bit they set; an
            // ObservableField reports each change with fieldId 0.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelActionText(ObservableField<String> modelActionText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelTitleText(ObservableField<String> modelTitleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelContentText(ObservableField<String> modelContentText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change that arrives during the pass
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null model every field stays null, and null is what each text view receives.
        java.lang.String modelActionTextGet = null;
        java.lang.String modelTitleTextGet = null;
        java.lang.String modelContentTextGet = null;
        java.lang.String modelDetailTextGet = null;
        com.garledex.huamao.module.myfans.TemplateItemViewModel model = this.model;
        android.databinding.ObservableField<java.lang.String> modelActionText = null;
        android.databinding.ObservableField<java.lang.String> modelTitleText = null;
        android.databinding.ObservableField<java.lang.String> modelContentText = null;
        android.databinding.ObservableField<java.lang.String> modelDetailText = null;

        // 0x3f covers all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 is full (0x20), model (0x1) and apsTitleText (0x2). Example: a contentText
            // change gives 0x10, which fails this mask, 0x25 and 0x29 and passes only 0x31, so
            // only statusText is rewritten.
            if ((dirtyFlags & 0x23L) != 0) {

                if (model != null) {
                    // read model.detailText
                    modelDetailText = model.apsTitleText;
                }
                // Registering the field read here moves slot 1 to the current model's field, so
                // the previous model's field no longer reaches this binding.
                updateRegistration(1, modelDetailText);


                if (modelDetailText != null) {
                    // read model.detailText.get()
                    modelDetailTextGet = modelDetailText.get();
                }
            }
            // 0x25 is full, model and sendDesText.
            if ((dirtyFlags & 0x25L) != 0) {

                if (model != null) {
                    // read model.actionText
                    modelActionText = model.sendDesText;
                }
                updateRegistration(2, modelActionText);


                if (modelActionText != null) {
                    // read model.actionText.get()
                    modelActionTextGet = modelActionText.get();
                }
            }
            // 0x29 is full, model and titleText.
            if ((dirtyFlags & 0x29L) != 0) {

                if (model != null) {
                    // read model.titleText
                    modelTitleText = model.titleText;
                }
                updateRegistration(3, modelTitleText);


                if (modelTitleText != null) {
                    // read model.titleText.get()
                    modelTitleTextGet = modelTitleText.get();
                }
            }
            // 0x31 is full, model and contentText.
            if ((dirtyFlags & 0x31L) != 0) {

                if (model != null) {
                    // read model.contentText
                    modelContentText = model.contentText;
                }
                updateRegistration(4, modelContentText);


                if (modelContentText != null) {
                    // read model.contentText.get()
                    modelContentTextGet = modelContentText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {

            // Each write repeats its read mask, so a view is touched only when its own value was
            // reread above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelTitleTextGet);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, modelDetailTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, modelContentTextGet);
        }
        // Only a full pass installs the listener; the same callback object is reused each time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.actionButton.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The button's label follows sendDesText like any other text view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, modelActionTextGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.garledex.huamao.module.myfans.TemplateItemViewModel model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;


        modelJavaLangObjectNull = (model) != (null);
        // The tap is dropped when no model is bound; neither the tapped view nor sourceId is
        // passed on.
        if (modelJavaLangObjectNull) {


            model.onItemClick();
        }
    }

    public static FansInteractionItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with the hm_fans_interaction_item layout tag; any other tag
        // throws a RuntimeException.
        if (!"layout/hm_fans_interaction_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FansInteractionItemBinding(bindingComponent, view);
    }
}
