/*
 * Lets callers fetch an image URL from any model, as Cell does.
 */
package com.garledex.huamao.data.network.api.model;

public interface HasImageUrl {

    String getImageUrl();
}
