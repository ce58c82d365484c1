/*
 * Builds the header row of the item detail list from one ItemDetailResponse. The constructor
 * copies its text fields into observables for the layout, adds a currency sign to the price and
 * hides seller info for the "tmall" type. When the adapter binds the row, the binding is kept, the
 * price text is struck through and the image banner is set up with a page counter such as "2/5".
 * Tapping an image opens ImagesPreviewActivity at that image. The upgrade and buy actions go to
 * the listener held as the item's data.
 */
package com.garledex.huamao.module.itemdetail;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.adapter.BaseRecyclerAdapter;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.api.ItemDetail;
import com.garledex.huamao.databinding.ItemDetailHeaderBinding;
import com.garledex.huamao.module.common.ImagesPreviewActivity;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.RoundAspectRateImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 详情页头布局
 */

public class ItemDetailHeaderViewModel extends LayoutItemModel<ItemDetailHeaderBinding, ItemDetailHeaderViewModel.HeaderActionListener> implements LifecycleListener {
	
	public static int VIEW_TYPE = 115;
	
	public static int LAYOUT_ID = R.layout.hm_item_detail_header;
	
	private BaseActivity activity;
	
	private ItemDetailHeaderBinding binding;
	
	private ItemDetail.ItemDetailResponse detail;
	
	public ObservableField<String> pageIndex = new ObservableField<>();
	
	public ObservableField<String> upLevelTips = new ObservableField<>();
	
	public ObservableField<String> title = new ObservableField<>();
	
	public ObservableField<String> handPrice = new ObservableField<>();
	
	public ObservableField<String> price = new ObservableField<>();
	
	public ObservableField<String> earnAmount = new ObservableField<>();
	
	public ObservableField<String> sale = new ObservableField<>();
	
	public ObservableField<String> couponAmount = new ObservableField<>();
	
	public ObservableField<String> couponDesc = new ObservableField<>();
	
	public ObservableField<String> shopName = new ObservableField<>();
	
	public ObservableField<String> itemDescNum = new ObservableField<>();
	
	public ObservableField<String> sellerDescNum = new ObservableField<>();
	
	public ObservableField<String> logisticsDescNum = new ObservableField<>();
	
	public ObservableBoolean showSellerInfo = new ObservableBoolean(true);
	
	public ItemDetailHeaderViewModel(@NonNull BaseActivity activity, @NonNull ItemDetail.ItemDetailResponse detail, HeaderActionListener actionListener) {
		// Unlike the divider, a null listener is stored as it is; the click methods check for null
		// before calling it.
		setData(actionListener);
		this.activity = activity;
		this.detail = detail;
		
		upLevelTips.set(this.detail.upLevelTips);
		title.set(this.detail.title);
		handPrice.set(this.detail.handPrice);
		if (ValidationUtils.isNotEmpty(this.detail.price))
			price.set("￥" + this.detail.price);
		earnAmount.set(this.detail.earnAmountStr);
		sale.set(this.detail.sale);
		couponAmount.set(this.detail.couponAmount);
		couponDesc.set(this.detail.couponDesc);
		shopName.set(this.detail.shopName);
		itemDescNum.set(this.detail.itemDescNum);
		sellerDescNum.set(this.detail.sellerDescNum);
		logisticsDescNum.set(this.detail.logisticsDescNum);
		// Seller info is shown for every type except "tmall", compared ignoring case, and a null
		// type also shows it.
		showSellerInfo.set(!"tmall".equalsIgnoreCase(detail.type));
		// binding is still null here, so this does nothing; the images are bound from bind
		// once a binding exists.
		bindImages();
	}
	
	@Override
	public void bind(@NonNull BaseRecyclerAdapter adapter, @NonNull ItemDetailHeaderBinding binding, int layoutId, int viewType) {
		super.bind(adapter, binding, layoutId, viewType);
		this.binding = binding;
		// The strike-through is set only when a price exists. setFlags replaces all paint flags,
		// so anti-aliasing is set again along with it.
		if (ValidationUtils.isNotEmpty(detail.price))
			this.binding.textPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		// Each bind builds a new pager adapter and page listener, so the counter starts again at
		// the first page.
		bindImages();
	}
	
	private void bindImages() {
		// Nothing is set up without a binding or without images, so pageIndex stays empty in
		// either case.
		if (binding != null && ValidationUtils.isNotEmpty(detail.imageList)) {
			ImagePagerAdapter adapter = new ImagePagerAdapter(activity, detail.imageList);
			// For 5 images the counter starts as "1/5".
			pageIndex.set("1/" + detail.imageList.size());
			binding.banner.setAdapter(adapter);
			binding.banner.setPointEnable(false);
			binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}
				
				@Override public void onPageSelected(int position) {
					// position counts from zero, so the third of five pages shows "3/5".
					pageIndex.set((position + 1) + "/" + detail.imageList.size());
				}
				
				@Override public void onPageScrollStateChanged(int state) {
				}
			});
		}
	}
	
	@Override public int getLayoutId() {
		return VIEW_TYPE;
	}
	
	@Override public void onLifecycleEvent(LifecycleEvent event) {
	}
	
	public void onUpLevelClick() {
		if (getData() != null)
			getData().onUpLevelClick();
	}
	
	public void onBuyClick() {
		if (getData() != null)
			getData().onBuyClick();
	}
	
	public interface HeaderActionListener {
		void onUpLevelClick();
		
		void onBuyClick();
	}
	
	private static class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {
		private Context context;
		
		private List<String> imageUrls;
		
		private int imageHeight;
		
		private float pageWidthRatio = 1.0F;
		
		private ImagePagerAdapter(@NonNull Context context, @NonNull List<String> imageUrls) {
			this.context = context;
			// The URLs are copied into the adapter's own ArrayList. Later changes to the
			// response's list do not change the pages, and onClick can cast the list for the
			// intent extra.
			this.imageUrls = new ArrayList<>();
			this.imageUrls.addAll(imageUrls);
		}
		
		@Override public int getCount() {
			return imageUrls.size();
		}
		
		/**
		 * A ratio of 1 makes each page exactly as wide as the pager.
		 */
		@Override public float getPageWidth(int position) {
			return pageWidthRatio;
		}
		
		@Override public Object instantiateItem(ViewGroup container, int position) {
			RoundAspectRateImageView imageView = new RoundAspectRateImageView(context);
			container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
			imageView.setAspectRate(pageWidthRatio);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageUrl(imageUrls.get(position));
			
			imageView.setOnClickListener(this);
			// The page index is kept as the tag so the one shared click listener knows which image
			// was tapped.
			imageView.setTag(position);
			return imageView;
		}
		
		@Override public boolean isViewFromObject(View view, Object object) {
			// The page object returned by instantiateItem is the view itself, so an identity check
			// is enough.
			return view == object;
		}
		
		@Override public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
		
		@Override public void onClick(View v) {
			// Passes every URL under "items" and the tapped index under "pos".
			Intent intent = new Intent(v.getContext(), ImagesPreviewActivity.class);
			intent.putStringArrayListExtra("items", (ArrayList<String>) imageUrls);
			intent.putExtra("pos", ((Integer) v.getTag()).intValue());
			v.getContext().startActivity(intent);
		}
	}
}
