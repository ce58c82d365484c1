/*
 * Route handler that copies the request's content value to the clipboard and confirms with a
 * toast. An empty or missing value does nothing, and neither path notifies the navigation
 * callback.
 */
package com.garledex.huamao.module.router;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.garledex.huamao.base.TfApplication;
import com.garledex.huamao.log.ClipboardUtils;
import com.belvara.android.router.facade.RouteRequest;
import com.belvara.android.router.facade.callback.NavigationCallback;
import com.belvara.android.router.facade.handlers.AbsRouteHandler;
import com.belvara.android.toast.util.ToastUtil;

public class CopyToPastboardHander extends AbsRouteHandler {
    /**
     * Request key whose string value is the text to copy.
     */
    public static final String KEY_COPY_CONTENT = "key_copy_content";

    @Override
    public void handle(@NonNull RouteRequest request, NavigationCallback callback) {
        String content = request.getString(KEY_COPY_CONTENT);
        if (!TextUtils.isEmpty(content)) {
            ClipboardUtils.copy(content);
            ToastUtil.show(TfApplication.getTfApplication(), "已复制到剪贴板");
        }
    }
}
