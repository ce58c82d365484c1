/*
 * Steps through a frame array on an ImageView by reposting one runnable on the main thread, once
 * or looping.
 */
package com.garledex.huamao.log;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Plays drawable frames on an ImageView (the "saving" animation of the share screen).
 */
public class SavingAnimationHelper {

    /**
     * Bound to the main looper so frames are always set on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageView imageView;
    private Integer[] frames;
    private int index;
    private boolean loop;
    private int frameMillis;
    private boolean running;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (!running || imageView == null || frames == null || frames.length == 0) {
                return;
            }
            // Past the last frame a one-shot run stops with that frame still shown; a looping run
            // restarts at 0.
            if (index >= frames.length) {
                if (!loop) {
                    running = false;
                    return;
                }
                index = 0;
            }
            imageView.setImageResource(frames[index++]);
            handler.postDelayed(this, frameMillis);
        }
    };

    /**
     * Does not stop a running animation; its next tick uses the new frames from index 0.
     */
    public void setFrames(ImageView imageView, Integer[] drawableIds) {
        this.imageView = imageView;
        this.frames = drawableIds;
        this.index = 0;
    }

    /**
     * Starts from the first frame, one frame every frameMillis ms; a running animation restarts.
     */
    public void start(boolean loop, int frameMillis) {
        // Removing the pending runnable first keeps two frame chains from running at once.
        stop();
        this.loop = loop;
        // Delays below 1 ms are raised to 1, e.g. 0 becomes 1.
        this.frameMillis = Math.max(frameMillis, 1);
        this.index = 0;
        this.running = true;
        handler.post(nextFrame);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(nextFrame);
    }
}
