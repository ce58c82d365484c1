/*
 * Wraps a data binding in a RecyclerView holder whose item view is the binding's root, keeping the
 * binding for adapters to bind models into.
 */
package com.garledex.huamao.base.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    protected final B binding;

    public BindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }
}
