/*
 * Callbacks a block presenter uses to report taps on the whole block, on a single cell, or on a
 * skip action, together with the block involved.
 */
package com.garledex.huamao.module.common.block;

import android.view.View;

import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Cell;
import com.garledex.huamao.data.network.ActionEvent;

public interface BlockListener {
    /**
     * 区块点击
     */
    void onBlockClick(View view, Block block);

    /**
     * 商品点击
     */
    void onCellClick(View view, Block block, Cell cell);

    /**
     * 跳转点击
     */
    void onSkipClick(View view, Block block, String backActivityId, ActionEvent actionEvent);
}
