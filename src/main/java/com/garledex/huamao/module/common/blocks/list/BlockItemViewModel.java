/*
 * Turns one Cell of a Block into observable display fields for an item in a horizontal list, and
 * sizes the item's view when it is bound. The constructor computes every field once through the
 * format helpers, so later edits to the Cell are not reflected. bind writes the adapter position
 * into the Cell and applies layout params built on the first bind, and onItemClick passes the
 * block and cell back to the listener given to setData.
 */
package com.garledex.huamao.module.common.blocks.list;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.base.adapter.BaseViewModel;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Cell;
import com.garledex.huamao.databinding.ItemBlockListBinding;
import com.garledex.huamao.module.common.block.BlockListener;
import com.garledex.huamao.sdk.util.ValidationUtils;

public class BlockItemViewModel extends BaseViewModel<ItemBlockListBinding, BlockListener> {

    /**
     * Kept only so a click can report which block the cell came from.
     */
    private Block block;
    private Cell item;

    public ObservableField<String> imageUrl = new ObservableField<>();
    public ObservableField<String> flagUrl = new ObservableField<>();
    public ObservableBoolean hasFlag = new ObservableBoolean(false);
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> couponText = new ObservableField<>();
    public ObservableBoolean hasCoupon = new ObservableBoolean(false);
    public ObservableField<String> fanliText = new ObservableField<>();
    public ObservableBoolean hasFanli = new ObservableBoolean(false);
    public ObservableField<CharSequence> description = new ObservableField<>();
    // 标题与描述均为空时为 true
    public ObservableBoolean showImageOnly = new ObservableBoolean(false);

    public BlockItemViewModel(@NonNull Block block, @NonNull Cell item, @NonNull BlockListener listener) {
        this.block = block;
        this.item = item;
        imageUrl.set(item.imageUrl);
        flagUrl.set(item.flagUrl);
        hasFlag.set(ValidationUtils.isNotEmpty(item.flagUrl));
        // Falls back to an empty string whenever isNotEmpty rejects the title, so the bound title
        // is never taken from an empty value.
        title.set(ValidationUtils.isNotEmpty(item.title) ? item.title : "");
        String couponTxt = formatCoupon(item);
        couponText.set(couponTxt);
        hasCoupon.set(ValidationUtils.isNotEmpty(couponTxt));
        String fanliTxt = formatFanli(item);
        fanliText.set(fanliTxt);
        hasFanli.set(ValidationUtils.isNotEmpty(fanliTxt));
        description.set(formatPrice(item.desc));
        showImageOnly.set(ValidationUtils.isEmpty(item.title) && ValidationUtils.isEmpty(item.desc));

        setData(listener);
    }

    /**
     * Gives an empty string when there is no extension or no coupon amount, otherwise "券 " plus
     * the amount, for example "5" becomes "券 5"; hasCoupon follows from whether this result is
     * empty.
     */
    public String formatCoupon(@NonNull Cell item) {
        if (item.cellExtension == null) {
            return "";
        }
        if (ValidationUtils.isEmpty(item.cellExtension.couponAmount)) {
            return "";
        }
        return String.format("券 %s", item.cellExtension.couponAmount);
    }

    /**
     * Same rule as formatCoupon with the "返 " prefix, for example "2.1" becomes "返 2.1"; an empty
     * result leaves hasFanli false.
     */
    public String formatFanli(@NonNull Cell item) {
        if (item.cellExtension == null) {
            return "";
        }
        if (ValidationUtils.isEmpty(item.cellExtension.fanliAmount)) {
            return "";
        }
        return String.format("返 %s", item.cellExtension.fanliAmount);
    }

    /**
     * Returns null for an empty price. For "12.9" the text is "¥12.9": bold spans all 5
     * characters, and the 4/3 size span starts at index 1, so only the digits are enlarged and the
     * symbol stays normal size.
     */
    public CharSequence formatPrice(String price) {
        SpannableString ss = null;
        if (ValidationUtils.isNotEmpty(price)) {
            String priceStr = "¥" + price;
            ss = new SpannableString(priceStr);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new RelativeSizeSpan(1.3333334f), "¥".length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Built on the first bind of this view model and reused on later binds.
     */
    private RecyclerView.LayoutParams cellParams;

    @Override
    public void bind(@NonNull ItemBlockListBinding binding, int position, int count) {
        super.bind(binding, position, count);
        item.index = position;
        if (cellParams == null) {
            // Fits about 3.33 items across the screen after four 6dp gaps. At 1080px wide with 6dp
            // = 18px: (1080 - 72) / 3.33 = 302.7, cast to 302; height 302 * 1.589 = 479.9, cast to
            // 479.
            int width = (int) ((DeviceInfo.getScreenWidth() - DeviceInfo.dpToPx(2 * 3) * 4) / 3.33f);
            int height = (int) (width * 1.589f);
            cellParams = new RecyclerView.LayoutParams(width, height);
            cellParams.bottomMargin = DeviceInfo.dpToPx(6);
        }
        // Only the first and last items get an outer 3dp margin. When there is a single item,
        // position 0 takes the first branch, so it gets only the left margin.
        if (position == 0) {
            cellParams.leftMargin = DeviceInfo.dpToPx(3);
        } else if (position == count - 1) {
            cellParams.rightMargin = DeviceInfo.dpToPx(3);
        }
        binding.root.setLayoutParams(cellParams);
    }

    /**
     * A click with no listener set does nothing.
     */
    public void onItemClick(View view) {
        if (getData() != null) {
            getData().onCellClick(view, block, item);
        }
    }

}
