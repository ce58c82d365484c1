/*
 * Drives a paged list of share-cycle posts and the copy and share actions on each post. loadPage
 * sends a page request through the inherited request helper, and bindData wraps each returned item
 * in a ShareCycleItemViewModel and adds it to the LoadMoreAdapter. The pull-to-refresh handler
 * asks for page 1 and the load-more handler asks for page + 1, where page is the number the last
 * successful response reported. Item clicks come back through the item callback interface. Copying
 * share text may first fetch a skip event with loadSkipEvent, which calls onCopyShareClick again
 * once the event is stored on the item, and copying a comment may first fetch a token.
 */
package com.garledex.huamao.module.share.cycle;

import android.databinding.ObservableBoolean;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.garledex.huamao.data.network.api.BuyUrl;
import com.garledex.huamao.data.network.api.ShareCycleApi;
import com.garledex.huamao.data.network.api.TaoKouLingApi;
import com.garledex.huamao.log.ClipboardUtils;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.log.ListUtils;
import com.garledex.huamao.module.mine.OpenWechatDialog;
import com.garledex.huamao.sdk.util.ImageTypeUtils;
import com.garledex.huamao.widget.ptr.PtrDefaultHandler;
import com.garledex.huamao.widget.ptr.PtrFrameLayout;

import com.belvara.android.toast.IToast;
import com.belvara.android.toast.ToastBuilder;

import java.util.ArrayList;
import java.util.List;

public class ShareCycleViewModel extends RequestHelper implements LifecycleListener, ShareCycleItemViewModel.ShareCycleItemCallback {

    /**
     * Last page number reported by a successful response, set in bindData. It does not move when a
     * request is sent, so a failed load-more leaves it unchanged and the next load-more asks for
     * the same page again.
     */
    public int page = 1;
    /**
     * Set true when a page request completes and false when one fails, so it stays false until the
     * first page arrives.
     */
    public ObservableBoolean hasLoaded = new ObservableBoolean(false);
    /**
     * Cleared when a pull-to-refresh starts and set true again on both completion and error, so
     * the end of the refresh is signalled whatever the outcome.
     */
    public ObservableBoolean refreshDone = new ObservableBoolean(false);

    public LoadMoreAdapter adapter;
    public LinearLayoutManager layoutManager;

    private ShareCycleApi.ShareCycleResponse cycleResult;

    private BaseActivity activity;

