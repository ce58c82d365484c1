/*
 * Fetches the home-screen activity note: an id, an image with its size as strings, and the
 * ActionEvent for a tap. The size getters convert the strings with ImageTypeUtils.toInt on each
 * call.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.sdk.util.ImageTypeUtils;

public class HomeActivityNote {


    public static class HomeActivityNoteRequest extends ApiConfig.BaseRequest {
        public HomeActivityNoteRequest() {
            super("queryHomeActivityNote");
        }
    }

    public static class HomeActivityNoteResponse extends ApiConfig.BaseResponse {
        public String activityNoteId;
        public String imageUrl;// 活动提示地址
        public String imageHeight;// 图片高度
        public String imageWidth;//图片宽度

        public ActionEvent skipEvent;//跳转事件

        /**
         * Parsed on every read, so reading repeatedly re-parses rather than caching.
         */
        public int getImageHeight() {
            return ImageTypeUtils.toInt(this.imageHeight);
        }

        public int getImageWidth() {
            return ImageTypeUtils.toInt(this.imageWidth);
        }

    }
}
