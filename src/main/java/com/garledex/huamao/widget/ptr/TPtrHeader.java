/*
 * Lays out a CustomProgressBar and a line of text side by side, centred and padded by 12 dp, and
 * maps the frame's status to what they show. In PREPARE the pull itself turns the spinner, one
 * full turn at the refresh offset, and the text tells whether releasing would refresh. LOADING
 * starts the spinner's own animation once, COMPLETE stops it, and every other status resets it,
 * still and unturned. loading and setProgressBarInitState are public, so a list footer can drive
 * the same view directly.
 */
package com.garledex.huamao.widget.ptr;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledex.huamao.widget.ptr.indicator.PtrIndicator;

/**
 * Spinner with a line of text. It is the header of {@link TPtrFrameLayout} and also serves as the
 * load-more footer of lists.
 */
public class TPtrHeader extends LinearLayout {

    /**
     * Told of every move and status change of the frame.
     */
    public interface OnUIPositionChangeListener {
        void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator);
    }

    private final CustomProgressBar progressBar;
    private final TextView textView;

    public TPtrHeader(Context context) {
        this(context, null);
    }

    public TPtrHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPtrHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The same padding, halved, becomes the gap between spinner and text.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        progressBar = new CustomProgressBar(context);
        addView(progressBar);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#999999"));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = padding / 2;
        addView(textView, lp);
        textView.setText("下拉刷新");
    }

    /**
     * With init true the spinner is shown still and unturned, ready for {@link #loading()}.
     */
    public void setProgressBarInitState(boolean init) {
        if (init) {
            progressBar.stopLoadingAnimation();
            // Clears the view rotation set during PREPARE, which would otherwise add to the arc's
            // own start angle.
            progressBar.setRotation(0);
            progressBar.setVisibility(VISIBLE);
        }
    }

    public void loading() {
        progressBar.setVisibility(VISIBLE);
        progressBar.startLoadingAnimaton();
        textView.setText("加载中...");
    }

    /**
     * Follows the frame: the spinner turns with the pull, then spins while refreshing.
     */
    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        switch (status) {
            case PtrFrameLayout.PTR_STATUS_PREPARE:
                progressBar.stopLoadingAnimation();
                // Raised to at least 1, so an offset of 0 (a header height not yet set) does not
                // divide by zero.
                int offset = Math.max(1, indicator.getOffsetToRefresh());
                // With a refresh offset of 120 and a position of 60, the spinner turns 180
                // degrees. Past the offset it keeps turning beyond 360.
                progressBar.setRotation(360f * indicator.getCurrentPosY() / offset);
                textView.setText(indicator.isOverOffsetToRefresh() ? "释放刷新" : "下拉刷新");
                break;
            case PtrFrameLayout.PTR_STATUS_LOADING:
                // The loading text marks that loading() has already run. Moves during a refresh
                // send LOADING again, and this check stops them from calling it anew.
                if (!"加载中...".contentEquals(textView.getText())) {
                    loading();
                }
                break;
            case PtrFrameLayout.PTR_STATUS_COMPLETE:
                progressBar.stopLoadingAnimation();
                textView.setText("刷新完成");
                break;
            default:
                // Covers INIT and any other value.
                setProgressBarInitState(true);
                textView.setText("下拉刷新");
                break;
        }
    }
}
