/*
 * Sends a share cycle id and receives that id back together with the ActionEvent to run for
 * buying.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.ActionEvent;

public class BuyUrl {

    public static class BuyUrlRequest extends ApiConfig.BaseRequest {
        private String shareCycleId;

        public BuyUrlRequest(String shareCycleId) {
            super("queryBuyUrl");
            this.shareCycleId = shareCycleId;
        }
    }

    public static class BuyUrlResponse extends ApiConfig.BaseResponse {
        public String shareCycleId;
        public ActionEvent skipEvent;
    }
}
