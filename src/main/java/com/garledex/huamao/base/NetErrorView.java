package com.garledex.huamao.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.sdk.BaseApp;

/**
 * Adds a network error layout with a reload button over the activity's content frame, created once
 * by attach and then toggled with show and hide. The message text is set from the net_error string
 * when the view is built; setOnButtonClick wires the reload button and has no effect before
 * attach.
 */
public class NetErrorView {
    private View errorView;
    private Activity activity;

    public NetErrorView attach(Activity activity, int topMargin) {
        this.activity = activity;
        addErrorView(topMargin);
        return this;
    }

    public void show(String msg) {
        if(errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    private void addErrorView(int topMargin) {
        // A second attach on the same instance only replaces the activity; the existing view and
        // its margin are kept.
        if (activity != null && errorView == null) {
            FrameLayout frameLayout = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (frameLayout != null) {
                errorView = LayoutInflater.from(activity).inflate(R.layout.tf_item_base_error, null);
                TextView errorMsg = (TextView) errorView.findViewById(R.id.tv_base_error_text);
                errorMsg.setText(BaseApp.getInstance().getResources().getText(R.string.net_error));
                // Consumes all touches so the page below cannot be used while the error shows.
                errorView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // A positive topMargin leaves that many pixels of content exposed above the error,
                // e.g. 120 keeps a 120 px header visible; otherwise the first child's params are
                // reused, cast to FrameLayout.LayoutParams as children of a FrameLayout carry.
                if (topMargin > 0) {
                    layoutParams.topMargin = topMargin;
                } else {
                    if (frameLayout.getChildCount() > 0) {
                        View v = frameLayout.getChildAt(0);
                        if (v != null) {
                            layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                        }
                    }
                }
                frameLayout.addView(errorView, layoutParams);
            }
        }
    }

    public void hide() {
        if (isShowing()) {
            errorView.setVisibility(View.GONE);
        }
    }


    public boolean isShowing() {
        return errorView != null && errorView.getVisibility() == View.VISIBLE;
    }

    public void setOnButtonClick(View.OnClickListener listener) {
        if(errorView != null) {
            View btn = errorView.findViewById(R.id.iv_base_error_reload);
            if (btn != null) {
                btn.setOnClickListener(listener);
            }
        }
    }
}
