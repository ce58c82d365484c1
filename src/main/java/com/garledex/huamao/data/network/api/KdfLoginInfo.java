/*
 * Fetches Kdf login data with no parameters: a token, two reward-rate strings and the flags that
 * choose which reward parts to show.
 */
package com.garledex.huamao.data.network.api;

/**
 * 口袋返登录信息接口
 */

public class KdfLoginInfo {

    public static class KdfLoginInfoRequest extends ApiConfig.BaseRequest {
        public KdfLoginInfoRequest() {
            super("getKdfLoginInfo");
        }
    }

    public static class KdfLoginInfoResponse extends ApiConfig.BaseResponse {
        public String token;// "": "xxxxxxxxxxxxxx",                       //口袋返token
        /**
         * Both rate fields arrive as one comma-separated string, for example "0,1,2,2.5", and
         * nothing in this file splits them.
         */
        public String bonusRate;// "": "0,1,2,2.5",          //首次刷单奖励比例
        public String shareRate;// "": "0,0.5,1,1.5",        //分享有礼奖励比例
        public String showType;// "": "0/1/2",               //0-只展示首次刷单，1-只展示分享有礼 2–二者都展示
        public String isShare;// "": "1",     //0:不显示分享有礼，1:显示分享有礼
    }
}
