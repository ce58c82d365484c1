package com.garledex.huamao.widget.gridlayout;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the cells of a {@link GridLayout}.
 */
public abstract class BaseAdapter {

    public abstract int getCount();

    public abstract View getView(int position, ViewGroup parent);
}
