/*
 * View model behind the login screen, exposing observable fields and text watchers that data
 * binding wires to the layout. A phone number and SMS code can log in or bind an account through
 * requestSmsCode and submitLogin. WeChat authorisation goes through WeChatLoginUtil, whose success
 * callback sends a login request, or a bind request when wechatMode is set. Each server response
 * carries a status that handleLoginState turns into the next panel layout, or into finishLogin.
 * The fields userId, openId and wechatUserInfo carry data from one step to the next, so a later
 * phone request still includes the WeChat identity gathered earlier.
 */
package com.garledex.huamao.module.login;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.data.cache.AppConfigCache;
import com.garledex.huamao.data.cache.LoginCache;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.MobileCode;
import com.garledex.huamao.data.network.api.UserBindApi;
import com.garledex.huamao.data.network.api.UserBindInviteCodeApi;
import com.garledex.huamao.data.network.api.UserLoginApi;
import com.garledex.huamao.rxbus.RxBus;
import com.garledex.huamao.event.LoginHolder;
import com.garledex.huamao.sdk.util.BitmapUtil;
import com.garledex.huamao.sdk.util.ErrorReporter;
import com.garledex.huamao.sdk.util.KeyboardUtil;
import com.garledex.huamao.sdk.util.ScreenUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.wxapi.WeChatLoginUtil;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 登录
 */

public class LoginViewModel extends RequestHelper {

    /**
     * These panel flags are changed mostly by handleLoginState, and clear() resets the first four
     * of them.
     */
    public ObservableBoolean showDialog = new ObservableBoolean(false);
    public ObservableBoolean showLoginButton = new ObservableBoolean(true);
    public ObservableBoolean wechatMode = new ObservableBoolean(false);
    public ObservableBoolean showWechat = new ObservableBoolean(false);
    /**
     * Selects the request type: submitLogin sends a UserLoginRequest when true and a
     * UserBindRequest when false, and requestSmsCode asks for a "login" or a "bind" code to match.
     */
    public ObservableBoolean isLoginMode = new ObservableBoolean(true);
    public ObservableField<String> title = new ObservableField<>("手机快速登录");
    public ObservableField<String> buttonText = new ObservableField<>("登录");

    public ObservableField<String> phone = new ObservableField<>("");
    /**
     * Five dp converted to pixels once, when the view model is built.
     */
    public ObservableInt verifyCodeMargin = new ObservableInt(ScreenUtils.dp2px(5.0F));
    public ObservableBoolean codeButtonEnabled = new ObservableBoolean(false);
    public ObservableField<String> codeButtonText = new ObservableField<>("获取验证码");
    /**
     * True while the countdown is running. refreshButtons reads it so that typing a phone number
     * cannot re-enable the code button early.
     */
    public ObservableBoolean codeSending = new ObservableBoolean(false);
    public ObservableBoolean submitEnabled = new ObservableBoolean(false);
    public ObservableBoolean passwordValid = new ObservableBoolean(false);
    public ObservableBoolean touched = new ObservableBoolean(false);

    /**
     * Set to 2 when an SMS code has been sent successfully. notifyChange forces bound views to
     * update even when the value was already 2.
     */
    public ObservableInt state = new ObservableInt(0);

    private BaseActivity activity;
    /**
     * Holds the whole chain from the code request to the end of the countdown, so cancelling it
     * stops the request and the timer together.
     */
    private Subscription timerSubscription;

    /**
     * Set from a login or bind response. bindPassword and finishLogin read it afterwards, so it
     * must be filled before either of them runs.
     */
    private String userId = "";
    /**
     * The encrypted WeChat openid. It stays null until WeChat authorisation succeeds and is then
     * sent with every phone login or bind request.
     */
    private String openId;
    private String code = "";
    private String password = "";
    /**
     * Starts as an empty object, so every optString call made before WeChat login returns an empty
     * string rather than throwing.
     */
    private JSONObject wechatUserInfo = new JSONObject();

    private WeChatLoginUtil weChatLogin;

