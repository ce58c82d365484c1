/*
 * Startup screen that asks for storage and phone-state permissions, then runs a chain of network
 * steps before routing to the next screen. Once permissions are granted, initData starts the
 * version check, which has a 3-second timeout. If an update prompt is shown, the chain waits for
 * UpdateActivity's result; otherwise, or on error, it continues to the cookie step, then the
 * config step, then finishLoading. finishLoading keeps this screen up for at least 1200 ms, then
 * goToNextScreen opens the guide, splash or main screen and finishes this activity 300 ms later.
 * Every request and timer goes into one CompositeSubscription, which is cleared on destroy.
 */
package com.garledex.huamao.module.load;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import com.garledex.huamao.R;
import com.garledex.huamao.base.AppConfig;
import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.base.GlobalState;
import com.garledex.huamao.base.TfApplication;
import com.garledex.huamao.data.cache.AppConfigCache;
import com.garledex.huamao.data.cache.ConfigCache;
import com.garledex.huamao.data.network.ApiCaller;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.AppConfig.AppConfigRequest;
import com.garledex.huamao.data.network.api.AppConfig.AppConfigResponse;
import com.garledex.huamao.data.network.api.AppVersion.AppVersionRequest;
import com.garledex.huamao.data.network.api.AppVersion.AppVersionResponse;
import com.garledex.huamao.data.network.api.CookieApi.CookieRequest;
import com.garledex.huamao.data.network.api.CookieApi.CookieResponse;
import com.garledex.huamao.data.network.api.PushTokenApi;
import com.garledex.huamao.log.DialogHelper;
import com.garledex.huamao.log.Logger;
import com.garledex.huamao.log.VersionInfo;
import com.garledex.huamao.module.main.GuideActivity;
import com.garledex.huamao.module.main.MainActivity;
import com.garledex.huamao.module.main.SplashActivity;
import com.garledex.huamao.module.main.UpdateActivity;
import com.garledex.huamao.sdk.util.LogUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.TFDialog;
import com.belvara.android.bar.StatusBarHelper;
import com.belvara.android.permission.PermissionCallback;
import com.belvara.android.permission.PermissionHelper;

import java.util.concurrent.TimeUnit;

public class LoadActivity extends Activity implements PermissionCallback {

    private ApiCaller apiClient;
    private DialogHelper dialogHelper;
    private CompositeSubscription subscriptions;
    /**
     * Set when initData starts the network chain; finishLoading measures the minimum display time
     * from it.
     */
    private long startTime;
    /**
     * Keeps the startup-time log to one entry, because window focus can change many times.
     */
    private boolean startupLogged;
    /**
     * Requested together as one set; each denial callback re-requests exactly the permissions it
     * was given.
     */
    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    protected PermissionHelper permissionHelper;

    private StatusBarHelper statusBar;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (AppConfig.DEBUG && !startupLogged) {
            startupLogged = true;
            // Measures time from the application's own start timestamp, not from this activity's
            // creation.
            LogUtils.logWarn("======App启动时间：==" + (System.currentTimeMillis() - TfApplication.startTime));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        permissionHelper = PermissionHelper.create(this);
        dialogHelper = new DialogHelper(this);

        // requestWindowFeature has to run before any content view is set, so it stays ahead of the
        // status-bar setup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //API 21 以上才能支持 可以设置statusBar颜色
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                statusBar = StatusBarHelper.with(this);
                statusBar.darkStatusBar(true).fitSystemWindow(true).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Nothing else starts here; the network chain begins only from onPermissionsGranted.
        askPermissions();
    }

    private void askPermissions() {
        permissionHelper.request(permissions);
    }

    private void initData() {
        apiClient = ApiClient.getInstance();
        // addSubscription depends on this composite existing, so no request can be issued until
        // permissions have been granted and this line has run.
        subscriptions = new CompositeSubscription();
        startTime = System.currentTimeMillis();
        //检查App升级，成功后开始拉取数据
        checkAppVersion();
        // Runs right after the version request is started, without waiting for it.
        createShortcut();
    }

    private void fetchCookie() {
        Logger.log("Load加载开始");
        // A cached cookie skips straight to the config step. On success the cookie is stored, the
        // device info JSON is rebuilt, the push token is synced and then the config is queried. On
        // error the chain jumps to finishLoading and skips the config step.
        if (TextUtils.isEmpty(DeviceInfo.getCookie())) {
            addSubscription(
                    apiClient.request(new CookieRequest(), CookieResponse.class)
                            .subscribe(new Observer<CookieResponse>() {
                                @Override
                                public void onNext(CookieResponse cookieResponse) {
                                    handleCookie(cookieResponse);
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Logger.log("Load GetCookie失败, e: " + e.getMessage());
                                    finishLoading();
                                }

                                private void handleCookie(CookieResponse cookieResponse) {
                                    Logger.log("Load GetCookie成功");
                                    DeviceInfo.setCookie(cookieResponse.cookie);
                                    DeviceInfo.buildInfoJson();
                                    addSubscription(PushTokenApi.syncPushToken("ALL", ""));
                                    queryConfig();
                                }
                            })
            );
        } else {
            queryConfig();
        }
    }

