/*
 * Drives two order lists for one status code, a first list and a history list. Each list has its
 * own adapter, layout manager, page counter, refresh handler and load-more listener. Both send a
 * KdfOrderRequest with the same status and differ only in the second argument, "1" for the first
 * list and "2" for history, and each response becomes header, empty and order rows. History is
 * fetched the first time its tab is selected. The presenter is also the delete listener for every
 * row: it confirms with the user, calls the delete API and removes the row from the first list.
 */
package com.garledex.huamao.module.order.express;

import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import rx.Subscriber;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.TfApplication;
import com.garledex.huamao.base.adapter.LoadMoreAdapter;
import com.garledex.huamao.base.loadmore.LoadMoreListener;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.DeleteKdfOrderApi;
import com.garledex.huamao.data.network.api.KdfOrder;
import com.garledex.huamao.log.DialogHelper;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.TFDialog;
import com.garledex.huamao.widget.ptr.PtrDefaultHandler;
import com.garledex.huamao.widget.ptr.PtrFrameLayout;
import com.belvara.android.toast.util.ToastHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KdfOrderListPresenter extends RequestHelper implements LifecycleListener, KdfOrderItem.DeleteListener {

    public LoadMoreAdapter firstAdapter;
    public LinearLayoutManager firstLayoutManager;
    public int currentPage = 1;
    private KdfOrder.KdfOrderResponse pendingResponse;
    public String defaultStatus = "1";

    public ObservableBoolean firstLoadOk = new ObservableBoolean(false);
    public ObservableBoolean firstRefreshComplete = new ObservableBoolean(false);
    /**
     * Set once in the constructor: false for status "1" and true for any other status.
     */
    public ObservableBoolean showHeader = new ObservableBoolean(false);
    /**
     * Records which of the two tabs is showing; the select methods act only when it actually
     * changes.
     */
    public ObservableBoolean historyTabSelected = new ObservableBoolean(false);
    public final PtrDefaultHandler firstRefreshHandler = new PtrDefaultHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // Cleared when a refresh starts; loadFirstPageWithProgress sets it to true again when
            // the request completes or fails.
            firstRefreshComplete.set(false);
            loadFirstPage(1);
        }
    };
    public final LoadMoreListener firstLoadMoreListener = new LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Asks for the page after the one the server last reported, so after page 2 this
            // requests page 3.
            loadFirstPage(currentPage + 1);
        }
    };


    public LoadMoreAdapter historyAdapter;
    public LinearLayoutManager historyLayoutManager;
    public int historyPage = 1;
    public ObservableBoolean historyLoaded = new ObservableBoolean(false);
    public final PtrDefaultHandler historyRefreshHandler = new PtrDefaultHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // historyLoaded is the only state flag the history list has. It drops when a refresh
            // starts and returns to true when the request ends either way.
            historyLoaded.set(false);
            loadHistoryPage(1);
        }
    };
    public final LoadMoreListener historyLoadMoreListener = new LoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadHistoryPage(historyPage + 1);
        }
    };

    private BaseActivity activity;
    private KdfOrder.KdfOrderResponse historyResponse;
    private String status;

    public KdfOrderListPresenter(@NonNull BaseActivity activity, String status) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;
        this.status = status;
        this.showHeader.set(!"1".equals(this.status));

        this.firstLayoutManager = new LinearLayoutManager(activity);
        // Both adapters register the same three row types because both lists are filled with the
        // same kinds of rows.
        this.firstAdapter = new LoadMoreAdapter(activity)
                .registerLayout(KdfHeaderItem.viewType, KdfHeaderItem.layoutRes)
                .registerLayout(KdfEmptyItem.viewType, KdfEmptyItem.layoutRes)
                .registerLayout(KdfOrderItem.viewType, KdfOrderItem.layoutRes);

        this.historyLayoutManager = new LinearLayoutManager(activity);
        this.historyAdapter = new LoadMoreAdapter(activity)
                .registerLayout(KdfHeaderItem.viewType, KdfHeaderItem.layoutRes)
                .registerLayout(KdfEmptyItem.viewType, KdfEmptyItem.layoutRes)
                .registerLayout(KdfOrderItem.viewType, KdfOrderItem.layoutRes);
    }

    /**
     * Switching back to the first list only flips the flag; the first list keeps the data it
     * already has.
     */
    public void selectCurrentTab() {
        if (historyTabSelected.get()) {
            historyTabSelected.set(false);
        }
    }

    public void selectHistoryTab() {
        if (!historyTabSelected.get()) {
            historyTabSelected.set(true);
            // requested becomes true on the first history request and is not cleared anywhere in
            // this class, so later selections keep the loaded history instead of fetching it
            // again.
            if (!requested) {
                loadHistoryPageWithProgress(1, true);
            }
        }
    }

    public void loadFirstPage(int page) {
        loadFirstPageWithProgress(page, false);
    }

    /**
     * The second request argument "1" selects the first list. progress is true only for the
     * fragment's initial load, while refresh and load-more pass false.
     */
    public void loadFirstPageWithProgress(final int page, final boolean progress) {
        addSubscription(request(new KdfOrder.KdfOrderRequest(
                status,
                "1",
                page + ""), KdfOrder.KdfOrderResponse.class).subscribe(new Subscriber() {
            public void handleFirstResponse(KdfOrder.KdfOrderResponse response) {
                showFirstPage(response);
            }

            @Override
            public void onStart() {
                if (progress) {
                    activity.showProgress();
                }
            }

            @Override
            public void onCompleted() {
                if (progress) {
                    activity.hideProgress();
                }
                firstLoadOk.set(true);
                firstRefreshComplete.set(true);
            }

            @Override
            public void onError(Throwable e) {
                if (progress) {
                    activity.hideProgress();
                }
                ErrorReporter.report("queryKdfOrder", e);
                // On failure the message appears in a dialog. firstLoadOk goes to false, but
                // firstRefreshComplete still goes to true so a running refresh can end.
                activity.showDialog(DeviceInfo.dpToPx(48.0F), e.getMessage());
                firstLoadOk.set(false);
                firstRefreshComplete.set(true);
            }

            @Override
            public void onNext(Object o) {
                // The Subscriber is raw, so each emitted object is cast to KdfOrderResponse before
                // it is handled.
                handleFirstResponse((KdfOrder.KdfOrderResponse) o);
            }
        }));
    }

    private void showFirstPage(KdfOrder.KdfOrderResponse response) {
        if (response != null) {
            pendingResponse = response;
            this.currentPage = response.getPageNumber();
            List items = new ArrayList();
            // Page one replaces the list: old rows are cleared, and then the optional help header
            // and, for an empty trade list, the empty-state row are placed first.
            if (this.currentPage == 1) {
                this.firstAdapter.clear();
                // The header needs both a non-empty help title and a non-null help event.
                if (ValidationUtils.isNotEmpty((CharSequence) response.helpTitle) && response.helpSkipEvent != null) {
                    KdfHeaderItem orderHeader = new KdfHeaderItem(this.activity, response);
                    items.add(orderHeader);
                }

                if (!ValidationUtils.isNotEmpty(response.tradeList)) {
                    //显示空文案
                    items.add(new KdfEmptyItem(this.activity, response));
                }
            }

            Iterator tradeIterator = response.tradeList.iterator();

            while (tradeIterator.hasNext()) {
                KdfOrder.KdfTrade trade = (KdfOrder.KdfTrade) tradeIterator.next();

                // Rows in the first list are built with highlight set to false. Each row receives
                // the list's status code, which decides its buttons and amount styling.
                items.add(new KdfOrderItem(this.activity, this, trade, false, status));
            }

            this.firstAdapter.addItems(items);
            // More pages remain while the reported page is below the total. Page 1 of 2 keeps the
            // normal footer; page 2 of 2 switches to the showError state.
            if (this.currentPage < response.getTotalPageCount()) {
                this.firstAdapter.showNormal();
            } else {
                this.firstAdapter.showError();
            }
        }
    }

    public boolean requested;

    public void loadHistoryPage(int page) {
        loadHistoryPageWithProgress(page, false);
    }

    public void loadHistoryPageWithProgress(int page, final boolean progress) {
        // Set before the request is sent, so selectHistoryTab sees it even while this request is
        // still running.
        requested = true;
        // Same request as the first list, except that the second argument is "2".
        addSubscription(request(new KdfOrder.KdfOrderRequest(
                status,
                "2",
                page + ""
        ), KdfOrder.KdfOrderResponse.class).subscribe(new Subscriber() {
            public void handleHistoryResponse(KdfOrder.KdfOrderResponse response) {
                showHistoryPage(response);
            }

            @Override
            public void onStart() {
                if (progress) {
                    activity.showProgress();
                }
            }

            @Override
            public void onCompleted() {
                if (progress) {
                    activity.hideProgress();
                }
                historyLoaded.set(true);
            }

            // Errors are reported, but unlike the first list no dialog is shown to the user.
            @Override
            public void onError(Throwable e) {
                if (progress) {
                    activity.hideProgress();
                }
                ErrorReporter.report("queryKdfOrder", e);
                historyLoaded.set(true);
            }

            @Override
            public void onNext(Object o) {
                handleHistoryResponse((KdfOrder.KdfOrderResponse) o);
            }
        }));
    }

    private void showHistoryPage(KdfOrder.KdfOrderResponse response) {
        if (response != null) {
            historyResponse = response;
            this.historyPage = response.getPageNumber();
            List items = new ArrayList();
            // Same page-one handling as the first list, applied to the history adapter and
            // historyPage.
            if (this.historyPage == 1) {
                this.historyAdapter.clear();
                if (ValidationUtils.isNotEmpty((CharSequence) response.helpTitle) && response.helpSkipEvent != null) {
                    KdfHeaderItem orderHeader = new KdfHeaderItem(this.activity, response);
                    items.add(orderHeader);
                }

                if (!ValidationUtils.isNotEmpty(response.tradeList)) {
                    //显示空文案
                    items.add(new KdfEmptyItem(this.activity, response));
                }
            }

            Iterator tradeIterator = response.tradeList.iterator();

            while (tradeIterator.hasNext()) {
                KdfOrder.KdfTrade trade = (KdfOrder.KdfTrade) tradeIterator.next();

                // History rows are built with highlight set to true.
                items.add(new KdfOrderItem(this.activity, this, trade, true, status));
            }

            this.historyAdapter.addItems(items);
            if (this.historyPage < response.getTotalPageCount()) {
                this.historyAdapter.showNormal();
            } else {
                this.historyAdapter.showError();
            }
        }
    }


    @Override
    public void onLifecycleEvent(LifecycleEvent event) {

    }

    @Override
    public void requestDelete(KdfOrder.KdfTrade order) {
        new DialogHelper(activity).show("确认要删除吗？", "", "取消", "确认", true, new TFDialog.SimpleOnButtonClickListener() {
            @Override
            public void onConfirmClick(TFDialog dialog) {
                super.onConfirmClick(dialog);
                deleteOrder(order.orderId);
            }
        });
    }

    /**
     * Sends the delete request with a progress indicator. On success the matching row is removed
     * from the first list only; on failure the server's message is shown as a toast if it has one.
     */
    public void deleteOrder(final String orderId) {
        addSubscription(request(new DeleteKdfOrderApi.DeleteKdfOrderRequest(
                orderId
        ), DeleteKdfOrderApi.DeleteKdfOrderResponse.class).subscribe(new Subscriber() {
            public void handleDeleteResponse(DeleteKdfOrderApi.DeleteKdfOrderResponse response) {
                if (response.isSuccess()) {
                    //删除items
                    List<Object> items = firstAdapter.getItems();
                    // The scan checks every row and keeps the last index whose orderId matches,
                    // while the instanceof test skips header and empty rows. If nothing matches,
                    // index stays -1 and no row is removed.
                    int index = -1;
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i) instanceof KdfOrderItem) {
                            KdfOrderItem order = (KdfOrderItem) items.get(i);
                            if (orderId.equals(order.order.orderId)) {
                                index = i;
                            }
                        }
                    }
                    if (index > -1) {
                        firstAdapter.removeItem(index);
                    }
                } else if (!TextUtils.isEmpty(response.msg)) {
                    ToastHelper.show(TfApplication.getInstance(), response.msg);
                }
            }

            @Override
            public void onStart() {
                activity.showProgress();
            }

            @Override
            public void onNext(Object o) {
                handleDeleteResponse((DeleteKdfOrderApi.DeleteKdfOrderResponse) o);
            }

            @Override
            public void onCompleted() {
                activity.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                activity.hideProgress();
                // Request errors are reported without any message to the user, though the progress
                // indicator is still hidden.
                ErrorReporter.report("deleteKdfOrder", e);
            }
        }));
    }
}
