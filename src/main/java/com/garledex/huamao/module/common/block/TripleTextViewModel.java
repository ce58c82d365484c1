/*
 * Exposes three cells of the block to the layout, each as an image URL, a title and a description.
 * It reads cells 0, 1 and 2 through the base presenter's cell getters, and bind adds nothing
 * beyond the base class.
 */
package com.garledex.huamao.module.common.block;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.databinding.BlockBinding;

public class TripleTextViewModel extends BaseBlockPresenter<BlockBinding> {

    public TripleTextViewModel(@NonNull Activity activity, @NonNull Block block, BlockListener
            listener) {
        super(activity, block, listener);
    }

    /**
     * The getters come in groups of three per cell: image URL, then title, then description.
     */
    public String getLabel() {
        return getCellImageUrl(0);
    }

    public String getTag() {
        return getCellTitle(0);
    }

    public CharSequence getPrice() {
        return getCellDescription(0);
    }

    public String getNote() {
        return getCellImageUrl(1);
    }

    public String getExtra() {
        return getCellTitle(1);
    }

    public CharSequence getAmount() {
        return getCellDescription(1);
    }

    public String getFootnote() {
        return getCellImageUrl(2);
    }

    public String getSuffix() {
        return getCellTitle(2);
    }

    public CharSequence getCaption() {
        return getCellDescription(2);
    }

    @Override
    public void bind(@NonNull BlockBinding binding) {
        super.bind(binding);
    }

    @Override
    public int getLayoutId() {
        return 6;
    }
}
