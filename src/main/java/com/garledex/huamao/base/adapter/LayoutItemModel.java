package com.garledex.huamao.base.adapter;

import android.databinding.ViewDataBinding;

/**
 * This model can get its layout resource id.
 */

public abstract class LayoutItemModel<B extends ViewDataBinding, A> extends BaseViewModel<B, A> {
    /**
     * MultiTypeAdapter also uses this id as the row's view type.
     */
    public abstract int getLayoutId();
}