    public ShareCycleViewModel(@NonNull BaseActivity activity) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;
        this.layoutManager = new LinearLayoutManager(activity);
        adapter = new LoadMoreAdapter(activity)
                .registerLayout(125,
                        R.layout.hm_share_cycle_item);
    }

    public final PtrDefaultHandler refreshHandler = new PtrDefaultHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // Resetting first makes the flag go from false to true when this request ends, even if
            // it was already true from an earlier load.
            refreshDone.set(false);
            loadPage(1);
        }
    };

    public void loadPage(int pageNumber) {
        loadPage(pageNumber, false);
    }

    /**
     * showLoading only decides whether the activity's progress indicator is shown and hidden. The
     * list itself is updated in bindData, and the flags are updated in onCompleted or onError.
     */
    public void loadPage(int pageNumber, final boolean showLoading) {
        ShareCycleApi.ShareCycleRequest request = new ShareCycleApi.ShareCycleRequest(pageNumber);

        addSubscription(request(request, ShareCycleApi.ShareCycleResponse.class)
                .subscribe(new Subscriber() {
                    @Override
                    public void onStart() {
                        if (showLoading) {
                            activity.showProgress();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (showLoading) {
                            activity.hideProgress();
                        }
                        hasLoaded.set(true);
                        refreshDone.set(true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ErrorReporter.report("QueryShareCycle", throwable);
                        if (showLoading) {
                            activity.hideProgress();
                        }
                        activity.showDialog(DeviceInfo.dpToPx(48), throwable.getMessage());
                        // A failed load-more also sets hasLoaded to false, even when earlier pages
                        // are already in the adapter.
                        hasLoaded.set(false);
                        refreshDone.set(true);
                    }

                    @Override
                    public void onNext(Object object) {
                        // The cast matches the response class passed to request above.
                        handleResponse((ShareCycleApi.ShareCycleResponse) object);
                    }

                    public void handleResponse(ShareCycleApi.ShareCycleResponse response) {
                        bindData(response);
                    }

                }));
    }

    public final RecyclerView.OnScrollListener scrollListener =
            new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                }
            };

    public final LoadMoreListener loadMoreHandler = new LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // For example, after page 3 has been bound this asks for page 4.
            loadPage(page + 1);
        }
    };

    /**
     * Finds the first adapter item whose data has this shareCycleId and stops there. It updates
     * both the stored count and the observable field so the bound row shows the new value. It does
     * nothing when the adapter has no items, and it calls equals on cycleId, so cycleId must not
     * be null once an item with data is reached.
     */
    public void updateShareCount(String cycleId, String shareCount) {
        if (adapter==null|| !ListUtils.isNotEmpty(adapter.getItems())){
            return;
        }
        for (Object item : adapter.getItems()) {
           if (item instanceof ShareCycleItemViewModel){
              ShareCycleItemViewModel model = (ShareCycleItemViewModel) item;
               if (model.item!=null&&cycleId.equals(model.item.shareCycleId)){
                    model.item.shareCount = shareCount;
                    model.shareCount.set(model.item.shareCount);
                   break;
               }
           }
        }
    }

    /**
     * The page number comes from the response, not from the request. Page 1 clears the adapter
     * first, so a refresh replaces the list instead of appending to it. If the page is below the
     * total, for example 2 of 3, the adapter is put in its normal state. On the last page, for
     * example 3 of 3, it is switched to its error state.
     */
    private void bindData(ShareCycleApi.ShareCycleResponse response) {
        if (response == null) {
            return;
        }
        cycleResult = response;
        page = response.getPageNumber();
        List list = new ArrayList();
        if (page == 1) {
            adapter.clear();
        }
        for (ShareCycleApi.ShareCycleItem item : response.shareCycleList) {
            ShareCycleItemViewModel viewModel = new ShareCycleItemViewModel(activity, item, this);
            list.add(viewModel);
        }
        adapter.addItems(list);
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
    public void onSkipClick(ShareCycleApi.ShareCycleItem item) {
        // Forwards the item's skip event to the activity's tracker, with both label arguments
        // empty.
        activity.trackEvent("", "", item.skipEvent);
    }

    @Override
    public void onCopyShareClick(ShareCycleApi.ShareCycleItem item) {
        // An item with an id but no share event fetches the event first. loadSkipEvent stores it
        // on the item and calls back here, and the else branch then runs. An item with neither an
        // id nor an event goes straight to the else branch.
        if (item.shareSkipEvent == null && !TextUtils.isEmpty(item.shareCycleId)) { //需要请求接口获取url
            loadSkipEvent(item);
        } else {
            activity.trackEvent("", "", item.shareSkipEvent);
            // The event's arg is copied when it is present. Otherwise the item's plain content is
            // copied, for example when the event exists but its arg is empty.
            if (item.shareSkipEvent != null && !TextUtils.isEmpty(item.shareSkipEvent.arg)) {
                ClipboardUtils.copy(item.shareSkipEvent.arg);
            } else {
                ClipboardUtils.copy(item.content);
            }
            showCopiedToast();
        }
    }

    /**
     * Shows progress for the whole request. On error the progress is hidden and the failure is
     * reported, but nothing is copied and no toast appears.
     */
    public void loadSkipEvent(final ShareCycleApi.ShareCycleItem item) {

        addSubscription(request(new BuyUrl.BuyUrlRequest(item.shareCycleId), BuyUrl.BuyUrlResponse.class)
                .subscribe(new Subscriber() {
                    @Override
                    public void onStart() {
                        activity.showProgress();
                    }

                    @Override
                    public void onCompleted() {
                        activity.hideProgress();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ErrorReporter.report("QueryShareCycle", throwable);
                        activity.hideProgress();
                    }

                    @Override
                    public void onNext(Object object) {
                        handleResponse((BuyUrl.BuyUrlResponse) object);
                    }

                    public void handleResponse(BuyUrl.BuyUrlResponse response) {
                        // The response is used only if it carries an event and names the same
                        // shareCycleId as the item. Storing the event before calling
                        // onCopyShareClick makes that call take the copy branch instead of
                        // fetching again.
                        if (response.skipEvent != null && item.shareCycleId.equals(response.shareCycleId)) {
                            item.shareSkipEvent = response.skipEvent;
                            onCopyShareClick(item);
                        }
                    }

                }));
    }

    /**
     * The toast view is built on the first call only and then reused through the toast field.
     */
    private void showCopiedToast(){
        if(toast==null) {
            TextView toastView = new TextView(activity);
            toastView.setText("分享文案已自动复制，您可直\n接进行粘贴");
            toastView.setPadding(20, 10, 20, 10);
            toastView.setBackgroundResource(R.drawable.toast_bg2);
            toastView.setTextColor(Color.parseColor("#FFFFFF"));
            toastView.setGravity(Gravity.CENTER);
            toast = new ToastBuilder(activity)
                    .setView(toastView)
                    .setPosition(Gravity.CENTER,0,0)
                    .build();
        }
        toast.show();
    }

    @Override
    public void onCopyCommentClick(ShareCycleApi.ShareCycleItem item) {
        if(item!=null) {
            // Posts of this type need a token from the server. If the response carries a skip
            // event, the event is tracked and nothing is copied. Otherwise the comment and the
            // token are copied, separated by a newline.
            if (ImageTypeUtils.isTaoKouLingType(item.type)) {
                addSubscription(request(new TaoKouLingApi.TaoKouLingRequest(item.shareCycleId), TaoKouLingApi.TaoKouLingResponse.class).subscribe(
                        new Subscriber() {

                            @Override
                            public void onStart() {
                                activity.showProgress();
                            }

                            @Override
                            public void onCompleted() {
                                activity.hideProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorReporter.report("QueryTaoKouLing", e);
                                activity.hideProgress();
                            }

                            @Override
                            public void onNext(Object object) {
                                handleResponse((TaoKouLingApi.TaoKouLingResponse) object);
                            }

                            public void handleResponse(TaoKouLingApi.TaoKouLingResponse response) {
                                if (response != null) {
                                    if (response.skipEvent!=null){
                                        activity.trackEvent("","",response.skipEvent);
                                    }else {
                                        ClipboardUtils.copy(item.comment + "\n" + response.token);
                                        new OpenWechatDialog(activity,"复制评论成功",1).show();
                                    }
                                }
                            }
                        }
                ));
            } else {
                // Other post types copy the comment directly, and a null item is ignored.
                ClipboardUtils.copy(item.comment);
                new OpenWechatDialog(activity,"复制评论成功",1).show();
            }
        }
    }

    /**
     * Cached toast, built lazily by showCopiedToast.
     */
    private IToast toast = null;
}
