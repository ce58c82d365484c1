/*
 * Shows alert dialogs through one lazily created TFDialog per helper, so repeated show calls reuse
 * and reconfigure the same dialog instead of stacking new ones. Every show overload funnels into
 * the four-argument version, filling in alertStyle false and a null dismiss listener when they are
 * not given.
 */
package com.garledex.huamao.log;

import android.content.Context;
import android.content.DialogInterface;

import com.garledex.huamao.data.network.AlertDialogModel;
import com.garledex.huamao.widget.TFDialog;

/**
 * DialogHelper
 * 复用同一个 TFDialog 进行显示与关闭
 */
public class DialogHelper {

    private Context context;

    /**
     * Null until the first show, and kept afterwards, even after dismiss or cancel, so later calls
     * reuse it.
     */
    private TFDialog dialog;

    public DialogHelper(Context context) {
        this.context = context;
    }

    public void show(final String title, final String content, final String link,
                     final String confirm, final TFDialog.OnButtonClickListener listener) {
        show(title, content, link, confirm, false, listener);
    }

    public void show(final String title, final String content, final String link,
                     final String confirm, boolean alertStyle, final TFDialog.OnButtonClickListener listener) {
        // Wraps the four strings into one model; they are passed through exactly as given.
        AlertDialogModel model = new AlertDialogModel(title, content, link, confirm);
        show(model, alertStyle, listener);
    }

    public void show(final AlertDialogModel model, final TFDialog.OnButtonClickListener listener) {
        show(model, listener, null);
    }

    public void show(final AlertDialogModel model, final boolean alertStyle,
                     final TFDialog.OnButtonClickListener listener) {
        show(model, alertStyle, listener, null);
    }

    public void show(final AlertDialogModel model, final TFDialog.OnButtonClickListener listener,
                     final DialogInterface.OnDismissListener dismissListener) {
        show(model, false, listener, dismissListener);
    }

    public void show(final AlertDialogModel model, final boolean alertStyle,
                     final TFDialog.OnButtonClickListener listener,
                     final DialogInterface.OnDismissListener dismissListener) {
        if (this.dialog == null) {
            this.dialog = new TFDialog(this.context);
        }
        // All three settings are applied on every call, so a null listener or a false style clears
        // whatever an earlier call left on the reused dialog.
        this.dialog.setAlertStyle(alertStyle);
        this.dialog.setOnButtonClickListener(listener);
        this.dialog.setOnDismissListener(dismissListener);
        this.dialog.show(model);
    }

    /**
     * False before the first show, since no dialog exists yet.
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (this.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /**
     * Unlike dismiss, this runs whenever a dialog exists, without checking whether it is showing.
     */
    public void cancel() {
        if (this.dialog != null) {
            this.dialog.cancel();
        }
    }
}
