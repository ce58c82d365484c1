/*
 * Keeps the logged-in user's id in the "LoginConfig" preferences file and in a field that
 * getUserId refills from storage while it is empty. Setting an id and clearing both end with
 * DeviceInfo.buildInfoJson.
 */
package com.garledex.huamao.data.cache;

import android.text.TextUtils;

import com.garledex.huamao.base.DeviceInfo;

public class LoginCache extends BaseSpCache {

    private static LoginCache instance;

    private LoginCache() {
        super("LoginConfig");
    }

    public static LoginCache getInstance() {
        if (instance == null) {
            instance = new LoginCache();
        }
        return instance;
    }

    private String userId;

    public String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            userId = getString("USER_ID", "");
        }
        return userId;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserId());
    }

    /**
     * An empty string is stored as the id and leaves isLoggedIn false; only null wipes the file.
     */
    public void setUserId(String userId) {
        if (userId != null) {
            this.userId = userId;
            putString("USER_ID", userId);
            DeviceInfo.buildInfoJson();
        } else {
            clear();
        }
    }


    @Override
    public void clear() {
        super.clear();
        userId = "";
        DeviceInfo.buildInfoJson();
    }

}
