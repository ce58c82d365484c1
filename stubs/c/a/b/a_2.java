// Obfuscated name of RxAndroid 1 rx.android.schedulers.AndroidSchedulers, as the app imports it.
package c.a.b;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/** rx.android.schedulers.AndroidSchedulers: {@code a()} = mainThread. */
public final class a_2 {

    private a_2() {
    }

    /** mainThread */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
