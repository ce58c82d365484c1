package com.garledex.huamao.sdk.push.getui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's own Getui push service, handed to PushManager.initialize; the Getui SDK runs its
 * push connection in this service (declared in the manifest, usually in the :pushservice
 * process). Messages come back through GetuiPushIntentService.
 */
public class GetuiPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
