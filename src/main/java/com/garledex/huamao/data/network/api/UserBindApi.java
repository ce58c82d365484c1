/*
 * Declares the account-binding request, which sends a type, phone and code, or the WeChat profile
 * fields. The response returns a status, a user id and an error message.
 */
package com.garledex.huamao.data.network.api;

//用户绑定的api
public class UserBindApi {
    public static class UserBindRequest extends ApiConfig.BaseRequest {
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
         * Takes ten string arguments in a fixed order, the same list as
         * UserLoginApi.UserLoginRequest. Only the name passed to super differs.
         */
        public UserBindRequest(String type, String phoneNum, String code, String openId, String nick,
                               String sex, String country, String province, String city, String headImgurl) {
            super("userBind");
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


    public static class UserBindResponse extends ApiConfig.BaseResponse {
        /**
         * status is a string, so callers must compare it as text.
         */
        public String status;//成功或者失败
        public String userId;
        public String errorMsg;
    }
}
