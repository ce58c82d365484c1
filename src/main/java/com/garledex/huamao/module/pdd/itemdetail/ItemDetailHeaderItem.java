/*
 * Row model for the top of a product detail page. It copies fields of a PddItemResponse into
 * observables for data binding and drives an image banner. The constructor fills the text fields.
 * bind stores the row's binding, strikes through the original price, and then sets up the banner,
 * whose indicator reads position/total. Shop and detail taps go to a HeaderClickListener, and
 * tapping a banner image opens ImagesPreviewActivity with every image, starting at that position.
 */
package com.garledex.huamao.module.pdd.itemdetail;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garledex.huamao.R;
import com.garledex.huamao.databinding.HmPddItemDetailHeaderBinding;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.adapter.BaseRecyclerAdapter;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.api.PddItem;
import com.garledex.huamao.module.common.ImagesPreviewActivity;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.RoundAspectRateImageView;

import java.util.ArrayList;
import java.util.List;

public class ItemDetailHeaderItem extends LayoutItemModel<HmPddItemDetailHeaderBinding, ItemDetailHeaderItem.HeaderClickListener> implements LifecycleListener {
    public static int viewType = 115;
    public static int layoutId = R.layout.hm_pdd_item_detail_header;
    private BaseActivity activity;
    private PddItem.PddItemResponse itemInfo;
    public ObservableField<String> pageIndicator = new ObservableField<String>();
    public ObservableField<String> upLevelTips = new ObservableField<String>();
    public ObservableField<String> title = new ObservableField<String>();
    public ObservableField<String> handPrice = new ObservableField<String>();
    public ObservableField<String> price = new ObservableField<String>();
    public ObservableField<String> earnAmount = new ObservableField<String>();
    public ObservableField<String> sale = new ObservableField<String>();
    public ObservableField<String> couponAmount = new ObservableField<String>();
    public ObservableField<String> couponDesc = new ObservableField<String>();
    public ObservableField<String> shopName = new ObservableField<String>();
    public ObservableField<String> itemDescNum= new ObservableField<String>();
    public ObservableField<String> sellerDescNum= new ObservableField<String>();
    public ObservableField<String> logisticsDescNum= new ObservableField<String>();
    /**
     * Set only in bind; until then bindImages does nothing.
     */
    private HmPddItemDetailHeaderBinding binding;
    public ItemDetailHeaderItem(@NonNull BaseActivity activity, @NonNull PddItem.PddItemResponse itemInfo, HeaderClickListener listener) {
        setData(listener);
        this.activity =activity;
        this.itemInfo = itemInfo;
        // Text fields are copied once here; later changes to itemInfo do not reach them.
        upLevelTips.set(this.itemInfo.upLevelTips);
        title.set(this.itemInfo.title);
        handPrice.set(this.itemInfo.handPrice);
        // The ￥ prefix is added only when a price is present; an empty or missing price leaves the
        // field unset.
        if(ValidationUtils.isNotEmpty(this.itemInfo.price))
            price.set("￥"+this.itemInfo.price);
        earnAmount.set(this.itemInfo.earnAmountStr);
        sale.set(this.itemInfo.sale);
        couponAmount.set(this.itemInfo.couponAmount);
        couponDesc.set(this.itemInfo.couponDesc);
        shopName.set(this.itemInfo.shopName);
        itemDescNum.set(this.itemInfo.itemDescNum);
        sellerDescNum.set(this.itemInfo.sellerDescNum);
        logisticsDescNum.set(this.itemInfo.logisticsDescNum);
        // binding is still null at this point, so this call returns without effect; the banner is
        // built in bind.
        bindImages();
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {

    }

    @Override
    public void bind(@NonNull BaseRecyclerAdapter adapter, @NonNull HmPddItemDetailHeaderBinding binding, int position, int count) {
        super.bind(adapter, binding, position, count);
        this.binding = binding;
        // setFlags replaces all of the paint's flags, which is why anti-aliasing is set together
        // with the strike-through.
        if(ValidationUtils.isNotEmpty(itemInfo.price))
            this.binding.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Runs on every bind, creating a new pager adapter and resetting the indicator to the
        // first image.
        bindImages();
    }

    private void bindImages(){
        // Needs both a binding and a non-empty image list; otherwise the indicator keeps its
        // previous value.
        if (binding != null && ValidationUtils.isNotEmpty(itemInfo.imageList)) {
            ImagePagerAdapter adapter = new ImagePagerAdapter(activity, itemInfo.imageList);
            // The indicator is one-based: 4 images show 1/4 at the start and 3/4 when index 2 is
            // selected.
            pageIndicator.set("1/"+itemInfo.imageList.size());
            binding.imageBanner.setAdapter(adapter);
            binding.imageBanner.setPointEnable(false);
            binding.imageBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {}

                @Override
                public void onPageSelected(int index) {
                    pageIndicator.set(index+1+"/"+itemInfo.imageList.size());
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {}
            });
        }
    }
    @Override
    public int getLayoutId() {
        return viewType;
    }

    /**
     * Both click handlers ignore taps when no listener was set.
     */
    public void shopClick() {
        if (getData() != null) {
            getData().onShopClick();
        }
    }

    public void detailClick() {
        if (getData() != null) {
            getData().onDetailClick();
        }
    }

    public interface HeaderClickListener {
        void onShopClick();
        void onDetailClick();
    }
    /**
     * Pager over the image URLs in which each page fills the pager width, and clicking a page
     * opens the preview at that page.
     */
    private static class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {
        private int height;
        private float aspectRate = 1.0f;

        private Context context;
        private List<String> images;

        private ImagePagerAdapter(@NonNull Context context, @NonNull List<String> images) {
            this.context = context;
            // Copied into a new ArrayList so later changes to the caller's list do not affect
            // paging, and so the cast in onClick holds.
            this.images = new ArrayList<>();
            this.images.addAll(images);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public float getPageWidth(int position) {
            // A width factor of 1.0 makes each page span the full pager width.
            return aspectRate;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            RoundAspectRateImageView imageView = new RoundAspectRateImageView(context);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, height);
            imageView.setAspectRate(aspectRate);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageUrl(images.get(position));
            imageView.setOnClickListener(this);
            // The position tag is read back in onClick to choose the starting image.
            imageView.setTag(position);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the view itself, so a page matches only by identity.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages the pager drops are removed here and rebuilt through instantiateItem when
            // needed again.
            container.removeView((View) object);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(v.getContext(), ImagesPreviewActivity.class);
            // Passes the complete image list under the extra items and the tapped position under
            // pos.
            intent.putStringArrayListExtra("items", (ArrayList<String>) images);
            intent.putExtra("pos", (int) v.getTag());
            v.getContext().startActivity(intent);
        }
    }
}
