/*
 * Plain RecyclerView subclass whose three constructors only pass their arguments on to
 * RecyclerView; it adds no behaviour of its own.
 */
package com.garledex.huamao.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The app's RecyclerView, used by the binding layouts.
 */
public class TfRecyclerView extends RecyclerView {

    public TfRecyclerView(Context context) {
        super(context);
    }

    public TfRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TfRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
