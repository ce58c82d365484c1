/*
 * Loads pages of orders for one status code and shows them in a load-more RecyclerView adapter.
 * Pull-to-refresh and load-more both go through loadPage, which sends an OrderListRequest for the
 * page and passes each response to showOrders. The page number the server reports becomes
 * currentPage, so the next load-more asks for currentPage + 1. Page one replaces the list and
 * later pages append to it, while the loaded and refreshDone observables record when and how the
 * last request ended.
 */
package com.garledex.huamao.module.order;

import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import rx.Subscriber;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.adapter.LoadMoreAdapter;
import com.garledex.huamao.base.loadmore.LoadMoreFooterViewModel;
import com.garledex.huamao.base.loadmore.LoadMoreListener;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.OrderList;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.ptr.PtrDefaultHandler;
import com.garledex.huamao.widget.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrderListPresenter extends RequestHelper implements LifecycleListener {

    public LoadMoreAdapter adapter;
    public LinearLayoutManager layoutManager;
    public int currentPage = 1;
    /**
     * Set to true when a request completes and to false when it fails, so it tells success from
     * failure.
     */
    public ObservableBoolean loaded = new ObservableBoolean(false);
    /**
     * Cleared when a pull-to-refresh starts and set to true when any request ends, whether it
     * succeeded or failed.
     */
    public ObservableBoolean refreshDone = new ObservableBoolean(false);
    public final PtrDefaultHandler refreshHandler = new PtrDefaultHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            refreshDone.set(false);
            loadPage(1);
        }
    };
    public final LoadMoreListener loadMoreListener = new LoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadPage(currentPage + 1);
        }
    };
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }
    };
    private BaseActivity activity;
    private OrderList.OrderListResponse response;
    private String status;

    public OrderListPresenter(@NonNull BaseActivity activity, String status) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;
        this.status = status;
        this.layoutManager = new LinearLayoutManager(activity);
        // Every view type must be registered before items are added; these three cover the header,
        // empty and order rows that showOrders creates.
        this.adapter = new LoadMoreAdapter(activity).registerLayout(OrderHeaderItem.viewType, OrderHeaderItem.layoutId).registerLayout(OrderEmptyItem.viewType, OrderEmptyItem.layoutId).registerLayout(OrderItem.viewType, OrderItem.layoutId);
    }

    public void loadPage(int page) {
        this.loadPageWithProgress(page, false);
    }

    /**
     * progress is true only for the fragment's initial load, while refresh and load-more pass
     * false through loadPage. The page number is sent to the server as a string.
     */
    public void loadPageWithProgress(final int page, final boolean progress) {
        addSubscription(request(new OrderList.OrderListRequest(status, "" + page), OrderList.OrderListResponse.class).subscribe(new Subscriber() {
            public void handleResponse(OrderList.OrderListResponse orders) {
                showOrders(orders);
            }

            @Override
            public void onStart() {
                if (progress) {
                    OrderListPresenter.this.activity.showProgress();
                }

            }

            @Override
            public void onCompleted() {
                if (progress) {
                    OrderListPresenter.this.activity.hideProgress();
                }

                OrderListPresenter.this.loaded.set(true);
                OrderListPresenter.this.refreshDone.set(true);
            }

            @Override
            public void onError(Throwable e) {
                if (progress) {
                    OrderListPresenter.this.activity.hideProgress();
                }
                ErrorReporter.report("QueryMyOrder", e);
                // On failure the error message appears in a dialog and loaded drops to false, but
                // refreshDone still turns true so a running refresh can end.
                OrderListPresenter.this.activity.showDialog(DeviceInfo.dpToPx(48.0F), e.getMessage());
                OrderListPresenter.this.loaded.set(false);
                OrderListPresenter.this.refreshDone.set(true);
            }

            @Override
            public void onNext(Object response) {
                // The Subscriber is raw, so each emitted object is cast to OrderListResponse
                // before it is handled.
                this.handleResponse((OrderList.OrderListResponse) response);
            }
        }));
    }

    private void showOrders(OrderList.OrderListResponse response) {
        if (response != null) {
            this.response = response;
            this.currentPage = response.getPageNumber();
            List items = new ArrayList();
            // Page one rebuilds the list: the footer is reset with the server's no-more tips, old
            // items are cleared, and the optional help header and empty placeholder are placed
            // first.
            if (this.currentPage == 1) {
                adapter.setFooter(new LoadMoreFooterViewModel(response.noMoreTips));
                this.adapter.clear();
                // The header appears only when the response has both a non-empty help title and a
                // non-null help event.
                if (ValidationUtils.isNotEmpty((CharSequence) response.helpTitle) && response.helpSkipEvent != null) {
                    OrderHeaderItem orderHeader = new OrderHeaderItem(this.activity, response);
                    items.add(orderHeader);
                }


                // With an empty trade list on page one, a single empty-state row is added and the
                // loop below adds nothing.
                if (!ValidationUtils.isNotEmpty(response.tradeList)) {
                    items.add(new OrderEmptyItem(this.activity));
                }
            }

            Iterator tradeIterator = response.tradeList.iterator();
            while (tradeIterator.hasNext()) {
                com.garledex.huamao.data.network.api.model.OrderItem trade = (com.garledex.huamao.data.network.api.model.OrderItem) tradeIterator.next();

                items.add(new OrderItem(activity, trade));
            }

            this.adapter.addItems(items);
            // More pages remain while currentPage is below the total. For page 2 of 3 the footer
            // stays normal; for page 3 of 3 it switches to the showError state.
            if (this.currentPage < response.getTotalPageCount()) {
                this.adapter.showNormal();
            } else {
                this.adapter.showError();
            }
        }
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {

    }
}
