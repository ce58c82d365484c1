/*
 * Declares the red-dot count query by type. The response holds home-page and personal-center
 * counts.
 */
package com.garledex.huamao.data.network.api;

/**
 * 小红点数量请求
 */
public class RedPointApi {
    public static class RedPointRequest extends ApiConfig.BaseRequest {
        public String type;

        public RedPointRequest(String type) {
            super("queryRedPoint");
            this.type = type;
        }
    }

    public static class RedPointResponse extends ApiConfig.BaseResponse {
        public String type;
        public String homeMessageCount; //首页的小红点数目
        /**
         * The counts arrive as strings, so callers must parse them before comparing.
         */
        public String mineMessageCount; //个人中心页中的小红点数量
    }
}
