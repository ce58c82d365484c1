/*
 * Lets two WebChromeClients share one web view: the client that was in place before the SDK
 * mounted itself, and the one the SDK installed. Progress, title and console notifications reach
 * both, the installed client first. JavaScript dialogs go to a single client, because the returned
 * boolean says whether that client handled the dialog.
 */
package com.garledex.huamao.module.bc;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 百川中间页的WebChromeClient处理器
 */
public class ChainedWebChromeClient extends WebChromeClient {

    /**
     * Either field may be null; every method checks before delegating.
     */
    private WebChromeClient previousChromeClient;
    private WebChromeClient currentChromeClient;

    public ChainedWebChromeClient(WebChromeClient previousChromeClient, WebChromeClient currentChromeClient) {
        this.previousChromeClient = previousChromeClient;
        this.currentChromeClient = currentChromeClient;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        if (currentChromeClient != null) currentChromeClient.onConsoleMessage(message, lineNumber, sourceID);
        if (previousChromeClient != null) previousChromeClient.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (currentChromeClient != null) currentChromeClient.onProgressChanged(view, newProgress);
        if (previousChromeClient != null) previousChromeClient.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (currentChromeClient != null) currentChromeClient.onReceivedTitle(view, title);
        if (previousChromeClient != null) previousChromeClient.onReceivedTitle(view, title);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The installed client decides when present, then the earlier one. With neither, the call
        // falls back to the default WebChromeClient handling.
        return currentChromeClient != null
                ? currentChromeClient.onJsAlert(view, url, message, result)
                : previousChromeClient != null
                ? previousChromeClient.onJsAlert(view, url, message, result)
                : super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // Same precedence as onJsAlert: installed client, then the earlier client, then the
        // default.
        return currentChromeClient != null
                ? currentChromeClient.onJsConfirm(view, url, message, result)
                : previousChromeClient != null
                ? previousChromeClient.onJsConfirm(view, url, message, result)
                : super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Same precedence as onJsAlert, with the prompt's default value passed through unchanged.
        return currentChromeClient != null
                ? currentChromeClient.onJsPrompt(view, url, message, defaultValue, result)
                : previousChromeClient != null
                ? previousChromeClient.onJsPrompt(view, url, message, defaultValue, result)
                : super.onJsPrompt(view, url, message, defaultValue, result);
    }

}
