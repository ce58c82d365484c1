/*
 * Two-tab channel block. The constructor splits the block's cells into head cells, which act as
 * tabs, and item cells grouped by channel id. It then picks the selected tab from the id last
 * saved in ConfigCache, or at random when none is saved. bind stores the binding, pushes the
 * selection into the observable fields and fills one horizontal list for each of the first two
 * head cells' item groups. Tab clicks switch the selection, save the new channel id and report a
 * stripped cell to the listener; a title click replays the selected head cell as a cell click.
 */
package com.garledex.huamao.module.common.home.channel;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.ModelAdapter;
import com.garledex.huamao.data.cache.ConfigCache;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Cell;
import com.garledex.huamao.databinding.ChannelListBlockBinding;
import com.garledex.huamao.module.common.block.BaseBlockPresenter;
import com.garledex.huamao.module.common.block.BlockListener;
import com.garledex.huamao.module.common.blocks.list.BlockItemViewModel;
import com.garledex.huamao.sdk.util.ValidationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

// 双频道切换内容块
public class ChannelBlock extends BaseBlockPresenter<ChannelListBlockBinding> {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> secondImageUrl = new ObservableField<>();
    public ObservableField<Float> ratio = new ObservableField<>();
    public ObservableBoolean firstSelected = new ObservableBoolean(false);
    public ObservableBoolean hasNoTitle = new ObservableBoolean(false);
    public ObservableBoolean hasSecondCell = new ObservableBoolean(false);
    public ObservableBoolean hasSkipEvent = new ObservableBoolean(false);
    public ObservableField<String> selectedTitle = new ObservableField<>();
    private Cell selectedCell;
    private Cell firstCell;
    private Cell secondCell;
    private List<Cell> firstCellItems;
    private List<Cell> secondCellItems;
    private ChannelListBlockBinding binding;

