/*
 * Adapts one cell of a block for a list row and picks one of two row layouts by binding type. The
 * constructor resolves a text color from the block's extension. bind records the row position on
 * the cell, then fills either the function-style item or the image-list item; any other binding
 * only gets the base bind. Clicks go to the listener together with the block and the cell.
 */
package com.garledex.huamao.module.common.block;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.base.adapter.BaseViewModel;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Cell;
import com.garledex.huamao.databinding.ItemBlockFuncBinding;
import com.garledex.huamao.databinding.ItemBlockImageListBinding;
import com.garledex.huamao.sdk.util.ImageTypeUtils;

/**
 * Image cell.
 */
public class ImageCellViewModel<B extends ViewDataBinding, A extends BlockListener> extends
        BaseViewModel<B, A> {
    private Block block;
    private Cell product;
    private BlockListener listener;
    private RecyclerView.LayoutParams layoutParams;
    private int textColor;

    public ImageCellViewModel(@NonNull Block block, @NonNull Cell product, @NonNull BlockListener
            listener) {
        this.block = block;
        // This dark gray is kept when the block has no extension or its color does not parse.
        textColor = Color.parseColor("#333333");
        if (this.block.extension != null) {
            textColor = ImageTypeUtils.parseColor(this.block.extension.textColor, textColor);
        }
        this.product = product;
        this.listener = listener;
    }

    public String getTitle() {
        return product.title;
    }

    public String getSubtitle() {
        return product.getImageUrl();
    }

    public String getFlagUrl() {
        return product.flagUrl;
    }

    public boolean hasFlag() {
        return !TextUtils.isEmpty(product.flagUrl);
    }

    public void onClick(View view) {
        listener.onCellClick(view, block, product);
    }

    public float getAspectRate() {
        // 1 is used only when there is no product.
        return product != null ? product.getImageRatio() : 1;
    }

    @Override
    public void bind(@NonNull B binding, int pos, int count) {
        super.bind(binding, pos, count);
        // Overwrites the cell's index with the row position on every bind.
        product.index = pos;
        if (binding instanceof ItemBlockFuncBinding) {
            ItemBlockFuncBinding binding1 = (ItemBlockFuncBinding) binding;
            binding1.image.setImageUrl(getFlagUrl(), 0, 0);
            binding1.rateImage.setImageUrl(getSubtitle(), R.drawable.rect_gray, R.drawable.rect_gray);
            binding1.rateImage.setAspectRate(getAspectRate());
            binding1.title.setTextColor(textColor);
        } else if (binding instanceof ItemBlockImageListBinding) {
            ItemBlockImageListBinding binding1 = (ItemBlockImageListBinding) binding;
            // The size is computed once and then kept; a 1080 px screen gives a width of 405, and
            // with ratio 1.2 a height of 486.
            if (layoutParams == null) {
                int width = (int) ((DeviceInfo.getScreenWidth() / 8f) * 3);
                int height = (int) (width * getAspectRate());
                layoutParams = new RecyclerView.LayoutParams(width, height);
            }
            binding1.image.setLayoutParams(layoutParams);
            binding1.image.setImageUrl(getSubtitle());
        }
    }
}
