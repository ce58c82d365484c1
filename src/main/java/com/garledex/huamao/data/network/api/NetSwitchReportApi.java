/*
 * Declares the report of a network-switch error as one errorInfo string, with an empty response.
 */
package com.garledex.huamao.data.network.api;

/**
 * 上报网络切换的错误信息
 */
public class NetSwitchReportApi {

    public static class NetSwitchReportRequest extends ApiConfig.BaseRequest {

        public String errorInfo;

        public NetSwitchReportRequest(String errorInfo) {
            super("reportNetSwitch");
            this.errorInfo = errorInfo;
        }
    }

    public static class NetSwitchReportResponse extends ApiConfig.BaseResponse {

    }
}
