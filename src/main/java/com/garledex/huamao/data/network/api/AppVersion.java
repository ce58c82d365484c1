/*
 * Models the version check: the request sends only its fixed name, and the response returns the
 * newest version, its download URL and a prompt title. The force flag stays private and is read
 * only as a boolean through isForceUpdate.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.sdk.util.ImageTypeUtils;

/**
 * 安全-检测APP最新版本接口
 */

public class AppVersion {

    public static class AppVersionRequest extends ApiConfig.BaseRequest {
        public AppVersionRequest() {
            super("queryAppVersion");
        }
    }

    public static class AppVersionResponse extends ApiConfig.BaseResponse {
        public String updateVersion; // String 最新版本
        public String updateUrl; // String 版本下载URL (android安装与ios正式版是外部打开连接，其他都是应用内更新跳转)
        public String updateTitle;// String 更新提示 (需要客户端定义文案)
        private String isUpdateForce; // String 是否强制更新

        /**
         * 是否需要强制更新
         */
        public boolean isForceUpdate() {
            // Callers never see the raw flag string, only the boolean that ImageTypeUtils.isTrue
            // derives from it.
            return ImageTypeUtils.isTrue(isUpdateForce);
        }
    }
}
