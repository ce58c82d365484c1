/*
 * For one tab id, returns the withdrawal figures as unparsed strings: the total, the sale and
 * management totals, the fee and the minimum amount.
 */
package com.garledex.huamao.data.network.api;

/**
 * 提现信息接口
 */

public class DrawMoneyInfo {

    public static class DrawMoneyInfoRequest extends ApiConfig.BaseRequest {
        public String tabId;

        public DrawMoneyInfoRequest(String tabId) {
            super("queryDrawMoneyInfo");
            this.tabId = tabId;
        }
    }

    public static class DrawMoneyInfoResponse extends ApiConfig.BaseResponse {
        public String totalAmount;
        public String saleTotalAmount;
        public String manageTotalAmount;
        public String drawMoneyFee;
        public String minDrawMoneyAmount;
    }
}
