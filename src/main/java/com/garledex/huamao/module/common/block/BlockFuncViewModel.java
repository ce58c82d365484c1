/*
 * Shows a block's cells as function icons through a ModelAdapter, with an optional background
 * image behind them. The constructor numbers the cells, wraps each in an ImageCellViewModel, and
 * works out the background image height and the icon grid height. bind attaches the adapter and
 * either clears the list background for the image or applies a plain color. If the grid is taller
 * than the image, it stretches the image to fit.
 */
package com.garledex.huamao.module.common.block;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.ModelAdapter;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Cell;
import com.garledex.huamao.databinding.FunctionBlockBinding;
import com.garledex.huamao.databinding.ItemBlockFuncBinding;
import com.garledex.huamao.sdk.util.ImageTypeUtils;
import com.garledex.huamao.sdk.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能图标区块
 */
public class BlockFuncViewModel
        extends BaseBlockPresenter<FunctionBlockBinding> {

    /**
     * Holds one ImageCellViewModel per cell, in cell order.
     */
    private ModelAdapter<ItemBlockFuncBinding, BlockListener, ImageCellViewModel<ItemBlockFuncBinding, BlockListener>>
            adapter;
    public ObservableFloat backImageScale = new ObservableFloat(0.0f);
    public ObservableField<String> backImage = new ObservableField<>();
    public ObservableBoolean hasBackImage = new ObservableBoolean(false);
    /**
     * backImageHeight and contentHeight are both in pixels and are compared in bind to size the
     * background image.
     */
    private float backImageHeight = 0.0f;
    private int contentHeight = 0;

    public BlockFuncViewModel(@NonNull Activity activity,
                              @NonNull Block block,
                              @NonNull BlockListener listener) {
        super(activity, block, listener);

        adapter = new ModelAdapter<>(activity, R.layout.tf_item_block_func);

        // 刷新数据
        List<ImageCellViewModel<ItemBlockFuncBinding, BlockListener>> items =
                new ArrayList<>();
        if (getCells() != null && !getCells().isEmpty()) {
            int index = 0;
            for (Cell cell : getCells()) {
                // Writes each cell's position into the shared Cell objects: 0, 1, 2 and so on.
                cell.index = index;
                items.add(new ImageCellViewModel<>(block, cell, getData()));
                index++;
            }
            // 更新adapter
            adapter.setItems(items);

            // 背景图片
            if (block.extension != null
                    && !TextUtils.isEmpty(block.extension.backImage)
                    && !TextUtils.isEmpty(block.extension.backImageScale)) {
                backImageScale.set(ImageTypeUtils.toFloat(block.extension.backImageScale));
                backImageHeight = ScreenUtils.getScreenWidth() * backImageScale.get();
                backImage.set(block.extension.backImage);
                // 内容的高度
                final int ITEM_COUNT_PER_LINE = 5;
                // Ceiling division by five icons per row. Example: 7 cells give (7 + 4) / 5 = 2
                // rows; on a 1080px screen each icon is 216px wide, so a ratio of 1.0 gives 432px.
                int count = (getCells().size() + ITEM_COUNT_PER_LINE - 1);
                int lineCount = count / ITEM_COUNT_PER_LINE;
                // The first cell's ratio sizes every row.
                float ratio = getCells().get(0).getImageRatio();
                float width = ScreenUtils.getScreenWidth() / (ITEM_COUNT_PER_LINE * 1.0f);
                contentHeight = (int) (width * ratio) * lineCount;
                // 标记已经有了背景图
                hasBackImage.set(true);
            }
        }
    }

    @Override
    public void bind(@NonNull FunctionBlockBinding binding) {
        super.bind(binding);
        binding.rvBlockFunc.setAdapter(adapter);
        // 设置背景图
        if (hasBackImage.get()) {
            // Transparent, so the background image shows through the list.
            binding.rvBlockFunc.setBackgroundColor(0);
            // 如果内容高于背景图，则优先显示内容
            if (contentHeight > backImageHeight) {
                backImageScale.set(0.0f);
                FrameLayout.LayoutParams params =
                        (FrameLayout.LayoutParams) binding.blockImage.getLayoutParams();
                params.height = contentHeight;
                binding.blockImage.setLayoutParams(params);
            }
        } else {
            binding.rvBlockFunc.setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.base_color_6));
        }
    }

    @Override
    public int getLayoutId() {
        return 2;
    }

    public void onSkipClick(View view) {
        // Forwards only when a skip event and a listener are both present.
        if (block.extension.skipEvent != null && getData() != null) {
            getData().onSkipClick(view, block,
                    block.extension.backActivityId,
                    block.extension.skipEvent);
        }
    }
}
