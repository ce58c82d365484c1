/*
 * Read-only title and URL pair: the private fields have getters but no setters.
 */
package com.garledex.huamao.data.network.api.model;

public class Link {

    private String title;

    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
