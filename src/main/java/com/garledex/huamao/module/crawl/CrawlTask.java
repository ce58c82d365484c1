package com.garledex.huamao.module.crawl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One crawl job. CrawlTaskManager runs it on the main thread; the job ends by calling finish once,
 * after which every registered callback hears about it on the main thread.
 */
public abstract class CrawlTask<T> {

    private final List<TaskCallback<T>> callbacks = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Result<T> result;
    private boolean finished;

    public void addCallback(TaskCallback<T> callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void removeCallback(TaskCallback<T> callback) {
        callbacks.remove(callback);
    }

    /**
     * Null until the task has finished.
     */
    public Result<T> getResult() {
        return result;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Starts the work; runs on the main thread. The task must call finish when done.
     */
    protected abstract void start(@NonNull Context context);

    /**
     * Stops the work and frees what it holds. finish still has to report the result.
     */
    protected void release() {
    }

    /**
     * Only the first call counts. Callbacks removed before this runs are not called.
     */
    protected final void finish(final Result<T> taskResult) {
        if (finished) return;
        finished = true;
        result = taskResult;
        release();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (TaskCallback<T> callback : callbacks) {
                    callback.onTaskFinished(CrawlTask.this);
                }
                CrawlTaskManager.onTaskFinished(CrawlTask.this);
            }
        });
    }

    public interface TaskCallback<T> {
        void onTaskFinished(@NonNull CrawlTask<T> task);
    }

    /**
     * A crawl's outcome: the value read from the page, or null with the reason it failed.
     */
    public static class Result<T> {
        private final T value;
        private final String error;

        public Result(T value, String error) {
            this.value = value;
            this.error = error;
        }

        public T getValue() {
            return value;
        }

        public String getError() {
            return error;
        }

        @Override
        public String toString() {
            return error == null ? String.valueOf(value) : "error: " + error;
        }
    }
}
