/*
 * Maps the first two cells of a block onto paired observable fields for a two-product layout. The
 * constructor fills each slot once from that cell's cellExtension: image, title, price, coupon and
 * fanli amounts, hand price and the coupon-or-fanli mode. Fields whose source value is empty keep
 * their defaults of null or false. bind stores the binding, and the two click handlers later use
 * it to report the tapped view and cell to the block listener.
 */
package com.garledex.huamao.module.common.block;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Cell;
import com.garledex.huamao.data.network.api.model.CellPriceInfo;
import com.garledex.huamao.databinding.TfBlock2ItemBinding;
import com.garledex.huamao.sdk.util.ImageTypeUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;

/**
 * 2个商品展示区块
 */
public class BlockCellViewModel extends BaseBlockPresenter<TfBlock2ItemBinding> {

    /**
     * Each first field has a second twin filled from the second cell by the same rules. The Ready
     * flags turn true only when that cell and its cellExtension are both non-null.
     */
    public ObservableBoolean firstCellReady = new ObservableBoolean(false);
    public ObservableBoolean secondCellReady = new ObservableBoolean(false);
    public ObservableBoolean firstIsCoupon = new ObservableBoolean(false);
    public ObservableBoolean secondIsCoupon = new ObservableBoolean(false);
    public ObservableBoolean firstHasCouponAmount = new ObservableBoolean(false);
    public ObservableBoolean secondHasCouponAmount = new ObservableBoolean(false);
    public ObservableBoolean firstHasFanliAmount = new ObservableBoolean(false);
    public ObservableBoolean secondHasFanliAmount = new ObservableBoolean(false);
    public ObservableBoolean firstHasHandPrice = new ObservableBoolean(false);
    public ObservableBoolean secondHasHandPrice = new ObservableBoolean(false);
    public ObservableField<String> firstImageUrl = new ObservableField<>();
    public ObservableField<String> secondImageUrl = new ObservableField<>();
    public ObservableField<String> firstFanliRate = new ObservableField<>();
    public ObservableField<String> secondFanliRate = new ObservableField<>();
    public ObservableField<String> firstCouponCondition = new ObservableField<>();
    public ObservableField<String> secondCouponCondition = new ObservableField<>();
    public ObservableField<String> firstTitle = new ObservableField<>();
    public ObservableField<String> secondTitle = new ObservableField<>();
    public ObservableField<String> firstPrice = new ObservableField<>();
    public ObservableField<String> secondPrice = new ObservableField<>();
    public ObservableField<String> firstCouponAmount = new ObservableField<>();
    public ObservableField<String> secondCouponAmount = new ObservableField<>();
    public ObservableField<String> firstFanliAmount = new ObservableField<>();
    public ObservableField<String> secondFanliAmount = new ObservableField<>();
    public ObservableField<CharSequence> firstHandPrice = new ObservableField<>();
    public ObservableField<CharSequence> secondHandPrice = new ObservableField<>();

    /**
     * Kept only so the click handlers can pass the tapped view.
     */
    private TfBlock2ItemBinding binding;

