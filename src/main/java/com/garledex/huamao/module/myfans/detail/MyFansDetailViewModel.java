/*
 * Loads one fan's own fan list page by page into a LoadMoreAdapter. The first page puts a header
 * built from the response above the rows, and a page with no fans adds an empty-state row in place
 * of fan rows. Construction starts page 1 straight away with progress shown. After that,
 * pull-to-refresh reloads page 1 and load-more requests the page after the last one bound.
 * canRefresh goes off while a refresh runs and back on once the request completes or fails.
 */
package com.garledex.huamao.module.myfans.detail;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import reactive.RxSubscriber;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.adapter.LoadMoreAdapter;
import com.garledex.huamao.base.loadmore.LoadMoreListener;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.FansInfo;
import com.garledex.huamao.data.network.api.model.InviteMember;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.module.myfans.FansItemViewModel;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.ptr.PtrDefaultHandler;
import com.garledex.huamao.widget.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MyFansDetailViewModel extends RequestHelper {

    public ObservableField<String> title = new ObservableField<>();
    public LoadMoreAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ObservableBoolean canRefresh = new ObservableBoolean(false);
    private int page = 1;
    private String userId;
    private BaseActivity activity;

    public MyFansDetailViewModel(@NonNull BaseActivity activity, String name, String userId) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        // The page title is the given name followed by a fixed suffix; a null name yields "null"
        // before the suffix.
        title.set(name + "的粉丝");
        this.activity = activity;
        this.userId = userId;
        layoutManager = new LinearLayoutManager(activity);
        adapter = new LoadMoreAdapter(activity)
                .registerLayout(MyFansHeaderItem.viewType, MyFansHeaderItem.layoutId)
                .registerLayout(MyFansEmptyItem.viewType, MyFansEmptyItem.layoutId)
                .registerLayout(FansItemViewModel.variableId, FansItemViewModel.layoutRes);
        // Loading starts in the constructor, so an activity only has to create this object.
        loadPage(1, true);
    }

    public void loadPage(int page) {
        loadPage(page, false);
    }

    public void loadPage(int index, boolean showLoading) {
        // The page index goes out as a string; the subscription is handed to addSubscription.
        addSubscription(request(new FansInfo.FansInfoRequest(userId, "" + index), FansInfo.FansInfoResponse.class).subscribe(new RxSubscriber() {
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
                // Both completion and error turn refresh back on, so a failed load does not lock
                // pull-to-refresh.
                canRefresh.set(true);
            }

            @Override
            public void onError(Throwable throwable) {
                ErrorReporter.report("QueryUserFans", throwable);
                if (showLoading) {
                    activity.hideProgress();
                }
                activity.showDialog(DeviceInfo.dpToPx(48.0F), throwable.getMessage());
                canRefresh.set(true);
            }

            @Override
            public void onNext(Object object) {
                bindFans((FansInfo.FansInfoResponse) object);
            }
        }));
    }

    private void bindFans(FansInfo.FansInfoResponse item) {
        if (item!= null) {
            // The page from the response, not the one requested, decides whether the list is reset
            // and which page load-more asks for next.
            page = item.getPageNumber();
            List items = new ArrayList<>();
            // Page 1 clears the old rows and puts the header first, so a refresh fully replaces
            // the list.
            if (page == 1) {
                adapter.clear();
                items.add(new MyFansHeaderItem(activity, item));
            }

            MyFansEmptyItem emptyItem = null;
            // A page with no fans gets a single empty-state row, which is kept so the footer logic
            // below can see it.
            if (ValidationUtils.isNotEmpty(item.fansList)) {
                for (InviteMember fans : item.fansList) {
                    items.add(new FansItemViewModel(activity, fans, true, null));
                }
            } else {
                emptyItem = new MyFansEmptyItem();
                items.add(emptyItem);
            }

            adapter.addItems(items);
            // Page 2 of 4 calls showNormal; page 4 of 4 with fans calls showError; a last page
            // that only holds the empty row calls neither, so the adapter keeps its earlier footer
            // state.
            if (page < item.getTotalPageCount()) {
                adapter.showNormal();
            } else if (emptyItem == null){
                adapter.showError();
            }
        }
    }

    public final PtrDefaultHandler refreshHandler = new PtrDefaultHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // Refresh is turned off until the page-1 request completes or fails.
            canRefresh.set(false);
            loadPage(1);
        }
    };
    public final LoadMoreListener loadMoreHandler = new LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // With page 2 bound last, this asks for page 3.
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
}
