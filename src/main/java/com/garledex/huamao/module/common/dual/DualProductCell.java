/*
 * Models one row of a two-column product grid. The primary product is always shown and a second
 * product is optional. The constructor copies each product's image, title, platform icon, price,
 * coupon, earn, hand price and sale into parallel primary and secondary observable fields, and
 * sets each has flag only when that value is present. Clicks pass a product to
 * ProductListener.onProductClick. Long presses report a product together with an anchor layer
 * taken from the bound views, so bind keeps the binding. primaryActive chooses which pair of
 * layers serves as the anchors for both columns.
 */
package com.garledex.huamao.module.common.dual;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.FrameLayout;

import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.network.api.model.Product;
import com.garledex.huamao.databinding.CoupleItemBinding;
import com.garledex.huamao.log.PlatformIcons;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.LayerFrameLayout;

/**
 * 两栏位显示的商品项目
 */
public class DualProductCell extends LayoutItemModel<CoupleItemBinding, DualProductCell.ProductListener> {

    @Override
    public int getLayoutId() {
        return 86;
    }

    /**
     * Taken from the constructor's active argument. When true, long presses anchor on layerFirst
     * and layerSecond; when false, on layerThird and layerFourth. This choice applies to both
     * columns.
     */
    public ObservableBoolean primaryActive = new ObservableBoolean(false);
    /**
     * True only when the constructor received a non-null nextProduct.
     */
    public ObservableBoolean secondaryPresent = new ObservableBoolean(false);

    public ObservableField<String> primaryImage = new ObservableField<>();
    public ObservableField<String> primaryTitle = new ObservableField<>();
    public ObservableInt primaryType = new ObservableInt(0);
    public ObservableField<String> primaryPrice = new ObservableField<>();
    public ObservableField<String> primaryCoupon = new ObservableField<>();
    public ObservableField<String> primarySale = new ObservableField<>();
    public ObservableBoolean primaryHasCoupon = new ObservableBoolean(false);
    public ObservableField<String> primaryEarn = new ObservableField<>();
    public ObservableBoolean primaryHasEarn = new ObservableBoolean(false);
    public ObservableBoolean primaryVisible = new ObservableBoolean(false);
    public ObservableBoolean primaryHasSale = new ObservableBoolean(false);
    public ObservableField<CharSequence> primaryHandPrice = new ObservableField<>();
    public ObservableBoolean primaryHasHandPrice = new ObservableBoolean(false);
    public ObservableBoolean primarySelected = new ObservableBoolean(false);
    public ObservableField<String> badgeText = new ObservableField<>();
    public ObservableBoolean badgeVisible = new ObservableBoolean(false);

    public ObservableField<String> secondaryTag = new ObservableField<>();
    public ObservableField<String> secondaryImage = new ObservableField<>();
    public ObservableField<String> secondaryTitle = new ObservableField<>();
    public ObservableInt secondaryType = new ObservableInt(0);
    public ObservableField<String> secondaryPrice = new ObservableField<>();
    public ObservableField<String> secondaryCoupon = new ObservableField<>();
    public ObservableField<String> secondarySale = new ObservableField<>();
    public ObservableBoolean secondaryHasCoupon = new ObservableBoolean(false);
    public ObservableField<String> secondaryEarn = new ObservableField<>();
    public ObservableBoolean secondaryHasEarn = new ObservableBoolean(false);
    public ObservableBoolean secondaryVisible = new ObservableBoolean(false);
    public ObservableBoolean secondaryHasSale = new ObservableBoolean(false);
    public ObservableField<CharSequence> secondaryHandPrice = new ObservableField<>();
    public ObservableBoolean secondaryHasHandPrice = new ObservableBoolean(false);
    public ObservableBoolean secondarySelected = new ObservableBoolean(false);

    public ObservableField<String> tagText = new ObservableField<>();
    public ObservableBoolean tagVisible = new ObservableBoolean(false);

    public ObservableField<String> subtitle = new ObservableField<>();

    /**
     * Null until the first bind. The layer notifications check it before using any view.
     */
    private CoupleItemBinding binding;

    private Product primaryData;
    private Product secondaryData;