    public BlockCellViewModel(@NonNull Activity activity,
                              @NonNull Block block,
                              @NonNull BlockListener listener) {
        super(activity, block, listener);

        // 渲染商品
        if (ValidationUtils.isNotEmpty(block.cellList)) {

            // Only the first two cells are used and any others are ignored; secondCell is null
            // when the list has one entry.
            Cell firstComm = block.cellList.get(0);
            Cell secondCell = block.cellList.size() > 1 ?
                    block.cellList.get(1) : null;

            // A null cell or extension skips the whole slot, leaving its Ready flag false.
            if (firstComm != null && firstComm.cellExtension != null) {
                CellPriceInfo fcp = firstComm.cellExtension;
                // 图片
                firstImageUrl.set(firstComm.imageUrl);
                // 描述
                firstTitle.set(firstComm.title);
                // 零售价
                if (ValidationUtils.isNotEmpty(fcp.price)) {
                    // Example: price "59.9" becomes "¥59.9". The coupon amount gets "¥ " with a
                    // space and the fanli amount gets "返 ".
                    firstPrice.set("¥" + fcp.price);
                }
                // 优惠券金额
                if (ValidationUtils.isNotEmpty(fcp.couponAmount)) {
                    firstCouponAmount.set("¥ " + fcp.couponAmount);
                    firstHasCouponAmount.set(true);
                }
                // 返利金额
                if (ValidationUtils.isNotEmpty(fcp.fanliAmount)) {
                    firstFanliAmount.set("返 " + fcp.fanliAmount);
                    firstHasFanliAmount.set(true);
                }
                // 到手价
                if (ValidationUtils.isNotEmpty(fcp.handPrice)) {
                    firstHandPrice.set(buildHandPriceText(fcp.handPrice));
                    firstHasHandPrice.set(true);
                }
                // 模式，是优惠券还是返利
                if (ValidationUtils.isNotEmpty(fcp.isCoupon)) {
                    if (ImageTypeUtils.toBoolean(fcp.isCoupon)) { // 优惠券
                        firstIsCoupon.set(true);
                        // 优惠券使用条件
                        if (ValidationUtils.isNotEmpty(fcp.couponCondition)) {
                            firstCouponCondition.set(fcp.couponCondition);
                        }
                    } else { // 返利
                        firstIsCoupon.set(false);
                        // 返利比例
                        if (ValidationUtils.isNotEmpty(fcp.fanliRate)) {
                            // Turns the two-character sequence backslash-n from the data into a
                            // real line break, so "a\\nb" shows as two lines.
                            firstFanliRate.set(fcp.fanliRate.replace("\\n", "\n"));
                        }
                    }
                }
                firstCellReady.set(true);
            }

            // Same rules as the first slot, applied to the second cell.
            if (secondCell != null && secondCell.cellExtension != null) {
                CellPriceInfo scp = secondCell.cellExtension;

                // 图片
                secondImageUrl.set(secondCell.imageUrl);
                // 描述
                secondTitle.set(secondCell.title);
                // 零售价
                if (ValidationUtils.isNotEmpty(scp.price)) {
                    secondPrice.set("¥" + scp.price);
                }
                // 优惠券金额
                if (ValidationUtils.isNotEmpty(scp.couponAmount)) {
                    secondCouponAmount.set("¥ " + scp.couponAmount);
                    secondHasCouponAmount.set(true);
                }
                // 返利金额
                if (ValidationUtils.isNotEmpty(scp.fanliAmount)) {
                    secondFanliAmount.set("返 " + scp.fanliAmount);
                    secondHasFanliAmount.set(true);
                }
                // 到手价
                if (ValidationUtils.isNotEmpty(scp.handPrice)) {
                    secondHandPrice.set(buildHandPriceText(scp.handPrice));
                    secondHasHandPrice.set(true);
                }
                // 模式，是优惠券还是返利
                if (ValidationUtils.isNotEmpty(scp.isCoupon)) {
                    if (ImageTypeUtils.toBoolean(scp.isCoupon)) { // 优惠券
                        secondIsCoupon.set(true);
                        // 优惠券使用条件
                        if (ValidationUtils.isNotEmpty(scp.couponCondition)) {
                            secondCouponCondition.set(scp.couponCondition);
                        }
                    } else { // 返利
                        secondIsCoupon.set(false);
                        // 返利比例
                        if (ValidationUtils.isNotEmpty(scp.fanliRate)) {
                            secondFanliRate.set(scp.fanliRate.replace("\\n", "\n"));
                        }
                    }
                }
                secondCellReady.set(true);
            }
        }
    }

    @Override
    public void bind(@NonNull TfBlock2ItemBinding binding, int windowWidth, int windowHeight) {
        super.bind(binding, windowWidth, windowHeight);
        // Stored for the click handlers; clicks before bind are ignored.
        this.binding = binding;
    }

    @Override
    public int getLayoutId() {
        return 93;
    }

    public void onFirstCellClick() {
        if (getData() != null && binding != null) {
            // Reports the first layer view with getCell(0); it needs both a listener and a
            // binding.
            getData().onCellClick(binding.firstLayer, block, getCell(0));
        }
    }

    public void onSecondCellClick() {
        if (getData() != null && binding != null) {
            // Same as the first handler, using the second layer and getCell(1).
            getData().onCellClick(binding.secondLayer, block, getCell(1));
        }
    }

    /**
     * Builds the label "到手价", then " ¥ " in bold, then the price in bold at 1.4166666 times size.
     * For example, "59.9" gives "到手价 ¥ 59.9" with the last part enlarged.
     */
    private CharSequence buildHandPriceText(String handPrice) {
        CharSequence handPriceStr = "";
        // Empty input returns an empty string rather than a builder.
        if (ValidationUtils.isNotEmpty(handPrice)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            handPriceStr = builder;
            // 到手价
            SpannableString handPriceHint = new SpannableString("到手价");
            // 货币符号
            SpannableString symbol = new SpannableString(" ¥ ");
            symbol.setSpan(new StyleSpan(Typeface.BOLD),
                    0, symbol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 具体价格
            SpannableString handPriceDesc = new SpannableString(handPrice);
            handPriceDesc.setSpan(new RelativeSizeSpan(1.4166666F),
                    0, handPriceDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            handPriceDesc.setSpan(new StyleSpan(Typeface.BOLD),
                    0, handPriceDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 构建结果
            builder.append(handPriceHint);
            builder.append(symbol);
            builder.append(handPriceDesc);
        }
        return handPriceStr;
    }
}
