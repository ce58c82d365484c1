/*
 * Presenter base for a content block shown as one item in a model-backed list. It wraps a Block
 * and exposes its title, title image, countdown and cells to data binding. It forwards title and
 * cell clicks to the BlockListener handed to setData. Subclasses return their own layout id and
 * build on bind, which registers this presenter as a binding variable and records the list
 * position in block.index.
 */
package com.garledex.huamao.module.common.block;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Cell;

import java.util.List;

/**
 * 内容块基类
 */
public class BaseBlockPresenter<B extends ViewDataBinding> extends LayoutItemModel<B, BlockListener> {
    protected Activity activity;
    protected Block block;
    protected BlockFactory blockManager;

    /**
     * The listener goes to setData; the click handlers read it back through getData and do nothing
     * when that is null.
     */
    public BaseBlockPresenter(@NonNull Activity activity, @NonNull Block block, @NonNull BlockListener blockListener) {
        this.activity = activity;
        this.block = block;
        setData(blockListener);

        blockManager = BlockFactory.getInstance();
    }

    public String getTitle() {
        return block.title;
    }

    public String getTitleImage() {
        return block.titleImage;
    }

    public float getCellRatio() {
        return block.getTitleImageRatio();
    }

    /**
     * True when either title text or a title image is present, whereas hasTitleOnly needs text and
     * no image. For example, title "A" with an image set gives true here and false there.
     */
    public boolean hasTitle() {
        return !TextUtils.isEmpty(block.title) || !TextUtils.isEmpty(block.titleImage);
    }

    public boolean hasTitleOnly() {
        return !TextUtils.isEmpty(block.title) && TextUtils.isEmpty(block.titleImage);
    }

    public boolean hasTitleImage() {
        return !TextUtils.isEmpty(block.titleImage);
    }

    public boolean hasTitleSkipEvent() {
        return block.titleSkipEvent != null && !TextUtils.isEmpty(block.titleSkipEvent.eventType);
    }

    public List<Cell> getCells(){
        return block.cellList;
    }

    public long getCountdownMillis(){
        return block.getRemainingTime();
    }

    /**
     * These cell helpers call getCell twice and fall back to an empty string or 0f when it returns
     * null.
     */
    public String getCellImageUrl(int position) {
        return getCell(position) != null ? getCell(position).getImageUrl() : "";
    }

    public float getCellRatio(int position) {
        return getCell(position) != null ? getCell(position).getImageRatio() : 0f;
    }

    public String getCellTitle(int position) {
        return getCell(position) != null ? getCell(position).title : "";
    }

    public CharSequence getCellDescription(int position) {
        return getCell(position) != null ? getCell(position).getDescStyledText() : "";
    }

    public Cell getCell(int cellIndex) {
        List<Cell> cells = block.cellList;

        // Null for a null or empty list or an index at or past the end, e.g. 3 cells and index 3.
        return cells != null && !cells.isEmpty() && cellIndex < cells.size() ? cells.get(cellIndex ) : null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void bind(@NonNull B binding, int position, int count) {
        binding.setVariable(9, this);
        // Set before super.bind, so the block carries its current adapter position whenever it is
        // bound or rebound.
        block.index = position;
        super.bind(binding, position, count);
    }

    public void onTitleClick(View view) {
        if (getData() != null) {
            getData().onBlockClick(view, block);
        }
    }

    /**
     * The cell's index is stamped with the clicked position before the listener sees it.
     */
    public void onCellClick(View view, int cellPosition) {
        Cell cell = getCell(cellPosition);
        if (cell != null && getData() != null) {
            cell.index = cellPosition;
            getData().onCellClick(view, block, cell);
        }
    }

}
