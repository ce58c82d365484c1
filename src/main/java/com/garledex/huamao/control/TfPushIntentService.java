/*
 * Receives callbacks from the push base service and turns them into token syncs, reports and
 * in-app navigation. Each token callback stores that channel's token in GlobalState and sends it
 * to the server with a channel code. Pass-through messages and clicked notifications both go
 * through handleEvent, which parses the payload into an ActionEvent, hands it to
 * EventRouter.dispatchEvent and sends a report. Arriving notifications are reported; on channel 0
 * they are also shown as an in-app dialog while an activity is resumed, and its confirm button
 * follows the same path as a click. GlobalState's force-logout flag is set while that dialog is up
 * and makes later dialog requests return early.
 */
package com.garledex.huamao.control;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.base.GlobalState;
import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.data.network.AlertDialogModel;
import com.garledex.huamao.data.network.ApiSigner;
import com.garledex.huamao.data.network.api.PushTokenApi;
import com.garledex.huamao.data.network.report.ReportRequest;
import com.garledex.huamao.log.DialogHelper;
import com.garledex.huamao.log.Logger;
import com.garledex.huamao.module.auth.AuthorizationSkipActivity;
import com.garledex.huamao.module.common.ShareToWCActivity;
import com.garledex.huamao.module.load.LoadActivity;
import com.garledex.huamao.module.main.LinkTaoFenActivity;
import com.garledex.huamao.module.main.SplashActivity;
import com.garledex.huamao.module.main.UpdateActivity;
import com.garledex.huamao.module.share.SharePopActivity;
import com.garledex.huamao.sdk.BaseApp;
import com.garledex.huamao.sdk.activity.ActivityStack;
import com.garledex.huamao.sdk.exception.SdkException;
import com.garledex.huamao.sdk.push.PushIntentService;
import com.garledex.huamao.sdk.push.PushMessage;
import com.garledex.huamao.sdk.util.ErrorReporter;
import com.garledex.huamao.sdk.util.ImageTypeUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.TFDialog;
import com.garledex.huamao.wxapi.WXEntryActivity;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推送接收服务：处理各渠道 token、透传消息、通知到达与通知点击
 */

public class TfPushIntentService extends PushIntentService {

    /**
     * Type values 0, 1 and 2 each select one channel's handler; any other type is ignored.
     */
    @Override
    protected void onToken(int type, String token) {
        switch (type) {
            case 0: // 小米
                handleMiPushToken(token);
                break;
            case 1: // 个推
                handleGetuiPushToken(token);
                break;
            case 2: // 华为
                handleHwPushToken(token);
                break;
        }
    }

    private void handleMiPushToken(String miPushToken) {
        Logger.debug("TfPushIntentService . onReceiveMiPushToken  . miPushToken = %s", miPushToken);
        GlobalState.setMiToken(miPushToken);
        PushTokenApi.syncPushToken("2", miPushToken);
        // Besides syncing the token under code "2", this channel registers the device cookie as
        // its alias through MiPushClient.
        MiPushClient.setAlias(getApplicationContext(), DeviceInfo.getCookie(), null);//注册别名
    }

    private void handleGetuiPushToken(String getuiPushToken) {
        Logger.debug("TfPushIntentService . onReceiveGetuiPushToken  . getuiPushToken = %s", getuiPushToken);
        GlobalState.setGetuiToken(getuiPushToken);
        PushTokenApi.syncPushToken("99", getuiPushToken);
        // Client info is updated and the stored device token replaced only when the new token is
        // non-empty and differs from the stored one. A repeated token therefore causes only the
        // sync above.
        if (!TextUtils.isEmpty(getuiPushToken) && !getuiPushToken.equals(DeviceInfo.getDeviceToken())) {
            ApiSigner.updateClientInfo("", "", getuiPushToken, "", "", "", null);
            DeviceInfo.setDeviceToken(getuiPushToken);
            DeviceInfo.buildInfoJson();
        }
    }

