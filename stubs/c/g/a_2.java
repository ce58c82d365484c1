// Obfuscated name of RxJava 1 rx.schedulers.Schedulers, as the app imports it.
package c.g;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * rx.schedulers.Schedulers. The two names the app calls are read from their use (both run the
 * work off the main thread; SharePopActivity subscribes on {@code b()} and maps on {@code d()},
 * ShareToWCActivity saves images on {@code d()}): {@code b()} = newThread, {@code d()} = io.
 */
public final class a_2 {

    private a_2() {
    }

    /** newThread */
    public static Scheduler b() {
        return Schedulers.newThread();
    }

    /** io */
    public static Scheduler d() {
        return Schedulers.io();
    }
}
