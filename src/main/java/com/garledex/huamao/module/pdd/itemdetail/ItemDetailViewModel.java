/*
 * Backs an item detail screen. loadItemDetail requests the item by id, and bindItemDetail rebuilds
 * every adapter row from the response: a header, a divider, the detail images, and recommended
 * products placed two per row. When the response has no detail images, onDivideClick enqueues a
 * crawl task. Its callback writes the crawled image URLs into the same response object and binds
 * it again, and crawlFinished decides whether a rebind restarts the crawl or shows a clickable
 * divider. After each bind, a repeating fade on the action layout cycles through the response's
 * message list. Lifecycle events are forwarded to the header row, and on destroy the animator and
 * crawl callback are released.
 */
package com.garledex.huamao.module.pdd.itemdetail;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.FrameLayout;

import rx.Subscriber;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.adapter.MultiTypeAdapter;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.PddItem;
import com.garledex.huamao.data.network.api.model.Link;
import com.garledex.huamao.data.network.api.model.Product;
import com.garledex.huamao.databinding.ItemDetailBinding;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.module.common.dual.DualProductCell;
import com.garledex.huamao.module.crawl.CrawlTask;
import com.garledex.huamao.module.crawl.CrawlTaskManager;
import com.garledex.huamao.module.crawl.ItemCrawlTask;
import com.garledex.huamao.module.main.MainActivity;
import com.garledex.huamao.sdk.util.LogUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as its own animator listener, lifecycle listener and click listener for the header,
 * divider and product-pair rows, so those rows call straight back into this view model.
 */
