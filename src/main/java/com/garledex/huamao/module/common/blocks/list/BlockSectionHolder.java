/*
 * Presents a block as a countdown view above a horizontal strip of cells. bind starts the
 * countdown only while the remaining time is positive and short. On every call it then builds a
 * new layout manager, a new adapter and one BlockItemViewModel per cell.
 */
package com.garledex.huamao.module.common.blocks.list;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.FrameLayout;

import com.garledex.huamao.R;
import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.base.adapter.ModelAdapter;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Cell;
import com.garledex.huamao.databinding.BlockListBinding;
import com.garledex.huamao.module.common.block.BaseBlockPresenter;
import com.garledex.huamao.module.common.block.BlockListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe block 样式 - 部分列表展示，自带滚动
 */
public class BlockSectionHolder extends BaseBlockPresenter<BlockListBinding> {

    public ObservableBoolean scrollStarted = new ObservableBoolean(false);

    public BlockSectionHolder(@NonNull Activity activity, @NonNull Block block, @NonNull BlockListener listener) {
        super(activity, block, listener);
    }

    @Override
    public int getLayoutId() {
        return 5;
    }

    /**
     * Scales 81 units of a 320-unit reference width to the real screen: 1080px gives 1080 / 320 *
     * 81 = 273.375, cast to 273px.
     */
    public int computeLeftMargin() {
        int screenWidth = DeviceInfo.getScreenWidth();
        return (int) ((float) screenWidth / 320f * 81f);
    }

    @Override
    public void bind(@NonNull BlockListBinding binding) {
        super.bind(binding);

        // Cleared first, so a rebind that skips the countdown leaves the flag false.
        scrollStarted.set(false);
        // 倒计时只在一天之内显示
        if (getCountdownMillis() > 0 && getCountdownMillis() < 86400000L) {
            // The cast requires the countdown view's params to be FrameLayout params. Null params
            // skip the countdown and leave scrollStarted false.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.countdownView.getLayoutParams();
            if (lp != null) {
                lp.leftMargin = computeLeftMargin();
                scrollStarted.set(true);
                binding.countdownView.start(getCountdownMillis());
            }
        }

        binding.rvBlockList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        ModelAdapter blockAdapter = new ModelAdapter<>(activity, R.layout.tf_item_block_list);
        List<BlockItemViewModel> listItems = new ArrayList<>();
        int pos = 0;
        if (getCells() != null && !getCells().isEmpty()) {
            for (Cell cell : getCells()) {
                // Renumbers cells from 0 in list order before the view models are built.
                // BlockItemViewModel.bind later writes the adapter position into the same field.
                cell.index = pos++;
                listItems.add(new BlockItemViewModel(block, cell, getData()));
            }
        }
        blockAdapter.setItems(listItems);

        // Keeps the horizontal list out of nested scrolling with any scrolling parent.
        binding.rvBlockList.setNestedScrollingEnabled(false);
        binding.rvBlockList.setAdapter(blockAdapter);
    }

}
