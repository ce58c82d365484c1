/*
 * Request helper bound to an activity's mobile page, with a lifecycle hook that ignores every
 * event.
 */
package com.garledex.huamao.module.order.express;

import android.support.annotation.NonNull;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.ApiClient;

public class KdfOrderPresenter extends RequestHelper implements LifecycleListener{
    /**
     * Builds on the shared ApiClient instance and the page object that the activity exposes.
     */
    public KdfOrderPresenter(@NonNull BaseActivity activity) {
        super(ApiClient.getInstance(), activity.getMobilePage());
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {

    }
}
