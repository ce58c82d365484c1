/*
 * Detail screen for one product, identified by the itemId intent extra. Loading is handed to
 * ItemDetailViewModel, which reloads on hideDialog and on each EmptyEvent from RxBus. A scroll
 * listener fades in the title bar, switches the status-bar font, shows the back button, and sets
 * the view model's currentPage from where items 0 and 2 sit. onPageSelected works the other way,
 * scrolling the list to match a chosen page. scrollOffset, recorded when the title first becomes
 * opaque, links the two directions as the height to keep clear under the title.
 */
package com.garledex.huamao.module.pdd.itemdetail;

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
import com.garledex.huamao.event.EmptyEvent;
import com.garledex.huamao.databinding.ItemDetailBinding;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.TitleBar;
import com.garledex.huamao.sdk.util.ScreenUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.belvara.android.bar.StatusBarHelper;

public class ItemDetailActivity extends BaseActivity implements ItemDetailViewModel.ItemDetailListener {
    private String itemId;
    private ItemDetailViewModel presenter;
    private ItemDetailBinding binding;
    private LinearLayoutManager layoutManager;
    private int scrollOffset;
    /**
     * One fade animation shared by every fadeIn call; a running fade is cancelled before it
     * restarts.
     */
    private AlphaAnimation fadeAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemId = getIntent().getStringExtra("itemId");
        // Without an itemId there is nothing to load, so the screen closes before any view is set
        // up.
        if (ValidationUtils.isEmpty(itemId)) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_pdd_item_detail);
        presenter = new ItemDetailViewModel(this, this, binding);
        binding.setViewModel(presenter);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Shares the view model's layout manager, which the scroll listener and onPageSelected
        // both read and move.
        layoutManager = presenter.layoutManager;
        binding.recyclerView.addOnScrollListener(scrollListener);
        addOnLifeCycleChangedListener(presenter);
        presenter.loadItemDetail(itemId);
        // Subscribes to EmptyEvent on the bus so that each event reloads the details.
        onEntryClick();
    }

    @Override
    protected void setupStatusBar() {
        statusBar = StatusBarHelper.with(this);
        statusBar.transparentStatusBar().apply();
        // From API 21 on, content runs under the transparent status bar, so the title bar gets top
        // padding and the share button gets a top margin equal to the status-bar height.
        if (Build.VERSION.SDK_INT >= 21) {
            binding.titleLinear.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.shareButton.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.getStatusBarHeight();
            binding.shareButton.setLayoutParams(layoutParams);
        }
    }
    @Override
    protected void hideDialog() {
        super.hideDialog();
        // presenter is null when onCreate returned early because itemId was missing.
        if(presenter !=null){
            presenter.loadItemDetail(itemId);
        }
    }
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Scroll distance over which the title fades from transparent to opaque: twice the title
        // height, for example 240 px for a 120 px title.
        private float threshold = TitleBar.getTitleHeight() * 2;
        private float offset = 0;
        private int firstVisiableItem;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            offset = recyclerView.computeVerticalScrollOffset();
            if (layoutManager != null) {
                // With no layout manager, the previous first-visible position is reused.
                firstVisiableItem = layoutManager.findFirstVisibleItemPosition();
            }
            if (firstVisiableItem == 0) {
                View view = layoutManager.findViewByPosition(0);
                if (view != null) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    Rect frame = new Rect();
                    view.getLocalVisibleRect(frame);
                    // A positive top means the item's upper part has scrolled off; height is the
                    // part still visible.
                    if (frame.top > 0) {
                        int height = frame.bottom - frame.top;
                        // Switches to page 2 once the visible rest of item 0 fits within
                        // scrollOffset. For example, 100 px left under a 120 px title gives 2,
                        // while 300 px gives 1. scrollOffset stays 0 until the title first becomes
                        // opaque.
                        presenter.currentPage.set(scrollOffset >= height ? 2 : 1);
                    }
                }
            }
            if (firstVisiableItem == 2) {
                View view = layoutManager.findViewByPosition(2);
                if (view != null) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    Rect frame = new Rect();
                    view.getLocalVisibleRect(frame);
                    if (frame.top > 0) {
                        int height = frame.bottom - frame.top;
                        // Same test on item 2, switching between pages 2 and 3.
                        presenter.currentPage.set(scrollOffset >= height ? 3 : 2);
                    }
                }
            }
            // The title bar is hidden only at the very top of the list.
            binding.titleLinear.setVisibility(offset == 0 ? View.INVISIBLE : View.VISIBLE);
            if (offset < threshold) {
                // Partial fade: with a 240 threshold, an offset of 60 gives alpha 0.25. The status
                // bar keeps its light font and the back button stays hidden.
                binding.titleLinear.setAlpha(offset / threshold);
                if (statusBar != null) {
                    statusBar.setDarkFont(false, 0.2f).apply();
                }
                if (binding.backButton.getVisibility() == View.VISIBLE) {
                    binding.backButton.setVisibility(View.GONE);
                }
            } else {
                if (binding.backButton.getVisibility() == View.GONE) {
                    fadeIn(binding.backButton, 500);
                }
                // The alpha check makes this block run once each time the threshold is crossed. At
                // that point the title height is saved as scrollOffset and the dark status-bar
                // font is applied.
                if (binding.titleLinear.getAlpha() != 1) {
                    scrollOffset = binding.titleLinear.getHeight();
                    binding.titleLinear.setAlpha(1);
                    if (statusBar != null) {
                        statusBar.setDarkFont(true, 0.2f).apply();
                    }
                }
            }
        }
    };

    /**
     * Page 2 scrolls to item 1 and page 3 to item 3, each placed scrollOffset below the top so it
     * clears the opaque title. Any other page returns to the top and makes the title transparent.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 2:
                if(layoutManager != null)layoutManager.scrollToPositionWithOffset(1, scrollOffset);
                break;
            case 3:
                if(layoutManager != null)layoutManager.scrollToPositionWithOffset(3, scrollOffset);
                break;
            default:
                if(layoutManager != null){
                    layoutManager.scrollToPositionWithOffset(0, 0);
                    binding.titleLinear.setAlpha(0);
                }
                break;
        }
    }
    /**
     * Does nothing until both the layout manager and the view model exist.
     */
    @Override
    public void resetScroll(){
        if(layoutManager != null && presenter != null) {
            presenter.currentPage.set(1);
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }
    private void fadeIn(final View view, int duration) {
        // A null view or a negative duration is ignored; a duration of zero still runs an instant
        // fade.
        if (view == null || duration < 0) {
            return;
        }
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
        } else {
            fadeAnimation = new AlphaAnimation(0, 1);
        }
        fadeAnimation.setDuration(duration);
        // The view is made visible before starting, because a GONE view is not drawn while it
        // animates.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(fadeAnimation);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            // 动画开始时执行
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            // 动画结束时执行
            @Override
            public void onAnimationEnd(Animation arg0) {
                // The view is made VISIBLE when the fade starts and stays VISIBLE after it ends.
                view.setVisibility(View.VISIBLE);
            }

            // 当动画重复执行时执行
            @Override
            public void onAnimationRepeat(Animation arg0) {
            }
        });
    }

    public void onEntryClick(){
        // Events are delivered on the main thread, and the subscription is handed to
        // addSubscription along with the screen's other subscriptions.
        addSubscription(RxBus.getDefault()
                .toObservable(EmptyEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber() {
                    @Override
                    protected void onEvent(Object emptyEvent) {
                        handleEvent((EmptyEvent) emptyEvent);
                    }

                    protected void handleEvent(EmptyEvent event) {
                        // Null events and a missing view model are ignored.
                        if (presenter != null && event != null) {
                            presenter.loadItemDetail(itemId);
                        }
                    }
                }));
    }
}
