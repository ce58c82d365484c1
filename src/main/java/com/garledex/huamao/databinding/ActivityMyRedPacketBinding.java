/*
 * Binds a red packet list screen's pull-to-refresh layout and recycler view to a
 * RedPacketListViewModel. setViewModel and the loadFinished observable set bits in mDirtyFlags:
 * 0x1 means loadFinished changed, 0x2 means a new view model and 0x4 means everything is invalid.
 * executeBindings consumes the bits. The adapter, layout manager, load-more listener and refresh
 * handler are pushed only for 0x2 or 0x4, while the loadFinished value is pushed into
 * bindRefreshComplete on every pass.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.LoadMoreAdapter;
import com.garledex.huamao.base.binding.PtrBindingAdapters;
import com.garledex.huamao.base.binding.RecyclerBindingAdapters;
import com.garledex.huamao.base.loadmore.LoadMoreListener;
import com.garledex.huamao.module.mine.RedPacketListViewModel;
import com.garledex.huamao.widget.TfRecyclerView;
import com.garledex.huamao.widget.ptr.PtrDefaultHandler;
import com.garledex.huamao.widget.ptr.TPtrFrameLayout;

public class ActivityMyRedPacketBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Id-only views placed in slots 3 and 4, after the tagged views in slots 0 to 2; titleText is
    // taken from the title id and backLayout from the back id.
    sViewsWithIds.put(R.id.back, 3);
    sViewsWithIds.put(R.id.title, 4);
  }
  // views
  @NonNull
  public final RelativeLayout backLayout;
  @NonNull
  public final TfRecyclerView recyclerView;
  @NonNull
  public final TextView titleText;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final TPtrFrameLayout refreshLayout;
  // variables
  @Nullable
  private RedPacketListViewModel mViewModel;

  // To store dirty flags
  private long mDirtyFlags = -1;

  public ActivityMyRedPacketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // A single observable slot, 0, which watches viewModel.loadFinished.
    super(bindingComponent, root, 1);
    // Slots 0 to 2 hold the tagged root, refresh layout and recycler, whose tags are cleared;
    // slots 3 and 4 are left as found.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.backLayout = (RelativeLayout) bindings[3];
    this.recyclerView = (TfRecyclerView) bindings[2];
    this.recyclerView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.refreshLayout = (TPtrFrameLayout) bindings[1];
    this.refreshLayout.setTag(null);
    this.titleText = (TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is included in every mask in executeBindings, so setting it alone forces a complete
        // pass.
        mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    switch (variableId) {
        // Id 9 is the only variable accepted; any other id returns false so the caller knows
        // nothing was set.
        case 9 :
            setViewModel((RedPacketListViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable RedPacketListViewModel ViewModel) {
    // Sets 0x2, which re-reads the fixed fields and moves the loadFinished registration to the new
    // view model.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onBooleanChange((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 reports a change to the whole boolean; other ids are ignored and return false, so
   * nothing is rebound.
   */
  private boolean onBooleanChange(ObservableBoolean viewModelRefresh, int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copy and clear under the lock, so bits set while the pass runs schedule another pass
        // rather than being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean viewModelRefreshGet = false;
    LoadMoreAdapter viewModelAdapter = null;
    PtrDefaultHandler viewModelPtrHandler = null;
    ObservableBoolean viewModelRefresh = null;
    LoadMoreListener viewModelLoadMoreListener = null;
    LinearLayoutManager viewModelLayoutManager = null;
    RedPacketListViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {



        // Worked case: a loadFinished change alone gives 0x1; 0x1 & 0x6 is 0, so the adapter and
        // listeners are left alone, while 0x1 & 0x7 is 1, so only the refresh state is pushed.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.refreshHandler
                    viewModelPtrHandler = viewModel.refreshHandler;
                    // read viewModel.loadMoreListener
                    viewModelLoadMoreListener = viewModel.loadMoreListener;
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.layoutManager;
                }
        }
        // This mask equals the outer one, so the loadFinished read and its registration happen on
        // every pass.
        if ((dirtyFlags & 0x7L) != 0) {


                // read viewModel.loadFinished
                viewModelRefresh = null;
                if (viewModel != null) {
                    viewModelRefresh = viewModel.loadFinished;
                }
            // With no view model this registers null, which removes the listener from the previous
            // loadFinished.
            updateRegistration(0, viewModelRefresh);


                if (viewModelRefresh != null) {
                    // read viewModel.loadFinished.get()
                    viewModelRefreshGet = viewModelRefresh.get();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {

        RecyclerBindingAdapters.bindAdapter(this.recyclerView, viewModelAdapter);
        RecyclerBindingAdapters.bindLayoutManager(this.recyclerView, viewModelLayoutManager);
        RecyclerBindingAdapters.bindLoadMoreListener(this.recyclerView, viewModelLoadMoreListener);
        PtrBindingAdapters.bindPtrHandler(this.refreshLayout, viewModelPtrHandler);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // viewModelRefreshGet is false when there is no view model or no loadFinished.
        PtrBindingAdapters.bindRefreshComplete(this.refreshLayout, viewModelRefreshGet);
    }
  }
  @NonNull
  public static ActivityMyRedPacketBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; a mismatched or missing tag throws a
    // RuntimeException.
    if (!"layout/hm_activity_my_red_packet_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMyRedPacketBinding(bindingComponent, view);
  }
}
