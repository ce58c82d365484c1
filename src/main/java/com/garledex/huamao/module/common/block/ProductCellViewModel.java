/*
 * Turns one product cell into observable fields for a list row and passes clicks on to the block
 * listener. The constructor computes every field once from the cell and its cellExtension, using
 * empty strings when the extension or a value is missing. bind then only adjusts layout and paint.
 */
package com.garledex.huamao.module.common.block;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.base.adapter.BaseViewModel;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Cell;
import com.garledex.huamao.databinding.HmItemBlockTodayListBinding;
import com.garledex.huamao.sdk.util.ScreenUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.log.NumberUtils;

/**
 * Product cell.
 */
public class ProductCellViewModel extends BaseViewModel<HmItemBlockTodayListBinding,
        BlockListener> {
    public ObservableField<String> imageUrl = new ObservableField<>();
    public ObservableField<String> flagUrl = new ObservableField<>();
    public ObservableBoolean hasFlag = new ObservableBoolean(false);
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> couponText = new ObservableField<>();
    public ObservableBoolean hasCoupon = new ObservableBoolean(false);
    public ObservableField<String> earnText = new ObservableField<>();
    public ObservableBoolean hasEarn = new ObservableBoolean(false);
    public ObservableField<CharSequence> desc = new ObservableField<>();
    public ObservableField<CharSequence> price = new ObservableField<>();
    public ObservableBoolean showPlaceholder = new ObservableBoolean(false);
    /**
     * The cell's percent as a fraction, 1.0 until the constructor sets it.
     */
    public ObservableFloat discountRatio = new ObservableFloat(1.0f);
    public ObservableBoolean emptyFlag = new ObservableBoolean(false);
    public ObservableField<String> emptyDescription = new ObservableField<>();
    private RecyclerView.LayoutParams layoutParams;
    private Block block;
    private Cell product;

    public ProductCellViewModel(@NonNull Block block, @NonNull Cell cell, @NonNull BlockListener
            listener) {
        this.block = block;
        this.product = cell;
        imageUrl.set(cell.imageUrl);
        flagUrl.set(cell.flagUrl);
        hasFlag.set(ValidationUtils.isNotEmpty(cell.flagUrl));

        title.set(ValidationUtils.isNotEmpty(cell.title) ? cell.title : "");

        String couponText = getCouponText(cell);
        this.couponText.set(couponText);
        hasCoupon.set(ValidationUtils.isNotEmpty(couponText));

        String earnText = getEarnText(cell);
        this.earnText.set(earnText);
        hasEarn.set(ValidationUtils.isNotEmpty(earnText));

        desc.set(cell.desc);
        showPlaceholder.set(ValidationUtils.isEmpty(cell.title) && ValidationUtils.isEmpty(cell
                .desc));

        // A percent of "35" becomes 0.35; a missing extension gives 0.
        discountRatio.set(parsePercent(cell) / 100);
        emptyFlag.set(checkEmpty(cell));
        emptyDescription.set(cell.cellExtension == null ? "" : cell.cellExtension.emptyDes);

        // No space follows the symbol here, unlike in the coupon text.
        price.set(cell.cellExtension == null ? "" : "¥" + cell.cellExtension.originalPrice);

        // The listener is stored through setData so that onItemClick can read it back with
        // getData.
        setData(listener);
    }

    public float parsePercent(@NonNull Cell cell) {
        return cell.cellExtension == null ? 0 : NumberUtils.parseFloat(cell.cellExtension.persent);
    }

    public boolean checkEmpty(@NonNull Cell cell) {
        // True when there is no extension at all, or when isEmpty equals "YES" exactly, case
        // included.
        return cell.cellExtension == null || "YES".equals(cell.cellExtension.isEmpty);
    }

    public String getCouponText(@NonNull Cell cell) {
        // An amount of 5 becomes "¥ 5"; an empty or missing amount gives an empty string, which
        // leaves hasCoupon false.
        return cell.cellExtension == null ? "" : (ValidationUtils.isEmpty(cell.cellExtension
                .couponAmount) ? "" : "¥ " + cell.cellExtension.couponAmount);
    }

    public String getEarnText(@NonNull Cell cell) {
        // An amount of 3 becomes "赚 3".
        return cell.cellExtension == null ? "" : (ValidationUtils.isEmpty(cell.cellExtension
                .earnAmount) ? "" : String.format("赚 %s", cell.cellExtension.earnAmount));
    }

    @Override
    public void bind(@NonNull HmItemBlockTodayListBinding binding, int pos, int count) {
        super.bind(binding, pos, count);
        product.index = pos;
        // One params object per view model, reused across binds.
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
        }
        if (pos != 0) {
            // Rows after the first get a 2 dp gap above them.
            layoutParams.topMargin = DeviceInfo.dpToPx(2);
        }
        // setFlags replaces the paint's flags with only strike-through and anti-aliasing.
        binding.tagText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        binding.itemLayout.setLayoutParams(layoutParams);
        // A fixed 131 dp height, whatever the screen width.
        binding.percentRelativeLayout.getLayoutParams().height = (int) ScreenUtils.dpToPx(131.0f);
    }

    public void onItemClick(View view) {
        if (getData() != null) {
            getData().onCellClick(view, block, product);
        }
    }
}
