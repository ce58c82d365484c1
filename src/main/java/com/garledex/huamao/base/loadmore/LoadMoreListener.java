/*
 * Callback with a single onLoadMore method that takes no arguments.
 */
package com.garledex.huamao.base.loadmore;

/*
**加载更多监听器
 */
public interface LoadMoreListener
{
    void onLoadMore();
}
