/*
 * Finishes the given context unless it is already finishing, so the context must be an Activity.
 * For a share response it then broadcasts the error code under the same action and extra that
 * WXEntryActivity uses. A null context or response does nothing.
 */
package com.garledex.huamao.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class WeChatShareUtil {
    public static void shareResponse(Context context, BaseResp resp) {
        if (context == null || resp == null) {
            return;
        }

        if (!((Activity) context).isFinishing()) {
            ((Activity)context).finish() ;
        }
        if (resp instanceof SendMessageToWX.Resp) {
            final SendMessageToWX.Resp mResp = (SendMessageToWX.Resp) resp ;
            Intent intent = new Intent();
            intent.setAction("weichat_reveiver");
            intent.putExtra("weichat_result", resp.errCode);

            context.sendBroadcast(intent);
        }
    }
}
