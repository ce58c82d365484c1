/*
 * Declares the share-count update for one share cycle. The response returns the cycle id and its
 * count.
 */
package com.garledex.huamao.data.network.api;

public class ShareCountApi {
    
    public static class ShareCountRequest extends ApiConfig.BaseRequest {
        
        private String shareCycleId;

        /**
         * The constructor parameter id is stored in shareCycleId.
         */
        public ShareCountRequest(String id) {
            super("updateShareCount");
            shareCycleId = id;
        }
    }

    public static class ShareCountResponse extends ApiConfig.BaseResponse {
        public String shareCount;
        public String shareCycleId;
    }
}
