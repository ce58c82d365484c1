// Obfuscated name of RxJava 1 rx.Observable, as the app imports it: hands on to rx.Observable.
package c;

import java.util.concurrent.TimeUnit;

import c.c.e;
import c.c.f;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func2;

/**
 * rx.Observable under the name the app uses. It wraps a real rx.Observable and hands every call
 * on to it: the obfuscated operators wrap the real operator's result again, so chains keep
 * working, and every subscribe hands back a {@link j} (the app keeps subscriptions as {@code j},
 * also those of the real-named {@code subscribe(Subscriber)} / {@code subscribe(Observer)}; a
 * subclass of rx.Observable cannot do that, as its subscribe methods are final and return
 * rx.Subscription). {@link #toObservable()} gives the real Observable back.
 */
public class c_2<T> {

    private final Observable<T> source;

    protected c_2(Observable<T> source) {
        this.source = source;
    }

    /** Gives a real Observable the obfuscated type (used by code that gets one from RxJava/Retrofit). */
    public static <T> c_2<T> wrap(Observable<T> source) {
        return new c_2<T>(source);
    }

    /** The wrapped real Observable. */
    public Observable<T> toObservable() {
        return source;
    }


    private static j toJ(final Subscription subscription) {
        if (subscription instanceof j) {
            return (j) subscription;
        }
        return new j() {
            @Override
            public void unsubscribe() {
                subscription.unsubscribe();
            }

            @Override
            public boolean isUnsubscribed() {
                return subscription.isUnsubscribed();
            }
        };
    }

    // ---- creation ----

    /** just */
    public static <T> c_2<T> a(T value) {
        return wrap(Observable.just(value));
    }

    /** error */
    public static <T> c_2<T> a(Throwable exception) {
        return wrap(Observable.<T>error(exception));
    }

    /** from */
    public static <T> c_2<T> a(Iterable<? extends T> iterable) {
        return wrap(Observable.<T>from(iterable));
    }

    /** timer */
    public static c_2<Long> a(long delay, TimeUnit unit) {
        return wrap(Observable.timer(delay, unit));
    }

    /** interval */
    public static c_2<Long> a(long initialDelay, long period, TimeUnit unit) {
        return wrap(Observable.interval(initialDelay, period, unit));
    }

    /** zip, with the combiner under its obfuscated method name {@code a(A, B)} */
    public static <T1, T2, R> c_2<R> a(c_2<? extends T1> o1, c_2<? extends T2> o2,
                                       final f<? super T1, ? super T2, ? extends R> zipFunction) {
        return wrap(Observable.zip(o1.source, o2.source, new Func2<T1, T2, R>() {
            @Override
            public R call(T1 t1, T2 t2) {
                return zipFunction.a(t1, t2);
            }
        }));
    }

    // ---- subscribing ----

    /** subscribe(Observer) */
    public final j a(d_2<? super T> observer) {
        return subscribe(observer);
    }

    /** subscribe(Subscriber) */
    public final j b(i_2<? super T> subscriber) {
        return subscribe(subscriber);
    }

    public final j subscribe(Subscriber<? super T> subscriber) {
        return toJ(source.subscribe(subscriber));
    }

    public final j subscribe(rx.Observer<? super T> observer) {
        return toJ(source.subscribe(observer));
    }

    // ---- operators ----

    /** observeOn */
    public final c_2<T> a(Scheduler scheduler) {
        return wrap(source.observeOn(scheduler));
    }

    public final c_2<T> observeOn(Scheduler scheduler) {
        return a(scheduler);
    }

    /** subscribeOn */
    public final c_2<T> b(Scheduler scheduler) {
        return wrap(source.subscribeOn(scheduler));
    }

    /** timeout */
    public final c_2<T> b(long timeout, TimeUnit unit) {
        return wrap(source.timeout(timeout, unit));
    }

    /** take */
    public final c_2<T> b(int count) {
        return wrap(source.take(count));
    }

    /** flatMap */
    public final <R> c_2<R> a(final e<? super T, ? extends c_2<? extends R>> func) {
        return wrap(source.flatMap(new rx.functions.Func1<T, Observable<? extends R>>() {
            @Override
            public Observable<? extends R> call(T t) {
                c_2<? extends R> next = func.call(t);
                return next == null ? null : next.source;
            }
        }));
    }

    /** map */
    public final <R> c_2<R> d(e<? super T, ? extends R> func) {
        return wrap(source.map(func));
    }

    /** buffer(count) */
    public final c_2<java.util.List<T>> a(int count) {
        return wrap(source.buffer(count));
    }

    /** onBackpressureDrop */
    public final c_2<T> c() {
        return wrap(source.onBackpressureDrop());
    }
}
