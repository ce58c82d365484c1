/*
 * Declares the Taobao item search. The request takes a keyword, a sort type, a sort order, a
 * coupon-only flag and an int page. The constants give the string values the code offers for
 * sorting and the coupon flag. The response returns Product results and the sort settings, with
 * paging read through ImageTypeUtils parsers.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.api.model.Product;
import com.garledex.huamao.sdk.util.ImageTypeUtils;

import java.util.List;

/**
 * 淘宝商品搜索接口
 */
public class TbItemSearchApi {
    //keyWord,关键词，sortType，排序方式，onlyCoupon是否只有劵,

    //综合排序
    public static final String SORT_DEFAULT = "DEFAULT";
    //销量
    public static final String SORT_VOLUME = "VOLUME";
    //价格
    public static final String SORT_PRICE = "PRICE";
    /**
     * These pair with a sort type: DESC is descending and ASC is ascending.
     */
    public static final String ORDER_DESC = "DESC";
    public static final String ORDER_ASC = "ASC";
    /**
     * "1" limits results to items with coupons; "0" does not.
     */
    public static final String COUPON_ON = "1";
    public static final String COUPON_OFF = "0";

    public static class TbItemSearchRequest extends ApiConfig.BaseRequest {
        private String keyWord;
        private String sortType;
        private String sortOrder;
        private String onlyCoupon;//"1"是只搜有券的商品
        private String pageNo;

        /**
         * pageNo is passed as an int and stored as text, so 1 becomes "1". The other arguments are
         * stored unchanged.
         */
        public TbItemSearchRequest(String keyWord, String sortType, String sortOrder, String onlyCoupon, int pageNo) {
            super("queryTbItemSearch");
            this.keyWord = keyWord;
            this.sortType = sortType;
            this.sortOrder = sortOrder;
            this.onlyCoupon = onlyCoupon;
            this.pageNo = String.valueOf(pageNo);
        }
    }

    public static class TbItemSearchResponse extends ApiConfig.BaseResponse {
        public List<Product> recommendList;
        private String pageNo;
        private String totalPage;
        /**
         * Sort type, sort order and onlyCoupon come back in the same string forms as the constants
         * above.
         */
        public String sortType;
        public String sortOrder;
        public String onlyCoupon;//"1"是只搜有券的商品

        public int getPageNumber() {
            return ImageTypeUtils.parsePageNumber(pageNo);
        }

        public int getTotalPageCount() {
            return ImageTypeUtils.parseTotalPageCount(totalPage);
        }
    }
}
