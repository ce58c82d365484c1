/*
 * Holds small app-wide flags, counters and strings in the "config" preferences file, one key per
 * setting, behind get/set pairs. Each getter supplies its own default when the key is absent:
 * counters read 0, strings read "", and the isFirst... flags and isShowDrawRedPacket read true
 * until set. The instance is created on the first getInstance call.
 */
package com.garledex.huamao.data.cache;

import com.garledex.huamao.sdk.util.ValidationUtils;

import java.util.HashSet;
import java.util.Set;

public class ConfigCache extends BaseSpCache {

    private static ConfigCache instance;
    private static String SHOW_SHARE_PROMPT_KEY = "IS_SHOW_SHARE_PROMPT";

    private ConfigCache() {
        super("config");
    }

    public static ConfigCache getInstance() {
        if (instance == null) {
            instance = new ConfigCache();
        }
        return instance;
    }

    /**
     * Counts are stored as given. Raising one takes a get, an add and a set by the caller.
     */
    public void setBlockUpdateCount(int count) {
        putInt("BLOCK_UPDATE_COUNT", count);
    }

    public int getBlockUpdateCount() {
        return getInt("BLOCK_UPDATE_COUNT", 0);
    }

    /**
     * Any string is accepted; its format is left to callers.
     */
    public void setBlockUpdateTime(String time) {
        putString("BLOCK_UPDATE_TIME", time);
    }

    public String getBlockUpdateTime() {
        return getString("BLOCK_UPDATE_TIME", "");
    }

    /**
     * Defaults to false, unlike the isFirst... flags, so the two kinds read opposite values before
     * any write.
     */
    public boolean isCreated() {
        return getBoolean("isCreated", false);
    }

    public void setCreated(boolean value) {
        putBoolean("isCreated", value);
    }

    public boolean isSaveMode() {
        return getBoolean("SAVE_MODE", false);
    }

    public void setSaveMode(boolean value) {
        putBoolean("SAVE_MODE", value);
    }

    public String getCookie() {
        return getString("COOKIE", "");
    }

    public void setCookie(String value) {
        putString("COOKIE", value);
    }

    public String getDeviceToken() {
        return getString("DEVICE_TOKEN", "");
    }

    public void setDeviceToken(String value) {
        putString("DEVICE_TOKEN", value);
    }

    public boolean isFirstSet() {
        return getBoolean("isFirstSet", true);
    }

    public void setFirstSet(boolean value) {
        putBoolean("isFirstSet", value);
    }

    public void setSaveReportErrorCount(int errorCount) {
        putInt("SAVE_REPORT_ERROR_COUNT", errorCount);
    }

    public int getSaveReportErrorCount() {
        return getInt("SAVE_REPORT_ERROR_COUNT", 0);
    }

    public void setSaveReportErrorFileName(String fileName) {
        putString("SAVE_REPORT_ERROR_FILE_NAME", fileName);
    }

    public String getSaveReportErrorFileName() {
        return getString("SAVE_REPORT_ERROR_FILE_NAME", "");
    }

    public String getMobileId() {
        return getString("MOBILE_ID", "");
    }

    public void setMobileId(String value) {
        putString("MOBILE_ID", value);
    }

    public String getHomeSearchHistory() {
        return getString("HOME_SEARCH_HISTORY", "");
    }

    public void setHomeSearchHistory(String value) {
        putString("HOME_SEARCH_HISTORY", value);
    }

    /**
     * True only when id is non-empty and addTaofen8Block has stored it. Before any id is stored it
     * is false.
     */
    public boolean isShowTaofen8Block(String id) {
        // getStringSet gives null when the key was never written, hence the null check below.
        Set<String> taofen8BlockId = getStringSet("home_is_show_taofen8_block", null);
        return ValidationUtils.isNotEmpty(id) && taofen8BlockId != null && taofen8BlockId.contains(id);
    }

    /**
     * Empty ids are ignored, and adding an id already present leaves the set unchanged. If
     * anything throws, the exception is printed and the id is not saved.
     */
    public void addTaofen8Block(String id) {
        if (ValidationUtils.isEmpty(id)) return;
        try {
            Set<String> taofen8BlockId = getStringSet("home_is_show_taofen8_block", null);
            if (taofen8BlockId == null) {
                taofen8BlockId = new HashSet<>();
            } else {
                // the set returned by SharedPreferences must not be modified in place
                taofen8BlockId = new HashSet<>(taofen8BlockId);
            }
            taofen8BlockId.add(id);
            putStringSet("home_is_show_taofen8_block", taofen8BlockId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is one key per channel: channel "hot" reads
     * BLOCK_CHANNEL_LIST_LAST_SELECTED_CHANNEL_hot, and a null name gives the suffix "null".
     */
    public String getBlockChannelLastSelected(String channelName) {
        return getString("BLOCK_CHANNEL_LIST_LAST_SELECTED_CHANNEL_" + channelName, "");
    }

    /**
     * Storing null removes the key, so the getter returns "" again.
     */
    public void setBlockChannelLastSelected(String channelName, String lastSelectedName) {
        putString("BLOCK_CHANNEL_LIST_LAST_SELECTED_CHANNEL_" + channelName, lastSelectedName);
    }

    public String getLastActivityNoteDay() {
        return getString("LAST_ACTIVITY_NOTE_DAY", "");
    }

    public void setLastActivityNoteDay(String value) {
        putString("LAST_ACTIVITY_NOTE_DAY", value);
    }

    public String getLastActivityNoteId() {
        return getString("LAST_ACTIVITY_NOTE_ID", "");
    }

    public void setLastActivityNoteId(String value) {
        putString("LAST_ACTIVITY_NOTE_ID", value);
    }

    public boolean isFirstUnstall() {
        return getBoolean("key_is_first_unstall", true);
    }

    public void setFirstUnstall(boolean value) {
        putBoolean("key_is_first_unstall", value);
    }

    public void setSearchCourseCount(int count) {
        putInt("key_search_course_count", count);
    }

    public int getSearchCourseCount() {
        return getInt("key_search_course_count", 0);
    }

    public boolean isFirstOpenHomeActivity() {
        return getBoolean("key_is_first_open_home_activity", true);
    }

    public void setFirstOpenHomeActivity(boolean value) {
        putBoolean("key_is_first_open_home_activity", value);
    }

    public boolean isFirstOpenMineActivity() {
        return getBoolean("key_is_first_open_mine_activity", true);
    }

    public void setFirstOpenMineActivity(boolean value) {
        putBoolean("key_is_first_open_mine_activity", value);
    }

    public boolean isShowDrawRedPacket(){
        //是否显示领取红包
        return getBoolean("key_is_show_draw_red_packet", true);
    }

    public void setShowDrawRedPacket(boolean value){
        //是否显示领取红包
        putBoolean("key_is_show_draw_red_packet", value);
    }

    /**
     * Read back exactly as written; any day or time format is up to the caller.
     */
    public String getLastCloseHomeNotify() {
        return getString("key_last_close_home_notify", "");
    }

    public void setLastCloseHomeNotify(String value) {
        putString("key_last_close_home_notify", value);
    }

    public String getLastSaveAppConfigAppVersion() {
        return getString("key_last_save_app_config_app_version", "");
    }

    public void setLastSaveAppConfigAppVersion(String value) {
        putString("key_last_save_app_config_app_version", value);
    }

}
