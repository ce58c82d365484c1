// Stand-in for the Huawei HMS push SDK (not served by any registry): only the members this app calls.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives what HMS push delivers and hands it to the callback the app overrides. A delivery is a
 * broadcast to the receiver with one of the HMS actions and these extras (defined by this stand-in):
 * <ul>
 * <li>{@link #ACTION_TOKEN} ("com.huawei.android.push.intent.REGISTRATION"):
 * {@link #EXTRA_TOKEN} ("device_token", String) → onToken;</li>
 * <li>{@link #ACTION_PUSH_MESSAGE} ("com.huawei.android.push.intent.RECEIVE"):
 * {@link #EXTRA_MESSAGE} ("msg_data", byte[]) → onPushMsg;</li>
 * <li>{@link #ACTION_PUSH_STATE} ("com.huawei.intent.action.PUSH_STATE"):
 * {@link #EXTRA_PUSH_STATE} ("push_state", boolean) → onPushState;</li>
 * <li>{@link #ACTION_CLICK} ("com.huawei.android.push.intent.CLICK") → onEvent with
 * {@link Event#NOTIFICATION_OPENED}.</li>
 * </ul>
 * Every callback also gets the intent's extras as its Bundle. Other actions are ignored.
 */
public abstract class PushReceiver extends BroadcastReceiver {

    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    public static final String ACTION_PUSH_MESSAGE = "com.huawei.android.push.intent.RECEIVE";
    public static final String ACTION_PUSH_STATE = "com.huawei.intent.action.PUSH_STATE";
    public static final String ACTION_CLICK = "com.huawei.android.push.intent.CLICK";

    public static final String EXTRA_TOKEN = "device_token";
    public static final String EXTRA_MESSAGE = "msg_data";
    public static final String EXTRA_PUSH_STATE = "push_state";

    public enum Event {
        NOTIFICATION_OPENED,
        NOTIFICATION_CLICK_BTN,
        PLUGINRSP
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        String action = intent.getAction();
        if (ACTION_TOKEN.equals(action)) {
            onToken(context, intent.getStringExtra(EXTRA_TOKEN), extras);
        } else if (ACTION_PUSH_MESSAGE.equals(action)) {
            onPushMsg(context, intent.getByteArrayExtra(EXTRA_MESSAGE), extras);
        } else if (ACTION_PUSH_STATE.equals(action)) {
            onPushState(context, intent.getBooleanExtra(EXTRA_PUSH_STATE, false));
        } else if (ACTION_CLICK.equals(action)) {
            onEvent(context, Event.NOTIFICATION_OPENED, extras);
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] message, Bundle extras) {
        return false;
    }

    public void onPushState(Context context, boolean pushState) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
