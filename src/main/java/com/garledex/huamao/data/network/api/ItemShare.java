/*
 * Requests share content for an item and receives copy texts, an image list, a ShareItem2, QR code
 * data, and a top image with its tap event. The response's type field is a different code from the
 * request's type.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.data.network.api.model.ShareItem2;

import java.util.List;

/**
 * 商品详情-分享
 */
public class ItemShare {

    public static class ItemShareRequest extends ApiConfig.BaseRequest {

        private String itemId;
        /**
         * 分享类型：
         * 1-百川商品，
         * 只返回图片链接和文案；
         * 其他爬虫类商品返回item详情及分享
         */
        private String type;

        /**
         * Per the field note, a type of 1 marks a Baichuan item, which gets back only image links
         * and copy.
         */
        public ItemShareRequest(String itemId, String type) {
            super("queryItemShare");
            this.itemId = itemId;
            this.type = type;
        }
    }

    public static class ItemShareResponse extends ApiConfig.BaseResponse {
        /**
         * A response code separate from the request type: 0, 1 or 2 choose which discount is
         * shared.
         */
        public String type;//0-仅分享个人优惠 1-仅分享招募优惠 2-二者都分享
        public String recommendReason;//String 必填 分享类型
        public String comment;//商品文案(可能为空)
        public List<String> imgUrlList;// List<String>   图片
        // 判断是否分销商品购买，若是分销，必填指定邀请码
        public ShareItem2 shareItem;// 商品分享对象
        public String shareTextTip;//分享文案提示
        public String shareText;//单品分享文案 点击分享调此文案


        public String shareContent;//（若无获取不到推荐理由及分享，则不显示效果卡，只显示改分享）
        public String topDetailImage;//商品主图
        public String qrCodeUrl;//二维码url
        public String qrCodeShareContent;//二维码分享文案
        public String qrCodeComment;//二维码评价
        public String topImage;//头部图片
        public ActionEvent topImageSkipEvent;//顶部图片跳转事件
    }
}
