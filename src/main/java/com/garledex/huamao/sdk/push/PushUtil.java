/*
 * Initializes the Getui, MiPush and HMS clients and turns each token or message they report into a
 * Bundle handed to one shared PushDispatcher. The static config and hmsEnabled fields are set only
 * by init, so init must run first: until then sendToken and sendMessage drop everything and
 * connectHMS does nothing. The Bundle keys written by the send methods are the ones the get
 * methods read back inside PushIntentService.
 */
package com.garledex.huamao.sdk.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.garledex.huamao.sdk.exception.SdkException;
import com.garledex.huamao.sdk.util.DeviceUtil;
import com.garledex.huamao.sdk.util.ErrorReporter;
import com.garledex.huamao.sdk.util.LogUtils;
import com.garledex.huamao.sdk.push.getui.GetuiPushIntentService;
import com.garledex.huamao.sdk.push.getui.GetuiPushService;
import com.huawei.hms.support.api.push.TokenResult;
import com.igexin.sdk.PushManager;
import com.belvara.android.hwpush.agent.HMSAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 推送工具
 * 支持个推、HMS、MiPush
 */
public class PushUtil {

    /**
     * Dispatcher shared by all receivers; while null, every push is silently dropped.
     */
    private static PushDispatcher config = null;

    /**
     * Decided once in init; gates both HMS initialization and connectHMS.
     */
    private static boolean hmsEnabled = false;

    /**
     * 初始化推送 SDK
     */
    public static void init(Application app, PushDispatcher pushDispatcher) {

        config = pushDispatcher;

        // HMS is used only on devices DeviceUtil accepts and on API level 16 or higher.
        hmsEnabled = DeviceUtil.isSupportedDevice() && Build.VERSION.SDK_INT >= 16;

        initGetui(app);

        // MiPush is set up only if the package's meta-data can be read; a lookup failure or absent
        // meta-data skips MiPush while Getui and HMS still initialize.
        ApplicationInfo appInfo = null;
        try {
            appInfo = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (appInfo != null) {
            Bundle meta = appInfo.metaData;
            if (meta != null) {
                // String.valueOf turns non-string meta-data values, such as numbers, into text;
                // a missing key stays null instead of becoming "null".
                Object appId = meta.get("MIPUSH_APPID"), appKey = meta.get("MIPUSH_APPKEY");
                initMiPush(app, appId == null ? null : String.valueOf(appId), appKey == null ? null : String.valueOf(appKey));
            }
        }

        initHMS(app);
    }

    /**
     * 个推
     */
    private static void initGetui(Context context) {
        PushManager.getInstance().initialize(context, GetuiPushService.class);
        //注册消息透传服务，继承 GTIntentService
        PushManager.getInstance().registerPushIntentService(context, GetuiPushIntentService.class);
    }

    /**
     * MiPush
     */
    private static void initMiPush(Context context, String appId, String appKey) {
        // Both the id and the key must be non-empty, so a manifest missing either one leaves
        // MiPush uninitialized.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
            MiPushClient.a(context, appId, appKey);
        }
    }

    /**
     * 初始化HMS
     */
    private static void initHMS(Application application) {
        // Exceptions from HMSAgent.init are printed and swallowed, so a failing HMS setup does not
        // reach the caller of init.
        try {
            if (hmsEnabled) {
                HMSAgent.init(application);
                LogUtils.logWarn("PushService", "HMSAgent .init");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 连接HMSAgent 并获取token
     */
    public static void connectHMS(final Activity activity) {
        // Needs an Activity and a prior init. connect and getToken are both started here, and
        // their handlers only log result codes; the HMS token forwarding in this code is
        // HWPushReceiver.onToken.
        if (hmsEnabled) {
            try {
                HMSAgent.connect(activity, new com.belvara.android.hwpush.agent.common.handler.ConnectHandler() {
                    @Override
                    public void onConnect(int rst) {
                        LogUtils.logWarn("PushService", "HMSAgent .onConnect resultCode " + rst);
                    }
                });
                HMSAgent.Push.getToken(new com.belvara.android.hwpush.agent.push.handler.GetTokenHandler() {
                    @Override
                    public void onResult(int retCode, TokenResult tokenResult) {
                        LogUtils.logWarn("PushService", "HMSAgent .getToken resultCode " + retCode);
                    }
                });
            } catch (Exception e) {
                // Failures are reported through ErrorReporter rather than thrown to the calling
                // Activity.
                ErrorReporter.reportError(new SdkException("TfPushUtil connectHMSAgent", e));
            }
        }
    }

    /**
     * Every caller passes status 0 here; pushType is 0 for MiPush, 1 for Getui and 2 for HMS.
     */
    public static void sendToken(Context context, int pushType, int status, String token) {
        if (config != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("PUSH_TYPE", pushType);
            bundle.putInt("PUSH_MESSAGE_STATUS", status);
            bundle.putString("PUSH_TOKEN", token);
            config.dispatch(context, bundle);
        }
    }

    /**
     * message must stay Serializable because it travels as a Bundle extra and is read back by
     * getMessage.
     */
    public static void sendMessage(Context context, int pushType, int status, PushMessage message) {
        if (config != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("PUSH_TYPE", pushType);
            bundle.putInt("PUSH_MESSAGE_STATUS", status);
            bundle.putSerializable("PUSH_MESSAGE", message);
            config.dispatch(context, bundle);
        }
    }

    public static int getPushType(Intent intent, int def) {
        return (intent != null) ? intent.getIntExtra("PUSH_TYPE", def) : def;
    }

    public static String getToken(Intent intent) {
        // Returns "" only for a null intent; an intent without the extra yields null.
        return (intent != null) ? intent.getStringExtra("PUSH_TOKEN") : "";
    }

    public static int getMessageStatus(Intent intent, int def) {
        return (intent != null) ? intent.getIntExtra("PUSH_MESSAGE_STATUS", def) : def;
    }

    public static PushMessage getMessage(Intent intent) {
        // The cast relies on the extra having been written by sendMessage; a missing extra gives
        // null.
        return (intent != null) ? (PushMessage) intent.getSerializableExtra("PUSH_MESSAGE") : null;
    }
}
