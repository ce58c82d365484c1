/*
 * Requests a verification code for a mobile number, with the type set to TYPE_LOGIN or TYPE_BIND.
 */
package com.garledex.huamao.data.network.api;

/**
 * 获取手机验证码接口
 */

public class MobileCode {

    public static final String TYPE_LOGIN = "login";// 登录
    public static final String TYPE_BIND = "bind";// 绑定

    public static class MobileCodeRequest extends ApiConfig.BaseRequest {
        public String mobile;
        public String type;

        public MobileCodeRequest(String mobile, String type) {
            super("getMobileCode");
            this.mobile = mobile;
            this.type = type;
        }
    }

    public static class MobileCodeResponse extends ApiConfig.BaseResponse {
        /**
         * Compared as text: the note gives "success" as the value on success.
         */
        public String result; //": "success",成功
        public String errorMsg; //": ""
    }
}
