// Stand-in for the app's reactive.RxSubscriber (an rx.Subscriber base, not in the tree): only what callers use.
package reactive;

import c.i_2;

/**
 * The Subscriber the view models hand to {@code subscribe(...)}: subclasses override onStart,
 * onNext, onCompleted and onError. Being a {@link i_2}, the subscription it gives back can be kept
 * with addSubscription.
 */
public abstract class RxSubscriber<T> extends i_2<T> {
}
