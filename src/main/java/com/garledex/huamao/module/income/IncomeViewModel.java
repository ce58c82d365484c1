/*
 * Holds the income summary shown in the activity header, along with the help and skip actions.
 * updateSummary copies the figures from a first-page response into observable strings and keeps
 * the response. onHelpClicked and onSkipClicked use the stored response to send its help-skip and
 * skip events through the activity's trackEvent. Until a first summary has arrived, those handlers
 * do nothing and loaded stays false.
 */
package com.garledex.huamao.module.income;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.QueryMyIncome;
import com.garledex.huamao.sdk.util.ImageTypeUtils;

public class IncomeViewModel extends RequestHelper implements LifecycleListener {

    private BaseActivity activity;
    private QueryMyIncome.Response response;

    public ObservableBoolean loaded = new ObservableBoolean(false);
    public ObservableField<String> freeIncome = new ObservableField<>();
    public ObservableField<String> monthTotalIncome = new ObservableField<>();
    public ObservableField<String> monthTotalSale = new ObservableField<>();
    public ObservableField<String> monthTotalManage = new ObservableField<>();
    public ObservableField<String> totalSettlement = new ObservableField<>();
    public ObservableField<String> totalUnsettlement = new ObservableField<>();

    public ObservableBoolean hasHelpSkip = new ObservableBoolean(false);

    public IncomeViewModel(@NonNull BaseActivity activity) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {

    }

    public void updateSummary(QueryMyIncome.Response response) {
        // Only first-page data updates the header: a pageNo of "1" is applied, while "2" is
        // ignored, so load-more responses leave the summary alone.
        if (response == null || ImageTypeUtils.parseInt(response.pageNo) > 1) {
            return;
        }
        this.response = response;
        loaded.set(true);
        freeIncome.set(response.freeIncome);
        monthTotalIncome.set(response.monthTotalIncome);
        monthTotalSale.set(response.monthTotalSale);
        monthTotalManage.set(response.monthTotalManage);
        totalSettlement.set(response.totalSettlement);
        totalUnsettlement.set(response.totalUnsettlement);
        // The help/skip entry is shown only when the response carries a helpSkipEvent.
        hasHelpSkip.set(response.helpSkipEvent != null);
    }

    public void onHelpClicked() {
        if (response != null) {
            // The event is passed on with empty strings for the other two arguments.
            activity.trackEvent("", "", response.helpSkipEvent);
        }
    }

    public void onSkipClicked() {
        if (response != null) {
            activity.trackEvent("", "", response.skipEvent);
        }
    }

    public void close() {
        // With no activity attached, close does nothing.
        if (activity == null) {
            return;
        }
        activity.finish();
    }
}
