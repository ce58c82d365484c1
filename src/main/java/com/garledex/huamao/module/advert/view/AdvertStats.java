/*
 * Holds five statistics strings (category, label, action, page and extra), assigned once in the
 * constructor.
 */
package com.garledex.huamao.module.advert.view;

public class AdvertStats {

    private String category, label, action, page, extra;

    public AdvertStats(String category, String label, String action, String page, String extra) {
        this.category = category;
        this.label = label;
        this.action = action;
        this.page = page;
        this.extra = extra;
    }
}
