/*
 * Overlays a title bar on an activity's content frame and pushes the activity's own content down
 * by the bar's height. attach builds the bar from the default layout or from a given view, finds
 * the back, title and right-side views in it, and wires back to onBackPressed. It then calls show,
 * which applies the saved top margin to the first content child.
 */
package com.garledex.huamao.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.sdk.BaseApp;

public class TitleBar {
    private ImageView backButton;
    private FrameLayout contentView;
    private FrameLayout.LayoutParams contentParams;
    private View titleView;
    private TextView titleText;
    private TextView rightText;
    private ImageView rightIcon;
    private Activity activity;
    private int topMargin;

    public View attach(Activity activity) {
        return attach(activity, null, null);
    }

    public View attach(Activity activity, View view, FrameLayout.LayoutParams params) {
        this.activity = activity;
        inflateTitle(view, params);
        return titleView;
    }

    private void inflateTitle(View titleView, FrameLayout.LayoutParams params) {
        if (activity != null) {
            contentView = (FrameLayout) activity.getWindow()
                    .getDecorView()
                    .findViewById(android.R.id.content);
        } else {
            return;
        }
        if (contentView != null) {
            // Read before the bar is added, so child 0 is still the activity's own content. With
            // an empty frame, contentParams stays null and show does nothing.
            if (contentView.getChildCount() >= 1) {
                View contentChild = contentView.getChildAt(0);
                if (contentChild != null) {
                    contentParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
                }
            }
            if (titleView == null) {
                topMargin = getTitleHeight();
                // With a non-null root, inflate attaches the layout and returns the root. So
                // titleView is the whole content frame, and later lookups search all of it.
                this.titleView = LayoutInflater.from(activity)
                        .inflate(R.layout.tf_item_base_title, contentView);
            } else {
                this.titleView = titleView;
                if (params == null) {
                    params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, getTitleHeight());
                }
                // The margin follows the bar's height; when params are omitted, that height is
                // getTitleHeight().
                topMargin = params.height;
                contentView.addView(titleView, params);
            }
        }
        backButton = findById(R.id.back);
        titleText = findById(R.id.tv_base_title);
        rightText = findById(R.id.tv_base_right);
        rightIcon = findById(R.id.iv_base_right);

        bindBackClick();
        show();
    }

    public static int getTitleHeight() {
        // getDimension returns pixels as a float and the cast truncates, so 48.75 becomes 48.
        return (int) BaseApp.getInstance()
                .getResources()
                .getDimension(R.dimen.base_title_height);
    }

    public void show() {
        if (titleView != null && contentParams != null) {
            titleView.setVisibility(View.VISIBLE);
            contentParams.setMargins(0, topMargin, 0, 0);
        }
    }

    public void setTitle(CharSequence title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    private void bindBackClick() {
        // The listener is set only when the back button lives in an Activity context; it calls
        // back on the stored activity.
        if (backButton != null && backButton.getContext() != null
                && backButton.getContext() instanceof Activity) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            });
        }
    }

    public ImageView getBackButton() {
        return backButton;
    }

    @SuppressWarnings("unchecked")
    private<T extends View> T findById(int id) {
        return titleView == null ? null : (T) titleView.findViewById(id);
    }
}
