/*
 * Forwards HMS push events to PushUtil with push type 2: tokens as status 0 and pass-through
 * payloads as status 3. Push state is only logged and other events go to the parent receiver.
 */
package com.garledex.huamao.sdk.push.hwpush;

import android.content.Context;
import android.os.Bundle;

import com.garledex.huamao.sdk.push.PushMessage;
import com.garledex.huamao.sdk.push.PushUtil;
import com.garledex.huamao.sdk.util.LogUtils;
import com.huawei.hms.support.api.push.PushReceiver;

public class HWPushReceiver extends PushReceiver {
    /**
     * 华为的透传消息
     */
    @Override
    public boolean onPushMsg(Context context, byte[] content, Bundle extras) {
        try {
            // The payload is decoded as UTF-8; any exception, including one from null content, is
            // printed and the message is dropped.
            String message = new String(content, "UTF-8");
            PushUtil.sendMessage(context, 2, 3,
                    new PushMessage(message));
        } catch (Exception e) {
            e.printStackTrace();
        }


        return false;
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        super.onEvent(context, event, extras);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        LogUtils.getLogger("PushService").logWarn("onPushState %s ", pushState);
    }

    @Override
    public void onToken(Context context, String token, Bundle optionalBundle) {
        // Unlike the other receivers, the token is forwarded even when empty or null.
        PushUtil.sendToken(context, 2, 0, token);
    }

}
