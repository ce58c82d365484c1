/*
 * Requests the latest share count for one share-cycle id and pushes the returned id and count into
 * the hosting activity's list fragments. The request goes through the inherited request helper,
 * built with the shared ApiClient and the activity's mobile page, and its subscription is
 * registered with addSubscription. Only onNext acts; the start, completion and error handlers do
 * nothing, so a failed request leaves every list unchanged.
 */
package com.garledex.huamao.module.share.cycle;

import rx.Subscriber;

import com.garledex.huamao.base.BaseFragment;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.ShareCountApi.ShareCountRequest;
import com.garledex.huamao.data.network.api.ShareCountApi.ShareCountResponse;

public class ShareCountUpdatePresenter extends RequestHelper {
    private ShareCycleActivity activity;

    public ShareCountUpdatePresenter(ShareCycleActivity activity) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;
    }

    public void updateShareCount(String id) {
        addSubscription(request(new ShareCountRequest(id), ShareCountResponse.class)
                .subscribe(new Subscriber() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber delivers an Object, so the response is cast back to
                        // ShareCountResponse before it is applied.
                        updateItems((ShareCountResponse) o);
                    }

                    public void updateItems(ShareCountResponse response) {
                        // Stops here once the activity is null or finishing, so no fragment of a
                        // closing screen is touched.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        // Every fragment of either list type receives the same id and count, and
                        // fragments of any other type are skipped.
                        for (BaseFragment fragment : activity.fragments) {
                            if (fragment instanceof ShareCycleFragment) {
                                ((ShareCycleFragment) fragment).updateShareCount(response.shareCycleId, response.shareCount);
                            } else if (fragment instanceof ShareCycleProFragment) {
                                ((ShareCycleProFragment) fragment).updateShareCount(response.shareCycleId, response.shareCount);
                            }
                        }
                    }
                }));
    }
}
