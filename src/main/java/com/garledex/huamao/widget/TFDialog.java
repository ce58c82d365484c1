/*
 * Builds its whole layout in code: a rounded white card holding a vertical stack of title, content
 * and a row of two equal-width buttons, with a close mark pinned to the top end corner. The window
 * is transparent and 80% of the screen wide. Each of the three tap targets calls the matching
 * listener method when a listener is set and otherwise dismisses; a listener that wants the dialog
 * closed must dismiss it itself. setAlertStyle and the listener must be set before show(model),
 * which fills the texts and visibility for the chosen style and then shows the dialog.
 */
package com.garledex.huamao.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledex.huamao.data.network.AlertDialogModel;

/**
 * The app's message dialog: a title, a content text, a cancel and a confirm button and a close
 * mark. In the plain style a text with no text is hidden, and so is one button with no text when
 * the other has one (both blank show "取消"/"确定", as the push dialog needs); the alert style is a
 * short question with no close mark, whose buttons always show ("取消"/"确定" when none is given).
 */
public class TFDialog extends Dialog {

    /**
     * Once set, this replaces the default dismissal on all three targets, so each method decides
     * whether the dialog closes.
     */
    public interface OnButtonClickListener {
        void onConfirmClick(TFDialog dialog);

        void onCancelClick(TFDialog dialog);

        void onCloseClick(TFDialog dialog);
    }

    /**
     * Every button only closes the dialog unless overridden.
     */
    public static class SimpleOnButtonClickListener implements OnButtonClickListener {
        @Override
        public void onConfirmClick(TFDialog dialog) {
            dialog.dismiss();
        }

        @Override
        public void onCancelClick(TFDialog dialog) {
            dialog.dismiss();
        }

        @Override
        public void onCloseClick(TFDialog dialog) {
            dialog.dismiss();
        }
    }

    private final TextView closeView;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView cancelButton;
    private final TextView confirmButton;
    /**
     * Read only by show(AlertDialogModel); changing it while the dialog is showing has no effect
     * until the next such call.
     */
    private boolean alertStyle;
    private OnButtonClickListener listener;

    public TFDialog(Context context) {
        super(context);
        // Must run before setContentView below; the framework rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // 16dp base spacing; the other gaps are fractions of it. At density 2, pad is 32, so the
        // top padding is 48 and each button margin is 8.
        int pad = (int) (16 * density);

        FrameLayout root = new FrameLayout(context);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad * 3 / 2, pad, pad);
        root.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        titleView = text(context, 17, Color.parseColor("#333333"));
        titleView.setGravity(Gravity.CENTER);
        body.addView(titleView);

        contentView = text(context, 14, Color.parseColor("#666666"));
        contentView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLp.topMargin = pad / 2;
        body.addView(contentView, contentLp);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams buttonsLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsLp.topMargin = pad * 3 / 2;
        body.addView(buttons, buttonsLp);

        cancelButton = button(context, Color.parseColor("#666666"), Color.parseColor("#F2F2F2"), density);
        confirmButton = button(context, Color.WHITE, Color.parseColor("#FF2841"), density);
        // Width 0 with weight 1 splits the row evenly; when one button is GONE, the other takes
        // the whole row.
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(0, (int) (40 * density), 1);
        LinearLayout.LayoutParams confirmLp = new LinearLayout.LayoutParams(0, (int) (40 * density), 1);
        cancelLp.rightMargin = pad / 4;
        confirmLp.leftMargin = pad / 4;
        buttons.addView(cancelButton, cancelLp);
        buttons.addView(confirmButton, confirmLp);

        closeView = text(context, 20, Color.parseColor("#999999"));
        closeView.setText("×");
        closeView.setPadding(pad / 2, pad / 4, pad / 2, pad / 4);
        // Added after the body, so it draws over the body's top end corner and gets touches there
        // first.
        root.addView(closeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick(TFDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirmClick(TFDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        // Framework ids, as AlertDialog's: button1 confirms, button2 cancels.
        titleView.setId(android.R.id.title);
        contentView.setId(android.R.id.message);
        cancelButton.setId(android.R.id.button2);
        confirmButton.setId(android.R.id.button1);
        closeView.setId(android.R.id.closeButton);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick(TFDialog.this);
                } else {
                    dismiss();
                }
            }
        });

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the card's rounded corners show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 80% of the screen width, e.g. 864px on a 1080px screen; the height wraps the
            // content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView text(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    /**
     * 20dp corners on a 40dp-high button give pill-shaped ends.
     */
    private static TextView button(Context context, int textColor, int bgColor, float density) {
        TextView view = text(context, 15, textColor);
        view.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        bg.setCornerRadius(20 * density);
        view.setBackground(bg);
        return view;
    }

    public void setAlertStyle(boolean alertStyle) {
        this.alertStyle = alertStyle;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Fills the dialog from model and shows it.
     */
    public void show(AlertDialogModel model) {
        // A null model reads as all-null texts; in the plain style that leaves only the close mark
        // and the two default buttons.
        String title = model == null ? null : model.title;
        String content = model == null ? null : model.content;
        String cancel = model == null ? null : model.cancelText;
        String confirm = model == null ? null : model.confirmText;

        setText(titleView, title);
        setText(contentView, content);
        if (alertStyle) {
            // Both buttons are made visible explicitly because an earlier plain-style show may
            // have hidden one.
            closeView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
            cancelButton.setText(TextUtils.isEmpty(cancel) ? "取消" : cancel);
            confirmButton.setText(TextUtils.isEmpty(confirm) ? "确定" : confirm);
        } else {
            closeView.setVisibility(View.VISIBLE);
            // Example: empty cancel and confirm "OK" make noButtons false, so cancel gets an empty
            // text and is hidden while confirm fills the row.
            boolean noButtons = TextUtils.isEmpty(cancel) && TextUtils.isEmpty(confirm);
            setText(cancelButton, noButtons ? "取消" : cancel);
            setText(confirmButton, noButtons ? "确定" : confirm);
        }
        // The no-argument Dialog.show(); it displays whatever texts were set last.
        show();
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // Null and empty strings both count as empty here, so the view is removed from layout
        // rather than left blank.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
