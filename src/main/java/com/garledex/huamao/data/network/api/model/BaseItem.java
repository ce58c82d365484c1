/*
 * Abstract, self-typed base for JSON models that carry a public title, such as Category.
 */
package com.garledex.huamao.data.network.api.model;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public abstract class BaseItem<T extends BaseItem<T>> extends
        BaseJsonModel<T> {

    private static final long serialVersionUID = -7537608662130948237L;

    public String title;

    protected BaseItem() {
        // Passes null because BaseJsonModel's constructor reads nothing from its argument.
        super(null);
    }
}
