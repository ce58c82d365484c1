/*
 * Base for the preference caches. Each subclass passes a file name and gets a private
 * SharedPreferences file from BaseApp, with typed get/put helpers and JSON storage of whole
 * objects through JsonUtils. All writes use apply(), which updates memory at once and writes the
 * file in the background. Bean save and load failures are printed and reported to Umeng analytics
 * as a "BaseSPError" event rather than thrown.
 */
package com.garledex.huamao.data.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garledex.huamao.sdk.BaseApp;
import com.garledex.huamao.sdk.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Set;

public class BaseSpCache {

    private SharedPreferences prefs;

    public BaseSpCache(String prefName) {
        this.prefs = BaseApp.getInstance().getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    /**
     * A null object is stored as "", which getBean reads back as null.
     */
    protected void saveBean(String key, Object object) {
        try {
            String data = object != null ? JsonUtils.toJson(object) : "";
            prefs.edit().putString(key, data).apply();
        } catch (Exception e) {
            e.printStackTrace();
            String data = object != null ? object.toString() : "null";
            String message = e.getMessage();
            MobclickAgent.onEvent(BaseApp.getInstance(), "BaseSPError", String.format("[saveBeanToCache] obj: %s, message: %s", data, message));
        }
    }

    /**
     * Returns null when the key is missing or empty, and also when parsing fails.
     */
    protected <T> T getBean(String key, Class<T> type) {
        String json = prefs.getString(key, "");
        T t = null;
        try {

            if (!TextUtils.isEmpty(json)) {
                t = JsonUtils.fromJson(json, type);
            }

        } catch (Exception e) {
            e.printStackTrace();
            MobclickAgent.onEvent(BaseApp.getInstance(), "BaseSPError", String.format("[getCacheBean] json: %s,clazz： %s, message: %s", json, type, e.getMessage()));
        }
        return t;
    }

    protected void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    protected String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    protected void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    protected boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    protected void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    protected int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    protected void putStringSet(String key, Set<String> value) {
        prefs.edit().putStringSet(key, value).apply();
    }

    protected Set<String> getStringSet(String key, Set<String> defValue) {
        return prefs.getStringSet(key, defValue);
    }

    /**
     * Removes every key in this subclass's own file only.
     */
    public void clear() {
        prefs.edit().clear().apply();
    }
}
