/*
 * Header row for an order list that shows the response's help title. On openHelp it passes the
 * response's help event to the activity's trackEvent, together with the activity's from-page and
 * from-page id.
 */
package com.garledex.huamao.module.order.express;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.network.api.KdfOrder;
import com.garledex.huamao.databinding.KdfOrderHeaderItemBinding;

public class KdfHeaderItem extends LayoutItemModel<KdfOrderHeaderItemBinding, Object> {

    public static int viewType = 124;
    public static int layoutRes = R.layout.hm_kdf_order_header_item;
    public ObservableField<String> title = new ObservableField<>();
    private BaseActivity activity;
    private KdfOrder.KdfOrderResponse data;

    public KdfHeaderItem(@NonNull BaseActivity activity, KdfOrder.KdfOrderResponse data) {
        this.activity = activity;
        this.data = data;
        this.title.set(data.helpTitle);
    }

    @Override
    public int getLayoutId() {
        return viewType;
    }

    /**
     * Runs the help event from the same response that supplied the title, so the header and its
     * action come from one source.
     */
    public void openHelp() {
        if (data != null) {
            activity.trackEvent(activity.getFromPage(), activity.getFromPageId(), data.helpSkipEvent);
        }

    }

}
