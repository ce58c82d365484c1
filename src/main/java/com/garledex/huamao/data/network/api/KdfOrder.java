/*
 * Requests one page of Kdf orders for a tab and a second-level tab. It receives KdfTrade rows,
 * paging strings, and help and empty-state captions with their tap events. The page goes out as
 * the caller's string, and the response parses its paging strings only in its getters.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.sdk.util.ImageTypeUtils;

import java.util.ArrayList;

/**
 * 口袋返订单列表
 */

public class KdfOrder {

    public static class KdfOrderRequest extends ApiConfig.BaseRequest {

        public String tabId;
        public String secondTabId;// 二级状态: 01-待到账，02-已到账
        public String pageNo;

        /**
         * secondTabId values such as "01" keep their leading zero, which would be lost if the
         * field were numeric.
         */
        public KdfOrderRequest(String tabId, String secondTabId, String pageNo) {
            super("queryKdfOrder");
            this.tabId = tabId;
            this.secondTabId = secondTabId;
            this.pageNo = pageNo;
        }
    }

    public static class KdfOrderResponse extends ApiConfig.BaseResponse {

        public ArrayList<KdfTrade> tradeList;
        public String pageNo;
        public String totalPage;
        public String helpTitle; //帮助文案
        public ActionEvent helpSkipEvent; // 帮助文案跳转事件
        public String emptyTitle; //返利说明提示文案
        public ActionEvent emptySkipEvent; //返利说明图标跳转事件

        /**
         * Converted through ImageTypeUtils.toInt on each call; the public string stays as
         * received.
         */
        public int getTotalPageCount() {
            return ImageTypeUtils.toInt(totalPage);
        }

        /**
         * Uses toPageNo rather than toInt, unlike the total count above.
         */
        public int getPageNumber() {
            return ImageTypeUtils.toPageNo(pageNo);
        }
    }

    /**
     * One order row in which every value, including the amount, is held as text, and the desc
     * fields are display captions.
     */
    public static class KdfTrade {

        public String crawlId;//订单信息
        public String orderId;//淘宝订单号
        public String itemTitle;//商品名称
        public String itemImage;//商品图片
        public String bankCode;//发卡机构代码
        public String bank;//发卡机构名称 ：工行信用卡
        public String cardId;//卡号后四位 ：8888
        public String custName;//姓名
        public String amount;//预计到账金额
        public String amountDesc;//到账金额描述（已返利/预计到账）	文字
        public String statusDesc;//交易状态描述	文字
        public String orderDesc;//订单状态描述	文字
        public String tradeTimeDesc;//交易时间描述	文字
    }

}
