/*
 * Callbacks an AdvertView raises when its view is bound, tapped, or cannot render.
 */
package com.garledex.huamao.module.advert.view;

import android.support.annotation.NonNull;
import android.view.View;

public interface AdvertListener {

    /**
     * 广告被展示到屏幕上
     */
    void onShown(@NonNull View view);

    /**
     * 广告被点击
     */
    void onClicked(@NonNull View view);

    void onError(String error);

}
