/*
 * Binds a five-view action bar layout to a WebPageViewModel: two text values and five visibility
 * flags are read from the view model's observable fields, and three views forward clicks to
 * view-model methods. Setting the view model, or a change reported by any registered observable,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object lock and updates only the views whose mask overlaps them. Each observable
 * is registered in a numbered slot by updateRegistration, and onFieldChange maps that same slot
 * number back to its dirty bit, so slot numbers and bits must stay paired.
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
import android.widget.TextView;

import com.garledex.huamao.module.web.viewmodel.WebPageViewModel;

/**
 * Implements OnClickListener.Listener so the three OnClickListener instances built in the
 * constructor route clicks back into _internalCallbackOnClick with their numeric id.
 */
public class TfActionBarBuyBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both null: there are no included layouts and no views located only by id, so mapBindings
     * finds all five views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView tvLeftAction;
    /**
     * Shows viewModel.leftTitle as its text, is shown or hidden by showRightButton, and sends
     * clicks through mCallback2 to onLeftClick.
     */
    private final TextView tvRightText;
    /**
     * Only its visibility is bound, driven by showEmpty.
     */
    private final TextView tvTop;
    /**
     * Shows viewModel.rightTitle as its text, is shown or hidden by showRetry, and sends clicks
     * through mCallback3 to onRightClick.
     */
    private final TextView tvBuy;
    /**
     * The root view at binding index 0; its visibility follows showContent, so hiding it hides the
     * whole bar.
     */
    private final LinearLayout layoutContainer;
    /**
     * Listener ids 1 to 3 are attached only on a full rebind (bit 0x100), so the same three
     * instances stay on their views across later rebinds.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    // variables
    private WebPageViewModel viewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Takes the five tagged views out of the inflated root, clears their binding tags, tags the
     * root with this binding, builds the click listeners and schedules a first full bind.
     */
    public TfActionBarBuyBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of observable slots, 0 to 6, that updateRegistration and onFieldChange
        // share.
        super(bindingComponent, root, 7);
        // 5 is the view count; each index read below is the position mapBindings gave that view,
        // and a wrong index fails the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutContainer = (LinearLayout) bindings[0];
        this.layoutContainer.setTag(null);
        this.tvTop = (TextView) bindings[1];
        this.tvTop.setTag(null);
        this.tvLeftAction = (TextView) bindings[2];
        this.tvLeftAction.setTag(null);
        this.tvRightText = (TextView) bindings[3];
        this.tvRightText.setTag(null);
        this.tvBuy = (TextView) bindings[4];
        this.tvBuy.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Replaces the initial -1L flags with only the full-rebind bit, so the first
        // executeBindings reads every value and attaches the listeners.
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags: 0x1 leftTitle, 0x2 showEmpty, 0x4 showLeftButton, 0x8 showRetry, 0x10
     * showRightButton, 0x20 showContent, 0x40 rightTitle, 0x80 view model replaced, 0x100 full
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment rather than OR drops any pending bits, which loses nothing because
                // 0x100 is part of every mask executeBindings tests.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings for a later pass instead of running it inline, so several
        // invalidations before that pass collapse into one.
        requestRebind();
    }

    /**
     * True from construction, including the initial -1L value, until executeBindings clears the
     * bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by its runtime id; 9 is this layout's id for the view model, and false tells
     * the caller the id is not used here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 9 :
                setViewModel((WebPageViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x80 is in every read mask, so the next pass rereads all seven observables from the new
     * model and moves each slot's registration to the new fields.
     */
    public void setViewModel(WebPageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Lets listeners observing this binding know that variable 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Called when the observable registered in slot localFieldId reports a change; the slot
     * numbers match the first argument of each updateRegistration call in executeBindings. True
     * asks for a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onFirstVisibleChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onSecondVisibleChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onThirdVisibleChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onFourthVisibleChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onFifthVisibleChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onSubtitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that ObservableField.set and ObservableBoolean.set
     * report; any other field id is ignored and returns false, so no rebind is requested. The six
     * handlers below follow the same pattern for slots 1 to 6.
     */
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> embed2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFirstVisibleChanged(ObservableBoolean embed3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondVisibleChanged(ObservableBoolean embed1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onThirdVisibleChanged(ObservableBoolean embed4, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFourthVisibleChanged(ObservableBoolean embed5, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFifthVisibleChanged(android.databinding.ObservableBoolean embed6, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6, rightTitle, marks bit 0x40.
     */
    private boolean onSubtitleChanged(android.databinding.ObservableField<java.lang.String> embed, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the rebind pass: snapshots and clears the dirty bits, reads only the observables
     * whose masks hit, re-registers their slots, then applies text, visibility and listeners to
     * the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing inside the lock means a change that arrives while views are being updated
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        WebPageViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        String viewModelSubtitleGet = null;
        // The default 0 equals View.VISIBLE, but each value is only written to a view under the
        // same mask that computed it.
        int buttonFirstVisibleViewVISIBLEViewGONE = 0;
        int buttonSecondVisibleViewVISIBLEViewGONE = 0;
        int buttonThirdVisibleViewVISIBLEViewGONE = 0;
        int buttonFourthVisibleViewVISIBLEViewGONE = 0;
        int buttonFifthVisibleViewVISIBLEViewGONE = 0;

        // 0x1ff is the union of all nine bits.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Example: a new leftTitle value sets 0x1; 0x181 matches, while 0x182, 0x184, 0x188,
            // 0x190, 0x1a0 and 0x1c0 do not, so only tvRightText's text is refreshed.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.leftTitle
                    viewModelTitle = viewModel.leftTitle;
                }
                // Registering null drops whatever slot 0 observed before, so a cleared view model
                // stops delivering leftTitle changes and the text binds as null.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.leftTitle.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // showEmpty drives tvTop: true gives VISIBLE, while false or a missing view model or
            // field gives GONE.
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableBoolean viewModelButtonFirstVisible = null;
                boolean viewModelButtonFirstVisibleGet = false;
                if (viewModel != null) {
                    // read viewModel.showEmpty
                    viewModelButtonFirstVisible = viewModel.showEmpty;
                }
                updateRegistration(1, viewModelButtonFirstVisible);
                if (viewModelButtonFirstVisible != null) {
                    viewModelButtonFirstVisibleGet = viewModelButtonFirstVisible.get();
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModelButtonFirstVisibleGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                buttonFirstVisibleViewVISIBLEViewGONE = ((viewModelButtonFirstVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // showLeftButton drives tvLeftAction's visibility.
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableBoolean viewModelButtonSecondVisible = null;
                boolean viewModelButtonSecondVisibleGet = false;
                if (viewModel != null) {
                    // read viewModel.showLeftButton
                    viewModelButtonSecondVisible = viewModel.showLeftButton;
                }
                updateRegistration(2, viewModelButtonSecondVisible);
                if (viewModelButtonSecondVisible != null) {
                    viewModelButtonSecondVisibleGet = viewModelButtonSecondVisible.get();
                }
                if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModelButtonSecondVisibleGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                buttonSecondVisibleViewVISIBLEViewGONE = ((viewModelButtonSecondVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // showRetry drives tvBuy's visibility.
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableBoolean viewModelButtonThirdVisible = null;
                boolean viewModelButtonThirdVisibleGet = false;
                if (viewModel != null) {
                    // read viewModel.showRetry
                    viewModelButtonThirdVisible = viewModel.showRetry;
                }
                updateRegistration(3, viewModelButtonThirdVisible);
                if (viewModelButtonThirdVisible != null) {
                    viewModelButtonThirdVisibleGet = viewModelButtonThirdVisible.get();
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModelButtonThirdVisibleGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                buttonThirdVisibleViewVISIBLEViewGONE = ((viewModelButtonThirdVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // showRightButton drives tvRightText's visibility.
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableBoolean viewModelButtonFourthVisible = null;
                boolean viewModelButtonFourthVisibleGet = false;
                if (viewModel != null) {
                    // read viewModel.showRightButton
                    viewModelButtonFourthVisible = viewModel.showRightButton;
                }
                updateRegistration(4, viewModelButtonFourthVisible);
                if (viewModelButtonFourthVisible != null) {
                    viewModelButtonFourthVisibleGet = viewModelButtonFourthVisible.get();
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModelButtonFourthVisibleGet) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                buttonFourthVisibleViewVISIBLEViewGONE = ((viewModelButtonFourthVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // showContent drives layoutContainer, the root view.
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableBoolean viewModelButtonFifthVisible = null;
                boolean viewModelButtonFifthVisibleGet = false;
                if (viewModel != null) {
                    // read viewModel.showContent
                    viewModelButtonFifthVisible = viewModel.showContent;
                }
                updateRegistration(5, viewModelButtonFifthVisible);
                if (viewModelButtonFifthVisible != null) {
                    viewModelButtonFifthVisibleGet = viewModelButtonFifthVisible.get();
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModelButtonFifthVisibleGet) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                buttonFifthVisibleViewVISIBLEViewGONE = ((viewModelButtonFifthVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // rightTitle becomes tvBuy's text; a missing view model or field leaves it null.
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.rightTitle
                    viewModelSubtitle = viewModel.rightTitle;
                }
                updateRegistration(6, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
        }
        // Views are written only after every value is read, each under the mask that produced its
        // value.
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.layoutContainer.setVisibility(buttonFifthVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.tvTop.setVisibility(buttonFirstVisibleViewVISIBLEViewGONE);
        }
        // Only a full rebind attaches listeners; replacing the view model needs no new listeners
        // because each click reads the viewModel field at that moment.
        if ((dirtyFlags & 0x100L) != 0) {
            this.tvLeftAction.setOnClickListener(mCallback1);
            this.tvRightText.setOnClickListener(mCallback2);
            this.tvBuy.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.tvLeftAction.setVisibility(buttonSecondVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Goes through TextViewBindingAdapter, which leaves the view alone when the new text
            // equals the text already shown.
            TextViewBindingAdapter.setText(this.tvRightText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.tvRightText.setVisibility(buttonFourthVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.tvBuy, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.tvBuy.setVisibility(buttonThirdVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety

        switch(sourceId) {
            // Id 1 comes from mCallback1 on tvLeftAction and calls refresh; the view model is read
            // into a local once, and a click with no view model set does nothing.
            case 1: {
                // viewModelContentContainerVisibleGet
                WebPageViewModel viewModelContentContainerVisibleGet = viewModel;
                // viewModelContentContainerVisibleGet != null

                if ((viewModelContentContainerVisibleGet != null ? true : false)) {


                    viewModelContentContainerVisibleGet.refresh();
                }
                break;
            }
            // Id 2, from tvRightText, calls onLeftClick.
            case 2: {
                // viewModelContentContainerVisibleGet
                WebPageViewModel viewModelContentContainerVisibleGet = viewModel;
                // viewModelContentContainerVisibleGet != null

                if ((viewModelContentContainerVisibleGet != null ? true : false)) {


                    viewModelContentContainerVisibleGet.onLeftClick();
                }
                break;
            }
            // Id 3, from tvBuy, calls onRightClick.
            case 3: {
                // viewModelContentContainerVisibleGet
                WebPageViewModel viewModelContentContainerVisibleGet = viewModel;
                // viewModelContentContainerVisibleGet != null

                if ((viewModelContentContainerVisibleGet != null ? true : false)) {


                    viewModelContentContainerVisibleGet.onRightClick();
                }
                break;
            }
        }
    }
    /**
     * Builds a binding for an already inflated root, which must carry this layout's tag string;
     * otherwise a RuntimeException names the tag found, and a null tag fails the check too.
     */
    public static TfActionBarBuyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/tf_action_bar_buy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TfActionBarBuyBinding(bindingComponent, view);
    }
}
