/*
 * Pairs a jump request that carries one skip parameter with a response whose jumpType is compared
 * against the three JUMP_TYPE constants.
 */
package com.garledex.huamao.data.network.api;

/**
 * 百川跳转
 */

public class BaichuanJump {

    public static class BaichuanJumpRequest extends ApiConfig.BaseRequest {
        /**
         * Set only by the constructor; nothing shown here reads it back.
         */
        private String skipParameter;

        public BaichuanJumpRequest(String skipParameter) {
            super("queryBaichuanJump");
            this.skipParameter = skipParameter;
        }
    }

    public static class BaichuanJumpResponse extends ApiConfig.BaseResponse {
        /**
         * The three jumpType values this class defines: url, item and shop.
         */
        public static final String JUMP_TYPE_URL = "url";
        public static final String JUMP_TYPE_ITEM = "item";
        public static final String JUMP_TYPE_SHOP = "shop";

        public String appkey;
        public String pid;
        public String adzoneId;
        public String jumpParameter;
        public String jumpType;
    }
}
