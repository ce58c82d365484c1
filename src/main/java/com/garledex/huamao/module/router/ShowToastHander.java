/*
 * Route handler that shows the request's text as a toast, doing nothing when the text is null or
 * empty.
 */
package com.garledex.huamao.module.router;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.garledex.huamao.base.TfApplication;
import com.belvara.android.router.facade.RouteRequest;
import com.belvara.android.router.facade.callback.NavigationCallback;
import com.belvara.android.router.facade.handlers.AbsRouteHandler;
import com.belvara.android.toast.util.ToastHelper;

public class ShowToastHander extends AbsRouteHandler {
    public static final String KEY_SHOW_TOAST_CONTENT = "key_show_toast";


    @Override
    public void handle(@NonNull RouteRequest request, NavigationCallback callback) {
        String toastContent = request.getString(KEY_SHOW_TOAST_CONTENT);
        if(!TextUtils.isEmpty(toastContent)){
            // The application object serves as the toast context, so the request's own context is
            // not used.
            ToastHelper.show(TfApplication.getTfApplication(), toastContent);
        }
    }

}
