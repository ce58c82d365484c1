/*
 * Robolectric tests of the mine tab, the red packets, the profile and WeChat-name screens, the
 * message centre and the clipboard dialog, all run against the test backend. Each test logs in
 * with Users.login where it needs a user and opens screens as the app does: through MainActivity's
 * embedded tab, through EventRouter events, or by building the activity directly. Before each
 * test, ActivityStack is rebound to that test's Application. The helpers tap by shown text, route
 * events, collect edit fields and fetch the drawable balance straight from the server. With these,
 * tests compare the UI and the server state before and after an action.
 */
package com.garledex.huamao.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belvara.android.toast.IToast;
import com.belvara.android.toast.util.ToastUtils;
import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.PasteboardChecker;
import com.garledex.huamao.base.GlobalState;
import com.garledex.huamao.control.EventRouter;
import com.garledex.huamao.data.cache.AppConfigCache;
import com.garledex.huamao.data.cache.LoginCache;
import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.AppConfig;
import com.garledex.huamao.data.network.api.MinePage;
import com.garledex.huamao.data.network.api.Pasteboard;
import com.garledex.huamao.data.network.api.RedPacketDrawInfoApi;
import com.garledex.huamao.databinding.ActivityMyRedPacketDrawBinding;
import com.garledex.huamao.databinding.PasteboardInfoDialogBinding;
import com.garledex.huamao.module.income.IncomeActivity;
import com.garledex.huamao.module.login.LoginActivity;
import com.garledex.huamao.module.login.LoginManager;
import com.garledex.huamao.module.main.MainActivity;
import com.garledex.huamao.module.message.MessageActivity;
import com.garledex.huamao.module.mine.MineActivity;
import com.garledex.huamao.module.mine.MyProfileActivity;
import com.garledex.huamao.module.mine.MyRedPacketActivity;
import com.garledex.huamao.module.mine.MyRedPacketDrawActivity;
import com.garledex.huamao.module.mine.MyWechatNameActivity;
import com.garledex.huamao.module.myfans.MyFansActivity;
import com.garledex.huamao.module.pasteboard.PasteboardInfoDialog;
import com.garledex.huamao.sdk.activity.ActivityStack;
import com.garledex.huamao.testing.Await;
import com.garledex.huamao.testing.Backend;
import com.garledex.huamao.testing.Users;
import com.garledex.huamao.testing.Screens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The mine tab, red packets, the message centre and the clipboard dialog, each started the way the
 * app starts it, against the replacement backend.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @BeforeClass
    public static void server() {
        // Started once for the class; every test talks to this backend.
        Backend.start();
    }

    /**
     * Robolectric makes a new Application for each test while app statics live on: ActivityStack
     * would keep following the first test's Application, so it is bound to this test's one.
     */
    @Before
    public void bindActivityStack() {
        // Clears the singleton first, so that init binds a new instance instead of keeping the one
        // from the first test.
        ReflectionHelpers.setStaticField(ActivityStack.class, "instance", null);
        ActivityStack.init(RuntimeEnvironment.getApplication());
    }

    /** The main screen opened on its mine tab, as the route tj?tab=tab_mine opens it. */
    static ActivityController<MainActivity> openMain() {
        Screens.embeddable();
        return Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("tab", "tab_mine")).setup();
    }

    /** The page the main screen hosts as its mine tab. */
    static MineActivity mineTab(ActivityController<MainActivity> main) {
        // The tab page lives as a child activity in MainActivity's LocalActivityManager, under the
        // same "tab_mine" id that was passed as the tab extra.
        return (MineActivity) main.get().getLocalActivityManager().getActivity("tab_mine");
    }

    /** Taps the shown text as a user does (its clickable row) and returns the screen the app starts. */
    static Intent tap(View root, String text) {
        // Shown text often sits inside a row; the loop climbs to the first ancestor that has a
        // click listener, which is what a user's tap would reach.
        View view = Screens.withText(root, text);
        assertNotNull(text + " is not shown", view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        Intent next = Screens.nextStarted();
        assertNotNull(text + " opened nothing", next);
        return next;
    }

    static Intent route(String eventType) {
        // Opens screens through the app's router instead of an explicit intent: tests use event
        // type "rp" for the red packet list and "mc" for the message centre.
        EventRouter.dispatchEvent(RuntimeEnvironment.getApplication(), true, "test", "",
                new ActionEvent(eventType, "", new ArrayList<String>(), false, ""));
        return Screens.nextStarted();
    }

    static List<EditText> inputs(View view, List<EditText> out) {
        // Collects depth-first in layout order; draw relies on the first field being the name and
        // the second the Alipay account.
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) inputs(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    static String drawableBalance() {
        // Asks the server directly, independent of any screen, so the balance can be compared
        // before and after a draw.
        return Await.first(ApiClient.getInstance().request(new RedPacketDrawInfoApi.RedPacketDrawInfoRequest(),
                RedPacketDrawInfoApi.RedPacketDrawInfoResponse.class)).totalAmount;
    }

    /** Fills name and Alipay account on the draw screen and taps submit. */
    static MyRedPacketDrawActivity draw(String name, String account) {
        final MyRedPacketDrawActivity screen = Robolectric.buildActivity(MyRedPacketDrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyRedPacketDrawActivity.class)).setup().get();
        // Waiting until the screen shows the server's balance ensures it has loaded before its
        // fields are filled.
        final String balance = drawableBalance();
        assertTrue(Await.until(() -> Screens.texts(screen).contains(balance)));
        View content = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        List<EditText> fields = inputs(content, new ArrayList<EditText>());
        fields.get(0).setText(name);
        fields.get(1).setText(account);
        ActivityMyRedPacketDrawBinding binding = DataBindingUtil.getBinding(content);
        binding.submitButton.performClick();
        return screen;
    }

    @Test
    public void loggedOutMineTabShowsTheLoginEntry() {
        // Logged out, the tab's first list row is the login entry.
        LoginCache.getInstance().clear();
        final MineActivity mine = mineTab(openMain());
        assertTrue(Await.until(() -> Screens.texts(mine).contains("登录/注册")));
        View list = mine.findViewById(R.id.rv_mine_list);
        ((ViewGroup) list).getChildAt(0).performClick();
        Intent next = Screens.nextStarted();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInMineTabShowsTheServersFiguresAndLogoutReloads() {
        Users.login("13800000001");
        // The tab's expected figures come from the same request the tab makes, so the assertions
        // hold whatever the backend's sample data is.
        MinePage.MineResponse expected = Await.first(ApiClient.getInstance().request(new MinePage.MineRequest(),
                MinePage.MineResponse.class));
        ActivityController<MainActivity> main = openMain();
        final MineActivity mine = mineTab(main);
        assertTrue(Await.until(() -> Screens.texts(mine).contains(expected.userInfo.nick)));
        List<String> texts = Screens.texts(mine);
        assertTrue(texts.contains("邀请码：" + expected.userInfo.inviteCode));
        assertTrue(texts.contains(expected.income.totalIncome));
        assertTrue(texts.contains(expected.functionList.get(0).title));

        // the fans entry, the income figures and the share menu each open their page
        View page = mine.getWindow().getDecorView();
        assertEquals(MyFansActivity.class.getName(), tap(page, "我的粉丝").getComponent().getClassName());
        assertEquals(IncomeActivity.class.getName(), tap(page, expected.income.totalIncome).getComponent().getClassName());
        RecyclerView list = mine.findViewById(R.id.rv_mine_list);
        // RecyclerView lays out only visible rows, so the list is scrolled to its end to make the
        // share-material row exist.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(Await.until(() -> Screens.withText(page, "分享素材") != null));
        // The route tap starts MainActivity again; delivering that intent as a new intent switches
        // it to the share tab.
        main.newIntent(tap(page, "分享素材"));
        assertTrue(main.get().findViewById(R.id.tab_share_cycle).isSelected());

        // Returns to the mine tab and scrolls it back to the top, so the login entry row that the
        // logout reload shows is laid out.
        main.get().findViewById(R.id.tab_mine).performClick();
        list.scrollToPosition(0);
        // Logging out makes the tab reload into its logged-out state.
        LoginManager.getInstance().logout();
        assertTrue(Await.until(() -> Screens.texts(mine).contains("登录/注册")));
    }

    @Test
    public void redPacketRouteListsThePacketsAndDrawUnderTheMinimumIsRefusedOnTheDevice() {
        // The backend gives this user a balance of 0.50, below the drawable minimum.
        Users.login("13800000003");
        final Activity list = Screens.open(route("rp"));
        assertTrue(list instanceof MyRedPacketActivity);
        assertTrue(Await.until(() -> Screens.texts(list).contains("邀请好友周一")));

        MyRedPacketDrawActivity screen = draw("王三", "13800000003");
        // Runs everything posted to the main thread; no success text and an unchanged 0.50 balance
        // show the draw was stopped before any change reached the server.
        ShadowLooper.idleMainLooper();
        assertFalse(Screens.texts(screen).contains("提现申请已提交"));
        assertEquals("0.50", drawableBalance());
    }

    @Test
    public void validRedPacketDrawLowersTheServersBalance() {
        Users.login("13800000002");
        // This user starts with 2.00; drawing it all leaves 0.00 on the server, and the success
        // screen shows the amount drawn.
        assertEquals("2.00", drawableBalance());
        final MyRedPacketDrawActivity screen = draw("李四", "13800000002");
        assertTrue(Await.until(() -> Screens.texts(screen).contains("提现申请已提交")));
        assertTrue(Screens.texts(screen).contains("提现金额：￥2.00"));
        assertEquals("0.00", drawableBalance());
    }

    @Test
    public void profileShowsTheUserAndItsWechatRowOpensTheNameEditor() {
        Users.login("13800000001");
        final Activity profile = Robolectric.buildActivity(MyProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyProfileActivity.class)).setup().get();
        // The profile shows the phone number masked.
        assertTrue(Await.until(() -> Screens.texts(profile).contains("138****0001")));
        ((View) profile.findViewById(R.id.tv_wechat_name).getParent()).performClick();
        Intent editor = Screens.nextStarted();
        assertEquals(MyWechatNameActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the current name as the WECHAT_NAME extra.
        assertTrue(editor.hasExtra("WECHAT_NAME"));
    }

    @Test
    public void emptyWechatNameIsRefusedWithAToast() {
        Users.login("13800000001");
        MyWechatNameActivity screen = Robolectric.buildActivity(MyWechatNameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWechatNameActivity.class)).setup().get();
        // Started without a WECHAT_NAME extra, so saving tries an empty name.
        screen.saveWechatName();
        // The app's toasts are window toasts (ToastUtils), not android.widget.Toast.
        assertTrue(Await.until(() -> {
            // Reads ToastUtils' private static "current" toast; it is null until any toast has
            // been shown.
            IToast toast = ReflectionHelpers.getStaticField(ToastUtils.class, "current");
            return toast != null && "微信号不能为空！".equals(toast.getText());
        }));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void wechatNameTheServerRefusesShowsItsErrorWithoutTheSpinner() {
        Users.login("13800000001");
        final MyWechatNameActivity screen = Robolectric.buildActivity(MyWechatNameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWechatNameActivity.class)
                        .putExtra("WECHAT_NAME", "wx_abcdefghijklmnopqrstuvwxyz")).setup().get();
        screen.saveWechatName();
        assertTrue(Await.until(screen::isDialogShowing));
        assertFalse(screen.isProgressShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void messageRouteListsTheUsersMessages() {
        Users.login("13800000001");
        final Activity screen = Screens.open(route("mc"));
        assertTrue(screen instanceof MessageActivity);
        // The message list shows entries from this user's messages on the backend.
        assertTrue(Await.until(() -> Screens.texts(screen).contains("王三通过你的邀请码注册了惠猫")));
    }

    @Test
    public void copiedProductTitleShowsTheClipboardDialogOnce() {
        GlobalState.setNeedLogin(true);
        // Seeds AppConfigCache with the server's config before the screen is built.
        AppConfigCache.getInstance().saveConfig(Await.first(ApiClient.getInstance().request(
                new AppConfig.AppConfigRequest(), AppConfig.AppConfigResponse.class)));
        // Built from the MineActivity class alone, without an explicit intent.
        ActivityController<MineActivity> app = Robolectric.buildActivity(MineActivity.class).setup();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText("无线蓝牙耳机 降噪长续航");

        // Leaving the app and coming back checks the clipboard.
        app.pause().stop().restart().start().resume();
        // Waits until the latest dialog is the clipboard dialog and is showing.
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() instanceof PasteboardInfoDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Finds the dialog's binding through its content view, so the tap lands on the bound
        // negative button.
        PasteboardInfoDialogBinding binding = DataBindingUtil.findBinding(dialog.findViewById(R.id.ll_content));
        binding.negativeButton.performClick();
        assertFalse(dialog.isShowing());

        // The title is remembered ("don't show again today"): once the app has the server's answer
        // for the next return, it shows nothing.
        int shown = ShadowDialog.getShownDialogs().size();
        // An array, so the anonymous subclass below can write the flag.
        final boolean[] answered = {false};
        // Swaps the activity's checker for one that records when the server's clipboard answer has
        // arrived. Without that record the test could not tell "no dialog yet" from "no dialog at
        // all".
        ReflectionHelpers.setField(app.get(), "pasteboardChecker", new PasteboardChecker(app.get().getMobilePage()) {
            @Override public void showPasteboardDialog(BaseActivity activity, Pasteboard.PasteboardResponse response) {
                super.showPasteboardDialog(activity, response);
                answered[0] = response != null;
            }
        });
        app.pause().stop().restart().start().resume();
        // Once the answer is in, the shown-dialog count must be unchanged: the remembered title is
        // not offered again.
        assertTrue(Await.until(() -> answered[0]));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
