/*
 * Keeps the views of a today-block row in step with a HomeTodayBlock. setModel or a change
 * notification records what went stale in dirtyFlags and asks for a rebind; executeBindings later
 * reads the model once and writes only the parts whose bits are set. The model is watched in
 * observer slot 0 and its countdownRunning field in slot 1, so toggling that field alone only
 * touches countdown visibility. A tap on clickArea goes through callback to
 * _internalCallbackOnClick, which hands it to the model. Every read and write of dirtyFlags
 * happens inside a block synchronized on this binding, so a bit set during a pass is not lost.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.module.common.block.HomeTodayBlock;
import com.garledex.huamao.widget.AspectRateImageView;
import com.garledex.huamao.widget.CountdownView;

/**
 * Binds a HomeTodayBlock model to the views of layout hm_block_today_list. Dirty bits: 0x1 means
 * the model was replaced or changed, 0x2 means model.countdownRunning was toggled, and 0x4 means full
 * invalidation.
 */
public class BlockTodayListBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings find views by id rather than by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // rv_block_list gets no value from this binding, so it is located by its id and placed at
        // index 6 of the bindings array.
        sViewsWithIds.put(R.id.rv_block_list, 6);
    }
    // views
    public final CountdownView countdown;
    /**
     * Receives callback on a full pass and is visible only when model.hasTitleOnly() is true.
     */
    public final FrameLayout clickArea;
    private final android.widget.LinearLayout container;
    /**
     * Only its visibility is bound, from model.hasTitleSkipEvent(); its text is never set in this
     * class.
     */
    private final android.widget.TextView titleText;
    /**
     * Takes aspect ratio, image URL and visibility from the model's cellRatio, titleImage and
     * hasTitleImage.
     */
    private final AspectRateImageView cover;
    /**
     * No binding in this class writes to it; callers reach it through this public field.
     */
    public final RecyclerView blockList;
    /**
     * Shows model.getTitle() and is visible only when model.hasTitle() is true.
     */
    public final TextView timeText;
    /**
     * Built once with source id 1 and reused on every full pass; clicks come back through
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener callback;
    // variables
    private com.garledex.huamao.module.common.block.HomeTodayBlock model;
    /**
     * Starts at -1, every bit set, but the constructor's invalidateAll call replaces it with 0x4
     * before any pass runs.
     */
    private long dirtyFlags = -1;

    /**
     * Resolves the seven views, clears their binding tags once they are resolved, stores this
     * binding on root and then schedules a full first pass.
     */
    public BlockTodayListBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed slots: 0 for the model and 1 for model.countdownRunning,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Index 0 is the root container, 1 to 5 come from binding tags and 6 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.countdown = (CountdownView) bindings[5];
        this.countdown.setTag(null);
        this.clickArea = (FrameLayout) bindings[1];
        this.clickArea.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.cover = (com.garledex.huamao.widget.AspectRateImageView) bindings[4];
        this.cover.setTag(null);
        this.blockList = (RecyclerView) bindings[6];
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        // Stores this binding on root so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        callback = new OnClickListener(this, 1);
        // Runs last, after every view field is assigned; the full pass it requests is what
        // installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone already matches every mask in executeBindings
            // (0x7, 0x5 and 0x4), so earlier bits add nothing.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a full invalidation, means a pass is still owed.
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
            // Id 9 is the only variable this layout takes; the value is cast to HomeTodayBlock, so
            // a value of another type throws ClassCastException, while null is passed through.
            case 9:
                setModel((com.garledex.huamao.module.common.block.HomeTodayBlock) variable);
                break;
            default:
                // Unknown ids are reported as not set instead of throwing.
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(HomeTodayBlock model) {
        // Moves observer slot 0 from the previous model to this one, so later notifications from
        // the new model reach onChangeModel.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            // Sets only the model bit: the next pass rewrites every model-derived view but skips
            // the click listener, which needs 0x4.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the model registered in setModel.
                return onChangeModel((com.garledex.huamao.module.common.block.HomeTodayBlock) object, fieldId);
            case 1:
                // Slot 1 is model.countdownRunning, registered during executeBindings.
                return onChangeExpanded((ObservableBoolean) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested.
        return false;
    }

    private boolean onChangeModel(HomeTodayBlock Model, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the id used for a whole-object change, marks the model dirty;
            // notifications for single properties return false and do not trigger a rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeExpanded(ObservableBoolean Expanded, int fieldId) {
        switch (fieldId) {
            // An ObservableBoolean reports each change of its value with fieldId 0, so toggling
            // countdownRunning lands here and sets only 0x2.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the bits and clears them under the lock, so a notification that arrives
        // mid-pass sets fresh bits and schedules another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what the views receive when model is null: every visibility GONE,
        // title and image null, ratio 0.
        int modelExpandedViewVISIBLEViewGONE = 0;
        java.lang.String modelTitle = null;
        float modelCellRatio = 0;
        com.garledex.huamao.module.common.block.HomeTodayBlock model = this.model;
        boolean modelHasTitle = false;
        boolean modelHasTitleOnly = false;
        boolean modelHasTitleSkipEvent = false;
        boolean modelHasTitleImage = false;
        java.lang.String modelTitleImage = null;
        ObservableBoolean modelExpanded = null;
        boolean modelExpandedGet = false;
        int modelHasTitleViewVISIBLEViewGONE = 0;
        int modelHasTitleImageViewVISIBLEViewGONE = 0;
        int modelHasTitleOnlyViewVISIBLEViewGONE = 0;
        int modelHasTitleSkipEventViewVISIBLEViewGONE = 0;

        // Passes for a model change, a countdownRunning toggle or a full pass. Example: a lone
        // toggle gives 0x2, which passes here but fails 0x5 below, so only countdown visibility is
        // rewritten.
        if ((dirtyFlags & 0x7L) != 0) {

            if (model != null) {
                // read model.countdownRunning
                modelExpanded = model.countdownRunning;
            }
            // Re-registered on each such pass so slot 1 follows the countdownRunning of whichever
            // model is current; with a null model, null is registered.
            updateRegistration(1, modelExpanded);

            if (modelExpanded != null) {
                // read model.countdownRunning.get()
                modelExpandedGet = modelExpanded.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (modelExpandedGet) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Example: countdownRunning true gives VISIBLE; false or a missing field gives GONE,
            // which also takes the view out of layout.
            modelExpandedViewVISIBLEViewGONE = modelExpandedGet ? View.VISIBLE : View.GONE;

            // No observer slot watches these getters, so their values are reread only on a model
            // change (0x1) or a full pass (0x4).
            if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.cellRatio
                    modelCellRatio = model.getCellRatio();
                    // read model.hasTitle
                    modelHasTitle = model.hasTitle();
                    // read model.hasTitleSkipEvent
                    modelHasTitleSkipEvent = model.hasTitleSkipEvent();
                    // read model.hasTitleImage
                    modelHasTitleImage = model.hasTitleImage();
                    // read model.hasTitleOnly
                    modelHasTitleOnly = model.hasTitleOnly();
                    // read model.titleImage
                    modelTitleImage = model.getTitleImage();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (modelHasTitle) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (modelHasTitleSkipEvent) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (modelHasTitleImage) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (modelHasTitleOnly) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // Each flag maps to VISIBLE or GONE, so a hidden part takes no space in the row.
                modelHasTitleViewVISIBLEViewGONE = modelHasTitle ? View.VISIBLE : View.GONE;
                modelHasTitleImageViewVISIBLEViewGONE = modelHasTitleImage ? View.VISIBLE : View.GONE;
                modelHasTitleOnlyViewVISIBLEViewGONE = modelHasTitleOnly ? View.VISIBLE : View.GONE;
                modelHasTitleSkipEventViewVISIBLEViewGONE = modelHasTitleSkipEvent ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.countdown.setVisibility(modelExpandedViewVISIBLEViewGONE);
        }
        // A pass caused only by setModel or a countdownRunning toggle skips this.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clickArea.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.clickArea.setVisibility(modelHasTitleOnlyViewVISIBLEViewGONE);
            this.titleText.setVisibility(modelHasTitleSkipEventViewVISIBLEViewGONE);
            this.cover.setVisibility(modelHasTitleImageViewVISIBLEViewGONE);
            // With a null model these adapters receive a ratio of 0 and a null URL.
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindAspectRate(this.cover, modelCellRatio);
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.cover, modelTitleImage);
            TextViewBindingAdapter.setText(this.timeText, modelTitle);
            this.timeText.setVisibility(modelHasTitleViewVISIBLEViewGONE);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the field once so the null check and the call use the same reference.
        com.garledex.huamao.module.common.block.HomeTodayBlock model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        // With no model bound the tap is dropped; otherwise the tapped view goes to onTitleClick.
        // sourceId is not consulted, since callback is the only listener here.
        if (modelJavaLangObjectNull) {

            model.onTitleClick(callbackArg_0);
        }
    }

    public static BlockTodayListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying the hm_block_today_list layout tag is accepted; any other tag, null
        // included, throws a RuntimeException.
        if (!"layout/hm_block_today_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BlockTodayListBinding(bindingComponent, view);
    }
}
