/*
 * Shows a block's cells as a swipeable banner of adverts. The constructor picks an aspect ratio
 * from pageCount and asks AdvertManager to load one advert per cell. Each loaded advert is styled,
 * appended to items and triggers refreshBanner. refreshBanner only renders once bind has stored
 * the binding, so adverts that finish loading before or after bind are both shown. Each render
 * builds a new BannerPagerAdapter over a copy of items, sizes the container and restores the last
 * selected page. Lifecycle events start or stop auto-turning for pageCount 1 and 4 and are passed
 * on to the advert manager.
 */
package com.garledex.huamao.module.common.block;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Cell;
import com.garledex.huamao.databinding.BannerBlockBinding;
import com.garledex.huamao.module.advert.AdvertManager;
import com.garledex.huamao.module.advert.view.AdvertListener;
import com.garledex.huamao.module.advert.view.AdvertView;
import com.garledex.huamao.module.advert.view.RoundImageAdView;
import com.garledex.huamao.module.advert.view.RoundImageAdvertItem;
import com.garledex.huamao.sdk.util.ScreenUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告横幅
 */
public class BannerViewModel2
        extends BaseBlockPresenter<BannerBlockBinding>
        implements LifecycleListener {

    /**
     * Chooses both the aspect ratio and the styling branch, with 1, 3, 4 and 73 handled specially;
     * the constructor always overwrites the default of 4.
     */
    private int pageCount = 4;
    /**
     * Height as a fraction of screen width; the default 0.39 stays in force for any pageCount
     * except 1 and 73.
     */
    private float aspectRate = 0.39f;
    /**
     * Adverts in the order their loads complete, which need not be cell order; each render copies
     * this list into a new adapter.
     */
    private List<AdvertView> items;
    private AdvertManager itemLoader;
    private BannerBlockBinding binding;
    /**
     * Written by the page-change listener and reapplied after every adapter rebuild, so the
     * selected page survives later adverts arriving.
     */
    private int currentPosition = 0;
    /**
     * Created once on the first render and reused by every later render.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public BannerViewModel2(@NonNull Activity activity,
                            @NonNull Block block,
                            @NonNull BlockListener listener,
                            int pageCount) {
        super(activity, block, listener);
        this.pageCount = pageCount;
        // 获取页面信息
        String fromPage = "";
        String fromPageId = "";
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            fromPage = baseActivity.getFromPage();
            fromPageId = baseActivity.getFromPageId();
        }
        // 宽高比
        if (this.pageCount == 1) {
            aspectRate = 0.4333f;
        } else if (this.pageCount == 3) {
            aspectRate = 0.39f;
        } else if (this.pageCount == 73) {
            aspectRate = calcAspectRate(block.cellList);
        }
        // 初始化信息
        items = new ArrayList<>();
        itemLoader = new AdvertManager();
        currentPosition = 0;
        // 收集子项
        for (Cell cell : block.cellList) {
            itemLoader.loadRoundAdvert(activity, block.blockId, cell, fromPage, fromPageId,
                    new AdvertManager.AdvertCallback<AdvertView>() {
                        @Override
                        public void onLoaded(AdvertView advertItem) {
                            // A null result is dropped and the banner keeps the adverts it already
                            // has.
                            if (advertItem != null) {
                                advertItem.setListener(new AdvertListener() {
                                    @Override
                                    public void onShown(@NonNull View view) {

                                    }

                                    @Override
                                    public void onError(String error) {

                                    }

                                    @Override
                                    public void onClicked(@NonNull View view) {
                                        // Clicks reach the block listener only for a
                                        // RoundImageAdvertItem that has an advert; clicks on other
                                        // advert types are not passed on.
                                        if (advertItem instanceof RoundImageAdvertItem) {
                                            RoundImageAdvertItem rai = (RoundImageAdvertItem) advertItem;
                                            if (rai.getAdvert() != null) {
                                                if (getData() != null) {
                                                    getData().onCellClick(view,
                                                            BannerViewModel2.this.block, rai.getAdvert());
                                                }
                                            }
                                        }
                                    }
                                });
                                // Only pageCount 3 adds 6dp rounded corners; every
                                // RoundImageAdView gets the shared aspect ratio.
                                if (advertItem instanceof RoundImageAdView) {
                                    RoundImageAdView ria = (RoundImageAdView) advertItem;
                                    if (BannerViewModel2.this.pageCount == 3) {
                                        // 圆角
                                        ria.setRadius(DeviceInfo.dpToPx(6.0F));
                                        // 宽高比
                                        ria.setAspectRate(aspectRate);
                                    } else {
                                        ria.setAspectRate(aspectRate);
                                    }
                                }
                                if (advertItem instanceof RoundImageAdvertItem) {
                                    RoundImageAdvertItem rai = (RoundImageAdvertItem) advertItem;
                                    if (rai.getAdvert() != null) {
                                        if (getData() != null) {
                                            // Set before the add, so index equals the advert's
                                            // position in items; this is done only when a listener
                                            // is present.
                                            rai.getAdvert().index = items.size();
                                        }
                                    }
                                }
                                items.add(advertItem);
                                // 刷新banner
                                refreshBanner();
                            }
                        }
                    });
        }
    }

    @Override
    public void bind(@NonNull BannerBlockBinding binding) {
        super.bind(binding);
        this.binding = binding;
        // Renders any adverts that finished loading before the binding existed.
        refreshBanner();
    }

    @Override
    public int getLayoutId() {
        // The layout id is the pageCount value given to the constructor.
        return pageCount;
    }

    /**
     * 显示banner
     */
    private void refreshBanner() {
        // Without a binding nothing happens; with a binding but no adverts, the container
        // collapses to 1px.
        if (binding != null && ValidationUtils.isNotEmpty(items)) {
            // 取消旧的监听器
            binding.bannerPager.setOnPageChangeListener(null);
            float pageWidth = 1.0f;
            // Default full-width height; for example, 1080 * 0.39 = 421px.
            int itemHeight = (int) (ScreenUtils.getScreenWidth() * aspectRate);
            // 根据类型调整样式
            if (pageCount == 3) {
                binding.bannerPager.setPointEnable(false);
                final int margin = DeviceInfo.dpToPx(6.0F);
                // With several pages, each page takes 83% of the pager width so its neighbours
                // show. A single page gets side padding instead.
                if (items.size() > 1) {
                    // 内边距
                    binding.bannerPager.setPageMargin(margin);
                    binding.bannerPager.setPadding(0, 0, 0, 0);
                    // 页面整体平移一个间距
                    binding.bannerPager.setPageTransformer(true, new ViewPager.PageTransformer() {
                        @Override
                        public void transformPage(View page, float position) {
                            if (position >= -1.0F && position <= 1.0F) {
                                page.setTranslationX(margin);
                            }
                        }
                    });
                    // 露出相邻页面
                    pageWidth = 0.83F;
                    // Example: 1080 * 0.83 * 0.39 = 349px.
                    itemHeight = (int) (ScreenUtils.getScreenWidth() * pageWidth * aspectRate);
                } else {
                    // 内边距
                    binding.bannerPager.setPageMargin(0);
                    binding.bannerPager.setPadding(margin, 0, margin, 0);
                    binding.bannerPager.setPageTransformer(false, null);
                    // Example with an 18px margin: (1080 - 36) * 0.39 = 407px.
                    itemHeight = (int) ((ScreenUtils.getScreenWidth() - margin * 2) * aspectRate);
                }
            } else if (pageCount == 73) {
                binding.bannerPager.setPointEnable(false);
                // Pages take 75% width only when there is more than one; a single page keeps full
                // width and the default height.
                if (items.size() > 1) {
                    // 露出相邻页面
                    pageWidth = 0.75F;
                    itemHeight = (int) (ScreenUtils.getScreenWidth() * pageWidth * aspectRate);
                }
            }
            // 刷新adapter
            BannerPagerAdapter adapter = new BannerPagerAdapter(activity, items);
            adapter.setPageWidthRatio(pageWidth);
            // The container and every page share the same height.
            applyContainerHeight(itemHeight);
            adapter.setPageHeight(itemHeight);
            binding.bannerPager.setAspectRate(aspectRate);
            binding.bannerPager.setAdapter(adapter);
            // 当前页
            binding.bannerPager.setCurrentItem(currentPosition);
            // 页面切换监听
            if (pageChangeListener == null) {
                pageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        currentPosition = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
            }
            binding.bannerPager.setOnPageChangeListener(pageChangeListener);
            // 自动播放
            if (pageCount == 1 || pageCount == 4) {
                binding.bannerPager.startTurning();
            }
        } else {
            applyContainerHeight(1);
        }
    }

    /**
     * 设置容器高度
     */
    private void applyContainerHeight(int height) {
        // Does nothing before bind.
        if (binding != null) {
            ViewGroup.LayoutParams layoutParams =
                    binding.rootLayout.getLayoutParams();
            layoutParams.height = height;
            binding.rootLayout.setLayoutParams(layoutParams);
            binding.rootLayout.requestLayout();
        }
    }

    /**
     * 计算高宽比例
     */
    private float calcAspectRate(List<Cell> cells) {
        // Returns the ratio of the first non-null cell with a positive ratio; for example, ratios
        // [0, 0.5, 0.6] give 0.5. It returns 0 for a null or empty list, or when no ratio is
        // positive.
        if (ValidationUtils.isNotEmpty(cells)) {
            for (Cell cell : cells) {
                if (cell != null) {
                    float rate = cell.getImageRatio();
                    if (rate > 0.0F) {
                        return rate;
                    }
                }
            }
        }
        return 0.0F;
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {
        // Events before bind are ignored entirely, including forwarding them to the advert
        // manager.
        if (binding != null) {
            switch (event) {
                case ON_RESUME:
                    // 自动播放
                    if (pageCount == 1 || pageCount == 4) {
                        binding.bannerPager.startTurning();
                    }
                    break;
                case ON_PAUSE:
                    // 停止播放
                    if (pageCount == 1 || pageCount == 4) {
                        binding.bannerPager.stopTurning();
                    }
                    break;
            }
            // 广告
            if (itemLoader != null) {
                // Every event is forwarded here, not only resume and pause.
                itemLoader.dispatchLifecycle(event);
            }
        }
    }

    /**
     * 轮播的适配器
     */
    private static class BannerPagerAdapter extends PagerAdapter {

        private Context context;
        private List<AdvertView> items;
        private float pageWidthRatio = 1.0f;
        private int pageHeight;

        public BannerPagerAdapter(@NonNull Context context,
                                  @NonNull List<AdvertView> items) {
            this.context = context;
            // A snapshot, so adverts loaded later do not change this adapter's count.
            this.items = new ArrayList<>();
            this.items.addAll(items);
        }

        public void setPageWidthRatio(float pageWidthRatio) {
            this.pageWidthRatio = pageWidthRatio;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public float getPageWidth(int position) {
            // The same width fraction of the pager for every position.
            return pageWidthRatio;
        }

        /**
         * 页面高度
         */
        public void setPageHeight(int pageHeight) {
            this.pageHeight = pageHeight;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each call makes a new wrapper view; the advert renders into it and it is returned as
            // the page key.
            FrameLayout itemView = new FrameLayout(context);
            // 设置高度
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, pageHeight);
            container.addView(itemView, params);
            // 渲染广告
            AdvertView advertItem =
                    items.get(position);
            // The advert's style gets the page height minus 8dp.
            advertItem.setStyle(pageHeight - ScreenUtils.dpToPx(8.0F));
            advertItem.render(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the view itself, so identity is enough.
            return view == object;
        }
    }
}