    /**
     * product.type must not be null, because a switch on a null String throws
     * NullPointerException; the same applies to nextProduct.type. When nextProduct is null, every
     * secondary field keeps its default.
     */
    public DualProductCell(@NonNull Product product, Product nextProduct, boolean active, ProductListener listener) {
        setData(listener);
        this.primaryActive.set(active);
        this.primaryData = product;
        switch (product.type) {
            case "tb":
                break;
        }
        primaryImage.set(product.imageUrl);
        primaryTitle.set(product.title);
        primaryType.set(PlatformIcons.iconForPlatform(product.type));
        if (ValidationUtils.isNotEmpty(product.price)) {
            // The price is prefixed without a space, so "29.9" shows as "¥29.9". The coupon below
            // gets a space, so "5" shows as "¥ 5".
            primaryPrice.set("¥" + product.price);
        }
        if (ValidationUtils.isNotEmpty(product.couponAmount)) {
            primaryCoupon.set("¥ " + product.couponAmount);
            primaryHasCoupon.set(true);
        }
        if (ValidationUtils.isNotEmpty(product.earnAmount)) {
            primaryEarn.set("赚 " + product.earnAmount);
            primaryHasEarn.set(true);
        }
        if (ValidationUtils.isNotEmpty(product.handPrice)) {
            // The hand price label depends on whether this product has a coupon, so a coupon
            // changes both the badge and the price prefix.
            primaryHandPrice.set(buildHandPrice(product.handPrice, ValidationUtils.isNotEmpty(product.couponAmount)));
            primaryHasHandPrice.set(true);
        }
        if (ValidationUtils.isNotEmpty(product.sale)) {
            primarySale.set(product.sale);
            primaryHasSale.set(true);
        }
        // Set unconditionally, so primary long presses depend only on the binding and the listener
        // being present.
        primaryVisible.set(true);

        // Stored even when null, and passed as-is by onSecondaryClick.
        this.secondaryData = nextProduct;
        if (nextProduct != null) {
            secondaryPresent.set(true);
            switch (nextProduct.type) {
                case "tb":
                    break;
            }
            secondaryImage.set(nextProduct.imageUrl);
            secondaryTitle.set(nextProduct.title);
            secondaryType.set(PlatformIcons.iconForPlatform(nextProduct.type));
            if (ValidationUtils.isNotEmpty(nextProduct.price)) {
                secondaryPrice.set("¥" + nextProduct.price);
            }
            if (ValidationUtils.isNotEmpty(nextProduct.couponAmount)) {
                secondaryCoupon.set("¥ " + nextProduct.couponAmount);
                secondaryHasCoupon.set(true);
            }
            if (ValidationUtils.isNotEmpty(nextProduct.earnAmount)) {
                secondaryEarn.set("赚 " + nextProduct.earnAmount);
                secondaryHasEarn.set(true);
            }
            if (ValidationUtils.isNotEmpty(nextProduct.handPrice)) {
                secondaryHandPrice.set(buildHandPrice(nextProduct.handPrice, ValidationUtils.isNotEmpty(nextProduct.couponAmount)));
                secondaryHasHandPrice.set(true);
            }
            if (ValidationUtils.isNotEmpty(nextProduct.sale)) {
                secondarySale.set(nextProduct.sale);
                secondaryHasSale.set(true);
            }
            secondaryVisible.set(true);
        }
    }

    /**
     * Builds the prefix and the number as separate spans. For "9.9" with a coupon, the result is
     * "券后价 ¥ 9.9": the prefix is bold, and "9.9" is bold and about 1.42 times larger. Without a
     * coupon the prefix is just "¥ ". An empty handPrice yields an empty string.
     */
    private CharSequence buildHandPrice(String handPrice, boolean hasCoupon) {
        CharSequence handPriceStr = "";
        if (ValidationUtils.isNotEmpty(handPrice)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            String prefix = !hasCoupon ? "¥ " : "券后价 ¥ ";
            SpannableString prefixSS = new SpannableString(prefix);
            prefixSS.setSpan(new StyleSpan(Typeface.BOLD), 0, prefixSS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(prefixSS);

            SpannableString finalPriceSS = new SpannableString(handPrice);
            finalPriceSS.setSpan(new RelativeSizeSpan(1.4166666f), 0, finalPriceSS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            finalPriceSS.setSpan(new StyleSpan(Typeface.BOLD), 0, finalPriceSS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(finalPriceSS);

            handPriceStr = builder;
        }
        return handPriceStr;
    }

    @Override
    public void bind(@NonNull CoupleItemBinding binding, int position, int count) {
        super.bind(binding, position, count);
        this.binding = binding;

        // setFlags replaces the paint's whole flag set, so these two text views end up with only
        // strike-through and anti-aliasing. This runs on every bind because the paint is not
        // driven by an observable field.
        this.binding.subtitleFourth.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        this.binding.statusThird.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public void onPrimaryClick() {
        if (getData() != null) {
            getData().onProductClick(this.primaryData);
        }
    }

    public void onSecondaryClick() {
        if (getData() != null) {
            getData().onProductClick(this.secondaryData);
        }
    }

    /**
     * Returns true so the long press counts as consumed, even when notifyPrimaryLayer reports
     * nothing.
     */
    public boolean onPrimaryLongPress() {
        notifyPrimaryLayer();
        return true;
    }

    public boolean onSecondaryLongPress() {
        notifySecondaryLayer();
        return true;
    }

    /**
     * Needs a bound view, so nothing is reported before bind.
     */
    public void notifyPrimaryLayer() {
        // Also silent when no listener is set.
        if (primaryVisible.get() && binding != null && getData() != null) {
            LayerFrameLayout selectedLayer = primaryActive.get() ? binding.layerFirst : binding.layerThird;
            getData().onLayerClick(selectedLayer, this.primaryData);
        }
    }

    public void notifySecondaryLayer() {
        if (secondaryVisible.get() && binding != null && getData() != null) {
            // The secondary column is keyed on primaryActive too, so both columns switch their
            // layer pair together.
            LayerFrameLayout selectedLayer = primaryActive.get() ? binding.layerSecond : binding.layerFourth;
            getData().onLayerClick(selectedLayer, this.secondaryData);
        }
    }

    /**
     * Receives product taps and long-press reports; the FrameLayout in a long-press report is the
     * layer chosen from the active flag.
     */
    public interface ProductListener {

        void onProductClick(Product product);

        void onLayerClick(FrameLayout anchor, Product product);
    }

}
