/*
 * Binds one label cell: it pads the item according to its place in the row, sizes the image from
 * the screen width and forwards clicks to the block listener.
 */
package com.garledex.huamao.module.common.block;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.base.adapter.BaseViewModel;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Cell;
import com.garledex.huamao.databinding.ItemBlockLabelListBinding;
import com.garledex.huamao.sdk.util.ScreenUtils;

public class LabelCell extends BaseViewModel<ItemBlockLabelListBinding, BlockListener> {

    private Block block;
    private Cell cell;
    private BlockListener listener;

    public LabelCell(@NonNull Block block, @NonNull Cell cell, @NonNull BlockListener listener) {
        this.block = block;
        this.cell = cell;
        this.listener = listener;
    }

    @Override
    public void bind(@NonNull ItemBlockLabelListBinding binding, int position, int count) {
        super.bind(binding, position, count);

        int firstPadding = 3;
        int lastPadding = 3;

        // The first item gets 6 dp of left padding and the last item gets 6 dp of right padding;
        // every other side gets 3 dp. A single item (count 1) gets 6 dp on both sides.
        binding.background.setPadding(position == 0 ? ScreenUtils.dpToIntPx(firstPadding * 2) : ScreenUtils.dpToIntPx
                        (firstPadding), 0,
                position == count - 1 ? ScreenUtils.dpToIntPx(lastPadding * 2) : ScreenUtils.dpToIntPx(lastPadding), 0);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.image.getLayoutParams();
        // On a 1080 px wide screen, the image is 425 px wide and 168 px tall.
        lp.width = (int) (0.394 * DeviceInfo.getScreenWidth());
        lp.height = (int) (lp.width * 0.397);

        binding.image.setImageUrl(cell.getImageUrl());
    }

    public void onClick(View view) {
        // The click passes the stored block and cell, not the view's position.
        listener.onCellClick(view, block, cell);
    }
}
