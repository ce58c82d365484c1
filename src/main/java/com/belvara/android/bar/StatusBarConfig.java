package com.belvara.android.bar;

import android.app.Activity;

/**
 * Settings for the status bar helper (StatusBarHelper), applied to the given Activity or, when made with
 * create(boolean), to the Activity on screen.
 */
public class StatusBarConfig {
    private final Activity activity;
    private final boolean fits;
    private int colorRes;
    private boolean colorSet;
    private boolean darkFont;
    private float darkAlpha;

    private StatusBarConfig(Activity activity, boolean fits) {
        this.activity = activity;
        this.fits = fits;
    }

    public static StatusBarConfig with(Activity activity) {
        return new StatusBarConfig(activity, false);
    }

    /**
     * @param fits same as StatusBarHelper.fitSystemWindow(boolean)
     */
    public static StatusBarConfig create(boolean fits) {
        return new StatusBarConfig(null, fits);
    }

    /**
     * The helper's own defaults: transparent bar, light icons.
     */
    public StatusBarConfig useDefaults() {
        colorSet = false;
        darkFont = false;
        darkAlpha = 0f;
        return this;
    }

    public StatusBarConfig color(int colorRes) {
        this.colorRes = colorRes;
        this.colorSet = true;
        return this;
    }

    public StatusBarConfig darkFont(boolean darkFont, float alpha) {
        this.darkFont = darkFont;
        this.darkAlpha = alpha;
        return this;
    }

    public void apply() {
        Activity target = activity != null ? activity : StatusBarHelper.currentActivity();
        if (target == null) {
            return;
        }
        StatusBarHelper bar = StatusBarHelper.with(target).fitSystemWindow(fits).setDarkFont(darkFont, darkAlpha);
        if (colorSet) {
            bar.setStatusBarColor(colorRes);
        }
        bar.apply();
    }
}
