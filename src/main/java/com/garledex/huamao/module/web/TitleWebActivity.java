/*
 * Hosts a WebView page under a title bar. The page can configure a share button, and the screen
 * handles custom URL schemes for login checks, sharing, copying to the clipboard and opening an
 * app or deep link. When each page finishes, onPageEnd injects script that reads the page's share
 * fields and passes them to the "share" bridge registered in resetScroll. The bridge stores them
 * in fields, and onClick later builds a ShareItem from those fields. pickImage stores a callback
 * that onActivityResult fills with the chosen bitmap, and the custom-view methods show HTML5
 * fullscreen content over the window.
 */
package com.garledex.huamao.module.web;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.control.SharePresenter;
import com.garledex.huamao.data.network.ApiSigner;
import com.garledex.huamao.data.network.ShareItem;
import com.garledex.huamao.data.network.report.ReportRequest;
import com.garledex.huamao.log.Logger;
import com.garledex.huamao.module.login.LoginCallback;
import com.garledex.huamao.module.login.LoginManager;
import com.garledex.huamao.module.web.util.WebUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;

import java.io.File;

/**
 * <P>desc   : WebView
 */
public class TitleWebActivity extends BaseWebActivity implements View.OnClickListener {

    /**
     * Supplies the layout the id lookups search; both the share button and title bar lookups cope
     * with the view being absent.
     */
    @Override
    protected void openRecords() {
        setContentView(R.layout.title_web);
    }

    private ImageView shareButton;
    /**
     * Share settings written by the page through ProxyBridge1; until the page reports they stay
     * null, and onClick passes them to ShareItem as they are.
     */
    private String shareController, shareDialogTitle, shareDialogDescription;
    private String shareUrl, shareImageUrl;
    private String shareTitle, shareDescription, showFlag;
    /**
     * Set at each page start and used as the page address for reports and for the share button.
     */
    private String currentUrl;
    // A deep link's callback runs only as a function name, or its call without arguments, so a
    // frame that opens the link can't hand the page other script.
    private static final String JS_CALLBACK = "[A-Za-z_$][\\w$.]*(\\(\\))?";


    @Override
    protected void initViews() {
        super.initViews();
        // Null-checked because the layout may not contain a share view.
        shareButton = (ImageView) findViewById(R.id.share);
        if (null != shareButton) {
            shareButton.setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getWebView() != null) {
            // The try/catch inside the script means pages without tf8Native_onPageStatus raise no
            // error; the page receives 1 here and 0 from onPause.
            getWebView().loadUrl("javascript:try{tf8Native_onPageStatus(1)}catch(err){}");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getWebView() != null) {
            getWebView().loadUrl("javascript:try{tf8Native_onPageStatus(0)}catch(err){}");
        }
    }

    @Override
    protected void resetScroll() {
        super.resetScroll();
        // The name "share" is the global object the script from onPageEnd calls, so the two must
        // stay in step.
        addJsBridge(new ProxyBridge1(), "share");
    }

    @Override
    protected void loadInitialUrl() {
        String url = getIntent().getStringExtra("url");
        if(!TextUtils.isEmpty(url)){
            // Case-insensitive substring test anywhere in the URL, so "...?isNeedNavBar=NO" also
            // hides the title bar; an empty or null url skips the test but is still passed to
            // loadUrl.
            if(url.toLowerCase().contains("isneednavbar=no")){
                View view = findViewById(R.id.title);
                if(view!=null){
                    view.setVisibility(View.GONE);
                }
            }
        }
        loadUrl(url);
    }

    @Override
    protected void onPageStart(WebView view, String url, Bitmap favicon) {
        super.onPageStart(view, url, favicon);
        // Hidden at every navigation so a previous page's setting doesn't carry over; only the new
        // page's bridge call can show it again.
        if (shareButton != null) {
            shareButton.setVisibility(View.GONE);
        }
        currentUrl = url;
    }

