/*
 * Wraps a single boolean that is set once in the constructor.
 */
package com.garledex.huamao.event;

/**
 * 描述：旗帜事件
 **/

public class FlagEvent {
    private boolean enabled;

    public FlagEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
