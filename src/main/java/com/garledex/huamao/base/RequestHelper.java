/*
 * Wraps an ApiCaller so requests without a mobile page get this helper's token, and sends report
 * events through ReportService, holding their subscriptions until clearSubscriptions.
 */
package com.garledex.huamao.base;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.garledex.huamao.data.network.ApiCaller;
import com.garledex.huamao.data.network.api.ApiConfig;
import com.garledex.huamao.data.network.report.ReportRequest;
import com.garledex.huamao.data.network.report.ReportService;

public class RequestHelper {

    private final ApiCaller network;
    private final ReportService dataManager;
    private final CompositeSubscription subscriptions;
    private String token;

    public RequestHelper(ApiCaller network,String token) {
        this.subscriptions = new CompositeSubscription();
        this.network = network;
        this.dataManager = ReportService.getInstance();
        this.token = token;
    }

    public void addSubscription(Subscription subscription) {
        // Null subscriptions are ignored.
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * Sets the token on the request object itself when getMobilePage is empty; the returned
     * Observable is neither subscribed nor tracked here, so callers subscribe and pass the
     * Subscription to addSubscription.
     */
    public <T extends ApiConfig.BaseResponse> Observable<T> request(@NonNull ApiConfig.BaseRequest request, Class<T> responseClass) {
        if(TextUtils.isEmpty(request.getMobilePage())){
            request.setMobilePage(token);
        }
        return network.request(request, responseClass);
    }

    public void onLifecycleEvent(ReportRequest reportRequest) {
        addSubscription(dataManager.sendReport(reportRequest));
    }

    public void logEvent(String eventType, String param1, String param2, String param3, String param4, String param5) {
        onLifecycleEvent(new ReportRequest(eventType, param1, param2, param3, param4, param5));
    }

    /**
     * Unsubscribes and drops the held subscriptions; the composite stays usable for later adds.
     */
    public void clearSubscriptions() {
        subscriptions.clear();
    }
}
