/*
 * Requests one page of home content for a category id and returns an announcement, category, block
 * and product lists, and paging data. Like ChannelList, it sends the page as text and parses the
 * returned paging strings only in its getters.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Category;
import com.garledex.huamao.data.network.api.model.Product;
import com.garledex.huamao.sdk.util.ImageTypeUtils;

import java.util.List;

public class HomePage {

    public static class HomePageRequest extends ApiConfig.BaseRequest {

        private String cid;
        private String pageNo;

        public HomePageRequest(String cid, int pageNo) {
            super("queryHomePage");
            this.cid = cid;
            // Stores the int page as decimal text, so page 1 is sent as "1".
            this.pageNo = String.valueOf(pageNo);
        }
    }

    /**
     * recommendCategoryList	List<object>	商品分类	Category类
     * blockList	List<object>	搜索页块数据	Block类
     * recommendList	List<object>	商品列表	Product类
     */
    public static class HomePageResponse extends ApiConfig.BaseResponse {
        public String annunciate;
        public List<Category> recommendCategoryList; // Category 分销区时用于展示商品分类
        public List<Block> blockList; // Block 搜索区时用于展示搜索页块
        public List<Product> recommendList; // Product 商品列表

        private String pageNo;
        private String totalPage;

        /**
         * Uses ImageTypeUtils.toPageNo, while the total count below goes through toInt.
         */
        public int getPageNumber() {
            return ImageTypeUtils.toPageNo(this.pageNo);
        }

        public int getTotalPageCount() {
            return ImageTypeUtils.toInt(this.totalPage);
        }
    }
}
