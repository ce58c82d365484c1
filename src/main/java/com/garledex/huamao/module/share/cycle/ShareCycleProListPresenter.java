/*
 * Pages ShareCycleMaterialRequest results into a LoadMoreAdapter of ShareCycleProItemViewModel
 * rows and exposes the adapter, layout manager, listeners and observable flags for data binding.
 * Pull to refresh asks for page 1 and load-more for the current page plus one, and the page number
 * in each response becomes the current page; page 1 replaces the rows, later pages append. As the
 * row callback it opens skip events and copies content or comment to the clipboard, and it patches
 * a row's share count in place when its fragment forwards an update.
 */
package com.garledex.huamao.module.share.cycle;

import android.databinding.ObservableBoolean;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import rx.Subscriber;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.adapter.LoadMoreAdapter;
import com.garledex.huamao.base.loadmore.LoadMoreListener;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.ShareCycleMaterialApi.ShareCycleMaterialItem;
import com.garledex.huamao.data.network.api.ShareCycleMaterialApi.ShareCycleMaterialRequest;
import com.garledex.huamao.data.network.api.ShareCycleMaterialApi.ShareCycleMaterialResponse;
import com.garledex.huamao.log.ClipboardUtils;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.log.ListUtils;
import com.garledex.huamao.module.mine.OpenWechatDialog;
import com.garledex.huamao.widget.ptr.PtrDefaultHandler;
import com.garledex.huamao.widget.ptr.PtrFrameLayout;
import com.belvara.android.toast.IToast;
import com.belvara.android.toast.ToastBuilder;

import java.util.ArrayList;
import java.util.List;

public class ShareCycleProListPresenter extends RequestHelper
        implements LifecycleListener, ShareCycleProItemViewModel.ShareCycleProItemCallback {

    private BaseActivity activity;

    public LoadMoreAdapter adapter;

    public LinearLayoutManager layoutManager;

    /**
     * Holds the page number the last response reported, not the one requested; load-more builds
     * its next request from it.
     */
    public int page = 1;
    /**
     * Becomes true after a request completes and false after one fails.
     */
    public ObservableBoolean hasContent = new ObservableBoolean(false); // 是否有数据

    /**
     * Set true when any request ends, on success or failure, and cleared only when pull to refresh
     * begins.
     */
    public ObservableBoolean loadFinished = new ObservableBoolean(false); // 加载完毕

    public final PtrDefaultHandler refreshListener = new PtrDefaultHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            loadFinished.set(false);
            loadPage(1);
        }
    };

    public final LoadMoreListener loadMoreListener = new LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // With page at 3 this requests page 4; page itself changes only when that response
            // arrives.
            loadPage(page + 1);
        }
    };

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    };

    public ShareCycleProListPresenter(@NonNull BaseActivity activity) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;
        layoutManager = new LinearLayoutManager(activity);
        // Key 128 ties rows whose getLayoutId returns it to the hm_share_cycle_pro_item layout.
        adapter = new LoadMoreAdapter<>(activity)
                .registerLayout(128, R.layout.hm_share_cycle_pro_item);
    }

    /**
     * Refresh and load-more use this form, so they never show the progress dialog.
     */
    public void loadPage(int pageNo) {
        loadPage(pageNo, false);
    }

    /**
     * When showProgress is true, the dialog is shown in onStart and hidden in onCompleted or onError.
     */
    public void loadPage(final int pageNo, final boolean showProgress) {
        ShareCycleMaterialRequest request = new ShareCycleMaterialRequest(pageNo);
        addSubscription(request(request, ShareCycleMaterialResponse.class)
                .subscribe(new Subscriber() {
                    @Override
                    public void onStart() {
                        if (showProgress) {
                            activity.showProgress();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (showProgress) {
                            activity.hideProgress();
                        }
                        // Completion marks content present and loading finished, whatever number
                        // of rows arrived.
                        hasContent.set(true);
                        loadFinished.set(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (showProgress) {
                            activity.hideProgress();
                        }
                        // The failure is reported under a fixed tag and its message shown in an
                        // activity dialog; content is then marked absent.
                        ErrorReporter.report("QueryShareCycleMaterial", e);
                        activity.showDialog(DeviceInfo.dpToPx(48.0F), e.getMessage());
                        hasContent.set(false);
                        loadFinished.set(true);
                    }

                    @Override
                    public void onNext(Object o) {
                        bindResponse((ShareCycleMaterialResponse) o);
                    }
                }));
    }

    private void bindResponse(ShareCycleMaterialResponse response) {
        if (response == null) {
            return;
        }
        page = response.getPageNumber();
        List<ShareCycleProItemViewModel> moreLayoutItems = new ArrayList<>();
        // Clearing only for page 1 makes a refresh replace the list, while later pages append to
        // it.
        if (page == 1) {
            adapter.clear();
        }
        for (ShareCycleMaterialItem bean : response.shareCycleList) {
            moreLayoutItems.add(new ShareCycleProItemViewModel(activity, bean, this));
        }
        adapter.addItems(moreLayoutItems);
        // More pages remain while page is below the total: page 2 of 3 calls showNormal, while
        // page 3 of 3 calls showError.
        if (page < response.getTotalPageCount()) {
            adapter.showNormal();
        } else {
            adapter.showError();
        }
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {

    }

    @Override
    public void onSkipClick(ShareCycleMaterialItem item) {
        // Both leading arguments are passed empty, so only the item's skip event decides the
        // destination.
        activity.startActivityWithFrom("", "", item.skipEvent);
    }

    @Override
    public void onCopyShareClick(ShareCycleMaterialItem item) {
        // Copies the share text first, then follows the share skip event, then shows the copied
        // toast.
        ClipboardUtils.copy(item.content);
        activity.startActivityWithFrom("", "", item.shareSkipEvent);
        showCopiedToast();
    }

    @Override
    public void onCopyCommentClick(ShareCycleMaterialItem item) {
        // A null item does nothing; otherwise the comment is copied and a dialog confirms it.
        if (item != null) {
            ClipboardUtils.copy(item.comment);
            new OpenWechatDialog(activity, "复制评论成功", 1).show();
        }
    }

    private void showCopiedToast() {
        // The toast is built once, on the first copy, and reused afterwards; its text tells the
        // user the share text was copied and can be pasted.
        if (toast == null) {
            TextView textView = new TextView(activity);
            textView.setText("分享文案已自动复制，您可直\n接进行粘贴");
            textView.setPadding(20, 10, 20, 10);
            textView.setBackgroundResource(R.drawable.toast_bg2);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setGravity(Gravity.CENTER);
            toast = new ToastBuilder(activity)
                    .setView(textView)
                    .setPosition(Gravity.CENTER, 0, 0)
                    .build();
        }
        toast.show();
    }

    private IToast toast = null;

    public void updateShareCount(String shareCycleId, String shareCount) {
        // Returns at once when there are no rows.
        if (adapter == null || !ListUtils.isNotEmpty(adapter.getItems())) {
            return;
        }
        // Only the first row whose item id equals shareCycleId is patched, both on the item and in
        // its observable field so the shown count refreshes; shareCycleId must not be null, since
        // equals is called on it.
        for (Object viewModel : adapter.getItems()) {
            if (viewModel instanceof ShareCycleProItemViewModel) {
                ShareCycleMaterialItem item = ((ShareCycleProItemViewModel) viewModel).item;
                if (item != null && shareCycleId.equals(item.shareCycleId)) {
                    item.shareCount = shareCount;
                    ((ShareCycleProItemViewModel) viewModel).shareCount.set(item.shareCount);
                    break;
                }
            }
        }
    }
}
