/*
 * Callback pair for one login attempt: success hands over a LoginResult, and failure a code with a
 * message.
 */
package com.garledex.huamao.module.login;

/**
 * 登录回调
 */

public interface LoginCallback {

    /**
     * 成功
     */
    void onSuccess(LoginResult result);

    /**
     * 失败
     */
    void onFailure(int code, String message);

    /**
     * 登录结果：本应用登录只带 userId，百川登录带 openId 和昵称
     */
    class LoginResult {

        public String userId;
        public String openId;
        public String nick;

        /**
         * This form leaves openId and nick null.
         */
        public LoginResult(String userId) {
            this.userId = userId;
        }

        public LoginResult(String userId, String openId, String nick) {
            this.userId = userId;
            this.openId = openId;
            this.nick = nick;
        }
    }
}
