/*
 * Binding adapters that attach a pull-to-refresh handler to a PtrFrameLayout and end its refresh
 * when a bound flag turns true. A null view or a null handler is ignored.
 */
package com.garledex.huamao.base.binding;

import android.databinding.BindingAdapter;

import com.garledex.huamao.widget.ptr.PtrDefaultHandler;
import com.garledex.huamao.widget.ptr.PtrFrameLayout;

public class PtrBindingAdapters
{
    @BindingAdapter("onRefreshCommand")
    public static void bindPtrHandler(PtrFrameLayout frameLayout, PtrDefaultHandler handler)
    {
        if(frameLayout != null && handler != null)
            frameLayout.setPtrHandler(handler);
    }

    @BindingAdapter("isRefreshComplete")
    public static void bindRefreshComplete(PtrFrameLayout frameLayout, boolean refreshComplete)
    {
        // A false value leaves the frame as it is, so only a true value has any effect.
        if(frameLayout != null && refreshComplete)
            frameLayout.refreshComplete();
    }
}
