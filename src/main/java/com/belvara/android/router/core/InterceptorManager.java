/*
 * Builds the interceptor list once from the class map keyed by priority, then runs those
 * interceptors as a chain before a navigation. init creates each registered class through its
 * no-argument constructor, calls its init with the context and appends it to the shared
 * RouteRegistry.interceptors list, so it has to run before doInterceptions can see any
 * interceptor. doInterceptions moves the chain onto the background pool. There, each interceptor's
 * continue callback starts the next one and counts down a latch sized to the list. The waiting
 * thread then picks timeout, interruption or continue from the latch count and a shared one-slot
 * error holder.
 */
package com.belvara.android.router.core;

import android.content.Context;
import android.support.annotation.NonNull;

import com.belvara.android.logger.Logger;
import com.belvara.android.router.exception.RouterException;
import com.belvara.android.router.facade.RouteRequest;
import com.belvara.android.router.facade.callback.InterceptorCallback;
import com.belvara.android.router.facade.template.IInterceptor;
import com.belvara.android.router.thread.RouteLatch;
import com.belvara.android.router.utils.MapUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Creates the registered interceptors once, in priority order, and runs them one after another on
 * the background pool before each navigation.
 */
enum InterceptorManager {
    INSTANCE;

    private static final String TAG = "Router::";

    protected static InterceptorManager init(@NonNull Context context) {
        // A new list is made on each call, so calling init again replaces the earlier instances
        // instead of adding duplicates.
        RouteRegistry.interceptors = new ArrayList<>();
        if (!MapUtils.isEmpty(RouteRegistry.interceptorsByPriority)) {
            for (Map.Entry<Integer, Class<? extends IInterceptor>> entry : RouteRegistry.interceptorsByPriority.entrySet()) {
                try {
                    // Needs a public no-argument constructor. A failure here or in
                    // interceptor.init ends the whole init with a RouterException naming the
                    // class, and no later interceptor is created.
                    IInterceptor interceptor = entry.getValue().getConstructor().newInstance();
                    interceptor.init(context);
                    RouteRegistry.interceptors.add(interceptor);
                } catch (Exception e) {
                    throw new RouterException(TAG + "init interceptor error! name = [" + entry.getValue().getName()
                            + "], reason = [" + e.getMessage() + "]");
                }
            }
        }
        Logger.info(TAG, "TRouter interceptors init over, count: " + RouteRegistry.interceptors.size());
        return INSTANCE;
    }

    /**
     * Continues at once when there is no interceptor. Otherwise each interceptor must continue
     * within the request's timeout (seconds); an interrupt or a timeout interrupts the navigation.
     */
    public void doInterceptions(final RouteRequest request, final InterceptorCallback callback) {
        // With no list (init never ran) or an empty one, the callback continues on the caller's
        // own thread and the pool is not used.
        if (RouteRegistry.interceptors == null || RouteRegistry.interceptors.isEmpty()) {
            callback.onContinue(request);
            return;
        }
        RouterCore.runOnBackground(new Runnable() {
            @Override
            public void run() {
                // The latch holds one count per interceptor and each onContinue takes one off, so
                // it reaches zero only after the last one continues. Example: with 3 interceptors,
                // if two continue and the third never answers, the count stays at 1 and the
                // timeout branch runs.
                RouteLatch latch = new RouteLatch(RouteRegistry.interceptors.size());
                // A one-element array lets the anonymous callbacks record an interruption that
                // this thread reads after the await.
                Throwable[] interruption = new Throwable[1];
                try {
                    execute(0, latch, request, interruption);
                    latch.await(request.getTimeout(), TimeUnit.SECONDS);
                    // Checked before the interruption, so a count that is still positive is
                    // reported as a timeout.
                    if (latch.getCount() > 0) {
                        callback.onInterrupt(request, new RouterException("The interceptor processing timed out."));
                    } else if (interruption[0] != null) {
                        callback.onInterrupt(request, interruption[0]);
                    } else {
                        callback.onContinue(request);
                    }
                } catch (Exception e) {
                    callback.onInterrupt(request, e);
                }
            }
        });
    }

    private static void execute(final int index, final RouteLatch latch, final RouteRequest request,
                                final Throwable[] interruption) {
        // Past the last index nothing runs, and the last onContinue has already taken the latch to
        // zero.
        if (index < RouteRegistry.interceptors.size()) {
            IInterceptor interceptor = RouteRegistry.interceptors.get(index);
            interceptor.process(request, new InterceptorCallback() {
                @Override
                public void onContinue(@NonNull RouteRequest request) {
                    latch.countDown();
                    // The next interceptor runs on whatever thread the previous one called
                    // onContinue from.
                    execute(index + 1, latch, request, interruption);
                }

                @Override
                public void onInterrupt(@NonNull RouteRequest request, Throwable e) {
                    // A null cause is replaced so the holder is never left empty. The chain stops
                    // here because execute is not called again.
                    interruption[0] = e == null ? new RouterException("No message.") : e;
                    latch.releaseAll();
                }
            });
        }
    }
}
