/*
 * Query for text found on the clipboard. The request sends that text under queryPasteboardInfo.
 * The reply says whether to show the prompt and supplies its title, content, button labels and
 * confirm action, plus whether to clear the clipboard.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.sdk.util.ImageTypeUtils;

/**
 * 口令查询接口
 */
public class Pasteboard {

	public static class PasteboardRequest extends ApiConfig.BaseRequest {
		/**
		 * 剪贴板口令
		 */
		private String paste;

		public PasteboardRequest(String paste) {
			super("queryPasteboardInfo");
			this.paste = paste;
		}
	}

	public static class PasteboardResponse extends ApiConfig.BaseResponse {
		/**
		 * 是否展示
		 */
		private String canShow;
		public String title;
		public String content;
		public ActionEvent confirmSkipEvent;
		/**
		 * 确认按钮文案
		 */
		public String confirm;
		/**
		 * 取消按钮文案
		 */
		public String cancel;
		/**
		 * 是否清空剪切板
		 */
		public String cleanPasteboard;
		public String checkBoxType;
		public String paste;
		/**
		 * 内容最大展示行数，默认展示一行
		 */
		private String contentMaxLines;

		/**
		 * canShow is private, so callers read it only through this method.
		 */
		public boolean isCanShow() {
			return ImageTypeUtils.isFlagOn(canShow);
		}

		public int getContentMaxLines() {
			// Passes 1 along with the raw text, in line with the one-line default given in the
			// field comment.
			return ImageTypeUtils.parseInt(contentMaxLines, 1);
		}

		/**
		 * 是否清空剪切板
		 */
		public boolean isCleanPasteboard() {
			return ImageTypeUtils.isFlagOn(cleanPasteboard);
		}
	}

}
