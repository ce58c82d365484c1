/*
 * Shows one of two item views built from a layout and, on a timer, slides the next one up into
 * place while the shown one slides out above. A posted task advances the views every three seconds
 * while running is set, and attaching or detaching the view reposts or removes that task.
 * setItemLayout must run before switching has any effect. The listener should be set before it, so
 * that the first view gets filled.
 */
package com.belvara.android.viewswitcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows one item view at a time and every few seconds scrolls the next one in from below. Two
 * views built from the item layout take turns; before a view comes in, the listener fills it for
 * the running loop count (0, 1, 2, ...).
 */
public class FreeSwitcherView extends FrameLayout {

    /**
     * Fills an item view before it is shown.
     */
    public interface SwitchNextViewListener {
        /**
         * currentLoop counts the switches since setItemLayout and is not limited to 0 or 1.
         */
        void onSwitchNextView(View itemView, int currentLoop);
    }

    private static final long INTERVAL = 3000L;
    private static final long DURATION = 500L;

    private final View[] itemViews = new View[2];
    /**
     * Index in itemViews of the view on screen, either 0 or 1.
     */
    private int currentIndex;
    private int currentLoop;
    private boolean running;
    private SwitchNextViewListener listener;

    /**
     * running is checked after showNext, so a listener that calls stopSwitching during a switch
     * keeps the task from being posted again.
     */
    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            showNext();
            if (running) {
                postDelayed(this, INTERVAL);
            }
        }
    };

    public FreeSwitcherView(Context context) {
        super(context);
    }

    public FreeSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeSwitcherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSwitcheNextViewListener(SwitchNextViewListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the two item views from layoutRes and fills the first one for loop 0.
     */
    public void setItemLayout(int layoutRes) {
        // Drops any previous item views, so only the two new ones stay as children.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < itemViews.length; i++) {
            itemViews[i] = inflater.inflate(layoutRes, this, false);
            addView(itemViews[i]);
        }
        currentIndex = 0;
        currentLoop = 0;
        // The second view waits hidden while the first stays visible in place.
        itemViews[1].setVisibility(INVISIBLE);
        if (listener != null) {
            listener.onSwitchNextView(itemViews[0], currentLoop);
        }
    }

    /**
     * Starts or resumes switching.
     */
    public void startSwitching() {
        // Removing the task first keeps a repeated call from queuing a second task, which would
        // double the switching rate.
        removeCallbacks(switchTask);
        running = true;
        postDelayed(switchTask, INTERVAL);
    }

    /**
     * Pauses switching.
     */
    public void stopSwitching() {
        running = false;
        removeCallbacks(switchTask);
    }

    private void showNext() {
        // There are no views until setItemLayout has run.
        if (itemViews[0] == null) {
            return;
        }
        final View current = itemViews[currentIndex];
        final View next = itemViews[1 - currentIndex];
        currentLoop++;
        if (listener != null) {
            listener.onSwitchNextView(next, currentLoop);
        }
        // The slide distance is the current height. Before layout the height is 0, so the swap
        // shows no movement.
        int height = getHeight();
        current.animate().cancel();
        next.animate().cancel();
        // The next view starts one height below and moves to 0 while the current one moves to
        // minus the height. Example: with a height of 120 px, next goes from 120 to 0 and current
        // from 0 to -120, over 500 ms.
        next.setTranslationY(height);
        next.setVisibility(VISIBLE);
        next.animate().translationY(0).setDuration(DURATION).start();
        current.animate().translationY(-height).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Once it is off screen, the old view is hidden and put back at 0 so it can come
                // in again as the next view.
                current.setVisibility(INVISIBLE);
                current.setTranslationY(0);
            }
        }).start();
        // Flips the index so the next call treats the view just shown as the current one.
        currentIndex = 1 - currentIndex;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reposted on attach because onDetachedFromWindow removed the task while running stayed
        // true. It waits a full interval before the first switch.
        if (running) {
            removeCallbacks(switchTask);
            postDelayed(switchTask, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes only the task and keeps running, so a later attach resumes switching.
        removeCallbacks(switchTask);
        super.onDetachedFromWindow();
    }
}
