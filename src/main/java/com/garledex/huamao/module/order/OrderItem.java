/*
 * List row for one order, copying image, title, description, amount and trade time from the data
 * model when built. When the row is bound, the flag sets a status label and the amount view's
 * solid color. A tap sends the order's skip event.
 */
package com.garledex.huamao.module.order;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.support.annotation.NonNull;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.databinding.OrderItemBinding;
import com.garledex.huamao.sdk.util.ImageTypeUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;

public class OrderItem extends LayoutItemModel<OrderItemBinding, Object> {

    public static int viewType = 123;
    public static int layoutId = R.layout.hm_order_item;
    public ObservableField<String> itemImage = new ObservableField<>();
    public ObservableField<String> itemTitle = new ObservableField<>();
    public ObservableField<String> orderDesc = new ObservableField<>();
    public ObservableField<String> amount = new ObservableField<>();
    public ObservableField<String> amountDesc = new ObservableField<>();
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableField<String> tradeTimeDesc = new ObservableField<>();

    public ObservableBoolean statusVisible = new ObservableBoolean(false);

    /**
     * The data model of the same simple name, written out in full to tell it apart from this row
     * class.
     */
    private com.garledex.huamao.data.network.api.model.OrderItem item;
    private BaseActivity activity;

    public OrderItem(@NonNull BaseActivity activity, @NonNull com.garledex.huamao.data.network.api.model.OrderItem item) {
        this.activity = activity;
        this.item = item;
        itemImage.set(item.itemImage);
        itemTitle.set(item.itemTitle);
        orderDesc.set(item.orderDesc);
        amountDesc.set(item.amountDesc);
        amount.set(item.amount);
        tradeTimeDesc.set(item.tradeTimeDesc);
    }

    /**
     * Status styling is applied on every bind, so a recycled view gets the label and color of the
     * order it now shows.
     */
    @Override
    public void bind(@NonNull OrderItemBinding param) {
        super.bind(param);
        if (ValidationUtils.isNotEmpty((CharSequence) item.flag)) {
            // A settled flag takes precedence; only when it is not settled is the flag compared
            // with "2".
            if (ImageTypeUtils.isSettled(item.flag)) {
                statusText.set("已到账");
                param.amountText.setSolidColor(Color.parseColor("#FF2841"));
            } else if (ImageTypeUtils.isEqual("2", item.flag)) {
                statusText.set("已失效 ");
                param.amountText.setSolidColor(Color.parseColor("#999999"));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return viewType;
    }

    /**
     * The event is sent with empty page values instead of the activity's origin page.
     */
    public void onItemClick() {
        if (item != null) {
            activity.trackEvent("", "", item.skipEvent);
        }
    }
}
