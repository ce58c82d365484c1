/*
 * Translates MiPush receiver callbacks into PushUtil calls with push type 0, mapping registration
 * to a token (status 0), arrived notifications to status 1, clicks to status 2 and pass-through
 * messages to status 3. It is the only receiver here that forwards notification clicks.
 */
package com.garledex.huamao.sdk.push.mipush;

import android.content.Context;
import android.text.TextUtils;

import com.garledex.huamao.sdk.push.PushMessage;
import com.garledex.huamao.sdk.push.PushUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiPushMessageReceiver extends PushMessageReceiver {

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        // The token is the first command argument, or null when the list is null or empty.
        String command = miPushCommandMessage.a();
        List<String> arguments = miPushCommandMessage.b();
        String token = (arguments != null && arguments.size() > 0) ? arguments.get(0) : null;

        if ("register".equals(command)) {
            // Forwarded only for the "register" command when c() returns 0 and the token is
            // non-empty; any other result sends nothing.
            if (miPushCommandMessage.c() == 0L && !TextUtils.isEmpty(token)) {
                PushUtil.sendToken(context, 0, 0, token);
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        if (miPushMessage != null) {
            PushUtil.sendMessage(context, 0, 1,
                    new PushMessage(miPushMessage));
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        if (miPushMessage != null) {
            PushUtil.sendMessage(context, 0, 2,
                    new PushMessage(miPushMessage));
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        if (miPushMessage != null) {
            PushUtil.sendMessage(context, 0, 3,
                    new PushMessage(miPushMessage));
        }
    }
}
