/*
 * List item model that pairs one cell with its block and the BlockListener given to setData; on
 * each bind it keeps the cell's index in step with the adapter position.
 */
package com.garledex.huamao.module.common.block;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.garledex.huamao.base.adapter.BaseViewModel;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Cell;
import com.garledex.huamao.databinding.ItemBlockSelectedPrivBinding;

public class BlockCellItem extends BaseViewModel<ItemBlockSelectedPrivBinding, BlockListener> {
    public ObservableField<String> titleText = new ObservableField<>("");

    private Block block;
    private Cell cell;

    public BlockCellItem(@NonNull Block block, @NonNull Cell cell, @NonNull BlockListener blockListener) {
        super();
        this.block = block;
        this.cell = cell;
        setData(blockListener);
    }

    @Override
    public void bind(@NonNull ItemBlockSelectedPrivBinding binding, int position, int count) {
        super.bind(binding, position, count);

        // Runs after super.bind and again on every rebind, so an item bound at a new position
        // overwrites the earlier index.
        cell.index = position; // dynamic index

    }
}
