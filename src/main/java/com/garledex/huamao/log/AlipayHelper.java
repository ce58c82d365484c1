/*
 * Runs an Alipay payment away from the calling thread and reports the outcome back on the main
 * thread. pay starts a worker thread that blocks in PayTask.payV2, then posts the result map to a
 * shared main-looper Handler. That handler turns resultStatus into a toast and a message and
 * passes both to the optional PayCallback.
 */
package com.garledex.huamao.log;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayHelper {

    /**
     * Bound to the main looper, so result handling, toasts and the callback run on the UI thread
     * whatever thread called pay.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 调用支付宝，通过支付宝订单信息进行支付步骤
     *
     * @param activity    activity
     * @param field       支付标识（未使用）
     * @param orderInfo   支付宝订单信息
     * @param callback    支付宝支付结果回调
     */
    public static void pay(final Activity activity, final String field,
                           final String orderInfo, final PayCallback callback) {
        // A new thread is started for each call because payV2 blocks until the Alipay flow ends;
        // running it here leaves the caller's thread free.
        Thread t = new Thread() {
            @Override
            public void run() {


                // 构造PayTask 对象
                PayTask payTask = new PayTask(activity);
                // 调用支付接口，获取支付结果
                final Map<String, String> result = payTask.payV2(orderInfo, true);

                // 线程切换
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // msg starts as the SDK's own result text, but every branch except success
                        // replaces it with a fixed message, so only a 9000 status passes the SDK
                        // text on.
                        String msg = result.get("result");
                        String resultStatus = result.get("resultStatus");
                        boolean isSuccess = false;
                        // Only 9000 sets isSuccess; 8000 (still being confirmed) is reported as
                        // not successful, so callers must read resultStatus to tell a pending
                        // payment from a failure.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            isSuccess = true;
                            showToast(activity, "支付成功");
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            msg = "支付结果确认中";
                            showToast(activity, msg);
                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            msg = "订单支付失败";
                            showToast(activity, msg);
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            msg = "已取消支付";
                            showToast(activity, msg);
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            msg = "网络连接出错";
                            showToast(activity, msg);
                        } else {
                            msg = "支付失败";
                            showToast(activity, msg);
                        }

                        // callback may be null, and the toast is then the only feedback; the raw
                        // resultStatus is passed on unchanged.
                        if (callback != null) {
                            callback.onResult(isSuccess, msg, resultStatus);
                        }
                    }
                });
            }
        };
        t.start();
    }
    private static void showToast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }

    /**
     * Called on the main thread, once per pay call.
     */
    public interface PayCallback {
        /**
         * 支付结果回调
         *
         * @param isSuccess    支付是否成功
         * @param msg          支付结果文字描述
         * @param resultStatus 原始支付状态（参考支付宝文档）
         */
        void onResult(boolean isSuccess, String msg, String resultStatus);
    }
}
