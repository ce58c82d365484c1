/*
 * Declares the charge call, which sends an item id, a quantity and a payment type, and receives a
 * trade id and a pay URL. All of these values are strings.
 */
package com.garledex.huamao.data.network.api;

public class ChargeApi {
    public static class ChargeRequest extends ApiConfig.BaseRequest {
        public String item;//商品对应id
        public String num;
        public String chargeType;//支付类型

        public ChargeRequest(String item, String num, String chargeType) {
            super("charge");
            this.item = item;
            this.num = num;
            this.chargeType = chargeType;
        }
    }

    public static class ChargeResponse extends ApiConfig.BaseResponse {
        public String tradeId;//外部订单号
        public String payUrl;//支付url
    }
}
