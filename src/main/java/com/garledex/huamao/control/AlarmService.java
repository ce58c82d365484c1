/*
 * Started service that posts one notification for each start command and then stops itself. The
 * requested event is encoded as payload bytes, either as "eventType:" text or as the JSON form of
 * EventPayload. Those bytes go into a broadcast PendingIntent aimed at AlarmReceiver. actionCode
 * serves as both the PendingIntent request code and the notification id.
 */
package com.garledex.huamao.control;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.garledex.huamao.R;
import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.log.Logger;
import com.garledex.huamao.sdk.util.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 发通知栏的service
 */

public class AlarmService extends Service
{
    @Override
    public IBinder onBind(Intent arg0) {
        // Binding is not supported. The service is only ever started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        // A null intent, which the system passes when it restarts a sticky service, carries
        // nothing to show, so the service just stops.
        if (intent == null) {
            stopSelf();      //停止服务
            return START_STICKY;
        }
        Logger.log("onStartCommand startId: %s ,  flags: %s", startId, flags);
        Context context = getApplicationContext();
        // 创建构造通知栏的Builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle("")
                .setContentText(intent.getStringExtra("content"))
                .setSmallIcon(R.drawable.push)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND);
        Intent intent2 = new Intent(context, AlarmReceiver.class);

        Bundle bundle = new Bundle();
        String data = "";
        // eventType takes precedence over skipEvent. Its form leaves an empty argument after the
        // colon; for example, "home" becomes "home:".
        if (intent.hasExtra("eventType")) {
            String eventType = intent.getStringExtra("eventType");
            data = eventType + ":";
            Logger.log("AlarmService eventType: %s", eventType);
        } else if (intent.hasExtra("skipEvent")) {
            String skipEvent = intent.getStringExtra("skipEvent");
            if (!TextUtils.isEmpty(skipEvent)) {
                // skipEvent holds an ActionEvent as JSON, which is re-encoded into the e/p/f/ps
                // shape that AlarmReceiver parses. When neither extra is present, data stays empty
                // and AlarmReceiver ignores the tap.
                ActionEvent event = JsonUtils.fromJson(skipEvent, ActionEvent.class);
                EventPayload payload = EventPayload.of(event);
                if (payload != null) {
                    data = payload.toString();
                }
            }
        }
        Logger.log("AlarmService actionCode: %s, payload: %s", intent.getIntExtra("actionCode", 0), data);
        int actionCode;
        if (intent.hasExtra("actionCode")) {
            actionCode = intent.getIntExtra("actionCode", 0);
        } else {
            actionCode = 0;
        }
        bundle.putByteArray("payload", data.getBytes());
        intent2.putExtras(bundle);
        // FLAG_UPDATE_CURRENT combined with actionCode as the request code means a later start
        // with the same code overwrites the extras of the earlier PendingIntent. notify with the
        // same id also replaces the visible notification. Different codes keep the notifications
        // separate.
        PendingIntent pd = PendingIntent.getBroadcast(context, actionCode, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pd);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = builder.build();
        nm.notify(actionCode, notification);
        // The service stops right after posting. The notification and its PendingIntent outlive
        // the service.
        stopSelf();      //停止服务
        return START_STICKY;
    }

    /**
     * Field names become the JSON keys: e is the event type, p its argument, f is left empty by
     * of, and ps is the argument list.
     */
    static class EventPayload implements Serializable
    {
        // 字段名即序列化后JSON的键名
        String e;
        String p;
        String f;
        ArrayList<String> ps;

        public EventPayload(String e, String p, String f, ArrayList<String> ps)
        {
            this.e = e;
            this.p = p;
            this.f = f;
            this.ps = ps;
        }

        public static EventPayload of(ActionEvent event)
        {
            // A null event yields null, and the payload then stays empty.
            return event == null ? null : new EventPayload(event.eventType, event.arg, "", event.args);
        }

        @Override
        public String toString()
        {
            // toString returns the JSON encoding, so its result is what goes into the notification
            // payload.
            return JsonUtils.toJson(this);
        }
    }
}
