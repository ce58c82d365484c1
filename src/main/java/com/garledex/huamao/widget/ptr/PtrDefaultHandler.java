package com.garledex.huamao.widget.ptr;

import android.view.View;

/**
 * Refresh handler of a {@link PtrFrameLayout}. By default a pull is allowed only while the content
 * is scrolled to its top.
 */
public abstract class PtrDefaultHandler {

    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return content == null || !content.canScrollVertically(-1);
    }

    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }

    /**
     * Called once when a refresh starts; the caller ends it with {@link PtrFrameLayout#refreshComplete()}.
     */
    public abstract void onRefreshBegin(PtrFrameLayout frame);
}
