/*
 * Hands out cycling ids from a shared atomic counter and, through reflection, lets a PopupWindow
 * lay out over the whole screen.
 */
package com.garledex.huamao.sdk.platform;

import android.os.Build;
import android.widget.PopupWindow;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 弹框辅助类
 */
public class PopupHelper {

    private static final AtomicInteger idCounter = new AtomicInteger(1);
    private static final int MaxId = 0xffffff;

    /**
     * Compare-and-set loop that returns the value it read, stores that value's successor, and
     * retries if another thread changed the counter first; past MaxId it wraps to 1, so ids run
     * 1..MaxId and are never 0.
     */
    public static int nextId() {
        for (; ; ) {
            int result = idCounter.get();
            int newValue = result + 1;
            if (newValue > MaxId) {
                newValue = 1;
            }
            if (idCounter.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * 弹框 LayoutInScreen
     */
    public static void enableLayoutInScreen(PopupWindow popupWindow) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                // Failures, such as the field being absent, are printed and otherwise ignored.
                field.set(popupWindow, true);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
