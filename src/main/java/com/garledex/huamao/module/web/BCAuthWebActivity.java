/*
 * Web screen for an authorization flow. It reads a redirect event from the launching intent and
 * watches for two custom URL schemes. A success URL, when an event was parsed, shows a toast,
 * tracks the event, posts an EmptyEvent on RxBus and closes. A failure URL shows its message
 * parameter if present, posts the same event and closes. Other URLs, and exceptions while
 * checking, fall through to the parent.
 */
package com.garledex.huamao.module.web;

import android.net.Uri;
import android.webkit.WebView;

import com.garledex.huamao.bus.RxBus;
import com.garledex.huamao.base.MvpContract;
import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.event.EmptyEvent;
import com.garledex.huamao.log.Logger;
import com.garledex.huamao.sdk.util.JsonUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;

public class BCAuthWebActivity<P extends MvpContract.View2> extends BCWebActivity<P>
{
	private ActionEvent redirectEvent;


	@Override
	protected void resetScroll()
	{
		super.resetScroll();
		try
		{
			redirectEvent = JsonUtils.fromJson(getIntent().getStringExtra("redirectSkipEvent"), ActionEvent.class);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected UrlHandleResult shouldInterceptUrl(WebView view, String url)
	{
		try
		{
			if (url.startsWith("taobaoauthsuccess://"))
			{
				if (redirectEvent != null)
				{
					showToast("授权成功~");
					trackEvent("", "", redirectEvent);

					RxBus.getInstance().post(new EmptyEvent());
					finish();
				}
				// Returned even when no redirect event was parsed, so the URL is consumed but the
				// screen stays open.
				return UrlHandleResult.HANDLE;
			}
			else if (url.startsWith("taobaoauthfail://"))
			{
				try
				{
					Uri uri = Uri.parse(url);
					String errorMessage = uri.getQueryParameter("message");
					if (ValidationUtils.isNotEmpty(errorMessage))
						showToast(errorMessage);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

				RxBus.getInstance().post(new EmptyEvent());
				finish();
				return UrlHandleResult.HANDLE;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Logger.d("BCAuthWebActivity.shouldOverrideUrlLoading，error：%s, url：%s", e.getMessage(), url);
		}

		return super.shouldInterceptUrl(view, url);
	}

	@Override
	protected String onEntryClick()
	{
		return "bcaw";
	}
}
