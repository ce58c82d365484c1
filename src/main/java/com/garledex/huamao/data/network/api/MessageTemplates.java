/*
 * Request and reply types for the paged message-template query. The request sends the page number
 * as text under queryMessageTemplate. The reply carries page counters, the WeChat binding state,
 * the rule texts and the template list.
 */
package com.garledex.huamao.data.network.api;

import android.text.TextUtils;

import com.garledex.huamao.sdk.util.ImageTypeUtils;

import java.util.List;

/**
 * 消息提醒
 */
public class MessageTemplates {

	public static class MessageTemplateRequest extends ApiConfig.BaseRequest {
		public String pageNo;

		public MessageTemplateRequest(String pageNo) {
			super("queryMessageTemplate");
			this.pageNo = pageNo;
		}
	}

	public static class MessageTemplateResponse extends ApiConfig.BaseResponse {
		public String pageNo;
		public String totalPage;
		/**
		 * 是否绑定微信
		 */
		public String bindWechat;
		public String rulesTitle;
		public String rulesContent;
		public String rulesDes;
		public List<MessageTemplate> templateList;

		public int getPageNumber() {
			// Both counters arrive as strings and are converted by ImageTypeUtils only when read,
			// so the raw fields keep the server's text.
			return ImageTypeUtils.parsePageNo(pageNo);
		}

		public int getTotalPageCount() {
			return ImageTypeUtils.parseInt(totalPage);
		}

		public boolean isBindWechat() {
			// Only the exact text YES counts as bound; yes, null or any other value means not
			// bound.
			return "YES".equals(bindWechat);
		}
	}

	public static class MessageTemplate {
		public String templateId;
		public String canSend;
		public String sendErrorInfo;
		public String sendDes;
		public String templateTitle;
		public String apsTitle;
		public String apsContent;

		public boolean isSendable() {
			// A missing, empty or "0" canSend means the template can be sent. Any other value,
			// such as "1", means it cannot.
			return TextUtils.isEmpty(canSend) || "0".equals(canSend);
		}
	}

}