public class ItemDetailViewModel extends RequestHelper implements Animator.AnimatorListener, LifecycleListener,
        DualProductCell.ProductListener, ItemDetailDivideItem.DivideClickListener, ItemDetailHeaderItem.HeaderClickListener {
    private BaseActivity activity;
    private ItemDetailBinding binding;
    /**
     * Ids of recommended products already placed during the current bind, used to drop duplicates;
     * products with an empty id are never recorded, so they are never treated as duplicates.
     */
    private List<String> addedItemIds;
    private ItemDetailListener listener;

    private PddItem.PddItemResponse itemDetail;
    private ItemDetailHeaderItem headerItem;
    private String itemId;
    /**
     * Task and callback are kept together so the callback can be detached from the task on
     * destroy.
     */
    private CrawlTask.TaskCallback<String> crawlCallback;
    private ItemCrawlTask crawlTask;
    /**
     * False until the first crawl callback runs. Before that, an image-less response starts a
     * crawl automatically; after it, the divider row is shown instead and a crawl only starts on
     * click, with a progress indicator.
     */
    private boolean crawlFinished;
    /**
     * The last recommended product when the pending count was odd, so it sits alone in the final
     * row.
     */
    private Product pendingItem;

    public ObservableBoolean loaded = new ObservableBoolean(false);
    public LinearLayoutManager layoutManager;
    public MultiTypeAdapter adapter;
    public ObservableInt currentPage = new ObservableInt(1);
    public ObservableBoolean hasMessages = new ObservableBoolean(false);
    public ObservableField<String> messageText = new ObservableField<>();
    public ObservableField<String> messageSubText = new ObservableField<>();
    public ObservableBoolean showError = new ObservableBoolean(false);
    public ObjectAnimator alphaAnimator;
    /**
     * Advanced on every animation repeat and never reset; it is always taken modulo the current
     * message list size, so it stays in range even if a rebind changes the list.
     */
    public int messageIndex;

    public ItemDetailViewModel(@NonNull BaseActivity activity, ItemDetailListener listener, ItemDetailBinding binding) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.listener = listener;
        this.activity = activity;
        this.layoutManager = new LinearLayoutManager(this.activity);

        this.binding = binding;

        // Every row type is registered with its layout before any rows are added, so each item's
        // view type resolves to an inflatable layout.
        adapter = new MultiTypeAdapter(activity)
                .registerLayout(ItemDetailHeaderItem.viewType, ItemDetailHeaderItem.layoutId)
                .registerLayout(ItemImageBinder.viewType, ItemImageBinder.layoutId)
                .registerLayout(ItemDetailDivideItem.viewType, ItemDetailDivideItem.layoutId)
                .registerLayout(86, R.layout.tf_item_couple)
                .registerLayout(50, R.layout.tf_item_blank);

        addedItemIds = new ArrayList<>();
    }

    /**
     * Stores the id for later crawls and sends the request; addSubscription tracks the
     * subscription in the helper. Progress is shown on start and hidden on completion or error. On
     * error, a dialog shows the throwable's message and loaded goes back to false.
     */
    public void loadItemDetail(String itemId) {
        this.itemId = itemId;
        PddItem.PddItemRequest request = new PddItem.PddItemRequest(itemId);
        addSubscription(request(request, PddItem.PddItemResponse.class).subscribe(new Subscriber<PddItem.PddItemResponse>() {
            @Override
            public void onStart() {
                activity.showProgress();
            }

            @Override
            public void onNext(PddItem.PddItemResponse pddItemResponse) {
                handleResponse(pddItemResponse);
            }

            @Override
            public void onCompleted() {
                activity.hideProgress();
                loaded.set(true);
            }

            @Override
            public void onError(Throwable throwable) {
                ErrorReporter.report("queryItemDetail", throwable);
                activity.hideProgress();
                activity.showDialog(DeviceInfo.dpToPx(48.0F), throwable.getMessage());
                loaded.set(false);
            }

            public void handleResponse(PddItem.PddItemResponse response) {
                bindItemDetail(response);
            }
        }));
    }

    /**
     * Only the first bind that has messages creates the animator; later binds only refresh
     * hasMessages. Alpha runs 0, 1, 1, 0 over 6000 ms, repeating forever, and the start and repeat
     * callbacks below set the text for each cycle.
     */
    private void startMessageAnimation() {
        hasMessages.set(ValidationUtils.isNotEmpty(itemDetail.messageList));
        if (alphaAnimator == null && hasMessages.get()) {
            alphaAnimator = ObjectAnimator.ofFloat(binding.actionLayout, "alpha", 0f, 1f, 1f, 0f);
            alphaAnimator.setDuration(6000);
            alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnimator.addListener(this);
            alphaAnimator.start();
        }
    }

    private void bindItemDetail(PddItem.PddItemResponse response) {
        // A null response is ignored, and a response whose state is not OK only sets showError,
        // leaving the existing rows as they are.
        if (response == null) {
            return;
        }
        if (!response.isStateOk()) {
            showError.set(true);
            return;
        }
        // Clearing the rows, the pending item and the seen ids makes each bind a full rebuild, so
        // rebinding after a crawl does not duplicate rows.
        adapter.clear();
        pendingItem = null;
        addedItemIds.clear();

        // The crawl callback later changes this same object's detailImageList and binds it again.
        itemDetail = response;
        List data = new ArrayList<>();

        headerItem = new ItemDetailHeaderItem(activity, response, this);
        data.add(headerItem);
        // No detail images: before any crawl has finished, a crawl starts right away; once one has
        // finished, a clickable divider lets the user start another.
        if (!ValidationUtils.isNotEmpty(response.detailImageList)) {
            if (crawlFinished) {
                data.add(new ItemDetailDivideItem(activity, true, true, "查看商品详情", this));
            } else {
                onDivideClick();
            }

            // onDivideClick starts no crawl when either crawl field is empty, so in that case the
            // main images become the detail images and no crawl callback will rebind.
            if (ValidationUtils.isAnyEmpty(itemDetail.crawlItemJs, itemDetail.crawlItemUrl)) {
                // 如果crawlItemJs或者crawlItemUrl为空，则直接展示商品主图
                response.detailImageList = response.imageList;
            }
        } else {
            data.add(new ItemDetailDivideItem(activity, false, false, "商品信息", null));
        }
        // Checked again because the fallback above may have just filled the list.
        if (ValidationUtils.isNotEmpty(response.detailImageList)) {
            data.add(new ItemImageBinder(activity, response.detailImageList));
        }
        if (response.recommendList != null && !response.recommendList.isEmpty()) {
            data.add(new ItemDetailDivideItem(activity, true, false, "猜你喜欢", this));
            List<Product> pendingList = new ArrayList<>();
            if (addedItemIds.size() > 0) {
                // 有可能重复加载的时候会有未加完的剩余数据
                if (pendingItem != null) {
                    adapter.removeItem(adapter.getItemCount() - 1);
                    pendingList.add(pendingItem);
                }
            }
            // Each product records its position in the response list. Its id is added as soon as
            // the product is kept, so a repeated id later in the same list is dropped.
            for (Product product : response.recommendList) {
                product.indexOfList = response.recommendList.indexOf(product);
                if (!addedItemIds.contains(product.itemId)) {
                    pendingList.add(product);
                    if (!TextUtils.isEmpty(product.itemId)) {
                        addedItemIds.add(product.itemId);
                    }
                }
            }

            // Pairs products two per row. With 5 pending products, (5+1)/2 = 3 rows hold (0,1),
            // (2,3) and (4,null), and product 4 becomes pendingItem. With 4 products, the rows are
            // (0,1) and (2,3), and pendingItem ends up null.
            int length = pendingList.size();
            for (int i = 0; i < (length + 1) / 2; i++) {
                Product p1 = pendingList.get(i * 2);
                Product p2;
                if (i * 2 + 1 < length) {
                    p2 = pendingList.get(i * 2 + 1);
                    pendingItem = null;
                } else {
                    // 最后一个宝贝单独展示
                    p2 = null;
                    pendingItem = p1;
                }
                data.add(new DualProductCell(p1, p2, true, this));
            }
        }
        // All rows are added in one batch, then the message flag is refreshed and the animator is
        // started if this is the first bind with messages.
        adapter.addItems(data);
        startMessageAnimation();
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {
        if (headerItem != null) {
            headerItem.onLifecycleEvent(event);
        }
        if (LifecycleEvent.ON_DESTROY == event) {
            if (alphaAnimator != null) {
                alphaAnimator.removeAllListeners();
                alphaAnimator.cancel();
                alphaAnimator = null;
            }
            if (crawlTask != null && crawlCallback != null) {
                crawlTask.removeCallback(crawlCallback);
                crawlCallback = null;
                crawlTask = null;
            }
        }
    }

    public void closeActivity() {
        activity.finish();
    }

    public void openMainActivity() {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /**
     * Does nothing until a successful response has been bound, or when that response has no buy
     * event; onDetailClick uses the same path.
     */
    public void onBuyClick() {
        if (itemDetail != null && itemDetail.buySkipEvent != null) {
            activity.startActivityWithFrom(activity.getFromPage(), activity.getFromPageId(), itemDetail.buySkipEvent);
        }
    }

    public void onShareClick() {
        if (itemDetail != null && itemDetail.shareSkipEvent != null) {
            activity.startActivityWithFrom(activity.getFromPage(), activity.getFromPageId(), itemDetail.shareSkipEvent);
        }
    }

    /**
     * Only asks the listener to reset scrolling; no new request is made.
     */
    public void onRefreshClick() {
        if (listener != null) {
            listener.resetScroll();
        }
    }

    /**
     * The observable and the listener both receive the same page number.
     */
    public void setCurrentPage(int page) {
        currentPage.set(page);
        if (listener != null) {
            listener.onPageSelected(page);
        }
    }

    @Override
    public void onShopClick() {
        if (itemDetail != null && itemDetail.upLevelSkipEvent != null) {
            activity.startActivityWithFrom(activity.getFromPage(), activity.getFromPageId(), itemDetail.upLevelSkipEvent);
        }
    }

    @Override
    public void onDetailClick() {
        onBuyClick();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (itemDetail != null && ValidationUtils.isNotEmpty(itemDetail.messageList)) {
            Link link = itemDetail.messageList.get(messageIndex % itemDetail.messageList.size());
            messageText.set(link.getUrl());
            messageSubText.set(link.getTitle());
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (itemDetail != null && ValidationUtils.isNotEmpty(itemDetail.messageList)) {
            messageIndex += 1;
            Link link = itemDetail.messageList.get(messageIndex % itemDetail.messageList.size());
            messageText.set(link.getUrl());
            messageSubText.set(link.getTitle());
        }
    }

    /**
     * Starts a crawl only when the id and both crawl fields are non-empty. Progress is shown only
     * for crawls after the first, since the first runs automatically during bind. Each call
     * replaces the stored task and callback.
     */
    @Override
    public void onDivideClick() {
        if (itemDetail != null && ValidationUtils.isNotEmpty(itemId, itemDetail.crawlItemJs, itemDetail.crawlItemUrl)) {
            if (crawlFinished) {
                activity.showProgress();
            }

            crawlTask = new ItemCrawlTask(itemId, itemDetail.crawlItemJs, itemDetail.crawlItemUrl);
            crawlCallback = new CrawlTask.TaskCallback<String>() {
                @Override
                public void onTaskFinished(@NonNull CrawlTask<String> task) {
                    // Splitting with limit -1 keeps trailing empty entries, so "a,b," gives three
                    // entries, the last one empty. The cast holds because the list is created as
                    // an ArrayList.
                    try {
                        LogUtils.logWarn("===商品详情爬取结果===" + String.valueOf(task.getResult()));
                        if (task.getResult() != null && ValidationUtils.isNotEmpty(task.getResult().getValue())) {
                            String imageUrlStr = task.getResult().getValue();
                            if (ValidationUtils.isNotEmpty(imageUrlStr)) {
                                List<String> imageUrlList = new ArrayList<>();
                                imageUrlList.addAll(Arrays.asList(imageUrlStr.split(",", -1)));
                                itemDetail.detailImageList = (ArrayList<String>) imageUrlList;
                            }
                        } else if (crawlFinished) {
                            activity.showToast("加载失败~");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Set whether or not the crawl succeeded, and before rebinding, so the rebind
                    // shows the divider instead of starting another crawl.
                    crawlFinished = true;
                    bindItemDetail(itemDetail);
                    activity.hideProgress();
                }
            };
            crawlTask.addCallback(crawlCallback);
            CrawlTaskManager.enqueue(crawlTask, true);
        }
    }

    @Override
    public void onProductClick(Product p) {
        activity.startActivityWithFrom(activity.getFromPage(), activity.getFromPageId(), p.skipEvent);
    }

    @Override
    public void onLayerClick(FrameLayout fl, Product first) {

    }

    /**
     * Implemented by the screen so the view model can reset its scroll position and react to page
     * changes.
     */
    public interface ItemDetailListener {
        void resetScroll();

        void onPageSelected(int page);
    }
}
