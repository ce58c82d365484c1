/*
 * Row model for the top search bar of the product list; a tap is passed on to the listener given
 * at construction.
 */
package com.garledex.huamao.module.pdd;

import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.databinding.PddSearchTopBinding;

public class PddSearchTopItem extends LayoutItemModel<PddSearchTopBinding, PddSearchTopItem.TopClickListener>{
    public interface TopClickListener {
        void onTopClick();
    }

    public TopClickListener listener;

    public PddSearchTopItem(TopClickListener listener) {
        this.listener = listener;
    }
    @Override
    public int getLayoutId() {
        // 136 matches the key that PddSearchPresenter registers for this row's layout.
        return 136;
    }


    public void clickTop() {
        listener.onTopClick();
    }
}
