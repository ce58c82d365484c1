/*
 * Models the app-wide configuration call. AppConfigRequest passes only the fixed name
 * "queryAppConfig" to the base request. AppConfigResponse holds the returned settings as raw
 * strings and lists, with a nested NetSwitchConfig. Neither the response nor NetSwitchConfig
 * parses anything when it is filled; each getter parses or defaults its string at the moment it is
 * called.
 */
package com.garledex.huamao.data.network.api;

import android.text.TextUtils;

import com.garledex.huamao.sdk.util.ImageTypeUtils;

import java.util.List;

/**
 *  全局配置接口
 */

public class AppConfig {

    public static class AppConfigRequest extends ApiConfig.BaseRequest {
        public AppConfigRequest() {
            super("queryAppConfig");
        }
    }

    public static class AppConfigResponse extends ApiConfig.BaseResponse {
        public List<String> cookieWhiteList;// web标题栏同步cookie白名单
        public List<String> pasteboardRegularList;// 上传剪贴板数据url正则集合

        public NetSwitchConfig netSwitchConfig;
        public String shareBgImageUrl;   //分享背景图片
        public String shareQRCodeBgImageUrl; //分享二维码背景图
        public String schemeWhitelist; //URL白名单 逗号分隔
        public String hostWhiteRegex;
        public String mobileRegex;
        public String goodRegex;
        public String goodRegexIndex;
        public String riskyFeaturesUsed;//判断开启无障碍服务用的
        public String homeNavBgImageUrl;
        /**
         * Hands the raw string and 5 to ImageTypeUtils.parseInt on every call, so 5 is the value
         * offered in place of a missing or unusable index.
         */
        public int getGoodRegexIndex() {
            return ImageTypeUtils.parseInt(goodRegexIndex, 5);
        }
    }


    public static class NetSwitchConfig {
        private String duration;   // 总时间 - 秒
        private String strategyTime; // 策略时间 - 秒
        private String strategyCount; // 策略个数
        private String endPoint; //API接口的Endpoint

        /**
         * Converts seconds to milliseconds by multiplying by 1000, with 180 passed as the default
         * seconds: "180" or the default both give 180000.
         */
        public long getStrategyTimeMillis() {
            return ImageTypeUtils.parseLong(this.strategyTime, 180L) * 1000;
        }

        public int getStrategyCount() {
            return ImageTypeUtils.parseInt(this.strategyCount, 5);
        }

        /**
         * Uses the same seconds-to-milliseconds step with 3600 as the default, so a usable "3600"
         * gives 3600000.
         */
        public long getDurationMillis() {
            return ImageTypeUtils.parseLong(this.duration, 3600L) * 1000;
        }

        public String getEndPoint() {
            if (TextUtils.isEmpty(this.endPoint)) {
                // Writes the default back into the field, so once a null or empty value has been
                // replaced, every later call returns the stored default without checking again.
                this.endPoint = "http://api3.example";
            }
            return this.endPoint;
        }
    }
}
