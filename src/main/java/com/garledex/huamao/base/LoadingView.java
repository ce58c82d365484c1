package com.garledex.huamao.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garledex.huamao.R;

/**
 * Overlays a full-size loading layout on the activity's content frame, added once by attach and
 * then toggled by show and hide. show and hide do nothing, and isShowing returns false, until
 * attach has found the content frame.
 */
public class LoadingView {
    private View loadingView;
    private Activity activity;

    public LoadingView attach(Activity activity) {
        this.activity = activity;
        addLoadingView();
        return this;
    }

    public void show() {
        if(loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (isShowing()) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public boolean isShowing() {
        return loadingView != null && loadingView.getVisibility() == View.VISIBLE;
    }

    private void addLoadingView() {
        if (activity != null && loadingView == null) {
            FrameLayout frameLayout = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (frameLayout != null) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Reuses the first existing child's layout params so the overlay matches the page
                // layout; an empty frame keeps MATCH_PARENT in both directions.
                if (frameLayout.getChildCount() > 0) {
                    View v = frameLayout.getChildAt(0);
                    if(v != null) {
                        params = v.getLayoutParams();
                    }
                }
                loadingView = LayoutInflater.from(activity).inflate(R.layout.tf_item_base_loading, null);
                // Consuming every touch keeps taps from reaching the page beneath while loading is
                // visible.
                loadingView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                // Added after the existing children, so it draws above the page content.
                frameLayout.addView(loadingView, params);
            }
        }
    }
}
