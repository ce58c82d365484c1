/*
 * Declares the click-event report, which sends a report type, a parameter and an event type; its
 * response has no fields of its own.
 */
package com.garledex.huamao.data.network.api;

/**
 * 上报点击事件
 */
public class ClickEventReportApi {
    public static class ClickEventReportRequest extends ApiConfig.BaseRequest {
        
        /**
         * The three fields are private and have no accessors, so the constructor is the only place
         * they are set.
         */
        private String reportType;
        private String reportParam;
        private String eventType;

        public ClickEventReportRequest(String reportType, String reportParam, String eventType) {
            super("reportClickEvent");
            this.reportType = reportType;
            this.reportParam = reportParam;
            this.eventType = eventType;
        }
    }

    public static class ClickEventReportResponse extends ApiConfig.BaseResponse {
    }
}
