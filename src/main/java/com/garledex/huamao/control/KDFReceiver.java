/*
 * Reads a JSON "data" extra and acts through the current top activity. "share" opens
 * KDFShareActivity with the param string. "login" opens MainActivity and then navigates to the
 * login route. Any other action, a missing or finishing top activity, or empty data does nothing.
 * JSON errors are caught and printed.
 */
package com.garledex.huamao.control;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garledex.huamao.module.main.MainActivity;
import com.garledex.huamao.module.share.kdf.KDFShareActivity;
import com.garledex.huamao.sdk.activity.ActivityStack;
import com.garledex.huamao.sdk.router.TfRouter;

import org.json.JSONObject;

/**
 * 分享
 * */

public class KDFReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        String data = intent.getStringExtra("data");
        try
        {
            // Starting screens from an activity context avoids the FLAG_ACTIVITY_NEW_TASK flag
            // that the receiver's own context would require.
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null || activity.isFinishing() || TextUtils.isEmpty(data))
            {
                return;
            }

            JSONObject jo = new JSONObject(data);
            // getString throws when action or param is absent, and the catch below absorbs the
            // exception.
            String action = jo.getString("action");
            if ("share".equals(action))
            {
                String param = jo.getString("param");
                Intent intentTemp = new Intent(activity, KDFShareActivity.class);
                intentTemp.putExtra("key_extra_info", param);
                activity.startActivity(intentTemp);
            }
            else if ("login".equals(action))
            {
                Intent intentTemp = new Intent(activity, MainActivity.class);
                activity.startActivity(intentTemp);
                String url = TfRouter.createUriBuilder("login").build().toString();
                TfRouter.build(url).navigateWithoutCallback();
            }
        } catch(Exception e)
        {
            e.printStackTrace();
        }
    }

}
