/*
 * Base for advert views. Subclasses build an Android view in render and pass it to bindView, which
 * reports onShown to the AdvertListener and routes taps through onViewClicked to onClicked. Every
 * callback is skipped when no listener is set, so setListener must come before render to receive
 * the shown event.
 */
package com.garledex.huamao.module.advert.view;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AdvertView {

    private int style = 0;
    protected AdvertListener listener;

    public void setListener(AdvertListener listener) {
        this.listener = listener;
    }

    protected void reportError(String error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    protected void bindView(@NonNull View view) {
        if (listener != null) {
            listener.onShown(view);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridable onViewClicked so subclass overrides run on each
                // tap.
                AdvertView.this.onViewClicked(v);
            }
        });
    }

    protected void onViewClicked(@NonNull View view) {
        if (listener != null) {
            listener.onClicked(view);
        }
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * 由子类实现具体渲染逻辑
     */
    public abstract void render(@NonNull FrameLayout container);

}
