package com.garledex.huamao.data.network;

import com.garledex.huamao.data.network.api.ApiConfig;
import com.garledex.huamao.data.network.report.ReportRequest;
import com.garledex.huamao.data.network.report.ReportService;
import com.garledex.huamao.sdk.util.HashUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Signing with the app key, and the report calls that go to the report server through
 * ReportService. The six strings of every report call are the fields of one ReportRequest:
 * reportType, p1..p5. When a subscription holder is given, the call's subscription is added to it.
 */
public class ApiSigner {

    /**
     * The same signature BaseRequest.computeSign makes: the hash of the data followed by the key.
     */
    public static String sign(String data) {
        return HashUtils.hash(data + ApiConfig.BaseRequest.KEY);
    }

    public static void report(ReportRequest request) {
        report(request, null);
    }

    public static void report(String reportType, String p1, String p2, String p3, String p4, String p5,
                              CompositeSubscription subscriptions) {
        report(new ReportRequest(reportType, p1, p2, p3, p4, p5), subscriptions);
    }

    public static void reportEvent(String reportType, String p1, String p2, String p3, String p4, String p5,
                                   CompositeSubscription subscriptions) {
        report(new ReportRequest(reportType, p1, p2, p3, p4, p5), subscriptions);
    }

    public static void updateClientInfo(String reportType, String p1, String p2, String p3, String p4, String p5,
                                        CompositeSubscription subscriptions) {
        report(new ReportRequest(reportType, p1, p2, p3, p4, p5), subscriptions);
    }

    public static void sendSigned(String reportType, String p1, String p2, String p3, String p4, String p5,
                                  CompositeSubscription subscriptions) {
        report(new ReportRequest(reportType, p1, p2, p3, p4, p5), subscriptions);
    }

    private static void report(ReportRequest request, CompositeSubscription subscriptions) {
        Subscription subscription = ReportService.getInstance().sendReport(request);
        if (subscription != null && subscriptions != null) {
            subscriptions.add(subscription);
        }
    }
}
