package com.garledex.huamao.sdk.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.garledex.huamao.sdk.BaseApp;

/**
 * Screen size and dp conversions from the application's display metrics.
 */
public class ScreenUtils {

    private static DisplayMetrics metrics() {
        return BaseApp.getInstance().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * Height of the system status bar from the framework dimen; 0 when the dimen is absent.
     */
    public static int getStatusBarHeight() {
        Resources resources = BaseApp.getInstance().getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * dp to whole pixels, rounded to the nearest pixel.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static int dpToIntPx(int dp) {
        return dpToPx(dp);
    }
}
