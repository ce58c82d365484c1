package com.garledex.huamao.module.login;

/**
 * 登出回调
 */

public interface LogoutCallback {

    /**
     * 成功
     */
    void onSuccess();

    /**
     * 失败
     */
    void onFailure(int errorCode, String errorMessage);

}
