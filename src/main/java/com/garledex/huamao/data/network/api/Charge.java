/*
 * Asks for the charge choices of one item and receives a unit price, a name, and the list of
 * ChargeOption entries to pick from.
 */
package com.garledex.huamao.data.network.api;

import java.util.List;

/**
 * 充值(获取会员级别)接口
 */

public class Charge {

    public static class ChargeRequest extends ApiConfig.BaseRequest {
        public String item;

        public ChargeRequest(String item) {
            super("queryCharge");
            this.item = item;
        }
    }

    public static class ChargeResponse extends ApiConfig.BaseResponse {
        public String unitPrice;
        public String chargeName;
        public List<ChargeOption> chargeTypeList;
    }

    public static class ChargeOption {
        public String chargeType;
        public String chargeUrl;
        public String chargeName;//显示的时候需加“-”
        /**
         * Nothing in this file sets it, so each new option starts as false.
         */
        public boolean isSelected;
    }

}
