/*
 * Shows a block's cells as a two-column grid of BlockCellItem entries, rebuilt on each bind. It
 * follows the same steps as MemberListBlock but uses a grid and a different item layout.
 */
package com.garledex.huamao.module.common.block;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;

import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.BaseItemModel;
import com.garledex.huamao.base.adapter.ModelAdapter;
import com.garledex.huamao.data.network.api.model.Cell;
import com.garledex.huamao.databinding.BlockSpecialPrivBinding;

import java.util.ArrayList;
import java.util.List;

public class PrivilegeGridBlock extends BaseBlockPresenter<BlockSpecialPrivBinding> {

    /**
     * Passes null context, block and listener to the superclass. bind reads activity, block and
     * getData(), so those must be set before it runs.
     */
    protected PrivilegeGridBlock(){
        super(null, null, null);
    }

    @Override
    public void bind(@NonNull BlockSpecialPrivBinding binding) {
        super.bind(binding);

        // With two columns, cells fill each row left to right, two per row, so an odd count leaves
        // the last row half full.
        binding.blockRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
        ModelAdapter adapter = new ModelAdapter<>(activity, R.layout.hm_item_block_selected_priv);
        List<BaseItemModel> models = new ArrayList<>();
        if (getCells() != null && !getCells().isEmpty()) {
            int i = 0;
            for (Cell cell : getCells()) {
                // Each cell's index is overwritten with its position, starting at 0. A null or
                // empty cell list gives an empty grid.
                cell.index = i;
                models.add(new BlockCellItem(block, cell, getData()));
                i++;
            }
        }
        adapter.setItems(models);

        // Nested scrolling is off, so a scrolling parent handles the scroll.
        binding.blockRecycler.setNestedScrollingEnabled(false);
        binding.blockRecycler.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        // Returns 137 as this block's type code.
        return 137;
    }
}
