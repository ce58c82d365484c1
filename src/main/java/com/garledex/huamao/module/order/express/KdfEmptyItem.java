/*
 * List row shown when an order list has no trades. It displays the response's empty-state title
 * and, on click, passes the response's empty-state event to EventRouter.
 */
package com.garledex.huamao.module.order.express;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.control.EventRouter;
import com.garledex.huamao.data.network.api.KdfOrder;
import com.garledex.huamao.databinding.OrderEmptyFragmentBinding;

public class KdfEmptyItem extends LayoutItemModel<OrderEmptyFragmentBinding, Object> {

    public static int viewType = 127;
    public static int layoutRes = R.layout.hm_fragment_kdf_order_empty;
    public ObservableField<String> title = new ObservableField<>();
    /**
     * Starts out visible; the constructor hides it when there is nothing to act on.
     */
    public ObservableBoolean actionVisible = new ObservableBoolean(true);
    private BaseActivity activity;
    private KdfOrder.KdfOrderResponse data;

    public KdfEmptyItem(@NonNull BaseActivity activity, KdfOrder.KdfOrderResponse data) {
        this.activity = activity;
        this.data = data;
        this.title.set(data.emptyTitle);
        // The action needs both a title and an event, so an empty or null emptyTitle, or a null
        // emptySkipEvent, hides it. data must not be null because it is read directly.
        if (TextUtils.isEmpty(data.emptyTitle) || this.data.emptySkipEvent == null) {
            actionVisible.set(false);
        }
    }

    @Override
    public int getLayoutId() {
        return viewType;
    }

    public void onEmptyClick() {
        EventRouter.dispatchEvent(this.activity, true, "", "", data.emptySkipEvent);
    }
}
