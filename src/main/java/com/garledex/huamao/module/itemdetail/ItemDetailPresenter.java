package com.garledex.huamao.module.itemdetail;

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
import com.garledex.huamao.data.network.api.ItemDetail;
import com.garledex.huamao.data.network.api.model.Link;
import com.garledex.huamao.data.network.api.model.Product;
import com.garledex.huamao.databinding.ItemDetailActivityBinding;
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
 * Drives the item detail screen. It requests the item, turns the response into list rows in a
 * MultiTypeAdapter, and handles clicks from those rows and from the screen. bindDetail rebuilds
 * the whole list each time: header, a divider, detail images, then a titled recommendation section
 * with products two per row. When the response has no detail images, a crawl task is queued; its
 * comma-separated result is written into the same response, and bindDetail runs again with
 * crawlLoaded set. An endless alpha animation on the header layout cycles through the message
 * list, and the destroy event stops it and detaches the crawl callback.
 */
public class ItemDetailPresenter extends RequestHelper implements Animator.AnimatorListener, LifecycleListener, DualProductCell.ProductListener,
																   DetailDividerViewModel.DividerClickListener, ItemDetailHeaderViewModel.HeaderActionListener {
	
	private ItemDetailView view;
	
	private BaseActivity activity;
	
	private ItemDetail.ItemDetailResponse detail;
	
	public LinearLayoutManager layoutManager;
	
	private ItemDetailHeaderViewModel headerViewModel;
	
	private CrawlTask.TaskCallback<String> crawlCallback;
	
	private ItemCrawlTask crawlTask;
	
	public ObservableBoolean loaded = new ObservableBoolean(false);
	
	public MultiTypeAdapter adapter;
	
	public ObservableInt scrollTab = new ObservableInt(1);
	
	public ObservableBoolean hasMessages = new ObservableBoolean(false);
	
	public ObservableField<String> messageTitle = new ObservableField<>();
	
	public ObservableField<String> messageSubtitle = new ObservableField<>();
	
	public ObjectAnimator messageAnimator;
	
	public int messageIndex;
	
	// product left without a partner in the last row
	private Product lastSingleItem;
	
	private String itemId;
	
	private List<String> loadedIds;
	
	private boolean crawlLoaded;
	
	private ItemDetailActivityBinding binding;
	
	public ItemDetailPresenter(@NonNull BaseActivity activity, ItemDetailView view, ItemDetailActivityBinding binding) {
		super(ApiClient.getInstance(), activity.getMobilePage());
		this.view = view;
		this.activity = activity;
		layoutManager = new LinearLayoutManager(this.activity);
		this.binding = binding;
		
		// Every row type is registered with its layout here, before any item is added to the
		// adapter.
		adapter = new MultiTypeAdapter<>(activity)
						  .registerLayout(ItemDetailHeaderViewModel.VIEW_TYPE, ItemDetailHeaderViewModel.LAYOUT_ID)
						  .registerLayout(ImageDetailItem.VIEW_TYPE, ImageDetailItem.LAYOUT_ID)
						  .registerLayout(DetailDividerViewModel.VIEW_TYPE, DetailDividerViewModel.LAYOUT_ID)
						  .registerLayout(86, R.layout.tf_item_couple)
						  .registerLayout(50, R.layout.tf_item_blank);
		loadedIds = new ArrayList<>();
	}
	
	/**
	 * Stores itemId for reloads and for the crawl. Progress shows when the request starts, and the
	 * response goes to bindDetail. loaded becomes true only when the stream completes, and false
	 * on error.
	 */
	public void loadItemDetail(String itemId) {
		this.itemId = itemId;
		addSubscription(this.request(new ItemDetail.ItemDetailRequest(itemId), ItemDetail.ItemDetailResponse.class)
								.subscribe(new Subscriber() {
									@Override
									public void onNext(Object object) {
										onDetailLoaded((ItemDetail.ItemDetailResponse) object);
									}
									
									@Override
									public void onStart() {
										activity.showProgress();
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
										// Hiding this dialog makes the activity call
										// loadItemDetail again.
										activity.showDialog(DeviceInfo.dpToPx(48.0F), throwable.getMessage());
										loaded.set(false);
									}
									
									public void onDetailLoaded(ItemDetail.ItemDetailResponse response) {
										bindDetail(response);
									}
								})
		);
	}
	
	private void startMessageAnimation() {
		// hasMessages is refreshed on every bind, but the animator is created only once. Later
		// binds keep it, and its listener reads the messages of the current detail.
		hasMessages.set(ValidationUtils.isNotEmpty(detail.messageList));
		if (messageAnimator == null && hasMessages.get()) {
			// The four keyframes 0, 1, 1, 0 each take a third of the 6000 ms: fade in, hold, fade
			// out, repeated forever. The text is swapped in onAnimationStart and
			// onAnimationRepeat.
			messageAnimator = ObjectAnimator.ofFloat(binding.headerLayout, "alpha", 0F, 1F, 1F, 0F);
			messageAnimator.setDuration(6000);
			messageAnimator.setRepeatCount(ValueAnimator.INFINITE);
			messageAnimator.addListener(this);
			messageAnimator.start();
		}
	}
	
	private void bindDetail(ItemDetail.ItemDetailResponse response) {
		if (response != null) {
			// The list is rebuilt from scratch, and the pairing state and seen ids are reset with
			// it.
			adapter.clear();
			lastSingleItem = null;
			loadedIds.clear();
			detail = response;
			List recommendItems = new ArrayList<>();
			// header
			headerViewModel = new ItemDetailHeaderViewModel(activity, response, this);
			recommendItems.add(headerViewModel);
			
			// detail tab
			if (ValidationUtils.isNotEmpty(response.detailImageList)) {
				recommendItems.add(new DetailDividerViewModel(activity, false, false, "商品信息", null));
			} else {
				// Without detail images, the first bind starts the crawl at once and adds no
				// divider. After a crawl has run, a visible, expandable divider wired to
				// onMoreClick lets the user try again.
				if (crawlLoaded) {
					recommendItems.add(new DetailDividerViewModel(activity, true, true, "查看商品详情", this));
				} else {
					onMoreClick();
				}
			}
			
			// item detail item model
			if (ValidationUtils.isNotEmpty(response.detailImageList)) {
				recommendItems.add(new ImageDetailItem(activity, response.detailImageList));
			}
			
			if (response.recommendList != null && !response.recommendList.isEmpty()) {
				recommendItems.add(new DetailDividerViewModel(activity, true, false, "猜你喜欢", this));
				// 包含的商品列表
				List<Product> products = new ArrayList<>();
				if (loadedIds.size() > 0 && lastSingleItem != null) {
					adapter.removeItem(adapter.getItemCount() - 1);
					products.add(lastSingleItem);
				}
				for (Product product : response.recommendList) {
					product.indexOfList = response.recommendList.indexOf(product);
					// A product whose id is already listed is skipped. Empty ids are never
					// recorded, so all products with an empty id are kept.
					if (!loadedIds.contains(product.itemId)) {
						products.add(product);
						if (!TextUtils.isEmpty(product.itemId))
							loadedIds.add(product.itemId);
					}
				}
				
				// create product items
				int size = products.size();
				// The loop makes (size + 1) / 2 rows. For 5 products the rows are (0,1), (2,3) and
				// (4,null), and product 4 is kept as lastSingleItem.
				for (int i = 0; i < (size + 1) / 2; i++) {
					Product left = products.get(i * 2);
					Product right = null;
					if (i * 2 + 1 < size) {
						right = products.get(i * 2 + 1);
						lastSingleItem = null;
					} else {
						lastSingleItem = left;
					}
					recommendItems.add(new DualProductCell(left, right, true, this));
				}
			}
			
			adapter.addItems(recommendItems);
			
			startMessageAnimation();
		}
	}
	
	@Override public void onLifecycleEvent(LifecycleEvent event) {
		if (headerViewModel != null)
			headerViewModel.onLifecycleEvent(event);
		
		// On destroy the listeners are removed before cancel so the presenter gets no more
		// animation callbacks. The crawl callback is detached so a late result no longer rebinds
		// the list.
		if (LifecycleEvent.ON_DESTROY == event) {
			if (messageAnimator != null) {
				messageAnimator.removeAllListeners();
				messageAnimator.cancel();
				messageAnimator = null;
			}
			
			if (crawlTask != null && crawlCallback != null) {
				crawlTask.removeCallback(crawlCallback);
				crawlCallback = null;
				crawlTask = null;
			}
		}
	}
	
	public void onBackClick() {
		activity.finish();
	}
	
	public void onHomeClick() {
		activity.startActivity(new Intent(activity, MainActivity.class));
	}
	
	public void openBuySkip() {
		if (detail != null && detail.buySkipEvent != null)
			activity.startActivityWithFrom(activity.getFromPage(), activity.getFromPageId(), detail.buySkipEvent);
	}
	
	public void openShareSkip() {
		if (detail != null && detail.shareSkipEvent != null)
			activity.startActivityWithFrom(activity.getFromPage(), activity.getFromPageId(), detail.shareSkipEvent);
	}
	
	public void onTopClick() {
		if (view != null) view.resetScroll();
	}
	
	public void setScrollTab(int tab) {
		// The tab is set first and then the view scrolls; the activity's scroll listener may
		// change the tab again as positions move.
		scrollTab.set(tab);
		if (view != null) view.scrollToSection(tab);
	}
	
	@Override public void onUpLevelClick() {
		if (detail != null && detail.upLevelSkipEvent != null)
			activity.startActivityWithFrom(activity.getFromPage(), activity.getFromPageId(), detail.upLevelSkipEvent);
	}
	
	@Override public void onBuyClick() {
		openBuySkip();
	}
	
	@Override public void onAnimationStart(Animator animation) {
		if (detail != null && ValidationUtils.isNotEmpty(detail.messageList)) {
			// load first title
			Link link = detail.messageList.get(messageIndex % detail.messageList.size());
			messageTitle.set(link.getUrl());
			messageSubtitle.set(link.getTitle());
		}
	}
	
	@Override public void onAnimationEnd(Animator animation) {
	}
	
	@Override public void onAnimationCancel(Animator animation) {
	}
	
	@Override public void onAnimationRepeat(Animator animation) {
		if (detail != null && ValidationUtils.isNotEmpty(detail.messageList)) {
			// load next title
			++messageIndex;
			Link link = detail.messageList.get(messageIndex % detail.messageList.size());
			messageTitle.set(link.getUrl());
			messageSubtitle.set(link.getTitle());
		}
	}
	
	/**
	 * 查看商品详情
	 */
	@Override public void onMoreClick() {
		// Needs a loaded detail plus a non-empty itemId, crawl script and crawl URL; otherwise
		// nothing happens. Progress is shown only for later attempts, because the first crawl
		// starts by itself from bindDetail.
		if (detail != null && ValidationUtils.isNotEmpty(itemId, detail.crawlItemJs, detail.crawlItemUrl)) {
			if (crawlLoaded) activity.showProgress();
			crawlTask = new ItemCrawlTask(itemId, detail.crawlItemJs, detail.crawlItemUrl);
			// The task and callback are kept in fields so the destroy event can detach the
			// callback.
			crawlCallback = new CrawlTask.TaskCallback<String>() {
				@Override public void onTaskFinished(@NonNull CrawlTask<String> task) {
					try {
						LogUtils.logWarn("===商品详情爬取结果===" + task.getResult().toString());
						if (task.getResult() != null && ValidationUtils.isNotEmpty(task.getResult().getValue())) {
							String imageUrl = task.getResult().getValue();
							if (ValidationUtils.isNotEmpty(imageUrl)) {
								ArrayList<String> images = new ArrayList<>();
								// The value is a comma-separated list of URLs. The limit -1 keeps
								// trailing empty pieces, so "a,b," gives three entries.
								images.addAll(Arrays.asList(imageUrl.split(",", -1)));
								detail.detailImageList = images;
							}
						} else if (crawlLoaded) activity.showToast("加载失败~");
					} catch (Exception e) {
						e.printStackTrace();
					}
					// crawlLoaded is set whether or not the crawl succeeded. If images are still
					// missing, the rebind therefore shows the retry divider instead of crawling
					// again.
					crawlLoaded = true;
					bindDetail(detail);
					activity.hideProgress();
				}
			};
			crawlTask.addCallback(crawlCallback);
			CrawlTaskManager.enqueue(crawlTask, true);
		}
	}
	
	@Override public void onProductClick(Product model) {
		activity.startActivityWithFrom(activity.getFromPage(), activity.getFromPageId(), model.skipEvent);
	}
	
	@Override public void onLayerClick(FrameLayout container, Product model) {
	
	}
	
	/**
	 * The activity implements this. scrollToSection takes the tab number passed to setScrollTab,
	 * and resetScroll goes back to the top with tab 1.
	 */
	public interface ItemDetailView {
		void scrollToSection(int pos);
		
		void resetScroll();
	}
}
