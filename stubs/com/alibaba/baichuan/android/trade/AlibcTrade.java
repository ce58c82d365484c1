// Stand-in for the Alibaba Baichuan trade/login SDK (not served by any registry): only the members this app calls.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/**
 * Opens Taobao pages. The Taobao/Tmall host the real SDK hands a native page to is absent here,
 * so a native show reports a failure to its callback and returns -1 (the SDK's "failed" flag). A
 * show into the app's own WebView (H5) loads the page's url there, as the SDK does, and returns 0;
 * its clients are left as they are. The page of the last show is kept, so a run can tell what the
 * app asked to open.
 */
public class AlibcTrade {

    private static volatile AlibcBasePage lastShownPage;

    private static final int SHOWN = 0;
    private static final int SHOW_FAILED = -1;
    private static final int ERROR_CODE_UNAVAILABLE = -1;

    public static int show(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
                           AlibcTaokeParams taokeParams, Map<String, String> trackParams,
                           AlibcTradeCallback callback) {
        lastShownPage = page;
        return fail(callback);
    }

    public static int show(Activity activity, WebView webView, WebViewClient webViewClient,
                           WebChromeClient webChromeClient, AlibcBasePage page, AlibcShowParams showParams,
                           AlibcTaokeParams taokeParams, Map<String, String> trackParams,
                           AlibcTradeCallback callback) {
        lastShownPage = page;
        if (webView != null && page instanceof AlibcPage) {
            webView.loadUrl(((AlibcPage) page).getUrl());
            return SHOWN;
        }
        return fail(callback);
    }

    /** The page the last show was asked to open, or null before any show. */
    public static AlibcBasePage lastShownPage() {
        return lastShownPage;
    }

    private static int fail(AlibcTradeCallback callback) {
        if (callback != null) {
            callback.onFailure(ERROR_CODE_UNAVAILABLE, "Baichuan trade service unavailable");
        }
        return SHOW_FAILED;
    }
}
