/*
 * Declares a toast that can be shown and cancelled, plus read access to its context, text,
 * duration, view, position and margin.
 */
package com.belvara.android.toast;

import android.content.Context;
import android.view.View;

public interface IToast {

    void show();

    void cancel();

    Context getContext();

    String getText();

    int getDuration();

    View getView();

    ToastBuilder.Position getPosition();

    ToastBuilder.Margin getMargin();

}
