/*
 * Applies immersive status-bar styling to one Activity and, as a side effect of construction,
 * tracks the most recently created or resumed Activity for StatusBarConfig.create. The chained
 * setters only record colour, icon darkness and fit settings. apply then reads them and changes
 * the window flags, the decor's system UI visibility and the content root in one pass. The first
 * helper created registers a single lifecycle callback on the Application, and the tracked
 * Activity is held weakly so a finished screen can still be collected.
 */
package com.belvara.android.bar;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * Immersive status bar for one Activity: the content is laid out under the status bar, which gets
 * a colour (transparent by default) and dark or light icons. Settings are chained and take effect
 * on apply(). StatusBarConfig holds settings for it.
 */
public class StatusBarHelper {
    /**
     * Held weakly so the tracked screen is not kept alive after it is destroyed; it is set by
     * constructors and by the lifecycle callbacks.
     */
    private static WeakReference<Activity> resumedActivity;
    /**
     * Guards against registering the lifecycle callbacks more than once per process.
     */
    private static boolean tracking;

    protected Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    private boolean darkFont;
    private float darkAlpha;
    private boolean fitsSystemWindows;

    protected StatusBarHelper(Activity activity) {
        this.activity = activity;
        track(activity);
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(activity);
    }

    public StatusBarHelper transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public StatusBarHelper darkStatusBar(boolean dark) {
        return setDarkFont(dark);
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it right away; with no Activity
     * the previous colour stays.
     */
    public StatusBarHelper setStatusBarColor(int colorRes) {
        if (activity != null) {
            statusBarColor = ContextCompat.getColor(activity, colorRes);
        }
        return this;
    }

    public StatusBarHelper setDarkFont(boolean darkFont) {
        return setDarkFont(darkFont, 0f);
    }

    /**
     * @param alpha how much black is blended into the bar colour for dark icons where the system
     *              cannot draw them (before Android 6.0), so light icons stay readable
     */
    public StatusBarHelper setDarkFont(boolean darkFont, float alpha) {
        this.darkFont = darkFont;
        this.darkAlpha = alpha;
        return this;
    }

    public StatusBarHelper darkFont(boolean darkFont) {
        return setDarkFont(darkFont);
    }

    public StatusBarHelper setDarkMode(boolean darkMode) {
        return setDarkFont(darkMode);
    }

    public StatusBarHelper fitSystemWindow(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    public StatusBarHelper apply() {
        if (activity == null) {
            return this;
        }
        Window window = activity.getWindow();
        // From API 21 the window draws the bar background itself, so the translucent flag is
        // cleared and the colour is set directly.
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decor = window.getDecorView();
            // Existing visibility flags are kept and the layout flags added, so the content draws
            // under the status bar.
            int flags = decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            int color = statusBarColor;
            // API 23 and up can draw dark icons, so darkFont only toggles the light-status-bar
            // flag and the colour is left as set.
            if (Build.VERSION.SDK_INT >= 23) {
                if (darkFont) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
            } else if (darkFont) {
                // Before API 23 the icons stay light, so the bar is darkened instead. For example,
                // with alpha 0.2 a transparent bar becomes black at about 20% opacity, while alpha
                // 0 leaves the colour unchanged.
                color = ColorUtils.blendARGB(color, Color.BLACK, darkAlpha);
            }
            decor.setSystemUiVisibility(flags);
            window.setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // API 19 and 20 only get the translucent bar; colour and icon settings have no effect
            // there.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (fitsSystemWindows) {
            // The first child of the content frame is the layout the Activity set. Marking it to
            // fit system windows pads it below the bar, and requestApplyInsets makes it take the
            // insets now. Nothing happens if apply runs before setContentView.
            ViewGroup content = (ViewGroup) window.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                View root = content.getChildAt(0);
                root.setFitsSystemWindows(true);
                ViewCompat.requestApplyInsets(root);
            }
        }
        return this;
    }

    /**
     * Drops the Activity; later calls on this helper do nothing.
     */
    public void release() {
        activity = null;
    }

    /**
     * The Activity on screen, for settings made without one (StatusBarConfig.create).
     */
    static Activity currentActivity() {
        return resumedActivity == null ? null : resumedActivity.get();
    }

    /**
     * Synchronized so the static reference and the registration flag change together; every new
     * helper becomes the current Activity even before any callback fires.
     */
    private static synchronized void track(Activity activity) {
        if (activity == null) {
            return;
        }
        resumedActivity = new WeakReference<>(activity);
        if (tracking) {
            return;
        }
        tracking = true;
        // Only create and resume move the reference, while pause, stop and destroy leave it. So
        // after the last screen closes, currentActivity may still return it until it is collected.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                resumedActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
