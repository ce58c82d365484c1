/*
 * Presenter used as the data-binding model of the authorization skip screen; it hands the shared
 * ApiClient and the activity's mobile page to RequestHelper.
 */
package com.garledex.huamao.module.auth;

import android.support.annotation.NonNull;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.data.network.ApiClient;

public class AuthorizationPresenter extends RequestHelper {

    private BaseActivity activity;

    public AuthorizationPresenter(@NonNull BaseActivity activity, ActionEvent actionEvent) {
        // activity must be non-null, since getMobilePage is called on it before the field is
        // stored.
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;
    }

    public void start() {

    }

}
