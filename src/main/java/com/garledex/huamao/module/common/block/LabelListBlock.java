/*
 * Shows a block's cells as a list of LabelCell items. The adapter is rebuilt on each bind, and the
 * block's listener is passed to every cell.
 */
package com.garledex.huamao.module.common.block;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.BaseItemModel;
import com.garledex.huamao.base.adapter.ModelAdapter;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Cell;
import com.garledex.huamao.databinding.LabelListBlockBinding;

import java.util.ArrayList;
import java.util.List;

public class LabelListBlock extends BaseBlockPresenter<LabelListBlockBinding> {

    public LabelListBlock(@NonNull Activity context, @NonNull Block block, @NonNull BlockListener listener) {
        super(context, block, listener);
    }

    @Override
    public void bind(@NonNull LabelListBlockBinding binding, int section, int row) {
        super.bind(binding, section, row);

        ModelAdapter adapter = new ModelAdapter<>(activity, R.layout.tf_item_block_label_list);
        List<BaseItemModel> models = new ArrayList<>();
        if (getCells() != null && !getCells().isEmpty()) {
            int i = 0;
            for (Cell cell : getCells()) {
                // Positions are written into the Cell objects themselves, starting at 0. With no
                // cells, the adapter is given an empty list.
                cell.index = i;
                models.add(new LabelCell(block, cell, getData()));
                i++;
            }
        }
        adapter.setItems(models);

        binding.rvLabelList.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        // 43 is the code BlockFactory maps to tf_block_label_list.
        return 43;
    }
}
