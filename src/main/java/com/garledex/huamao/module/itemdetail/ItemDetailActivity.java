/*
 * Hosts the item detail screen. It reads the item id from the launching intent and finishes at
 * once when the id is empty; otherwise it hands loading and list content to ItemDetailPresenter
 * and registers it as a lifecycle listener. A scroll listener on the list fades the title bar in
 * over the first twice-title-height pixels of scroll. The same listener sets the presenter's
 * scrollTab from what is visible at positions 0 and 2. The presenter calls back through
 * scrollToSection and resetScroll. The item is loaded again when the error dialog is hidden and
 * whenever an EmptyEvent arrives on the bus.
 */
package com.garledex.huamao.module.itemdetail;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import rx.android.schedulers.AndroidSchedulers;

import com.garledex.huamao.R;
import com.garledex.huamao.bus.EventSubscriber;
import com.garledex.huamao.bus.RxBus;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.TitleBar;
import com.garledex.huamao.databinding.ItemDetailActivityBinding;
import com.garledex.huamao.event.EmptyEvent;
import com.garledex.huamao.sdk.util.ScreenUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.belvara.android.bar.StatusBarHelper;

/**
 * description: 商品详情页面
 */

public class ItemDetailActivity extends BaseActivity implements ItemDetailPresenter.ItemDetailView {
	
	private LinearLayoutManager layoutManager;
	
	private int headerHeight;
	
	private ItemDetailActivityBinding binding;
	
	private ItemDetailPresenter presenter;
	
	private String itemId;
	
