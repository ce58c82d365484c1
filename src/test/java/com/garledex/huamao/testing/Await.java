package com.garledex.huamao.testing;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Observer;

/** Waits, running the main looper, for what the app does on other threads and posts back. */
public final class Await {
    private Await() {
    }

    /** Runs the main looper until the condition holds, at most ten seconds (a busy machine is slow); false if it never does. */
    public static boolean until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                ShadowLooper.idleMainLooper();
                if (Boolean.TRUE.equals(condition.call())) return true;
                if (System.currentTimeMillis() > end) return false;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Subscribes to the app's Observable and waits for its first value; fails on its error. */
    public static <T> T first(Observable<T> observable) {
        final Object[] box = new Object[2];
        observable.subscribe(new Observer<T>() {
            @Override public void onNext(T t) { box[0] = t; }
            @Override public void onCompleted() { }
            @Override public void onError(Throwable e) { box[1] = e; }
        });
        until(() -> box[0] != null || box[1] != null);
        if (box[1] != null) throw new AssertionError((Throwable) box[1]);
        if (box[0] == null) throw new AssertionError("no reply within 10 s");
        @SuppressWarnings("unchecked") T t = (T) box[0];
        return t;
    }
}
