/*
 * Sends one JSON POST on an AsyncTask thread and hands the parsed reply to a listener through the
 * NotifyingTask it extends. RequestQueue constructs it and then calls start; the constructor
 * registers the listener with that queue. runInBackground adds a session header while a token and
 * uid are set, writes the body, reads the reply and stores it in result. onResult then runs on the
 * main thread and notifies the listener, unless dismissDialog has marked the task cancelled.
 */
package com.android.sdklibrary.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import com.android.sdklibrary.session.SdkSession;
import com.android.sdklibrary.session.SdkUtils;

public class JsonPostTask extends RequestBase.NotifyingTask {
    RequestQueue queue;
    protected String url;
    /**
     * Set by dismissDialog; makes onResult skip delivery and only drop the task from the queue's
     * list.
     */
    protected boolean cancelled;
    private JSONObject body;
    /**
     * Applied to both the connect and the read timeout.
     */
    int timeoutMillis = 40000;
    /**
     * The constructor always sets POST; the flag only decides whether a body is written, as the
     * connection's request method is POST either way.
     */
    HttpMethod method = HttpMethod.GET;

    public enum HttpMethod {
        GET, POST
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runInBackground((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object value) {
        onResult((Void) value);
    }

    public JsonPostTask(RequestQueue queue, Context context, String url, JSONObject body,
                        Object result, ResponseListener listener) {
        // NotifyingTask is an inner class, so the queue is its enclosing instance
        queue.super(context, url, result, listener);
        this.method = HttpMethod.POST;
        this.queue = queue;
        this.url = url;
        this.body = body;
    }

    /**
     * Returns the task itself so sendRequest can start it and queue it in one expression; an
     * AsyncTask can be executed only once.
     */
    public JsonPostTask start() {
        super.execute(new Void[0]);
        return this;
    }

    @Override
    protected void dismissDialog() {
        super.dismissDialog();
        // cancel(true) also interrupts a request still running on the background thread.
        cancelled = true;
        cancel(true);
    }

    @Override
    protected Void runInBackground(Void... params) {
        try {

            URL urlObj = new URL(url);
            HttpURLConnection urlConnection = null;
            //如果是https的链接
            if (url.startsWith("https:"))
                urlConnection = (HttpsURLConnection) urlObj.openConnection();
            else
                urlConnection = (HttpURLConnection) urlObj.openConnection();
            urlConnection.setConnectTimeout(timeoutMillis);
            urlConnection.setReadTimeout(timeoutMillis);
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoInput(true);

            //添加头部，判断目前用户是否登录，如果登录，添加用户被关联信息
            if (!TextUtils.isEmpty(SdkSession.userInfo.getToken()) && !TextUtils.isEmpty(SdkSession.userInfo.getUid())) {
                StringBuffer sb = new StringBuffer();
                if (!TextUtils.isEmpty(SdkSession.userInfo.getToken()))
                    sb.append("token=" + SdkSession.userInfo.getToken() + ";");
                if (!TextUtils.isEmpty(SdkSession.userInfo.getUid()))
                    sb.append("userID=" + SdkSession.userInfo.getUid() + ";");
                if (SdkSession.userInfo.getRemainingMillis() != -1)
                    sb.append("timestamp=" + SdkSession.userInfo.getRemainingMillis() + ";");
                // Drops the trailing semicolon: token t1, uid 7 and a remaining time of -1, which
                // skips the timestamp, give token=t1;userID=7.
                urlConnection.setRequestProperty("x-user-session", sb.length() > 0 && sb.lastIndexOf(";") == sb.length() - 1 ? sb.substring(0, sb.length() - 1) : sb.toString());
            }


            OutputStream os = null;
            if (method == HttpMethod.POST) {
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setDoOutput(true);

                os = urlConnection.getOutputStream();
                String out = body.toString();
                // Turns each \/ sequence in the serialized JSON into a plain slash before the
                // UTF-8 bytes are written.
                out = out.replaceAll("\\\\/", "/");
                os.write(out.getBytes("utf8"));
                os.close();
            }

            Log.i("KDFInfo", url);

            InputStream is = null;
            // readLine drops line breaks, so a multi-line reply is joined into one string, which
            // JSON parsing still accepts.
            StringBuilder builder = new StringBuilder(32 * 1024);
            // getInputStream throws for HTTP error statuses, so such replies take the failure path
            // with result unchanged.
            try {
                is = urlConnection.getInputStream();

                BufferedReader in = new BufferedReader(new InputStreamReader(is, "utf8"), 32 * 1024);

                String line = null;
                while ((line = in.readLine()) != null) {
                    builder.append(line);
                }
            } finally {
                if (is != null)
                    is.close();
                urlConnection.disconnect();
            }

            os.close();

            // Replaces the caller's initial result with the parsed reply; if parsing throws, the
            // initial object stays.
            result = new JSONObject(builder.toString());

            return null;
        } catch (IOException e) {
            e.printStackTrace();
            handleFailure();
        } catch (Exception e) {
            e.printStackTrace();
            handleFailure();
        }
        return null;
    }

    private void handleFailure() {
        Class tempClass = result.getClass();
        Field field;
        try {
            field = tempClass.getDeclaredField("statusInfo_");

            field.setAccessible(true);
            if (SdkUtils.isNetworkAvailable(context)) {
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResult(Void result) {
        try {
            if (!cancelled) {
                super.onResult(result);
            } else {
                // Relies on equals being identity, so only this JsonPostTask is removed.
                queue.tasks.remove(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean equals(Object o) {
        JsonPostTask task = (JsonPostTask) o;
        return task != null && this == task;
    }

}
