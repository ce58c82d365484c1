/*
 * Presenter base that wires RequestHelper to the shared ApiClient instance and to the mobile page
 * of the given activity. It takes no action on any lifecycle event it receives.
 */
package com.garledex.huamao.module.order;

import android.support.annotation.NonNull;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.ApiClient;

public class OrderBasePresenter extends RequestHelper implements LifecycleListener {

    public OrderBasePresenter(@NonNull BaseActivity activity) {
        super(ApiClient.getInstance(), activity.getMobilePage());
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {

    }
}
