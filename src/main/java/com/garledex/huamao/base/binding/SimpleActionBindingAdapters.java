/*
 * Binding adapter that sets a ModelAdapter on a RecyclerView from the simpleActionAdapter
 * attribute, and does nothing when either the view or the adapter is null.
 */
package com.garledex.huamao.base.binding;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.garledex.huamao.base.adapter.ModelAdapter;

public class SimpleActionBindingAdapters
{
    @BindingAdapter("simpleActionAdapter")
    public static void bindSimpleActionAdapter(RecyclerView recyclerView, ModelAdapter adapter)
    {
        if(recyclerView != null && adapter != null)
            recyclerView.setAdapter(adapter);
    }
}
