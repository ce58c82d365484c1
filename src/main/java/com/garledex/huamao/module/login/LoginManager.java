/*
 * Coordinates login and logout for the app through a single lazily created instance that holds no
 * session state of its own. Whether a user is logged in is read from LoginCache. Logout clears
 * WebView cookies and both caches, resets the error reporter's user id, signs out through
 * BaichuanHelper and then posts a FlagEvent(false) on RxBus. Login opens LoginActivity and
 * subscribes for the first LoginHolder event on RxBus, which LoginViewModel.finishLogin posts once
 * the server confirms the login.
 */
package com.garledex.huamao.module.login;

import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import rx.Subscription;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.data.cache.LoginCache;
import com.garledex.huamao.data.cache.TaofenCache;
import com.garledex.huamao.module.bc.BaichuanHelper;
import com.garledex.huamao.rxbus.EventSubscriber;
import com.garledex.huamao.rxbus.RxBus;
import com.garledex.huamao.event.FlagEvent;
import com.garledex.huamao.event.LoginHolder;
import com.garledex.huamao.sdk.BaseApp;
import com.garledex.huamao.sdk.util.ErrorReporter;

/**
 * 登录管理器
 */

public class LoginManager {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static LoginManager instance;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * 判断是否已登录
     */
    public boolean isLoggedIn() {
        return LoginCache.getInstance().isLoggedIn();
    }

    /**
     * 登出
     */
    public void logout() {
        // Runs the same logout steps, but no caller is told the result.
        logout(null);
    }

    /**
     * 登出
     */
    public void logout(final LogoutCallback callback) {
        try {
            // Creates the sync manager before CookieManager is used, so removing cookies on older
            // WebView setups works from the application context.
            CookieSyncManager.createInstance(BaseApp.getInstance());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            // Local session data is cleared before the remote sign-out is requested, so isLoggedIn
            // reports false even if the Baichuan logout later fails.
            TaofenCache.getInstance().clear();
            LoginCache.getInstance().clear();
            ErrorReporter.getInstance().setUserId("");
            // Passes the Baichuan result on to the caller's callback, which may be null.
            BaichuanHelper.logout(new LogoutCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    if (callback != null) {
                        callback.onFailure(errorCode, errorMessage);
                    }
                }
            });
        } catch (final Exception e) {
            if (callback != null) {
                callback.onFailure(0, e.getMessage());
            }
        }

        // Posted after both the normal path and the catch path, so listeners see the logged-out
        // flag whether or not logout succeeded.
        RxBus.getInstance().post(new FlagEvent(false));
    }

    /**
     * 登录
     */
    public void login(BaseActivity activity, String from, String fromId, LoginCallback callback) {
        if (activity != null) {
            // The returned subscription is handed to the activity so that it is tracked there. A
            // null activity starts nothing, and the callback is then never called.
            activity.addSubscription(startLogin(activity, from, fromId, callback));
        }
    }

    /**
     * 启动登录
     */
    public Subscription startLogin(final Context context, String from, String fromId, final LoginCallback callback) {
        Subscription sub = null;
        if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            // A BaseActivity passes the origin through startActivityWithFrom. Any other context
            // sets the same extras by hand and needs FLAG_ACTIVITY_NEW_TASK, because starting an
            // activity from a non-activity context requires a new task.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).startActivityWithFrom(intent, from, fromId);
            } else {
                intent.putExtra("__hmksFrom__", from);
                intent.putExtra("__hmksFromId__", fromId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            // take(1) delivers only the next LoginHolder and then unsubscribes, so each call
            // reports at most one result. The callback is used without a null check.
            sub = RxBus.getInstance().toObservable(LoginHolder.class).take(1).subscribe(new EventSubscriber() {
                @Override
                protected void onEvent(Object event) {
                    handleLoginHolder((LoginHolder) event);
                }

                protected void handleLoginHolder(LoginHolder holder) {
                    // A holder with no user counts as a failure and is reported with error code 0.
                    if (holder != null && holder.getUser() != null) {
                        callback.onSuccess(holder.getUser());
                    } else {
                        callback.onFailure(0, "登陆失败");
                    }
                }
            });
        }
        // Null when the context was null, because in that case nothing was started.
        return sub;
    }

    /**
     * 获取登录信息
     */
    public LoginCallback.LoginResult getLoginInfo() {
        // Builds the result from the cached user id only while logged in. Otherwise callers get
        // null.
        if (isLoggedIn()) {
            return new LoginCallback.LoginResult(LoginCache.getInstance().getUserId());
        }
        return null;
    }

}
