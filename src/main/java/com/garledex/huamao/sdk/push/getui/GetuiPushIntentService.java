/*
 * Receives Getui callbacks and forwards them to PushUtil with push type 1: the client id as a
 * token with status 0, pass-through payloads with status 3 and arrived notifications with status
 * 1. Clicks, service pid, online state and command results are ignored here.
 */
package com.garledex.huamao.sdk.push.getui;

import android.content.Context;
import android.text.TextUtils;

import com.garledex.huamao.sdk.push.PushMessage;
import com.garledex.huamao.sdk.push.PushUtil;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 个推消息处理服务
 */
public class GetuiPushIntentService extends GTIntentService {
    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    /**
     * 接收透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // The payload is decoded with the platform default charset; a null payload becomes an
        // empty message.
        byte[] content = gtTransmitMessage.getPayload();
        String message = content != null ? new String(content) : "";
        PushUtil.sendMessage(context, 1, 3,
                new PushMessage(message));
    }

    /**
     * 接收应用在个推的ClientID
     */
    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // An empty client id is not forwarded, so subscribers never see a blank Getui token.
        if (!TextUtils.isEmpty(clientId)) {
            PushUtil.sendToken(context, 1, 0, clientId);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
    }

    /**
     * 接收通知消息
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        if (gtNotificationMessage != null) {
            PushUtil.sendMessage(context, 1, 1,
                    new PushMessage(gtNotificationMessage));
        }
    }

    /**
     * 通知消息点击回调
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }
}
