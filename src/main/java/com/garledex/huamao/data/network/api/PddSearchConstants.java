/*
 * Allowed values for the sort, order and coupon-filter fields of a search, together with the
 * request type that carries them under queryPddItemSearch.
 */
package com.garledex.huamao.data.network.api;

public class PddSearchConstants {

	/**
	 * 默认排序
	 */
	public final static String SORT_DEFAULT = "DEFAULT";
	/**
	 * 以价格排序
	 */
	public final static String SORT_PRICE = "PRICE";
	/**
	 * 以销量排序
	 */
	public final static String SORT_VOLUME = "VOLUME";

	public final static String ORDER_ASC = "ASC";
	public final static String ORDER_DESC = "DESC";

	/**
	 * Sent as onlyCoupon: "1" limits results to items with coupons, and "0" returns all items.
	 */
	public final static String COUPON_ON = "1";
	public final static String COUPON_OFF = "0";

	public static class PddSearchRequest extends ApiConfig.BaseRequest {
		private String keyWord;
		private String sortType; // DEFAULT PRICE VOLUME
		private String sortOrder; // ASC DESC
		private String onlyCoupon; // 1 仅优惠券 0 全部
		private String pageNo;

		/**
		 * The constructor stores whatever strings it receives without checking them, so callers
		 * pass the SORT_, ORDER_ and COUPON_ constants. The int page becomes text, so 3 becomes
		 * "3".
		 */
		public PddSearchRequest(String key, String sortType, String sortOrder, String onlyCoupon, int pageNo) {
			super("queryPddItemSearch");

			this.keyWord = key;
			this.sortType = sortType;
			this.sortOrder = sortOrder;
			this.onlyCoupon = onlyCoupon;
			this.pageNo = String.valueOf(pageNo);
		}
	}

}
