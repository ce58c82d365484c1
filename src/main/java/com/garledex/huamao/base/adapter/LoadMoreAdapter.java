/*
 * Extends the multi-type adapter with an extra footer row that drives paging. While hasMore is
 * set, a footer exists and the list has data, getItemCount counts one row past the data. Scrolling
 * down to the end calls checkLoadMore, which moves the footer into a loading state and calls the
 * listener. The footer state is set by loadMore, showError and showNormal, and each change to the
 * footer row gets its own notify call so RecyclerView stays in step.
 */
package com.garledex.huamao.base.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.garledex.huamao.base.loadmore.LoadMoreFooterViewModel;
import com.garledex.huamao.base.loadmore.LoadMoreListener;
import com.garledex.huamao.base.loadmore.LoadMoreViewModel;
import com.garledex.huamao.sdk.exception.SdkException;
import com.garledex.huamao.sdk.util.ErrorReporter;

import java.util.Map;

public class LoadMoreAdapter<VM extends LayoutItemModel<ViewDataBinding, Object>>
        extends MultiTypeAdapter {
    private boolean hasMore = true;
    /**
     * The number of rows before the end that count as the end: checkLoadMore fires when the last
     * visible count reaches getItemCount() minus this value.
     */
    private int threshold = 1;
    private LoadMoreViewModel footer;
    private LoadMoreListener loadMoreListener;

    public LoadMoreAdapter(@NonNull Context context) {
        this(context, null);
    }

    public LoadMoreAdapter(@NonNull Context context, Map layouts) {
        super(context, layouts);
        // Installs a default footer and registers its layout, so the footer row can be inflated
        // without further setup.
        addDefaultItem();
    }

    private void addDefaultItem() {
        this.setFooter(new LoadMoreFooterViewModel());
    }

    @Override
    public LoadMoreAdapter registerLayout(int type, int layoutId) {
        return (LoadMoreAdapter) super.registerLayout(type, layoutId);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // Adding one turns the last visible position into a count of rows seen. The
                    // cast needs a LinearLayoutManager, and any failure is caught and reported.
                    int lastVisibleItem =
                            ((LinearLayoutManager) recyclerView.getLayoutManager())
                                    .findLastVisibleItemPosition() + 1;
                    int totalItemCount = getDataCount();
                // Example: 10 data items plus the footer give 11 rows. With position 9 visible
                // while scrolling down, 10 >= 10 passes here, and 10 >= 11 - 1 passes in
                // checkLoadMore.
                if (dy > 0 && totalItemCount > 0
                        && lastVisibleItem >= totalItemCount && hasMore) {
                    checkLoadMore(lastVisibleItem);
                }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorReporter.report(new SdkException("load more adapter onScrolled exp", e));
                }
            }
        });
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindViewHolder((BindingViewHolder) holder, position);
    }

    @Override
    public void bindViewHolder(BindingViewHolder holder, int position) {
        // Positions before items.size() are data rows. The only other row is the footer, which
        // refreshes its views for the current state after binding.
        if(position < items.size()) {
            LayoutItemModel<ViewDataBinding, Object> model =
                    (LayoutItemModel<ViewDataBinding, Object>) items.get(position);
            if (model != null && holder.getBinding() != null) {
                model.bind(this, holder.getBinding(), position, getItemCount());
                holder.getBinding().executePendingBindings();
            }
        } else if(footer != null && holder.getItemViewType() == footer.getViewType()) {
            footer.bind(this, holder.getBinding(), position, getItemCount());
            holder.getBinding().executePendingBindings();
            footer.updateViews();
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer while footerCount() returns 1.
        return items.size() + footerCount();
    }

    public int getDataCount() {
        return items.size();
    }

    @Override
    public void addItem(int position, BaseItemModel model) {
        boolean footerShown = footerCount() != 0;
        super.addItem(position, model);
        // The first item brings the footer row after it.
        if (!footerShown && footerCount() != 0) notifyItemInserted(getFooterPosition());
    }

    @Override
    public void removeItem(int position) {
        boolean footerShown = footerCount() != 0;
        super.removeItem(position);
        // The footer row goes with the last item.
        if (footerShown && footerCount() == 0) notifyItemRemoved(getFooterPosition());
    }

    @Override
    public int getItemViewType(int position) {
        if(position < items.size()) {
            LayoutItemModel<ViewDataBinding, Object> model = (LayoutItemModel<ViewDataBinding, Object>) getItem(position);
            if(model != null) {
                return model.getLayoutId();
            }
        } else  if(footer != null){
            return footer.getViewType();
        }

        return -1;
    }

    public void setLoadMoreListener(@NonNull LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setFooter(@NonNull LoadMoreViewModel footer) {
        // Registering the footer's layout under its view type lets onCreateViewHolder inflate the
        // footer row.
        this.footer = footer;
        registerLayout(footer.getViewType(),footer.getLayoutRes());
    }

    // The footer takes one extra row after the data items while there is more to load.
    private int footerCount() {
        return hasMore && footer != null && items.size() != 0 ? 1 : 0;
    }

    public void showError() {
        if (footerCount() != 0) {
            // State 4 blocks loadMore until showNormal sets state 1; nothing changes when there is
            // no footer row.
            footer.setState(4);
            notifyItemChanged(this.getFooterPosition());
        }
    }

    public void showNormal() {
        if (footerCount() != 0) {
            footer.setState(1);
            notifyItemChanged(this.getFooterPosition());
        }
    }

    public int getFooterPosition() {
        // The footer sits right after the last data item, so with 5 items it is at position 5.
        return items.size();
    }

    private void checkLoadMore(int lastVisiblePosition) {
        if (this.footerCount() != 0) {
            if (lastVisiblePosition >= getItemCount() - this.threshold) {
                this.loadMore();
            }
        }
    }

    public void loadMore() {
        // State 2 is set before the listener runs, so further scroll events while loading, or
        // after an error, do not call it again. The listener must be set before paging starts.
        if (footer != null && footer.getState() != 2 && footer.getState() != 4) {
            footer.setState(2);
            loadMoreListener.onLoadMore();
        }
    }
}
