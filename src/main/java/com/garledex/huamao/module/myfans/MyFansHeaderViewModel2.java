/*
 * Supplies RequestHelper with the shared ApiClient and the activity's mobile page, keeps no state
 * of its own, and ignores every lifecycle event it receives.
 */
package com.garledex.huamao.module.myfans;

import android.support.annotation.NonNull;

import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.ApiClient;

public class MyFansHeaderViewModel2 extends RequestHelper implements LifecycleListener {

    public MyFansHeaderViewModel2(@NonNull MyFansActivity activity) {
        super(ApiClient.getInstance(), activity.getMobilePage());
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {

    }
}
