package com.belvara.android.bar;

import android.app.Activity;

/**
 * The status bar helper (g) under its readable name.
 */
public class StatusBarHelper extends g {

    protected StatusBarHelper(Activity activity) {
        super(activity);
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(activity);
    }

    public StatusBarHelper darkStatusBar(boolean dark) {
        setDarkFont(dark);
        return this;
    }

    @Override
    public StatusBarHelper fitSystemWindow(boolean fits) {
        super.fitSystemWindow(fits);
        return this;
    }
}
