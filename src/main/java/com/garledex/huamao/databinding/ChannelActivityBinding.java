/*
 * Binds a channel screen layout to a ChannelViewImpl: a pull-to-refresh frame around a recycler
 * list, a title bar with back and more buttons, a title text and a cover image. Five observable
 * slots are tracked, the model and its title, titleEmpty, subTitle and pageLoading fields. Each
 * slot owns one bit of mDirtyFlags from 0x1 to 0x10, and 0x20 is the full-rebind bit.
 * executeBindings joins each field's bit with 0x1 and 0x20 into a mask, so a change in one field
 * re-reads and re-applies only that field's view properties.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.module.channel.ChannelViewImpl;
import com.garledex.huamao.widget.NetworkImageView;
import com.garledex.huamao.widget.TfRecyclerView;
import com.garledex.huamao.widget.ptr.TPtrFrameLayout;
import com.garledex.huamao.widget.ptr.TPtrHeader;

public class ChannelActivityBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views take no expression and are found by id at indexes 5 to 9; the five
        // bound views take indexes 0 to 4 from their layout tags.
        sViewsWithIds.put(R.id.ptr_home, 5);
        sViewsWithIds.put(R.id.rv_home_list, 6);
        sViewsWithIds.put(R.id.loadmore, 7);
        sViewsWithIds.put(R.id.rl_title, 8);
        sViewsWithIds.put(R.id.fl_label_container, 9);
    }

    // views
    public final FrameLayout flLabelContainer;
    public final FrameLayout flRoot;
    private final ImageView ivBack;
    public final ImageView ivMore;
    private final NetworkImageView ivCover;
    public final TPtrHeader header;
    public final TfRecyclerView rvHomeList;
    public final TPtrFrameLayout refreshLayout;
    public final RelativeLayout rlTitle;
    private final TextView tvTitle;
    // variables
    private ChannelViewImpl mViewModel;
    // runtime
    private long mDirtyFlags = -1;
    private final View.OnClickListener mCallback2;
    /**
     * Source ids tell _internalCallbackOnClick which button was pressed: 1 is the back button and
     * 2 is the more button.
     */
    private final View.OnClickListener mCallback1;

    public ChannelActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 5 observable slots: the model is 0, title 1, titleEmpty 2, subTitle 3 and pageLoading 4.
        super(bindingComponent, root, 5);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.flLabelContainer = (android.widget.FrameLayout) bindings[9];
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.ivMore = (android.widget.ImageView) bindings[4];
        this.ivMore.setTag(null);
        // header is read from index 7, the slot that sViewsWithIds gives to R.id.loadmore.
        this.header = (com.garledex.huamao.widget.ptr.TPtrHeader) bindings[7];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.ivCover = (com.garledex.huamao.widget.NetworkImageView) bindings[3];
        this.ivCover.setTag(null);
        this.refreshLayout = (com.garledex.huamao.widget.ptr.TPtrFrameLayout) bindings[5];
        this.rlTitle = (android.widget.RelativeLayout) bindings[8];
        this.rvHomeList = (com.garledex.huamao.widget.TfRecyclerView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 passes every mask in executeBindings (0x23, 0x25, 0x29 and 0x31), and it is the
            // only bit that installs the two click listeners.
            mDirtyFlags = 0x20L;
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
        switch (variableId) {
            case 9:
                setViewModel((ChannelViewImpl) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(ChannelViewImpl ViewModel) {
        // A new model sets 0x1, which lies in all four field masks, so every field is re-read and
        // re-registered against the new model on the next pass.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((ChannelViewImpl) object, fieldId);
            case 1:
                // Slot 2 is registered with viewModel.titleEmpty and slot 4 with
                // viewModel.pageLoading in executeBindings; their handlers set 0x4 and 0x10.
                return onTitleChange((android.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onLoadingChange((android.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onSubtitleChange((android.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onVisibleChange((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(ChannelViewImpl ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Each field handler reacts only to fieldId 0, the id an ObservableField or ObservableBoolean
     * sends when set, and marks its own bit.
     */
    private boolean onTitleChange(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onLoadingChange(ObservableBoolean Loading, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onSubtitleChange(ObservableField<String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onVisibleChange(ObservableBoolean Visible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and reset under the lock, so a field that changes while the
            // views are updated is rebound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibleViewHolderLoading1VISIBLEGONE = 0;
        ObservableField<String> viewModelTitle = null;
        java.lang.String titleGet = null;
        com.garledex.huamao.module.channel.ChannelViewImpl viewModel = mViewModel;
        ObservableBoolean viewModelTitleEmpty = null;
        boolean visibleViewHolderLoadingGet = false;
        ObservableField<String> viewModelSubTitle = null;
        java.lang.String subtitleGet = null;
        ObservableBoolean viewModelPageLoading = null;
        boolean pageLoadingGet = false;
        int loadingViewVisibleVISIBLEGONE = 0;

        // 0x3f is the union of all six bits, so any pending change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Worked case: a title change leaves 0x2. Then 0x2 & 0x23 = 0x2 passes, while 0x25,
            // 0x29 and 0x31 each give 0, so only the title text is read and set.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                // Registering on each pass follows the model's current title object; a null model
                // or field clears slot 1 and leaves titleGet null, which sets empty text.
                updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    titleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleEmpty
                        viewModelTitleEmpty = viewModel.titleEmpty;
                    }
                updateRegistration(2, viewModelTitleEmpty);


                if (viewModelTitleEmpty != null) {
                    // titleEmpty true makes the title VISIBLE and false makes it GONE; a null
                    // model or field counts as false.
                    visibleViewHolderLoadingGet = viewModelTitleEmpty.get();
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (visibleViewHolderLoadingGet) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                    if (visibleViewHolderLoadingGet) {
                        visibleViewHolderLoading1VISIBLEGONE = View.VISIBLE;
                    } else {
                        visibleViewHolderLoading1VISIBLEGONE = View.GONE;
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subTitle
                        viewModelSubTitle = viewModel.subTitle;
                    }
                updateRegistration(3, viewModelSubTitle);


                if (viewModelSubTitle != null) {
                    subtitleGet = viewModelSubTitle.get();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageLoading
                        viewModelPageLoading = viewModel.pageLoading;
                    }
                // pageLoading drives the cover's visibility: true shows it, while false, a null
                // model or a null field hides it.
                updateRegistration(4, viewModelPageLoading);


                if (viewModelPageLoading != null) {
                    pageLoadingGet = viewModelPageLoading.get();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (pageLoadingGet) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                    if (pageLoadingGet) {
                        loadingViewVisibleVISIBLEGONE = View.VISIBLE;
                    } else {
                        loadingViewVisibleVISIBLEGONE = View.GONE;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Set only on the full-rebind pass; the same two listener objects serve every later
            // pass.
            this.ivMore.setOnClickListener(mCallback2);
            this.ivBack.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.tvTitle.setVisibility(visibleViewHolderLoading1VISIBLEGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.ivCover.setVisibility(loadingViewVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The cover URL comes from subTitle and is bound only when 0x29 passes. A pageLoading
            // change toggles the cover's visibility without binding the URL again.
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.ivCover, subtitleGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel once into a local for the null test and the call; with no
        // model set, the click is ignored.
        switch(sourceId) {
            case 1: {
                // mViewModel.closeActivity
                com.garledex.huamao.module.channel.ChannelViewImpl viewModel = mViewModel;
                // mViewModel != null
                boolean viewModelCloseActivity = (viewModel) != (null);
                if (viewModelCloseActivity) {

                    viewModel.closeActivity();
                }
                break;
            }
            case 2: {
                // mViewModel.scrollToTopAndReset
                com.garledex.huamao.module.channel.ChannelViewImpl viewModel = mViewModel;
                // mViewModel != null
                boolean viewModelScrollToTopAndReset = (viewModel) != (null);
                if (viewModelScrollToTopAndReset) {

                    viewModel.scrollToTopAndReset();
                }
                break;
            }
        }
    }

    public static ChannelActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // view tag check
        final Object tag = view.getTag();
        // A root whose tag differs from this layout tag, or is null, fails with a RuntimeException
        // that carries the tag found.
        if (!"layout/hm_activity_chanel_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ChannelActivityBinding(bindingComponent, view);
    }
}
