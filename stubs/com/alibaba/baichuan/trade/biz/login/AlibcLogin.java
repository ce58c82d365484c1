// Stand-in for the Alibaba Baichuan trade/login SDK (not served by any registry): only the members this app calls.
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

/**
 * Taobao sign-in. The Taobao sign-in service is absent here, so this is a plain stand-in that lets
 * the app go on: init succeeds, showLogin signs in one stand-in Taobao user and reports success,
 * logout ends that session, and getSession() returns the current session (empty, with no openId,
 * while nobody is signed in).
 */
public class AlibcLogin {

    private static final int SUCCESS = 0;

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private Session session = new Session();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void init(AlibcLoginCallback callback) {
        if (callback != null) {
            callback.onSuccess(0);
        }
    }

    public void showLogin(AlibcLoginCallback callback) {
        Session signedIn = new Session();
        signedIn.openId = "standin-taobao-openid";
        signedIn.nick = "淘宝用户";
        session = signedIn;
        if (callback != null) {
            callback.onSuccess(SUCCESS);
        }
    }

    public void logout(AlibcLoginCallback callback) {
        session = new Session();
        if (callback != null) {
            callback.onSuccess(SUCCESS);
        }
    }

    public Session getSession() {
        return session;
    }
}
