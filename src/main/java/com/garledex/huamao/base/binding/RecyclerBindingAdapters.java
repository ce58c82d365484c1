/*
 * Binding adapters that set a RecyclerView's adapter, load-more listener, layout manager and
 * scroll listener. The load-more binding only takes effect when the view already holds a
 * LoadMoreAdapter, which bindAdapter installs by default when no adapter is bound.
 */
package com.garledex.huamao.base.binding;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.garledex.huamao.base.adapter.BaseRecyclerAdapter;
import com.garledex.huamao.base.adapter.LoadMoreAdapter;
import com.garledex.huamao.base.loadmore.LoadMoreListener;

public class RecyclerBindingAdapters
{
    @BindingAdapter("adapter")
    public static void bindAdapter(RecyclerView recyclerView, BaseRecyclerAdapter adapter)
    {
        // The cast requires that any adapter already set is a BaseRecyclerAdapter, or a
        // ClassCastException is thrown here.
        BaseRecyclerAdapter currentAdapter = (BaseRecyclerAdapter) recyclerView.getAdapter();
        // A null binding value keeps the current adapter, or installs a default LoadMoreAdapter if
        // the view has none, so the view ends up with an adapter either way.
        if(adapter == null)
        {
            if(currentAdapter == null)
                adapter = new LoadMoreAdapter<>(recyclerView.getContext());
            else
                adapter = currentAdapter;
        }
        // Skipping setAdapter for the same instance keeps a rebind from swapping the view's
        // adapter for itself.
        if(currentAdapter != adapter)
            recyclerView.setAdapter(adapter);
    }

    @BindingAdapter("onLoadMoreCommand")
    public static void bindLoadMoreListener(RecyclerView recyclerView, LoadMoreListener loadMoreListener)
    {
        if(recyclerView != null && recyclerView.getAdapter() instanceof LoadMoreAdapter)
        {
            LoadMoreAdapter adapter = (LoadMoreAdapter) recyclerView.getAdapter();
            if(adapter != null && loadMoreListener != null)
                adapter.setLoadMoreListener(loadMoreListener);
        }
    }

    @BindingAdapter("layoutManager")
    public static void bindLayoutManager(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager)
    {
        recyclerView.setLayoutManager(layoutManager);
    }

    @BindingAdapter("onScrollListener")
    public static void bindScrollListener(RecyclerView recyclerView, RecyclerView.OnScrollListener scrollListener)
    {
        // Each call adds another listener and removes none, so repeated bindings accumulate
        // listeners.
        recyclerView.addOnScrollListener(scrollListener);
    }
}
