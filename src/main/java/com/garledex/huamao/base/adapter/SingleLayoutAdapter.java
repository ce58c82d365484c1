/*
 * Inflates every row from one layout given at construction, through data binding, so all items
 * share that layout whatever view type is reported.
 */
package com.garledex.huamao.base.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class SingleLayoutAdapter<B extends ViewDataBinding,
        VM extends BaseItemModel<B>> extends BaseRecyclerAdapter {
    private int layoutId;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingViewHolder(parent, viewType);
    }

    public SingleLayoutAdapter(@NonNull Context context, @LayoutRes int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    public BindingViewHolder<B> createBindingViewHolder(ViewGroup parent,
                                                 int viewType) {
        return new BindingViewHolder<>(DataBindingUtil.inflate(inflater,
                getLayoutId(), parent, false));
    }

    @LayoutRes
    protected int getLayoutId() {
        return layoutId;
    }
}
