/*
 * Shows a block's cells as a vertical list of BlockCellItem rows, with a fresh adapter at each
 * bind. It is built through a protected no-argument constructor rather than from a block and
 * listener.
 */
package com.garledex.huamao.module.common.block;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.BaseItemModel;
import com.garledex.huamao.base.adapter.ModelAdapter;
import com.garledex.huamao.data.network.api.model.Cell;
import com.garledex.huamao.databinding.BlockMemberBinding;

import java.util.ArrayList;
import java.util.List;

public class MemberListBlock extends BaseBlockPresenter<BlockMemberBinding> {

    @Override
    public void bind(@NonNull BlockMemberBinding binding) {
        super.bind(binding);

        binding.blockRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        ModelAdapter adapter = new ModelAdapter<>(activity, R.layout.hm_item_block_member_b);
        List<BaseItemModel> models = new ArrayList<>();
        if (getCells() != null && !getCells().isEmpty()) {
            int i = 0;
            for (Cell cell : getCells()) {
                // Each cell's index is overwritten with its position, starting at 0. A null or
                // empty cell list leaves the list empty.
                cell.index = i;
                models.add(new BlockCellItem(block, cell, getData()));
                i++;
            }
        }
        adapter.setItems(models);

        // Nested scrolling is turned off so that the list does not scroll on its own inside a
        // scrolling parent.
        binding.blockRecycler.setNestedScrollingEnabled(false);
        binding.blockRecycler.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        // Returns 138 as this block's type code.
        return 138;
    }

    /**
     * Passes null context, block and listener to the superclass. bind reads activity, block and
     * getData(), so those must be set before it runs.
     */
    protected MemberListBlock(){
        super(null, null, null);
    }
}
