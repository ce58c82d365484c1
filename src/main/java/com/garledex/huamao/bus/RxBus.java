/*
 * A singleton that forwards each post and observe call to the instance that
 * com.garledex.huamao.rxbus.RxBus.getInstance returns, so both classes work on that one bus.
 */
package com.garledex.huamao.bus;

import rx.Observable;

/**
 * The same bus as {@link com.garledex.huamao.rxbus.RxBus} under the name these callers import:
 * every call is handed on to it.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same instance as getInstance.
     */
    public static RxBus getDefault() {
        return INSTANCE;
    }

    private RxBus() {
    }

    /**
     * Looked up on each call instead of being stored, so every call goes to whatever getInstance
     * returns at that moment.
     */
    private static com.garledex.huamao.rxbus.RxBus bus() {
        return com.garledex.huamao.rxbus.RxBus.getInstance();
    }

    public void post(Object event) {
        bus().post(event);
    }

    public void post(int code, Object event) {
        bus().post(code, event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus().toObservable(type);
    }

    public <T> Observable<T> toObservable(int code, Class<T> type) {
        return bus().toObservable(code, type);
    }

    public <T> Observable<T> observe(int code, Class<T> type) {
        return bus().observe(code, type);
    }
}
