/*
 * Wraps a single search keyword string with no other fields or logic.
 */
package com.garledex.huamao.data.network.api.model;

public class SearchKeyword {

    public String keyword;
}