    private void handleHwPushToken(String hwPushToken) {
        Logger.debug("TfPushIntentService . onReceiveHWPushToken  . hwPushToken = %s", hwPushToken);
        GlobalState.setHuaweiToken(hwPushToken);
        PushTokenApi.syncPushToken("3", hwPushToken);
    }

    @Override
    protected void onPassThroughMessage(int type, PushMessage passMessage) {
        // A null message is dropped. On every channel the content goes to handleEvent with
        // mobilePage as its source tag.
        if (passMessage != null) {
            Logger.debug("TfPushIntentService onPassThroughMessageReceive. pushType  %s , message = %s", type, passMessage.toString());
            String mobilePage = "";
            switch (type) {
                case 0:
                    mobilePage = "";
                    break;
                case 1:
                    mobilePage = "";
                    break;
                case 2:
                    mobilePage = "";
                    break;
            }
            handleEvent(passMessage.getContent(), mobilePage);
        }
    }

    @Override
    protected void onNotificationArrived(int type, PushMessage notifyMessage) {
        if (notifyMessage != null) {
            Logger.debug("TfPushIntentService . onNotificationArrive  . message = %s pushType %s", notifyMessage.toString(), type);
            ReportRequest reportRequest = null;
            // Only channels 0 and 1 build a report; on any other channel reportRequest stays null
            // and nothing is sent.
            switch (type) {
                case 0:
                    // Channel 0 reads its tag from the JSON content. It shows the in-app dialog
                    // only while an activity is resumed, and it builds a report in both branches.
                    String type_miUrl = getPushTag(notifyMessage.getContent());
                    if (ActivityStack.getInstance().isResumed()) {
                        showGlobalPushDialog(notifyMessage);
                        // Prefixing "" to the description turns a null description into the text
                        // "null" instead of failing.
                        reportRequest = new ReportRequest.ReportRequestBuilder()
                                .withReportType("")
                                .withParam1("")
                                .withParam2("" + notifyMessage.getDescription())
                                .withParam3("")
                                .withParam4("")
                                .withParam5(type_miUrl)
                                .build();
                    } else {
                        reportRequest = new ReportRequest.ReportRequestBuilder()
                                .withReportType("")
                                .withParam1("")
                                .withParam2("" + notifyMessage.getDescription())
                                .withParam3("")
                                .withParam4("")
                                .withParam5(type_miUrl)
                                .build();
                    }
                    break;
                case 1:
                    // Channel 1 takes the message's own push tag instead of parsing it from the
                    // content.
                    reportRequest = new ReportRequest.ReportRequestBuilder()
                            .withReportType("")
                            .withParam1("")
                            .withParam2("" + notifyMessage.getDescription())
                            .withParam3("")
                            .withParam4("")
                            .withParam5(notifyMessage.getPushTag())
                            .build();
                    break;
            }
            if (reportRequest != null) {
                ApiSigner.report(reportRequest);
                Logger.debug("onNotificationArrive   pushType %s report %s", type, reportRequest.toString());
            }
        }
    }

    @Override
    protected void onNotificationClicked(int type, PushMessage clickMessage) {
        Logger.debug("TfPushIntentService . onNotificationClick  . message = %s", clickMessage);
        // Only channel 0 clicks are routed; clicks on other channels are logged and go no further.
        switch (type) {
            case 0:
                handleClickMessage(clickMessage, "");
                break;
        }
    }

    /**
     * 处理--点击消息
     *
     * @param message
     * @param from
     */
    private void handleClickMessage(PushMessage message, String from) {
        // Notification clicks and the dialog's confirm button share this path, so both are routed
        // and reported the same way.
        handleEvent(message.getContent(), from);
    }

