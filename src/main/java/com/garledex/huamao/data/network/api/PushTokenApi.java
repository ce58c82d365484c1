/*
 * Reports push-service tokens to the server and keeps PushTokenCache in step with what the server
 * stored. syncPushToken asks needsPushTokenUpdate, for each type, whether a cookie exists and
 * whether either the type's token in GlobalState or the push switch state differs from the cache.
 * Only then does it call uploadPushToken. Each upload sends a PushTokenRequest through ApiClient.
 * On success, applyResponse writes the server's stored token, type and push state back into the
 * cache, so a later sync sees no difference and skips the upload.
 */
package com.garledex.huamao.data.network.api;

import android.os.Build;
import android.text.TextUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.base.GlobalState;
import com.garledex.huamao.data.cache.PushTokenCache;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.helper.PushStateHelper;
import com.garledex.huamao.sdk.BaseApp;
import com.garledex.huamao.sdk.util.ValidationUtils;

/**
 *推送到端的token
 */
public class PushTokenApi {
    /**
     * 只能是 99,2,3三者之一
     */
    public static final String TYPE_GEXIN = "99";
    public static final String TYPE_MIUI = "2";
    public static final String TYPE_HUAWEI = "3";

    /**
     * TYPE_ALL is never sent as a type. syncPushToken expands it into a separate check and upload
     * for each of the three types above, taking each token from GlobalState.
     */
    public static final String TYPE_ALL = "ALL";//更新三种token

    public static class PushTokenRequest extends ApiConfig.BaseRequest {
        private String type;
        private String token;
        private String pushState;//推送开关状态
        private String ROM;

        /**
         * pushState and ROM are read when the request is built. A request built before the push
         * switch changes therefore carries the old state.
         */
        public PushTokenRequest(String token, String type) {
            super("reportPushToken");
            this.type = type;
            this.token = token;
            this.pushState = PushStateHelper.getPushState(BaseApp.getInstance());
            this.ROM = Build.MANUFACTURER;
        }
    }

    public static class PushTokenResponse extends ApiConfig.BaseResponse {
        private String storedToken;
        private String storedType;
        private String storedPushState;
    }

    /**
     * Returns null when tokenType is empty, or when a single type needs no update. For TYPE_ALL it
     * always returns a CompositeSubscription, which is empty if no type needs an update. The token
     * argument is used only in the single-type branch.
     */
    public static Subscription syncPushToken(String tokenType, String token) {
        Subscription subscription = null;
        if(!ValidationUtils.isEmpty(tokenType)){
            if (TYPE_ALL.equals(tokenType)) {
                subscription = new CompositeSubscription();
                if (needsPushTokenUpdate(TYPE_GEXIN)) {
                    ((CompositeSubscription)subscription).add(uploadPushToken(GlobalState.getGetuiToken(), TYPE_GEXIN));
                }
                if (needsPushTokenUpdate(TYPE_MIUI)) {
                    ((CompositeSubscription)subscription).add(uploadPushToken(GlobalState.getMiToken(), TYPE_MIUI));
                }
                if (needsPushTokenUpdate(TYPE_HUAWEI)) {
                    ((CompositeSubscription)subscription).add(uploadPushToken(GlobalState.getHuaweiToken(), TYPE_HUAWEI));
                }
            } else if(needsPushTokenUpdate(tokenType)){
                subscription = new CompositeSubscription();
                ((CompositeSubscription)subscription).add(uploadPushToken(token, tokenType));
            }
        }
        return subscription;
    }

    /**
     * Errors are swallowed and leave the cache unchanged, so the next sync still sees a difference
     * and uploads again.
     */
    private static Subscription uploadPushToken(String token, String type) {
        return ApiClient.getInstance().request(new PushTokenRequest(token, type), PushTokenResponse.class)
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object response) {
                        applyResponse((PushTokenResponse) response);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    // 有cookie时，token或推送开关状态与缓存不同才需要上报
    private static boolean needsPushTokenUpdate(String tokenType) {
        boolean needUpdate = false;
        boolean isTokenChanged = false;

        // Without a cookie the method returns false, whatever the tokens are.
        if (!ValidationUtils.isEmpty(tokenType)
                && ValidationUtils.isNotEmpty(DeviceInfo.getCookie())) {
            String currToken = "";
            // An unknown type matches no case. currToken stays "", so both checks below are false.
            switch (tokenType) {
                case TYPE_GEXIN:
                    currToken = GlobalState.getGetuiToken();
                    // For example, a cache holding "a" and GlobalState holding "b" counts as
                    // changed. An empty current token never counts as changed.
                    isTokenChanged = ValidationUtils.isNotEmpty(currToken) && !TextUtils.equals(PushTokenCache.getInstance().getGexinToken(), currToken);
                    break;
                case TYPE_MIUI:
                    currToken = GlobalState.getMiToken();
                    isTokenChanged = ValidationUtils.isNotEmpty(currToken) && !TextUtils.equals(PushTokenCache.getInstance().getMiToken(), currToken);
                    break;
                case TYPE_HUAWEI:
                    currToken = GlobalState.getHuaweiToken();
                    isTokenChanged = ValidationUtils.isNotEmpty(currToken) && !TextUtils.equals(PushTokenCache.getInstance().getHuaweiToken(), currToken);
                    break;
            }
            
            // A push-switch change counts only when the current token is non-empty. If the cached
            // status differs from PushStateHelper's value but this type's token is empty, no
            // update is needed.
            boolean isStateChanged = ValidationUtils.isNotEmpty(currToken)
                    && !TextUtils.equals(PushTokenCache.getInstance().getPushStatus(), PushStateHelper.getPushState(BaseApp.getInstance()));
            needUpdate = isStateChanged || isTokenChanged;
        }
        
        return needUpdate;
    }

    private static void applyResponse(PushTokenResponse pushTokenResponse) {
        if (pushTokenResponse != null) {
            // An empty or unknown storedType leaves all tokens as they are.
            if (!TextUtils.isEmpty(pushTokenResponse.storedType)) {
                switch (pushTokenResponse.storedType) {
                    case TYPE_GEXIN:
                        PushTokenCache.getInstance().setGexinToken(pushTokenResponse.storedToken);
                        break;
                    case TYPE_MIUI:
                        PushTokenCache.getInstance().setMiToken(pushTokenResponse.storedToken);
                        break;
                    case TYPE_HUAWEI:
                        PushTokenCache.getInstance().setHuaweiToken(pushTokenResponse.storedToken);
                        break;
                }
            }
            // The push status is overwritten with whatever storedPushState holds, even when
            // storedType was empty.
            PushTokenCache.getInstance().setPushStatus(pushTokenResponse.storedPushState);

        }
    }
}
