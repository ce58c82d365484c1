/*
 * Shares images to the com.tencent.mm and com.tencent.mobileqq apps through explicit intents, and
 * to Qzone through the Tencent SDK. Outcomes are reported to a ShareListener or, when no listener
 * is set, as a toast. A single-image share registers a WeichatReceiver on the activity, and that
 * receiver unregisters itself on the first result broadcast. Qzone results reach QqShareListener
 * only if the host activity forwards onActivityResult here. tencent is created lazily and cleared
 * after each QQ callback.
 */
package com.garledex.huamao.control;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import com.garledex.huamao.data.network.ShareItem;
import com.garledex.huamao.sdk.util.FileUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.belvara.android.toast.util.ToastUtils;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

/**
 * 分享
 */

public class SharePresenter
{
    /**
     * This single instance receives every Tencent callback, both from publishToQzone and from the
     * forwarding in onActivityResult.
     */
    private QqShareListener qqListener = new QqShareListener();
    /**
     * Created on the first shareToQzone call and set back to null after a QQ result is reported.
     * onActivityResult forwards to the SDK only while this is non-null.
     */
    private Tencent tencent;
    /**
     * startActivitySafely, runOnUiThread and the receiver methods do nothing when this is null.
     * shareToQzone dereferences it directly, so that method needs a non-null activity.
     */
    private Activity activity;
    private ShareListener listener;
    /**
     * Non-null exactly while registered. Keeping the reference lets unregisterWeichatReceiver
     * remove the receiver and prevents a second registration.
     */
    private WeichatReceiver weichatReceiver;
    /**
     * Read by WeichatReceiver to label results as "weichatFriend" or "weichat".
     */
    private boolean friendShare;

    public SharePresenter(Activity activity)
    {
        this.activity = activity;
    }

    public void setListener(ShareListener listener)
    {
        this.listener = listener;
    }

