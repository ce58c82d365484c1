/*
 * Loads a paged product list and shows it in a load-more adapter as a top search item followed by
 * two-product rows. loadPage sends the request, and the response goes to applyResult. applyResult
 * resets the list on page 1, drops products whose itemId has already been shown, and pairs the
 * rest into DualProductCell rows. The page number, the seen-id list and the leftover odd product
 * carry over between loads, so each response builds on what the previous one left. Pull-to-refresh
 * and load-more both call loadPage again.
 */
package com.garledex.huamao.module.pdd;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.FrameLayout;

import rx.Subscriber;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.base.adapter.LoadMoreAdapter;
import com.garledex.huamao.base.loadmore.LoadMoreFooterViewModel;
import com.garledex.huamao.base.loadmore.LoadMoreListener;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.PddPage;
import com.garledex.huamao.data.network.api.model.Product;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.module.common.dual.DualProductCell;
import com.garledex.huamao.module.search.home.HomeSearchActivity;
import com.garledex.huamao.widget.ptr.PtrDefaultHandler;
import com.garledex.huamao.widget.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PddSearchPresenter extends RequestHelper implements LifecycleListener, DualProductCell.ProductListener, PddSearchTopItem.TopClickListener {
    public BaseActivity activity;
    public LinearLayoutManager layoutManager;
    public LoadMoreAdapter adapter;
    private PddPage.PddPageResponse result;
    /**
     * Product that ended the previous page alone in a half-filled row; it is pulled back into the
     * next page's pairing.
     */
    private Product pendingItem;
    /**
     * Page number taken from the last response, not from the number that was requested; load-more
     * asks for this value plus one.
     */
    public int page = 1;
    /**
     * Set to false when a refresh starts, and back to true when a request completes or fails.
     */
    public ObservableBoolean loaded = new ObservableBoolean(false);
    /**
     * itemIds already placed in the list, used to skip repeats across pages; cleared whenever page
     * 1 arrives.
     */
    private List<String> loadedItemIds = new ArrayList<>();
    public final PtrDefaultHandler refreshHandler = new PtrDefaultHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            loaded.set(false);
            loadPage(false, 1);
        }
    };
    public final LoadMoreListener loadMoreHandler = new LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // A failed load leaves page unchanged, so the next trigger asks for the same next page
            // again.
            loadPage(false, page + 1);
        }
    };

    public PddSearchPresenter(@NonNull BaseActivity activity) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;
        layoutManager = new LinearLayoutManager(activity);
        // Key 136 is the one PddSearchTopItem returns from getLayoutId, which maps it to the
        // top-bar layout.
        adapter = new LoadMoreAdapter(activity)
                .registerLayout(136, R.layout.hm_item_pdd_search_top)
                .registerLayout(86, R.layout.tf_item_couple);
        adapter.setFooter(new LoadMoreFooterViewModel());
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent lifecycleEvent) {

    }

    /**
     * showLoading only decides whether progress is shown at the start; progress is hidden on both
     * completion and error. num is sent as a string page number.
     */
    public void loadPage(boolean showLoading, int num) {
        addSubscription(request(new PddPage.PddPageRequest(String.valueOf(num)), PddPage.PddPageResponse.class)
                        .subscribe(new Subscriber() {
                            @Override
                            public void onNext(Object response) {
                                handleResponse((PddPage.PddPageResponse) response);
                            }

                            @Override
                            public void onStart() {
                                if (showLoading) {
                                    activity.showProgress();
                                }
                            }

                            @Override
                            public void onCompleted() {
                                activity.hideProgress();
                                loaded.set(true);
                            }

                            @Override
                            public void onError(Throwable e) {
                                activity.hideProgress();
                                // On failure, loaded is still set to true, as it is on success.
                                ErrorReporter.report("queryPddPage", e);
                                activity.showErrorDialog(e.getMessage());
                                loaded.set(true);
                            }

                            public void handleResponse(PddPage.PddPageResponse response) {
                                applyResult(response);
                            }
                        }));
    }
    private void applyResult(PddPage.PddPageResponse response) {
        if (response != null) {
            result = response;
            // The page number in the response decides whether the list is reset, so a page-1
            // request that the server reports as another page gets appended.
            page = result.getPageNumber();
            List<LayoutItemModel> items = new ArrayList<>();
            if (page == 1) {
                adapter.clear();
                loadedItemIds.clear();
                // pendingItem must be cleared here; otherwise the step below would remove the last
                // row of the adapter that was just cleared.
                pendingItem = null;
                items.add(new PddSearchTopItem(this));
            }
            if (result.goodList != null && !result.goodList.isEmpty()) {
                List<Product> products = new ArrayList<>();
                // An unpaired product from the previous page is taken back and paired with the new ones
                if (pendingItem != null) {
                    // The last adapter item is the half-filled row holding pendingItem, so it is
                    // removed and rebuilt with a partner.
                    adapter.removeItem(adapter.getDataCount() - 1);
                    if (!loadedItemIds.contains(pendingItem.itemId)) {
                        loadedItemIds.add(pendingItem.itemId);
                    }
                    products.add(pendingItem);
                }
                // Null products and already-listed ids are skipped; a repeated id within one
                // response is also dropped, because each id is recorded as soon as it is added.
                for (Product product : result.goodList) {
                    if (product != null && !loadedItemIds.contains(product.itemId)) {
                        products.add(product);
                        loadedItemIds.add(product.itemId);
                    }
                }
                int count = products.size();
                // Makes (count + 1) / 2 rows. For example, 5 products give (p1,p2), (p3,p4),
                // (p5,null) and leave p5 pending. If the next page brings p6 to p8, the p5 row is
                // removed and rebuilt as (p5,p6), (p7,p8), with nothing pending.
                for (int i = 0; i < (count + 1) / 2; i++) {
                    Product leftItem = products.get(i * 2);
                    Product rightItem = null;
                    if (i * 2 + 1 < count) {
                        rightItem = products.get(i * 2 + 1);
                        pendingItem = null;
                    } else {
                        pendingItem = leftItem;
                    }
                    items.add(new DualProductCell(leftItem, rightItem, true, this));
                }
            }
            // With an empty goodList, only the top item (on page 1) or nothing is added, and any
            // pending product keeps its row.
            adapter.addItems(items);
            // The footer shows its normal state while more pages remain; otherwise showError is
            // called, for example on page 3 of 3.
            if (page < response.getTotalPageCount()) {
                adapter.showNormal();
            } else {
                adapter.showError();
            }
        }
    }

    @Override
    public void onLayerClick(FrameLayout frameLayout, Product product) {

    }

    @Override
    public void onTopClick() {
        Intent intent = new Intent(activity, HomeSearchActivity.class);
        // Opens the general search screen with searchType set to pdd.
        intent.putExtra("searchType","pdd");
        activity.startActivity(intent);
    }

    @Override
    public void onProductClick(Product product) {
        // Only records a tracking event with the product's skipEvent, tagged with the activity's
        // from page and page id.
        activity.trackEvent(activity.getFromPage(), activity.getFromPageId(), product.skipEvent);
    }
}
