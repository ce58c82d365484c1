/*
 * Declares a report that links an item id to its detail images, with an empty response.
 */
package com.garledex.huamao.data.network.api;

public class ItemDetailImageReportApi {

    public static class ItemDetailImageReportRequest extends ApiConfig.BaseRequest {
        
        private String itemId;
        /**
         * All images travel in one string, not in a list.
         */
        private String images;

        public ItemDetailImageReportRequest(String itemId, String images) {
            super("reportItemDetailImage");
            this.itemId = itemId;
            this.images = images;
        }
    }

    public static class ItemDetailImageReportResponse extends ApiConfig.BaseResponse {
    }
}
