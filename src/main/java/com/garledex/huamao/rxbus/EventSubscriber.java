package com.garledex.huamao.rxbus;

import android.util.Log;

import rx.Subscriber;

/**
 * Bus subscriber: each event goes to onEvent. An exception thrown by onEvent is logged and
 * does not end the subscription, so later events still arrive.
 */
public abstract class EventSubscriber<T> extends Subscriber<T> {

    @Override
    public void onNext(T event) {
        try {
            onEvent(event);
        } catch (Exception e) {
            Log.e("EventSubscriber", "onEvent failed", e);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("EventSubscriber", "bus error", e);
    }

    protected abstract void onEvent(T event);
}
