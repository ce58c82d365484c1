package com.garledex.huamao.module.myfans.detail;

import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.databinding.MyFansDetailEmptyBinding;

public class MyFansEmptyItem extends LayoutItemModel<MyFansDetailEmptyBinding, Object> {

    public static int viewType = 120;
    public static int layoutId = R.layout.hm_my_fans_detail_empty;

    /**
     * Returns the view type, not the layout; the adapter maps 120 to layoutId through
     * registerLayout.
     */
    @Override
    public int getLayoutId() {
        return viewType;
    }
}
