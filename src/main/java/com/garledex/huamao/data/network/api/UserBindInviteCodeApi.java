/*
 * Declares the request that binds an invite code to a user. The response returns a status and an
 * error message.
 */
package com.garledex.huamao.data.network.api;

//提交邀请码绑定
public class UserBindInviteCodeApi {

    public static class UserBindInviteCodeRequest extends ApiConfig.BaseRequest {
        public String inviteCode;

        public UserBindInviteCodeRequest(String userId, String inviteCode) {
            super("userBindInviteCode");
            // userId is not declared in this class; it is a field inherited from
            // ApiConfig.BaseRequest and is assigned here.
            this.userId = userId;
            this.inviteCode = inviteCode;
        }
    }

    public static class UserBindInviteCodeResponse extends ApiConfig.BaseResponse {
        public String status;//成功或者失败
        public String errorMsg;
    }
}
