/*
 * Static helpers for toggling view visibility, setting margins, animating fades and ignoring
 * repeated clicks within a time window.
 */
package com.garledex.huamao.log;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.garledex.huamao.R;

/**
 * ViewUtils
 * View 点击等处理
 */
public class ViewUtils {

    private static final Rect tempRect = new Rect();
    /**
     * Shared by every caller of isFastClick, so a click on one view suppresses clicks on any other
     * within the window; it starts at 0, so the first call returns false.
     */
    private static long lastClickTime;

    public static void show(View v) {
        if (v == null) {
            return;
        }
        if (v.getVisibility() != View.VISIBLE) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses INVISIBLE, so the view keeps its layout space; fadeOut uses GONE instead.
     */
    public static void hide(View v) {
        if (v == null) {
            return;
        }
        if (v.getVisibility() != View.INVISIBLE) {
            v.setVisibility(View.INVISIBLE);
        }
    }

    public static void setRightMargin(View button, int rightMargin) {
        // The cast needs layout params that extend MarginLayoutParams; setLayoutParams is called
        // again so the new margin takes effect in layout.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
        params.rightMargin = rightMargin;
        button.setLayoutParams(params);
    }

    public static void setTopMargin(View button, int topMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
        params.topMargin = topMargin;
        button.setLayoutParams(params);
    }

    public static boolean isFastClick() {
        return isFastClick(500L);
    }

    public static boolean isFastClick(long timeout) {
        long currentTime = System.currentTimeMillis();

        // A fast click does not update lastClickTime, so the window counts from the last accepted
        // click. For example, with a 500 ms window, clicks at 0, 400 and 600 ms give a rejected
        // 400 and an accepted 600.
        if (Math.abs(currentTime - lastClickTime) < timeout) {
            return true;
        }

        lastClickTime = currentTime;
        return false;
    }

    /**
     * 淡入显示 View
     */
    public static void fadeIn(Context context, View view) {
        // The visibility is set right after the animation starts, not when it ends.
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.transparent_to_solid));
        view.setVisibility(View.VISIBLE);
    }

    public static void fadeOut(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.transparent_from_solid));
        view.setVisibility(View.GONE);
    }

}
