/*
 * A single-layout adapter for models that also carry data of type A; it adds no behaviour and
 * passes the context and layout id straight through.
 */
package com.garledex.huamao.base.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;

/**
 * <p>An alias of {@link SingleLayoutAdapter}.</p>
 */

public class ModelAdapter<B extends ViewDataBinding, A, VM extends BaseViewModel<B, A>>
        extends SingleLayoutAdapter<B, VM> {
    public ModelAdapter(@NonNull Context context, int layoutId) {
        super(context, layoutId);
    }
}
