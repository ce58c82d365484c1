package com.garledex.huamao.module.common.report;

import android.text.TextUtils;

import rx.Subscriber;

import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.ClickEventReportApi;

/**
 * Sends click reports of items that carry report info (reportClickEvent). The reply holds
 * nothing, and a failed report is dropped.
 */
public class ReportManager {

    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    private ReportManager() {
    }

    /**
     * Items without a report type have nothing to report.
     */
    public void report(ReportInfo info) {
        if (info == null || TextUtils.isEmpty(info.getId())) {
            return;
        }
        ApiClient.getInstance()
                .request(new ClickEventReportApi.ClickEventReportRequest(info.getId(), info.getType(), info.getContent()),
                        ClickEventReportApi.ClickEventReportResponse.class)
                .subscribe(new Subscriber<ClickEventReportApi.ClickEventReportResponse>() {
                    @Override
                    public void onNext(ClickEventReportApi.ClickEventReportResponse response) {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
