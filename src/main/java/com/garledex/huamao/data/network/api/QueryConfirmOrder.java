/*
 * Types for the order-confirmation query, sent under queryConfirmOrder with an item id. The reply
 * returns the shipping address, the item being bought and the list of charge types. AddressInfo is
 * Parcelable so it can be placed in an Intent or Bundle, and its write and read methods must
 * handle the same six strings in the same order.
 */
package com.garledex.huamao.data.network.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garledex.huamao.data.network.api.model.ChargeInfo;

import java.util.List;

public class QueryConfirmOrder {

	public static class ConfirmOrderRequest extends ApiConfig.BaseRequest {
		public String itemId;

		public ConfirmOrderRequest(String itemId) {
			super("queryConfirmOrder");
			this.itemId = itemId;
		}
	}

	public static class ConfirmOrderResponse extends ApiConfig.BaseResponse {
		// 地址
		public AddressInfo userAddressInfo;
		// 商品信息
		public VipItemInfo vipItemInfo;
		// 计费信息
		public List<ChargeInfo> chargeTypeList;
	}

	public static class AddressInfo implements Parcelable {
		public String name;
		public String mobile;
		public String province;
		public String city;
		public String area;
		public String address;

		/**
		 * Lets an address be built field by field, alongside the Parcel constructor used on
		 * restore.
		 */
		public AddressInfo() {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.name);
			dest.writeString(this.mobile);
			dest.writeString(this.province);
			dest.writeString(this.city);
			dest.writeString(this.area);
			dest.writeString(this.address);
		}

		protected AddressInfo(Parcel in) {
			this.name = in.readString();
			this.mobile = in.readString();
			this.province = in.readString();
			this.city = in.readString();
			this.area = in.readString();
			this.address = in.readString();
		}

		/**
		 * Android looks up this static CREATOR field by name when it recreates the object from a
		 * Parcel.
		 */
		public static final Creator<AddressInfo> CREATOR = new Creator<AddressInfo>() {
			@Override
			public AddressInfo createFromParcel(Parcel source) {
				return new AddressInfo(source);
			}

			@Override
			public AddressInfo[] newArray(int size) {
				return new AddressInfo[size];
			}
		};
	}

	public static class VipItemInfo {
		public String itemId;
		public String picUrl;
		public String title;
		public String price;
		public String days;
	}

}