    private void queryConfig() {
        // The config is fetched again when no config code is cached or when it was saved under a
        // different app version. After an upgrade, the stored version no longer matches
        // DeviceInfo.getVersion(), so the config is requested once more.
        if (TextUtils.isEmpty(AppConfigCache.getInstance().getAppConfigCode()) || !ConfigCache.getInstance().getLastSaveAppConfigAppVersion().equals(DeviceInfo.getVersion())) {
            addSubscription(apiClient.request(new AppConfigRequest(), AppConfigResponse.class)
                    .subscribe(new Observer<AppConfigResponse>() {
                        @Override
                        public void onNext(AppConfigResponse appConfigResponse) {
                            handleAppConfig(appConfigResponse);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log("Load QueryAppConfig失败, e: " + e.getMessage());
                            finishLoading();
                        }

                        private void handleAppConfig(AppConfigResponse appConfigResponse) {
                            Logger.log("Load QueryAppConfig成功");
                            AppConfigCache.getInstance().saveConfig(appConfigResponse);
                            // Recording the current version makes later launches on the same
                            // version skip this request.
                            ConfigCache.getInstance().setLastSaveAppConfigAppVersion(DeviceInfo.getVersion());
                            onConfigReady();
                        }
                    }));
        } else {
            onConfigReady();
        }

    }

    //所有步骤准备完成时调用
    private void onConfigReady() {
        finishLoading();
    }

    //版本检查
    private void checkAppVersion() {
        Logger.log("queryAppVersion接口调用");
        addSubscription(
                apiClient.request(new AppVersionRequest(), AppVersionResponse.class).timeout(3000L, TimeUnit.MILLISECONDS).subscribe(new Observer<AppVersionResponse>() {
                    @Override
                    public void onNext(AppVersionResponse appVersionResponse) {
                        handleVersion(appVersionResponse);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("queryAppVersion接口onError: %s", e.getMessage());
                        fetchCookie();
                    }

                    private void handleVersion(AppVersionResponse appVersionResponse) {
                        // A prompt is shown when the response has both a title and a URL, and
                        // either the stored block time differs from the current time tag or it
                        // matches and the count is below 2. With the same tag, counts 0 and 1 show
                        // the prompt and count 2 goes on to fetchCookie, so at most two prompts
                        // appear per time tag.
                        if (appVersionResponse != null && ValidationUtils.isNotEmpty(appVersionResponse.updateTitle, appVersionResponse.updateUrl)
                                && (!VersionInfo.getTimeTag().equals(ConfigCache.getInstance().getBlockUpdateTime())
                                || (VersionInfo.getTimeTag().equals(ConfigCache.getInstance().getBlockUpdateTime())
                                && ConfigCache.getInstance().getBlockUpdateCount() < 2))
                                ) {
                            Logger.log("升级提示");
                            // The chain stops here; it resumes only in onActivityResult with
                            // request code 1001.
                            openUpdateScreen(appVersionResponse);
                            // A new time tag resets the counter to 1; the same tag increments it.
                            // The tag is then saved so the next launch can compare against it.
                            if (!VersionInfo.getTimeTag().equals(ConfigCache.getInstance().getBlockUpdateTime())) {
                                //更新拦截数据
                                ConfigCache.getInstance().setBlockUpdateCount(1);
                            } else {
                                ConfigCache.getInstance().setBlockUpdateCount(ConfigCache.getInstance().getBlockUpdateCount() + 1);
                            }
                            ConfigCache.getInstance().setBlockUpdateTime(VersionInfo.getTimeTag());
                        } else {
                            fetchCookie();
                        }
                    }
                })
        );
    }

    private void openUpdateScreen(@NonNull AppVersionResponse appVersionResponse) {
        Intent intent = new Intent(this, UpdateActivity.class);
        // Sent as the string "1" or "0" rather than a boolean extra.
        intent.putExtra("isUpdateForce", appVersionResponse.isForceUpdate() ? "1" : "0");
        intent.putExtra("updateTitle", appVersionResponse.updateTitle);
        intent.putExtra("updateUrl", appVersionResponse.updateUrl);
        intent.putExtra("updateVersion", appVersionResponse.updateVersion);
        intent.putExtra("fromFlag", "load");
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        permissionHelper.onActivityResult(requestCode);//必须有不注释
        if (requestCode == 1001) {
            // RESULT_OK closes the loader without going further. Any other result, including the
            // user backing out, continues the startup chain.
            if (resultCode == Activity.RESULT_OK) {
                finish();
            } else {
                fetchCookie();
            }
        }
    }

