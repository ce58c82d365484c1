/*
 * Declares a parameterless query for withdrawal hints: the available amount, a tip text and the
 * minimum amount, all strings.
 */
package com.garledex.huamao.data.network.api;

/**
 * 请求提现提示信息
 */
public class RedPacketDrawInfoApi {
    public static class RedPacketDrawInfoRequest extends ApiConfig.BaseRequest {
        public RedPacketDrawInfoRequest() {
            super("queryRedPacketDrawMoneyInfo");
        }
    }

    public static class RedPacketDrawInfoResponse extends ApiConfig.BaseResponse {
        public String totalAmount; //可提现金额
        public String tips; //提现提示信息
        public String minDrawMoneyAmount; //最小提现金额

    }
}