    public LoginViewModel(@NonNull BaseActivity mActivity) {
        super(ApiClient.getInstance(), mActivity.getMobilePage());
        // The listener reads the activity field only in its callbacks, which come after the
        // constructor has assigned that field.
        weChatLogin = new WeChatLoginUtil(mActivity, new WeChatLoginUtil.WeChatLoginListener() {
            @Override
            public void onPreStart() {
                activity.showProgress();
            }

            @Override
            public void onSuccess(JSONObject userInfo) {
                activity.showProgress();
                try {
                    wechatUserInfo = userInfo;
                    // getString throws when "openid" is missing, which ends in the catch block
                    // below with a toast. optString tolerates missing profile fields.
                    openId = BitmapUtil.encrypt(userInfo.getString("openid"));
                    // wechatMode is set by status "4", and the WeChat result then binds to the
                    // entered phone number instead of logging in.
                    if (wechatMode.get()) {
                        UserBindApi.UserBindRequest request = new UserBindApi.UserBindRequest(
                                "weixin",
                                BitmapUtil.encrypt(phone.get()),
                                null,
                                openId,
                                userInfo.optString("nickname"),
                                userInfo.optString("sex"),
                                userInfo.optString("country"),
                                userInfo.optString("province"),
                                userInfo.optString("city"),
                                userInfo.optString("headimgurl")
                        );
                        addSubscription(request(request, UserBindApi.UserBindResponse.class).subscribe(new Observer() {
                            @Override
                            public void onNext(Object obj) {
                                handleResponse((UserBindApi.UserBindResponse) obj);
                            }

                            @Override
                            public void onCompleted() {
                                activity.hideProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                activity.hideProgress();
                            }

                            public void handleResponse(UserBindApi.UserBindResponse response) {
                                if (!ValidationUtils.isEmpty(response.errorMsg)) {
                                    activity.showToast(response.errorMsg);
                                } else {
                                    // userId is stored before handleLoginState runs, because
                                    // status "1" passes it straight to finishLogin.
                                    userId = response.userId;
                                    handleLoginState(response.status);
                                }
                            }
                        }));
                    } else {
                        UserLoginApi.UserLoginRequest request = new UserLoginApi.UserLoginRequest(
                                "weixin",
                                BitmapUtil.encrypt(phone.get()),
                                null,
                                openId,
                                userInfo.optString("nickname"),
                                userInfo.optString("sex"),
                                userInfo.optString("country"),
                                userInfo.optString("province"),
                                userInfo.optString("city"),
                                userInfo.optString("headimgurl")
                        );
                        addSubscription(request(request, UserLoginApi.UserLoginResponse.class).subscribe(new Observer() {
                            @Override
                            public void onNext(Object obj) {
                                handleResponse((UserLoginApi.UserLoginResponse) obj);
                            }

                            @Override
                            public void onCompleted() {
                                activity.hideProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                activity.hideProgress();
                            }

                            public void handleResponse(UserLoginApi.UserLoginResponse response) {
                                if (!ValidationUtils.isEmpty(response.errorMsg)) {
                                    activity.showToast(response.errorMsg);
                                } else {
                                    userId = response.userId;
                                    handleLoginState(response.status);
                                }
                            }
                        }));
                    }

                } catch (Exception e) {
                    activity.hideProgress();
                    activity.showToast("获取微信用户信息出错");
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                activity.hideProgress();
                if (!TextUtils.isEmpty(errorMsg)) {
                    activity.showToast(errorMsg);
                }
            }

            @Override
            public void onCancel() {
                activity.hideProgress();
                activity.showToast("已取消微信登录");
            }
        });
        activity = mActivity;
    }

    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // notifyChange makes observers fire even when touched was already true.
            touched.set(true);
            touched.notifyChange();
            // Returns false so the touch is not consumed and the view still handles focus and
            // typing.
            return false;
        }
    };

    public TextViewBindingAdapter.AfterTextChanged phoneWatcher = new TextViewBindingAdapter.AfterTextChanged() {
        @Override
        public void afterTextChanged(Editable s) {
            // Only a real change updates the field, which stops the two-way binding from looping
            // when setting phone rewrites the same text.
            if (!phone.get().equalsIgnoreCase(s.toString())) {
                phone.set(s.toString());
                refreshButtons();
            }
        }
    };

    public TextViewBindingAdapter.AfterTextChanged codeWatcher = new TextViewBindingAdapter.AfterTextChanged() {
        @Override
        public void afterTextChanged(Editable s) {
            // Like the phone watcher, a code change re-checks both buttons, because submit needs a
            // valid phone and a valid code.
            if (!code.equalsIgnoreCase(s.toString())) {
                code = s.toString();
                refreshButtons();
            }
        }
    };

    public TextViewBindingAdapter.AfterTextChanged passwordWatcher = new TextViewBindingAdapter.AfterTextChanged() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!password.equalsIgnoreCase(s.toString())) {
                password = s.toString();
                // The password only affects passwordValid. The code and submit buttons do not
                // depend on it.
                passwordValid.set(isPasswordValid());
            }
        }
    };

    private void refreshButtons() {
        // During the countdown the code button is owned by the timer subscriber, so it is left
        // unchanged here.
        if (!codeSending.get()) {
            codeButtonEnabled.set(isPhoneValid());
        }
        // For example, a phone number accepted by AppConfigCache with code "123" keeps submit
        // disabled, while "1234" enables it.
        submitEnabled.set(isPhoneValid() && isCodeValid());
    }

    private boolean isPhoneValid() {
        return AppConfigCache.getInstance().isValidMobile(phone.get());
    }

    private boolean isCodeValid() {
        // A code needs at least four characters.
        return !ValidationUtils.isEmpty(code) && code.length() >= 4;
    }

    private boolean isPasswordValid() {
        // A password needs at least six characters.
        return !ValidationUtils.isEmpty(password) && password.length() >= 6;
    }

    public void onBack() {
        activity.onBackPressed();
    }

    public void clear() {
        showDialog.set(false);
        showLoginButton.set(true);
        wechatMode.set(false);
        showWechat.set(false);
        // Hides the keyboard for the view that has focus, which may be null if nothing is focused.
        KeyboardUtil.hideKeyboard(activity.getCurrentFocus());
    }


    /**
     * 获取验证码，发送成功后开始 20 秒倒计时
     */
    public void requestSmsCode() {
        // Cancels any earlier request or countdown first, so that two timers never write to the
        // button text at once.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        activity.showProgress();
        // The phone number is sent encrypted, and the code type follows the current mode.
        timerSubscription = request(new MobileCode.MobileCodeRequest(BitmapUtil.encrypt(phone.get()), isLoginMode.get() ? "login" : "bind"), MobileCode.MobileCodeResponse.class)
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object obj) {
                        return handleCodeResponse((MobileCode.MobileCodeResponse) obj);
                    }

                    public Observable<Long> handleCodeResponse(MobileCode.MobileCodeResponse response) {
                        activity.hideProgress();
                        if (response != null) {
                            if (ValidationUtils.isNotEmpty(response.errorMsg)) {
                                activity.showToast(response.errorMsg);
                            }
                            // A result of "0" means the code was sent. Any error message is
                            // toasted first, even on success.
                            if ("0".equalsIgnoreCase(response.result)) {
                                state.set(2);
                                state.notifyChange();
                                codeButtonEnabled.set(false);
                                // Emits 0 to 20 once per second, which map turns into 20 down to
                                // 0. The button therefore shows "20s…" through "0s…" over 21 ticks
                                // and then completes.
                                return Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
                                        .take(21)
                                        .map(new Func1() {
                                            @Override
                                            public Object call(Object obj) {
                                                return toRemaining((Long) obj);
                                            }

                                            public Long toRemaining(Long time) {
                                                return 20L - time;
                                            }
                                        });
                            }
                        } else {
                            activity.showToast("网络不给力");
                        }
                        // A null response or any other result ends in an error. onError does not
                        // touch the button state, so it is left as it was.
                        return Observable.error(new Exception(""));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object obj) {
                        // Each tick keeps the button disabled and codeSending true until the timer
                        // completes.
                        showCountdown((Long) obj);
                    }

                    @Override
                    public void onCompleted() {
                        codeButtonText.set("获取验证码");
                        codeButtonEnabled.set(true);
                        codeSending.set(false);
                        // Completion restores the button text, enables the button and clears
                        // codeSending, then releases the finished chain.
                        timerSubscription.unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        activity.hideProgress();
                        // Errors created with an empty message come from handleCodeResponse, which
                        // has already toasted where needed, so only other errors, such as network
                        // failures, show the network toast here.
                        if (!"".equals(e.getMessage())) {
                            activity.showToast("网络不给力");
                        }
                    }

                    public void showCountdown(Long second) {
                        codeButtonText.set(second + "s后重新获取");
                        codeButtonEnabled.set(false);
                        codeSending.set(true);
                    }
                });
        // Also tracked by the base class, so clearSubscriptions cancels a running countdown.
        addSubscription(timerSubscription);
    }

    public void loginWithWechat() {
        weChatLogin.login();
    }

    public void showPasswordPanel() {
        showDialog.set(true);
    }

    public void submitLogin() {
        activity.showProgress();
        if (isLoginMode.get()) {
            // A phone login sends the SMS code together with any WeChat data collected earlier, so
            // a number can be linked to an earlier WeChat authorisation.
            UserLoginApi.UserLoginRequest request = new UserLoginApi.UserLoginRequest(
                    "phone",
                    BitmapUtil.encrypt(phone.get()),
                    code,
                    openId,
                    wechatUserInfo.optString("nickname"),
                    wechatUserInfo.optString("sex"),
                    wechatUserInfo.optString("country"),
                    wechatUserInfo.optString("province"),
                    wechatUserInfo.optString("city"),
                    wechatUserInfo.optString("headimgurl")
            );
            addSubscription(request(request, UserLoginApi.UserLoginResponse.class).subscribe(new Observer() {
                @Override
                public void onNext(Object obj) {
                    handleResponse((UserLoginApi.UserLoginResponse) obj);
                }

                @Override
                public void onCompleted() {
                    activity.hideProgress();
                }

                @Override
                public void onError(Throwable e) {
                    activity.hideProgress();
                }

                public void handleResponse(UserLoginApi.UserLoginResponse response) {
                    if (!ValidationUtils.isEmpty(response.errorMsg)) {
                        activity.showToast(response.errorMsg);
                    } else {
                        userId = response.userId;
                        handleLoginState(response.status);
                    }
                }
            }));
        } else {
            // Used after status "3" has switched to bind mode. It sends the same fields as the
            // login request, but to the bind endpoint.
            UserBindApi.UserBindRequest request = new UserBindApi.UserBindRequest(
                    "phone",
                    BitmapUtil.encrypt(phone.get()),
                    code,
                    openId,
                    wechatUserInfo.optString("nickname"),
                    wechatUserInfo.optString("sex"),
                    wechatUserInfo.optString("country"),
                    wechatUserInfo.optString("province"),
                    wechatUserInfo.optString("city"),
                    wechatUserInfo.optString("headimgurl")
            );
            addSubscription(request(request, UserBindApi.UserBindResponse.class).subscribe(new Observer() {
                @Override
                public void onNext(Object obj) {
                    handleResponse((UserBindApi.UserBindResponse) obj);
                }

                @Override
                public void onCompleted() {
                    activity.hideProgress();
                }

                @Override
                public void onError(Throwable e) {
                    activity.hideProgress();
                }

                public void handleResponse(UserBindApi.UserBindResponse response) {
                    if (!ValidationUtils.isEmpty(response.errorMsg)) {
                        activity.showToast(response.errorMsg);
                    } else {
                        userId = response.userId;
                        handleLoginState(response.status);
                    }
                }
            }));
        }
    }

    public void bindWechat() {
        weChatLogin.login();
    }

    public void bindPassword() {
        activity.showProgress();
        // Depends on the userId from a previous login or bind response, and its status goes
        // through the same state handling.
        addSubscription(request(new UserBindInviteCodeApi.UserBindInviteCodeRequest(
                userId,
                password), UserBindInviteCodeApi.UserBindInviteCodeResponse.class)
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object obj) {
                        handleResponse((UserBindInviteCodeApi.UserBindInviteCodeResponse) obj);
                    }

                    @Override
                    public void onCompleted() {
                        activity.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.hideProgress();
                    }

                    public void handleResponse(UserBindInviteCodeApi.UserBindInviteCodeResponse response) {
                        if (!ValidationUtils.isEmpty(response.errorMsg)) {
                            activity.showToast(response.errorMsg);
                        } else {
                            handleLoginState(response.status);
                        }
                    }
                }));
    }

    /**
     * 按服务端返回的状态切换界面，"1" 表示登录完成
     */
    private void handleLoginState(String status) {
        // For example, status "3" shows the dialog as a "绑定手机号" panel with isLoginMode false, so
        // the next submitLogin sends a bind request. An unknown status leaves the dialog shown and
        // the other fields unchanged.
        if ("1".equals(status)) {
            finishLogin(userId);
        } else {
            // The dialog is opened first, and status "0" then closes it again, leaving every other
            // field as it was.
            showDialog.set(true);
            if ("0".equals(status)) {
                showDialog.set(false);
            } else if ("2".equals(status)) {
                // Status "2": phone login without the login button, with the WeChat option shown.
                showLoginButton.set(false);
                isLoginMode.set(true);
                title.set("手机快速登录");
                buttonText.set("登录");
                wechatMode.set(false);
                showWechat.set(true);
            } else if ("3".equals(status)) {
                // Status "3": the bind-phone panel with the button shown and WeChat hidden.
                showLoginButton.set(true);
                isLoginMode.set(false);
                title.set("绑定手机号");
                buttonText.set("绑定");
                wechatMode.set(false);
                showWechat.set(false);
            } else if ("4".equals(status)) {
                // Status "4": phone login with wechatMode on, so a later WeChat success sends a
                // bind request instead of a login.
                showLoginButton.set(false);
                isLoginMode.set(true);
                title.set("手机快速登录");
                buttonText.set("登录");
                wechatMode.set(true);
                showWechat.set(false);
            }
        }
    }

    /**
     * The user id is stored in LoginCache and the error reporter before the LoginHolder is posted,
     * so a subscriber from LoginManager.startLogin already sees a logged-in state. The screen is
     * closed last.
     */
    private void finishLogin(String userId) {
        LoginCache.getInstance().setUserId(userId);
        ErrorReporter.getInstance().setUserId(userId);
        RxBus.getInstance().post(new LoginHolder(new LoginCallback.LoginResult(userId)));
        activity.finish();
    }

    @Override
    public void clearSubscriptions() {
        super.clearSubscriptions();
        // Also unregisters the WeChat helper, so its listener no longer calls back into this view
        // model.
        weChatLogin.unregister();
    }

}
