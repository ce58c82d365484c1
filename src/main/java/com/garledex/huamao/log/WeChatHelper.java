/*
 * Builds a registered WeChat API object and shows a dialog telling the user that images were
 * saved, with a button that opens WeChat. Both dialog buttons close the dialog and clear the
 * static helper reference.
 */
package com.garledex.huamao.log;

import android.content.Context;
import android.net.Uri;

import com.garledex.huamao.R;
import com.garledex.huamao.widget.TFDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * WeChatHelper
 * 创建微信 API 对象，并提示图片已保存、可打开微信
 */
public class WeChatHelper {

    /**
     * The latest call's helper, built with that call's context. It is cleared when the user taps
     * a button.
     */
    private static DialogHelper dialogHelper;

    /**
     * Creates and registers a new API object on each call; the confirm button calls this again
     * when tapped.
     */
    public static IWXAPI createWxApi(Context context) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        return wxApi;
    }

    public static boolean saveImage(final Context context, final ArrayList<Uri> imgUrlList) {
        return saveImageWithTips(context, "", imgUrlList);
    }

    /**
     * Always returns true. A null or empty tips falls back to the default tip string, an empty
     * link is passed, and a new DialogHelper replaces any earlier one.
     */
    public static boolean saveImageWithTips(final Context context, String tips, final ArrayList<Uri> imgUrlList) {
        dialogHelper = new DialogHelper(context);
        dialogHelper.show(context.getString(R.string.img_save_ok),
                (tips == null || tips.isEmpty()) ? context.getString(R.string.img_save_tips) : tips,
                "", context.getString(R.string.open_wechat), new TFDialog.SimpleOnButtonClickListener() {
                    @Override
                    public void onConfirmClick(TFDialog dialog) {
                        // dialogHelper is the static field, read at click time, so it refers to
                        // the helper from the latest call and not necessarily the one that showed
                        // this dialog.
                        super.onConfirmClick(dialog);
                        IWXAPI wxApi = WeChatHelper.createWxApi(context);
                        wxApi.openWXApp();
                        dialog.dismiss();
                        // The dialog is dismissed, then cancelled through the helper, and the
                        // reference is cleared so the helper and its context are no longer held.
                        dialogHelper.cancel();
                        dialogHelper = null;
                    }

                    @Override
                    public void onCloseClick(TFDialog dialog) {
                        super.onCloseClick(dialog);
                        dialog.dismiss();
                        dialogHelper.cancel();
                        dialogHelper = null;
                    }
                });
        return true;
    }
}
