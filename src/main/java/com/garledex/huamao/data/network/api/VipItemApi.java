/*
 * Declares the VIP item query by privilege type. The response returns a list of items and a charge
 * name.
 */
package com.garledex.huamao.data.network.api;

import java.util.List;

public class VipItemApi {
    public static class VipItemRequest extends ApiConfig.BaseRequest{
        public String privilegeType;

        public VipItemRequest(String privilegeType) {
            super("queryVipItem");
            this.privilegeType = privilegeType;
        }
    }

    public static class VipItemResponse extends ApiConfig.BaseResponse{
        public List<VipItem> vipItemList;
        public String chargeName;
    }

    /**
     * One purchasable item. itemId is what ChargeApi.ChargeRequest can take as item.
     */
    public static class VipItem{
        public String itemId;
        /**
         * days is a count of days held as a string, so "30" means thirty days.
         */
        public String days;//单位天
        public String price;
        public String title;
        public String picUrl;
    }
}
