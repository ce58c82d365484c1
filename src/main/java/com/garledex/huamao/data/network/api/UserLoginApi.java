/*
 * Declares the login request, by phone with a code or by WeChat with profile fields. The response
 * returns a status, a user id and an error message.
 */
package com.garledex.huamao.data.network.api;

//用户登录的api
public class UserLoginApi {
    //phone:手机
    //weixin:微信
    public static final String TYPE_MOBILE = "phone";
    public static final String TYPE_WECHAT = "weixin";

    public static class UserLoginRequest extends ApiConfig.BaseRequest {
        public String type;//类型
        public String phoneNum;
        public String code;
        public String openId;
        public String nick;
        public String sex;
        public String country;
        public String province;
        public String city;
        public String headImgurl;

        /**
         * Takes ten string arguments in the same order as UserBindApi.UserBindRequest. Fields that
         * do not apply to the chosen type can be passed as they are.
         */
        public UserLoginRequest(String type, String phoneNum, String code, String openId, String nick,
                                String sex, String country, String province, String city, String headImgurl) {
            super("userLogin");
            this.type = type;
            this.phoneNum = phoneNum;
            this.code = code;
            this.openId = openId;
            this.nick = nick;
            this.sex = sex;
            this.country = country;
            this.province = province;
            this.city = city;
            this.headImgurl = headImgurl;
        }
    }


    /**
     * status, userId and errorMsg are all strings, so callers must compare status as text.
     */
    public static class UserLoginResponse extends ApiConfig.BaseResponse {
        public String status;//成功或者失败
        public String userId;
        public String errorMsg;
    }
}