    /**
     * 全局弹出 push 提示
     *
     * @param pushMessage
     */
    private void showGlobalPushDialog(final PushMessage pushMessage) {
        if (pushMessage == null) return;
        try {
            int notifyId = pushMessage.getNotifyId();
            String content = pushMessage.getDescription();
            String openTitle = pushMessage.getTitle();
            String uri = pushMessage.getContent();

            // A negative notify id or an empty description means there is nothing to show, so
            // neither the dialog nor the notification clearing happens.
            if (notifyId < 0 || ValidationUtils.isEmpty(content)) return;

            final Activity activity = ActivityStack.getInstance().getTopActivity();
            // The dialog is skipped when the top activity is not alive or is one of the listed
            // entry, splash, update, share or authorization screens. It is also skipped while the
            // force-logout flag is set, which includes the time an earlier push dialog is still
            // open.
            if (!ValidationUtils.isContextAlive(activity)
                    || activity.getClass().equals(LoadActivity.class)
                    || activity.getClass().equals(SplashActivity.class)
                    || activity.getClass().equals(UpdateActivity.class)
                    || activity.getClass().equals(LinkTaoFenActivity.class)
                    || activity.getClass().equals(WXEntryActivity.class)
                    || activity.getClass().equals(SharePopActivity.class)
                    || activity.getClass().equals(ShareToWCActivity.class)
                    || activity.getClass().equals(AuthorizationSkipActivity.class)
                    || GlobalState.isForceLogout()) {
                return;
            } else {
                //小米角标清除
                MiPushClient.clearNotification(BaseApp.getInstance(), notifyId);

                //弹框提示
                final DialogHelper dialogHelper = new DialogHelper(activity);
                AlertDialogModel model = new AlertDialogModel(
                        openTitle,
                        content,
                        ValidationUtils.isEmpty(uri) ? "" : "",
                        ValidationUtils.isEmpty(uri) ? "" : ""
                );

                dialogHelper.show(model, new TFDialog.SimpleOnButtonClickListener() {
                    @Override
                    public void onConfirmClick(TFDialog tfDialog) {
                        // Confirm routes the push exactly like a notification click; cancel and
                        // close run only the default handling.
                        super.onConfirmClick(tfDialog);
                        handleClickMessage(pushMessage, "");
                    }

                    @Override
                    public void onCancelClick(TFDialog tfDialog) {
                        super.onCancelClick(tfDialog);
                    }

                    @Override
                    public void onCloseClick(TFDialog tfDialog) {
                        super.onCloseClick(tfDialog);
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        GlobalState.setForceLogout(false);
                    }
                });
                // The flag is set after show and cleared by the dismiss listener, so it stays true
                // for as long as the dialog is up.
                GlobalState.setForceLogout(true);

                // This callback ties the dialog to the activity it was shown on. When that
                // activity is destroyed, an open dialog has its flag cleared and is dismissed, and
                // the callback then unregisters itself so it runs only once.
                Application.ActivityLifecycleCallbacks lifecycleCallbacks =
                        new Application.ActivityLifecycleCallbacks() {

                            @Override
                            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                            }

                            @Override
                            public void onActivityStarted(Activity activity) {

                            }

                            @Override
                            public void onActivityResumed(Activity activity) {

                            }

                            @Override
                            public void onActivityPaused(Activity activity) {

                            }

                            @Override
                            public void onActivityStopped(Activity activity) {

                            }

                            @Override
                            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                            }

                            @Override
                            public void onActivityDestroyed(Activity instanceActivity) {
                                try {
                                    // The captured activity is compared by reference, so
                                    // destroying any other activity is ignored and leaves the
                                    // callback registered.
                                    if (activity == instanceActivity) {
                                        if (dialogHelper.isShowing()) {
                                            GlobalState.setForceLogout(false);
                                            dialogHelper.dismiss();
                                        }
                                        BaseApp.getInstance().unregisterActivityLifecycleCallbacks(this);
                                    }
                                } catch (Exception e) {
                                    ErrorReporter.reportError(new SdkException("onActivityDestroyed dismiss dialog", e));
                                }
                            }
                        };
                BaseApp.getInstance().registerActivityLifecycleCallbacks(lifecycleCallbacks);

            }
        } catch (Exception e) {
            // Any failure while preparing or showing the dialog is reported, not thrown, so the
            // caller still builds and sends its arrival report.
            ErrorReporter.reportError(new SdkException("showGlobalPushDialog error", e));
        }
    }

    /**
     * Returns an empty string for empty content or for content that is not a JSON object; parse
     * errors are printed and swallowed.
     */
    private String getPushTag(String pushDataJson) {
        String tag = "";
        if (!TextUtils.isEmpty(pushDataJson)) {
            JSONObject pushDataJsonObj = null;
            try {
                pushDataJsonObj = new JSONObject(pushDataJson);
                tag = pushDataJsonObj.optString("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Logger.debug("TfPushIntentService . getPushTag %s", tag);
        return tag;
    }

    /**
     * Accepts two payload forms: a JSON object with event fields, or a plain "type:arg" string.
     * Empty input does nothing, not even a report.
     */
    private void handleEvent(String pushDataJson, String fromTag) {
        if (!TextUtils.isEmpty(pushDataJson)) {
            JSONObject pushDataJsonObj = null;
            try {
                // A parse failure leaves the object null, which sends the payload to the
                // plain-string branch below instead of stopping here.
                pushDataJsonObj = new JSONObject(pushDataJson);
            } catch (Exception e) {
                e.printStackTrace();
            }


            String eventType = "";
            String arg = "";
            ArrayList<String> args = null;
            boolean needLogin = false;
            String fromId = "";//获取消息来源标识

            try {
                if (pushDataJsonObj != null) {
                    eventType = pushDataJsonObj.optString("");
                    arg = pushDataJsonObj.optString("");

                    JSONArray argsArray = pushDataJsonObj.optJSONArray("");
                    // An empty or missing array leaves args null rather than an empty list; each
                    // element is read as a string through optString.
                    if (argsArray != null && argsArray.length() > 0) {
                        args = new ArrayList();
                        for (int i = 0; i < argsArray.length(); i++) {
                            args.add(argsArray.optString(i));
                        }
                    }

                    needLogin = ImageTypeUtils.toBoolean(pushDataJsonObj.optString(""));
                    // fromId joins a payload field, the source tag and the event type: with a
                    // field value "m", tag "p" and type "wl" it becomes "m:p*wl".
                    fromId = pushDataJsonObj.optString("") + ":" + fromTag + "*" + eventType;
                } else if (pushDataJson.indexOf(':') > 0) {
                    int index = pushDataJson.indexOf(':');
                    eventType = pushDataJson.substring(0, index);         //跳转类型标识
                    arg = pushDataJson.substring(index + 1);              //跳转返回参数
                    fromId = "" + fromTag + "*" + eventType;              // 消息来源标识
                }


                // Routing needs a non-empty type. The source tag becomes the event's page marker,
                // and GlobalState.isNeedLogin() is passed as isLoad, which decides between
                // starting LoadActivity and routing directly.
                if (!TextUtils.isEmpty(eventType)) {
                    ActionEvent event = new ActionEvent(eventType, arg, args, needLogin, fromTag);
                    EventRouter.dispatchEvent(TfPushIntentService.this, GlobalState.isNeedLogin(), "", fromId, event);
                }

                // The report is sent even when no type was found. An exception thrown by
                // dispatchEvent skips it, though, since both run in the same try block.
                ReportRequest reportRequest = new ReportRequest.ReportRequestBuilder()
                        .withReportType("")
                        .withParam1("")
                        .withParam2(fromId)
                        .withParam3(fromTag)
                        .withParam4("")
                        .withParam5(arg)
                        .build();
                ApiSigner.report(reportRequest);
                Logger.debug("TfPushIntentService.handleEvent，" +
                        " pushData %s report %s", pushDataJson, reportRequest.toString());

            } catch (Exception e) {
                // Errors are printed and swallowed, so a malformed payload never propagates to the
                // push base service.
                e.printStackTrace();
            }
        }
    }

}
