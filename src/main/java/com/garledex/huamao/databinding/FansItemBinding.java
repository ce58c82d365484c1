/*
 * Binds a FansItemViewModel to a fan row with an avatar, a cover image, three texts and a badge.
 * The model sits in observer slot 0 and seven observable fields in slots 1 to 7, each with its own
 * dirty bit; executeBindings rereads and rewrites only what those bits mark. Some views draw on
 * more than one field: nameText takes its text from inviteText, its colour from inviteCount and
 * its visibility from checked, so each of these is written under a separate mask. Bit 0x100 marks
 * a full pass and alone installs the click listener on the container, whose taps go to the model's
 * onItemClick.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.module.myfans.FansItemViewModel;

/**
 * Dirty bits: 0x1 model, 0x2 nickName, 0x4 inviteBy, 0x8 memberUrl, 0x10 inviteCount, 0x20
 * headImgUrl, 0x40 inviteText, 0x80 checked, 0x100 full invalidation.
 */
public class FansItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is found through its binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final com.garledex.huamao.widget.NetworkImageView avatar;
    /**
     * Root row; takes callback on a full pass.
     */
    private final android.widget.LinearLayout container;
    /**
     * Made INVISIBLE while model.checked is true.
     */
    private final android.widget.ImageView badge;
    /**
     * Loads model.headImgUrl.
     */
    public final com.garledex.huamao.widget.RoundImageView cover;
    /**
     * Shows model.nickName.
     */
    public final android.widget.TextView titleText;
    /**
     * Shows model.inviteText, is coloured by model.inviteCount and is hidden with the badge when
     * checked is true.
     */
    public final android.widget.TextView nameText;
    /**
     * Shows model.inviteBy and is hidden together with the badge.
     */
    public final android.widget.TextView subtitleText;
    private final android.view.View.OnClickListener callback;
    // variables
    private com.garledex.huamao.module.myfans.FansItemViewModel model;
    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 0x100.
     */
    private long dirtyFlags = -1;

    public FansItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight observer slots: the model plus seven observable fields.
        super(bindingComponent, root, 8);
        // Seven views: the container at index 0 and the rest at 1 to 6 by binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatar = (com.garledex.huamao.widget.NetworkImageView) bindings[4];
        this.avatar.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.badge = (android.widget.ImageView) bindings[6];
        this.badge.setTag(null);
        this.cover = (com.garledex.huamao.widget.RoundImageView) bindings[1];
        this.cover.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[5];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        callback = new OnClickListener(this, 1);
        // Called after all views are assigned; the full pass it requests installs the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 alone is enough, since every mask in executeBindings includes it.
            dirtyFlags = 0x100L;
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
            // Id 9 is cast to FansItemViewModel; any other id is reported as not set.
            case 9:
                setModel((com.garledex.huamao.module.myfans.FansItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(FansItemViewModel model) {
        // Moves slot 0 to the new model; the field slots follow during the next pass.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            // 0x1 is part of every field mask, so the next pass rereads all seven fields.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 1 nickName, 2
        // inviteBy, 3 memberUrl, 4 inviteCount, 5 headImgUrl, 6 inviteText, 7 checked.
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.garledex.huamao.module.myfans.FansItemViewModel) object, fieldId);
            case 1:
                return onChangeModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeModelSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeModelAvatar((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeModelGradeColor((android.databinding.ObservableInt) object, fieldId);
            case 5:
                return onChangeModelCover((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeModelBadge((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(FansItemViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification, fieldId 0, marks the model dirty.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelTitle(ObservableField<String> modelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelSubtitle(ObservableField<String> modelSubtitle, int fieldId) {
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

    private boolean onChangeModelAvatar(ObservableField<String> modelAvatar, int fieldId) {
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

    private boolean onChangeModelGradeColor(ObservableInt modelGradeColor, int fieldId) {
        switch (fieldId) {
            // An ObservableInt also reports each change with fieldId 0, so a new inviteCount lands
            // here.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelCover(ObservableField<String> modelCover, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelName(ObservableField<String> modelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelBadge(ObservableBoolean modelBadge, int fieldId) {
        switch (fieldId) {
            // Toggling checked lands here and sets only 0x80.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // When model or a field is null these defaults are used: texts and URLs null, inviteCount
        // read as 0, checked read as false.
        long dirtyFlags = 0;
        int modelBadgeViewINVISIBLEViewVISIBLE = 0;
        int nameTextColor = 0;
        java.lang.String modelSubtitleGet = null;
        java.lang.String modelNameGet = null;
        java.lang.String modelTitleGet = null;
        java.lang.String modelAvatarGet = null;
        java.lang.String modelCoverGet = null;
        // Snapshots and clears the bits under the lock, so a notification arriving during the pass
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean modelBadgeGet = false;
        int modelGradeColorGet = 0;
        boolean modelGradeColorPositive = false;
        ObservableInt modelGradeColor = null;
        com.garledex.huamao.module.myfans.FansItemViewModel model = this.model;
        ObservableField<java.lang.String> modelSubtitle = null;
        ObservableField<java.lang.String> modelTitle = null;
        ObservableField<java.lang.String> modelName = null;
        ObservableField<java.lang.String> modelCover = null;
        ObservableField<java.lang.String> modelAvatar = null;
        ObservableBoolean modelBadge = null;

        // 0x1ff covers all nine bits.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x103 is full, model and nickName. Example: toggling checked gives 0x80, which
            // passes only 0x181, so only the visibility of badge, nameText and subtitleText is
            // rewritten.
            if ((dirtyFlags & 0x103L) != 0) {

                if (model != null) {
                    // read model.nickName
                    modelTitle = model.nickName;
                }
                // Registering here moves slot 1 onto the current model's nickName.
                updateRegistration(1, modelTitle);


                if (modelTitle != null) {
                    // read model.nickName.get()
                    modelTitleGet = modelTitle.get();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                if (model != null) {
                    // read model.inviteBy
                    modelSubtitle = model.inviteBy;
                }
                updateRegistration(2, modelSubtitle);


                if (modelSubtitle != null) {
                    // read model.inviteBy.get()
                    modelSubtitleGet = modelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                if (model != null) {
                    // read model.memberUrl
                    modelAvatar = model.memberUrl;
                }
                updateRegistration(3, modelAvatar);


                if (modelAvatar != null) {
                    // read model.memberUrl.get()
                    modelAvatarGet = modelAvatar.get();
                }
            }
            // 0x111 is full, model and inviteCount; both the count and the colour derived from it
            // are recomputed here.
            if ((dirtyFlags & 0x111L) != 0) {

                if (model != null) {
                    // read model.inviteCount
                    modelGradeColor = model.inviteCount;
                }
                updateRegistration(4, modelGradeColor);


                if (modelGradeColor != null) {
                    // read model.inviteCount.get()
                    modelGradeColorGet = modelGradeColor.get();
                }
                // read model.inviteCount.get() > 0
                modelGradeColorPositive = modelGradeColorGet > 0;
                if ((dirtyFlags & 0x111L) != 0) {
                    if (modelGradeColorPositive) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // The colour is resolved from resources on each pass that rereads the count.
                // Example: inviteCount 3 gives R.color.FF2841; 0, a negative count or a missing
                // field gives R.color.base_color_1.
                nameTextColor = modelGradeColorPositive ?
                        getColorFromResource(this.nameText, R.color.FF2841) :
                        getColorFromResource(this.nameText, R.color.base_color_1);
            }
            if ((dirtyFlags & 0x121L) != 0) {

                if (model != null) {
                    // read model.headImgUrl
                    modelCover = model.headImgUrl;
                }
                updateRegistration(5, modelCover);


                if (modelCover != null) {
                    // read model.headImgUrl.get()
                    modelCoverGet = modelCover.get();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                if (model != null) {
                    // read model.inviteText
                    modelName = model.inviteText;
                }
                updateRegistration(6, modelName);


                if (modelName != null) {
                    // read model.inviteText.get()
                    modelNameGet = modelName.get();
                }
            }
            // 0x181 is full, model and checked.
            if ((dirtyFlags & 0x181L) != 0) {

                if (model != null) {
                    // read model.checked
                    modelBadge = model.checked;
                }
                updateRegistration(7, modelBadge);


                if (modelBadge != null) {
                    // read model.checked.get()
                    modelBadgeGet = modelBadge.get();
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    if (modelBadgeGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // The mapping is inverted, with true hiding: checked true gives INVISIBLE, which
                // keeps the views' space in the row, and false gives VISIBLE.
                modelBadgeViewINVISIBLEViewVISIBLE = modelBadgeGet ? View.INVISIBLE : View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x109L) != 0) {

            // avatar is loaded from memberUrl, while cover below is loaded from headImgUrl.
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.avatar, modelAvatarGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Only a full pass installs the listener on the row.
            this.container.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // One value drives all three views, so they hide and show together.
            this.badge.setVisibility(modelBadgeViewINVISIBLEViewVISIBLE);
            this.nameText.setVisibility(modelBadgeViewINVISIBLEViewVISIBLE);
            this.subtitleText.setVisibility(modelBadgeViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.cover, modelCoverGet);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitleGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // Sets the text only; the colour and visibility written under other masks are left as
            // they were.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelNameGet);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // Applied only when inviteCount or the model changed, so an inviteText change keeps
            // the current colour.
            this.nameText.setTextColor(nameTextColor);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modelSubtitleGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.garledex.huamao.module.myfans.FansItemViewModel model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;


        modelJavaLangObjectNull = (model) != (null);
        // The tap is dropped when no model is bound; onItemClick gets neither the view nor
        // sourceId.
        if (modelJavaLangObjectNull) {


            model.onItemClick();
        }
    }

    public static FansItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with the hm_fans_item layout tag; any other tag throws a
        // RuntimeException.
        if (!"layout/hm_fans_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FansItemBinding(bindingComponent, view);
    }
}
