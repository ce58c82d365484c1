/*
 * Robolectric tests of the login flows, each run against the test backend, which is started once
 * per class, with the user logged out before each test. A test usually starts login through
 * LoginManager.startLogin and builds LoginActivity from the intent that call starts. It then finds
 * views by their exact shown text, fills the bound edit fields and clicks. Finally it polls with
 * Await.until for the Heard callback, a toast or a screen text. Steps must run in order:
 * openLogin, then requestCode, then submit, then offered or sendInviteCode. The static clock is
 * shared with requestCode and is set only while the WeChat test has swapped RxJava's computation
 * scheduler.
 */
package com.garledex.huamao.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvara.android.toast.IToast;
import com.belvara.android.toast.util.ToastUtils;
import com.garledex.huamao.R;
import com.garledex.huamao.base.GlobalState;
import com.garledex.huamao.data.cache.LoginCache;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.MinePage;
import com.garledex.huamao.data.network.api.UserFansApi;
import com.garledex.huamao.databinding.ActivityLoginBinding;
import com.garledex.huamao.event.FlagEvent;
import com.garledex.huamao.module.login.LoginActivity;
import com.garledex.huamao.module.login.LoginCallback;
import com.garledex.huamao.module.login.LoginManager;
import com.garledex.huamao.module.main.MainActivity;
import com.garledex.huamao.module.mine.MineActivity;
import com.garledex.huamao.rxbus.RxBus;
import com.garledex.huamao.testing.Await;
import com.garledex.huamao.testing.Backend;
import com.garledex.huamao.testing.Screens;
import com.garledex.huamao.testing.Users;
import com.garledex.huamao.testing.WeChatApp;
import com.garledex.huamao.wxapi.WXEntryActivity;
import com.garledex.huamao.wxapi.WeChatDealUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * Login by SMS code from a screen that needs it, a wrong code, back from the login screen, a new user's
 * invite code, WeChat login with a phone to bind, logout on a reply with needLogout, and what WeChat
 * hands back to WXEntryActivity — against the replacement backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** What the waiting caller hears. */
    static class Heard implements LoginCallback {
        /**
         * Stays null until onSuccess runs; the tests poll this field to know when the login has
         * answered.
         */
        LoginResult success;
        /**
         * Holds the code and message joined by a colon, so onFailure(0, "x") gives "0:x"; the
         * wrong-code test compares against this exact form.
         */
        String failure;

        @Override
        public void onSuccess(LoginResult result) {
            success = result;
        }

        @Override
        public void onFailure(int code, String message) {
            failure = code + ":" + message;
        }
    }

    @BeforeClass
    public static void server() {
        // Runs once for the whole class, so each test talks to the same backend and can read the
        // SMS codes that backend sent.
        Backend.start();
    }

    @Before
    public void loggedOut() {
        // Clears the app's login state, so a user logged in by an earlier test cannot make a later
        // flow skip the login screen.
        LoginCache.getInstance().clear();
    }

    /** A screen that needs a login asks LoginManager, which opens the login screen and waits. */
    static LoginActivity openLogin(Heard heard) {
        // The login screen is not built here; startLogin only records an activity start, which is
        // read on the next line.
        LoginManager.getInstance().startLogin(RuntimeEnvironment.getApplication(), "test", "", heard);
        Intent intent = Screens.nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the screen from the very intent the app started, so its extras reach
        // LoginActivity; setup runs create, start and resume.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    static ActivityLoginBinding binding(LoginActivity screen) {
        // The binding belongs to the first child of the content frame; executePendingBindings
        // flushes bound values so enabled states are current before they are asserted.
        ActivityLoginBinding b = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        b.executePendingBindings();
        return b;
    }

    /** The shown view whose text is exactly this. */
    static TextView shown(LoginActivity screen, String text) {
        List<TextView> out = new ArrayList<>();
        find(screen.getWindow().getDecorView(), text, out);
        // Exactly one match is required, and the failure message lists every shown text to make a
        // mismatch easy to diagnose.
        assertEquals("one shown \"" + text + "\" in " + Screens.texts(screen), 1, out.size());
        return out.get(0);
    }

    private static void find(View view, String text, List<TextView> out) {
        // Views that are invisible or gone are skipped along with their children, so a hidden
        // panel's label with the same text is never counted.
        if (view.getVisibility() != View.VISIBLE) return;
        // Matches only the whole text, not a substring.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), text, out);
        }
    }

    /**
     * The text of the app's latest toast (ToastUtils). Robolectric's Toast.makeText gives no view, so
     * the window toast never reaches the window manager; the toast object the app built keeps the text.
     */
    static String lastToast() {
        try {
            // Reads ToastUtils' private static field "current" by reflection; this helper returns
            // null until any toast exists, and callers compare with the literal first, so null
            // simply reads as "not yet".
            Field current = ToastUtils.class.getDeclaredField("current");
            current.setAccessible(true);
            IToast toast = (IToast) current.get(null);
            return toast == null ? null : toast.getText();
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test with an AssertionError instead of passing
            // quietly.
            throw new AssertionError(e);
        }
    }

    /** The clock of the code button's countdown (RxJava's computation scheduler) when a test runs it. */
    static TestScheduler clock;

    /** Opens the phone panel, types the phone, taps "get code"; returns the code the server sent. */
    static String requestCode(LoginActivity screen, String phone) {
        ActivityLoginBinding b = binding(screen);
        // Tapping this entry reveals the phone panel, which holds the phone and code fields.
        shown(screen, "手机号快速登录").performClick();
        b.executePendingBindings();
        TextView send = shown(screen, "获取验证码");
        assertFalse("no phone, no code", send.isEnabled());
        b.accountEdit.setText(phone);
        b.executePendingBindings();
        assertTrue(send.isEnabled());
        send.performClick();
        // The poll waits for the countdown label to appear. When the WeChat test has set a
        // TestScheduler, time does not move by itself, so triggerActions runs the countdown's due
        // first tick on each poll.
        assertTrue(Await.until(() -> {
            if (clock != null) clock.triggerActions();
            return Screens.texts(screen).contains("20s后重新获取");
        }));
        // The button stays disabled while the countdown runs, which is why the WeChat test later
        // has to advance the clock.
        assertFalse(send.isEnabled());
        // The code is taken from the backend, not from the UI, the way a user would read it from
        // the SMS.
        String code = Backend.start().smsCode(phone);
        assertNotNull(code);
        return code;
    }

    static void submit(LoginActivity screen, String code) {
        ActivityLoginBinding b = binding(screen);
        TextView login = shown(screen, "登录");
        // The login button stays disabled until a code is typed.
        assertFalse("no code, no login", login.isEnabled());
        b.codeEdit.setText(code);
        b.executePendingBindings();
        assertTrue(login.isEnabled());
        login.performClick();
    }

    @Test
    public void existingUserLogsInWithTheCodeTheServerSent() {
        Heard heard = new Heard();
        LoginActivity screen = openLogin(heard);
        String code = requestCode(screen, "13800000002");
        submit(screen, code);

        // The run ends with a non-empty user id that matches LoginCache's, and with the login
        // screen finishing itself.
        assertTrue(Await.until(() -> heard.success != null));
        assertNull(heard.failure);
        assertFalse(heard.success.userId.isEmpty());
        assertEquals(heard.success.userId, LoginCache.getInstance().getUserId());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheServersErrorAndBackReportsFailure() {
        Heard heard = new Heard();
        LoginActivity screen = openLogin(heard);
        String code = requestCode(screen, "13900000102");
        // Picks a code that must differ from the real one: if the server sent "000000" the test
        // submits "111111", otherwise it submits "000000".
        submit(screen, "000000".equals(code) ? "111111" : "000000");

        // The toast carries the server's error text; the user stays logged out and the screen
        // stays open for another try.
        assertTrue(Await.until(() -> "验证码错误或已过期".equals(lastToast())));
        assertFalse(LoginCache.getInstance().isLoggedIn());
        assertFalse(screen.isFinishing());

        // Backing out of the screen reports a failure with code 0 to the waiting caller.
        screen.onBackPressed();
        assertTrue(Await.until(() -> heard.failure != null));
        assertNull(heard.success);
        assertEquals("0:登陆失败", heard.failure);
    }

    /** The panel for status "2": the invite code and, under "其他登录方式", WeChat. */
    static ActivityLoginBinding offered(LoginActivity screen) {
        // Waits for a label that appears only on this panel, so the invite and WeChat views exist
        // before the binding is used.
        assertTrue(Await.until(() -> Screens.texts(screen).contains("其他登录方式")));
        return binding(screen);
    }

    static void sendInviteCode(LoginActivity screen, String inviteCode) {
        ActivityLoginBinding b = offered(screen);
        // On this panel, passwordEdit is the invite-code field.
        b.passwordEdit.setText(inviteCode);
        b.executePendingBindings();
        TextView send = shown(screen, "提交");
        assertTrue(send.isEnabled());
        send.performClick();
    }

    @Test
    public void newPhoneUserEntersAnInviteCodeAndTheMineTabShowsThem() {
        // Starts from the mine tab, not from openLogin, so login is reached the way a user reaches
        // it: through the first row of the tab's list.
        ActivityController<MineActivity> tab = Robolectric.buildActivity(MineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineActivity.class)).setup();
        MineActivity mine = tab.get();
        assertTrue(Await.until(() -> Screens.texts(mine).contains("登录/注册")));
        ((ViewGroup) mine.findViewById(R.id.rv_mine_list)).getChildAt(0).performClick();
        Intent login = Screens.nextStarted();
        // Pauses and stops the tab while the login screen is in front; restarting it later makes
        // it reload and show the new user.
        tab.pause().stop();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        submit(screen, requestCode(screen, "13900000101"));

        sendInviteCode(screen, "HM1007");
        assertTrue(Await.until(screen::isFinishing));
        // Read only after the screen has finished, since the user id is cached by then.
        String userId = LoginCache.getInstance().getUserId();
        tab.restart().start().resume();
        assertTrue(Await.until(() -> Screens.texts(mine).contains("用户0101")));

        // the server holds the inviter: the new user is among user 10007's direct fans
        Users.login("13800000007");
        // Sorted by time descending, so the newest fan, the user just registered, comes first.
        UserFansApi.UserFansResponse fans = Await.first(ApiClient.getInstance().request(new UserFansApi.UserFansRequest(
                "direct", "time", "DESC", "ALL", "1"), UserFansApi.UserFansResponse.class));
        assertEquals(userId, fans.fansList.get(0).fansUserId);
    }

    @Test
    public void wrongInviteCodeShowsTheServersMessage() {
        LoginActivity screen = openLogin(new Heard());
        submit(screen, requestCode(screen, "13900000103"));

        sendInviteCode(screen, "HM0000");
        assertTrue(Await.until(() -> "邀请码不存在".equals(lastToast())));
        assertFalse(LoginCache.getInstance().isLoggedIn());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void newWeChatUserBindsAPhoneAndIsLoggedIn() {
        // The code button's countdown runs on the computation scheduler; this hook swaps in a
        // TestScheduler so the test moves time by hand, and the finally block restores both the
        // hook and the clock.
        clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        try {
            WeChatApp.install();
            Heard heard = new Heard();
            LoginActivity screen = openLogin(heard);
            submit(screen, requestCode(screen, "13900000104"));
            ActivityLoginBinding b = offered(screen);
            // The second child of the third-party row is the WeChat button.
            b.thirdPartyLayout.getChildAt(1).performClick();

            // WeChat gets the sign-in request and answers with a code for a WeChat user new here
            Intent toWeChat = Screens.nextStarted();
            // WeChatApp.install makes the WeChat package available, so the app sends its sign-in
            // request as an intent to it.
            assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = "new-1";
            // Copies the state the app put in its request, so the answer matches the request the
            // app sent.
            resp.state = toWeChat.getStringExtra("_wxapi_sendauth_req_state");
            // WeChatApp.answer wraps the response into an intent the way WeChat delivers it to
            // WXEntryActivity.
            Robolectric.buildActivity(WXEntryActivity.class, WeChatApp.answer(resp)).setup();

            assertTrue(Await.until(() -> Screens.texts(screen).contains("绑定手机号")));
            b.accountEdit.setText("13800000006");
            // The code requested earlier on this screen started a 20-second countdown that keeps
            // the button disabled; advancing the clock by 20 s ends it.
            clock.advanceTimeBy(20, TimeUnit.SECONDS); // the first code's countdown runs out
            assertTrue(Await.until(() -> shown(screen, "获取验证码").isEnabled()));
            shown(screen, "获取验证码").performClick();
            // The code is sent asynchronously, so the test polls until the backend holds one for
            // this phone.
            assertTrue(Await.until(() -> Backend.start().smsCode("13800000006") != null));
            b.codeEdit.setText(Backend.start().smsCode("13800000006"));
            b.executePendingBindings();
            shown(screen, "绑定").performClick();

            assertTrue(Await.until(() -> heard.success != null));
            // The bound phone belongs to an existing user, so the login resolves to that user's
            // id.
            assertEquals("10006", heard.success.userId);
            assertEquals("10006", LoginCache.getInstance().getUserId());
            assertTrue(screen.isFinishing());
        } finally {
            // Restores the real scheduler, even if an assertion failed, so later tests do not run
            // on a clock that never advances.
            RxJavaHooks.reset();
            clock = null;
        }
    }

    @Test
    public void replyWithNeedLogoutLogsOutAndGoesHome() {
        // The app holds a user whose session the server does not know (as after a server restart).
        LoginCache.getInstance().setUserId("20999");
        // Makes the app treat the cached user as logged in, so the next request carries that
        // user's session.
        GlobalState.setNeedLogin(true);
        final List<Object> flags = new ArrayList<>();
        // Subscribes before the request, so the single FlagEvent that the logout posts is caught.
        RxBus.getInstance().toObservable(FlagEvent.class).subscribe(new Observer<FlagEvent>() {
            @Override public void onNext(FlagEvent e) { flags.add(e); }
            @Override public void onCompleted() { }
            @Override public void onError(Throwable e) { }
        });

        // Any request reaching the server with this unknown session serves here; the logout
        // follows from the reply, not from this call.
        Await.first(ApiClient.getInstance().request(new MinePage.MineRequest(), MinePage.MineResponse.class));

        assertTrue(Await.until(() -> !LoginCache.getInstance().isLoggedIn()));
        // After logout the user id is the empty string, not null.
        assertEquals("", LoginCache.getInstance().getUserId());
        assertEquals(1, flags.size());
        Intent home = Screens.nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("tab_home", home.getStringExtra("tab"));
    }

    @Test
    public void weChatAuthResultReachesTheWaitingLogin() {
        final List<String> heard = new ArrayList<>();
        // WXEntryActivity hands WeChat's answers to whichever callback is registered here; it is
        // unregistered at the end of the test.
        WeChatDealUtil.get().registerWXCallback(new WeChatDealUtil.IWXCallback() {
            @Override public void onSuccess(String code) { heard.add("code " + code); }
            @Override public void onCancel() { heard.add("cancel"); }
            @Override public void onFailure() { heard.add("failure"); }
        });
        SendAuth.Resp ok = new SendAuth.Resp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        ok.code = "wx-code-1";
        ok.state = "wx_login";
        SendAuth.Resp cancel = new SendAuth.Resp();
        // A user cancel leads to onCancel, while ERR_COMM stands for every other error and leads
        // to onFailure.
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // any other error is a failure too
        SendAuth.Resp failed = new SendAuth.Resp();
        failed.errCode = BaseResp.ErrCode.ERR_COMM;

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, WeChatApp.answer(ok)).setup().get();
        // The entry screen finishes itself once it has passed the answer on.
        assertTrue(entry.isFinishing());
        Robolectric.buildActivity(WXEntryActivity.class, WeChatApp.answer(cancel)).setup();
        Robolectric.buildActivity(WXEntryActivity.class, WeChatApp.answer(failed)).setup();

        // The list is in delivery order, which shows each answer was handled during its own
        // activity's setup.
        assertEquals("[code wx-code-1, cancel, failure]", heard.toString());
        WeChatDealUtil.get().unregister();
    }
}
