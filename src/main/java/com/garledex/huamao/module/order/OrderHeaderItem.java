/*
 * Header row for the order list, showing the response's help title; a tap sends that response's
 * help skip event with the page the activity was opened from.
 */
package com.garledex.huamao.module.order;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.network.api.OrderList;
import com.garledex.huamao.databinding.OrderHeaderItemBinding;

public class OrderHeaderItem extends LayoutItemModel<OrderHeaderItemBinding, Object> {

    public static int viewType = 124;
    public static int layoutId = R.layout.hm_order_header_item;
    public ObservableField<String> helpTitle = new ObservableField<>();

    private BaseActivity activity;
    private OrderList.OrderListResponse help;

    public OrderHeaderItem(@NonNull BaseActivity activity, OrderList.OrderListResponse item) {
        this.activity = activity;
        this.help = item;
        // The item must not be null here, since its help title is read at once.
        helpTitle.set(item.helpTitle);
    }

    @Override
    public int getLayoutId() {
        return viewType;
    }

    /**
     * help is set from the constructor argument, so this check only guards against a null response
     * being stored.
     */
    public void onHelpClick() {
        if (help != null) {
            activity.trackEvent(activity.getFromPage(), activity.getFromPageId(), help.helpSkipEvent);
        }
    }
}
