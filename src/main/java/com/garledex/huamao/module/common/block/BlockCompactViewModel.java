/*
 * Presenter for a block shown through BlockThreeBinding. It passes the activity, block and
 * listener to the base presenter and adds only a fixed layout id of 72.
 */
package com.garledex.huamao.module.common.block;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.databinding.BlockThreeBinding;

public class BlockCompactViewModel
        extends BaseBlockPresenter<BlockThreeBinding> {

    public BlockCompactViewModel(@NonNull Activity activity,
                                 @NonNull Block block,
                                 @NonNull BlockListener listener) {
        super(activity, block, listener);
    }

    @Override
    public int getLayoutId() {
        return 72;
    }
}
