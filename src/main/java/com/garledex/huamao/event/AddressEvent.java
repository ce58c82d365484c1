/*
 * Carries a QueryConfirmOrder address record; post() passes the event itself to the RxBus instance
 * returned by getInstance.
 */
package com.garledex.huamao.event;

import com.garledex.huamao.bus.RxBus;
import com.garledex.huamao.data.network.api.QueryConfirmOrder;

/**
 * 描述：地址信息事件
 **/

public class AddressEvent {
    public QueryConfirmOrder.AddressInfo addressInfo;

    public AddressEvent(QueryConfirmOrder.AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void post() {
        RxBus.getInstance().post(this);
    }
}
