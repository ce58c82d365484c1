/*
 * Shows a single full-width image block. The frame height follows the screen width and the first
 * cell's ratio, and the frame collapses once ConfigCache reports the block through
 * isShowTaofen8Block. The constructor reads cell 0 into the observables. bind stores the binding
 * and sizes the frame, and refresh records the block id before sizing again.
 */
package com.garledex.huamao.module.common.block;

import android.app.Activity;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.garledex.huamao.data.cache.ConfigCache;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.databinding.BlockCloseFullBinding;
import com.garledex.huamao.sdk.util.ScreenUtils;

public class BannerViewModel extends BaseBlockPresenter<BlockCloseFullBinding> {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableFloat aspectRatio = new ObservableFloat(0.0f);
    private BlockCloseFullBinding binding;

    public BannerViewModel(@NonNull Activity activity, @NonNull Block block, @NonNull BlockListener
            listener) {
        super(activity, block, listener);
        title.set(getCellImageUrl(0));
        aspectRatio.set(getCellRatio(0));
        // The binding is still null here, so this call does nothing; bind repeats it once a view
        // exists.
        updateHeight();
    }

    @Override
    public void bind(@NonNull BlockCloseFullBinding binding) {
        super.bind(binding);
        this.binding = binding;
        updateHeight();
    }

    @Override
    public int getLayoutId() {
        return 110;
    }

    public void refresh() {
        ConfigCache.getInstance().addTaofen8Block(block.blockId);
        updateHeight();
    }

    private void updateHeight() {
        if (binding != null) {
            // On a 1080 px screen with ratio 0.5 the height is 540; a zero ratio also gives 0 and
            // hides the frame.
            int height = ConfigCache.getInstance().isShowTaofen8Block(block.blockId) ? 0 : (int)
                    (ScreenUtils.getScreenWidth() * aspectRatio.get());
            ViewGroup.LayoutParams params = binding.frame.getLayoutParams();
            params.height = height;
            binding.frame.setLayoutParams(params);
            binding.frame.requestLayout();
            binding.frame.setVisibility(height <= 0 ? View.GONE : View.VISIBLE);
        }
    }
}
