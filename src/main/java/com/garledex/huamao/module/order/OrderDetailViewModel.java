/*
 * Loads one order's detail and copies it into observable fields for the layout: progress steps,
 * rebate values, optional level-up texts, a platform icon and the item's shop, image, title and
 * price. The constructor starts the load with progress shown. bindDetail fills the fields and
 * stores the response, which the click handlers later use to send tracking events. Before a
 * response arrives, both click handlers do nothing.
 */
package com.garledex.huamao.module.order;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import reactive.RxSubscriber;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.OrderDetail;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.log.PlatformIcons;
import com.garledex.huamao.sdk.util.ValidationUtils;

public class OrderDetailViewModel extends RequestHelper implements LifecycleListener {

    private String tradeId;
    /**
     * Stays null until a response is bound; the click handlers check it before use.
     */
    private OrderDetail.OrderDetailResponse detail;

    private BaseActivity activity;

    public ObservableField<String[]> stepTitles = new ObservableField<>();
    public ObservableField<String[]> stepTimes = new ObservableField<>();
    public ObservableInt currentStep = new ObservableInt();
    public ObservableBoolean stepsVisible = new ObservableBoolean(false);
    public ObservableField<String> rebate = new ObservableField<>();
    public ObservableField<String> rebatePre = new ObservableField<>();
    public ObservableField<String> upLevelTitle = new ObservableField<>();
    public ObservableBoolean upLevelTitleVisible = new ObservableBoolean(false);
    public ObservableField<String> upLevelTips = new ObservableField<>();
    public ObservableBoolean upLevelTipsVisible = new ObservableBoolean(false);
    public ObservableInt orderType = new ObservableInt(0);

    public ObservableField<String> shopName = new ObservableField<>();
    public ObservableField<String> imageUrl = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> handPrice = new ObservableField<>();

    public OrderDetailViewModel(@NonNull BaseActivity activity, String orderId) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;
        tradeId = orderId;
        // The request starts during construction with the progress indicator shown.
        loadDetail(true, tradeId);
    }


    @Override
    public void onLifecycleEvent(LifecycleEvent event) {

    }

    public void loadDetail(boolean showProgress, String tradeid) {
        addSubscription(request(new OrderDetail.OrderDetailRequest(tradeid), OrderDetail.OrderDetailResponse.class).subscribe(new RxSubscriber() {
            @Override
            public void onStart() {
                if(showProgress) {
                    activity.showProgress();
                }
            }

            @Override
            public void onCompleted() {
                if(showProgress) {
                    activity.hideProgress();
                }
            }

            @Override
            public void onNext(Object object) {
                bindDetail((OrderDetail.OrderDetailResponse) object);
            }

            // A failure only hides progress and reports the error; no dialog is shown and the
            // fields keep their earlier values.
            @Override
            public void onError(Throwable throwable) {
                if(showProgress) {
                    activity.hideProgress();
                }
                ErrorReporter.report("queryMyOrderDetailInfo", throwable);
            }
        }));
    }

    private void bindDetail(OrderDetail.OrderDetailResponse item) {
        detail = item;
        // Steps are hidden when flag is "2", and also when the step list is empty, whatever the
        // flag.
        boolean setStepVisible = !"2".equals(item.flag);
        stepsVisible.set(setStepVisible);
        if (ValidationUtils.isNotEmpty(item.stepList)) {
            String[] titles = new String[item.stepList.size()];
            String[] times = new String[item.stepList.size()];
            int current = 0;
            for (int i = 0; i < item.stepList.size(); i++) {
                titles[i] = item.stepList.get(i).title;
                times[i] = item.stepList.get(i).time;
                // currentStep is the last finished step; for isFinish values "1","1","0" it
                // becomes 1, and with none finished it stays 0.
                if ("1".equals(item.stepList.get(i).isFinish)) {
                    current = i;
                }
            }
            this.stepTitles.set(titles);
            this.stepTimes.set(times);
            currentStep.set(current);
        } else {
            stepsVisible.set(false);
        }
        rebate.set(item.rebate);
        rebatePre.set(item.rebatePre);
        // Each level-up text is shown only when present; on an empty value only the visibility is
        // cleared and the old text stays set.
        if (TextUtils.isEmpty(item.upLevelTitle)) {
            upLevelTitleVisible.set(false);
        } else {
            upLevelTitleVisible.set(true);
            upLevelTitle.set(item.upLevelTitle);
        }

        if (TextUtils.isEmpty(item.upLevelTips)) {
            upLevelTipsVisible.set(false);
        } else {
            upLevelTipsVisible.set(true);
            upLevelTips.set(item.upLevelTips);
        }
        // The order type field holds the icon value that PlatformIcons returns for the platform
        // type.
        orderType.set(PlatformIcons.iconForPlatform(item.type));
        shopName.set(detail.shopName);
        imageUrl.set(detail.imageUrl);
        title.set(detail.title);
        handPrice.set(detail.handPrice);
    }

    /**
     * Sends the response's level-up skip event with the page the activity was opened from.
     */
    public void onUpLevelClick() {
        if (detail != null) {
            activity.trackEvent(activity.getFromPage(), activity.getFromPageId(), detail.upLevelSkipEvent);
        }
    }

    public void onGoodClick() {
        if (detail != null) {
            activity.trackEvent(activity.getFromPage(), activity.getFromPageId(), detail.goodSkipEvent);
        }
    }


}
