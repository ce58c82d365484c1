/*
 * Wraps the SDK's server calls: each static method builds a JSON body, sends it through the shared
 * RequestQueue and handles the reply in an anonymous listener. Replies are judged by comparing
 * statusInfo.code with AppConfig.successCode; on success the methods update the shared
 * SdkSession.userInfo, and the time and login calls also report events through uploadMonitorInfo.
 * Event uploads keep unacknowledged entries in monitorInfos and resend them with every later
 * upload. The task layer delivers a null reply when the request failed or returned an empty
 * object, and the methods report it to callbacks as a network issue.
 */
package com.android.sdklibrary.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.sdklibrary.model.KdfCallback;
import com.android.sdklibrary.model.SessionInfo;
import com.android.sdklibrary.session.AppConfig;
import com.android.sdklibrary.session.DeviceInfo;
import com.android.sdklibrary.session.EventNames;
import com.android.sdklibrary.session.SdkSession;
import com.android.sdklibrary.session.UserPrefs;

public class ServerApi {

    /**
     * Events not yet acknowledged; every upload resends all entries, and entries are removed only
     * on a success reply to a request that carried them.
     */
    public static ArrayList<JSONObject> monitorInfos = new ArrayList<JSONObject>();

    /**
     *
     * 得到服务器当前时间
     */
    public static void getServerTime(final Context context, final KdfCallback callback){
        // The body starts empty; sendRequest adds the terminalInfo block, so that is all the
        // server receives.
        JSONObject requestObj = new JSONObject();
        RequestQueue.getInstance().sendRequest(context, AppConfig.serverTimePath, requestObj, new JSONObject(),
                new ResponseListener() {
                    @Override
                    public void onResponse(ListenerRegistry source, Object result) {
                        // Runs on the main thread, since the task delivers replies from
                        // onPostExecute; the KdfCallback is therefore also called there.
                        JSONObject jsonObj = null;
                        if (result != null) {
                            try {
                                // Any cast failure or missing statusInfo, code or time key lands
                                // in the catch below and becomes a failure with the exception
                                // message; a null message is reported as the string null.
                                jsonObj = (JSONObject) result;
                                if (AppConfig.successCode.equals(jsonObj.getJSONObject("statusInfo").getString("code"))) {
                                    // Records the local clock at the moment the reply arrives next
                                    // to the server's time value; both go into the shared session.
                                    SdkSession.userInfo.setStartTime(System.currentTimeMillis());
                                    SdkSession.userInfo.setValidityMillis(jsonObj.getLong("time"));
                                    // The first-open event is sent only when UserPrefs reports a
                                    // first open; the plain open event follows on every successful
                                    // time sync. Both calls do nothing unless
                                    // SdkSession.pendingMessage is set.
                                    if (UserPrefs.getInstance(context).isFirstOpen()) {
                                        uploadMonitorInfo(context, EventNames.tag, EventNames.appOpenFirstEvent, null, null, null);
                                    }
                                    uploadMonitorInfo(context, EventNames.tag, EventNames.appOpenEvent, null, null, null);

                                    if (callback != null) {
                                        callback.onSuccess(jsonObj);
                                    }
                                } else {
                                    // Failures are reported as code:message, e.g. code E1 with
                                    // message busy gives E1:busy.
                                    String msg = jsonObj.getJSONObject("statusInfo").getString("code") + ":" + jsonObj.getJSONObject("statusInfo").getString("message");
                                    Log.e("kdfError", "getServerTime " + msg);

                                    if (callback != null) {
                                        callback.onFailure(msg);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("kdfError", "getServerTime " + e.getMessage());
                                if (callback != null) {
                                    callback.onFailure(e.getMessage() + "");
                                }
                            }

                        } else {
                            // A null reply means the request failed or the server answered with an
                            // empty object.
                            if (callback != null) {
                                callback.onFailure("network issue");
                            }
                        }

                    }
                });
    }


    /**
     *
     * 退出登录
     */
    public static void logout(final Context context, final KdfCallback callback){
        // Logout carries no parameters of its own; the user is identified by the x-user-session
        // header the task adds while the token and uid are set.
        JSONObject requestObj = new JSONObject();
        RequestQueue.getInstance().sendRequest(context, AppConfig.logoutPath, requestObj, new JSONObject(),
                new ResponseListener() {
                    public void onResponse(ListenerRegistry source, Object result) {
                        JSONObject jsonObj = null;
                        if (result != null) {
                            try {
                                jsonObj = (JSONObject) result;
                                if (AppConfig.successCode.equals(jsonObj.getJSONObject("statusInfo").getString("code"))) {
                                    // The session is replaced rather than cleared field by field,
                                    // keeping only the access key, which is taken from
                                    // SdkSession.pendingMessage; the explicit empty token and uid
                                    // stop later requests from sending the session header.
                                    SdkSession.userInfo =new SessionInfo(); SdkSession.userInfo.setAccessKey(SdkSession.pendingMessage);
                                    SdkSession.userInfo.setCipherText("");
                                    SdkSession.userInfo.setToken("");
                                    SdkSession.userInfo.setUid("");
                                    Log.i("kdfInfo", "logout success");

                                    if (callback != null) {
                                        callback.onSuccess(jsonObj);
                                    }
                                } else {
                                    String msg = jsonObj.getJSONObject("statusInfo").getString("code") + ":" + jsonObj.getJSONObject("statusInfo").getString("message");
                                    Log.e("kdfError", "logout " + msg);

                                    if (callback != null) {
                                        callback.onFailure(msg);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("kdfError", "logout " + e.getMessage());
                                if (callback != null) {
                                    callback.onFailure(e.getMessage() + "");
                                }
                            }

                        } else {
                            if (callback != null) {
                                callback.onFailure("logout network issue");
                            }
                        }
                    }
                });
    }

    /**
     * 第三方登录
     * @param context 上下文
     * @param callback 回调接口
     */
    public static void partnerCustAuth(final Context context, String accessKey, String cipherText1, String extraData, String nickname, String email, String mobileNum, String certNo, String certName, final KdfCallback callback) {
        // The old session is discarded before the request goes out, so a failed or rejected login
        // leaves the fresh SessionInfo in place rather than the previous user's.
        SdkSession.userInfo = new SessionInfo();


        JSONObject requestObj = new JSONObject();
        try {
            // Only the access key and the cipher text are sent; the profile arguments are kept by
            // the listener and stored after a successful reply. A JSONException here is ignored
            // and the request is sent with whatever was put.
            requestObj.put("appKey", accessKey);
            requestObj.put("encrypt", cipherText1);
        } catch (JSONException e) {
        }

        RequestQueue.getInstance().sendRequest(context, AppConfig.partnerAuthPath, requestObj, new JSONObject(),
                new ResponseListener() {
                    @Override
                    public void onResponse(ListenerRegistry source, Object result) {
                        JSONObject jsonObj = null;
                        if (result != null) {
                            try {
                                jsonObj = (JSONObject) result;
                                if (AppConfig.successCode.equals(jsonObj.getJSONObject("statusInfo").getString("code"))) {
                                    // All session values come from the reply's session object; a
                                    // missing userID, openUserID, token or timestamp aborts the
                                    // rest of this branch through the catch, after earlier setters
                                    // have already run.
                                    SdkSession.userInfo.setUid(jsonObj.getJSONObject("session").getString("userID"));
                                    SdkSession.userInfo.setThirdPartyUid(jsonObj.getJSONObject("session").getString("openUserID"));
                                    SdkSession.userInfo.setToken(jsonObj.getJSONObject("session").getString("token"));
                                    SdkSession.userInfo.setCipherText(cipherText1);
                                    SdkSession.userInfo.setAccessKey(accessKey);
                                    SdkSession.userInfo.setStartTime(System.currentTimeMillis());
                                    SdkSession.userInfo.setValidityMillis(jsonObj.getJSONObject("session").getLong("timestamp"));
                                    SdkSession.userInfo.setExtraData(extraData);
                                    SdkSession.userInfo.setNickname(nickname);
                                    SdkSession.userInfo.setEmail(email);
                                    SdkSession.userInfo.setMobile(mobileNum);
                                    // certNo is stored as the address and certName as the remark.
                                    SdkSession.userInfo.setAddress(certNo);
                                    SdkSession.userInfo.setRemark(certName);

                                    // The success event is queued before the session is saved, and
                                    // it already carries the new uid and token.
                                    uploadMonitorInfo(context, EventNames.tag, EventNames.loginSuccessEvent, null, null, null);

                                    // Persists the whole session through UserPrefs, including the
                                    // session ticket and signature, which this method never sets
                                    // and which therefore hold whatever the fresh SessionInfo
                                    // starts with.
                                    UserPrefs.getInstance(context).saveUser(SdkSession.userInfo.getCipherText(), SdkSession.userInfo.getAccessKey()
                                            , SdkSession.userInfo.getToken()
                                            , SdkSession.userInfo.getUid()
                                            , SdkSession.userInfo.getThirdPartyUid()
                                            , SdkSession.userInfo.getSessionTicket()
                                            , SdkSession.userInfo.getStartTime()
                                            , SdkSession.userInfo.getValidityMillis()
                                            , SdkSession.userInfo.getExtraData()
                                            , SdkSession.userInfo.getNickname()
                                            , SdkSession.userInfo.getEmail()
                                            , SdkSession.userInfo.getMobile()
                                            , SdkSession.userInfo.getAddress()
                                            , SdkSession.userInfo.getRemark()
                                            , SdkSession.userInfo.getSignature());

                                    if (AppConfig.testMode)
                                        Log.i("kdfError", "partnerCustAuth " + jsonObj.getJSONObject("session").getString("token"));

                                    if (callback != null) {
                                        // Unlike getServerTime and logout, the callback receives
                                        // only the statusInfo object, not the whole reply.
                                        callback.onSuccess(jsonObj.getJSONObject("statusInfo"));
                                    }
                                } else {
                                    //上传登录失败
                                    String msg = jsonObj.getJSONObject("statusInfo").getString("code") + ":" + jsonObj.getJSONObject("statusInfo").getString("message");
                                    Log.e("kdfError", "partnerCustAuth " + msg);
                                    // The failure event passes the status code in the message
                                    // slot, with the event tag as eventType and the fail event as
                                    // sceneType.
                                    uploadMonitorInfo(context, EventNames.tag, EventNames.loginFailEvent, null, jsonObj.getJSONObject("statusInfo").getString("code"), null);

                                    if (callback != null) {
                                        callback.onFailure(msg);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("kdfError", "partnerCustAuth " + e.getMessage());
                                if (callback != null) {
                                    callback.onFailure(e.getMessage() + "");
                                }
                            }

                        } else {
                            if (callback != null) {
                                callback.onFailure("network issue");
                            }
                        }

                    }
                });
    }

    /**
     * 上传sdk内部事件信息（登录，打开等）
     */
    public static void uploadMonitorInfo(final Context context, String eventType
            , String sceneType, String resultType, String message, String testType) {
        // Nothing is queued or sent while SdkSession.pendingMessage is empty, so events raised
        // before it is set are dropped, not kept in monitorInfos.
        if (!TextUtils.isEmpty(SdkSession.pendingMessage)) {
            //如果会话存在，则更新
            if (TextUtils.isEmpty(eventType)) eventType = "";
            if (TextUtils.isEmpty(sceneType)) sceneType = "";
            if (TextUtils.isEmpty(resultType)) resultType = "";
            if (TextUtils.isEmpty(message)) message = "";
            if (TextUtils.isEmpty(testType)) testType = "";

            JSONObject requestObj = new JSONObject();
            final ArrayList<JSONObject> sentInfos = new ArrayList<JSONObject>();
            try {
                JSONArray jsonArray = new JSONArray();
                // Earlier unacknowledged entries go first in the array and the new entry last.
                for (int i = 0; i < monitorInfos.size(); i++) {
                    try {
                        jsonArray.put(monitorInfos.get(i));
                    } catch (Exception e) {
                    }
                }

                JSONObject monitor = new JSONObject();
                monitor.put("eventType", eventType);
                monitor.put("sceneType", sceneType);
                monitor.put("resultType", resultType);
                monitor.put("message", message);
                monitor.put("testType", testType);
                // The user fields are read from the current session when the entry is created, so
                // a resent entry keeps the identity it was created with even after logout.
                monitor.put("userId", TextUtils.isEmpty(SdkSession.userInfo.getUid()) ? "" : SdkSession.userInfo.getUid());
                monitor.put("appName", TextUtils.isEmpty(SdkSession.userInfo.getAccessKey()) ? "" : SdkSession.userInfo.getAccessKey());
                monitor.put("token", TextUtils.isEmpty(SdkSession.userInfo.getToken()) ? "" : SdkSession.userInfo.getToken());
                monitor.put("operateTime", SdkSession.userInfo.getRemainingMillis());
                // The new entry joins monitorInfos before sending, and sentInfos snapshots every
                // entry in this request. Example: with A and B pending, a call adding C sends [A,
                // B, C]; on failure all three stay and the next call sends four entries.
                monitorInfos.add(monitor);
                sentInfos.addAll(monitorInfos);
                jsonArray.put(monitor);

                requestObj.put("monitorInfo", jsonArray);
            } catch (Exception e) {
            }

            // Replies come only through this listener; there is no callback, and every exception
            // in it is swallowed.
            RequestQueue.getInstance().sendRequest(context, AppConfig.uploadAppInfoPath, requestObj, new JSONObject(),
                    new ResponseListener() {

                        public void onResponse(ListenerRegistry source, Object result) {
                            try {
                                JSONObject jsonObj = null;
                                if (result != null) {
                                    jsonObj = (JSONObject) result;
                                    Log.d("KDFinfo", jsonObj.toString());
                                    if (result != null) {
                                        // Entries queued by calls made while this request was in
                                        // flight are not in sentInfos and so survive for the next
                                        // upload.
                                        if (AppConfig.successCode.equals(jsonObj.getJSONObject("statusInfo").getString("code"))) {
                                            //数据上传成功，移除本次已发送的条目
                                            monitorInfos.removeAll(sentInfos);
                                        } else {
                                            String msg = jsonObj.getJSONObject("statusInfo").getString("code") + ":" + jsonObj.getJSONObject("statusInfo").getString("message");
                                            Log.e("kdfError", "uploadMonitorInfo " + msg);
                                        }
                                    }
                                }
                            } catch (Exception e) {

                            }

                        }
                    });
        }
    }

    /**
     * Sends one page error record per call with no queueing or retry; like uploadMonitorInfo it
     * does nothing while SdkSession.pendingMessage is empty.
     */
    public static void uploadPageError(final Context context, String htmlError, String htmlRecord) {
        if (!TextUtils.isEmpty(SdkSession.pendingMessage)) {
            //如果会话存在，则更新

            JSONObject requestObj = new JSONObject();
            try {
                requestObj.put("bankCode", "");
                // htmlError is sent as curUrl and htmlRecord under its own name; bankCode,
                // stepNum, state and appType are fixed strings.
                requestObj.put("htmlRecord", htmlRecord);
                requestObj.put("stepNum", "noMatchJs");
                requestObj.put("state", "eror");
                requestObj.put("curUrl", htmlError);
                requestObj.put("appType", "android");
                // appVersion here is the fixed SDK version string, the same one sendRequest places
                // in terminalInfo.sdkVersion, while terminalInfo.appVersion carries
                // DeviceInfo.getVersionName.
                requestObj.put("appVersion", "1.3.3");
                requestObj.put("systemVersion", DeviceInfo.getOsVersion(context));
                requestObj.put("channelCode", SdkSession.userInfo.getAccessKey());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestQueue.getInstance().sendRequest(context, AppConfig.insertRecordPath, requestObj, new JSONObject(),
                    new ResponseListener() {

                        public void onResponse(ListenerRegistry source, Object result) {
                            try {
                                JSONObject jsonObj = null;
                                if (result != null) {
                                    jsonObj = (JSONObject) result;
                                    Log.d("KDFinfo", jsonObj.toString());
                                    if (result != null) {
                                        if (AppConfig.successCode.equals(jsonObj.getJSONObject("statusInfo").getString("code"))) {
                                            //数据上传成功，事件队列保持不变
                                            Log.d("KDFinfo", "uploadPageError success");
                                        } else {
                                            String msg = jsonObj.getJSONObject("statusInfo").getString("code") + ":" + jsonObj.getJSONObject("statusInfo").getString("message");
                                            Log.e("kdfError", "uploadMonitorInfo " + msg);
                                        }
                                    }
                                }
                            } catch (Exception e) {

                            }

                        }
                    });
        }
    }



}
