/*
 * Item model for a blank spacer row: the height given to the constructor is applied to the spacer
 * view each time a binding is bound.
 */
package com.garledex.huamao.module.common;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.databinding.BlankItemBinding;

public class FixedHeightItemBinder extends LayoutItemModel<BlankItemBinding, Object> {
    private int height;

    public FixedHeightItemBinder(int height) {
        this.height = height;
    }

    @Override
    public void bind(@NonNull BlankItemBinding binding) {
        super.bind(binding);

        // Fresh params replace any set in the layout, giving full width and the stored height in
        // pixels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        binding.spacerView.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return 50;
    }
}
