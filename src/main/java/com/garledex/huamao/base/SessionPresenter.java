package com.garledex.huamao.base;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import rx.Observable;
import rx.Observer;

import com.garledex.huamao.data.network.ApiCaller;
import com.garledex.huamao.data.network.api.ApiConfig;
import com.garledex.huamao.data.network.api.CookieApi;
import com.garledex.huamao.data.network.api.PushTokenApi;
import com.garledex.huamao.data.network.report.ReportRequest;
import com.garledex.huamao.data.network.report.ReportService;
import com.garledex.huamao.log.ErrorReporter;

/**
 * Presenter that sends requests and report events through an ApiCaller and ReportService, and
 * fetches the session cookie for the view. Subscriptions go into the BasePresenter composite, so
 * release clears them all. loadFirstPage does nothing here and is the hook that runs after a
 * cookie is fetched.
 */
public class SessionPresenter extends BasePresenter implements MvpContract.View2 {

    private final ReportService dataManager;
    private final ApiCaller network;
    private final MvpContract.Presenter view;
    private String token = "";

    public SessionPresenter(@NonNull ApiCaller apiCaller, @NonNull MvpContract.Presenter view,String token) {
        this.network = apiCaller;
        this.view = view;
        this.dataManager = ReportService.getInstance();
        this.token = token;
    }

    @Override
    public void loadFirstPage() {

    }

    /**
     * Sets the token on the request object when it has no mobile page; the result is not
     * subscribed here.
     */
    public <T extends ApiConfig.BaseResponse> Observable<T> request(@NonNull ApiConfig.BaseRequest request, Class<T> responseClass) {
        if(TextUtils.isEmpty(request.getMobilePage())){
            request.setMobilePage(token);
        }
        return network.request(request, responseClass);
    }

    @Override
    public void fetchCookie() {
        // On success the cookie is stored and the JSON snapshot rebuilt before the push token sync
        // and loadFirstPage run. On failure the error is reported and the view hides loading and
        // shows the message; with BaseBindingModel as view, the dialog's retry calls fetchCookie
        // again while DeviceInfo still has no cookie.
        addSubscription(network.request(new CookieApi.CookieRequest(), CookieApi.CookieResponse.class)
                .subscribe(new Observer<CookieApi.CookieResponse>() {
                    @Override
                    public void onNext(CookieApi.CookieResponse cookieResponse) {
                        handleCookie(cookieResponse);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ErrorReporter.report("getCookie", throwable);
                        view.hideLoading();
                        view.showError(throwable.getMessage());
                    }

                    public void handleCookie(CookieApi.CookieResponse cookieResponse) {
                        DeviceInfo.setCookie(cookieResponse.cookie);
                        DeviceInfo.buildInfoJson();

                        addSubscription(PushTokenApi.syncPushToken("ALL", ""));

                        loadFirstPage();
                    }
                }));
    }

    @Override
    public void logEvent(ReportRequest reportRequest) {
        addSubscription(dataManager.sendReport(reportRequest));
    }

    @Override
    public void logEvent(String eventType, String param1, String param2, String param3, String param4, String param5) {
        logEvent(new ReportRequest(eventType, param1, param2, param3, param4, param5));
    }
}
