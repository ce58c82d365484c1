/*
 * Binds the item detail layout to an ItemDetailPresenter. The presenter's five observables
 * (scrollTab, loaded, messageSubtitle, hasMessages, messageTitle) are registered as local fields 0
 * to 4. Each change reaches onFieldChange and sets its own dirty bit, and executeBindings then
 * rereads only the groups whose bit, the view-model bit 0x20 or the invalidate-all bit 0x40 is
 * set. Those values drive header and status visibility, the recycler's adapter and layout manager,
 * the avatar image, the name text and which of three tab texts is selected. Eight click listeners
 * route through _internalCallbackOnClick to presenter methods. dirtyFlags is the shared state and
 * is always changed under synchronized(this).
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseIntArray;
import android.view.View;

import com.garledex.huamao.R;

public class ItemDetailActivityBinding extends ViewDataBinding implements OnClickListener.Listener{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The two id-only views sit at indices 14 and 15, after the tagged views 0 to 13, giving
        // the array size of 16.
        sViewsWithIds.put(R.id.hm_item_detail_linear, 14);
        sViewsWithIds.put(R.id.hm_item_detail_title_linear, 15);
    }
    // views
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.LinearLayout detailLinear;
    public final android.widget.RelativeLayout headerLayout;
    public final com.garledex.huamao.widget.TfRecyclerView recyclerView;
    public final android.widget.ImageView actionImage;
    public final android.widget.ImageView closeImage;
    public final android.widget.LinearLayout titleLinear;
    public final com.garledex.huamao.widget.RoundImageView avatarImage;
    private final android.widget.TextView nameText;
    private final android.widget.LinearLayout statusLayout;
    private final android.widget.TextView textOne;
    private final android.widget.TextView textTwo;
    private final android.widget.TextView textThree;
    private final android.widget.TextView textFour;
    private final android.widget.TextView textFive;
    private final android.widget.TextView textSix;
    // variables
    private com.garledex.huamao.module.itemdetail.ItemDetailPresenter viewModel;
    // listeners
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener fifthClickListener;
    private final View.OnClickListener eighthClickListener;
    private final View.OnClickListener fourthClickListener;
    private final View.OnClickListener sixthClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener seventhClickListener;
    private final View.OnClickListener thirdClickListener;

    private long dirtyFlags = -1L;

    public ItemDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of observable local fields; it matches onFieldChange cases 0 to 4 and
        // the ids passed to updateRegistration.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.detailLinear = (android.widget.LinearLayout) bindings[14];
        this.headerLayout = (android.widget.RelativeLayout) bindings[11];
        this.headerLayout.setTag(null);
        this.recyclerView = (com.garledex.huamao.widget.TfRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.actionImage = (android.widget.ImageView) bindings[10];
        this.actionImage.setTag(null);
        this.closeImage = (android.widget.ImageView) bindings[6];
        this.closeImage.setTag(null);
        this.titleLinear = (android.widget.LinearLayout) bindings[15];
        this.avatarImage = (com.garledex.huamao.widget.RoundImageView) bindings[12];
        this.avatarImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[13];
        this.nameText.setTag(null);
        this.statusLayout = (android.widget.LinearLayout) bindings[2];
        this.statusLayout.setTag(null);
        this.textOne = (android.widget.TextView) bindings[3];
        this.textOne.setTag(null);
        this.textTwo = (android.widget.TextView) bindings[4];
        this.textTwo.setTag(null);
        this.textThree = (android.widget.TextView) bindings[5];
        this.textThree.setTag(null);
        this.textFour = (android.widget.TextView) bindings[7];
        this.textFour.setTag(null);
        this.textFive = (android.widget.TextView) bindings[8];
        this.textFive.setTag(null);
        this.textSix = (android.widget.TextView) bindings[9];
        this.textSix.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new OnClickListener(this, 1);
        fifthClickListener = new OnClickListener(this, 5);
        eighthClickListener = new OnClickListener(this, 8);
        fourthClickListener = new OnClickListener(this, 4);
        sixthClickListener = new OnClickListener(this, 6);
        secondClickListener = new OnClickListener(this, 2);
        seventhClickListener = new OnClickListener(this, 7);
        thirdClickListener = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every group mask in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70, 0x60)
                // includes 0x40, so a full invalidation rereads every value, updates every view
                // and attaches the listeners.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 9 :
                setViewModel((com.garledex.huamao.module.itemdetail.ItemDetailPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.garledex.huamao.module.itemdetail.ItemDetailPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
                // Bit 0x20 is also in every group mask except the listener one, so a new view
                // model causes all five observables to be reread and re-registered, and the
                // adapter and layout manager to be rebound.
                dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings gave updateRegistration for that observable;
        // an id outside 0 to 4 returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onIntChanged((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onBooleanChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onStringChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onSecondBooleanChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onSecondStringChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onIntChanged(android.databinding.ObservableInt ObservableInt, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change that an ObservableInt reports from set();
            // returning true makes the base class schedule a rebind, while any other id is
            // ignored.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBooleanChanged(android.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStringChanged(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondBooleanChanged(android.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondStringChanged(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock, so bits set by a change during this pass trigger a
        // further pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModelScrollTab = null;
        int viewModelScrollTabBindingVar0 = 0;
        boolean viewModelScrollTabBindingVar1Two = false;
        boolean viewModelScrollTabBindingVar1 = false;
        boolean viewModelScrollTabBindingVar2 = false;
        android.databinding.ObservableBoolean viewModelLoaded = null;
        boolean viewModelLoadedGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelMessageSubtitle = null;
        java.lang.String viewModelMessageSubtitleGet = null;
        android.databinding.ObservableBoolean viewModelHasMessages = null;
        boolean viewModelHasMessagesGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelMessageTitle = null;
        java.lang.String viewModelMessageTitleGet = null;
        int viewModelLoadedVisibility = 0;
        com.garledex.huamao.module.itemdetail.ItemDetailPresenter viewModel = this.viewModel;
        com.garledex.huamao.base.adapter.MultiTypeAdapter viewModelAdapter = null;
        int viewModelHasMessagesVisibility = 0;
        LinearLayoutManager viewModelLayoutManager = null;

        // 0x7f covers bits 0 to 6, the only ones set from outside; bits 0x80 and above are only
        // ever set in the local copy below.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: only scrollTab changed, so the bits are 0x1. This group runs, the others
            // are skipped, and later only the three tab views at the 0x61 check are touched.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollTab
                        viewModelScrollTab = viewModel.scrollTab;
                    }
                    // Re-registering under id 0 moves the listener to the current observable; a
                    // null here (no view model) drops the listener on the old one.
                    updateRegistration(0, viewModelScrollTab);


                    // If the observable is null the value stays 0, which matches none of 1, 2, 3,
                    // so no tab is selected. Example: 2 makes only Var1 true, which selects
                    // textFive. Var1Two is the ==1 case and goes to textFour.
                    if (viewModelScrollTab != null) {
                        // read viewModel.scrollTab.get()
                        viewModelScrollTabBindingVar0 = viewModelScrollTab.get();
                    }


                    // read viewModel.scrollTab.get() == 2
                    viewModelScrollTabBindingVar1 = (viewModelScrollTabBindingVar0) == (2);
                    // read viewModel.scrollTab.get() == 3
                    viewModelScrollTabBindingVar2 = (viewModelScrollTabBindingVar0) == (3);
                    // read viewModel.scrollTab.get() == 1
                    viewModelScrollTabBindingVar1Two = (viewModelScrollTabBindingVar0) == (1);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loaded
                        viewModelLoaded = viewModel.loaded;
                    }
                    // Id 1 ties loaded changes to onBooleanChanged and bit 0x2.
                    updateRegistration(1, viewModelLoaded);


                    if (viewModelLoaded != null) {
                        // read viewModel.loaded.get()
                        viewModelLoadedGet = viewModelLoaded.get();
                    }
                // This repeats the enclosing test, so it always holds here. It records the branch
                // taken, 0x100 for loaded and 0x80 otherwise, in the local copy only.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelLoadedGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.loaded.get() ? View.VISIBLE : View.GONE
                    viewModelLoadedVisibility = viewModelLoadedGet ? View.VISIBLE : View.GONE;
            }
            // With no view model or a null field the subtitle stays null, and that null is what
            // setText receives for nameText.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageSubtitle
                        viewModelMessageSubtitle = viewModel.messageSubtitle;
                    }
                    updateRegistration(2, viewModelMessageSubtitle);


                    if (viewModelMessageSubtitle != null) {
                        // read viewModel.messageSubtitle.get()
                        viewModelMessageSubtitleGet = viewModelMessageSubtitle.get();
                    }
            }
            // hasMessages controls headerLayout. If it is null or false the header becomes GONE,
            // not INVISIBLE, so it takes no space.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasMessages
                        viewModelHasMessages = viewModel.hasMessages;
                    }
                    updateRegistration(3, viewModelHasMessages);


                    if (viewModelHasMessages != null) {
                        // read viewModel.hasMessages.get()
                        viewModelHasMessagesGet = viewModelHasMessages.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelHasMessagesGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.hasMessages.get() ? View.VISIBLE : View.GONE
                    viewModelHasMessagesVisibility = viewModelHasMessagesGet ? View.VISIBLE : View.GONE;
            }
            // The messageTitle string is the value passed to bindImageUrl for avatarImage.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageTitle
                        viewModelMessageTitle = viewModel.messageTitle;
                    }
                    updateRegistration(4, viewModelMessageTitle);


                    if (viewModelMessageTitle != null) {
                        // read viewModel.messageTitle.get()
                        viewModelMessageTitleGet = viewModelMessageTitle.get();
                    }
            }
            // adapter and layoutManager are plain fields and never registered. They are reread
            // only when the view model is replaced or everything is invalidated, so reassigning
            // them on the presenter alone does not reach the RecyclerView.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.layoutManager;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                    }
            }
        }

        // Each view update is guarded by the same mask as the read that feeds it, so a view whose
        // inputs did not change is not touched.
        if ((dirtyFlags & 0x68L) != 0) {
            this.headerLayout.setVisibility(viewModelHasMessagesVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindAdapter(this.recyclerView, (viewModelAdapter));
            com.garledex.huamao.base.binding.RecyclerBindingAdapters.bindLayoutManager(this.recyclerView, (viewModelLayoutManager));
        }
        // Set only on a full invalidation; the listeners read the view model at click time, so
        // changing it needs no re-attachment.
        if ((dirtyFlags & 0x40L) != 0) {
            this.actionImage.setOnClickListener(eighthClickListener);
            this.closeImage.setOnClickListener(fourthClickListener);
            this.textOne.setOnClickListener(firstClickListener);
            this.textTwo.setOnClickListener(secondClickListener);
            this.textThree.setOnClickListener(thirdClickListener);
            this.textFour.setOnClickListener(fifthClickListener);
            this.textFive.setOnClickListener(sixthClickListener);
            this.textSix.setOnClickListener(seventhClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Runs for a messageTitle change (0x10), a new view model or a full invalidation; a
            // null string is passed through unchanged.
            com.garledex.huamao.base.binding.ImageBindingAdapters.bindImageUrl(this.avatarImage, viewModelMessageTitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelMessageSubtitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.statusLayout.setVisibility(viewModelLoadedVisibility);
        }
        // All three tabs are updated together because each depends on the one scrollTab value;
        // exactly one is selected when that value is 1, 2 or 3, and none otherwise.
        if ((dirtyFlags & 0x61L) != 0) {
            com.garledex.huamao.base.binding.SelectedBindingAdapters.bindSelected(this.textFour, viewModelScrollTabBindingVar1Two);
            com.garledex.huamao.base.binding.SelectedBindingAdapters.bindSelected(this.textFive, viewModelScrollTabBindingVar1);
            com.garledex.huamao.base.binding.SelectedBindingAdapters.bindSelected(this.textSix, viewModelScrollTabBindingVar2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The view model is read when the click happens; if it is null every click does
                // nothing.
                com.garledex.huamao.module.itemdetail.ItemDetailPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onHomeClick();
                }
                break;
            }
            case 2: {
                com.garledex.huamao.module.itemdetail.ItemDetailPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openBuySkip();
                }
                break;
            }
            case 3: {
                com.garledex.huamao.module.itemdetail.ItemDetailPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openShareSkip();
                }
                break;
            }
            case 4: {
                com.garledex.huamao.module.itemdetail.ItemDetailPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onTopClick();
                }
                break;
            }
            case 5: {
                com.garledex.huamao.module.itemdetail.ItemDetailPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    // The values 1 to 3 match the comparisons in executeBindings that pick
                    // textFour, textFive or textSix as selected.
                    viewModel.setScrollTab(1);
                }
                break;
            }
            case 6: {
                com.garledex.huamao.module.itemdetail.ItemDetailPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setScrollTab(2);
                }
                break;
            }
            case 7: {
                com.garledex.huamao.module.itemdetail.ItemDetailPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setScrollTab(3);
                }
                break;
            }
            case 8: {
                com.garledex.huamao.module.itemdetail.ItemDetailPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onBackClick();
                }
                break;
            }
            default:
                break;
        }
    }

    public static ItemDetailActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException that shows the tag actually
        // found.
        if (!"layout/hm_activity_item_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDetailActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.scrollTab
        flag 1 (0x2L): viewModel.loaded
        flag 2 (0x4L): viewModel.messageSubtitle
        flag 3 (0x8L): viewModel.hasMessages
        flag 4 (0x10L): viewModel.messageTitle
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.loaded.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.loaded.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.hasMessages.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.hasMessages.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
