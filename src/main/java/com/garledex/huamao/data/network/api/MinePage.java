/*
 * Types for the queryMine call. Its request adds nothing to BaseRequest, and its reply groups the
 * user card, the income summary, the function grid, the menu list and the image blocks. The only
 * logic is the badge rule on MineFunction, which turns the server's badgeNumber text into a
 * show-or-hide decision and a capped label.
 */
package com.garledex.huamao.data.network.api;

import android.text.TextUtils;

import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.log.NumberUtils;

import java.util.List;

public class MinePage {

	public static class MineRequest extends ApiConfig.BaseRequest {

		public MineRequest() {
			super("queryMine");
		}
	}

	public static class MineResponse extends ApiConfig.BaseResponse {
		public MineUserInfo userInfo;
		public MineIncome income;
		public List<MineFunction> functionList;
		public List<MineMenu> menuList;
		public List<MineBlock> blockList;
	}

	/**
	 * 用户信息
	 */
	public static class MineUserInfo {
		public String headImgurl;
		public String level;
		public String nick;
		public String inviteCode;
		public String memberUrl;
	}

	/**
	 * 我的收益
	 */
	public static class MineIncome {
		public String totalIncome;
		public String arrive;
		public String effect;
		public ActionEvent skipEvent;
	}

	/**
	 * 功能区的功能模块
	 */
	public static class MineFunction {
		public String icon;
		public String title;
		public String functionId;
		public String badgeNumber;
		public ActionEvent skipEvent;

		/**
		 * 是否有红点标记。
		 *
		 * @return true - 有红点标记，false - 没有红点标记
		 */
		public boolean hasBadge() {
			// Null, empty and "0" hide the badge. Any other text, even text that is not a number,
			// shows it.
			return !TextUtils.isEmpty(badgeNumber) && !"0".equals(badgeNumber);
		}

		// 超过 99 时显示 "99+"
		public String getBadgeText() {
			int value = NumberUtils.parseInt(badgeNumber);
			// "150" becomes 99+ and "7" stays 7. Exactly 99 still shows 99, because the test is
			// strictly greater than.
			return value > 99 ? "99+" : String.valueOf(value);
		}
	}

	/**
	 * 功能菜单列表项
	 */
	public static class MineMenu {
		public String icon;
		public String title;
		public String desc;
		public String groupId;
		public String functionId;
		public ActionEvent skipEvent;
	}

	public static class MineBlock {
		public String blockId;
		public String img;
		public String scale;
		public ActionEvent skipEvent;
	}

}
