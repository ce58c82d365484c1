/*
 * Declares the update of the WeChat name, sent as one string, with an empty response.
 */
package com.garledex.huamao.data.network.api;

/**
 * 更新微信名称
 */
public class WeChatNameApi {
    public static class WeChatNameRequest extends ApiConfig.BaseRequest {

        public String weChatName;

        public WeChatNameRequest(String weChatName) {
            super("updateWeChatName");
            this.weChatName = weChatName;
        }
    }

    public static class WeChatNameResponse extends ApiConfig.BaseResponse {

    }
}