    @Override
    protected void onPageEnd(WebView view, String url) {
        super.onPageEnd(view, url);
        // Only shareController is cleared here; the other share fields keep the previous page's
        // values until the bridge call replaces them.
        shareController = "";
        // Each value is read from the element with that id, and a missing element gives ''. The
        // eight values are passed in a fixed order that must match the parameter order of
        // ProxyBridge1.setShareData.
        view.loadUrl("javascript:" +
                "function setShareData() {" +
                "var e = document.getElementById('shareController'); var v1 = e ? e.value : ''; " +
                "e = document.getElementById('shareDialogTitle'); var v2 = e ? e.value : '';" +
                "e = document.getElementById('shareDialogDescription'); var v3 = e ? e.value : '';" +
                "e = document.getElementById('shareUrl'); var v4 = e ? e.value : '';" +
                "e = document.getElementById('shareImageUrl');var v5 = e ? e.value : '';" +
                "e = document.getElementById('shareDescription'); var v6 = e ? e.value : '';" +
                "e = document.getElementById('shareTitle'); var v7 = e ? e.value : '';" +
                "e = document.getElementById('showFlag'); var v8 = e ? e.value : '';" +
                "share.setShareData(v1,v2,v3,v4,v5,v6,v7,v8); }setShareData();");
    }

    /**
     * Exposed to page script; its public annotated methods are callable from JavaScript as
     * share.<name>.
     */
    class ProxyBridge1 {
        @JavascriptInterface
        //函数名必须和js中调用函数名一样
        public void setShareData(String shareController, String shareDialogTitle, String shareDialogDescription,
                                 String ShareUrl, String shareImageUrl, String shareDescription, String shareTitle, String showFlag) {
            // JavascriptInterface methods run on a WebView background thread, so the fields are
            // written there and only the view change is posted to the UI thread.
            TitleWebActivity.this.shareController = shareController;
            TitleWebActivity.this.shareDialogTitle = shareDialogTitle;
            TitleWebActivity.this.shareDialogDescription = shareDialogDescription;
            TitleWebActivity.this.shareDescription = shareDescription;
            TitleWebActivity.this.shareUrl = ShareUrl;
            TitleWebActivity.this.shareImageUrl = shareImageUrl;
            TitleWebActivity.this.shareTitle = shareTitle;
            TitleWebActivity.this.showFlag = showFlag;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != shareButton) {
                        // Only the text "yes" in any letter case shows the button; empty, null or
                        // any other value hides it.
                        shareButton.setVisibility("yes".equalsIgnoreCase(TitleWebActivity.this.shareController) ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }
    }


