/*
 * Tracks the app's activities through lifecycle callbacks registered on the Application when init
 * runs; getInstance returns null before that. Created activities are pushed onto a stack and
 * removed when destroyed. A weak reference follows the latest created, started or resumed activity
 * that is not finishing, and a flag records whether that one is resumed. getTopActivity prefers
 * the weak reference and falls back to the most recently created activity still on the stack.
 */
package com.garledex.huamao.sdk.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.garledex.huamao.sdk.exception.SdkException;
import com.garledex.huamao.sdk.util.ErrorReporter;

import java.lang.ref.WeakReference;
import java.util.Stack;

public class ActivityStack {

    private static ActivityStack instance;
    /**
     * Holds strong references from creation until destruction; the first onActivityCreated creates
     * it.
     */
    private Stack<Activity> activityStack;
    private static WeakReference<Activity> topActivityRef; // 栈顶Activity
    private boolean resumed;

    public static ActivityStack getInstance() {
        return instance;
    }

    /**
     * Creates the instance only on the first call with a non-null Application; later calls change
     * nothing.
     */
    public static void init(Application context) {
        if (context != null && instance == null) {
            synchronized (ActivityStack.class) {
                instance = new ActivityStack(context);
            }
        }
    }

    private ActivityStack() {

    }

    private ActivityStack(Application context) {
        context.registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        if (activityStack == null) {
                            activityStack = new Stack<>();
                        }
                        activityStack.add(activity);
                        recordTopActivity(activity);
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        recordTopActivity(activity);
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        recordTopActivity(activity);
                        resumed = true;
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        // Only a pause of the recorded top activity, or a pause when no top is
                        // known, clears resumed; pausing any other activity leaves it set.
                        if (getTopActivity() == null || getTopActivity() == activity) {
                            resumed = false;
                        }
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {

                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        if (activityStack != null && !activityStack.isEmpty() && activity != null) {
                            activityStack.remove(activity);
                        }
                    }
                }
        );
    }

    public boolean isResumed() {
        return resumed;
    }

    /**
     * Skips finishing activities and the one already recorded, so a new WeakReference is made only
     * when the top changes.
     */
    private static void recordTopActivity(Activity activity) {
        if (activity != null && !activity.isFinishing() &&
                (topActivityRef == null || !activity.equals(topActivityRef.get()))) {
            topActivityRef = new WeakReference<>(activity);
        }
    }

    // 获取栈顶Activity
    public Activity getTopActivity() {
        Activity activity = null;
        // Returns null once no tracked activity remains, even if the weak reference still points
        // somewhere. If the referenced activity has been collected, the last activity pushed onto
        // the stack is used instead.
        if (activityStack != null && !activityStack.isEmpty()) {
            try {
                if (topActivityRef != null) {
                    activity = topActivityRef.get();
                    if (activity != null) {
                        return activity;
                    }
                }

                activity = activityStack.peek();
            } catch (Exception ex) {
                ErrorReporter.report(new SdkException("getTopActivity error", ex));
                activity = null;
            }
        }
        return activity;
    }

    /**
     * Returns the first activity, oldest first, whose runtime class equals clazz exactly, so
     * subclasses do not match. It returns null when nothing matches or when iteration throws, and
     * reports the error in that case.
     */
    public Activity findActivity(Class<?> clazz) {
        Activity activity = null;
        if (activityStack != null && !activityStack.isEmpty()) {
            try {
                for (Activity item : activityStack) {
                    if (item.getClass().equals(clazz)) {
                        return item;
                    }
                }
            } catch (Exception ex) {
                ErrorReporter.report(new SdkException("getActivity error", ex));
            }
        }
        return activity;
    }
}
