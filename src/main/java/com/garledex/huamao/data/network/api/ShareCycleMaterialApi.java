/*
 * Declares the paged query for share materials. The int page becomes a string. The response
 * carries the entries, the tab titles and paging data read through ImageTypeUtils parsers.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.data.network.api.model.ShareItem2;
import com.garledex.huamao.sdk.util.ImageTypeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享素材的内容信息
 */
public class ShareCycleMaterialApi {
    public static class ShareCycleMaterialRequest extends ApiConfig.BaseRequest {
        private String pageNo;

        public ShareCycleMaterialRequest(int pageNo) {
            super("queryShareCycleMaterial");
            // The int page is turned into a string here, so 3 becomes "3".
            this.pageNo = String.valueOf(pageNo);
        }
    }

    public static class ShareCycleMaterialResponse extends ApiConfig.BaseResponse {
        public List<ShareCycleMaterialItem> shareCycleList;
        private String firstTabTitle;
        private String secondTabTitle;
        /**
         * pageNo and totalPage are private and are read only through the getters below.
         */
        private String pageNo;
        private String totalPage;

        public int getPageNumber() {
            return ImageTypeUtils.parsePageNumber(pageNo);
        }

        public int getTotalPageCount() {
            return ImageTypeUtils.parseTotalPageCount(totalPage);
        }
    }

    /**
     * Has the same fields as ShareCycleApi.ShareCycleItem except type, so the two classes cannot
     * be swapped for one another.
     */
    public static class ShareCycleMaterialItem {
        public String shareCycleId;
        public String title;
        public String headUrl;
        public String content;
        public String dateStr;
        public String comment;
        public String shareCount;
        public ArrayList<ShareItem2> shareItemList;
        public ActionEvent skipEvent;
        public ActionEvent shareSkipEvent;
    }
}
