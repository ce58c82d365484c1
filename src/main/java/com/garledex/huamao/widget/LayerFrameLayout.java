/*
 * Tints the layout's content with a faint dark overlay while it is pressed. After inflation, a
 * full-size view with a low-alpha black background is appended as the last child, so it draws
 * above the inflated children. It starts hidden. A touch down posts a task that shows it after 10
 * ms. Up or cancel drops that task if it is still pending and hides the overlay again.
 */
package com.garledex.huamao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class LayerFrameLayout extends FrameLayout {

    private Context mContext;
    private View mLayerView;

    public LayerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The null check stops a second inflation pass from adding another overlay.
        if (mLayerView == null) {
            mLayerView = new View(mContext);
            mLayerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mLayerView.setBackgroundColor(0x0D000000);
            mLayerView.setVisibility(GONE);
            addView(mLayerView);
        }
    }

    private Runnable showTask = new Runnable() {
        @Override
        public void run() {
            mLayerView.setVisibility(VISIBLE);
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                postDelayed(showTask, 10);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                removeCallbacks(showTask);
                mLayerView.setVisibility(GONE);
                break;
        }
        return super.onTouchEvent(ev);
    }
}
