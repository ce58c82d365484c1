/*
 * Builds fixed-size executors for background router work, and gives each executor's threads names
 * that carry its own pool number.
 */
package com.belvara.android.router.thread;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Background pool the router runs its interceptors on.
 */
public class ThreadPools {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core and maximum size are both the CPU count plus one, e.g. 4 cores give 5 threads. The pool
     * never grows past that, so extra tasks wait in the queue of 64, and beyond that the
     * executor's default policy rejects them.
     */
    private static final int POOL_SIZE = CPU_COUNT + 1;
    private static final long KEEP_ALIVE_SECONDS = 30L;
    private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);

    public static ThreadPoolExecutor newExecutor() {
        // The counter is shared across calls, so every executor gets a distinct number in its
        // thread names.
        final int poolNumber = POOL_NUMBER.getAndIncrement();
        ThreadPoolExecutor executor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE,
                KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(64),
                new ThreadFactory() {
                    private final AtomicInteger threadNumber = new AtomicInteger(1);

                    @Override
                    public Thread newThread(Runnable runnable) {
                        Thread thread = new Thread(runnable,
                                "Router task pool No." + poolNumber + ", thread No." + threadNumber.getAndIncrement());
                        thread.setDaemon(false);
                        thread.setPriority(Thread.NORM_PRIORITY);
                        return thread;
                    }
                });
        // Idle threads end after the keep-alive, so an unused router holds no threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
