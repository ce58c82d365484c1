/*
 * Empty-state row for the order list with row type 127; its action opens the "tj" route with the
 * home tab selected.
 */
package com.garledex.huamao.module.order;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.databinding.OrderEmptyBinding;
import com.garledex.huamao.sdk.router.TfRouter;

public class OrderEmptyItem extends LayoutItemModel<OrderEmptyBinding, Object> {

    public static int viewType = 127;
    public static int layoutId = R.layout.hm_fragment_order_empty;

    private  BaseActivity activity;

    public OrderEmptyItem(@NonNull BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        // Returns the view type; the adapter maps it to layoutId through registerLayout.
        return viewType;
    }


    public void openHome() {
        Uri route = TfRouter.createUriBuilder("tj")
                .appendQueryParameter("tab", "tab_home")
                .build();
        TfRouter.build(route.toString()).navigateWithoutCallback();
    }
}
