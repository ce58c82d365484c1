/*
 * Loads a user's fan list page by page and turns each server response into header and fan rows in
 * a LoadMoreAdapter. loadPage sends the request with the current sort and filter values, and
 * bindFans takes the response. Pull-to-refresh restarts at page 1, and load-more asks for the page
 * after the last one bound. The observable flags tell the layout whether loading finished, whether
 * the list is empty and whether refresh is allowed again. Tapping a fan row or the invite action
 * opens another screen through TfRouter routes.
 */
package com.garledex.huamao.module.myfans;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import reactive.RxSubscriber;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.adapter.LoadMoreAdapter;
import com.garledex.huamao.base.loadmore.LoadMoreListener;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.UserFansApi;
import com.garledex.huamao.data.network.api.model.InviteMember;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.sdk.router.TfRouter;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.ptr.PtrDefaultHandler;
import com.garledex.huamao.widget.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MyFansViewModel extends RequestHelper implements LifecycleListener, FansItemViewModel.OnFanClickListener {

    /**
     * Starts at tab 1; selectTab only ever stores 1 or 2 here.
     */
    public ObservableInt tabIndex = new ObservableInt(1);
    public ObservableBoolean loadFinished = new ObservableBoolean(false);
    public ObservableBoolean listEmpty = new ObservableBoolean(false);
    public ObservableBoolean canRefresh = new ObservableBoolean(false);
    /**
     * The sort and filter values are read each time a request is built, so changing them only
     * matters for the next loadPage call.
     */
    public ObservableField<String> sortField = new ObservableField<>("time");
    public ObservableField<String> sortOrder = new ObservableField<>("DESC");
    public ObservableField<String> filterType = new ObservableField<>("ALL");

    public LoadMoreAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Holds the page number the server last returned, not the one last requested; load-more adds
     * one to it.
     */
    public int pageIndex = 1;
    private MyFansListCallback callback;
    private BaseActivity activity;
    private String userId;
    private UserFansApi.UserFansResponse lastResponse;

    public MyFansViewModel(@NonNull BaseActivity activity, String userId, MyFansListCallback callback) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.callback = callback;
        this.activity = activity;
        this.userId = userId;
        layoutManager = new LinearLayoutManager(activity);
        // Header rows and fan rows each get their own registered layout, so both kinds can share
        // one adapter.
        adapter = new LoadMoreAdapter(activity)
                .registerLayout(MyFansHeaderViewModel.itemId, MyFansHeaderViewModel.layoutRes)
                .registerLayout(FansItemViewModel.variableId, FansItemViewModel.layoutRes);
    }

    public void loadPage(int page) {
        loadPage(page, false);
    }

    public void loadPage(int page, boolean showLoading) {
        // The page number goes out as a string, e.g. page 3 becomes "3"; the subscription is
        // handed to addSubscription.
        addSubscription(request(new UserFansApi.UserFansRequest(userId, sortField.get(), sortOrder.get(), filterType.get(), "" + page), UserFansApi.UserFansResponse.class).subscribe(new RxSubscriber() {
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
                // Only a completed request marks loading as finished, and a failed one clears it;
                // both paths set canRefresh back to true so pull-to-refresh works again.
                loadFinished.set(true);
                canRefresh.set(true);
            }

            @Override
            public void onError(Throwable throwable) {
                ErrorReporter.report("QueryUserFans", throwable);
                if (showLoading) {
                    activity.hideProgress();
                }
                // The error dialog shows the throwable's message, with a 48dp value converted to
                // pixels passed first.
                activity.showDialog(DeviceInfo.dpToPx(48.0F), throwable.getMessage());
                loadFinished.set(false);
                canRefresh.set(true);
            }

            @Override
            public void onNext(Object object) {
                bindFans((UserFansApi.UserFansResponse) object);
            }
        }));
    }

    private void bindFans(UserFansApi.UserFansResponse item) {
        if (item != null) {
            lastResponse = item;
            // The page number comes from the response, so a reply for page 1 resets the list
            // whatever page was asked for.
            pageIndex = item.getPageNumber();
            List items = new ArrayList<>();
            // On the first page the old rows are dropped and the header with the total fan count
            // goes in first, so it stays at the top.
            if (pageIndex == 1) {
                adapter.clear();
                // true when the fans list is empty
                listEmpty.set(!ValidationUtils.isNotEmpty(item.fansList));
                MyFansHeaderViewModel viewModel = new MyFansHeaderViewModel(activity, filterType.get(), item.totalFans);
                items.add(viewModel);
            }
            for (InviteMember fans : item.fansList) {
                items.add(new FansItemViewModel(activity, fans, this));
            }
            adapter.addItems(items);
            // More pages remain when the bound page is below the total, e.g. page 2 of 5 calls
            // showNormal, while page 5 of 5 calls showError.
            if (pageIndex < item.getTotalPageCount()) {
                adapter.showNormal();
            } else {
                adapter.showError();
            }
        }
    }

    public void openInvite() {
        Uri route = TfRouter.createUriBuilder("inv").build();
        TfRouter.build(route.toString()).navigateWithoutCallback();
    }

    /**
     * The callback is told about any index, even one outside 1 and 2 that tabIndex does not take.
     */
    public void selectTab(int index) {
        if (index == 1 || index == 2) {
            tabIndex.set(index);
        }
        if (callback != null) {
            callback.onTabSelected(index);
        }
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {

    }

    public final PtrDefaultHandler refreshHandler = new PtrDefaultHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // Refresh is turned off until the page-1 request completes or fails, so a second pull
            // cannot start another load in the meantime.
            canRefresh.set(false);
            loadPage(1);
        }
    };
    public final LoadMoreListener loadMoreHandler = new LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // With page 2 bound last, this asks for page 3.
            loadPage(pageIndex + 1);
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

    public interface MyFansListCallback {
        void onTabSelected(int index);
    }

    /**
     * Opens the "fd" route and passes the tapped fan's id and title as query parameters.
     */
    @Override
    public void onFanClick(String title, String fansUserId) {
        Uri route = TfRouter.createUriBuilder("fd")
                .appendQueryParameter("fansUserId", fansUserId)
                .appendQueryParameter("title", title)
                .build();
        TfRouter.build(route.toString()).navigateWithoutCallback();
    }
}
