/*
 * Declares the report of the WeChat-added flag, sent as one string, with an empty response.
 */
package com.garledex.huamao.data.network.api;

/**
 * 已经加过微信后，返回结果给服务器
 */
public class WeChatFlagApi {
    public static class WeChatFlagRequest extends ApiConfig.BaseRequest {

        public String weChatNameFlag;

        public WeChatFlagRequest(String weChatNameFlag) {
            super("updateWeChatFlag");
            this.weChatNameFlag = weChatNameFlag;
        }
    }

    public static class WeChatFlagResponse extends ApiConfig.BaseResponse {

    }
}
