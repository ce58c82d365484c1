package com.garledex.huamao.base;

import com.garledex.huamao.data.network.api.model.Block;

/**
 * Process-wide static state. Every field is shared by all callers without synchronization.
 */
public class GlobalState {
    private static boolean needLogin = false; // 需要登录
    private static boolean needRefresh = false; // 需要刷新
    private static boolean forceLogout = false; //是否强制退出
    private static String currentTab = "tab_home"; //当前在那个tab
    private static Block userInfo = null;
    private static String userId = "";
    private static String userName = "";
    //头像地址
    private static String avatarUrl = "";
    private static boolean forceLogoutFlag = false;

    /**
     * Clears only the refresh and login flags. User data and the force-logout flag are kept.
     */
    public static void resetFlags() {
        setNeedRefresh(false);
        setNeedLogin(false);
    }

    public static void setNeedLogin(boolean needLogin) {
        GlobalState.needLogin = needLogin;
    }

    public static boolean isNeedLogin() {
        return needLogin;
    }

    public static void setNeedRefresh(boolean needRefresh) {
        GlobalState.needRefresh = needRefresh;
    }

    public static boolean isNeedRefresh() {
        return needRefresh;
    }

    /**
     * Backed by forceLogoutFlag, the same field isForceLogout reads.
     */
    public static void setForceLogout(boolean forceLogout) {
        GlobalState.forceLogoutFlag = forceLogout;
    }

    public static boolean isForceLogout() {
        return forceLogoutFlag;
    }

    public static String getUserId() {
        return userId;
    }

    /**
     * Null is stored as an empty string, so this getter and the other name and avatar getters
     * never return null.
     */
    public static void setUserId(String userId) {
        GlobalState.userId = userId == null ? "" : userId;
    }

    public static String getUserName() {
        return userName;
    }

    public static void setUserName(String userName) {
        GlobalState.userName = userName == null ? "" : userName;
    }

    public static void setAvatarUrl(String url) {
        GlobalState.avatarUrl = url == null ? "" : url;
    }

    public static String getAvatarUrl() {
        return avatarUrl;
    }

    public static String getCurrentTab() {
        return currentTab;
    }

    /**
     * Stores the reference as given, and null clears it.
     */
    public static void setUserInfo(Block info) {
        GlobalState.userInfo = info;
    }

    public static Block getUserInfo() {
        return userInfo;
    }

    public static String mobilePage="mobilePage";
}
