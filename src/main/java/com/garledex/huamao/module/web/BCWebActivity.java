/*
 * Web screen that loads http URLs through BaichuanHelper using the URL from
 * WebUtils.buildCookieUrl. Empty URLs, non-http URLs, or a disabled helper fall back to the base
 * loader. Interceptions between finished pages are counted in a static counter, and the third one
 * disables the helper. It also tracks the last http URL, the id that processUrl extracts from it,
 * and a timestamped history of those ids.
 */
package com.garledex.huamao.module.web;

import android.text.TextUtils;
import android.webkit.WebView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.MvpContract;
import com.garledex.huamao.data.cache.AppConfigCache;
import com.garledex.huamao.log.Logger;
import com.garledex.huamao.module.bc.BaichuanHelper;
import com.garledex.huamao.module.web.util.WebUtils;

import java.util.ArrayList;

public class BCWebActivity<P extends MvpContract.View2> extends BaseWebActivity<P>
{
	/**
	 * Static, so interceptions in one instance count toward the limit in another until onPageEnd
	 * resets it.
	 */
	private static int redirectCount = 0;
	private ArrayList<String> urlHistory;
	private String lastUrl;
	private String currentUrl;


	@Override
	protected void openRecords()
	{
		setContentView(R.layout.tf_activity_buy_web);
	}

	@Override
	protected void resetScroll()
	{
		super.resetScroll();
	}

	@Override
	protected void loadInitialUrl()
	{
		loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void loadUrl(String url)
	{
		if (TextUtils.isEmpty(url) || !url.startsWith("http") || BaichuanHelper.isDisabled())
		{
			Logger.d("使用非百川方式加载WEB：%s", TextUtils.isEmpty(url) ? "null" : url);
			super.loadUrl(url);
		}
		else
		{
			Logger.d("使用百川方式加载WEB：%s", url);
			String allUrl = WebUtils.buildCookieUrl(url);
			BaichuanHelper.showInWebView(this, getWebView(), allUrl);
		}
	}

	@Override
	protected UrlHandleResult shouldInterceptUrl(WebView view, String url)
	{
		// The counter is also reset when a page finishes loading. Without a finished page in
		// between, calls one and two raise it to 1 and 2; call three disables the helper, resets
		// it and leaves it at 1.
		if (redirectCount > 1)
		{
			BaichuanHelper.setDisabled(true);
			Logger.d("使用百川WEB，登录错误，关闭百川");
			redirectCount = 0;
		}
		redirectCount++;

		saveLastUrl(url);
		// currentUrl holds the extracted id, not a URL. It is recomputed from lastUrl, so a
		// non-http intercept reuses the previous page's id.
		currentUrl = processUrl(getLastUrl());
		if (!TextUtils.isEmpty(currentUrl))
			addToHistory(currentUrl);

		return super.shouldInterceptUrl(view, url);
	}

	@Override
	protected void onPageEnd(WebView view, String url)
	{
		super.onPageEnd(view, url);
		redirectCount = 0;

		saveLastUrl(url);
		currentUrl = processUrl(getLastUrl());
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	protected boolean isSwipeBackEnabled()
	{
		return false;
	}

	@Override
	protected String onEntryClick()
	{
		return "bcw";
	}

	protected String getLastUrl()
	{
		return lastUrl;
	}

	private void saveLastUrl(String url)
	{
		// Only http or empty URLs replace lastUrl, so a custom-scheme redirect keeps the previous
		// page's URL.
		if (TextUtils.isEmpty(url) || url.startsWith("http"))
			lastUrl = url;
	}

	protected String processUrl(String url)
	{
		return AppConfigCache.getInstance().extractGoodId(url);
	}

	private void addToHistory(String url)
	{
		if (TextUtils.isEmpty(url))
			return;

		if (urlHistory == null)
			urlHistory = new ArrayList<>();

		// 如果当前URL已存在，且是历史中的最后一个，则删除已有URL，然后再添加新的
		if (urlHistory.size() > 0 && url.equalsIgnoreCase(urlHistory.get(urlHistory.size() - 1).split(",")[0]))
			urlHistory.remove(urlHistory.size() - 1);

		// Entries are id and millis joined by a comma, and the check above compares only the part
		// before the comma. Intercepting the same id twice in a row therefore replaces its entry,
		// e.g. 123,1000 becomes 123,2000.
		urlHistory.add(String.format("%s,%s", url, System.currentTimeMillis()));
	}
}