    /**
     * The prefixes are tested in order, and a matching scheme returns HANDLE. Any exception thrown
     * while handling is logged, and the URL then falls through to the base class.
     */
    @Override
    protected UrlHandleResult shouldInterceptUrl(WebView view, final String url) {
        try {
            // When the user is logged in, the callback URL loads at once. Otherwise login starts,
            // and the callback loads only on success and only if the user is still logged in then;
            // failure does nothing.
            if (url.startsWith("native-check://login/")) {
                Uri uri = Uri.parse(url);
                final String callback = uri.getQueryParameter("callback");
                if (LoginManager.getInstance().isLoggedIn()) {
                    if (!TextUtils.isEmpty(callback)) {
                        loadUrl(callback);
                    }
                } else {
                    LoginManager.getInstance().login(this, "", "", new LoginCallback() {
                        @Override
                        public void onSuccess(LoginResult result) {
                            if (!TextUtils.isEmpty(callback)) {
                                if (LoginManager.getInstance().isLoggedIn()) {
                                    loadUrl(callback);
                                }
                            }
                        }

                        @Override
                        public void onFailure(int reason, String error) {

                        }
                    });
                }
                return UrlHandleResult.HANDLE;
            } else if (url.startsWith("share://app.example")) {
                Uri uri = Uri.parse(url);
                final String callBackUrl = uri.getQueryParameter("callBackUrl");
                final String code = uri.getQueryParameter("code");
                final String refer = uri.getQueryParameter("refer");
                final String shareDialogTitle = uri.getQueryParameter("shareDialogTitle");
                final String shareDescription = uri.getQueryParameter("shareDescription");
                final String shareDialogDescription = uri.getQueryParameter("shareDialogDescription");
                final String shareUrl = uri.getQueryParameter("shareUrl");
                final String shareImageUrl = uri.getQueryParameter("shareImageUrl");
                final String shareTitle = uri.getQueryParameter("shareTitle");
                String showFlag = uri.getQueryParameter("showFlag");

                // Built only from this URL's query parameters, not from the fields the page set
                // through the bridge.
                ShareItem shareItem = new ShareItem(shareUrl, shareTitle, shareImageUrl, shareDescription, shareDialogTitle, shareDialogDescription, null);
                onFunctionClick(new ReportRequest("", "", url, getFromPage(), getFromPageId(), ""));

                share(shareItem, null, "", url, new SharePresenter.ShareListener() {
                    @Override
                    public void onShareSuccess(String platform) {
                        if (!TextUtils.isEmpty(callBackUrl)) {
                            // For code=abc, refer=home and platform "wechat" this gives
                            // "code=abc&refer=home&channel=wechat", which appendParams adds to
                            // callBackUrl before it loads.
                            String params = "code=" + code;

                            params = params + "&" + "refer=" + refer;
                            params = params + "&" + "channel=" + platform;
                            String url = appendParams(callBackUrl, params);
                            loadUrl(url);
                        }
                    }

                    @Override
                    public void onShareCancel(String platform) {
                        showToast("");
                    }

                    @Override
                    public void onShareFailed(String platform, int error, String errorMsg) {
                        showToast("");
                    }
                });
                return UrlHandleResult.HANDLE;
            } else if (url.startsWith("clipboard://app.example")) {
                String copyText = Uri.parse(url).getQueryParameter("text");
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Uses the older text ClipboardManager, which stores only plain text.
                cmb.setText(copyText);
                showToast("");
                return UrlHandleResult.HANDLE;
            } else if (url.startsWith("open://app.example")) {
                // openScheme catches its own exceptions, so this branch always returns HANDLE.
                openScheme(url);
                return UrlHandleResult.HANDLE;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("TitleWebActivity.shouldOverrideUrlLoading，error：%s, url：%s", e.getMessage(), url);
        }
        // URLs matching no scheme are left to the base class.
        return super.shouldInterceptUrl(view, url);
    }

    /**
     * 1、根据包名(packageName)打开app，结果回调callBackUrl
     * 2、打开deepLink，调用成功和失败回调(JS)
     */
    private void openScheme(@NonNull final String url) {
        onFunctionClick(new ReportRequest("", "", "[1]" + url, getFromPage(), getFromPageId(), ""));
        try {
            Uri scheme = Uri.parse(url);
            String packageName = scheme.getQueryParameter("packageName");
            final String deepLink = scheme.getQueryParameter("deepLink");
            // packageName wins when both parameters are present; when neither is present, only the
            // report above happens.
            if (ValidationUtils.isNotEmpty(packageName)) {
                boolean result = WebUtils.openApp(this, packageName);
                String callbackUrl = scheme.getQueryParameter("callBackUrl");
                if (ValidationUtils.isNotEmpty(callbackUrl)) {
                    // Appends "openResult=yes" when the app opened and "openResult=" with an empty
                    // value when it did not.
                    String appendParam = String.format("openResult=%s", result ? "yes" : "");
                    loadUrl(WebUtils.appendQuery(callbackUrl, appendParam));
                }
            } else if (ValidationUtils.isNotEmpty(deepLink)) {
                boolean result = WebUtils.openDeepLink(this, deepLink);
                String successCb = scheme.getQueryParameter("successCb");
                String errorCb = scheme.getQueryParameter("errorCb");
                if (result) {
                    // The callback runs only if it matches JS_CALLBACK: "app.onOpened" and
                    // "onOk()" pass, "alert(1)" does not and is dropped without notice.
                    if (ValidationUtils.isNotEmpty(successCb) && successCb.matches(JS_CALLBACK)) {
                        loadUrl(String.format("javascript:%s", successCb));
                    }
                } else {
                    if (ValidationUtils.isNotEmpty(errorCb) && errorCb.matches(JS_CALLBACK)) {
                        loadUrl(String.format("javascript:%s", errorCb));
                    }
                }
            }
        } catch (Exception e) {
            // An exception here ends the method without loading any callback.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        // Swipe-to-go-back is turned off for this screen.
        return false;
    }

    @Override
    protected void reloadPage() {
        super.reloadPage();
        // Each reload is reported with the page address recorded at the last page start.
        ApiSigner.report("", "", currentUrl, fromPage, fromPageId, "", null);
    }

    @Override
    protected String onEntryClick() {
        return "";
    }

    @Override
    public void onClick(View v) {
        // R.id.share is the only handled id.
        switch (v.getId()) {
            case R.id.share:
                // Uses whatever the page last reported; on a page that never called the bridge
                // these values stay null, or keep the previous page's values.
                ShareItem shareItem = new ShareItem(shareUrl, shareTitle, shareImageUrl, shareDescription, shareDialogTitle, shareDialogDescription, null);
                share(shareItem, "", currentUrl);
                ApiSigner.report("", "", currentUrl, fromPage, fromPageId, "", null);
        }
    }

    /**
     * Dialog item 0 starts the camera with request code 1, and item 1 starts the gallery with
     * request code 2. The callback is stored only when an item is chosen, so dismissing the dialog
     * leaves any earlier callback in place.
     */
    public void pickImage(final PickImageCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setItems(R.array.select_dialog_items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                imagePickCallback = callback;
                // Computed for both choices, though only the camera intent is given it.
                Uri uri = pickImageFile();
                if (which == 0) {
                    // 拍照
                    Intent photoIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(photoIntent, 1);
                } else if (which == 1) {
                    // 从图片库选择图片
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                    // 图片
                    intent.setType("image/*");
                    startActivityForResult(intent, 2);
                }
            }
        });
        builder.show();
    }

