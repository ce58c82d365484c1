/*
 * Presenter for a block shown through BlockThreeBinding. It adds nothing to the base presenter
 * except a fixed layout id of 41.
 */
package com.garledex.huamao.module.common.block;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.databinding.BlockThreeBinding;

public class BlockSimpleViewModel
        extends BaseBlockPresenter<BlockThreeBinding> {

    public BlockSimpleViewModel(@NonNull Activity activity, @NonNull Block block,
                                @NonNull BlockListener listener) {
        super(activity, block, listener);
    }

    @Override
    public int getLayoutId() {
        return 41;
    }
}