    /**
     * Shares only the first URI in imageUris; an empty list does nothing. friendShare picks the
     * timeline screen instead of the single-image screen. The receiver is registered before the
     * intent starts, so it is already listening when the result broadcast arrives.
     */
    public void shareImageToWeichat(ShareItem shareItem, boolean friendShare)
    {
        if (ValidationUtils.isNotEmpty(shareItem.imageUris))
        {
            this.friendShare = friendShare;
            // A receiver still registered from an earlier share is reused rather than registered
            // twice.
            if (activity != null && weichatReceiver == null)
            {
                // WXEntryActivity hands WeChat's answer back under "weichat_reveiver"
                weichatReceiver = new WeichatReceiver();
                weichatReceiver.presenter = this;
                activity.registerReceiver(weichatReceiver, new IntentFilter("weichat_reveiver"));
            }
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm",
                    friendShare ? "com.tencent.mm.ui.tools.ShareToTimeLineUI" : "com.tencent.mm.ui.tools.ShareImgUI");
            intent.putExtra("Kdescription", shareItem.description);
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            // Only a single Uri goes here, matching ACTION_SEND. The multi-image methods pass the
            // whole list instead.
            intent.putExtra(Intent.EXTRA_STREAM, shareItem.imageUris.get(0));
            intent.setType("image/*");
            // The chooser, not this activity, resolves the target, so startActivity itself does
            // not throw ActivityNotFoundException when the app is absent.
            startActivitySafely(Intent.createChooser(intent, ""));
        }
    }

    /**
     * Sends every URI in imageUris in one ACTION_SEND_MULTIPLE intent to the single-image screen.
     * Unlike shareImageToWeichat, this method registers no receiver, so no result reaches the
     * listener or a toast.
     */
    public void shareMultipleImagesToWeichat(final ShareItem shareItem)
    {
        if (ValidationUtils.isNotEmpty(shareItem.imageUris))
        {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ArrayList<Uri> imageUris = shareItem.imageUris;
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            shareIntent.setType("image/*");
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            shareIntent.setComponent(comp);
            startActivitySafely(Intent.createChooser(shareIntent, ""));
        }
    }

    /**
     * Sends every URI to the com.tencent.mobileqq JumpActivity. No result from this share is
     * reported back.
     */
    public void shareToQq(final ShareItem shareItem)
    {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareItem.imageUris);
        intent.setPackage("com.tencent.mobileqq");
        intent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        startActivitySafely(Intent.createChooser(intent, ""));
    }

    /**
     * Publishes the images to Qzone through the SDK. Each content URI is first resolved to a file
     * path, because the request carries paths under imageUrl. The result arrives through
     * onActivityResult and then QqShareListener.
     */
    public void shareToQzone(final ShareItem shareitem)
    {
        if (tencent == null)
        {
            tencent = Tencent.createInstance("", activity.getApplicationContext());//创建申请的mAppid
        }
        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", 3);
        bundle.putString("summary", "");
        ArrayList<String> imagePaths = new ArrayList<>();
        for (Uri uri : shareitem.imageUris)
        {
            imagePaths.add(FileUtils.getFilePathFromUri(activity, uri));
        }
        bundle.putStringArrayList("imageUrl", imagePaths);
        // The publish call is posted to the SDK's main-thread handler, so it runs on the main
        // thread after this method returns.
        ThreadManager.getMainHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                tencent.publishToQzone(activity, bundle, qqListener);
            }
        });
    }

    /**
     * Clearing the field makes repeated calls do nothing after the first.
     */
    protected void unregisterWeichatReceiver()
    {
        if (activity != null && weichatReceiver != null)
        {
            activity.unregisterReceiver(weichatReceiver);
            weichatReceiver = null;
        }
    }

    /**
     * The host activity must forward its onActivityResult here. Request 1700 is labelled "weibo":
     * result 1701 counts as success, and any other result is a failure carrying that resultCode.
     * Every other request goes to the Tencent SDK, but only while tencent is non-null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 1700)
        {
            if (listener != null)
            {
                if (resultCode == 1701)
                {
                    listener.onShareSuccess("weibo");
                }
                else
                {
                    listener.onShareFailed("weibo", resultCode, "");
                }
            }
            else
            {
                if (resultCode == 1701)
                {
                    showToast("");
                }
                else
                {
                    showToast("");
                }
            }
        }
        else
        {
            // 为了兼容QQ的代码, 此处要加把它的回调也设置进来
            if (tencent != null)
            {
                Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
                if (requestCode == 10100)
                {
                    if (resultCode == 10103
                            || resultCode == 10104
                            || resultCode == 11103)
                    {
                        Tencent.handleResultData(data, qqListener);
                    }
                }
            }
        }
    }

    private void startActivitySafely(Intent intent)
    {
        if (activity != null)
        {
            activity.startActivity(intent);
        }
    }

    /**
     * SDK callbacks are moved onto the UI thread here. If the activity is null, they are dropped.
     */
    private void runOnUiThread(Runnable runnable)
    {
        if (activity != null)
        {
            activity.runOnUiThread(runnable);
        }
    }

    private void showToast(String info)
    {
        ToastUtils.showToast(activity, info);
    }

    /**
     * Registered only by shareImageToWeichat. It unregisters itself first, so each registration
     * handles exactly one result. The weichat_result code is then mapped: 0 is success, -2 is
     * cancel, and every other value is a failure with that code, including the -100 default for a
     * missing extra. Without a listener, each outcome only shows a toast.
     */
    public class WeichatReceiver extends BroadcastReceiver
    {
        SharePresenter presenter;

        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Unregistering before reporting lets a listener that starts another share register a
            // fresh receiver.
            presenter.unregisterWeichatReceiver();
            int code = intent.getIntExtra("weichat_result", -100);

            if (presenter.listener != null)
            {
                switch (code)
                {
                    case -5:
                        // The label comes from the friendShare value of the latest single-image
                        // share; for example, true gives "weichatFriend".
                        presenter.listener.onShareFailed(presenter.friendShare ? "weichatFriend" : "weichat", code, "");
                        break;
                    case -4:
                        presenter.listener.onShareFailed(presenter.friendShare ? "weichatFriend" : "weichat", code, "");
                        break;
                    case -3:
                        presenter.listener.onShareFailed(presenter.friendShare ? "weichatFriend" : "weichat", code, "");
                        break;
                    case -2:
                        presenter.listener.onShareCancel(presenter.friendShare ? "weichatFriend" : "weichat");
                        break;
                    case -1:
                        presenter.listener.onShareFailed(presenter.friendShare ? "weichatFriend" : "weichat", code, "");
                        break;
                    case 0:
                        presenter.listener.onShareSuccess(presenter.friendShare ? "weichatFriend" : "weichat");
                        break;
                    default:
                        presenter.listener.onShareFailed(presenter.friendShare ? "weichatFriend" : "weichat", code, "");
                }
            }
            else
            {
                switch (code)
                {
                    case -5:
                        presenter.showToast("");
                        break;
                    case -4:
                        presenter.showToast("");
                        break;
                    case -3:
                        presenter.showToast("");
                        break;
                    case -2:
                        presenter.showToast("");
                        break;
                    case -1:
                        presenter.showToast("");
                        break;
                    case 0:
                        presenter.showToast("");
                        break;
                    default:
                        presenter.showToast("");
                }
            }
        }
    }

    /**
     * shareType is one of "weibo", "weichat", "weichatFriend" or "qqSpace", as this class passes
     * them.
     */
    public interface ShareListener
    {
        void onShareSuccess(String
                                    shareType);

        /**
         * errorCode is the raw resultCode for "weibo" and the weichat_result value for the two
         * weichat types. For "qqSpace" it is UiError.errorCode, or -1 with an empty message when
         * the error is null.
         */
        void onShareFailed(String
                                   shareType, int errorCode, String
                                   errorMsg);

        void onShareCancel(String
                                   shareType);
    }

    /**
     * Turns the SDK's three IUiListener callbacks into the outcome tags defined here and hands
     * them to notifyResult.
     */
    class QqShareListener implements IUiListener
    {
        static final int ACTION_CANCEL = 0;
        static final int ACTION_ERROR = 1;
        static final int ACTION_COMPLETE = 2;

        @Override
        public void onComplete(final Object object)
        {
            notifyResult(ACTION_COMPLETE, null);
        }

        @Override
        public void onError(final UiError mUiError)
        {
            notifyResult(ACTION_ERROR, mUiError);
        }

        @Override
        public void onCancel()
        {
            notifyResult(ACTION_CANCEL, null);
        }

        /**
         * Reports the outcome on the UI thread, to the listener or else as a toast. It then clears
         * tencent, so the next Qzone share creates a new instance and onActivityResult stops
         * forwarding until then.
         */
        private void notifyResult(final int result, final UiError error)
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    switch (result)
                    {
                        case ACTION_COMPLETE:
                            if (listener != null)
                            {
                                listener.onShareSuccess("qqSpace");
                            }
                            else
                            {
                                showToast("");
                            }
                            break;
                        case ACTION_ERROR:
                            if (listener != null)
                            {
                                int errorCode = -1;
                                String errorMsg = "";
                                if (error != null)
                                {
                                    errorCode = error.errorCode;
                                    errorMsg = error.errorMessage;
                                }
                                listener.onShareFailed("qqSpace", errorCode, errorMsg);
                            }
                            else
                            {
                                showToast("");
                            }
                            break;
                        case ACTION_CANCEL:
                            if (listener != null)
                            {
                                listener.onShareCancel("qqSpace");
                            }
                            else
                            {
                                showToast("");
                            }
                            break;
                    }

                    tencent = null;
                }
            });
        }
    }

}
