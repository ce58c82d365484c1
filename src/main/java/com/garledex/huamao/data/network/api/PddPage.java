/*
 * Request and reply for the paged product feed: the request sends the page under queryPddPage, and
 * the reply returns page counters and the products.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.api.model.Product;
import com.garledex.huamao.sdk.util.ImageTypeUtils;

import java.util.List;

/**
 * 拼多多页面数据
 */
public class PddPage {

	public static class PddPageRequest extends ApiConfig.BaseRequest {
		public String pageNo;

		public PddPageRequest(String pageNo) {
			super("queryPddPage");
			this.pageNo = pageNo;
		}
	}

	public static class PddPageResponse extends ApiConfig.BaseResponse {
		public String pageNo;
		public String totalPage;
		public List<Product> goodList;

		public int getPageNumber() {
			// The counters stay as text in the fields and are converted by ImageTypeUtils only on
			// read.
			return ImageTypeUtils.parsePageNo(pageNo);
		}

		public int getTotalPageCount() {
			return ImageTypeUtils.parseInt(totalPage);
		}
	}

}
