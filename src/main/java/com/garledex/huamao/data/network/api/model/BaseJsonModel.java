/*
 * Serializable, self-typed abstract root for JSON-backed models; its constructor takes a
 * JSONObject but ignores it.
 */
package com.garledex.huamao.data.network.api.model;

import android.annotation.SuppressLint;

import java.io.Serializable;

import org.json.JSONObject;

@SuppressLint("ParcelCreator")
public abstract class BaseJsonModel<T extends BaseJsonModel<T>> implements Serializable {

    private static final long serialVersionUID = 1L;

    public BaseJsonModel(JSONObject jsonObject) {}
}
