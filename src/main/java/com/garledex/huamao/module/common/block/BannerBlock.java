/*
 * Shows a block's cells as a paging banner of image adverts. The constructor asks AdvertManager to
 * load one advert per cell. Each loaded view gets a click listener, styling and an index, is
 * appended to items, and triggers refreshBanner. refreshBanner does nothing until bind supplies
 * the binding, so adverts loaded earlier appear at bind, and later ones rebuild the pager with a
 * fresh adapter. currentPage survives these rebuilds through the shared page listener, and
 * onLifecycleEvent starts or stops paging and forwards each event to the loader.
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
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.cache.AppConfigCache;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Cell;
import com.garledex.huamao.databinding.BannerBlockBinding2;
import com.garledex.huamao.module.advert.AdvertManager;
import com.garledex.huamao.module.advert.view.AdvertListener;
import com.garledex.huamao.module.advert.view.AdvertView;
import com.garledex.huamao.module.advert.view.ImageAdView;
import com.garledex.huamao.module.advert.view.ImageAdvertItem;
import com.garledex.huamao.sdk.util.ScreenUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerBlock extends BaseBlockPresenter<BannerBlockBinding2>
        implements LifecycleListener {

	private BannerBlockBinding2 binding;
	/**
	 * widthRatio is both the aspect rate given to each ImageAdView and the share of the padded
	 * screen width used in refreshBanner; heightRatio times the screen width gives the banner
	 * height.
	 */
	private float                    widthRatio  = 0.433f;
	private float                    heightRatio = 0.5958f;
    private int currentPage = 0;
	private List<AdvertView>                    items;
	private AdvertManager                       loader;
	private Activity							context;
	private ViewPager.OnPageChangeListener      pageChangeListener;
	private int blockType;

	/**
	 * block.cellList must be non-null because it is iterated directly. The source page and page id
	 * come from a BaseActivity and stay empty strings for any other Activity.
	 */
	public BannerBlock(@NonNull Activity context, @NonNull Block block, @NonNull BlockListener listener, int blockType) {
		super(context, block, listener);
		this.context = context;
		this.blockType = blockType;
        String parentPage = "";
        String parentPageId = "";
        if(context instanceof BaseActivity){
            BaseActivity ctx = (BaseActivity) context;
            parentPage = ctx.getFromPage();
            parentPageId = ctx.getFromPageId();
        }
		items = new ArrayList<>();
		loader = new AdvertManager();
		currentPage = 0;
		for (Cell cell : block.cellList) {
			loader.loadImageAdvert(context, block.blockId, cell, parentPage, parentPageId, new AdvertManager.AdvertCallback<AdvertView>() {
				@Override
				public void onLoaded(final AdvertView advertView) {

					// A null advert is dropped, so items can hold fewer views than there are
					// cells.
					if (advertView != null) {

						advertView.setListener(new AdvertListener() {
							@Override
							public void onShown(@NonNull View view) {

							}

							@Override
							public void onClicked(@NonNull View view) {
								// Clicks are reported only for ImageAdvertItem views that carry an
								// advert and only when a listener is set; the advert is passed on
								// as the clicked cell.
								if (advertView instanceof ImageAdvertItem) {
									ImageAdvertItem item = (ImageAdvertItem) advertView;
									if (item.getAdvert() != null && getData() != null) {
										getData()
												.onCellClick(view, block, ((ImageAdvertItem) advertView).getAdvert());
									}
								}
							}

							@Override
							public void onError(String message) {

							}
						});

						// Only ImageAdView units get the aspect rate and the 15 dp corner radius.
						if (advertView instanceof ImageAdView) {
							ImageAdView unit = (ImageAdView) advertView;
							unit.setAspectRate(widthRatio);
							unit.setRadius(ScreenUtils.dpToIntPx(15));
						}

						if (advertView instanceof ImageAdvertItem) {
							ImageAdvertItem item = (ImageAdvertItem) advertView;
							if (item.getAdvert() != null && getData() != null) {

								// The index is taken before the add below, so it equals the view's
								// position in items, for example 0 for the first loaded advert.
								item.getAdvert().index = items.size();
							}
						}

						items.add(advertView);

						// Every loaded advert rebuilds the pager, so the banner grows one page at
						// a time.
						refreshBanner();
					}
				}
			});
		}
	}

	@Override
	public void bind(@NonNull BannerBlockBinding2 binding) {
		super.bind(binding);
		this.binding = binding;

		refreshBanner();
	}

	@Override
	public int getLayoutId() {
		// Returns the factory type code this block was created with, which is the same key
		// BlockFactory uses in its layout map.
		return blockType;
	}

	/**
	 * With no adverts, the root is set to 1 px tall rather than hidden. Otherwise, on a 1080 px
	 * screen where 10 dp is 30 px, height is 643 and containerWidth is (1080 - 60) * 0.433, about
	 * 441.7, which gives a pager aspect rate of about 0.409.
	 */
	private void refreshBanner() {
		if (binding != null) {
			if (!ValidationUtils.isNotEmpty(items)) {
				setBannerHeight(1);
				return;
			}
			// The listener is detached while the adapter and current item are reset, so those
			// calls cannot overwrite currentPage; it is reattached below.
			binding.bannerPager.setOnPageChangeListener(null);
			int height = (int) (ScreenUtils.getScreenWidth() * heightRatio);
			binding.ivBanner.setVisibility(View.GONE);
            float w = ScreenUtils.dpToPx(10);
            float containerWidth = (ScreenUtils.getScreenWidth() - 2 * w) * widthRatio;
			binding.ivBanner.setVisibility(View.VISIBLE);
			binding.ivBanner.setImageUrl(AppConfigCache.getInstance().getHomeNavBgImageUrl());
			float aspectRate = containerWidth / ScreenUtils.getScreenWidth();
			binding.bannerPager.setAspectRate(aspectRate);
			BannerAdapter adapter = new BannerAdapter(context, items);
			adapter.setPageWidth(1);
			setBannerHeight(height);
			adapter.setItemHeight(height);
			binding.bannerPager.setAdapter(adapter);
			// Returns to the page that was showing before this rebuild.
			binding.bannerPager.setCurrentItem(currentPage);
			// The listener is created once and reused across rebuilds.
			if (pageChangeListener == null) {
				pageChangeListener = new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

					}

					@Override
					public void onPageSelected(int position) {
						currentPage = position;
					}

					@Override
					public void onPageScrollStateChanged(int state) {

					}
				};
			}
			binding.bannerPager.setOnPageChangeListener(pageChangeListener);
			binding.bannerPager.startTurning();
		}
	}

	/**
	 * Failures such as missing layout params are printed and otherwise ignored.
	 */
	private void setBannerHeight(int height) {
		if (binding != null) {
			try {
				//set banner's height: height
				ViewGroup.LayoutParams newLayoutParams = binding.flRoot.getLayoutParams();
				newLayoutParams.height = height;
				binding.flRoot.setLayoutParams(newLayoutParams);
				binding.flRoot.requestLayout();
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onLifecycleEvent(LifecycleEvent event) {
		// Events that arrive before bind are ignored, and so is the forward to the loader.
		if (binding != null) {
			switch (event) {
				case ON_RESUME:
					binding.bannerPager.startTurning();
					break;
				case ON_PAUSE:
					binding.bannerPager.stopTurning();
					break;
				default:
					break;
			}
			if (loader != null) {
				loader.dispatchLifecycle(event);
			}
		}
	}

	/**
	 * Copies the list at construction, so adverts loaded later appear only after refreshBanner
	 * builds a new adapter.
	 */
	private static class BannerAdapter extends PagerAdapter {

		private List<AdvertView> items;
		private Context          context;
		private float            pageWidth = 1;
		private int              itemHeight;

		public BannerAdapter(@NonNull Context context, @NonNull List<AdvertView> items) {
			this.context = context;
			this.items = new ArrayList<>();
			this.items.addAll(items);
		}

		public void setPageWidth(float pageWidth) {
			this.pageWidth = pageWidth;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			return view == o;
		}

		@Override
		public float getPageWidth(int position) {
			return pageWidth;
		}

		public void setItemHeight(int height) {
			this.itemHeight = height;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page is a FrameLayout of itemHeight with 10 dp top and left margins. The advert
			// renders into it with 8 dp less height, and the layout itself is the page key that
			// isViewFromObject checks.
			FrameLayout layout = new FrameLayout(context);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
			                                                           itemHeight);
            lp.topMargin = ScreenUtils.dpToIntPx(10);
            lp.leftMargin = ScreenUtils.dpToIntPx(10);
			container.addView(layout, lp);

			AdvertView item = items.get(position);
			item.setStyle(itemHeight - ScreenUtils.dpToIntPx(8));
			item.render(layout);
			return layout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
