/*
 * Drives a dialog layout from a PasteboardInfoViewModel and a PasteboardListener. Text, an image
 * URL, visibilities and a selected state come from the view model's observable fields, and clicks
 * go either to the listener or to the view model's toggleChecked. Each observable change, new
 * variable or invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears the bits, re-reads and re-observes only the fields whose bits are set, and
 * writes only the affected views. Click listeners are attached on full-rebind passes and read the
 * current variables when clicked.
 */
package com.garledex.huamao.databinding;

import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.module.pasteboard.PasteboardInfoViewModel;
import com.garledex.huamao.module.pasteboard.PasteboardListener;

/**
 * Implementing the callback interface lets all five OnClickListener objects below report through
 * _internalCallbackOnClick, each with its own source id.
 */
public class PasteboardInfoDialogBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // ll_content gets slot 15 by its id; it has no bound expression, which is why the
        // constructor never clears its tag.
        sViewsWithIds.put(R.id.ll_content, 15);
    }
    // views
    public final android.widget.TextView labelText;
    public final com.garledex.huamao.widget.RoundedTextView negativeButton;
    public final com.garledex.huamao.widget.RoundedTextView positiveButton;
    /**
     * Each mboundView field is named by its slot in the bindings array, so mboundView12 is read
     * from bindings[12].
     */
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.ImageView mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.ImageView mboundView14;
    private final com.garledex.huamao.widget.RoundAspectRateImageView mboundView2;
    public final android.widget.LinearLayout contentLayout;
    private final android.widget.TextView mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    // variables
    private PasteboardInfoViewModel mViewModel;
    private PasteboardListener mListener;
    // one bit per observed field and variable, plus one for a full rebind
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback16;

    public PasteboardInfoDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 observable slots, one for each local field id from 0 to 17 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 18);
        // 16 slots: indices 0 to 14 hold views found by their binding tags and 15 holds ll_content
        // found by id; each cast below reads its own index.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.labelText = (android.widget.TextView) bindings[3];
        // Each bound view's binding tag is cleared once it has been mapped.
        this.labelText.setTag(null);
        this.negativeButton = (com.garledex.huamao.widget.RoundedTextView) bindings[11];
        this.negativeButton.setTag(null);
        this.positiveButton = (com.garledex.huamao.widget.RoundedTextView) bindings[10];
        this.positiveButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (com.garledex.huamao.widget.RoundAspectRateImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[15];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCallback19 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback16 = new android.databinding.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100000 is the full-rebind bit. Every per-field mask in executeBindings
                // includes it, and the click listeners are attached only when it is set. Assigning
                // rather than OR-ing drops other pending bits, but the full pass re-reads every
                // field anyway.
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1L start value before the
            // constructor's invalidateAll runs.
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
            // Id 17 goes to setViewModel and id 1 goes to setListener; any other id is refused
            // with false and nothing changes.
            case 17 :
                setViewModel((PasteboardInfoViewModel) variable);
                break;
            case 1 :
                setListener((PasteboardListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x40000 is in every view-model mask, so the next pass re-reads all eighteen fields from
     * the new model and moves each observation to them.
     */
    public void setViewModel(PasteboardInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Notifies observers of this binding that variable 17 changed, then schedules the pass.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setListener(PasteboardListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x80000 is left out of the 0x17ffff guard, so a new listener on its own re-reads no
            // fields and writes no views; the callbacks fetch mListener only when clicked.
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Slot n maps to
        // one handler and to dirty bit 1 << n, so slot 3, the title, sets 0x8 and slot 17 sets
        // 0x20000.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCover((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCoverVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitleVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelInfoVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelTag((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDescriptionVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelInfo((android.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 8 :
                return onChangeViewModelPositiveText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelDescription((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelDetail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelCheckText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelDetailVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelNegativeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelTagVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelChecked((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 watches viewModel.footnote; its bit 0x1 makes the next pass pass the new value to
     * mboundView2's image URL binding.
     */
    private boolean onChangeViewModelCover(android.databinding.ObservableField<java.lang.String> ViewModelCover, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change an ObservableField reports when it is set.
            // Returning true is what makes the base class schedule a rebind; any other id marks
            // nothing and returns false.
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
     * Slot 1 watches titleVisible; its bit 0x2 recomputes mboundView2's visibility, not that of
     * the title text.
     */
    private boolean onChangeViewModelCoverVisible(android.databinding.ObservableBoolean ViewModelCoverVisible, int fieldId) {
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
    /**
     * Slot 2 watches subtitleVisible; its bit 0x4 recomputes mboundView4's visibility.
     */
    private boolean onChangeViewModelSubtitleVisible(android.databinding.ObservableBoolean ViewModelSubtitleVisible, int fieldId) {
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
    /**
     * Slot 3 watches title; its bit 0x8 rewrites mboundView1's text.
     */
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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
    /**
     * Slot 4 watches checkBoxVisible; its bit 0x10 recomputes mboundView9's visibility.
     */
    private boolean onChangeViewModelInfoVisible(android.databinding.ObservableBoolean ViewModelInfoVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 watches extraLabel; its bit 0x20 rewrites mboundView8's text.
     */
    private boolean onChangeViewModelTag(android.databinding.ObservableField<java.lang.String> ViewModelTag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 watches cancelVisible; its bit 0x40 recomputes mboundView7's visibility.
     */
    private boolean onChangeViewModelDescriptionVisible(android.databinding.ObservableBoolean ViewModelDescriptionVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 watches message, the one CharSequence field; its bit 0x80 rewrites mboundView9's
     * text.
     */
    private boolean onChangeViewModelInfo(android.databinding.ObservableField<java.lang.CharSequence> ViewModelInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 watches confirmText; its bit 0x100 rewrites the positive button's text.
     */
    private boolean onChangeViewModelPositiveText(android.databinding.ObservableField<java.lang.String> ViewModelPositiveText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 watches extraInfo; its bit 0x200 rewrites mboundView7's text.
     */
    private boolean onChangeViewModelDescription(android.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10 watches subtitle; its bit 0x400 rewrites mboundView4's text.
     */
    private boolean onChangeViewModelSubtitle(android.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 11 watches content; its bit 0x800 rewrites labelText.
     */
    private boolean onChangeViewModelLabel(android.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 12 watches hintText; its bit 0x1000 rewrites mboundView6's text.
     */
    private boolean onChangeViewModelDetail(android.databinding.ObservableField<java.lang.String> ViewModelDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 13 watches checkBoxText; its bit 0x2000 rewrites mboundView13's text.
     */
    private boolean onChangeViewModelCheckText(android.databinding.ObservableField<java.lang.String> ViewModelCheckText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 14 watches contentVisible; its bit 0x4000 recomputes the visibility of the mboundView5
     * layout.
     */
    private boolean onChangeViewModelDetailVisible(android.databinding.ObservableBoolean ViewModelDetailVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 15 watches cancelText; its bit 0x8000 rewrites the negative button's text.
     */
    private boolean onChangeViewModelNegativeText(android.databinding.ObservableField<java.lang.String> ViewModelNegativeText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 16 watches confirmVisible; its bit 0x10000 recomputes mboundView8's visibility.
     */
    private boolean onChangeViewModelTagVisible(android.databinding.ObservableBoolean ViewModelTagVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 17 watches checked; its bit 0x20000, the highest field bit, updates mboundView12's
     * selected state.
     */
    private boolean onChangeViewModelChecked(android.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock; a change arriving during this pass
        // sets fresh bits and requests another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach a view only when the block that would overwrite them ran, because
        // each read and its matching write test the same mask.
        java.lang.String viewModelCover = null;
        int viewModelCoverVisible = 0;
        int viewModelSubtitleVisible = 0;
        java.lang.String viewModelTitle = null;
        int viewModelInfoVisible = 0;
        java.lang.String viewModelTag = null;
        int viewModelDescriptionVisible = 0;
        java.lang.CharSequence viewModelInfo = null;
        java.lang.String viewModelPositiveText = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelLabel = null;
        java.lang.String viewModelDetail = null;
        java.lang.String viewModelCheckText = null;
        int viewModelDetailVisible = 0;
        java.lang.String viewModelNegativeText = null;
        int viewModelTagVisible = 0;
        boolean viewModelChecked = false;
        com.garledex.huamao.module.pasteboard.PasteboardListener listener = mListener;
        // The model is read once into a local, so every field in this pass comes from the same
        // model even if setViewModel runs meanwhile.
        com.garledex.huamao.module.pasteboard.PasteboardInfoViewModel viewModel = mViewModel;

        // 0x17ffff covers the eighteen field bits, the view-model bit 0x40000 and the full-rebind
        // bit 0x100000, but not the listener bit 0x80000, so a pass caused only by setListener
        // skips every read.
        if ((dirtyFlags & 0x17ffffL) != 0) {

            // Each block's mask is 0x140000 plus its own field bit, so it runs on a full rebind,
            // on a new model or on a change to that field. For example, title.set sets 0x8, only
            // the 0x140008 blocks run, and only mboundView1's text is rewritten.
            if ((dirtyFlags & 0x140001L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelCoverField = null;
                if (viewModel != null) {
                    // read viewModel.footnote
                    viewModelCoverField = viewModel.footnote;
                }
                // Points slot 0 at the current footnote field so that later sets reach
                // onChangeViewModelCover; with a null model, the slot stops observing anything.
                updateRegistration(0, viewModelCoverField);

                if (viewModelCoverField != null) {
                    // read viewModel.footnote.get()
                    viewModelCover = viewModelCoverField.get();
                }
            }
            if ((dirtyFlags & 0x140002L) != 0) {
                android.databinding.ObservableBoolean viewModelCoverVisibleField = null;
                boolean viewModelCoverVisibleGet = false;
                if (viewModel != null) {
                    // read viewModel.titleVisible
                    viewModelCoverVisibleField = viewModel.titleVisible;
                }
                updateRegistration(1, viewModelCoverVisibleField);

                if (viewModelCoverVisibleField != null) {
                    // read viewModel.titleVisible.get()
                    viewModelCoverVisibleGet = viewModelCoverVisibleField.get();
                }
                // Records in the local snapshot which branch was taken: 0x100000000 when true and
                // 0x80000000 when false. These high bits sit above every field, variable and
                // rebind bit.
                if ((dirtyFlags & 0x140002L) != 0) {
                    if (viewModelCoverVisibleGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // read viewModel.titleVisible.get() ? View.VISIBLE : View.GONE
                viewModelCoverVisible = viewModelCoverVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Slot 2, subtitleVisible, sets mboundView4's visibility, while mboundView4's text
            // comes separately from slot 10.
            if ((dirtyFlags & 0x140004L) != 0) {
                android.databinding.ObservableBoolean viewModelSubtitleVisibleField = null;
                boolean viewModelSubtitleVisibleGet = false;
                if (viewModel != null) {
                    // read viewModel.subtitleVisible
                    viewModelSubtitleVisibleField = viewModel.subtitleVisible;
                }
                updateRegistration(2, viewModelSubtitleVisibleField);

                if (viewModelSubtitleVisibleField != null) {
                    // read viewModel.subtitleVisible.get()
                    viewModelSubtitleVisibleGet = viewModelSubtitleVisibleField.get();
                }
                if ((dirtyFlags & 0x140004L) != 0) {
                    if (viewModelSubtitleVisibleGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // read viewModel.subtitleVisible.get() ? View.VISIBLE : View.GONE
                viewModelSubtitleVisible = viewModelSubtitleVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x140008L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleField = viewModel.title;
                }
                updateRegistration(3, viewModelTitleField);

                if (viewModelTitleField != null) {
                    // read viewModel.title.get()
                    viewModelTitle = viewModelTitleField.get();
                }
            }
            // Slot 4 reads checkBoxVisible, and the result sets mboundView9's visibility, while
            // mboundView9's text comes from message in slot 7.
            if ((dirtyFlags & 0x140010L) != 0) {
                android.databinding.ObservableBoolean viewModelInfoVisibleField = null;
                boolean viewModelInfoVisibleGet = false;
                if (viewModel != null) {
                    // read viewModel.checkBoxVisible
                    viewModelInfoVisibleField = viewModel.checkBoxVisible;
                }
                updateRegistration(4, viewModelInfoVisibleField);

                if (viewModelInfoVisibleField != null) {
                    // read viewModel.checkBoxVisible.get()
                    viewModelInfoVisibleGet = viewModelInfoVisibleField.get();
                }
                if ((dirtyFlags & 0x140010L) != 0) {
                    if (viewModelInfoVisibleGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // read viewModel.checkBoxVisible.get() ? View.VISIBLE : View.GONE
                viewModelInfoVisible = viewModelInfoVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x140020L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelTagField = null;
                if (viewModel != null) {
                    // read viewModel.extraLabel
                    viewModelTagField = viewModel.extraLabel;
                }
                updateRegistration(5, viewModelTagField);

                if (viewModelTagField != null) {
                    // read viewModel.extraLabel.get()
                    viewModelTag = viewModelTagField.get();
                }
            }
            // Slot 6 reads cancelVisible and feeds mboundView7's visibility; mboundView7's text is
            // extraInfo from slot 9.
            if ((dirtyFlags & 0x140040L) != 0) {
                android.databinding.ObservableBoolean viewModelDescriptionVisibleField = null;
                boolean viewModelDescriptionVisibleGet = false;
                if (viewModel != null) {
                    // read viewModel.cancelVisible
                    viewModelDescriptionVisibleField = viewModel.cancelVisible;
                }
                updateRegistration(6, viewModelDescriptionVisibleField);

                if (viewModelDescriptionVisibleField != null) {
                    // read viewModel.cancelVisible.get()
                    viewModelDescriptionVisibleGet = viewModelDescriptionVisibleField.get();
                }
                if ((dirtyFlags & 0x140040L) != 0) {
                    if (viewModelDescriptionVisibleGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // read viewModel.cancelVisible.get() ? View.VISIBLE : View.GONE
                viewModelDescriptionVisible = viewModelDescriptionVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // message is a CharSequence field, so styled text can be handed to mboundView9 as is.
            if ((dirtyFlags & 0x140080L) != 0) {
                android.databinding.ObservableField<java.lang.CharSequence> viewModelInfoField = null;
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelInfoField = viewModel.message;
                }
                updateRegistration(7, viewModelInfoField);

                if (viewModelInfoField != null) {
                    // read viewModel.message.get()
                    viewModelInfo = viewModelInfoField.get();
                }
            }
            if ((dirtyFlags & 0x140100L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelPositiveTextField = null;
                if (viewModel != null) {
                    // read viewModel.confirmText
                    viewModelPositiveTextField = viewModel.confirmText;
                }
                updateRegistration(8, viewModelPositiveTextField);

                if (viewModelPositiveTextField != null) {
                    // read viewModel.confirmText.get()
                    viewModelPositiveText = viewModelPositiveTextField.get();
                }
            }
            if ((dirtyFlags & 0x140200L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelDescriptionField = null;
                if (viewModel != null) {
                    // read viewModel.extraInfo
                    viewModelDescriptionField = viewModel.extraInfo;
                }
                updateRegistration(9, viewModelDescriptionField);

                if (viewModelDescriptionField != null) {
                    // read viewModel.extraInfo.get()
                    viewModelDescription = viewModelDescriptionField.get();
                }
            }
            if ((dirtyFlags & 0x140400L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelSubtitleField = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitleField = viewModel.subtitle;
                }
                updateRegistration(10, viewModelSubtitleField);

                if (viewModelSubtitleField != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitle = viewModelSubtitleField.get();
                }
            }
            if ((dirtyFlags & 0x140800L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelLabelField = null;
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelLabelField = viewModel.content;
                }
                updateRegistration(11, viewModelLabelField);

                if (viewModelLabelField != null) {
                    // read viewModel.content.get()
                    viewModelLabel = viewModelLabelField.get();
                }
            }
            if ((dirtyFlags & 0x141000L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelDetailField = null;
                if (viewModel != null) {
                    // read viewModel.hintText
                    viewModelDetailField = viewModel.hintText;
                }
                updateRegistration(12, viewModelDetailField);

                if (viewModelDetailField != null) {
                    // read viewModel.hintText.get()
                    viewModelDetail = viewModelDetailField.get();
                }
            }
            if ((dirtyFlags & 0x142000L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelCheckTextField = null;
                if (viewModel != null) {
                    // read viewModel.checkBoxText
                    viewModelCheckTextField = viewModel.checkBoxText;
                }
                updateRegistration(13, viewModelCheckTextField);

                if (viewModelCheckTextField != null) {
                    // read viewModel.checkBoxText.get()
                    viewModelCheckText = viewModelCheckTextField.get();
                }
            }
            // contentVisible sets the visibility of the mboundView5 layout; that layout has no
            // other bound property.
            if ((dirtyFlags & 0x144000L) != 0) {
                android.databinding.ObservableBoolean viewModelDetailVisibleField = null;
                boolean viewModelDetailVisibleGet = false;
                if (viewModel != null) {
                    // read viewModel.contentVisible
                    viewModelDetailVisibleField = viewModel.contentVisible;
                }
                updateRegistration(14, viewModelDetailVisibleField);

                if (viewModelDetailVisibleField != null) {
                    // read viewModel.contentVisible.get()
                    viewModelDetailVisibleGet = viewModelDetailVisibleField.get();
                }
                if ((dirtyFlags & 0x144000L) != 0) {
                    if (viewModelDetailVisibleGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // read viewModel.contentVisible.get() ? View.VISIBLE : View.GONE
                viewModelDetailVisible = viewModelDetailVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x148000L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelNegativeTextField = null;
                if (viewModel != null) {
                    // read viewModel.cancelText
                    viewModelNegativeTextField = viewModel.cancelText;
                }
                updateRegistration(15, viewModelNegativeTextField);

                if (viewModelNegativeTextField != null) {
                    // read viewModel.cancelText.get()
                    viewModelNegativeText = viewModelNegativeTextField.get();
                }
            }
            // Slot 16 reads confirmVisible, and the result drives mboundView8's visibility next to
            // extraLabel's text from slot 5.
            if ((dirtyFlags & 0x150000L) != 0) {
                android.databinding.ObservableBoolean viewModelTagVisibleField = null;
                boolean viewModelTagVisibleGet = false;
                if (viewModel != null) {
                    // read viewModel.confirmVisible
                    viewModelTagVisibleField = viewModel.confirmVisible;
                }
                updateRegistration(16, viewModelTagVisibleField);

                if (viewModelTagVisibleField != null) {
                    // read viewModel.confirmVisible.get()
                    viewModelTagVisibleGet = viewModelTagVisibleField.get();
                }
                if ((dirtyFlags & 0x150000L) != 0) {
                    if (viewModelTagVisibleGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // read viewModel.confirmVisible.get() ? View.VISIBLE : View.GONE
                viewModelTagVisible = viewModelTagVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Slot 17 gives a plain boolean with no GONE mapping; it becomes mboundView12's
            // selected state.
            if ((dirtyFlags & 0x160000L) != 0) {
                android.databinding.ObservableBoolean viewModelCheckedField = null;
                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelCheckedField = viewModel.checked;
                }
                updateRegistration(17, viewModelCheckedField);

                if (viewModelCheckedField != null) {
                    // read viewModel.checked.get()
                    viewModelChecked = viewModelCheckedField.get();
                }
            }
        }

        // Listeners are set only on full-rebind passes, which come from the constructor's
        // invalidateAll or a later invalidateAll. New variables do not reattach them, because each
        // callback reads the current variable when clicked.
        if ((dirtyFlags & 0x100000L) != 0) {
            this.positiveButton.setOnClickListener(mCallback13);
            this.negativeButton.setOnClickListener(mCallback19);
            this.mboundView12.setOnClickListener(mCallback17);
            this.mboundView13.setOnClickListener(mCallback15);
            this.mboundView14.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x140100L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals what
            // it already shows, so a model swap with equal text does not reset the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, viewModelPositiveText);
        }
        if ((dirtyFlags & 0x148000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, viewModelNegativeText);
        }
        if ((dirtyFlags & 0x140008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
        }
        // mboundView12's selected state follows checked; clicking mboundView12 or mboundView13
        // calls toggleChecked on the model instead of touching the view.
        if ((dirtyFlags & 0x160000L) != 0) {
            this.mboundView12.setSelected(viewModelChecked);
        }
        if ((dirtyFlags & 0x142000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelCheckText);
        }
        // Visibility and image URL are written independently, so a hidden cover still has
        // bindImageUrl called with a changed footnote.
        if ((dirtyFlags & 0x140002L) != 0) {
            this.mboundView2.setVisibility(viewModelCoverVisible);
        }
        if ((dirtyFlags & 0x140001L) != 0) {
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.mboundView2, viewModelCover);
        }
        if ((dirtyFlags & 0x140400L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x140004L) != 0) {
            this.mboundView4.setVisibility(viewModelSubtitleVisible);
        }
        if ((dirtyFlags & 0x144000L) != 0) {
            this.mboundView5.setVisibility(viewModelDetailVisible);
        }
        if ((dirtyFlags & 0x141000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDetail);
        }
        if ((dirtyFlags & 0x140200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelDescription);
        }
        if ((dirtyFlags & 0x140040L) != 0) {
            this.mboundView7.setVisibility(viewModelDescriptionVisible);
        }
        if ((dirtyFlags & 0x140020L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTag);
        }
        if ((dirtyFlags & 0x150000L) != 0) {
            this.mboundView8.setVisibility(viewModelTagVisible);
        }
        if ((dirtyFlags & 0x140080L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelInfo);
        }
        if ((dirtyFlags & 0x140010L) != 0) {
            this.mboundView9.setVisibility(viewModelInfoVisible);
        }
        // labelText shows viewModel.content; its mask 0x140800 is slot 11's bit plus the model and
        // full-rebind bits.
        if ((dirtyFlags & 0x140800L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelLabel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was given in the constructor; ids 3 and 4 share
        // toggleChecked, so mboundView12 and mboundView13 act alike.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // listener
                com.garledex.huamao.module.pasteboard.PasteboardListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Source 2 is the negative button; a click with no listener set is ignored.
                    listener.onCancel();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.garledex.huamao.module.pasteboard.PasteboardInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The view is not changed here; mboundView12 changes only when the model's
                    // checked field does and the next pass runs.
                    viewModel.toggleChecked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.garledex.huamao.module.pasteboard.PasteboardInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source 4 comes from mboundView13 and does the same as source 3.
                    viewModel.toggleChecked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener
                com.garledex.huamao.module.pasteboard.PasteboardListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Source 5 comes from mboundView14 and calls onDismiss, which is distinct from
                    // the negative button's onCancel.
                    listener.onDismiss();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener
                com.garledex.huamao.module.pasteboard.PasteboardListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Source 1 is the positive button.
                    listener.onConfirm();
                }
                break;
            }
        }
    }

    public static com.garledex.huamao.databinding.PasteboardInfoDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose root tag is not this layout's is rejected with the tag found, so a
        // binding is never built over the wrong view tree.
        if (!"layout/tf_dialog_pasteboard_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.garledex.huamao.databinding.PasteboardInfoDialogBinding(bindingComponent, view);
    }
}
