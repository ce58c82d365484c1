/*
 * Shows a block's cells as a horizontal image list, building one ImageCellViewModel per cell in a
 * fresh adapter at each bind.
 */
package com.garledex.huamao.module.common.block;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.BaseItemModel;
import com.garledex.huamao.base.adapter.ModelAdapter;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Cell;
import com.garledex.huamao.databinding.ImageListBlockBinding;

import java.util.ArrayList;
import java.util.List;

public class ImageListBlock extends BaseBlockPresenter<ImageListBlockBinding> {

	public ImageListBlock(@NonNull Activity context, @NonNull Block block, @NonNull BlockListener listener) {
		super(context, block, listener);
	}

	@Override
	public void bind(@NonNull ImageListBlockBinding binding) {
		super.bind(binding);

		binding.rvImageList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
		ModelAdapter adapter = new ModelAdapter<>(activity, R.layout.tf_item_block_image_list);
		List<BaseItemModel> models = new ArrayList<>();
		if (getCells() != null && !getCells().isEmpty()) {
			int i = 0;
			for (Cell cell : getCells()) {
				// Writes each cell's position into the shared Cell object, so cells are numbered
				// 0, 1, 2 in list order. A null or empty cell list gives an empty adapter.
				cell.index = i;
				models.add(new ImageCellViewModel(block, cell, getData()));
				i++;
			}
		}
		adapter.setItems(models);

		binding.rvImageList.setAdapter(adapter);
	}

	@Override
	public int getLayoutId() {
		// 74 is the key BlockFactory maps to tf_block_image_list.
		return 74;
	}
}
