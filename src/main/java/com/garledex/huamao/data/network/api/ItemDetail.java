package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.data.network.api.model.Link;
import com.garledex.huamao.data.network.api.model.Product;

import java.util.ArrayList;

/**
 * 抓取商品详情接口 - 单品数据
 */

public class ItemDetail {

    public static class ItemDetailRequest extends ApiConfig.BaseRequest {

        public String itemId;

        /**
         * itemId is passed through as given.
         */
        public ItemDetailRequest(String itemId) {
            super("queryItemDetail");
            this.itemId = itemId;
        }
    }

    public static class ItemDetailResponse extends ApiConfig.BaseResponse {

        /**
         * Only the exact string "item" marks a product of our own. Everything else takes the
         * Baichuan path, including null.
         */
        public String type;//String 商品类型
        //item--自有商品 其他视为百川商品

        public String crawlItemUrl;//抓取链接url
        public String crawlItemJs;//js
        // 提示信息，当抓取到的商品信息无效的时候返回
        public String msg;

        public String title;//标题
        public String shopName;// 店铺名称

        /**
         * All price and score fields are strings and must be parsed before any arithmetic.
         */
        public String price;//现价
        public String sale;//销量
        public ArrayList<String> imageList;
        public ArrayList<String> detailImageList;// 详情图片
        //四个评分
        public String itemDescNum;//宝贝描述
        public String sellerDescNum;//服务态度
        public String logisticsDescNum;//物流
        //商家其他服务
        public ArrayList<Link> messageList;
        public String upLevelTips;//跳转文案
        public ActionEvent upLevelSkipEvent;//升级跳转
        //分享按钮事件
        public ActionEvent shareSkipEvent;//分享跳转
        //  立即购买事件
        public ActionEvent buySkipEvent;//立即购买 百川渠道使用

        public ArrayList<Product> recommendList;// 推荐
        public String stateCode;// 返回状态码 1-成功 2-失败（登录失效时）
        /**
         * earnAmountStr   String    购买收益文案        不为空即显示“购买收益”图标，是商品类型为item时显示
         * （算法 ：购买收益单位：(计算申请返现比例以及是否满足商品购买收益条件)：(字符串：收益：XX.XX 例：购买收益:20.00-30.00)）
         *
         */
        public String earnAmountStr;
        /**
         * This is display text, not a bare number. The face value has to be pulled out before
         * working out handPrice. For example, a price of 100 and a 53 coupon give 47.
         */
        public String couponAmount;//优惠券金额 文案 "53元优惠券" 若为空不显示优惠券信息
        /**
         * 优惠券信息 折扣价计算：券后价格=原价-优惠券面额
         * （”handPrice”由客户端计算，并展示）handPrice
         * 券后价格：xxx   手淘价，原价
         */
        public String handPrice;// 商品价格-优惠券  -> 手淘价
        public String couponDesc;//"（使用后预计最高省0.00元）"  优惠券  -> 优惠券
    }
}
