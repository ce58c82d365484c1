/*
 * Lays out a three-image block from cells 0 to 2, with a large image on the left and two stacked
 * beside it, scaling every size from a 320 px design width.
 */
package com.garledex.huamao.module.common.block;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.databinding.TfBlock12Binding;

public class GridImageViewModel extends BaseBlockPresenter<TfBlock12Binding> {

    public GridImageViewModel(@NonNull Activity activity, @NonNull Block block, @NonNull
            BlockListener listener) {
        super(activity, block, listener);
    }

    public int getImageWidth() {
        // On a 1080 px screen the factor is 3.375, giving 445 × 553 for the large image.
        return (int) (132 * (DeviceInfo.getScreenWidth() / 320f));
    }

    public int getImageHeight() {
        return (int) (164 * (DeviceInfo.getScreenWidth() / 320f));
    }

    public String getTitle4() {
        return getCellImageUrl(0);
    }

    public int getSideWidth() {
        // The side images take the remaining width less a 2 dp gap; at density 3 that is 1080 −
        // 445 − 6 = 629.
        return DeviceInfo.getScreenWidth() - getImageWidth() - DeviceInfo.dpToPx(2.0f);
    }

    public int getSideHeight() {
        // The two side images share the large image's height around a 2 dp gap: (553 − 6) / 2 =
        // 273.
        return (int) ((getImageHeight() - DeviceInfo.dpToPx(2.0f)) / 2f);
    }

    public String getSubtitle() {
        return getCellImageUrl(1);
    }

    public String getFooter() {
        return getCellImageUrl(2);
    }

    @Override
    public int getLayoutId() {
        return 9;
    }

    @Override
    public void bind(@NonNull TfBlock12Binding binding) {
        super.bind(binding);
        ViewGroup.LayoutParams params = binding.thumbnailA.getLayoutParams();
        params.width = getImageWidth();
        params.height = getImageHeight();
        params = binding.thumbnailC.getLayoutParams();
        params.width = getSideWidth();
        params.height = getSideHeight();
        params = binding.thumbnailB.getLayoutParams();
        params.width = getSideWidth();
        params.height = getSideHeight();
    }
}
