package com.garledex.huamao.module.crawl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.garledex.huamao.log.Logger;

/**
 * Reads an item's detail images from its web page: the page at crawlItemUrl is loaded in a hidden
 * WebView, and the server's crawlItemJs is run on it once it has loaded. The script's answer is
 * the value, the image urls joined by commas (an array answer is joined the same way).
 */
public class ItemCrawlTask extends CrawlTask<String> {

    /**
     * A page that has not answered within this time fails the task.
     */
    private static final long TIMEOUT_MILLIS = 15000;

    private final String itemId;
    private final String js;
    private final String url;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebView webView;
    private boolean scriptStarted;

    public ItemCrawlTask(String itemId, String js, String url) {
        this.itemId = itemId;
        this.js = js;
        this.url = url;
    }

    public String getItemId() {
        return itemId;
    }

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            Logger.d("crawl timeout, itemId: %s", itemId);
            finish(new Result<String>(null, "timeout"));
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void start(@NonNull Context context) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(js)) {
            finish(new Result<String>(null, "no url or script"));
            return;
        }
        webView = new WebView(context.getApplicationContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String loadedUrl) {
                super.onPageFinished(view, loadedUrl);
                runScript(view);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (url.equals(failingUrl)) finish(new Result<String>(null, description));
            }
        });
        handler.postDelayed(timeout, TIMEOUT_MILLIS);
        Logger.d("crawl start, itemId: %s, url: %s", itemId, url);
        webView.loadUrl(url);
    }

    private void runScript(WebView view) {
        // onPageFinished can come more than once (redirects, frames); the script runs once.
        if (scriptStarted || isFinished()) return;
        scriptStarted = true;
        view.evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                String images = parse(value);
                finish(new Result<String>(images, TextUtils.isEmpty(images) ? "empty" : null));
            }
        });
    }

    /**
     * evaluateJavascript answers with the JSON form of the script's value: a quoted string, an
     * array, or null.
     */
    static String parse(String value) {
        if (TextUtils.isEmpty(value) || "null".equals(value) || "undefined".equals(value)) return null;
        try {
            JsonElement element = new JsonParser().parse(value);
            if (element.isJsonPrimitive()) return element.getAsString();
            if (element.isJsonArray()) {
                StringBuilder builder = new StringBuilder();
                JsonArray array = element.getAsJsonArray();
                for (int i = 0; i < array.size(); i++) {
                    if (array.get(i).isJsonNull()) continue;
                    if (builder.length() > 0) builder.append(',');
                    builder.append(array.get(i).getAsString());
                }
                return builder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    protected void release() {
        handler.removeCallbacks(timeout);
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }
}
