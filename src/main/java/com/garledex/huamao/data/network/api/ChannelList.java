/*
 * Requests one page of a channel selected by lid and cid. It receives a title, category, block and
 * product lists, and paging data. The page number goes out as text, and the returned paging
 * strings become ints only inside the getters.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Category;
import com.garledex.huamao.data.network.api.model.Product;
import com.garledex.huamao.sdk.util.ImageTypeUtils;

import java.util.List;

public class ChannelList {

    public static class ChannelListRequest extends ApiConfig.BaseRequest {

        private String lid;
        private String cid;
        private String pageNo;

        public ChannelListRequest(String lid, String cid, int pageNo) {
            super("queryChannelList");
            this.lid = lid;
            this.cid = cid;
            // Turns the int page into its decimal text, so page 2 is sent as "2".
            this.pageNo = String.valueOf(pageNo);
        }
    }

    public static class ChannelListResponse extends ApiConfig.BaseResponse {
        public String title;
        public List<Category> recommendCategoryList; // Category 分销区时用于展示商品分类
        public List<Block> blockList; // Block 搜索区时用于展示搜索页块
        public List<Product> recommendList; // Product 商品列表

        private String pageNo;
        private String totalPage;

        /**
         * Parses with ImageTypeUtils.toPageNo, while getTotalPageCount uses toInt, so the two
         * fields go through different helpers.
         */
        public int getPageNumber() {
            return ImageTypeUtils.toPageNo(this.pageNo);
        }

        public int getTotalPageCount() {
            return ImageTypeUtils.toInt(this.totalPage);
        }
    }
}
