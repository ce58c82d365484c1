package com.garledex.huamao.base;

import c.j;
import c.i.b_2;

/**
 * Base class that keeps request subscriptions together so they can be released at once.
 * Inherit this class if you have related business logics.
 */
public class BasePresenter implements ReleaseCallbacks.Releasable {

    private final b_2 subscriptions;

    public BasePresenter() {
        this.subscriptions = new b_2();
    }

    public void addSubscription(j subscription) {
        if (subscription != null) {
            subscriptions.a(subscription);
        }
    }

    @Override
    public void release() {
        subscriptions.a();
    }
}
