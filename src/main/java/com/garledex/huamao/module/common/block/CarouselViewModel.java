/*
 * Builds a paged banner of adverts, requesting one from AdvertManager for each cell of the block.
 * The banner is sized from one shared image ratio plus a title strip. Each advert that loads is
 * wired for clicks, given the ratio and its position, and appended to items; it then triggers
 * updateView, which rebuilds the pager adapter whenever a binding exists. Loads may finish before
 * or after bind, so both paths call updateView and the banner shows whatever has arrived so far.
 * onMoreClick records the block in ConfigCache, re-evaluates the view and reports the click, and
 * lifecycle events reach the AdvertManager only once bound.
 */
package com.garledex.huamao.module.common.block;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.cache.ConfigCache;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Cell;
import com.garledex.huamao.databinding.BlockCloseBannerBinding;
import com.garledex.huamao.module.advert.AdvertManager;
import com.garledex.huamao.module.advert.view.AdvertListener;
import com.garledex.huamao.module.advert.view.AdvertView;
import com.garledex.huamao.module.advert.view.RoundImageAdView;
import com.garledex.huamao.module.advert.view.RoundImageAdvertItem;
import com.garledex.huamao.sdk.util.ScreenUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

public class CarouselViewModel extends BaseBlockPresenter<BlockCloseBannerBinding> implements
        LifecycleListener {
    /**
     * Default image ratio, kept when no cell has a positive ratio.
     */
    private float aspectRatio = 0.39f;
    /**
     * Height of the title strip as a fraction of screen width; replaced by the title image's ratio
     * when the block has a title image.
     */
    private float heightRatio = 0.089f;
    /**
     * Adverts in the order their load callbacks ran.
     */
    private List<AdvertView> items;
    private AdvertManager cellManager;
    private BlockCloseBannerBinding binding;
    public final ObservableField<String> title = new ObservableField<>();

    public CarouselViewModel(@NonNull Activity activity, @NonNull Block block, @NonNull
            BlockListener listener) {
        super(activity, block, listener);
        String fromPage = "";
        String fromPageId = "";
        // The page source values stay empty unless the host is a BaseActivity.
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            fromPage = baseActivity.getFromPage();
            fromPageId = baseActivity.getFromPageId();
        }

        // All pages share this one ratio, taken from the first cell whose ratio is positive, or the
        // default if none is.
        aspectRatio = findAspectRate(block.cellList);
        items = new ArrayList<>();
        cellManager = new AdvertManager();
        if (ValidationUtils.isNotEmpty(block.titleImage)) {
            title.set(block.titleImage);
            heightRatio = block.getTitleImageRatio();
        }

        for (Cell cell : block.cellList) {
            cellManager.loadRoundAdvert(this.activity, block.blockId, cell, fromPage, fromPageId, new
                    AdvertManager.AdvertCallback<AdvertView>() {
                        @Override
                        public void onLoaded(final AdvertView advertView) {
                            if (advertView != null) {
                                advertView.setListener(new AdvertListener() {
                                    @Override
                                    public void onShown(@NonNull View view) {

                                    }

                                    @Override
                                    public void onError(String msg) {

                                    }

                                    @Override
                                    public void onClicked(@NonNull View view) {
                                        // Only a RoundImageAdvertItem carries an advert model to
                                        // report, and a click is passed on only when a listener is
                                        // set.
                                        if (advertView instanceof RoundImageAdvertItem) {
                                            RoundImageAdvertItem item = (RoundImageAdvertItem)
                                                    advertView;
                                            if (item.getAdvert() != null && getData() != null) {
                                                getData().onCellClick(view, block, item
                                                        .getAdvert());
                                            }
                                        }
                                    }
                                });
                                // Every page gets the same ratio found in the constructor.
                                if (advertView instanceof RoundImageAdView) {
                                    ((RoundImageAdView) advertView).setAspectRate(aspectRatio);
                                }
                                // The index is the count of adverts already added, so it matches
                                // this advert's position in items and in the adapter; it is set
                                // only when a listener exists.
                                if (advertView instanceof RoundImageAdvertItem && ((RoundImageAdvertItem) advertView).getAdvert() != null) {
                                    if (getData() != null) {
                                        ((RoundImageAdvertItem) advertView).getAdvert().index =
                                                items.size();
                                    }
                                }
                                items.add(advertView);
                                // Each arrival rebuilds the adapter with the full list so far.
                                updateView();
                            }
                        }
                    });
        }
    }

    @Override
    public void bind(@NonNull BlockCloseBannerBinding binding) {
        super.bind(binding);
        this.binding = binding;
        updateView();
    }

    @Override
    public int getLayoutId() {
        return 92;
    }

    /**
     * Does nothing until bound; the listener receives blockFrame as the clicked view.
     */
    public void onMoreClick() {
        if (binding != null) {
            ConfigCache.getInstance().addTaofen8Block(block.blockId);
            updateView();
            if (getData() != null) {
                getData().onBlockClick(binding.blockFrame, block);
            }
        }
    }

    private void updateView() {
        if (binding != null) {
            // The block collapses to zero height while nothing has loaded, or when ConfigCache
            // reports the block id.
            if (ValidationUtils.isNotEmpty(items) && !ConfigCache.getInstance()
                    .isShowTaofen8Block(block.blockId)) {
                // With the defaults on a 1080 px screen, 1080 × (0.39 + 0.089) = 517.32, truncated
                // to 517 px for both the block and each page.
                int height = (int) (ScreenUtils.getScreenWidth() * (aspectRatio + heightRatio));
                binding.banner.setPointEnable(false);
                // A new adapter is made on every call because the adapter copies the list; adding
                // to items later would not change an adapter already set.
                CarouselAdapter adapter = new CarouselAdapter(activity, items);
                adapter.setPageWidth(1);
                setHeight(height);
                adapter.setItemHeight(height);
                binding.banner.setAspectRate(aspectRatio);
                binding.banner.setAdapter(adapter);
            } else {
                setHeight(0);
            }
        }
    }

    private void setHeight(int height) {
        if (binding != null) {
            ViewGroup.LayoutParams params = binding.root.getLayoutParams();
            params.height = height;
            binding.root.setLayoutParams(params);
            binding.root.requestLayout();
            binding.root.setVisibility(height > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns the ratio of the first non-null cell whose ratio is above zero, so ratios 0, -1, 0.5
     * give 0.5. A null or empty list, or no positive ratio, falls back to the current field, which
     * is 0.39 when called from the constructor.
     */
    private float findAspectRate(List<Cell> cells) {
        if (ValidationUtils.isNotEmpty(cells)) {
            for (Cell cell : cells) {
                if (cell != null) {
                    float ratio = cell.getImageRatio();
                    if (ratio > 0) {
                        return ratio;
                    }
                }
            }
        }
        return aspectRatio;
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {
        // Events that arrive before bind are not forwarded.
        if (binding != null && cellManager != null) {
            cellManager.dispatchLifecycle(event);
        }
    }

    /**
     * Pages over a fixed snapshot of adverts, rendering each into a new FrameLayout of the
     * configured height.
     */
    private static class CarouselAdapter extends PagerAdapter {
        private Context context;
        private List<AdvertView> items;
        private int itemHeight;
        private float pageWidth = 1.0f;

        public CarouselAdapter(@NonNull Context context, @NonNull List<AdvertView> items) {
            this.context = context;
            this.items = new ArrayList<>();
            this.items.addAll(items);
        }

        public void setPageWidth(float width) {
            pageWidth = width;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the FrameLayout it adds, so the page key and its view are
            // the same object.
            return view == object;
        }

        @Override
        public float getPageWidth(int position) {
            return pageWidth;
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FrameLayout frameLayout = new FrameLayout(context);
            container.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, itemHeight));
            AdvertView advertView = items.get(position);
            // The advert renders into a new frame each time its page is instantiated, including
            // after destroyItem removed an earlier frame.
            advertView.render(frameLayout);
            return frameLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
