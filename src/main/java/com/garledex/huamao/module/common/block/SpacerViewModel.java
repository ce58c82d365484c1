/*
 * Supplies only a layout id, for a block with no data of its own; everything else comes from
 * BaseBlockPresenter.
 */
package com.garledex.huamao.module.common.block;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.databinding.BlockTwoBinding;

public class SpacerViewModel extends BaseBlockPresenter<BlockTwoBinding> {
    public SpacerViewModel(@NonNull Activity activity, @NonNull Block block, @NonNull
            BlockListener listener) {
        super(activity, block, listener);
    }

    @Override
    public int getLayoutId() {
        return 40;
    }
}
