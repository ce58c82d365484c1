/*
 * Common base for the app's screens. onCreate reads the caller chain from the launching intent.
 * Each lifecycle callback then forwards to analytics, to image-request pausing and to any
 * registered LifecycleListener, in registration order. Outgoing navigation goes through
 * attachFrom, which appends this screen's from values with "#" so the next screen receives the
 * whole path. A static flag shared by all instances makes onResume run the clipboard check only
 * after onStop re-arms it, and the answer comes back through onResult. The title bar, error
 * dialog, loading view and load-more header are created on first use, and subscriptions added
 * through addSubscription are cleared in onDestroy.
 */
package com.garledex.huamao.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.garledex.huamao.R;
import com.garledex.huamao.control.EventRouter;
import com.garledex.huamao.control.SharePresenter;
import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.ShareItem;
import com.garledex.huamao.data.network.api.CookieApi;
import com.garledex.huamao.data.network.api.Pasteboard;
import com.garledex.huamao.data.network.api.PushTokenApi;
import com.garledex.huamao.data.network.api.model.ShareItem2;
import com.garledex.huamao.data.network.report.ReportRequest;
import com.garledex.huamao.data.network.report.ReportService;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.log.FileLogger;
import com.garledex.huamao.log.SwipeBackHelper;
import com.garledex.huamao.module.bc.BaichuanHelper;
import com.garledex.huamao.module.login.LoginCallback;
import com.garledex.huamao.module.login.LoginManager;
import com.garledex.huamao.module.share.SharePopActivity;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.sdk.activity.ActivityStack;
import com.garledex.huamao.sdk.util.ImageLoader;
import com.garledex.huamao.sdk.util.LogUtils;
import com.garledex.huamao.sdk.util.ScreenUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.ptr.TPtrHeader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends FragmentActivity implements PasteboardChecker.ResultCallback<Pasteboard.PasteboardResponse> {

    /**
     * Caller chain from the __hmksFrom__ extra, or empty when the extra is absent; attachFrom and
     * trackEvent prefix it onto outgoing from values.
     */
    protected String fromPage;
    /**
     * Id chain from the __hmksFromId__ extra, or empty when absent; joined onto outgoing ids the
     * same way as fromPage.
     */
    protected String fromPageId;
    /**
     * Created by setupStatusBar on the first resume that styles the bar and released in onDestroy.
     */
    protected com.belvara.android.bar.StatusBarHelper statusBar;

    private TitleBar titleBar;
    private LoadingView progressDialog;
    private NetErrorView messageDialog;
    /**
     * Listener from the most recent share call that had content; onActivityResult reports request
     * 8906 to it, and falls back to toasts when it is null.
     */
    private SharePresenter.ShareListener shareCallback;
    /**
     * Released in onDestroy; setReleasable overwrites any earlier value.
     */
    private ReleaseCallbacks.Releasable releasable;
    /**
     * Created on the first resume that reaches the clipboard check, using the mobilePage value at
     * that moment.
     */
    private PasteboardChecker pasteboardChecker;
    private TPtrHeader loadMoreHeader;
    // Set again in onStop once no activity is resumed, so the clipboard is checked when the app comes back
    private static boolean pasteboardCheckPending = true;
    /**
     * Created in onCreate, so addSubscription must not be called before then.
     */
    private CompositeSubscription subscriptions;
    /**
     * Stays null until the first listener is added; while null, dispatchLifecycleEvent does
     * nothing.
     */
    private List<LifecycleListener> lifeCycleListeners;
    private String mobilePage = "";
    /**
     * Set only when swipe-back is enabled at creation; while null, dispatchTouchEvent passes
     * touches straight to super.
     */
    private GestureDetector gestureDetector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onResume runs the clipboard check only while this global flag is true, and every screen
        // sets it again when it is created.
        GlobalState.setNeedLogin(true);
        // An absent extra becomes an empty string here, so the isEmpty checks below behave the
        // same for a missing extra and an empty one.
        fromPage = getIntent().hasExtra("__hmksFrom__") ? getIntent().getStringExtra("__hmksFrom__") : "";
        fromPageId = getIntent().hasExtra("__hmksFromId__") ? getIntent().getStringExtra("__hmksFromId__") : "";
        mobilePage = getIntent().hasExtra("hmksMobilePage") ? getIntent().getStringExtra("hmksMobilePage") : "";

        if (TextUtils.isEmpty(fromPage)) LogUtils.logWarn("******** from can not null *********");
        subscriptions = new CompositeSubscription();
        fixResourceConfiguration();

        // Read once here: if it returns false at this point no detector is built. onSwipe checks
        // it again, so returning false later still blocks the finish.
        if (isSwipeBackEnabled())
            setupSwipeBack();

        // Listeners added after this line, for example in a subclass onCreate after the super
        // call, never receive ON_CREATE.
        dispatchLifecycleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        dispatchLifecycleEvent(LifecycleEvent.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume from API 21 up; setupStatusBar reuses the helper after the first
        // call.
        if ((Build.VERSION.SDK_INT) >= Build.VERSION_CODES.LOLLIPOP)
            setupStatusBar();

        MobclickAgent.onResume(this);
        if (GlobalState.isNeedLogin()) {
            if (pasteboardChecker == null) pasteboardChecker = new PasteboardChecker(mobilePage);
            // The static flag is cleared inside this block, so screens resumed later skip the
            // check until onStop re-arms it. onFirstVisible runs only on the resume that performs
            // the check, in whichever screen that is.
            if (pasteboardCheckPending) {
                onFirstVisible();
                pasteboardCheckPending = false;
                // When the text matches, the answer arrives later through onResult; in the other
                // cases onResult is called with null before this returns.
                pasteboardChecker.queryPasteboardInfo(this);
                pasteboardChecker.onReset();
            }
        }
        dispatchLifecycleEvent(LifecycleEvent.ON_RESUME);
        // Screens that report a hidden status bar leave image requests alone here and in onPause,
        // but onStop still pauses them.
        if (!isStatusBarHidden()) ImageLoader.resumeRequests(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

        dispatchLifecycleEvent(LifecycleEvent.ON_PAUSE);
        if (!isStatusBarHidden()) ImageLoader.pauseRequests(this);
    }

    /**
     * Subclasses return true to keep onResume and onPause from resuming or pausing image requests.
     */
    protected boolean isStatusBarHidden() {
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When ActivityStack reports no resumed activity, the flag is re-armed so that the next
        // resume, in any screen, runs the clipboard check again.
        if (!ActivityStack.getInstance().isResumed() && !pasteboardCheckPending)
            pasteboardCheckPending = true;

        dispatchLifecycleEvent(LifecycleEvent.ON_STOP);
        ImageLoader.pauseRequests(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners receive ON_DESTROY before the helpers and subscriptions are released. The
        // listener list is emptied last, so this instance dispatches nothing afterwards.
        dispatchLifecycleEvent(LifecycleEvent.ON_DESTROY);
        if (statusBar != null) statusBar.release();
        if (releasable != null) releasable.release();
        if (pasteboardChecker != null) pasteboardChecker.clearSubscriptions();
        // clear unsubscribes every subscription added through addSubscription and empties the
        // composite.
        subscriptions.clear();
        if (lifeCycleListeners != null) lifeCycleListeners.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Subclass handling runs first and its exceptions are only printed, so the share result
        // below is still processed if it throws.
        try {
            handleActivityResult(requestCode, resultCode, data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Result of SharePopActivity; shareStatus: 1 success, 2 cancelled, 3 failed
        if (requestCode == 8906 && data != null) {
            // Missing extras default to -1 or null. A shareStatus other than 1, 2 or 3, including
            // -1, produces neither a callback nor a toast.
            int shareStatus = data.getIntExtra("shareStatus", -1);
            String channel = data.getStringExtra("channel");
            int errorCode = data.getIntExtra("errorCode", -1);
            String errorMsg = data.getStringExtra("errorMessage");
            // A listener passed to share receives the result; without one, a short toast reports
            // it instead.
            if (shareCallback != null) {
                switch (shareStatus) {
                    case 1:
                        shareCallback.onShareSuccess(channel);
                        break;
                    case 2:
                        shareCallback.onShareCancel(channel);
                        break;
                    case 3:
                        shareCallback.onShareFailed(channel, errorCode, errorMsg);
                        break;
                }
            } else {
                switch (shareStatus) {
                    case 1:
                        showToast("分享成功");
                        break;
                    case 2:
                        showToast("分享取消");
                        break;
                    case 3:
                        showToast("分享失败");
                        break;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With FileLogger.enabled, volume up and volume down open debug screens looked up by class
        // name. If a class can't be loaded, the exception is printed and the key falls through to
        // the default handling at the end.
        if (FileLogger.enabled) {
            try {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_VOLUME_UP: {
                        Class c = Class.forName("com.garledex.huamao.debug.DebugSettingActivity");
                        startActivity(new Intent(this, c));
                        return true;
                    }
                    case KeyEvent.KEYCODE_VOLUME_DOWN: {
                        Class c = Class.forName("com.garledex.huamao.debug.DebugCustSkipActivity");
                        startActivity(new Intent(this, c));
                        return true;
                    }
                    default:
                        return super.onKeyDown(keyCode, event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The swipe detector sees every touch first. When it consumes an event, for example on a
        // swipe that finishes the screen, the views never receive that event.
        return gestureDetector != null ?
                (gestureDetector.onTouchEvent(ev) || super.dispatchTouchEvent(ev)) :
                super.dispatchTouchEvent(ev);
    }

    @Override
    public void onResult(Pasteboard.PasteboardResponse result) {
        // result is null when the clipboard had nothing to ask about or the request failed, and
        // showPasteboardDialog shows nothing for null.
        if (pasteboardChecker != null) pasteboardChecker.showPasteboardDialog(this, result);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload wires the back button after the layout is set, so a layout
        // containing R.id.back closes the screen through onBackPressed without extra code.
        bindBackButton();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindBackButton();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindBackButton();
    }

    /**
     * Replaces the resource configuration with Configuration defaults (font scale 1 among them)
     * and keeps the current display metrics; a failure is only printed.
     */
    private void fixResourceConfiguration() {
        try {
            Resources resources = super.getResources();
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            resources.updateConfiguration(configuration, displayMetrics);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setReleasable(ReleaseCallbacks.Releasable releasable) {
        this.releasable = releasable;
    }

    public void addSubscription(Subscription subscription) {
        // Null is ignored. Added subscriptions are unsubscribed in onDestroy.
        if (subscription != null)
            subscriptions.add(subscription);
    }

    /**
     * Hook for subclasses, called from onResume only on the resume that performs the clipboard
     * check.
     */
    protected void onFirstVisible() {

    }

    public String getMobilePage() {
        return mobilePage;
    }

    public void sendEvent(String mod, String action, String label, String value, String page, String pageId) {
        ReportService.getInstance().sendReport(new ReportRequest(mod, action, label, value, page, pageId));
    }

    public void onFunctionClick(ReportRequest request) {
        ReportService.getInstance().sendReport(request);
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public void showTitleBar(String text) {
        // The title bar is created and attached on the first call; later calls only change the
        // title text.
        if (titleBar == null) {
            titleBar = new TitleBar();
            titleBar.attach(this);
        }
        if (titleBar != null)
            titleBar.setTitle(text);
    }

    public void showErrorDialog(String text) {
        showDialog(0, text);
    }

    public void showDialog(int type, String text) {
        showDialogWithButton(type, text, null);
    }

    public void showDialogWithButton(int type, String text, View.OnClickListener onClickListener) {
        // type and onClickListener take effect only when the view is first created. Later calls
        // reuse the existing view and change only its text.
        if (messageDialog == null) {
            messageDialog = new NetErrorView().attach(this, type);
            // Default button: fetch a cookie first if there is none, then reload the page
            messageDialog.setOnButtonClick(onClickListener != null ? onClickListener : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgress();
                    // With no stored cookie, requests one for this page, stores it, rebuilds the
                    // device info JSON and syncs the push token before refreshing. A failure hides
                    // the loading view and shows the error text in this same dialog.
                    if (TextUtils.isEmpty(DeviceInfo.getCookie())) {
                        CookieApi.CookieRequest cookieRequest = new CookieApi.CookieRequest();
                        cookieRequest.setMobilePage(getMobilePage());
                        addSubscription(
                                ApiClient.getInstance().request(cookieRequest, CookieApi.CookieResponse.class)
                                        .subscribe(new Observer() {
                                            @Override
                                            public void onNext(Object response) {
                                                handleResponse((CookieApi.CookieResponse) response);
                                            }

                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                ErrorReporter.report("getCookie", e);
                                                hideProgress();
                                                showErrorDialog(e.getMessage());
                                            }

                                            public void handleResponse(CookieApi.CookieResponse response) {
                                                DeviceInfo.setCookie(response.cookie);
                                                DeviceInfo.buildInfoJson();
                                                addSubscription(PushTokenApi.syncPushToken("ALL", ""));
                                                // The loading view shown by the click stays up
                                                // unless refreshPage hides it; the base refreshPage
                                                // only hides this dialog.
                                                refreshPage();
                                            }
                                        }));
                    } else {
                        refreshPage();
                    }
                }
            });
        }
        messageDialog.show(text);
    }

    public void dismissDialog() {
        if (isDialogShowing()) messageDialog.hide();
    }

    public boolean isDialogShowing() {
        return messageDialog != null && messageDialog.isShowing();
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingView().attach(this);
        }
        progressDialog.show();
    }

    public void hideProgress() {
        if (isProgressShowing()) progressDialog.hide();
    }

    public boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public void share(ShareItem shareItem, String from, String fromId) {
        // Passes a null listener, so the result is reported by toast.
        share(shareItem, null, from, fromId, null);
    }

    public void share(ArrayList<ShareItem2> shareItem, String from, String fromId) {
        // Defaults shareId to an empty string.
        share(shareItem, from, fromId, "");
    }

    public void share(ArrayList<ShareItem2> shareItem, String from, String fromId, String shareId) {
        share(null, shareItem, from, fromId, shareId, null);
    }

    public void share(ShareItem shareItem, ArrayList<ShareItem2> shareItem2, String from, String fromId, SharePresenter.ShareListener shareCallback) {
        share(shareItem, shareItem2, from, fromId, "", shareCallback);
    }

    public void share(ShareItem shareItem, ArrayList<ShareItem2> shareItem2, String from, String fromId, String shareId, SharePresenter.ShareListener shareCallback) {
        share(shareItem, shareItem2, from, fromId, shareId, false, shareCallback);
    }

    public void share(ShareItem shareItem, ArrayList<ShareItem2> shareItem2, String from, String fromId, String shareId, boolean isShareOriImage, SharePresenter.ShareListener shareCallback) {
        // All share overloads end here. When shareItem is null and ValidationUtils.isNotEmpty
        // rejects the list, nothing starts and shareCallback keeps its previous value. The result
        // returns to onActivityResult under request code 8906.
        if (shareItem != null || ValidationUtils.isNotEmpty(shareItem2)) {
            this.shareCallback = shareCallback;
            startActivityForResultFrom(from, fromId,
                    new Intent(this, SharePopActivity.class)
                            .putExtra("shareItem", shareItem)
                            .putExtra("shareItems", shareItem2)
                            .putExtra("sharedId", shareId)
                            .putExtra("isShareOriImage", isShareOriImage), 8906);
        }
    }

    public void showToast(String text) {
        showToast(text, 0);
    }

    public void showToast(String text, int duration) {
        // Null or empty text shows nothing; the one-argument overload passes 0 as the duration.
        if (!TextUtils.isEmpty(text)) com.belvara.android.toast.util.ToastUtils.show(this, text, duration);
    }

    public void startActivityWithFrom(@NonNull Intent intent, String from, String fromId) {
        // Goes through this.startActivity, so a subclass override of startActivity still applies;
        // the (from, fromId, Intent) overload calls super instead.
        startActivity(attachFrom(intent, from, fromId));
    }

    private Intent attachFrom(Intent intent, String from, String fromId) {
        if (intent != null) {
            // For example, with fromPage "home" and from "banner" the extra becomes "home#banner",
            // while a screen with an empty fromPage passes just "banner". The id extra is joined
            // with fromPageId when fromPage is non-empty, and a null intent is returned unchanged.
            intent.putExtra("__hmksFrom__",
                    !TextUtils.isEmpty(fromPage) ? fromPage + "#" + from : from);
            intent.putExtra("__hmksFromId__",
                    !TextUtils.isEmpty(fromPage) ? fromPageId + "#" + fromId : fromId);
        }
        return intent;
    }

    public String getFromPage() {
        return fromPage;
    }

    public String getFromPageId() {
        return fromPageId;
    }

    public String getFromId() {
        // Same value as getFromPageId.
        return getFromPageId();
    }

    protected void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The default forwards every result to BaichuanHelper; an override that doesn't call super
        // drops that.
        BaichuanHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    protected void showLoadMore() {
        // The header is looked up once and cached, and a null lookup is retried on the next call.
        // A layout without R.id.loadmore makes this a no-op, so it must run after setContentView.
        if (loadMoreHeader == null) loadMoreHeader = (TPtrHeader) findViewById(R.id.loadmore);
        if (loadMoreHeader != null) {
            loadMoreHeader.setProgressBarInitState(true);
            loadMoreHeader.setVisibility(View.VISIBLE);
            loadMoreHeader.loading();
        }
    }

    public void hideLoadMore() {
        // Does nothing until showLoadMore has found the header.
        if (loadMoreHeader != null && loadMoreHeader.getVisibility() == View.VISIBLE)
            loadMoreHeader.setVisibility(View.GONE);
    }

    protected void setupStatusBar() {
        try {
            if (statusBar == null) statusBar = com.belvara.android.bar.StatusBarHelper.with(this);
            // White status bar with dark icons; the helper is created on the first call and
            // reused.
            statusBar.fitSystemWindow(true).setStatusBarColor(R.color.white).setDarkFont(true, 0.2f).apply();

            // Push the content below the status bar
            View parentView = getWindow().getDecorView().findViewById(android.R.id.content);
            // The cast expects LinearLayout params on the content view; any other type throws, and
            // the catch below only prints it, leaving the margin as it was.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parentView.getLayoutParams();
            // The margin is assigned, not added, so running this on every resume does not make it
            // grow.
            layoutParams.topMargin = ScreenUtils.getStatusBarHeight();
            parentView.setLayoutParams(layoutParams);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void bindBackButton() {
        // Layouts without R.id.back are left untouched.
        View backButton = findViewById(R.id.back);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    public void startActivityWithFrom(String from, String fromId, Intent intent) {
        // Uses super.startActivity, which bypasses any subclass override of startActivity.
        super.startActivity(attachFrom(intent, from, fromId));
    }

    public void startActivityForResultFrom(String from, String fromId, Intent intent, int requestCode) {
        // Used by share with request code 8906.
        super.startActivityForResult(attachFrom(intent, from, fromId), requestCode);
    }

    protected boolean isSwipeBackEnabled() {
        // Read in onCreate to decide whether to build the detector, and again on each swipe.
        return true;
    }

    protected boolean canFinishOnSwipe() {
        // Subclasses return false to keep the detector but never finish on a swipe.
        return true;
    }

    private void setupSwipeBack() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // The helper receives the screen width in pixels taken from the default display.
        gestureDetector = SwipeBackHelper.getInstance().createGestureDetector(new SwipeBackHelper.SwipeListener() {
            @Override
            public boolean onSwipe() {
                // Returning true makes dispatchTouchEvent consume the event, so the views never
                // see it.
                if (canFinishOnSwipe() && isSwipeBackEnabled()) {
                    BaseActivity.this.finish();
                    overridePendingTransition(R.anim.push_right_in_org, R.anim.push_right_out);
                    return true;
                }
                return false;
            }
        }, metric.widthPixels);
    }

    protected void refreshPage() {
        // The default only hides the error dialog; subclasses override this to reload their data.
        hideDialog();
    }

    protected void hideDialog() {
        if (isDialogShowing()) messageDialog.hide();
    }

    protected void checkLoginAndRun() {
        // When logged in, shows the loading view and refreshes. Otherwise it starts a login with
        // this screen's from values: success does the same, and failure closes the screen.
        if (LoginManager.getInstance().isLoggedIn()) {
            showProgress();
            refreshPage();
        } else {
            login(fromPage, fromPageId, new LoginCallback() {
                @Override
                public void onSuccess(LoginCallback.LoginResult loginResult) {
                    showProgress();
                    refreshPage();
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    finish();
                }
            });
        }
    }

    public void login(String from, String fromId, LoginCallback callback) {
        LoginManager.getInstance().login(this, from, fromId, callback);
    }

    public void trackEvent(String from, String fromId, ActionEvent event) {
        // For example, fromPage "home" with from "tab" gives "home#tab". The id is joined with
        // fromPageId under the same fromPage test, and an event that is null or has an empty
        // eventType is dropped after the prefixing.
        if (!TextUtils.isEmpty(fromPage))
            from = fromPage + "#" + from;
        if (!TextUtils.isEmpty(fromPage))
            fromId = fromPageId + "#" + fromId;
        if (event != null && !TextUtils.isEmpty(event.eventType))
            EventRouter.dispatchEvent(this, true, from, fromId, event);
    }

    public void startActivityWithFrom(String from, String fromId, ActionEvent event) {
        // Starts nothing itself; EventRouter handles the event through trackEvent.
        trackEvent(from, fromId, event);
    }

    public void addOnLifeCycleChangedListener(LifecycleListener listener) {
        // Listeners are kept in order and duplicates are allowed. Adding one from inside a
        // listener during a dispatch would make the for-each loop throw
        // ConcurrentModificationException.
        if (lifeCycleListeners == null) lifeCycleListeners = new ArrayList<>();
        lifeCycleListeners.add(listener);
    }

    private void dispatchLifecycleEvent(@NonNull LifecycleEvent event) {
        if (lifeCycleListeners != null) {
            for (LifecycleListener listener : lifeCycleListeners) {
                listener.onLifecycleEvent(event);
            }
        }
    }
}
