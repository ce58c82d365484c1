/*
 * Route handler that fetches login info from the backend, submits it to the Kdf SDK and opens the
 * SDK's home screen on success. If the SDK already reports a session for the current user's uid,
 * that session is refreshed first, and login proceeds whether the refresh succeeds or fails. The
 * context and subscription set are kept in fields so the async callbacks can reach them. When the
 * context is a BaseActivity, a progress indicator is shown at the start and hidden on request
 * error or when the SDK submit finishes.
 */
package com.garledex.huamao.module.router;

import android.content.Context;
import android.support.annotation.NonNull;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

import com.android.sdklibrary.model.KdfCallback;
import com.android.sdklibrary.model.KdfManager;
import com.android.sdklibrary.session.SdkSession;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.TfApplication;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.KdfLoginInfo;
import com.belvara.android.router.facade.RouteRequest;
import com.belvara.android.router.facade.callback.NavigationCallback;
import com.belvara.android.router.facade.handlers.AbsRouteHandler;

import org.json.JSONObject;

public class KdfHomeRouteHandler extends AbsRouteHandler {
    private Context mContext;
    private CompositeSubscription mSubscriptions;

    /**
     * Each call overwrites the stored context and subscription set, so the callbacks use whatever
     * the latest call stored.
     */
    @Override
    public void handle(@NonNull RouteRequest request, NavigationCallback callback) {
        try {
            mContext = getContext(request);
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).showProgress();
            }
            mSubscriptions = new CompositeSubscription();
            KdfLoginInfo.KdfLoginInfoRequest webViewRequest = new KdfLoginInfo.KdfLoginInfoRequest();
            mSubscriptions.add(ApiClient.getInstance().request(webViewRequest, KdfLoginInfo.KdfLoginInfoResponse.class).subscribe(new Subscriber<KdfLoginInfo.KdfLoginInfoResponse>() {
                @Override
                public void onNext(KdfLoginInfo.KdfLoginInfoResponse response) {
                    handleResponse(response);
                }

                // Completion only clears subscriptions; progress stays up until the SDK submit
                // callback hides it.
                public void onCompleted() {
                    mSubscriptions.clear();
                }

                @Override
                public void onError(Throwable throwable) {
                    mSubscriptions.clear();
                    if (mContext instanceof BaseActivity) {
                        ((BaseActivity) mContext).hideProgress();
                    }
                }

                // The uid comes from the SDK session's user info, so that info must be set before
                // this route runs.
                public void handleResponse(KdfLoginInfo.KdfLoginInfoResponse response) {
                    if (KdfManager.getInstance().isLoggedInAs(TfApplication.getTfApplication(), SdkSession.userInfo.getUid())) {
                        logout(response);
                    } else {
                        loginKdf(response);
                    }
                }
            }));
        } catch (Exception e) {
            mSubscriptions.clear();
        }
    }

    /**
     * Passes the fields of the backend response to the SDK's encrypted submit; success opens the
     * SDK home with the stored context, and both outcomes hide progress.
     */
    public void loginKdf(KdfLoginInfo.KdfLoginInfoResponse response) {
        KdfManager.getInstance().submitEncrypted(TfApplication.getTfApplication(), response.token, response.bonusRate,
                response.showType, response.isShare, response.shareRate, new KdfCallback() {
                    @Override
                    public void onSuccess(JSONObject promoteList) {
                        KdfManager.getInstance().openHome(mContext, null);
                        if (mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(String errorString) {
                        if (mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).hideProgress();
                        }
                    }
                });
    }

    /**
     * Refreshes the SDK session, then calls loginKdf on either outcome, so a refresh failure never
     * stops the route.
     */
    public void logout(KdfLoginInfo.KdfLoginInfoResponse response) {
        KdfManager.getInstance().refreshSession(TfApplication.getTfApplication(), new KdfCallback() {
            @Override
            public void onSuccess(JSONObject jSONObject) {
                loginKdf(response);
            }

            @Override
            public void onFailure(String s) {
                loginKdf(response);
            }
        });
    }
}
