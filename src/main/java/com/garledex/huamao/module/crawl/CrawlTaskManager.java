package com.garledex.huamao.module.crawl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garledex.huamao.base.TfApplication;

import java.util.LinkedList;

/**
 * Runs crawl tasks one at a time on the main thread (they drive a WebView), in the order they
 * were queued.
 */
public class CrawlTaskManager {

    private static final LinkedList<CrawlTask<?>> queue = new LinkedList<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static CrawlTask<?> running;

    /**
     * Queues the task. With first = true it goes ahead of the tasks still waiting (the page the
     * user is looking at asked for it); the one already running is not interrupted.
     */
    public static void enqueue(final CrawlTask<?> task, final boolean first) {
        if (task == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (task.isFinished() || queue.contains(task) || task == running) return;
                if (first) queue.addFirst(task);
                else queue.addLast(task);
                next();
            }
        });
    }

    static void onTaskFinished(CrawlTask<?> task) {
        if (task == running) {
            running = null;
            next();
        }
    }

    private static void next() {
        if (running != null || queue.isEmpty()) return;
        running = queue.removeFirst();
        Context context = TfApplication.getTfApplication();
        try {
            running.start(context);
        } catch (Exception e) {
            e.printStackTrace();
            running.finish(new CrawlTask.Result(null, String.valueOf(e.getMessage())));
        }
    }
}
