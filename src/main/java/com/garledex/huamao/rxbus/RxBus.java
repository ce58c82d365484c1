package com.garledex.huamao.rxbus;

import rx.Observable;

import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The app's one event bus (com.garledex.huamao.bus.RxBus hands on to it, so a post reaches every
 * subscriber whichever name posted or subscribed). Events are delivered to the subscribers
 * present at post time, on the posting thread unless the subscriber observes on another.
 * Events posted with a code reach only the code-filtered streams of that code.
 */
public class RxBus {

    private static volatile RxBus instance;

    private final Subject<Object, Object> bus = new SerializedSubject<Object, Object>(PublishSubject.create());

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public static RxBus getDefault() {
        return getInstance();
    }

    private RxBus() {
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Posts event under code, for toObservable(code, type) / observe(code, type).
     */
    public void post(int code, Object event) {
        bus.onNext(new CodedEvent(code, event));
    }

    /**
     * Events of type (posted without a code).
     */
    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }

    /**
     * Events of type posted under code.
     */
    public <T> Observable<T> toObservable(final int code, final Class<T> type) {
        return bus.ofType(CodedEvent.class)
                .filter(new Func1<CodedEvent, Boolean>() {
                    @Override
                    public Boolean call(CodedEvent event) {
                        return event.code == code && type.isInstance(event.event);
                    }
                })
                .map(new Func1<CodedEvent, T>() {
                    @Override
                    public T call(CodedEvent event) {
                        return type.cast(event.event);
                    }
                });
    }

    public <T> Observable<T> observe(int code, Class<T> type) {
        return toObservable(code, type);
    }

    private static final class CodedEvent {
        final int code;
        final Object event;

        CodedEvent(int code, Object event) {
            this.code = code;
            this.event = event;
        }
    }
}
