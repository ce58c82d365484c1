/*
 * Receives the Bundles built by PushUtil, reads push type, status, token and message from them and
 * routes each to one of four callbacks on the main thread. Subclasses must implement the token and
 * pass-through callbacks; the two notification callbacks default to doing nothing.
 */
package com.garledex.huamao.sdk.push;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

public abstract class PushIntentService extends IntentService {
    public PushIntentService() {
        super("PushIntentService");
    }

    /**
     * 切换到主线程分发推送消息
     */
    @Override
    protected final void onHandleIntent(@Nullable final Intent intent) {
        try {
            if (intent != null) {
                // The callbacks run on the main looper rather than the IntentService worker
                // thread, so onHandleIntent returns as soon as the runnable is posted; a null
                // intent is dropped.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchIntent(intent);
                    }
                });
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void dispatchIntent(Intent intent) {
        try {
            int pushType = PushUtil.getPushType(intent, -1);

            int messageStatus = PushUtil.getMessageStatus(intent, -1);

            String token = PushUtil.getToken(intent);

            PushMessage message = PushUtil.getMessage(intent);

            // Status codes as PushUtil's senders use them: 0 token, 1 notification arrived, 2
            // notification clicked, 3 pass-through. A missing status reads as -1 and matches no
            // case, so nothing is called; the token case runs even when the token is null, while
            // the other cases skip a null message.
            switch (messageStatus) {

                case 0:
                    onToken(pushType, token);
                    break;

                case 1:
                    if (message != null) {
                        onNotificationArrived(pushType, message);
                    }
                    break;

                case 2:
                    if (message != null) {
                        onNotificationClicked(pushType, message);
                    }
                    break;

                case 3:
                    if (message != null) {
                        onPassThroughMessage(pushType, message);
                    }
                    break;
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    protected void onNotificationArrived(int type, PushMessage message) {

    }

    protected void onNotificationClicked(int type, PushMessage message) {

    }

    protected abstract void onPassThroughMessage(int type, PushMessage message);

    protected abstract void onToken(int type, String token);
}
