/*
 * Request and reply for the paged order list. The request sends a tab id and a page under
 * queryMyOrder. The reply carries page counters, texts for the end of the list and for help, and
 * the trade items.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.data.network.api.model.OrderItem;
import com.garledex.huamao.sdk.util.ImageTypeUtils;

import java.util.ArrayList;

/**
 * 我的订单
 */
public class OrderList {

	public static class OrderListRequest extends ApiConfig.BaseRequest {
		public String tabId;
		public String pageNo;

		/**
		 * Both the tab and the page are passed as text, exactly as the server receives them.
		 */
		public OrderListRequest(String tabId, String pageNo) {
			super("queryMyOrder");
			this.tabId = tabId;
			this.pageNo = pageNo;
		}
	}

	public static class OrderListResponse extends ApiConfig.BaseResponse {
		public String pageNo;
		public String totalPage;
		public String noMoreTips;
		public String helpTitle;
		public ActionEvent helpSkipEvent;

		public ArrayList<OrderItem> tradeList;

		public int getPageNumber() {
			// Both counters arrive as strings and are converted by ImageTypeUtils when read.
			return ImageTypeUtils.parsePageNo(pageNo);
		}

		public int getTotalPageCount() {
			return ImageTypeUtils.parseInt(totalPage);
		}
	}

}
