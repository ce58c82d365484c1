/*
 * Types for the paged income query. The request sends an income type and a page under
 * queryMyIncome, and the reply lists Income entries along with monthly and settlement totals. Both
 * reply types implement Parcelable. Response writes its Income list first with writeTypedList and
 * reads it back through Income.CREATOR, then handles eight strings in a fixed order. Any change to
 * one side of a parcel pair must be mirrored at the same position on the other side.
 */
package com.garledex.huamao.data.network.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.sdk.util.ImageTypeUtils;

import java.util.List;

public class QueryMyIncome {

	public static class MyIncomeRequest extends ApiConfig.BaseRequest {
		public String incomeType;
		public String pageNo;

		public MyIncomeRequest(String incomeType, String pageNo) {
			super("queryMyIncome");
			this.incomeType = incomeType;
			this.pageNo = pageNo;
		}
	}

	/**
	 * Serves both as this call's BaseResponse, so toResult applies to it, and as a Parcelable that
	 * can be handed between screens.
	 */
	public static class Response extends ApiConfig.BaseResponse implements Parcelable {
		public List<Income> incomeList;
		public String freeIncome;
		public String monthTotalIncome;
		public String monthTotalSale;
		public String monthTotalManage;
		public String totalSettlement;
		public String totalUnsettlement;
		public String pageNo;
		public String totalPage;
		/**
		 * 跳转事件
		 */
		public ActionEvent skipEvent;
		public ActionEvent helpSkipEvent;

		/**
		 * Reads in exactly the order writeToParcel writes. The list must come first because
		 * createTypedArrayList consumes the entries that writeTypedList put at the front.
		 */
		protected Response(Parcel in) {
			super();
			// Each entry is rebuilt through Income.CREATOR, so Income's own write and read order
			// must match too.
			this.incomeList = in.createTypedArrayList(Income.CREATOR);
			this.freeIncome = in.readString();
			this.monthTotalIncome = in.readString();
			this.monthTotalSale = in.readString();
			this.monthTotalManage = in.readString();
			this.totalSettlement = in.readString();
			this.totalUnsettlement = in.readString();
			this.pageNo = in.readString();
			this.totalPage = in.readString();
		}

		/**
		 * The counters stay as text and are converted by ImageTypeUtils only when read.
		 */
		public int getPageNumber() {
			return ImageTypeUtils.parsePageNo(pageNo);
		}

		public int getTotalPageCount() {
			return ImageTypeUtils.parseInt(totalPage);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Pairs with createTypedArrayList in the Parcel constructor. A field added here must
			// be read at the same position there.
			dest.writeTypedList(this.incomeList);
			dest.writeString(this.freeIncome);
			dest.writeString(this.monthTotalIncome);
			dest.writeString(this.monthTotalSale);
			dest.writeString(this.monthTotalManage);
			dest.writeString(this.totalSettlement);
			dest.writeString(this.totalUnsettlement);
			dest.writeString(this.pageNo);
			dest.writeString(this.totalPage);
		}

		public static final Creator<Response> CREATOR = new Creator<Response>() {
			@Override
			public Response createFromParcel(Parcel source) {
				return new Response(source);
			}

			@Override
			public Response[] newArray(int size) {
				return new Response[size];
			}
		};
	}

	/**
	 * Five strings cross the parcel in the order id, name, time, status, amount, the same in both
	 * directions.
	 */
	public static class Income implements Parcelable {
		public String incomeId;
		public String incomeName;
		public String incomeTime;
		public String status;
		public String amount;

		/**
		 * Reached through CREATOR when a parcel is restored; it reads fields in the order
		 * writeToParcel writes them.
		 */
		protected Income(Parcel in) {
			this.incomeId = in.readString();
			this.incomeName = in.readString();
			this.incomeTime = in.readString();
			this.status = in.readString();
			this.amount = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.incomeId);
			dest.writeString(this.incomeName);
			dest.writeString(this.incomeTime);
			dest.writeString(this.status);
			dest.writeString(this.amount);
		}

		/**
		 * Android finds this field by name; Response also passes it to createTypedArrayList.
		 */
		public static final Creator<Income> CREATOR = new Creator<Income>() {
			@Override
			public Income createFromParcel(Parcel source) {
				return new Income(source);
			}

			@Override
			public Income[] newArray(int size) {
				return new Income[size];
			}
		};
	}

}
