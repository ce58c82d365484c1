/*
 * Shows the block's title image, sized by the block's cell ratio.
 */
package com.garledex.huamao.module.common.block;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.garledex.huamao.R;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.databinding.TfBlockPaddingBinding;

public class PaddingBlock extends BaseBlockPresenter<TfBlockPaddingBinding> {

	public PaddingBlock(@NonNull Activity context, @NonNull Block block, @NonNull BlockListener listener) {
		super(context, block, listener);
	}

	@Override
	public void bind(@NonNull TfBlockPaddingBinding binding) {
		super.bind(binding);

		binding.imageView.setAspectRate(getCellRatio());
		// The same gray rectangle drawable is passed for both drawable arguments.
		binding.imageView.setImageUrl(getTitleImage(), R.drawable.rect_gray, R.drawable.rect_gray);
	}

	@Override
	public int getLayoutId() {
		// 44 is the code BlockFactory maps to tf_block_padding.
		return 44;
	}
}
