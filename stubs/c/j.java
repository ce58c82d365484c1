// Obfuscated name of RxJava 1 rx.Subscription, as the app imports it: hands on to rx.Subscription.
package c;

/**
 * rx.Subscription under the name the app uses. Everything the app subscribes through the
 * obfuscated names ({@link c_2}) comes back as a {@code j}; {@link i_2} and {@link c.i.b_2} are
 * {@code j}s as well.
 */
public interface j extends rx.Subscription {
}
