/*
 * Activity that both receives WeChat SDK callbacks and sends shares. onCreate registers the API
 * and passes the launching intent to the SDK. When the "taofen8_handle" extra equals
 * SharePresenter, ignoring case, it then shares the parcelable ShareItem: it picks a bitmap,
 * builds a webpage or image message, sends it and finishes. Responses arrive in onResp, where
 * login results go to the callback stored in WeChatDealUtil and share results are rebroadcast
 * under the "weichat_reveiver" action. The activity then finishes.
 */
package com.garledex.huamao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.garledex.huamao.R;
import com.garledex.huamao.data.network.ShareItem;
import com.garledex.huamao.sdk.util.BitmapUtil;
import com.garledex.huamao.sdk.util.ImageLoader;
import com.belvara.android.toast.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	public static final String APP_ID = "YOUR_WECHAT_APP_ID";                  // 微信APP_ID

	/**
	 * Minimum value from getWXAppSupportAPI at which sendMessage targets the timeline scene
	 * instead of the chat session.
	 */
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;             // 微信朋友圈分享

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (api == null) {
			api = WXAPIFactory.createWXAPI(WXEntryActivity.this, APP_ID);
			api.registerApp(APP_ID);
		}
		// Hands the intent to the SDK so that a response carried by it reaches onResp; this runs
		// before the share extras are read.
		api.handleIntent(getIntent(), this);

		Intent mIntent = getIntent();
		final ShareItem shareItem = mIntent.getParcelableExtra("taofen8_shareItem");
		String taofen8_handle = mIntent.getStringExtra("taofen8_handle");
		if (taofen8_handle != null) {
			if (taofen8_handle.equalsIgnoreCase("SharePresenter")) {
				boolean weichat_type = mIntent.getBooleanExtra("taofen8_share_weichat_type", false);
				sendWeichat(shareItem, weichat_type);
			}
		}


	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		setIntent(intent);
		// setIntent above keeps getIntent current, and the new intent is also handed to the SDK so
		// responses delivered to the running activity still reach onResp.
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
		switch (baseReq.getType()) {
			default:
				break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp instanceof SendAuth.Resp) {
			handleLogin(resp.errCode, resp);
		} else if (resp instanceof SendMessageToWX.Resp) {
			Intent intent = new Intent();
			intent.setAction("weichat_reveiver");
			intent.putExtra("weichat_result", resp.errCode);
			sendBroadcast(intent);
		}
		// Every response, including types not matched above, closes this activity.
		finish();
	}

	private boolean handleLogin(int code, BaseResp resp) {
		if (!(resp instanceof SendAuth.Resp)) {
			return false;
		}

		final SendAuth.Resp authResp = (SendAuth.Resp)resp;
		final WeChatDealUtil.IWXCallback callback = WeChatDealUtil.get().getWXCallback();
		// With no callback registered, for example after unregister, the login result is dropped,
		// though onResp still finishes the activity.
		if (callback == null) {
			return false;
		}

		// Maps the SDK error code onto the registered callback: denied and any unlisted code count
		// as failure, user cancel as cancel, and only ERR_OK passes the auth code on to onSuccess.
		switch (code) {
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				callback.onFailure();
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				callback.onCancel();
				break;
			case BaseResp.ErrCode.ERR_OK:
				callback.onSuccess(authResp.code);
				break;
			default:
				callback.onFailure();
				break;
		}
		return true;
	}

	public void sendWeichat(final ShareItem shareItem, final boolean weichat_type) {
		if (api == null) {
			api = WXAPIFactory.createWXAPI(WXEntryActivity.this, APP_ID);
			api.registerApp(APP_ID);
		}
		if(api.isWXAppInstalled()) {

			// remote or missing image: load it asynchronously, otherwise decode the local file
			if (shareItem.imageUrl == null || shareItem.imageUrl.startsWith("http://") || shareItem.imageUrl.startsWith("https://")) {
				// sendMessage, and the finish it calls, run from this callback whenever
				// ImageLoader delivers the bitmap.
				ImageLoader.loadBitmap(this, shareItem.imageUrl, new ImageLoader.BitmapCallback() {
					@Override
					public void onImageLoaded(Bitmap bitmap) {
						sendMessage(shareItem, weichat_type, bitmap);
					}
				});
			} else {
				Bitmap bitmap = null;
				// Any decoding error is swallowed and leaves bitmap null, which sendMessage
				// replaces with the app drawable.
				try {
					bitmap = BitmapFactory.decodeFile(shareItem.imageUrl);
				} catch (Throwable e) { }

				sendMessage(shareItem, weichat_type, bitmap);
			}
		} else {
			ToastUtil.show(this, "没有安装微信");
			finish();
		}
	}

	private void sendMessage(ShareItem shareItem, boolean weichat_type, Bitmap bitmap) {
		WXMediaMessage msg;

		// A missing or undecodable image falls back to the bundled mtaofen8 drawable.
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mtaofen8);
		}

		// A page share needs both url and title; if either is empty, the bitmap itself is sent as
		// an image message instead.
		if (!TextUtils.isEmpty(shareItem.url) && !TextUtils.isEmpty(shareItem.title)) {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = shareItem.url;
			msg = new WXMediaMessage(webpage);

			String title;
			// For the timeline (weichat_type true) the description is used as the title as well as
			// the description.
			if (weichat_type) {
				title = shareItem.description;
			} else {
				title = shareItem.title;
			}
			msg.title = title;
			msg.description = shareItem.description;

			// The thumbnail is the bitmap scaled to exactly 100 by 100 pixels, whatever its aspect
			// ratio, then encoded to bytes.
			Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
			msg.thumbData = BitmapUtil.bitmapToBytes(thumbBmp);

		} else {
			WXImageObject imgObj = new WXImageObject(bitmap);
			msg = new WXMediaMessage(imgObj);
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("img");
		req.message = msg;
		// Chat session is the default; weichat_type asks for the timeline, used only when the
		// installed app reports an API level of at least TIMELINE_SUPPORTED_VERSION, and otherwise
		// the session is kept.
		req.scene = SendMessageToWX.Req.WXSceneSession;
		if (weichat_type) {
			req.scene = api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		}
		api.sendReq(req);
		finish();
	}

	private String buildTransaction(final String type) {
		// Appends the current time in milliseconds to the type, so "img" at 12345 ms gives
		// "img12345"; a null type yields the time alone.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}
}
