/*
 * Block that shows a vertical list of product cells, with a countdown offset from the left edge
 * when less than a day remains. bind clears the countdown flag, starts the countdown if it
 * applies, then rebuilds the adapter from the block's cells.
 */
package com.garledex.huamao.module.common.block;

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
import com.garledex.huamao.databinding.BlockTodayListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日聚焦 block
 */
public class HomeTodayBlock extends BaseBlockPresenter<BlockTodayListBinding> {
    public ObservableBoolean countdownRunning = new ObservableBoolean(false);

    public HomeTodayBlock(@NonNull Activity activity, @NonNull Block block, @NonNull BlockListener blockListener) {
        super(activity, block, blockListener);
    }

    public int getLeftMargin(){
        // Scales 81 units of a 320-wide design to the screen. For example, a 720 px screen gives
        // 720 / 320 * 81 = 182.25, truncated to 182.
        return (int)(DeviceInfo.getScreenWidth() / 320f * 81);
    }

    @Override
    public int getLayoutId() {
        return 135;
    }

    @Override
    public void bind(@NonNull BlockTodayListBinding binding) {
        super.bind(binding);

        // Cleared first so a rebind with no qualifying time leaves the flag false.
        countdownRunning.set(false);
        // Only a value between 0 and 86400000 ms, one day, exclusive at both ends, starts the
        // countdown. The flag stays false when the view has no layout params.
        if(getCountdownMillis() > 0L && getCountdownMillis() < 86400000L){
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.countdown.getLayoutParams();

            if(layoutParams != null) {
                layoutParams.leftMargin = getLeftMargin();
                countdownRunning.set(true);
                binding.countdown.start(getCountdownMillis());
            }
        }

        binding.blockList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        ModelAdapter adapter = new ModelAdapter<>(activity, R.layout.hm_item_block_today_list);
        List<ProductCellViewModel> items = new ArrayList<>();

        if(getCells() != null && !getCells().isEmpty()) {
            int index = 0;
            for (Cell cell : getCells()) {
                // Indices follow list order from 0 and are set before each cell is wrapped in its
                // view model.
                cell.index = index;
                items.add(new ProductCellViewModel(this.block, cell, getData()));
                ++index;
            }
        }

        adapter.setItems(items);
        binding.blockList.setNestedScrollingEnabled(false);
        binding.blockList.setAdapter(adapter);
    }
}
