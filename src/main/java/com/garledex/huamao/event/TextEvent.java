/*
 * Carries one text string; post() hands the event itself to RxBus.getInstance().post.
 */
package com.garledex.huamao.event;

import com.garledex.huamao.bus.RxBus;

/**
 * 描述：文本事件
 **/

public class TextEvent {
    public String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public void post() {
        RxBus.getInstance().post(this);
    }
}
