/*
 * Eager singleton registry that sends SDK requests and tracks their running tasks. sendRequest
 * adds device and app details to the body, starts a JsonPostTask and keeps it in tasks; cancelFor
 * and removeListener dismiss and drop the tasks belonging to one listener. Its listener list
 * decides which replies are delivered.
 */
package com.android.sdklibrary.network;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.sdklibrary.session.AppConfig;
import com.android.sdklibrary.session.DeviceInfo;
import com.android.sdklibrary.session.SdkSession;

public class RequestQueue  extends RequestBase {
    private Context context;
    public LinkedList<NotifyingTask> tasks = new LinkedList<NotifyingTask>();
    private static RequestQueue instance = new RequestQueue();

    public static synchronized RequestQueue getInstance() {
        return instance;
    }
    /**
     * 取消该监听器的请求并且销毁对监听器的引用
     * @param listener 进行请求的监听器
     */
    public void cancelFor(ResponseListener listener) {
        ArrayList<NotifyingTask> toRemove = new ArrayList<NotifyingTask>();
        try {
            if (tasks != null && tasks.size() > 0) {
                // Matches by identity; matching tasks are dismissed first and removed after the
                // loop, since removing from a LinkedList during for-each iteration throws
                // ConcurrentModificationException.
                for (NotifyingTask task : tasks) {
                    if (task.listener != null && task.listener == listener) {
                        task.dismissDialog();
                        toRemove.add(task);
                    }
                }
                tasks.removeAll(toRemove);
            }
        } catch (NullPointerException npe) {
            // On a null pointer during the scan the task list is replaced by an empty one,
            // dropping all tracked tasks.
            tasks = new LinkedList<NotifyingTask>();
        }
    }
    /**
     * 移除该监听器并取消该监听器的正在发送的请求
     * @param listener 要移除的监听器对象
     */
    @Override
    public synchronized void removeListener(ResponseListener listener) {
        // Unregistering first means any reply arriving meanwhile is no longer delivered to this
        // listener.
        super.removeListener(listener);
        cancelFor(listener);
    }
    /**
     * 发送请求，并将请求所生成的异步任务添加到Queue中
     * @param url 请求地址的path
     * @param requestObj 请求参数
     * @param resultClass 返回结果的初始对象
     * @param listener json请求回调接口
     */
    public void sendRequest(Context context, String url, JSONObject requestObj, Object resultClass, ResponseListener listener) {
        this.context = context;
        try {
            JSONObject terminalInfo = new JSONObject();
            terminalInfo.put("terminalType", "app");
            terminalInfo.put("appType", "android");
            terminalInfo.put("operateTime", SdkSession.userInfo.getRemainingMillis());
            terminalInfo.put("appVersion", DeviceInfo.getVersionName(this.context));
            terminalInfo.put("sdkVersion", "1.3.3");
            terminalInfo.put("systemVersion", DeviceInfo.getOsVersion(this.context));
            terminalInfo.put("appChannel", DeviceInfo.getPackageName(this.context));
            terminalInfo.put("appName", SdkSession.userInfo.getAccessKey());
            // Mutates the caller's requestObj; a JSONException is only logged and the request is
            // still sent.
            requestObj.put("terminalInfo", terminalInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the application context and expands the path through AppConfig.buildUrl.
        JsonPostTask task = new JsonPostTask(this, context.getApplicationContext(),
                        AppConfig.buildUrl(url), requestObj, resultClass, listener);
        tasks.add(task.start());
    }
}
