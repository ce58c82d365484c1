/*
 * Item model for one product row in the search results: it binds a Product's fields onto the row's
 * views and forwards clicks to a listener. The listener is stored through setData and read back
 * with getData. getLayoutId returns the type key that the list adapter maps to the row layout.
 */
package com.garledex.huamao.module.search;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.network.api.model.Product;
import com.garledex.huamao.databinding.SearchResultItemBinding;
import com.garledex.huamao.sdk.util.ValidationUtils;

public class ProductItemViewModel extends LayoutItemModel<SearchResultItemBinding, ProductItemViewModel.ItemClickListener> {

    private Product product;

    public ProductItemViewModel(@NonNull Product product, ItemClickListener listener) {
        setData(listener);
        this.product = product;
    }

    @Override
    public void bind(@NonNull SearchResultItemBinding binding) {
        super.bind(binding);
        binding.itemImage.setImageUrl(product.imageUrl);
        binding.titleText.setText(product.title);
        binding.locationText.setText(product.provCity);
        binding.shopNameText.setText(product.shopName);
        binding.earnText.setText("赚 " + product.earnAmount);
        // An empty couponAmount hides the coupon badge and the original price and shows handPrice
        // alone; otherwise the badge, the struck-through original price and the prefixed price are
        // all shown.
        if (TextUtils.isEmpty(product.couponAmount)) {
            binding.couponText.setVisibility(View.GONE);
            binding.oldPriceText.setVisibility(View.GONE);
            binding.priceText.setText(formatPrice(product.handPrice, false));
        } else {
            binding.couponText.setVisibility(View.VISIBLE);
            binding.couponText.setText("¥ " + product.couponAmount);
            binding.oldPriceText.setVisibility(View.VISIBLE);
            binding.priceText.setText(formatPrice(product.handPrice, true));
            // setFlags replaces every paint flag, so anti-aliasing is set again alongside the
            // strike-through.
            binding.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            binding.oldPriceText.setText(product.price);
        }

        binding.saleText.setText(product.sale);
    }


    /**
     * Builds the styled price from an optional fixed coupon prefix, then a bold " ¥ ", then the
     * price in bold at 34/24 (about 1.42) times the base size. For example, price "19.9" with a
     * coupon gives the prefix, " ¥ ", then an enlarged "19.9". A null or empty price yields an
     * empty string.
     */
    private CharSequence formatPrice(String price, boolean hasCoupon) {
        CharSequence text = "";
        if (ValidationUtils.isNotEmpty(price)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (hasCoupon) {
                builder.append(new SpannableString("券后价"));
            }

            SpannableString rmbString = new SpannableString(" ¥ ");
            rmbString.setSpan(new StyleSpan(Typeface.BOLD), 0, rmbString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(rmbString);

            SpannableString priceString = new SpannableString(price);
            priceString.setSpan(new RelativeSizeSpan(34f / 24), 0, priceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceString.setSpan(new StyleSpan(Typeface.BOLD), 0, priceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(priceString);
            text = builder;
        }
        return text;
    }

    @Override
    public int getLayoutId() {
        // This value must equal the key that SearchActivity registers for the row layout in its
        // adapter map.
        return 76;
    }

    public void notifyItemClick() {
        // A click is ignored when no listener was given.
        if (getData() != null) {
            getData().onItemClick(product);
        }
    }

    public interface ItemClickListener {
        void onItemClick(Product product);
    }
}
