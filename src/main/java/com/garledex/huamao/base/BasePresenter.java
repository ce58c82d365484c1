package com.garledex.huamao.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base class that keeps request subscriptions together so they can be released at once.
 * Inherit this class if you have related business logics.
 */
public class BasePresenter implements ReleaseCallbacks.Releasable {

    private final CompositeSubscription subscriptions;

    public BasePresenter() {
        this.subscriptions = new CompositeSubscription();
    }

    public void addSubscription(Subscription subscription) {
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void release() {
        subscriptions.clear();
    }
}
