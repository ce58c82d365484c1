/*
 * Route handler that works only from a BaseActivity. It copies the request's pasteboard text to
 * the clipboard, shows a dialog built from the title and that text, and reports success. Any other
 * context, or any exception, ends the route with onFail.
 */
package com.garledex.huamao.module.router;

import android.content.Context;
import android.support.annotation.NonNull;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.log.ClipboardUtils;
import com.garledex.huamao.module.mine.OpenWechatDialog;
import com.belvara.android.router.exception.RouterException;
import com.belvara.android.router.facade.RouteRequest;
import com.belvara.android.router.facade.callback.NavigationCallback;
import com.belvara.android.router.facade.handlers.AbsRouteHandler;

public class OpenWechatRouteHandler extends AbsRouteHandler {
    /**
     * Request keys for the dialog title and for the text that is both copied and shown.
     */
    public static final String KEY_WECHAT_TITLE = "key_wechat_title";
    public static final String KEY_PASTEBOARD = "pasteboard";

    @Override
    public void handle(@NonNull RouteRequest request, NavigationCallback callback) {
        try {
            Context context = getContext(request);
            if (context instanceof BaseActivity) {
                String title = request.getString(KEY_WECHAT_TITLE);
                String content = request.getString(KEY_PASTEBOARD);
                OpenWechatDialog openWechatDialog = new OpenWechatDialog((BaseActivity) context, title, content);
                if (openWechatDialog != null) {
                    // The text is copied before the dialog appears, so it is already on the
                    // clipboard while the dialog is visible.
                    ClipboardUtils.copy(content);
                    openWechatDialog.show();
                    onSuccess(callback, request);
                } else {
                    onFail(callback, request, new RouterException("dialog can not null"));
                }
            } else {
                onFail(callback, request, new RouterException("must call from BaseActivity"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            onFail(callback, request, e);
        }
    }
}
