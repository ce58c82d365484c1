/*
 * Declares the paged query for share-to-earn entries. The request takes an int page, which is sent
 * as a string. The response returns the entries and the paging data, exposed through
 * ImageTypeUtils parsers.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.data.network.api.model.ShareItem2;
import com.garledex.huamao.sdk.util.ImageTypeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享赚的内容信息
 */
public class ShareCycleApi {
    public static class ShareCycleRequest extends ApiConfig.BaseRequest {
        private String pageNo;

        /**
         * The int page is converted with String.valueOf, so 2 becomes "2".
         */
        public ShareCycleRequest(int pageNo) {
            super("queryShareCycle");
            this.pageNo = String.valueOf(pageNo);
        }
    }

    public static class ShareCycleResponse extends ApiConfig.BaseResponse {
        public List<ShareCycleItem> shareCycleList;
        /**
         * pageNo and totalPage are private; callers read them through the two getters below.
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
     * One share entry: text fields, an ArrayList of ShareItem2, and separate ActionEvent values
     * for the skip action and the share action.
     */
    public static class ShareCycleItem {
        public String shareCycleId;
        public String title;
        public String headUrl;
        public String content;
        public String dateStr;
        public String comment;
        public String shareCount;
        public String type;
        public ArrayList<ShareItem2> shareItemList;
        public ActionEvent skipEvent;
        public ActionEvent shareSkipEvent;
    }
}
