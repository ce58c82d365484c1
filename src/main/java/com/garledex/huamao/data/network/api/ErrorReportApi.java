/*
 * Declares the error report, which sends a report type and an error detail string; its response
 * has no fields.
 */
package com.garledex.huamao.data.network.api;

import java.io.Serializable;

/**
 * 上报错误信息
 */
public class ErrorReportApi {

    public static class ErrorReportRequest extends ApiConfig.BaseRequest {
        
        private String reportType;
        private String errorDetail;

        public ErrorReportRequest(String reportType,String errorDetail) {
            super("reportErrorMsg");
            this.reportType = reportType;
            this.errorDetail = errorDetail;
        }
    }
    /**
     * The response has no fields of its own but implements Serializable.
     */
    public static class ErrorReportResponse extends ApiConfig.BaseResponse implements Serializable{
    }
}
