/*
 * Request and reply for the current user's profile: the request carries only the shared
 * BaseRequest fields under queryMineInfo, and the reply adds avatar, nickname, phone and WeChat
 * name fields.
 */
package com.garledex.huamao.data.network.api;

/**
 * 当前登录用户信息
 */
public class MineInfo {

	public static class MineInfoResponse extends ApiConfig.BaseResponse {
		public String portrait;
		public String nick;
		public String mobile;
		public String wechatNameFlag;
		public String wechatName;
	}

	public static class MineInfoRequest extends ApiConfig.BaseRequest {
		public MineInfoRequest() {
			super("queryMineInfo");
		}
	}

}
