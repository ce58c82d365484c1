/*
 * Declares order deletion by order id. The response decides success from stateCode.
 */
package com.garledex.huamao.data.network.api;

import android.text.TextUtils;

/**
 * 删除订单
 */
public class DeleteKdfOrderApi {
    public static class DeleteKdfOrderRequest extends ApiConfig.BaseRequest {
        private String orderId;

        public DeleteKdfOrderRequest(String orderId) {
            super("deleteKdfOrder");
            this.orderId = orderId;
        }
    }
    public static class DeleteKdfOrderResponse extends ApiConfig.BaseResponse {
        public String stateCode;//为空或"0":表示删除成功
        public String msg;//删除订单结果的提示信息
        
        public boolean isSuccess() {
            // Null, "" and "0" all count as success. Any other code, such as "1", returns false.
            return TextUtils.isEmpty(stateCode) || "0".equals(stateCode);
        }
    }
}
