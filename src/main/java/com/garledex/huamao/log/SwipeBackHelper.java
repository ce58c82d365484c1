package com.garledex.huamao.log;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.garledex.huamao.sdk.BaseApp;

/**
 * Swipe-to-go-back: a fling to the right across at least a quarter of the screen, more
 * horizontal than vertical, asks the listener to close the screen.
 */
public class SwipeBackHelper {

    public interface SwipeListener {
        /**
         * @return true when the swipe was handled (the screen closes)
         */
        boolean onSwipe();
    }

    private static final SwipeBackHelper INSTANCE = new SwipeBackHelper();

    public static SwipeBackHelper getInstance() {
        return INSTANCE;
    }

    private SwipeBackHelper() {
    }

    public GestureDetector createGestureDetector(final SwipeListener listener, final int screenWidth) {
        return new GestureDetector(BaseApp.getInstance(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null || listener == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = Math.abs(e2.getY() - e1.getY());
                if (velocityX > 0 && dx > screenWidth / 4f && dy < dx / 2f) {
                    return listener.onSwipe();
                }
                return false;
            }
        });
    }
}
