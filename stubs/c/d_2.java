// Obfuscated name of RxJava 1 rx.Observer, as the app imports it: hands on to rx.Observer.
package c;

/** rx.Observer (onNext / onCompleted / onError keep their real names). */
public interface d_2<T> extends rx.Observer<T> {
}
