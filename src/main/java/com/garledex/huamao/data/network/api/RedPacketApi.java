/*
 * Declares a paged query of red-packet records. The request takes a page number as a string. The
 * response returns the page, the totals and the records, and offers int getters for paging.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.sdk.util.ImageTypeUtils;

import java.util.List;

/**
 * 获取hao铜丝记录的请求
 * <p>
 * 可以传入页码获取指定页的数据
 */
public class RedPacketApi {
    public static class RedPacketQueryRequest extends ApiConfig.BaseRequest {
        public String pageNo;

        /**
         * pageNo is stored exactly as passed, with no conversion or check.
         */
        public RedPacketQueryRequest(String pageNo) {
            super("queryRedPacket");
            this.pageNo = pageNo;
        }
    }

    public static class RedPacketQueryResponse extends ApiConfig.BaseResponse {
        public String pageNo; //当前页码
        public String totalCount; //总计数量
        public String totalPage; //总页数
        public String totalMoney;
        public List<RedPacketRecord> redPacketList;

        /**
         * Parsing is delegated to ImageTypeUtils; totalPage itself stays a raw string.
         */
        public int getTotalPageCount() {
            return ImageTypeUtils.parseTotalPageCount(totalPage);
        }

        public int getPageNumber() {
            return ImageTypeUtils.parsePageNumber(pageNo);
        }
    }

    /**
     * One record in the list. Every value, including money and withdrawState, is a string.
     */
    public static class RedPacketRecord {
        public String money; //本次获取到的红包
        public String explain; //红包的说明
        public String  withdrawState; //提现状态
        public String type; //类型
        public String des; //描述内容
        public String name;
    }
}
