/*
 * Singleton over the "clipboard" preferences file that stores one StringSetPair as JSON.
 * getNotShowTitles returns null until one is saved, and saving null makes it return null again.
 */
package com.garledex.huamao.data.cache;

import com.garledex.huamao.data.network.StringSetPair;

public class ClipboardCache extends BaseSpCache {

    private static ClipboardCache instance;

    private ClipboardCache() {
        super("clipboard");
    }

    public static ClipboardCache getInstance() {
        if (instance == null) {
            instance = new ClipboardCache();
        }
        return instance;
    }

    public StringSetPair getNotShowTitles() {
        return getBean("DAY_NEED_NOT_SHOW_TITLES", StringSetPair.class);
    }

    public void saveNotShowTitles(StringSetPair value) {
        saveBean("DAY_NEED_NOT_SHOW_TITLES", value);
    }
}
