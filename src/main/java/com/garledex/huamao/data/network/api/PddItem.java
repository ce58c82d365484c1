/*
 * Request and reply for one product's detail, sent under queryPddItemDetail with the item id. The
 * reply holds sales and rating figures, prices, images, recommendations, coupon data, jump events
 * and crawl data, all kept as server text.
 */
package com.garledex.huamao.data.network.api;

import android.text.TextUtils;

import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.data.network.api.model.Link;
import com.garledex.huamao.data.network.api.model.Product;

import java.util.ArrayList;

public class PddItem {

	public static class PddItemRequest extends ApiConfig.BaseRequest {
		public String itemId;

		public PddItemRequest(String itemId) {
			super("queryPddItemDetail");
			this.itemId = itemId;
		}
	}

	public static class PddItemResponse extends ApiConfig.BaseResponse {
		// 已售
		public String sale;
		// 描述分
		public String itemDescNum;
		// 卖家态度
		public String sellerDescNum;
		// 物流服务
		public String logisticsDescNum;
		public String price;
		public String handPrice;
		// 标题
		public String title;
		// 商家名称
		public String shopName;
		// 商品详情页图片
		public ArrayList<String> detailImageList;
		// 商品主图列表
		public ArrayList<String> imageList;
		public ArrayList<Product> recommendList;
		public String type;
		public String msg;
		/**
		 * Read through isStateOk. msg is returned in the same reply.
		 */
		public String stateCode;
		public String couponAmount;
		public String couponDesc;
		public ActionEvent upLevelSkipEvent;
		public ActionEvent buySkipEvent;
		public ArrayList<Link> messageList;
		public String upLevelTips;
		public ActionEvent shareSkipEvent;
		public String crawlItemJs;
		public String crawlItemUrl;
		public String earnAmountStr;

		public boolean isStateOk() {
			// A missing, empty or "0" stateCode counts as OK; any other code, such as "1", does
			// not.
			return TextUtils.isEmpty(stateCode) || "0".equals(stateCode);
		}
	}

}
