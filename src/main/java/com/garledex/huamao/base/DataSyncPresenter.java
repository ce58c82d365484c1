/*
 * Refreshes the cached app configuration when a code reported elsewhere no longer matches the
 * cached one. One shared instance keeps a syncing flag so that only one request runs at a time.
 * The response is written to AppConfigCache, and the flag is cleared when the request ends either
 * way.
 */
package com.garledex.huamao.base;

import android.text.TextUtils;

import com.garledex.huamao.data.cache.AppConfigCache;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.AppConfig.AppConfigRequest;
import com.garledex.huamao.data.network.api.AppConfig.AppConfigResponse;

import rx.Subscriber;

/**
 * data sync/refresh call
 */

public class DataSyncPresenter extends RequestHelper {
    private static DataSyncPresenter instance;

    public static DataSyncPresenter getInstance() {
        if (instance == null) {
            instance = new DataSyncPresenter();
        }
        return instance;
    }

    private boolean syncing = false;

    private DataSyncPresenter() {
        super(ApiClient.getInstance(), "");
    }

    /**
     * Does nothing when a sync is running, when the code is empty, or when it equals the cached
     * code. For example, with cached code A, an input of B starts a request.
     */
    public void syncIfChanged(String sCode) {
        if (!syncing && !TextUtils.isEmpty(sCode)) {
            final AppConfigCache configCache = AppConfigCache.getInstance();
            String appCode = configCache.getAppConfigCode();
            if (!TextUtils.equals(sCode, appCode)) {
                // Set before subscribing and cleared in onCompleted or onError, so calls made in
                // the meantime are ignored.
                syncing = true;
                request(new AppConfigRequest(), AppConfigResponse.class)
                        .subscribe(new Subscriber() {
                            @Override
                            public void onNext(Object o) {
                                saveResponse((AppConfigResponse) o);
                            }

                            @Override
                            public void onCompleted() {
                                syncing = false;
                            }

                            @Override
                            public void onError(Throwable e) {
                                syncing = false;
                            }

                            public void saveResponse(AppConfigResponse response) {
                                configCache.saveConfig(response);
                            }
                        });
            }
        }
    }
}
