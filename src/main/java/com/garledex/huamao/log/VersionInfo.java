package com.garledex.huamao.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Day keys for once-a-day rules: the update prompt count per time tag, the activity note shown
 * once a day, and the "don't show again today" pasteboard titles (written and read under
 * getCurrentKey()).
 */
public class VersionInfo {

    /**
     * Today as yyyy-MM-dd in the device's time zone.
     */
    public static String getCurrentDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String getCurrentKey() {
        return getCurrentDay();
    }

    public static String getTimeTag() {
        return getCurrentDay();
    }
}
