/*
 * Declares the request for a Taobao token for a share cycle. The response returns the token, the
 * cycle id and a skip action.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.ActionEvent;

//生成淘口令的API
public class TaoKouLingApi {
    public static class TaoKouLingRequest extends ApiConfig.BaseRequest {
        private String shareCycleId;

        public TaoKouLingRequest(String shareCycleId) {
            super("queryTaoKouLing");
            this.shareCycleId = shareCycleId;
        }
    }

    public static class TaoKouLingResponse extends ApiConfig.BaseResponse {
        /**
         * token is the generated Taobao token string.
         */
        public String token;//淘口令
        public String shareCycleId;
        public ActionEvent skipEvent;
    }
}
