/*
 * Lets callers read a display title from any model, as Category does.
 */
package com.garledex.huamao.data.network.api.model;

public interface Titled {

    String getTitle();
}
