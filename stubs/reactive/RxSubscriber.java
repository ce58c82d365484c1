// Stand-in for the app's reactive.RxSubscriber (an rx.Subscriber base, not in the tree): only what callers use.
package reactive;

import rx.Subscriber;

/**
 * The Subscriber the view models hand to {@code subscribe(...)}: subclasses override onStart,
 * onNext, onCompleted and onError. Being a {@link Subscriber}, the subscription it gives back can be kept
 * with addSubscription.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
}
