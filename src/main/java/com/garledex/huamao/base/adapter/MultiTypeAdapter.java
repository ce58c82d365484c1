/*
 * Chooses each row's layout from a map of view type to layout id, where an item's view type is its
 * model's layout id. Holders are created by inflating the mapped layout with data binding.
 */
package com.garledex.huamao.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class MultiTypeAdapter<VM extends LayoutItemModel<ViewDataBinding, Object>>
        extends BaseRecyclerAdapter {
    private HashMap<Integer, Integer> viewTypeLayouts = new HashMap<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingViewHolder(parent, viewType);
    }

    public MultiTypeAdapter(@NonNull Context context) {
        this(context, null);
    }

    @SuppressLint("UseSparseArrays")
    public MultiTypeAdapter(@NonNull Context context, Map<Integer, Integer> layouts) {
        super(context);
        // A null or empty map leaves the table empty; types can still be added later through
        // registerLayout.
        if (layouts != null && !layouts.isEmpty()) {
            viewTypeLayouts.putAll(layouts);
        }
    }

    @SuppressLint("UseSparseArrays")
    public MultiTypeAdapter registerLayout(int type, int layoutId) {
        // Registering an existing type replaces its layout id.
        this.viewTypeLayouts.put(type, layoutId);
        return this;
    }

    public BindingViewHolder<ViewDataBinding> createBindingViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(DataBindingUtil.inflate(inflater, getLayoutResId(viewType),
                parent, false));
    }

    @LayoutRes
    protected int getLayoutResId(int viewType) {
        // Every view type must be registered, because an unknown type yields null and unboxing it
        // throws NullPointerException.
        return viewTypeLayouts.get(viewType);
    }

    @Override
    public int getItemViewType(int position) {
        LayoutItemModel<ViewDataBinding, Object> model = (LayoutItemModel<ViewDataBinding, Object>) getItem(
                position);
        // -1 marks a position for which getItem returns no model.
        int type = -1;
        if (model != null) {
            type = model.getLayoutId();
        }
        return type;
    }
}
