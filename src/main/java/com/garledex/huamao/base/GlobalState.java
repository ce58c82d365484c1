/*
 * Keeps process-wide session flags, the current tab name, the splash block and push tokens in
 * static fields with static accessors. Screens set flags such as needLogin and needRefresh and
 * read them back later; resetFlags clears just those two.
 */
package com.garledex.huamao.base;

import com.garledex.huamao.data.network.api.model.Block;

public class GlobalState {
    private static boolean needLogin = false; // 需要登录
    private static boolean needRefresh = false; // 需要刷新
    private static boolean forceLogout = false; //是否强制退出
    private static String currentTab = "tab_home"; //当前在那个tab
    private static Block splashBlock = null;
    private static String getuiToken = "";
    private static String miToken = "";
    private static String huaweiToken = "";
    private static boolean forceLogoutFlag = false;

    /**
     * Clears only the refresh and login flags. Push tokens, the splash block and the force-logout
     * flag are kept.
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
     * Stores the value into forceLogoutFlag, which is the field that isForceLogout returns.
     */
    public static void setForceLogout(boolean forceLogout) {
        GlobalState.forceLogoutFlag = forceLogout;
    }

    public static boolean isForceLogout() {
        return forceLogoutFlag;
    }

    public static String getGetuiToken() {
        return getuiToken;
    }

    /**
     * Null is stored as an empty string, so this getter and the other push token getters never
     * return null.
     */
    public static void setGetuiToken(String getuiToken) {
        GlobalState.getuiToken = getuiToken == null ? "" : getuiToken;
    }

    public static String getMiToken() {
        return miToken;
    }

    public static void setMiToken(String miToken) {
        GlobalState.miToken = miToken == null ? "" : miToken;
    }

    /**
     * Follows the same null-to-empty rule as the other token setters.
     */
    public static void setHuaweiToken(String huaweiToken) {
        GlobalState.huaweiToken = huaweiToken == null ? "" : huaweiToken;
    }

    public static String getHuaweiToken() {
        return huaweiToken;
    }

    /**
     * Returns the tab name held in currentTab, which starts as tab_home.
     */
    public static String getCurrentTab() {
        return currentTab;
    }

    /**
     * The splash block can be null, both as its initial value and when null is passed in, so
     * callers of getSplashBlock must check for null.
     */
    public static void setSplashBlock(Block info) {
        GlobalState.splashBlock = info;
    }

    public static Block getSplashBlock() {
        return splashBlock;
    }

    /**
     * A public mutable static string whose initial value equals its own name.
     */
    public static String mobilePage="mobilePage";
}
