/*
 * Item model for a padding row whose text view height is set from the public height field on each
 * bind; getLayoutId returns the ITEM_TYPE value.
 */
package com.garledex.huamao.module.common;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.databinding.TfItemPaddingBinding;

public class PaddingItemBinder extends LayoutItemModel<TfItemPaddingBinding, Object> {
    public static int LAYOUT_RES = R.layout.tf_item_padding;
    public static int ITEM_TYPE = 17;
    public int height;

    @Override
    public void bind(@NonNull TfItemPaddingBinding binding) {
        super.bind(binding);
        // Edits the existing params in place, keeping their type and other settings; the height is
        // 0 unless the field was set beforehand.
        ViewGroup.LayoutParams layoutParams = binding.textView.getLayoutParams();
        layoutParams.height = height;
        binding.textView.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return ITEM_TYPE;
    }
}
