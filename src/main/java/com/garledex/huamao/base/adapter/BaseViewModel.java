package com.garledex.huamao.base.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;

/**
 * A {@link BaseItemModel} which has data that can be read by the application.
 */

public abstract class BaseViewModel<B extends ViewDataBinding, A>
        extends BaseItemModel<B> {
    /**
     * Null until setData is called. The reference is stored as given.
     */
    private A data;

    public void setData(@NonNull A data) {
        this.data = data;
    }

    public A getData() {
        return data;
    }
}
