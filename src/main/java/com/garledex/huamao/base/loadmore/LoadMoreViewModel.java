/*
 * Base list-item model for load-more footers. It holds an integer state, starting at 1, which
 * subclasses read inside updateViews.
 */
package com.garledex.huamao.base.loadmore;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;

import com.garledex.huamao.base.adapter.BaseItemModel;

public abstract class LoadMoreViewModel<B extends ViewDataBinding> extends BaseItemModel<B>
{
    private int state = 1;

    /**
     * This only stores the value. updateViews must be called afterwards for the views to reflect
     * the new state.
     */
    public void setState(int state)
    {
        this.state = state;
    }

    public int getState()
    {
        return this.state;
    }

    /**
     * 更新页面
     */
    public abstract void updateViews();

    /**
     * 布局资源文件
     *
     * */
    @LayoutRes
    public abstract int getLayoutRes();

    /**
     * @return the footer row's view type
     * */
    public abstract int getViewType();

}
