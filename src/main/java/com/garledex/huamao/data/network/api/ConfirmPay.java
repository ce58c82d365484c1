/*
 * Starts a charge payment by sending the recipient's name, mobile number, three-level address, the
 * item id and the chosen charge type. It receives a state code, a message, a payment URL and a
 * trade id.
 */
package com.garledex.huamao.data.network.api;

/**
 * 充值调起支付接口
 */

public class ConfirmPay {

    public static class ConfirmPayRequest extends ApiConfig.BaseRequest {
        public String name;
        public String mobile;
        public String province;
        public String city;
        public String area;
        public String address;
        public String itemId;
        public String chargeType;

        /**
         * All eight arguments are Strings assigned in the listed order, so swapping two at a call
         * site still compiles but sends the wrong fields.
         */
        public ConfirmPayRequest(String name, String mobile, String province, String city, String area, String address, String itemId, String chargeType) {
            super("queryConfirmPay");
            this.name = name;
            this.mobile = mobile;
            this.province = province;
            this.city = city;
            this.area = area;
            this.address = address;
            this.itemId = itemId;
            this.chargeType = chargeType;
        }
    }

    public static class ConfirmPayResponse extends ApiConfig.BaseResponse {
        public String stateCode;
        public String msg;
        public String payUrl;
        public String tradeId;
    }
}
