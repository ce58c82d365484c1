// Stand-in for the Xiaomi MiPush SDK (not served by any registry): only the members this app calls.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives what MiPush delivers and hands it to the callback the app overrides. A delivery is a
 * broadcast to the receiver with these extras (defined by this stand-in):
 * <ul>
 * <li>{@link #EXTRA_MESSAGE_TYPE} ("message_type", int): one of the TYPE_* values below;</li>
 * <li>{@link #EXTRA_KEY_MESSAGE} ("key_message", {@link MiPushMessage}, Serializable) for
 * TYPE_PASS_THROUGH, TYPE_NOTIFICATION_ARRIVED and TYPE_NOTIFICATION_CLICKED;</li>
 * <li>{@link #EXTRA_KEY_COMMAND} ("key_command", {@link MiPushCommandMessage}, Serializable) for
 * TYPE_REGISTER_RESULT.</li>
 * </ul>
 * The action does not matter (MiPush uses com.xiaomi.mipush.RECEIVE_MESSAGE,
 * com.xiaomi.mipush.MESSAGE_ARRIVED and com.xiaomi.mipush.ERROR). Unknown types are ignored.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String EXTRA_MESSAGE_TYPE = "message_type";
    public static final String EXTRA_KEY_MESSAGE = "key_message";
    public static final String EXTRA_KEY_COMMAND = "key_command";

    public static final int TYPE_PASS_THROUGH = 1;
    public static final int TYPE_NOTIFICATION_ARRIVED = 2;
    public static final int TYPE_NOTIFICATION_CLICKED = 3;
    public static final int TYPE_REGISTER_RESULT = 4;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        switch (intent.getIntExtra(EXTRA_MESSAGE_TYPE, 0)) {
            case TYPE_PASS_THROUGH:
                onReceivePassThroughMessage(context, (MiPushMessage) intent.getSerializableExtra(EXTRA_KEY_MESSAGE));
                break;
            case TYPE_NOTIFICATION_ARRIVED:
                onNotificationMessageArrived(context, (MiPushMessage) intent.getSerializableExtra(EXTRA_KEY_MESSAGE));
                break;
            case TYPE_NOTIFICATION_CLICKED:
                onNotificationMessageClicked(context, (MiPushMessage) intent.getSerializableExtra(EXTRA_KEY_MESSAGE));
                break;
            case TYPE_REGISTER_RESULT:
                onReceiveRegisterResult(context, (MiPushCommandMessage) intent.getSerializableExtra(EXTRA_KEY_COMMAND));
                break;
            default:
                break;
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