    /** The file the camera is asked to write its photo to. */
    private static Uri pickImageFile() {
        // Every call returns the same path, so each new photo overwrites the last. The file name
        // is joined directly to the storage dir string, which therefore needs its trailing
        // separator.
        return Uri.fromFile(new File(DeviceInfo.getStorageDir() + "pick_image_temp.jpg"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result is accepted with a null intent because the photo is read from the
        // file; a gallery result needs an intent.
        if (resultCode == RESULT_OK && (data != null || requestCode == 1)) {
            Bitmap bitmap = null;
            if (requestCode == 2 || requestCode == 1) {
                // The camera writes the photo to the file it was given and may return no intent.
                Uri uri = requestCode == 1 ? pickImageFile() : data.getData();
                // A null uri can only come from a gallery intent without data, in which case a
                // bitmap in the "data" extra is used instead.
                if (uri != null) {
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        bitmap = (Bitmap) extras.getParcelable("data");
                    }
                }
                if (imagePickCallback != null) {
                    // The callback receives null when decoding fails. It is not cleared, so a
                    // later result reaches it again.
                    imagePickCallback.onImagePicked(bitmap);
                }
            }
        }
    }

    /**
     * When a custom view is already shown, the new one is refused at once through its callback.
     * Otherwise the view fills a black container laid over the whole window while the WebView is
     * hidden.
     */
    @Override
    protected void onCustomViewShown(View view, WebChromeClient.CustomViewCallback callback) {
        try {
            if (customView != null) {
                callback.onCustomViewHidden();
            } else {
                FrameLayout decor = (FrameLayout) getWindow().getDecorView();
                fullscreenContainer = new FullscreenContainer(this);
                fullscreenContainer.addView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                decor.addView(fullscreenContainer, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                customView = view;
                // A false argument sets FLAG_FULLSCREEN; see setFullScreen.
                setFullScreen(false);
                customViewCallback = callback;
                getWebView().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCustomViewHidden() {
        try {
            // Acts only while a custom view is shown. The container is removed before the
            // WebView's callback is told, and the WebView becomes visible again after it.
            if (customView != null) {
                setFullScreen(true);
                FrameLayout decor = (FrameLayout) getWindow().getDecorView();
                decor.removeView(fullscreenContainer);
                fullscreenContainer.removeAllViews();
                fullscreenContainer = null;

                customView = null;
                customViewCallback.onCustomViewHidden();
                getWebView().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setFullScreen(boolean fullScreen) {
        // 设置全屏
        int flag = fullScreen ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    /**
     * customView, fullscreenContainer and customViewCallback are set together when a custom view
     * appears; the first two are cleared when it is hidden.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private PickImageCallback imagePickCallback;

    public interface PickImageCallback {
        void onImagePicked(Bitmap bm);
    }

    /**
     * Black backing for fullscreen custom views.
     */
    static class FullscreenContainer extends android.widget.FrameLayout {

        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consumes every touch so none reaches the hidden views beneath the container.
            return true;
        }
    }
}
