// Obfuscated name of RxJava 1 rx.subscriptions.CompositeSubscription: hands on to the real one.
package c.i;

import c.j;

/**
 * rx.subscriptions.CompositeSubscription (final in RxJava, so it is wrapped).
 * {@code a(j)} = add, {@code a()} = clear: unsubscribes everything held so far and stays usable,
 * so subscriptions added after it are kept (and unsubscribed by the next {@code a()}).
 */
public class b_2 implements j {

    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /** add */
    public void a(j subscription) {
        subscriptions.add(subscription);
    }

    /** clear */
    public void a() {
        subscriptions.clear();
    }

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return subscriptions.isUnsubscribed();
    }
}
