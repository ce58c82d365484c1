/*
 * Remembers the last reported push token for each provider, plus a push status, as strings in the
 * "pushToken" preferences file. Each getter reads "" until a value is stored.
 */
package com.garledex.huamao.data.cache;

public class PushTokenCache extends BaseSpCache {

    private static PushTokenCache instance;

    private PushTokenCache() {
        super("pushToken");
    }

    public static PushTokenCache getInstance() {
        if (instance == null) {
            instance = new PushTokenCache();
        }
        return instance;
    }

    public String getMiToken() {
        return getString("LAST_REPORT_MI_TOKEN", "");
    }

    public void setMiToken(String value) {
        // Null becomes "" so the key is written rather than removed; the getter reads "" either
        // way.
        if(value == null){
            value = "";
        }
        putString("LAST_REPORT_MI_TOKEN", value);
    }

    public String getGexinToken() {
        return getString("LAST_REPORT_GEXIN_TOKEN", "");
    }

    public void setGexinToken(String value) {
        if(value == null){
            value = "";
        }
        putString("LAST_REPORT_GEXIN_TOKEN", value);
    }

    public String getHuaweiToken() {
        return getString("LAST_REPORT_HUAWEI_TOKEN", "");
    }

    public void setHuaweiToken(String value) {
        if(value == null){
            value = "";
        }
        putString("LAST_REPORT_HUAWEI_TOKEN", value);
    }

    public String getPushStatus() {
        return getString("LAST_REPORT_PUSH_STATUS", "");
    }

    /**
     * Unlike the token setters, this passes null through, and putString with null removes the key.
     */
    public void setPushStatus(String value) {
        putString("LAST_REPORT_PUSH_STATUS", value);
    }
}
