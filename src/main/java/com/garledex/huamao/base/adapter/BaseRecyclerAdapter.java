/*
 * Keeps a list of item models for a RecyclerView. Each row is bound by handing its model the
 * binding, position and item count, then flushing the bindings at once. The add, remove, set and
 * clear methods change the list and send the matching notify calls.
 */
package com.garledex.huamao.base.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.garledex.huamao.sdk.util.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<B extends ViewDataBinding,
        VM extends BaseItemModel<B>> extends RecyclerView.Adapter {
    protected List<VM> items = new ArrayList<>();
    protected final LayoutInflater inflater;

    public BaseRecyclerAdapter(@NonNull Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assumes every holder is a BindingViewHolder, as the subclasses create.
        this.bindViewHolder((BindingViewHolder<B>) holder, position);
    }

    public void bindViewHolder(BindingViewHolder<B> holder, int position) {
        BaseItemModel<B> model = items.get(position);
        if (model == null || holder.getBinding() == null) {
            return;
        }
        model.bind(this, holder.getBinding(), position, getItemCount());
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItem(VM model) {
        addItem(items.size(), model);
    }

    /**
     * Null models are skipped, and position must lie in 0..size or List.add throws.
     */
    public void addItem(int position,VM model) {
        if (model != null) {
            items.add(position,model);
            notifyItemInserted(position);
        }
    }

    public void addItems(List<VM> models) {
        if (ValidationUtils.isNotEmpty(models)) {
            items.addAll(models);
            notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        // An index at or past the end is ignored; with 3 items, removeItem(3) does nothing.
        if (items.size() > position) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setItems(List<VM> models) {
        // clear notifies even when models is empty, so the adapter then shows nothing.
        clear();
        addItems(models);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<VM> getItems() {
        return items;
    }

    public VM getItem(int position) {
        VM item = null;
        // Returns null for a negative index or when ValidationUtils.isNotEmpty rejects the list;
        // an index past the end still throws.
        if (ValidationUtils.isNotEmpty(items) && position >= 0) {
            item = items.get(position);
        }
        return item;
    }
}
