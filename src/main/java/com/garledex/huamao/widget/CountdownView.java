/*
 * Stores the end as an instant on the elapsedRealtime clock, which wall-clock changes do not move.
 * A Runnable recomputes the remaining time on each run, shows it, and reposts itself until nothing
 * is left. start begins a countdown, attaching to a window resumes one that is still running, and
 * detaching removes the pending tick.
 */
package com.garledex.huamao.widget;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Shows the time left as hh:mm:ss and counts it down once a second until it reaches 00:00:00.
 */
public class CountdownView extends AppCompatTextView {

    private long endTime;
    private boolean running;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            showTime(left);
            if (left > 0) {
                // Schedules the next run on a whole-second boundary of the remaining time: with
                // 3400 ms left, the next run comes after 400 ms, when 3000 ms remain.
                postDelayed(this, Math.min(1000, left % 1000 == 0 ? 1000 : left % 1000));
            } else {
                // Cleared so that re-attaching does not restart a countdown that has already
                // ended.
                running = false;
            }
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Counts down from millisRemaining; a new call replaces a running countdown.
     */
    public void start(long millisRemaining) {
        removeCallbacks(ticker);
        endTime = SystemClock.elapsedRealtime() + millisRemaining;
        running = true;
        ticker.run();
    }

    private void showTime(long millis) {
        // Rounds up so a partial second still counts: 3400 ms shows 00:00:04, 1 ms shows 00:00:01,
        // and only zero or less shows 00:00:00.
        long seconds = Math.max(0, (millis + 999) / 1000);
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the callback, so a countdown still marked running is restarted from
        // the stored end; time spent detached is still counted down.
        if (running) {
            removeCallbacks(ticker);
            ticker.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(ticker);
    }
}
