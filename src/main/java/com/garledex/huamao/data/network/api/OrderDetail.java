/*
 * Request and reply for one order's detail. The request sends the order's tradeId under
 * queryMyOrderDetail. The reply carries display texts, prices, an ordered step list, and jump
 * events for the goods and for the level-up prompt.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.ActionEvent;

import java.util.ArrayList;

/**
 * 订单详情
 */
public class OrderDetail {

	public static class OrderDetailRequest extends ApiConfig.BaseRequest {
		public String tradeId;

		public OrderDetailRequest(String tradeId) {
			super("queryMyOrderDetail");
			this.tradeId = tradeId;
		}
	}

	public static class OrderDetailResponse extends ApiConfig.BaseResponse {
		public String title;
		public String flag;
		public String type;
		/**
		 * 图片地址
		 */
		public String imageUrl;
		public String handPrice;
		/**
		 * 商家名称
		 */
		public String shopName;
		public String rebatePre;
		public String rebate;
		public ArrayList<OrderStep> stepList;
		public String goodState;
		public ActionEvent goodSkipEvent;
		public String upLevelTitle;
		public String upLevelTips;
		public ActionEvent upLevelSkipEvent;
	}

	public static class OrderStep {
		/**
		 * isFinish stays as the server's text; nothing in this class turns it into a flag.
		 */
		public String isFinish;
		public String title;
		public String time;
	}

}
