package com.garledex.huamao.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.base.GlobalState;
import com.garledex.huamao.control.AlarmService;
import com.garledex.huamao.data.cache.ConfigCache;
import com.garledex.huamao.data.cache.PushTokenCache;
import com.garledex.huamao.data.network.exception.ApiException;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.module.auth.AuthorizationSkipActivity;
import com.garledex.huamao.module.itemdetail.ItemDetailActivity;
import com.garledex.huamao.module.load.LoadActivity;
import com.garledex.huamao.module.main.MainActivity;
import com.garledex.huamao.sdk.activity.ActivityStack;
import com.garledex.huamao.sdk.push.getui.GetuiPushIntentService;
import com.garledex.huamao.sdk.push.mipush.MiPushMessageReceiver;
import com.garledex.huamao.testing.Await;
import com.garledex.huamao.testing.Backend;
import com.garledex.huamao.testing.Screens;
import com.garledex.huamao.widget.TFDialog;
import com.google.gson.JsonObject;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * Push from the vendors (their stand-ins deliver as the SDKs do: a service start or a broadcast to
 * the app's component), through PushUtil and PushDispatcher to TfPushIntentService; the local
 * alarm notification; the error-log upload.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static StubServer server;
    private Application app;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    /** The app's start: the services it started (InitializeService registers the push dispatcher). */
    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // one process per test on a device; here the statics outlive a test's application: the
        // activity stack follows this one's activities, the dialog flag starts cleared
        ReflectionHelpers.setStaticField(ActivityStack.class, "instance", null);
        ReflectionHelpers.setStaticField(ActivityStack.class, "topActivityRef", null);
        ActivityStack.init(app);
        GlobalState.setForceLogout(false);
        ConfigCache.getInstance().setFirstUnstall(false);
        runServices();
        assertTrue("the cookie came", Await.until(() -> DeviceInfo.getCookie() != null && !DeviceInfo.getCookie().isEmpty()));
    }

    /**
     * Runs every service the app asked to start, as Android would, each until it has stopped itself,
     * and what it posted to the main thread, until none is left to start.
     */
    private void runServices() {
        int id = 1;
        Intent next;
        ShadowLooper.idleMainLooper();
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(next.getComponent().getClassName());
                Service service = Robolectric.buildService(cls, next).create().startCommand(0, id++).get();
                assertTrue(Await.until(() -> shadowOf(service).isStoppedBySelf()));
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** Getui hands a pass-through message to the app's intent service. */
    private void getuiPassThrough(String text) {
        GTTransmitMessage message = new GTTransmitMessage();
        message.setPayload(text.getBytes());
        app.startService(new Intent(app, GetuiPushIntentService.class)
                .putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_MESSAGE_DATA)
                .putExtra(GTIntentService.EXTRA_MESSAGE, message));
        runServices();
    }

    private void miBroadcast(int type, java.io.Serializable message) {
        Intent intent = new Intent(app, MiPushMessageReceiver.class)
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE_TYPE, type)
                .putExtra(type == PushMessageReceiver.TYPE_REGISTER_RESULT
                        ? PushMessageReceiver.EXTRA_KEY_COMMAND : PushMessageReceiver.EXTRA_KEY_MESSAGE, message);
        app.sendBroadcast(intent);
        runServices();
    }

    private static MiPushMessage miNotification(String content) {
        MiPushMessage m = new MiPushMessage();
        m.setNotifyId(7);
        m.setTitle("新消息");
        m.setDescription("你关注的商品降价了");
        m.setContent(content);
        return m;
    }

    /** Pass-through "iid:p1" with the app loaded: the item's detail screen. */
    @Test
    public void getuiPassThroughOpensTheItem() {
        GlobalState.setNeedLogin(true);
        getuiPassThrough("iid:p1");
        Intent next = Screens.nextStarted();
        assertEquals(ItemDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p1", next.getStringExtra("itemId"));
        // and the handled message is reported to the report server
        assertTrue(Await.until(() -> server.reports().stream().anyMatch(r ->
                "report".equals(r.get("operationType").getAsString()) && "p1".equals(r.get("p5").getAsString()))));
    }

    /** The same message before the app is loaded goes through the load screen, which then routes on. */
    @Test
    public void passThroughBeforeLoadGoesThroughLoadActivity() {
        GlobalState.setNeedLogin(false);
        getuiPassThrough("iid:p1");
        Intent load = Screens.nextStarted();
        assertEquals(LoadActivity.class.getName(), load.getComponent().getClassName());
        assertEquals("p1", Uri.parse(load.getStringExtra("router")).getQueryParameter("itemId"));
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
        Screens.open(load);
        Intent main = Screens.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // the main screen routes on from its shown tab page
        android.app.Activity shown = Screens.open(main);
        Intent[] detail = new Intent[1];
        Await.until(() -> (detail[0] = shadowOf(shown).getNextStartedActivity()) != null);
        assertEquals(ItemDetailActivity.class.getName(), detail[0].getComponent().getClassName());
        assertEquals("p1", detail[0].getStringExtra("itemId"));
    }

    /** Xiaomi's register result: the token reaches reportPushToken as type "2", which the server stores and echoes. */
    @Test
    public void xiaomiTokenIsReportedAsType2() {
        MiPushCommandMessage register = new MiPushCommandMessage();
        register.setCommand("register");
        register.setCommandArguments(Arrays.asList("mi-token-1"));
        register.setResultCode(0);
        miBroadcast(PushMessageReceiver.TYPE_REGISTER_RESULT, register);
        assertTrue(Await.until(() -> "mi-token-1".equals(PushTokenCache.getInstance().getMiToken())));
    }

    /**
     * A Xiaomi notification arriving while the main screen shows: the push dialog over it; its shown
     * confirm opens the event; the dialog's watch on its screen ends with the screen.
     */
    @Test
    public void arrivedNotificationShowsTheDialogAndConfirmDispatches() {
        GlobalState.setNeedLogin(true); // loaded, as the load screen leaves it
        Screens.embeddable();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        int watching = callbacks.size();
        miBroadcast(PushMessageReceiver.TYPE_NOTIFICATION_ARRIVED, miNotification("iid:p2"));
        assertTrue(GlobalState.isForceLogout());
        TFDialog dialog = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof TFDialog && d.isShowing()) dialog = (TFDialog) d;
        }
        assertNotNull(dialog);
        View confirm = dialog.findViewById(android.R.id.button1);
        assertTrue(confirm.isShown());
        confirm.performClick();
        Intent next = Screens.nextStarted();
        assertEquals(ItemDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p2", next.getStringExtra("itemId"));
        main.destroy();
        assertEquals(watching, callbacks.size());
    }

    /** Not over the screens it must leave alone, e.g. the transparent authorization page. */
    @Test
    public void noDialogOverTheAuthorizationPage() {
        Robolectric.buildActivity(AuthorizationSkipActivity.class).setup();
        miBroadcast(PushMessageReceiver.TYPE_NOTIFICATION_ARRIVED, miNotification("iid:p2"));
        // the arrival was handled: its report reached the server
        assertTrue(Await.until(() -> server.reports().stream().anyMatch(r -> r.has("p2") && "你关注的商品降价了".equals(r.get("p2").getAsString()))));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(GlobalState.isForceLogout());
    }

    /** AlarmManager starts AlarmService with a skip event: a notification; its tap broadcasts to AlarmReceiver, which opens the event. */
    @Test
    public void alarmRaisesNotificationAndTapDispatches() throws Exception {
        GlobalState.setNeedLogin(true); // loaded, as the load screen leaves it
        Screens.open(new Intent(app, MainActivity.class));
        Intent alarm = new Intent(app, AlarmService.class).putExtra("content", "今日签到")
                .putExtra("skipEvent", "{\"eventType\":\"iid\",\"arg\":\"p3\"}").putExtra("actionCode", 3);
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), PendingIntent.getService(app, 3, alarm, PendingIntent.FLAG_IMMUTABLE));
        shadowOf(am).getNextScheduledAlarm().operation.send();
        runServices();
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3);
        assertNotNull(n);
        assertEquals("今日签到", shadowOf(n).getContentText().toString());
        n.contentIntent.send();
        Intent next = Screens.nextStarted();
        assertEquals(ItemDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p3", next.getStringExtra("itemId"));

        // a later alarm with the same action code replaces the notification; its tap opens its own event
        app.startService(new Intent(alarm).putExtra("skipEvent", "{\"eventType\":\"iid\",\"arg\":\"p4\"}"));
        runServices();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3).contentIntent.send();
        assertEquals("p4", Screens.nextStarted().getStringExtra("itemId"));
    }

    /** An error record written into a file from an earlier day sends the cached error files to the report server. */
    @Test
    public void errorLogIsUploaded() {
        ConfigCache.getInstance().setSaveReportErrorFileName((System.currentTimeMillis() - 2 * 86400000L) + ".tf8");
        ErrorReporter.report("queryChannelList", new ApiException("网络错误（404)"));
        assertTrue(Await.until(() -> {
            for (JsonObject r : server.reports()) {
                if ("reportError".equals(r.get("operationType").getAsString())
                        && r.get("errorMsg").getAsString().contains("operationType:queryChannelList,resultStatus:404")) return true;
            }
            return false;
        }));
    }
}
