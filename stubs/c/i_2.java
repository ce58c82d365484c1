// Obfuscated name of RxJava 1 rx.Subscriber, as the app imports it: hands on to rx.Subscriber.
package c;

/**
 * rx.Subscriber (onStart / onNext / onCompleted / onError / unsubscribe / isUnsubscribed keep
 * their real names). It is also a {@link j}, so the subscription a subscribe call hands back can
 * go wherever the app keeps subscriptions.
 */
public abstract class i_2<T> extends rx.Subscriber<T> implements j {
}