    public ChannelBlock(@NonNull Activity activity, @NonNull Block block, @NonNull BlockListener blockListener) {
        super(activity, block, blockListener);

        List<Cell> headCells = new ArrayList<>();
        Map<String, List<Cell>> tabCellItems = new HashMap<>();

        List<Cell> cells = getCells();
        if (ValidationUtils.isNotEmpty(cells)) {
            // Starts at -1 and is bumped before the null and type checks. This makes each head
            // cell's index its position in the full cell list, which onTitleClick later passes to
            // getCell.
            int index = -1;
            String lastSelectedId = ConfigCache.getInstance().getBlockChannelLastSelected(block.blockId);

            for (Cell cell : cells) {
               ++ index;
                if (cell == null || !ValidationUtils.isNotEmpty(cell.cellType)) continue;

                switch (cell.cellType) {
                    case "headCell":
                        // Matched case-insensitively; if several head cells share the saved id,
                        // the last one wins.
                        if(ValidationUtils.isNotEmpty(lastSelectedId)
                                    && cell.cellExtension != null
                                    && lastSelectedId.equalsIgnoreCase(cell.cellExtension.channelId)) {
                                selectedCell = (cell);
                        }
                        cell.index = index;
                        headCells.add(cell);
                        break;
                    case "itemCell":
                        // Item cells without a channel id are dropped; the rest keep cell-list
                        // order within their channel.
                        if(cell.cellExtension != null && ValidationUtils.isNotEmpty(cell.cellExtension.channelId)) {
                            String channelId = cell.cellExtension.channelId;
                            List<Cell> itemCells = tabCellItems.get(channelId);
                            if(itemCells == null) {
                                itemCells = new ArrayList<>();
                            }

                            itemCells.add(cell);
                            tabCellItems.put(channelId, itemCells);
                        }
                        break;
                    default:
                }
            }

            if (ValidationUtils.isNotEmpty(headCells)) {
                firstCell = headCells.get(0);
                if (firstCell != null) {
                    title.set(firstCell.imageUrl);
                    ratio.set(firstCell.getImageRatio());
                    // A saved id that matches no head cell falls back to the first tab.
                    if(selectedCell == null) {
                        selectedCell = firstCell;
                    }
                }

                if (headCells.size() >= 2) {
                    secondCell = headCells.get(1);
                    if (secondCell != null) {
                        secondImageUrl.set(secondCell.imageUrl);
                    }
                }

                // With no saved id, any head cell can be picked. For example, nextInt(3) returning
                // 2 selects the third head cell and leaves firstSelected false; only index 0 sets
                // it true.
                if(ValidationUtils.isEmpty(lastSelectedId)){
                    Random random = new Random();
                    int randIndex = random.nextInt(headCells.size());
                    selectedCell = (headCells.get(randIndex));
                    firstSelected.set(randIndex == 0);
                }
            }

            // Only the first two head cells get item lists. A channel with no item cells leaves
            // its list null, and bind then skips it.
            if(firstCell != null && firstCell.cellExtension != null) {
               String channelId = firstCell.cellExtension.channelId;
               if(ValidationUtils.isNotEmpty(channelId)) {
                   firstCellItems = tabCellItems.get(channelId);
               }
            }

            if(secondCell != null && secondCell.cellExtension != null) {
                String channelId = secondCell.cellExtension.channelId;
                if(ValidationUtils.isNotEmpty(channelId)) {
                    secondCellItems = tabCellItems.get(channelId);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 102;
    }

    @Override
    public void bind(@NonNull ChannelListBlockBinding binding, int position, int count) {
        super.bind(binding, position, count);
        // Must be stored before updateSelection, which returns early while binding is null; that
        // is why the constructor never calls it.
        this.binding = binding;

        updateSelection(selectedCell);

        if(ValidationUtils.isNotEmpty(firstCellItems)) {
            this.binding.rvBlockListChannel.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            ModelAdapter adapter = new ModelAdapter<>(activity, R.layout.tf_item_block_list);
            List<BlockItemViewModel> items = new ArrayList<>();

            int index = 0;
            for (Cell cell : firstCellItems) {
                // Item cells are indexed by position within their own channel, not within the full
                // cell list.
                cell.index = index;
                items.add(new BlockItemViewModel(this.block, cell, getData()));
                ++ index;
            }

            adapter.setItems(items);
            // Nested scrolling is turned off so the horizontal list does not take part in the
            // enclosing scroller's nested scrolling.
            binding.rvBlockListChannel.setNestedScrollingEnabled(false);
            this.binding.rvBlockListChannel.setAdapter(adapter);
        }

        if(ValidationUtils.isNotEmpty(secondCellItems)) {
            this.binding.rvBlockListMorePlasticity.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            ModelAdapter adapter = new ModelAdapter<>(activity, R.layout.tf_item_block_list);
            List<BlockItemViewModel> items = new ArrayList<>();

            int index = 0;
            for (Cell cell : secondCellItems) {
                cell.index = index;
                items.add(new BlockItemViewModel(this.block, cell, getData()));
                ++ index;
            }

            adapter.setItems(items);
            binding.rvBlockListMorePlasticity.setNestedScrollingEnabled(false);
            this.binding.rvBlockListMorePlasticity.setAdapter(adapter);
        }
    }

    private void updateSelection(Cell cell) {
        if(binding == null || cell == null) return;

        // firstSelected is only updated when both cells carry channel ids; otherwise it keeps its
        // prior value, such as the one set by the random pick.
        if(firstCell != null && firstCell.cellExtension != null && cell.cellExtension != null && ValidationUtils.isNotEmpty(firstCell.cellExtension.channelId, cell.cellExtension.channelId)) {
            firstSelected.set(firstCell.cellExtension.channelId.equalsIgnoreCase(cell.cellExtension.channelId));
        }
        selectedTitle.set(cell.title);
        hasNoTitle.set(ValidationUtils.isEmpty(cell.title));
        // The second tab counts only when both the first and the second head cells exist.
        hasSecondCell.set(firstCell != null && secondCell != null);
        hasSkipEvent.set(cell.skipEvent != null);
    }

    public void onFirstCellClick(View view) {
        // Acts only when the selection is on a different channel than the first tab, so tapping
        // the already selected tab neither saves nor reports anything.
        if(selectedCell != null && firstCell != null
                && selectedCell.cellExtension != null  && firstCell.cellExtension != null
                && ValidationUtils.isNotEmpty(selectedCell.cellExtension.channelId, firstCell.cellExtension.channelId)
                && !selectedCell.cellExtension.channelId.equalsIgnoreCase(firstCell.cellExtension.channelId)) {
            firstSelected.set(true);
            selectedCell = firstCell;
            // Saving the channel id lets the next construction of this block restore the same tab.
            ConfigCache.getInstance().setBlockChannelLastSelected(block.blockId, selectedCell.cellExtension.channelId);
            updateSelection(selectedCell);
            notifyCellClick(view);
        }
    }

    public void onSecondCellClick(View view) {
        // Mirrors onFirstCellClick for the second tab and clears firstSelected instead of setting
        // it.
        if(selectedCell != null && secondCell != null
                && selectedCell.cellExtension != null  && secondCell.cellExtension != null
                && ValidationUtils.isNotEmpty(selectedCell.cellExtension.channelId, secondCell.cellExtension.channelId)
                && !selectedCell.cellExtension.channelId.equalsIgnoreCase(secondCell.cellExtension.channelId)) {
            firstSelected.set(false);
            selectedCell = secondCell;
            ConfigCache.getInstance().setBlockChannelLastSelected(block.blockId, selectedCell.cellExtension.channelId);
            updateSelection(selectedCell);
            notifyCellClick(view);
        }
    }

    private void notifyCellClick(View view) {
        // 只带 cellId 的 cell，index 为 -1
        Cell cell = new Cell();
        // selectedCell is non-null here because both callers set it just before calling.
        cell.cellId = selectedCell.cellId;
        cell.index = -1;
        if(getData() != null && view != null) {
            getData().onCellClick(view, block, cell);
        }
    }

    @Override
    public void onTitleClick(View view) {
        // 用当前选中的cell click 回调，再取决于外面如何处理
        if (selectedCell != null && selectedCell.skipEvent != null && selectedCell.index >= 0) {
            // getCell re-reads the cell from the full list by the index set in the constructor, so
            // onCellClick reports that same head cell with the same index.
            onCellClick(view, selectedCell.index);
        }
    }

}
