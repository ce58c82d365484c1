/*
 * Connects the search screen layout to a SearchViewModel. The constructor pulls 18 views out of
 * the layout, keeps handles to them and creates seven numbered click listeners that call back into
 * this object. Six observable fields of the view model are registered under local slots 0 to 5. A
 * change to one of them sets its bit in mDirtyFlags, and executeBindings later reads and clears
 * those bits, re-reads only the affected values and pushes them into the matching views. Clicks
 * arrive in _internalCallbackOnClick, which forwards to the view model only while one is set.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.module.search.SearchViewModel;
import com.garledex.huamao.widget.TfRecyclerView;
import com.garledex.huamao.widget.ptr.TPtrHeader;

/**
 * Implements OnClickListener.Listener so that each listener built in the constructor reports its
 * number back to _internalCallbackOnClick.
 */
public class SearchActivityBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other bound layouts; it is passed straight to
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry an android:id but no binding expression to their slots, 13
     * to 17, in the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 12 hold the bound views. They are found through their layout tags, which the
        // constructor clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_sort, 13);
        sViewsWithIds.put(R.id.rl_coupon, 14);
        sViewsWithIds.put(R.id.rv_search_list, 15);
        sViewsWithIds.put(R.id.loadmore, 16);
        sViewsWithIds.put(R.id.tv_no_result, 17);
    }

    public final TextView tvSortPrice;
    public final FrameLayout flSortFilter;
    public final ImageView ivSortToggle;
    public final LinearLayout llSort;
    public final TPtrHeader ptrHeader;
    private final FrameLayout flBack;
    private final ImageView ivBack;
    private final FrameLayout flKeywordClear;
    private final TextView tvKeywordHint;
    public final RelativeLayout rlCoupon;
    public final TfRecyclerView rvSearchList;
    public final FrameLayout flDefaultSort;
    private final View.OnClickListener mCallback3;
    public final FrameLayout flVolumeSort;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback4;
    public final FrameLayout flSearchAction;
    public final TextView tvNoResult;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    public final TextView tvKeyword;
    public final TextView tvSortDefault;
    public final TextView tvSortVolume;
    /**
     * May be null. Both executeBindings and every click case check for that before reading from
     * it.
     */
    private SearchViewModel viewModel;
    // 0x80 requests a full rebind, 0x40 a new view model, 0x01-0x20 the observed fields
    private long mDirtyFlags = -1L;

    public SearchActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of local observable slots, which onFieldChange handles as ids 0 to
        // 5.
        super(bindingComponent, root, 6);
        // 18 is the size of the view array, covering indices 0 to 17. The casts below depend on
        // each index holding the view type the layout places there.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);

        this.tvSortPrice = (TextView) bindings[9];
        this.tvSortPrice.setTag(null);

        this.flSortFilter = (FrameLayout) bindings[12];
        this.flSortFilter.setTag(null);

        this.ivSortToggle = (ImageView) bindings[10];
        this.ivSortToggle.setTag(null);

        // The views found only by id (llSort, ptrHeader, rlCoupon, rvSearchList, tvNoResult) carry
        // no binding tag, so they get no setTag(null).
        this.llSort = (LinearLayout) bindings[13];
        this.ptrHeader = (TPtrHeader) bindings[16];
        this.flBack = (FrameLayout) bindings[0];
        this.flBack.setTag(null);

        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);

        this.flKeywordClear = (FrameLayout) bindings[11];
        this.flKeywordClear.setTag(null);

        this.tvKeywordHint = (TextView) bindings[3];
        this.tvKeywordHint.setTag(null);

        this.rlCoupon = (RelativeLayout) bindings[14];
        this.rvSearchList = (TfRecyclerView) bindings[15];

        this.flDefaultSort = (FrameLayout) bindings[4];
        this.flDefaultSort.setTag(null);

        this.flVolumeSort = (FrameLayout) bindings[8];
        this.flVolumeSort.setTag(null);

        this.flSearchAction = (FrameLayout) bindings[6];
        this.flSearchAction.setTag(null);

        this.tvNoResult = (TextView) bindings[17];
        this.tvKeyword = (TextView) bindings[2];
        this.tvKeyword.setTag(null);

        this.tvSortDefault = (TextView) bindings[5];
        this.tvSortDefault.setTag(null);

        this.tvSortVolume = (TextView) bindings[7];
        this.tvSortVolume.setTag(null);
        // Tags the root with this binding so the library can find the binding from the view again.
        setRootTag(root);

        // The numbers are the source ids that _internalCallbackOnClick switches on. The order
        // these listeners are created in has no effect.
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback7 = new OnClickListener(this, 7);
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback5 = new OnClickListener(this, 5);
        this.mCallback6 = new OnClickListener(this, 6);
        // Called last, after every final field is assigned, so the first executeBindings pass can
        // use all the views and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR. 0x80 alone is enough because every group mask in
            // executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0) includes it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags holds only pending requests. The branch bits that executeBindings adds
            // go into its local copy, so this turns false right after a pass unless a new change
            // has arrived.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 13:
                setViewModel((SearchViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null. The next pass then reads every field as null or false: the keyword text
     * becomes null, and flKeywordClear and flSortFilter become GONE.
     */
    public void setViewModel(SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 is part of every group mask, so a new view model re-reads all six fields
            // and re-registers them against the new observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToggle((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeSortVisible((ObservableBoolean) object, fieldId);
            case 2:
                // Unchecked cast. It holds because slots 2, 3 and 4 are only ever registered with
                // ObservableField<String> values.
                return onChangeKeyword((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeOrder((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeSortType((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeSortPriceVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToggle(ObservableBoolean Toggle, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what an observable field reports when its own value changes. Any other
            // property id is ignored and causes no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSortVisible(ObservableBoolean SortVisible, int fieldId) {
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

    private boolean onChangeKeyword(ObservableField<String> Keyword, int fieldId) {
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

    private boolean onChangeOrder(ObservableField<String> Order, int fieldId) {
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

    private boolean onChangeSortType(ObservableField<String> SortType, int fieldId) {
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

    private boolean onChangeSortPriceVisible(ObservableBoolean SortPriceVisible, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears it under the lock. A change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHasMoreViewVISIBLEViewGONE = 0;
        boolean javaLangStringViewModelOrderAsc = false;
        android.graphics.drawable.Drawable tvSortPriceandroidDrawableOrderFilterDescSelectorTvSortPriceandroidDrawableOrderFilterAscSelector = null;
        int viewModelShowEmptyViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelCouponOnly = null;
        java.lang.String viewModelKeywordGet = null;
        boolean javaLangStringViewModelSortTypePrice = false;
        boolean javaLangStringViewModelSortTypeDefault = false;
        android.databinding.ObservableBoolean viewModelShowEmpty = null;
        boolean javaLangStringViewModelSortTypeVolume = false;
        com.garledex.huamao.module.search.SearchViewModel viewModel = this.viewModel;
        android.databinding.ObservableBoolean viewModelNoResult = null;
        boolean viewModelHasMoreGet = false;
        java.lang.String viewModelOrderAsc = "ASC";
        android.databinding.ObservableField<java.lang.String> javaLangStringViewModelOrder = null;
        android.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
        android.databinding.ObservableField<java.lang.String> viewModelSortTypePrice = null;
        boolean viewModelCouponOnlyGet = false;
        java.lang.String viewModelSortTypeDefault = "DEFAULT";
        java.lang.String viewModelSortTypeVolume = "VOLUME";
        java.lang.String viewModelSortType = null;
        boolean viewModelShowEmptyGet = false;
        java.lang.String javaLangStringViewModelOrderGet = null;

        // 0xff covers the six field bits plus the view-model and full-rebind bits. When none of
        // them is set, no value is read.
        if ((dirtyFlags & 0xffL) != 0) {
            // Example: only couponOnly changes, so dirtyFlags is 0x01. Since 0x01 & 0xc1 is
            // nonzero this group runs, while 0x01 & 0xc2 is zero, so noResult is neither read nor
            // pushed to its view.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    viewModelCouponOnly = viewModel.couponOnly;
                }
                // Re-registers slot 0 with the current observable, which may be null. After a view
                // model swap this moves change tracking onto the new object's field.
                updateRegistration(0, viewModelCouponOnly);

                if (viewModelCouponOnly != null) {
                    viewModelCouponOnlyGet = viewModelCouponOnly.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    viewModelNoResult = viewModel.noResult;
                }
                // Slot 1 watches noResult. The local named viewModelHasMoreGet holds noResult's
                // value, and that value drives flKeywordClear's visibility further down.
                updateRegistration(1, viewModelNoResult);

                if (viewModelNoResult != null) {
                    viewModelHasMoreGet = viewModelNoResult.get();
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    dirtyFlags |= viewModelHasMoreGet ? 0x2000L : 0x1000L;
                }

                // A false or missing `noResult` hides the view with GONE, so it takes no layout
                // space.
                viewModelHasMoreViewVISIBLEViewGONE = viewModelHasMoreGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    viewModelKeyword = viewModel.keyword;
                }
                updateRegistration(2, viewModelKeyword);

                if (viewModelKeyword != null) {
                    viewModelKeywordGet = viewModelKeyword.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    javaLangStringViewModelOrder = viewModel.sortOrder;
                }
                // Slot 3 is sortOrder, which is handled by onChangeOrder and bit 0x8.
                updateRegistration(3, javaLangStringViewModelOrder);

                if (javaLangStringViewModelOrder != null) {
                    javaLangStringViewModelOrderGet = javaLangStringViewModelOrder.get();
                }
                // TextUtils.equals treats two nulls as equal, so a null order compared with "ASC"
                // gives false. Example: "ASC" picks the asc selector, while "DESC", null or any
                // other value picks the desc selector.
                javaLangStringViewModelOrderAsc = TextUtils.equals(javaLangStringViewModelOrderGet, viewModelOrderAsc);
                if ((dirtyFlags & 0xc8L) != 0) {
                    dirtyFlags |= javaLangStringViewModelOrderAsc ? 0x800L : 0x400L;
                }

                // The drawable is resolved through tvSortPrice, the same view it is later placed
                // on as its right-hand drawable.
                tvSortPriceandroidDrawableOrderFilterDescSelectorTvSortPriceandroidDrawableOrderFilterAscSelector = javaLangStringViewModelOrderAsc ? getDrawableFromResource(tvSortPrice, R.drawable.order_filter_asc_selector) : getDrawableFromResource(tvSortPrice, R.drawable.order_filter_desc_selector);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    viewModelSortTypePrice = viewModel.sortType;
                }
                updateRegistration(4, viewModelSortTypePrice);

                if (viewModelSortTypePrice != null) {
                    viewModelSortType = viewModelSortTypePrice.get();
                }
                // These are three separate exact comparisons against distinct strings, so at most
                // one is true. A null or unknown sortType leaves all three sort labels unselected.
                javaLangStringViewModelSortTypePrice = TextUtils.equals(viewModelSortType, "PRICE");
                javaLangStringViewModelSortTypeDefault = TextUtils.equals(viewModelSortType, viewModelSortTypeDefault);
                javaLangStringViewModelSortTypeVolume = TextUtils.equals(viewModelSortType, viewModelSortTypeVolume);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    viewModelShowEmpty = viewModel.showEmpty;
                }
                // Slot 5 is showEmpty. Its value sets flSortFilter's visibility, VISIBLE when true
                // and GONE otherwise.
                updateRegistration(5, viewModelShowEmpty);

                if (viewModelShowEmpty != null) {
                    viewModelShowEmptyGet = viewModelShowEmpty.get();
                }
                viewModelShowEmptyViewVISIBLEViewGONE = viewModelShowEmptyGet ? View.VISIBLE : View.GONE;

                if ((dirtyFlags & 0xe0L) != 0) {
                    dirtyFlags |= viewModelShowEmptyGet ? 0x200L : 0x100L;
                }
            }
        }

        // The view updates come after every value is computed. Each one is guarded by its group's
        // mask, so a view is touched only when its own field, the view model or a full rebind is
        // pending.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.flKeywordClear.setVisibility(viewModelHasMoreViewVISIBLEViewGONE);
        }

        // Listeners are attached only on a full rebind, not on a view model change. They read
        // this.viewModel at click time, so a swap needs no re-attachment.
        if ((dirtyFlags & 0x80L) != 0) {
            this.ivSortToggle.setOnClickListener(mCallback7);
            this.ivBack.setOnClickListener(mCallback1);
            this.tvKeywordHint.setOnClickListener(mCallback3);
            this.flDefaultSort.setOnClickListener(mCallback4);
            this.flVolumeSort.setOnClickListener(mCallback6);
            this.flSearchAction.setOnClickListener(mCallback5);
            this.tvKeyword.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.tvSortPrice, tvSortPriceandroidDrawableOrderFilterDescSelectorTvSortPriceandroidDrawableOrderFilterAscSelector);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Writes the keyword's current value. A null keyword or a null view model passes null
            // here.
            TextViewBindingAdapter.setText(this.tvKeyword, viewModelKeywordGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The selected state lets each label's selector drawable show which sort is active.
            this.tvSortPrice.setSelected(javaLangStringViewModelSortTypePrice);
            this.tvSortDefault.setSelected(javaLangStringViewModelSortTypeDefault);
            this.tvSortVolume.setSelected(javaLangStringViewModelSortTypeVolume);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.flSortFilter.setVisibility(viewModelShowEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Mirrors couponOnly onto ivSortToggle, the same view whose click calls toggleCoupon.
            this.ivSortToggle.setSelected(viewModelCouponOnlyGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg2) {
        switch (sourceId) {
            case 7: {
                com.garledex.huamao.module.search.SearchViewModel viewModel = this.viewModel;
                boolean callbackBindingViewModelNull = (viewModel) != (null);
                if (callbackBindingViewModelNull) {
                    viewModel.toggleCoupon();
                }
                break;
            }
            case 3: {
                com.garledex.huamao.module.search.SearchViewModel viewModel = this.viewModel;
                boolean callbackBindingViewModelNull = (viewModel) != (null);
                if (callbackBindingViewModelNull) {
                    // Listeners 3 and 2, on tvKeywordHint and tvKeyword, both end in
                    // showEmptyView.
                    viewModel.showEmptyView();
                }
                break;
            }
            case 1: {
                com.garledex.huamao.module.search.SearchViewModel viewModel = this.viewModel;
                boolean callbackBindingViewModelNull = (viewModel) != (null);
                if (callbackBindingViewModelNull) {
                    viewModel.onBack();
                }
                break;
            }
            case 4: {
                com.garledex.huamao.module.search.SearchViewModel viewModel = this.viewModel;
                boolean callbackBindingViewModelNull = (viewModel) != (null);
                if (callbackBindingViewModelNull) {
                    viewModel.sortByDefault();
                }
                break;
            }
            case 6: {
                com.garledex.huamao.module.search.SearchViewModel viewModel = this.viewModel;
                boolean callbackBindingViewModelNull = (viewModel) != (null);
                if (callbackBindingViewModelNull) {
                    // Listener 6, attached to flVolumeSort, calls sortByPrice.
                    viewModel.sortByPrice();
                }
                break;
            }
            case 5: {
                com.garledex.huamao.module.search.SearchViewModel viewModel = this.viewModel;
                boolean callbackBindingViewModelNull = (viewModel) != (null);
                if (callbackBindingViewModelNull) {
                    // Listener 5, attached to flSearchAction, calls sortByVolume.
                    viewModel.sortByVolume();
                }
                break;
            }
            case 2: {
                com.garledex.huamao.module.search.SearchViewModel viewModel = this.viewModel;
                boolean callbackBindingViewModelNull = (viewModel) != (null);
                if (callbackBindingViewModelNull) {
                    viewModel.showEmptyView();
                }
                break;
            }
        }
    }

    /**
     * Works only on a root view whose tag matches this layout's marker. Any other tag, including
     * null, throws a RuntimeException that shows the tag found.
     */
    public static SearchActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/hm_activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchActivityBinding(bindingComponent, view);
    }
}
