/*
 * Requests the jump data for a parameter, keeps the page up for a minimum time, then opens an
 * item, shop or URL page through BaichuanHelper and closes the owning activity. start sets the
 * loading flag and sends the request. Success and error both go to finishAfterDelay, whose timer
 * ends in openTarget. The delay subscription is registered through addSubscription, so
 * clearSubscriptions can cancel a pending open.
 */
package com.garledex.huamao.module.bc;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.BaichuanJump;
import com.garledex.huamao.sdk.util.ValidationUtils;

import java.util.concurrent.TimeUnit;

/**
 * 跳转到阿里百川SDK的中间页
 */
public class BCViewModel extends RequestHelper {

    public ObservableField<CharSequence> title = new ObservableField<>();
    public ObservableBoolean loading = new ObservableBoolean(false);

    private BaseActivity activity;
    private String mFromPage = "";
    private String mJumpParameter = "";
    private Subscription delaySubscription;
    /**
     * Set when the request is sent; finishAfterDelay measures the remaining minimum display time
     * from it.
     */
    private long startTime;

    public BCViewModel(@NonNull BaseActivity activity, String fromPage, String jumpParameter, final CharSequence message) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;
        mFromPage = fromPage;
        mJumpParameter = jumpParameter;
        this.title.set(message);
    }

    public void start() {
        loading.set(true);
        requestJump();
    }

    private void requestJump() {
        startTime = System.currentTimeMillis();
        BaichuanJump.BaichuanJumpRequest request = new BaichuanJump.BaichuanJumpRequest(mJumpParameter);
        request(request, BaichuanJump.BaichuanJumpResponse.class)
                .subscribe(new Subscriber<BaichuanJump.BaichuanJumpResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error passes null, which openTarget reports with the network-failure
                        // toast.
                        finishAfterDelay(null);
                    }

                    @Override
                    public void onNext(BaichuanJump.BaichuanJumpResponse response) {
                        handleResponse(response);
                    }

                    void handleResponse(BaichuanJump.BaichuanJumpResponse response) {
                        finishAfterDelay(response);
                    }
                });
    }

    private void finishAfterDelay(final BaichuanJump.BaichuanJumpResponse response) {
        // Cancelling an earlier timer keeps at most one pending openTarget, so the activity is not
        // finished twice.
        if (delaySubscription != null) {
            delaySubscription.unsubscribe();
        }
        // keep the page visible for at least 1.5s after the request started
        delaySubscription = Observable.timer(Math.max(1500 + startTime - System.currentTimeMillis(), 0), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {

                    // The timer emits one tick and then completes, so the target is opened on
                    // completion, on the main thread; the tick itself is ignored.
                    @Override
                    public void onCompleted() {
                        openTarget(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        openTarget(null);
                    }

                    @Override
                    public void onNext(Long tick) {
                        onTick(tick);
                    }

                    void onTick(Long tick) {
                    }
                });
        addSubscription(delaySubscription);
    }

    private void openTarget(BaichuanJump.BaichuanJumpResponse response) {
        // Stays -1 when the jump type is empty or unrecognised, or when the helper call fails;
        // that value triggers the problem toast below.
        int flag = -1;
        if (response != null) {
            String appkey = response.appkey;
            String adzoneid = response.adzoneId;
            String pid = response.pid;
            String target = response.jumpType;
            String url = response.jumpParameter;
            if (ValidationUtils.isNotEmpty(target)) {
                switch (target) {
                    case "item":
                        flag = BaichuanHelper.showItem(activity, url, pid, adzoneid, appkey);
                        break;
                    case "shop":
                        flag = BaichuanHelper.showShop(activity, url, pid, adzoneid, appkey);
                        break;
                    case "url":
                        flag = BaichuanHelper.showUrl(activity, url, pid, adzoneid, appkey);
                        break;
                }
            }
            // Any flag other than 0 is logged as "h5", including the -1 failure case.
            logEvent("e", "[0]bcj[1]u", mJumpParameter, activity.getFromPage(), activity.getFromPageId(), flag == 0 ? "native" : "h5");
            if (flag == -1) {
                activity.showToast("哎呀，遇到点问题，请稍后再试");
            }
        } else {
            activity.showToast("网路不给力，请稍后再试");
        }
        // Every path ends here, hiding progress and finishing without a transition animation,
        // whether or not a page was opened.
        activity.hideProgress();
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

}
