/*
 * Lays out a four-image card with an optional countdown and text. Every size is scaled from a 320
 * px design width to the screen width. Cells 0 to 3 supply the images through getCellImageUrl, and
 * cell 1's description supplies the text. bind sizes the four thumbnails, starts the countdown
 * only when less than one day remains, and shows the text only when there is some.
 */
package com.garledex.huamao.module.common.block;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.databinding.TfBlock112Binding;

public class CountdownViewModel extends BaseBlockPresenter<TfBlock112Binding> {
    public ObservableBoolean counting = new ObservableBoolean(false);

    public CountdownViewModel(@NonNull Activity activity, @NonNull Block block, @NonNull
            BlockListener
                                      listener) {
        super(activity, block, listener);
    }

    @Override
    public int getLayoutId() {
        return 7;
    }

    public int getImageHeight() {
        // Screen width over 320 is the scale factor; on a 1080 px screen it is 3.375, giving 371
        // here, 573 for the card and 158 for the top margin.
        return (int) ((DeviceInfo.getScreenWidth() / 320f) * 110);
    }

    public int getCardHeight() {
        return (int) ((DeviceInfo.getScreenWidth() / 320f) * 170);
    }

    public int getTopMargin() {
        return (int) ((DeviceInfo.getScreenWidth() / 320f) * 47);
    }

    public String getTitle2() {
        return getCellImageUrl(0);
    }

    public int getLeftWidth() {
        // The width beside the left image, less a 1 px gap; 1080 − 371 − 1 = 708 on a 1080 px
        // screen.
        return DeviceInfo.getScreenWidth() - getImageHeight() - 1;
    }

    public int getBadgeHeight() {
        // Eighty 170ths of the card height; a 573 px card gives 269, leaving a bottom row of 573 −
        // 269 − 1 = 303.
        return (int) ((getCardHeight() / 170f) * 80);
    }

    public String getSubtitle() {
        return getCellImageUrl(1);
    }

    public int getLeftMargin() {
        return (int) ((DeviceInfo.getScreenWidth() / 320f) * 70);
    }

    public CharSequence getCountdownText() {
        return getCellDescription(1);
    }

    public int getHalfWidth() {
        // Two columns split the remaining width around a 1 px gap: (708 − 1) / 2 = 353.
        return (int) ((getLeftWidth() - 1f) / 2);
    }

    public int getBottomHeight() {
        return (getCardHeight() - getBadgeHeight() - 1);
    }

    public String getBrand() {
        return getCellImageUrl(2);
    }

    public String getFooter() {
        return getCellImageUrl(3);
    }

    @Override
    public void bind(@NonNull TfBlock112Binding binding) {
        super.bind(binding);
        ViewGroup.LayoutParams params = binding.thumbnailA.getLayoutParams();
        // getImageHeight serves as thumbnailA's width, while the full card height is its height.
        params.width = getImageHeight();
        params.height = getCardHeight();
        params = binding.thumbnailD.getLayoutParams();
        params.width = getLeftWidth();
        params.height = getBadgeHeight();
        params = binding.thumbnailB.getLayoutParams();
        params.width = getHalfWidth();
        params.height = getBottomHeight();
        params = binding.thumbnailC.getLayoutParams();
        params.width = getHalfWidth();
        params.height = getBottomHeight();
        // Reset on every bind, because it is set true only when a countdown actually starts.
        counting.set(false);
        // The remaining time must be above zero and below 86,400,000 ms, one day; otherwise no
        // countdown starts.
        if (getCountdownMillis() > 0 && getCountdownMillis() < 24 * 60 * 60 * 1000) {
            FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) binding
                    .countdownView.getLayoutParams();
            if (params1 != null) {
                params1.topMargin = getTopMargin();
                counting.set(true);
                binding.countdownView.start(getCountdownMillis());
            }
        }
        if (!TextUtils.isEmpty(getCountdownText())) {
            FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) binding
                    .descText.getLayoutParams();
            if (params1 != null) {
                params1.leftMargin = getLeftMargin();
                binding.descText.setText(getCountdownText());
            }
            binding.descText.setVisibility(View.VISIBLE);
        } else {
            binding.descText.setVisibility(View.GONE);
        }
    }
}
