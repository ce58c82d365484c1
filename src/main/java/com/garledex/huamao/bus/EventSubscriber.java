package com.garledex.huamao.bus;

/**
 * The bus subscriber under the name these callers import; see
 * {@link com.garledex.huamao.rxbus.EventSubscriber}.
 */
public abstract class EventSubscriber<T> extends com.garledex.huamao.rxbus.EventSubscriber<T> {
}