	private AlphaAnimation fadeAnimation;
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		itemId = getIntent().getStringExtra("itemId");
		// When the id is empty no content is set, so binding, presenter and layoutManager stay
		// null. The null checks in hideDialog, scrollToSection and resetScroll cover that case.
		if (ValidationUtils.isEmpty(itemId)) {
			finish();
		} else {
			binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_item_detail);
			presenter = new ItemDetailPresenter(this, this, binding);
			binding.setViewModel(presenter);
			// remove default change animation
			((SimpleItemAnimator)binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
			// Keeps the presenter's own layout manager, so the scroll checks and the section jumps
			// act on the same instance.
			layoutManager = presenter.layoutManager;
			binding.recyclerView.addOnScrollListener(scrollListener);
			// add presenter as life cycle listener
			addOnLifeCycleChangedListener(presenter);
			// load item from remote
			presenter.loadItemDetail(itemId);
			onEntryClick();
		}
	}
	
	@Override protected void setupStatusBar() {
		statusBar = StatusBarHelper.with(this);
		statusBar.transparentStatusBar().apply();
		// From API 21 the title row gets top padding and the action image a top margin equal to
		// the status bar height, which keeps both below the transparent status bar.
		if (Build.VERSION.SDK_INT >= 21) {
			binding.titleLinear.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)binding.actionImage.getLayoutParams();
			params.topMargin = ScreenUtils.getStatusBarHeight();
			binding.actionImage.setLayoutParams(params);
		}
	}
	
	@Override protected void hideDialog() {
		super.hideDialog();
		// The presenter shows a dialog when a load fails, so hiding that dialog retries the load
		// for the same itemId.
		if (presenter != null) presenter.loadItemDetail(itemId);
	}
	
	private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		private float scrollOffset = 0;
		// The title bar fades in over this many pixels of vertical scroll, which is twice the
		// title height.
		private float fadeThreshold = TitleBar.getTitleHeight() * 2;
		private int firstVisiblePosition;
		
		@Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		}
		
		@Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			scrollOffset = recyclerView.computeVerticalScrollOffset();
			if (layoutManager != null)
				firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
			
			if (firstVisiblePosition == 0) {
				View childView = layoutManager.findViewByPosition(0);
				if (childView != null) {
					int[] location = new int[2];
					childView.getLocationOnScreen(location);
					Rect rect = new Rect();
					childView.getLocalVisibleRect(rect);
					// rect.top > 0 means the item's top is scrolled off, and offset is the height
					// still visible. If that height is at most headerHeight the item is nearly
					// covered by the title bar and the next tab is chosen. Example: headerHeight
					// 150 with 120 px visible gives tab 2. headerHeight stays 0 until the bar
					// first turns opaque, so before that tab 1 wins unless nothing is visible.
					if (rect.top > 0) {
						int offset = rect.bottom - rect.top;
						presenter.scrollTab.set(headerHeight >= offset ? 2 : 1);
					}
				}
			}
			// The same visible-height rule on the item at position 2 chooses between tabs 2 and 3.
			if (firstVisiblePosition == 2) {
				View childView = layoutManager.findViewByPosition(2);
				if (childView != null) {
					int[] location = new int[2];
					childView.getLocationOnScreen(location);
					Rect rect = new Rect();
					childView.getLocalVisibleRect(rect);
					if (rect.top > 0) {
						int offset = rect.bottom - rect.top;
						presenter.scrollTab.set(headerHeight >= offset ? 3 : 2);
					}
				}
			}
			// The title row is hidden only at offset 0, that is, when the list is at the very top.
			binding.titleLinear.setVisibility(scrollOffset == 0 ? View.INVISIBLE : View.VISIBLE);
			if (scrollOffset < fadeThreshold) {
				// fade in title bar
				float fraction = scrollOffset / fadeThreshold;
				binding.titleLinear.setAlpha(fraction);
				
				if (statusBar != null) statusBar.setDarkFont(false, 0.2F).apply();
				
				// hide close image view
				if (binding.closeImage.getVisibility() == View.VISIBLE)
					binding.closeImage.setVisibility(View.GONE);
				
			} else {
				
				// show close view
				if (binding.closeImage.getVisibility() == View.GONE)
					fadeInView(binding.closeImage, 500);
				
				// Runs once each time the offset crosses the threshold. headerHeight is read from
				// the now fully shown title row and later serves as the offset for section jumps
				// and for the tab rules above.
				if (binding.titleLinear.getAlpha() != 1) {
					headerHeight = binding.titleLinear.getHeight();
					binding.titleLinear.setAlpha(1);
					if (statusBar != null) statusBar.setDarkFont(true, 0.2F).apply();
				}
			}
		}
	};
	
	/**
	 * Tab 2 scrolls to position 1 and tab 3 to position 3, each with headerHeight pixels left
	 * above the item so it lands just under the title bar. Any other value goes back to the top
	 * and makes the title bar transparent.
	 */
	@Override public void scrollToSection(int pos) {
		switch (pos) {
			case 2:
				if (layoutManager != null)
					layoutManager.scrollToPositionWithOffset(1, headerHeight);
				break;
			case 3:
				if (layoutManager != null)
					layoutManager.scrollToPositionWithOffset(3, headerHeight);
				break;
			default:
				if (layoutManager != null) {
					layoutManager.scrollToPositionWithOffset(0, 0);
					binding.titleLinear.setAlpha(0);
				}
				break;
		}
	}
	
	@Override public void resetScroll() {
		if (layoutManager != null && presenter != null) {
			// The tab is reset to 1 before scrolling, because scrolling to the top does not pass
			// the section tests in the scroll listener.
			presenter.scrollTab.set(1);
			layoutManager.scrollToPositionWithOffset(0, 0);
		}
	}
	
	/**
	 * One AlphaAnimation is reused: a running fade is cancelled and restarted. The view is made
	 * VISIBLE before the fade starts so that it is drawn. The listener is replaced on every call.
	 * A negative duration does nothing.
	 */
	private void fadeInView(final View view, int duration) {
		if (view != null && duration >= 0) {
			if (fadeAnimation != null) {
				fadeAnimation.cancel();
			} else {
				fadeAnimation = new AlphaAnimation(0.F, 1.F);
			}
			fadeAnimation.setDuration(duration);
			view.setVisibility(View.VISIBLE);
			view.startAnimation(fadeAnimation);
			fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override public void onAnimationStart(Animation animation) {
				}
				
				@Override public void onAnimationEnd(Animation animation) {
					view.setVisibility(View.VISIBLE);
				}
				
				@Override public void onAnimationRepeat(Animation animation) {
				}
			});
		}
	}
	
	/**
	 * Subscribes on the main thread to EmptyEvent from the default RxBus, and each event reloads
	 * the current itemId. Each call adds one more subscription; onCreate calls it once.
	 */
	public void onEntryClick() {
		addSubscription(RxBus.getDefault().toObservable(EmptyEvent.class)
							  .observeOn(AndroidSchedulers.mainThread())
							  .subscribe(new EventSubscriber() {
								  @Override protected void onEvent(Object event) {
									  reloadItem((EmptyEvent) event);
								  }
								  
								  protected void reloadItem(EmptyEvent event) {
									  if (presenter != null && event != null)
										  presenter.loadItemDetail(itemId);
								  }
							  })
		);
	}
}
