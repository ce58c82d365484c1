/*
 * Declares a parameterless query for the Taobao search tutorial: an image, a tip, a
 * width-to-height ratio and a skip action.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.ActionEvent;

//淘宝搜索教程的api
public class TaobaoSearchCourseApi {
    public static class TaobaoSearchCourseRequest extends ApiConfig.BaseRequest {
        public TaobaoSearchCourseRequest() {
            super("queryTaobaoSearchCourse");
        }
    }

    public static class TaobaoSearchCourseResponse extends ApiConfig.BaseResponse {
        public String courseImage;
        public String courseTip;
        /**
         * The ratio arrives as a string and must be parsed before any layout maths.
         */
        public String imageScale;//宽高比例

        public ActionEvent skipEvent;//跳转行为
    }
}
