/*
 * Declares the query for a charge's outcome. The request sends a tradeId and chargeType, the same
 * kinds of field that ChargeApi uses. The response returns a date, an item name and a list of
 * VipInfoApi.VipInfo entries.
 */
package com.garledex.huamao.data.network.api;

import java.util.List;

public class ChargeResultApi {
    public static class ChargeResultRequest extends ApiConfig.BaseRequest {
        public String tradeId;//外部订单号
        public String chargeType;//支付类型

        public ChargeResultRequest(String tradeId, String chargeType) {
            super("chargeResult");
            this.tradeId = tradeId;
            this.chargeType = chargeType;
        }
    }

    public static class ChargeResultResponse extends ApiConfig.BaseResponse {
        public String time;//日期
        public String item;//商品名称
        public List<VipInfoApi.VipInfo> vipInfoList;
    }
}
