/*
 * Requests one type of income list page by page and fills a LoadMoreAdapter with
 * IncomeItemViewModel rows. A response on page 1 replaces the list, and later pages are appended.
 * pageNo follows the page number reported by the server, and loadMoreListener asks for pageNo + 1
 * without a progress dialog. Each response is also published through the response field, which the
 * fragment forwards to the activity's summary. The hasLoaded and listEmpty flags track the load
 * and empty states.
 */
package com.garledex.huamao.module.income;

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
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.QueryMyIncome;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.sdk.util.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

public class IncomeListViewModel extends RequestHelper implements LifecycleListener {
    public ObservableField<QueryMyIncome.Response> response = new ObservableField<>();

    public LinearLayoutManager layoutManager;
    public LoadMoreAdapter adapter;
    /**
     * Last page number the server returned, not the last page requested.
     */
    public int pageNo = 1;

    public ObservableBoolean hasLoaded = new ObservableBoolean(false);
    public ObservableBoolean listEmpty = new ObservableBoolean(false);

    private BaseActivity activity;
    private String type;

    public IncomeListViewModel(@NonNull BaseActivity activity, String type) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;
        this.type = type;
        layoutManager = new LinearLayoutManager(activity);
        // The adapter is registered with the item model's variableId and layoutId.
        adapter = new LoadMoreAdapter(activity).registerLayout(IncomeItemViewModel.variableId, IncomeItemViewModel.layoutId);
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {

    }

    public final LoadMoreListener loadMoreListener = new LoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadPage(pageNo + 1, false);
        }
    };

    public void loadPage(int requestPageNo) {
        loadPage(requestPageNo, true);
    }

    public void loadPage(int requestPageNo, boolean showLoading) {
        // The page number is sent as a string, for example 2 becomes "2".
        QueryMyIncome.MyIncomeRequest request = new QueryMyIncome.MyIncomeRequest(type, requestPageNo + "");
        addSubscription(request(request, QueryMyIncome.Response.class).subscribe(new RxSubscriber<QueryMyIncome.Response>() {
            @Override
            public void onNext(QueryMyIncome.Response response) {
                onResponse(response);
            }

            @Override
            public void onStart() {
                // Only the first-page load passes true; load-more requests run without a progress
                // dialog.
                if (showLoading) {
                    activity.showProgress();
                }
            }

            @Override
            public void onCompleted() {
                activity.hideProgress();
                hasLoaded.set(true);
            }

            @Override
            public void onError(Throwable e) {
                activity.hideProgress();
                ErrorReporter.report("queryMyIncome", e);
                activity.showDialog(DeviceInfo.dpToPx(48.0F), e.getMessage());
                hasLoaded.set(false);
            }

            public void onResponse(QueryMyIncome.Response data) {
                bindResponse(data);
            }
        }));
    }

    public void bindResponse(QueryMyIncome.Response data) {
        // A null response changes nothing.
        if (data != null) {
            hasLoaded.set(true);
            response.set(data);
            this.pageNo = data.getPageNumber();
            List<IncomeItemViewModel> incomeItemViewModels = new ArrayList<>();
            // 第一页时清空列表
            if (pageNo == 1) {
                adapter.clear();
                listEmpty.set(!ValidationUtils.isNotEmpty(data.incomeList));
            }
            // A null incomeList throws NullPointerException here.
            for (QueryMyIncome.Income income : data.incomeList) {
                incomeItemViewModels.add(new IncomeItemViewModel(income));
            }
            adapter.addItems(incomeItemViewModels);
            // With 3 total pages, page 2 leaves the footer in its normal state, ready for more;
            // page 3 switches it to the adapter's error state.
            if (pageNo < data.getTotalPageCount()) {
                adapter.showNormal();
            } else {
                adapter.showError();
            }
        }
    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        }

    };

}
