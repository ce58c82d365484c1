/*
 * Combines the web view's earlier WebViewClient with the one the SDK installed, so both see page
 * events. Lifecycle, history and error notifications go to the installed client first and then to
 * the earlier one, while URL overriding asks the earlier client first. Both clients must be
 * non-null, because no method checks them.
 */
package com.garledex.huamao.module.bc;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.support.annotation.NonNull;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 百川中间页的WebViewClient处理器
 */
public class ChainedWebViewClient extends WebViewClient {

    private WebViewClient previousClient;
    private WebViewClient currentClient;

    public ChainedWebViewClient(@NonNull WebViewClient previousClient, @NonNull WebViewClient currentClient) {
        this.previousClient = previousClient;
        this.currentClient = currentClient;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The || short-circuits: if the earlier client returns true, the installed client is never
        // asked. The installed client is consulted only when the earlier one lets the load
        // proceed.
        return previousClient.shouldOverrideUrlLoading(view, url)
                || currentClient.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        currentClient.onPageStarted(view, url, favicon);
        previousClient.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        currentClient.onPageFinished(view, url);
        previousClient.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        currentClient.onReceivedError(view, errorCode, description, failingUrl);
        previousClient.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        currentClient.doUpdateVisitedHistory(view, url, isReload);
        previousClient.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The same SslErrorHandler is handed to the installed client and then to the earlier one.
        currentClient.onReceivedSslError(view, handler, error);
        previousClient.onReceivedSslError(view, handler, error);
    }

}
