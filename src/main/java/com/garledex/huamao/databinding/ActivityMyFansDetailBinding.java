/*
 * Binds a fans-detail screen's views to a MyFansDetailViewModel. The constructor finds the views
 * and queues a full rebind. setViewModel and the two observable callbacks set bits in mDirtyFlags,
 * and executeBindings later reads and clears those bits and pushes only the affected values into
 * the views. Bit 0x1 means canRefresh changed, 0x2 means title changed, 0x4 means a new view model
 * was set and 0x8 means everything is invalid. The recycler adapter, layout manager, load-more and
 * scroll listeners and the refresh handler are read only when a view model is set, while
 * canRefresh and title are observed and re-read on each change.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.LoadMoreAdapter;
import com.garledex.huamao.base.binding.PtrBindingAdapters;
import com.garledex.huamao.base.binding.RecyclerBindingAdapters;
import com.garledex.huamao.base.loadmore.LoadMoreListener;
import com.garledex.huamao.module.myfans.detail.MyFansDetailViewModel;
import com.garledex.huamao.widget.TfRecyclerView;
import com.garledex.huamao.widget.ptr.PtrDefaultHandler;
import com.garledex.huamao.widget.ptr.TPtrFrameLayout;

public class ActivityMyFansDetailBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views that carry an id but no binding expression, mapped to their slot in the bindings array;
   * slots 4 and 5 follow the tagged views in slots 0 to 3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.hm_item_detail_linear, 4);
    sViewsWithIds.put(R.id.back, 5);
  }
  // views
  @NonNull
  public final RelativeLayout backLayout;
  @NonNull
  public final TfRecyclerView recyclerView;
  @NonNull
  public final LinearLayout detailLinear;
  @NonNull
  public final TextView titleText;
  @NonNull
  private final FrameLayout rootLayout;
  @NonNull
  private final TPtrFrameLayout refreshLayout;
  // variables
  @Nullable
  private MyFansDetailViewModel mViewModel;

  // To store dirty flags
  private long mDirtyFlags = -1;

  public ActivityMyFansDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two observable slots: 0 watches viewModel.canRefresh and 1 watches viewModel.title. The slot
    // numbers must match onFieldChange and updateRegistration.
    super(bindingComponent, root, 2);
    // Six slots: 0 to 3 are views tagged for binding, whose tags are cleared once captured, and 4
    // and 5 are the id-only views from sViewsWithIds, which are left as found.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.backLayout = (RelativeLayout) bindings[5];
    this.recyclerView = (TfRecyclerView) bindings[3];
    this.recyclerView.setTag(null);
    this.detailLinear = (LinearLayout) bindings[4];
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.refreshLayout = (TPtrFrameLayout) bindings[2];
    this.refreshLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone stands for every bit, since each mask in executeBindings includes it; it
        // replaces any pending flags rather than adding to them.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Id 9 is the only variable this layout accepts; any other id returns false so the caller can
    // tell it was not applied.
    boolean variableSet = true;
    switch (variableId) {
        case 9 :
            setViewModel((MyFansDetailViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable MyFansDetailViewModel ViewModel) {
    // Only 0x4 is set, which re-reads the fixed fields and moves both observable registrations to
    // the new view model; passing null clears every bound value.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateRegistration; returning true marks the
    // binding dirty and schedules a rebind.
    switch (localFieldId) {
        case 0 :
            return onBooleanChange((ObservableBoolean) object, fieldId);
        case 1 :
            return onStringChange((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onBooleanChange(ObservableBoolean viewModelRefresh, int fieldId) {
    // Field id 0 is how an observable reports that its whole value changed; any other id is
    // ignored and causes no rebind.
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onStringChange(ObservableField<String> viewModelTitle, int fieldId) {
    // Same rule as onBooleanChange, but sets 0x2 so that only the title is re-read and re-applied.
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean viewModelRefreshGet = false;
    ObservableBoolean viewModelRefresh = null;
    java.lang.String viewModelTitleGet = null;
    ObservableField<java.lang.String> viewModelTitle = null;
    LoadMoreAdapter viewModelAdapter = null;
    PtrDefaultHandler viewModelPtrHandler = null;
    LoadMoreListener viewModelLoadMoreListener = null;
    LinearLayoutManager viewModelLayoutManager = null;
    RecyclerView.OnScrollListener viewModelScrollListener = null;
    MyFansDetailViewModel viewModel = mViewModel;

    // Worked case: after only a title change dirtyFlags is 0x2; 0x2 & 0xd and 0x2 & 0xc are both 0
    // while 0x2 & 0xe is 2, so only the title text is set. After setViewModel (0x4) all three
    // masks match.
    if ((dirtyFlags & 0xfL) != 0) {



        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.canRefresh
                viewModelRefresh = null;
                if (viewModel != null) {
                    viewModelRefresh = viewModel.canRefresh;
                }
            // Registering null when there is no view model drops the listener on the previous
            // canRefresh, so an old view model can no longer dirty this binding.
            updateRegistration(0, viewModelRefresh);


            if (viewModelRefresh != null) {
                // read viewModel.canRefresh.get()
                viewModelRefreshGet = viewModelRefresh.get();
            }
        }
        // Mask 0xc is only 0x4 or 0x8: these fields are not observed, so they are refreshed only
        // when a view model is set or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.refreshHandler
                    viewModelPtrHandler = viewModel.refreshHandler;
                    // read viewModel.loadMoreHandler
                    viewModelLoadMoreListener = viewModel.loadMoreHandler;
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.layoutManager;
                    // read viewModel.scrollListener
                    viewModelScrollListener = viewModel.scrollListener;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {


                // read viewModel.title
                viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
            updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xcL) != 0) {

        // Values are applied only after all reads are done; with a null view model each of these
        // calls receives null.
        RecyclerBindingAdapters.bindAdapter(this.recyclerView, viewModelAdapter);
        RecyclerBindingAdapters.bindLayoutManager(this.recyclerView, viewModelLayoutManager);
        RecyclerBindingAdapters.bindLoadMoreListener(this.recyclerView, viewModelLoadMoreListener);
        RecyclerBindingAdapters.bindScrollListener(this.recyclerView, viewModelScrollListener);
        PtrBindingAdapters.bindPtrHandler(this.refreshLayout, viewModelPtrHandler);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // viewModelRefreshGet stays false when the view model or its canRefresh is null.
        PtrBindingAdapters.bindRefreshComplete(this.refreshLayout, viewModelRefreshGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
    }
  }
  @NonNull
  public static ActivityMyFansDetailBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
    // The root must carry the layout tag this binding expects; any other view, including one with
    // no tag, is rejected with a RuntimeException before construction.
    if (!"layout/hm_activity_my_fans_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMyFansDetailBinding(bindingComponent, view);
  }
}
