/*
 * Exposes the image URLs of the block's first two cells to its layout and leaves all binding to
 * BaseBlockPresenter.
 */
package com.garledex.huamao.module.common.block;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.databinding.TfBlock11Binding;

public class TwoTextViewModel extends BaseBlockPresenter<TfBlock11Binding> {

    public TwoTextViewModel(@NonNull Activity activity, @NonNull Block block, BlockListener
            listener) {
        super(activity, block, listener);
    }

    public String getTitle3() {
        return getCellImageUrl(0);
    }

    public String getSubtitle() {
        return getCellImageUrl(1);
    }

    @Override
    public int getLayoutId() {
        return 8;
    }
}
