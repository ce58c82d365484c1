/*
 * Hosts a WebView page that subclasses customize through protected hooks. onCreate runs
 * openRecords (layout), initViews (title, WebView, back and refresh buttons), resetScroll and
 * loadInitialUrl in that order, so overrides of earlier steps must leave in place the views the
 * later steps look up. bindWebView installs default clients only where none are set. The
 * WeakWebViewClient routes each URL through shouldInterceptUrl, whitelisted schemes, payment
 * interception and the back route. The WebChromeClient drives the progress bar, dismisses script
 * dialogs and opens an image picker. Picked files come back through onActivityResult to whichever
 * file callback was stored.
 */
package com.garledex.huamao.module.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.MvpContract;
import com.garledex.huamao.control.EventRouter;
import com.garledex.huamao.data.cache.AppConfigCache;
import com.garledex.huamao.data.network.ApiSigner;
import com.garledex.huamao.log.Logger;
import com.garledex.huamao.module.web.util.WebUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.TWebView;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * @文件说明: 通用Webview Activity
 */
public class BaseWebActivity<P extends MvpContract.BaseView> extends BaseActivity implements MvpContract.BasePresenter<P> {
    /**
     * Answer from shouldInterceptUrl. NO_HANDLE makes the client return false, so the WebView
     * loads the URL itself. HANDLE returns true, so nothing loads. RETURN_SUPER falls through to
     * the client's own scheme, payment and back-route checks.
     */
    public enum UrlHandleResult {NO_HANDLE, HANDLE, RETURN_SUPER}

    /**
     * Request code shared by the three file-chooser entry points; onActivityResult only acts on
     * results that carry it.
     */
    private static final int ACTIVITY_RESULT_CODE = 1001;

