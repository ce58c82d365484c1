/*
 * Receives the broadcast that fires when a notification is tapped. It decodes the payload bytes
 * into an ActionEvent, dispatches the event through EventRouter and passes the tracking data to
 * ApiSigner.report. The payload is either a JSON object in the e/p/ps shape, which AlarmService
 * builds from EventPayload, or plain "eventType:arg" text. Exceptions raised while parsing or
 * dispatching are caught and printed rather than thrown.
 */
package com.garledex.huamao.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garledex.huamao.base.GlobalState;
import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.data.network.ApiSigner;
import com.garledex.huamao.log.Logger;
import com.garledex.huamao.sdk.util.ImageTypeUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 通知栏点击后打开页面的接收器
 */

public class AlarmReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Without a payload extra, nothing is dispatched or reported.
        byte[] b = intent.getByteArrayExtra("payload");
        if (b != null)
        {
            // The bytes are decoded with the platform default charset, which matches the getBytes
            // call in AlarmService.
            String str = new String(b);
            Logger.log("AlarmReceiver data: %s", str);

            handlePayload(context, str, "");
        }
    }

    private void handlePayload(Context context, String data, String from) {
        if (context == null || TextUtils.isEmpty(data)) {
            return;
        }

        // A parse failure leaves jo null, and control then takes the colon-separated branch below.
        JSONObject jo = null;
        try {
            jo = new JSONObject(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String eventType = "";
            String args = "";
            ArrayList<String> launchArgs = null;
            boolean isNeedLogin = false;
            String trackType = "";
            if (jo != null) {
                eventType = jo.optString("e");
                args = jo.optString("p");
                // The ps array becomes launchArgs only when it has at least one element. Otherwise
                // launchArgs stays null.
                JSONArray jsonArray = jo.optJSONArray("ps");
                if (jsonArray != null && jsonArray.length() > 0) {
                    launchArgs = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        launchArgs.add(jsonArray.optString(i));
                    }
                }
                isNeedLogin = ImageTypeUtils.parseBoolean(jo.optString(""));
                trackType = jo.optString("") + "" +
                        jo.optString("") + "" + eventType;
            } else {
                // 兼容 "eventType:arg" 格式
                if (data.indexOf(':') > 0) {
                    // The text is split at the first colon. For example, "open:42:x" gives
                    // eventType "open" and args "42:x". A colon at index 0 fails the check above,
                    // so this branch never produces an empty eventType.
                    int index = data.indexOf(':');
                    eventType = data.substring(0, index);
                    args = data.substring(index + 1);
                    trackType = "" + eventType;
                }
            }

            // When there is no event type, nothing is dispatched, but the report call below still
            // runs.
            if (!TextUtils.isEmpty(eventType)) {
                ActionEvent actionEvent = new ActionEvent(eventType, args, launchArgs, isNeedLogin, from);
                EventRouter.dispatchEvent(context, GlobalState.isNeedLogin(), "", trackType, actionEvent);
            }
            ApiSigner.report("", "",
                    trackType, from, "", args, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