    public void createShortcut() {
        // The created flag is set right after the broadcast is sent, so the shortcut is requested
        // only once no matter how the launcher handles it.
        if (!ConfigCache.getInstance().isCreated()) {
            Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            // Asks the launcher not to add a second icon if one with the same intent already
            // exists.
            shortcut.putExtra("duplicate", false);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, "购物助手");
            Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(this,
                    R.drawable.ic_launcher);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
            Intent launcherIntent = new Intent(this, LoadActivity.class);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launcherIntent);
            sendBroadcast(shortcut);
            ConfigCache.getInstance().setCreated(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialogHelper != null) {
            dialogHelper.cancel();
        }
        if (statusBar != null) {
            statusBar.release();
        }
        if (subscriptions != null) {
            // Unsubscribing pending requests and timers keeps their callbacks from navigating or
            // finishing after this activity is gone.
            subscriptions.clear();
        }
    }

    public void finishLoading() {
        Logger.log("Load结束");
        GlobalState.setNeedLogin(true);

        if (subscriptions != null) {
            // clear cancels any remaining chain requests but leaves the composite usable, so the
            // timers added below are still tracked.
            subscriptions.clear();
        }

        // If loading took 500 ms, the timer waits another 700 ms. If it took 1500 ms, the next
        // screen opens at once.
        long loadDuration = System.currentTimeMillis() - startTime;
        if (loadDuration >= 1200) {
            goToNextScreen();
        } else {
            addSubscription(Observable
                    .timer(1200 - loadDuration, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onNext(Long tick) {

                        }

                        @Override
                        public void onCompleted() {
                            goToNextScreen();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            goToNextScreen();
                        }
                    })
            );
        }
    }

    private void goToNextScreen() {
        Intent intent = null;
        // The guide appears only on the first run, and the flag is cleared before navigating.
        // Launch extras are forwarded to the guide and main screens but not to the splash.
        if (ConfigCache.getInstance().isFirstUnstall()) {
            ConfigCache.getInstance().setFirstUnstall(false);
            intent = new Intent(this, GuideActivity.class);
            if (getIntent() != null && getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
        } else if (GlobalState.getSplashBlock() != null && (getIntent() == null || !(getIntent().hasExtra("skipEvent") || getIntent().hasExtra("router")))) {
            intent = new Intent(this, SplashActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
            if (getIntent() != null && getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
        }

        startActivity(intent);

        // This activity finishes 300 ms after the next one is started, on completion or on a timer
        // error.
        addSubscription(Observable
                .timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onNext(Long tick) {

                    }

                    @Override
                    public void onCompleted() {
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        finish();
                    }
                })
        );
    }

    public void addSubscription(Subscription subscription) {
        // Null subscriptions are ignored.
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(PermissionHelper helper, String[] strings) {
        // This is the only entry point into the network chain.
        initData();
    }


    @Override
    public void onPermissionsDenied(final PermissionHelper helper, final String[] strings) {
        dialogHelper.show(getString(R.string.warm_prompt),
                getString(R.string.permissions_des),
                getString(R.string.action_cancle),
                getString(R.string.action_know),
                new TFDialog.SimpleOnButtonClickListener() {
                    @Override
                    public void onConfirmClick(TFDialog dialog) {
                        super.onConfirmClick(dialog);
                        permissionHelper.request(strings);
                    }

                    @Override
                    public void onCancelClick(TFDialog dialog) {
                        super.onCancelClick(dialog);
                        finish();
                    }

                    @Override
                    public void onCloseClick(TFDialog dialog) {
                        super.onCloseClick(dialog);
                        permissionHelper.request(strings);
                    }
                });
    }

    @Override
    public void onPermissionDenied(final PermissionHelper helper, final String permission) {
        dialogHelper.show(getString(R.string.warm_prompt),
                getString(R.string.permissions_des),
                getString(R.string.action_cancle),
                getString(R.string.action_know),
                new TFDialog.SimpleOnButtonClickListener() {
                    @Override
                    public void onConfirmClick(TFDialog dialog) {
                        super.onConfirmClick(dialog);
                        permissionHelper.request(permission);
                    }

                    @Override
                    public void onCancelClick(TFDialog dialog) {
                        super.onCancelClick(dialog);
                        finish();
                    }

                    @Override
                    public void onCloseClick(TFDialog dialog) {
                        super.onCloseClick(dialog);
                        permissionHelper.request(permission);
                    }
                });
    }

    @Override
    public void onPermissionsPermanentlyDenied(PermissionHelper helper, String[] strings) {
        dialogHelper.show(getString(R.string.warm_prompt),
                getString(R.string.permissions_setting_des),
                getString(R.string.action_cancle),
                getString(R.string.go_setting),
                new TFDialog.SimpleOnButtonClickListener() {
                    @Override
                    public void onConfirmClick(TFDialog dialog) {
                        super.onConfirmClick(dialog);
                        permissionHelper.openSettings();
                        finish();
                    }

                    @Override
                    public void onCancelClick(TFDialog dialog) {
                        super.onCancelClick(dialog);
                        finish();
                    }

                    @Override
                    public void onCloseClick(TFDialog dialog) {
                        super.onCloseClick(dialog);
                        finish();
                    }
                });
    }
}
