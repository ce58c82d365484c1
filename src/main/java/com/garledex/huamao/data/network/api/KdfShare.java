/*
 * Sends an extraInfo string to get share material for a Kdf listing. It receives a state code and
 * message, images, copy texts, QR code data, and a top image with its tap event.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.ActionEvent;

import java.util.List;

/**
 * 口袋返挂单分享领现金接口
 */

public class KdfShare {

    public static class KdfShareRequest extends ApiConfig.BaseRequest {

        /**
         * Set only by the constructor and passed through as given.
         */
        private String extraInfo;

        public KdfShareRequest(String extraInfo) {
            super("queryKdfShare");
            this.extraInfo = extraInfo;
        }
    }

    public static class KdfShareResponse extends ApiConfig.BaseResponse {
        public String stateCode;
        public String msg;
        public List<String> imgUrlList;//商品图片列表
        public String comment;//推荐理由
        public String shareText;//分享文案
        /**
         * When neither this nor the recommendation can be obtained, the QR code share text is also
         * not shown, per the note.
         */
        public String shareContent;//（若无获取不到推荐理由及分享，则二维码分享文案也不显示）
        public String qrCodeComment;//二维码评价
        public String qrCodeShareContent;//二维码分享文案
        public String qrCodeUrl;//二维码url
        public String topImage;//头部滚动图片
        public String topDetailImage;//头部点击时显示详情
        public ActionEvent topImageSkipEvent;
    }
}
