/*
 * Wraps an optional login result: the no-argument constructor leaves it null, so callers of
 * getUser must handle null.
 */
package com.garledex.huamao.event;

import com.garledex.huamao.module.login.LoginCallback;

/**
 * 描述：登录返回
 **/

public class LoginHolder {

    private LoginCallback.LoginResult user;

    public LoginHolder() {
        this.user = null;
    }

    public LoginHolder(LoginCallback.LoginResult user) {
        this.user = user;
    }

    public LoginCallback.LoginResult getUser() {
        return user;
    }
}