    private TWebView webView;
    private ImageView backView;
    /**
     * Pending single-file callback set by the older openFileChooser variants; it is cleared once a
     * result has been delivered.
     */
    private ValueCallback<Uri> fileCallback;
    /**
     * Pending multi-file callback set by onShowFileChooser; onActivityResult checks it before
     * fileCallback.
     */
    private ValueCallback<Uri[]> fileCallbackArray;
    /**
     * Set once any progress timer fires, completes or fails, and never reset, so from then on
     * partial progress no longer brings the bar back.
     */
    private boolean progressTimedOut = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(getClass().toString());
        // openRecords must run first because initViews and the later steps look up views in the
        // layout it sets.
        openRecords();
        initViews();
        resetScroll();
        loadInitialUrl();
    }

    /**
     * Sets the content layout; subclasses swap in their own, and missing back, refresh, title or
     * progress views are tolerated because each bind step skips a null view.
     */
    protected void openRecords() {
        setContentView(R.layout.hm_activity_base_web);
    }

    protected void initViews() {
        initTitle();
        bindWebView((TWebView) findViewById(R.id.twebview));
        bindBackButton((ImageView) findViewById(R.id.back));
        bindRefreshButton(findViewById(R.id.refresh_webview));
    }

    protected void resetScroll(){

    }

    /**
     * Loads the "url" intent extra; loadUrl ignores a null or empty value, which leaves the page
     * blank.
     */
    protected void loadInitialUrl() {
        loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Shows the "title" extra, or an empty string when it is missing or empty; does nothing if the
     * layout has no title view.
     */
    protected void initTitle() {
        TextView titleTextView = (TextView) findViewById(R.id.title);
        String title = "";
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            title = getIntent().getStringExtra("title");
        }
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    /**
     * Installs defaults only where the view has no client yet, so a TWebView set up beforehand
     * keeps its own clients. The chrome client needs the progress bar view; without that view, no
     * chrome client is set here.
     */
    protected void bindWebView(TWebView webView) {
        this.webView = webView;
        if (this.webView != null) {
            if (this.webView.getWebViewClient() == null) {
                setWebClient(null);
            }
            if (this.webView.getWebChromeClient() == null) {
                setChromeClient((ProgressBar) findViewById(R.id.progressbar_webview));
            }
        }
    }

    /**
     * Shows the close icon when the WebView has history to go back to and the back icon otherwise;
     * the client calls this after every finished page.
     */
    public void updateBackButton(){
        if(getWebView() != null && this.backView != null){
            this.backView.setImageResource(getWebView().canGoBack() ? R.drawable.close : R.drawable.back);
        }
    }

    /**
     * A null argument selects WeakWebViewClient, which holds this activity only through a weak
     * reference and skips its hooks once the activity is gone.
     */
    protected void setWebClient(WebViewClient webViewClient) {
        if (this.webView != null) {
            if (webViewClient == null) {
                webViewClient = new WeakWebViewClient(this);
            }
            this.webView.setWebViewClient(webViewClient);
        }
    }

    /**
     * Hook called from doUpdateVisitedHistory on each history update.
     */
    public void onVisitedHistoryUpdated(WebView view, String url, boolean isReload){
        // Default implementation does nothing.
    }

    /**
     * 设置chromeClient
     */
    protected void setChromeClient(final ProgressBar progressBar) {
        // Does nothing unless both the WebView and the progress bar exist; script is not allowed
        // to open windows automatically.
        if (this.webView != null && progressBar != null) {
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            this.webView.setWebChromeClient(new WebChromeClient() {
                // Full-screen custom views go through the default handling first, then to the
                // onCustomViewShown and onCustomViewHidden hooks.
                @Override
                public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                    super.onShowCustomView(view, callback);
                    onCustomViewShown(view, callback);
                }

                @Override
                public void onHideCustomView() {
                    super.onHideCustomView();
                    onCustomViewHidden();
                }

                @Override
                public void onConsoleMessage(String message, int lineNumber,
                                             String sourceID) {
                    Logger.d("onConsoleMessage : " + message + " -- From line "
                            + lineNumber + "" + sourceID);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Progress 100 hides the bar. Lower values re-show it only if it is hidden and
                    // no timeout has happened yet, so after a timeout the bar stays hidden for the
                    // rest of the activity.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        if (progressBar.getVisibility() == View.GONE && !progressTimedOut) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        progressBar.setProgress(newProgress);
                    }

                    // Every progress callback starts its own one-shot timer of 60 * 500 = 30000
                    // ms, that is 30 seconds, registered through addSubscription. Whichever of
                    // them emits, completes or fails on the main thread hides the bar and sets
                    // progressTimedOut.
                    addSubscription(Observable.timer(60 * 500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Long>() {
                                @Override
                                public void onNext(Long aLong) {
                                    handleTimeout(aLong);
                                }

                                @Override
                                public void onCompleted() {
                                    progressTimedOut = true;
                                    progressBar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    progressTimedOut = true;
                                    progressBar.setVisibility(View.GONE);
                                }

                                public void handleTimeout(Long aLong) {
                                    progressTimedOut = true;
                                    progressBar.setVisibility(View.GONE);
                                }
                            }));
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    onTitleReceived(view, title);
                }

                // Alert, confirm and prompt dialogs from page script are all cancelled and
                // reported as handled, so no dialog is shown and the script sees a cancelled
                // result.
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    if (result != null) {
                        result.cancel();
                    }
                    return true;
                }

                @Override
                public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                    if (result != null) {
                        result.cancel();
                    }
                    return true;
                }

                @Override
                public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                          JsPromptResult result) {
                    if (result != null) {
                        result.cancel();
                    }
                    return true;
                }

                // Older chooser entry without @Override; it stores the single-file callback and
                // opens an image chooser whatever acceptType asks for.
                public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                    BaseWebActivity.this.fileCallback = uploadMsg;
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(
                            Intent.createChooser(intent, ""),
                            BaseWebActivity.ACTIVITY_RESULT_CODE);
                }

                // Same as the two-argument variant; capture is ignored as well.
                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                    BaseWebActivity.this.fileCallback = uploadMsg;
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(
                            Intent.createChooser(intent, ""),
                            BaseWebActivity.ACTIVITY_RESULT_CODE);
                }

                // Stores the array callback and returns true, which tells the WebView that
                // onActivityResult will answer later. fileChooserParams is ignored and only images
                // are offered.
                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                        FileChooserParams fileChooserParams) {
                    BaseWebActivity.this.fileCallbackArray = filePathCallback;
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(
                            Intent.createChooser(intent, ""),
                            BaseWebActivity.ACTIVITY_RESULT_CODE);
                return true;
                }
            });
        }
    }

    /**
     * Hook that receives each page title from the chrome client; it does nothing here.
     */
    protected void onTitleReceived(WebView view, String title) {

    }

    protected void bindRefreshButton(View refreshButton) {
        if (refreshButton != null) {
            refreshButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reloadPage();
                }
            });
        }
    }

    /**
     * The back view closes the activity outright, unlike the back key, which first walks the
     * WebView history.
     */
    protected void bindBackButton(ImageView backView) {
        this.backView = backView;
        if (this.backView != null) {
            this.backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Exposes object to page script under name; does nothing while no WebView is bound.
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    protected void addJsBridge(Object object, String name) {
        if (this.webView != null) {
            this.webView.addJavascriptInterface(object, name);
        }
    }


    /**
     * The default leaves every URL to the client's built-in checks.
     */
    protected UrlHandleResult shouldInterceptUrl(WebView webView, String url) {
        return UrlHandleResult.RETURN_SUPER;
    }

    /**
     * Page hooks forwarded by WeakWebViewClient while the activity is still referenced; all are
     * empty here.
     */
    protected void onPageStart(WebView webView, String url, Bitmap bitmap){

    }

    protected void onPageEnd(WebView webView, String url){

    }

    protected void onLoadError(WebView webView, int errorCode, String description, String failingUrl){

    }

    @Override
    public void onBackPressed() {
        // Steps back through the WebView history before the activity handles back itself.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    protected TWebView getWebView() {
        return webView;
    }

    /**
     * 加载url，http地址先经WebUtils处理
     */
    public void loadUrl(String url) {
        // Null or empty URLs are ignored. URLs starting with "http", https included, pass through
        // WebUtils.buildCookieUrl before loading; other schemes load unchanged.
        if (this.webView != null && !TextUtils.isEmpty(url)) {
            if(url.startsWith("http")){
                webView.loadUrl(WebUtils.buildCookieUrl(url));
            } else {
                webView.loadUrl(url);
            }
        }
    }

    protected void reloadPage() {
        if (this.webView != null) {
            this.webView.reload();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears every child of the WebView's parent, then empties and destroys the view. Nulling
        // the field turns later loadUrl, reloadPage and addJsBridge calls into no-ops.
        super.onDestroy();
        if (this.webView != null) {
            if (this.webView.getParent() != null && this.webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) this.webView.getParent()).removeAllViews();
            }
            webView.removeAllViews();
            webView.setTag(null);
            webView.clearHistory();
            webView.destroy();
            this.webView = null;
        }
    }

    /**
     * Delegates to WebUtils.appendQuery.
     */
    protected String appendParams(String url, String params) {
        return WebUtils.appendQuery(url, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the chooser request while a callback is waiting; a cancelled result or
        // missing data gives null.
        if (requestCode == BaseWebActivity.ACTIVITY_RESULT_CODE && (this.fileCallback != null || this.fileCallbackArray != null)) {
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            // The array callback is served first; if both are pending, fileCallback stays set.
            if (this.fileCallbackArray != null) {
                handleFileResult(requestCode, resultCode, data);
            } else if (this.fileCallback != null) {
                fileCallback.onReceiveValue(result);
                fileCallback = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != BaseWebActivity.ACTIVITY_RESULT_CODE || this.fileCallbackArray == null) {
            return;
        }

        // Stays null unless the picker returned RESULT_OK, so a cancel sends null to the page.
        Uri[] results = null;

        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // Multiple picks arrive in ClipData, one Uri per item.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A single data URI, when present, replaces any ClipData list, so a result with
                // both yields a one-element array.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // The callback is answered once and then dropped, which satisfies the true that
        // onShowFileChooser returned.
        fileCallbackArray.onReceiveValue(results);
        fileCallbackArray = null;
    }


    /**
     * Value reported through ApiSigner.reportEvent for scheme and back-route links; empty by
     * default.
     */
    protected String onEntryClick() {
        return "";
    }

    protected void onCustomViewShown(View view, WebChromeClient.CustomViewCallback callback) {

    }

    protected void onCustomViewHidden() {

    }

    /**
     * Forwards WebView events to the activity's hooks through a weak reference, checking that
     * reference in each callback.
     */
    private static final class WeakWebViewClient extends TWebView.TWebViewClient {
        /**
         * URL of the last finished page, used for the host whitelist check on non-http links; it
         * stays empty until a page finishes.
         */
        private String lastUrl = "";
        private WeakReference<BaseWebActivity> activityRef;
        public WeakWebViewClient(BaseWebActivity activity){
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // Checks run in this order: the activity's shouldInterceptUrl answer, then non-http
            // schemes, then payment interception for http URLs, then the back route, and finally
            // the default client.
            final BaseWebActivity activity = activityRef.get();
            if(ValidationUtils.isContextAlive(activity)){
                UrlHandleResult result = activity.shouldInterceptUrl(view, url);
                if(result == UrlHandleResult.NO_HANDLE){
                    Logger.d("BaseWebActivity.shouldOverrideUrlLoading，NO_HANDLE url：%s", url);
                    return false;
                } else if (result == UrlHandleResult.HANDLE){
                    Logger.d("BaseWebActivity.shouldOverrideUrlLoading，HANDLE url：%s", url);
                    return true;
                } else if (!url.startsWith("http")) {
                    // 白名单域名地址,如果不在白名单内并且不是本接口配置的schemeWhiteList，则不做处理
                    if (AppConfigCache.getInstance().isHostWhite(lastUrl)
                            || AppConfigCache.getInstance().getSchemeWhitelist().contains(
                            url.substring(0, url.indexOf(":")))) {
                        // Reached when the last page's host is whitelisted or the link's scheme,
                        // the text before the first colon, is in the scheme whitelist; for example
                        // "foo:bar" is checked as "foo". Other non-http links are swallowed
                        // without action.
                        Logger.d("BaseWebActivity.shouldOverrideUrlLoading，schemeWhiteList url：%s", url);
                        try {
                            // Links starting with "huamao-master" are not opened externally. Their
                            // host is reported as the event host and the parsed URI goes to
                            // trackEvent. Any other whitelisted link opens through an ACTION_VIEW
                            // intent in a new task, and the current load is stopped.
                            if (url.startsWith("huamao-master")) {
                                Uri parse = Uri.parse(url);
                                final String eventhost = parse.getHost();
                                ApiSigner.reportEvent("", activity.onEntryClick() + "", url, activity.fromPage, activity.fromPageId, eventhost, null);
                                activity.trackEvent("", "", EventRouter.parseUri(parse));
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                view.getContext().startActivity(intent);
                                view.stopLoading();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.d("BaseWebActivity.shouldOverrideUrlLoading，error：%s, url：%s", e.getMessage(), url);
                        }
                    }
                    // Every non-http link returns true, so the WebView never loads it itself,
                    // whether or not it was acted on.
                    return true;
                } else {
                    // PayTask checks the http URL. On a match, its callback later loads the
                    // returned URL, or goes back when none is returned, and posts both actions
                    // with runOnUiThread.
                    final PayTask task = new PayTask(activity);
                    final boolean isInterecepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                        @Override
                        public void onPayResult(final H5PayResultModel result) {
                            final String url = result.getReturnUrl();
                            if (!TextUtils.isEmpty(url)) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.loadUrl(url);
                                    }
                                });
                            } else {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.goBack();
                                    }
                                });
                            }
                        }
                    });
                    // An intercepted payment URL stops the current load and is not loaded by the
                    // WebView.
                    if (isInterecepted) {
                        view.stopLoading();
                        return true;
                    }
                }
                // Only http URLs that PayTask did not claim get here. The back route reports the
                // click and finishes the activity. animated=0 in the query removes the closing
                // transition through overridePendingTransition(0, 0); any other or missing value
                // keeps the default animation.
                if (url.startsWith("https://router.app.example/back")) {
                    // router//h5的方式事件上报处理
                    ApiSigner.reportEvent("", "" + activity.onEntryClick() + "", url, activity.fromPage, activity.fromPageId, "", null);
                    boolean canAnimate = false;
                    Uri uri = Uri.parse(url);

                    String animated = uri.getQueryParameter("animated");
                    if ("0".equals(animated)) {
                        canAnimate = true;
                    }
                    activity.finish();
                    if (canAnimate) {
                        activity.overridePendingTransition(0, 0);
                    }
                    return true;
                }
            }
            // Falls back to the TWebView client for http URLs not handled above, and for every URL
            // once the activity is gone.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            BaseWebActivity activity = activityRef.get();
            if(activity != null){
                activity.onPageStart(webView, url, bitmap);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            BaseWebActivity activity = activityRef.get();
            if(activity != null){
                // lastUrl only updates while the activity exists. The back icon is refreshed
                // before the base handling and the onPageEnd hook, and WebUtils.loadBlank runs
                // last with the finished URL.
                lastUrl = url;
                activity.updateBackButton();
                super.onPageFinished(view, url);
                activity.onPageEnd(view, url);
                WebUtils.loadBlank(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            BaseWebActivity activity = activityRef.get();
            if(activity != null){
                activity.onLoadError(webView, errorCode, description, failingUrl);
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            BaseWebActivity activity = activityRef.get();
            if(activity != null){
                activity.onVisitedHistoryUpdated(view, url, isReload);
            }
        }
    }
}
