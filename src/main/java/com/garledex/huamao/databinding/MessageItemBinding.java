/*
 * Keeps one message row's views in step with a MessageItemViewModel. The model and its seven
 * observable fields each own one bit of mDirtyFlags, and bit 0x100 stands for a full refresh.
 * Setting the model or changing a field sets that bit and requests a rebind. executeBindings then
 * takes and clears the bits under the lock, re-reads only the fields whose mask matches, registers
 * the current observables again, and writes text, visibility and the avatar image to the views. A
 * tap on the action text goes through _internalCallbackOnClick to the model's onSkipClicked.
 */
package com.garledex.huamao.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

/**
 * Binding object for one row view; it holds the views, the current model and the pending-change
 * bits, and is its own click listener target.
 */
public class MessageItemBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    /**
     * Both tables are null: the layout has no included layouts and no views found by id, so each
     * view is found by its binding tag and lands at a fixed index of the bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView actionText;
    public final android.widget.TextView badgeText;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView subtitleText;
    private final android.widget.TextView timeText;
    private final android.widget.TextView contentText;
    public final com.garledex.huamao.widget.RoundImageView avatarImage;
    // variables
    private com.garledex.huamao.module.message.MessageItemViewModel mViewModel;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x100. Each
     * read and write happens under synchronized(this), because change callbacks and the rebind
     * pass can run at different times.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener actionClickListener;

    public MessageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 8 is the number of observable slots, ids 0 to 7, that updateRegistration uses
        // below: the model and its seven fields.
        super(bindingComponent, root, 8);
        // Eight views, stored at indices 0 to 7 by their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.actionText = (android.widget.TextView) bindings[7];
        // Clears the tag that was used to find the view, so the view's tag is free again once
        // binding is set up.
        this.actionText.setTag(null);
        this.badgeText = (android.widget.TextView) bindings[6];
        this.badgeText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[5];
        this.contentText.setTag(null);
        this.avatarImage = (com.garledex.huamao.widget.RoundImageView) bindings[3];
        this.avatarImage.setTag(null);
        setRootTag(root);
        // listeners
        actionClickListener = new OnClickListener(this, 1);
        // Schedules the first full bind, so the views get values and the click listener even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so older bits are dropped. Every section mask in
                // executeBindings contains 0x100, so the next pass refreshes all views and
                // attaches the click listener.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is taken. For any other id the method returns false, so the caller
        // can tell the value was not used.
        switch (variableId) {
            case 9 :
                setViewModel((com.garledex.huamao.module.message.MessageItemViewModel) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.garledex.huamao.module.message.MessageItemViewModel ViewModel) {
        // Puts the model in slot 0, replacing the previous one, so its change events reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every field mask (0x103 through 0x181), so a new model reruns all
            // seven sections. It does not attach the listener again, which only happens on 0x100.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slot n marks bit 1 << n; for
        // example slot 5, time, marks 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.garledex.huamao.module.message.MessageItemViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBadge((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAction((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAvatar((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.garledex.huamao.module.message.MessageItemViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the model dirty. Other property ids return false and cause no
        // rebind.
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelContent(android.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(android.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBadge(android.databinding.ObservableBoolean ViewModelBadge, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTime(android.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAction(android.databinding.ObservableField<java.lang.String> ViewModelAction, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(android.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change that arrives during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for the whole pass. When it is null, every field below stays null or false, so
        // texts are set to null and the optional views become GONE.
        com.garledex.huamao.module.message.MessageItemViewModel viewModel = mViewModel;
        ObservableField<String> viewModelContent = null;
        ObservableField<String> viewModelSubtitle = null;
        ObservableField<String> viewModelTitle = null;
        ObservableBoolean viewModelBadgeVisible = null;
        ObservableField<String> viewModelTime = null;
        ObservableField<String> viewModelAction = null;
        ObservableField<String> viewModelAvatar = null;
        java.lang.String viewModelContentGet = null;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelBadgeVisibleGet = false;
        java.lang.String viewModelTimeGet = null;
        java.lang.String viewModelActionGet = null;
        java.lang.String viewModelAvatarGet = null;
        int viewModelContentVisibility = 0;
        int viewModelBadgeVisibility = 0;
        int viewModelTimeVisibility = 0;
        int viewModelActionVisibility = 0;
        int viewModelAvatarVisibility = 0;

        // 0x1ff covers bits 0 to 8, so the compute phase runs only when some bit is set.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x103 is model (0x1), content (0x2) and full refresh (0x100).
            if ((dirtyFlags & 0x103L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    // Registers whatever field the current model holds, possibly none, in slot 1,
                    // so a later set() on it marks bit 0x2. This is repeated on each pass because
                    // a new model brings new field objects.
                    updateRegistration(1, viewModelContent);

                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }

                    // read com.garledex.huamao.sdk.util.ValidationUtils.isNotEmpty(viewModel.content.get())
                    boolean viewModelContentNotEmpty = com.garledex.huamao.sdk.util.ValidationUtils.isNotEmpty((CharSequence) viewModelContentGet);
                if ((dirtyFlags & 0x103L) != 0) {
                    if (viewModelContentNotEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read isNotEmpty(viewModel.content.get()) ? View.VISIBLE : View.GONE
                    viewModelContentVisibility = ((viewModelContentNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x105 is model, subtitle (0x4) and full refresh. The subtitle has text only and no
            // visibility rule.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.subtitle;
                    }
                    updateRegistration(2, viewModelSubtitle);

                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }

            // 0x109 is model, title (0x8) and full refresh.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(3, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }

            // 0x111 is model, badgeVisible (0x10) and full refresh. badgeVisibleGet stays false
            // when the model or field is null, which hides the badge.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.badgeVisible
                        viewModelBadgeVisible = viewModel.badgeVisible;
                    }
                    updateRegistration(4, viewModelBadgeVisible);

                    if (viewModelBadgeVisible != null) {
                        // read viewModel.badgeVisible.get()
                        viewModelBadgeVisibleGet = viewModelBadgeVisible.get();
                    }
                if ((dirtyFlags & 0x111L) != 0) {
                    if (viewModelBadgeVisibleGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read viewModel.badgeVisible.get() ? View.VISIBLE : View.GONE
                    viewModelBadgeVisibility = ((viewModelBadgeVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x121 is model, time (0x20) and full refresh. The time text is hidden when it fails
            // isNotEmpty.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    updateRegistration(5, viewModelTime);

                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }

                    // read com.garledex.huamao.sdk.util.ValidationUtils.isNotEmpty(viewModel.time.get())
                    boolean viewModelTimeNotEmpty = com.garledex.huamao.sdk.util.ValidationUtils.isNotEmpty((CharSequence) viewModelTimeGet);
                if ((dirtyFlags & 0x121L) != 0) {
                    if (viewModelTimeNotEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read isNotEmpty(viewModel.time.get()) ? View.VISIBLE : View.GONE
                    viewModelTimeVisibility = ((viewModelTimeNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x141 is model, action (0x40) and full refresh. The same action text drives both the
            // text and the visibility of the tappable view.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.action
                        viewModelAction = viewModel.action;
                    }
                    updateRegistration(6, viewModelAction);

                    if (viewModelAction != null) {
                        // read viewModel.action.get()
                        viewModelActionGet = viewModelAction.get();
                    }

                    // read com.garledex.huamao.sdk.util.ValidationUtils.isNotEmpty(viewModel.action.get())
                    boolean viewModelActionNotEmpty = com.garledex.huamao.sdk.util.ValidationUtils.isNotEmpty((CharSequence) viewModelActionGet);
                if ((dirtyFlags & 0x141L) != 0) {
                    if (viewModelActionNotEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read isNotEmpty(viewModel.action.get()) ? View.VISIBLE : View.GONE
                    viewModelActionVisibility = ((viewModelActionNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x181 is model, avatar (0x80) and full refresh. The avatar string is both the image
            // source and the visibility test.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.avatar;
                    }
                    updateRegistration(7, viewModelAvatar);

                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }

                    // read com.garledex.huamao.sdk.util.ValidationUtils.isNotEmpty(viewModel.avatar.get())
                    boolean viewModelAvatarNotEmpty = com.garledex.huamao.sdk.util.ValidationUtils.isNotEmpty((CharSequence) viewModelAvatarGet);
                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModelAvatarNotEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read isNotEmpty(viewModel.avatar.get()) ? View.VISIBLE : View.GONE
                    viewModelAvatarVisibility = ((viewModelAvatarNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The listener is attached only on a full refresh. It reads mViewModel at click time, so a
        // model swap needs no new listener.
        if ((dirtyFlags & 0x100L) != 0) {

            actionText.setOnClickListener(actionClickListener);
        }
        // Each write block uses the same mask as its compute block. A view is written only when
        // its values were read in this pass; otherwise the locals' defaults would blank it.
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(actionText, viewModelActionGet);

            actionText.setVisibility(viewModelActionVisibility);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            badgeText.setVisibility(viewModelBadgeVisibility);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, viewModelTimeGet);

            this.timeText.setVisibility(viewModelTimeVisibility);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            TextViewBindingAdapter.setText(contentText, viewModelContentGet);

            contentText.setVisibility(viewModelContentVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Visibility is set first, then the avatar string goes to the image adapter even when
            // it is empty.
            this.avatarImage.setVisibility(viewModelAvatarVisibility);

            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.avatarImage, viewModelAvatarGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int SourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.garledex.huamao.module.message.MessageItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Uses the local copy of mViewModel taken above, so a model cleared from another thread
        // between the check and the call cannot cause a null dereference.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSkipClicked();
        }
    }

    /**
     * Requires the tag that marks the row layout. Any other view fails at once with a
     * RuntimeException naming the tag it found.
     */
    public static MessageItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/hm_message_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.content
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.badgeVisible
        flag 5 (0x20L): viewModel.time
        flag 6 (0x40L): viewModel.action
        flag 7 (0x80L): viewModel.avatar
        flag 8 (0x100L): all bindings
    flag mapping end*/
}
