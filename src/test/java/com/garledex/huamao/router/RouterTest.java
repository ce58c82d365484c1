package com.garledex.huamao.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.belvara.android.router.facade.model.RouteMeta;
import com.belvara.android.router.routes.Router$$Routes$$huamao_app__;
import com.belvara.android.toast.IToast;
import com.belvara.android.toast.util.ToastUtils;
import com.garledex.huamao.control.EventRouter;
import com.garledex.huamao.base.GlobalState;
import com.garledex.huamao.data.cache.ConfigCache;
import com.garledex.huamao.data.cache.LoginCache;
import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.ShareItem2;
import com.garledex.huamao.event.LoginHolder;
import com.garledex.huamao.module.common.ShareToWCActivity;
import com.garledex.huamao.module.itemdetail.ItemDetailActivity;
import com.garledex.huamao.module.load.LoadActivity;
import com.garledex.huamao.module.login.LoginActivity;
import com.garledex.huamao.module.login.LoginCallback;
import com.garledex.huamao.module.main.MainActivity;
import com.garledex.huamao.module.mine.OpenWechatDialog;
import com.garledex.huamao.module.order.OrderActivity;
import com.garledex.huamao.module.share.SharePopActivity;
import com.garledex.huamao.module.web.BCAuthWebActivity;
import com.garledex.huamao.rxbus.RxBus;
import com.garledex.huamao.sdk.util.JsonUtils;
import com.garledex.huamao.testing.Await;
import com.garledex.huamao.testing.Backend;
import com.garledex.huamao.testing.RouterState;
import com.garledex.huamao.testing.Screens;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Server skip events through EventRouter.dispatchEvent, the router and its route tables: every screen
 * route opens its screen with the extras the screen reads, every app handler does its work, and an
 * event that arrives before the app is loaded goes through LoadActivity and MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Before
    public void freshRouter() {
        RouterState.reset();
        LoginCache.getInstance().clear();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void dispatch(Context from, String type, String arg, String... args) {
        EventRouter.dispatchEvent(from, true, "test", "7", new ActionEvent(type, arg, new ArrayList<>(Arrays.asList(args)), false, ""));
    }

    /** Per event type: arg, args and the extras its screen reads with their expected values. */
    private static final Map<String, Object[]> EVENTS = new HashMap<>();

    private static void event(String type, String arg, String[] args, String... extras) {
        EVENTS.put(type, new Object[]{arg, args, extras});
    }

    static {
        String[] none = {};
        event("bcj", "sp", new String[]{"d", "t"}, "skipParameter", "sp");
        event("cl", "ch9", none, "", "ch9");
        event("sw", "", new String[]{"https://img.example/1.jpg", "https://img.example/2.jpg"},
                "urls", "[\"https://img.example/1.jpg\",\"https://img.example/2.jpg\"]");
        for (String type : new String[]{"dm", "mi", "mc", "rp", "mt", "fl", "ol", "pdd", "inv"}) event(type, "", none);
        event("iid", "1001", none, "itemId", "1001");
        event("tj", "tab_mine", none, "tab", "tab_mine");
        event("fd", "u5", new String[]{"Fan"}, "fansUserId", "u5", "title", "Fan");
        event("od", "T88", none, "extra_tradeid", "T88");
        event("piid", "p7", none, "itemId", "p7");
        event("se", "1", none, "searchType", "1");
        event("kw", "shoes", new String[]{"2", "1"}, "keyword", "shoes", "sortType", "2", "searchType", "1");
        event("is", "1001", new String[]{"1"}, "itemId", "1001", "type", "1");
        event("bv", "vip", none, "item", "vip");
        event("vbr", "N1", new String[]{"1"}, "tradeNo", "N1", "chargeType", "1");
        event("bgv", "vip", none, "extra_privilegetype", "vip");
        for (String type : new String[]{"bw", "bcw", "tbw"}) event(type, "https://m.example/a", new String[]{"T"}, "url", "https://m.example/a", "title", "T");
        // from a push, the page gets mobilePage=push added to its address
        event("wl", "https://m.example/a?x=1", new String[]{"T"}, "url", "https://m.example/a?x=1&mobilePage=push", "title", "T");
    }

    private static Intent started(Class<?> target) {
        Intent intent = Screens.nextStarted();
        assertNotNull(target.getSimpleName() + " did not open", intent);
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void everyScreenRouteOpensItsScreenWithTheExtrasItReads() {
        Map<String, RouteMeta> routes = new LinkedHashMap<>();
        new Router$$Routes$$huamao_app__().loadInto(routes);
        int screens = 0;
        for (RouteMeta route : routes.values()) {
            if (!Activity.class.isAssignableFrom(route.getDestination())) continue;
            // no event type names it: only the tac handler opens it (handler test)
            if (route.getPath().equals("bcaw")) continue;
            Object[] event = EVENTS.get(route.getPath());
            assertNotNull("no event for route " + route.getPath(), event);
            String[] args = (String[]) event[1];
            EventRouter.dispatchEvent(app(), true, "test", "7", new ActionEvent(route.getPath(), (String) event[0],
                    new ArrayList<>(Arrays.asList(args)), false, route.getPath().equals("wl") ? "push" : "home"));
            Intent intent = started(route.getDestination());
            String[] extras = (String[]) event[2];
            for (int i = 0; i < extras.length; i += 2) {
                assertEquals(route.getPath() + " " + extras[i], extras[i + 1], intent.getStringExtra(extras[i]));
            }
            assertEquals(route.getPath(), intent.getStringExtra("__ACTIVITY_ROUTE_PATH__"));
            assertEquals("test", intent.getStringExtra("__hmksFrom__"));
            assertEquals("7", intent.getStringExtra("__hmksFromId__"));
            assertTrue("from the application context: a new task", (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            screens++;
        }
        assertEquals(EVENTS.size(), screens);

        // "gp" has no route of its own: it falls through to "sw"
        dispatch(app(), "gp", "", "https://img.example/3.jpg");
        assertEquals("[\"https://img.example/3.jpg\"]", started(ShareToWCActivity.class).getStringExtra("urls"));

        // "sr" has no route: nothing opens and the failure goes to the crash reporter
        ShadowLog.clear();
        dispatch(app(), "sr", "");
        assertTrue(Await.until(() -> !ShadowLog.getLogsForTag("CrashReporter").isEmpty()));
        Throwable reported = ShadowLog.getLogsForTag("CrashReporter").get(0).throwable;
        assertTrue(reported.getMessage(), reported.getMessage().startsWith("Router onFail: https://router.app.example/sr?"));
        assertEquals("There is no route match the path [sr]", reported.getCause().getMessage());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** The text of the app's window toast on screen (ToastUtils), or null. */
    private static String lastToast() {
        IToast toast = ReflectionHelpers.getStaticField(ToastUtils.class, "current");
        return toast == null ? null : toast.getText();
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void handlerRoutesDoTheirWork() {
        dispatch(app(), "ctp", "HM8888");
        assertTrue(Await.until(() -> "已复制到剪贴板".equals(lastToast())));
        assertEquals("HM8888", clipboard());

        dispatch(app(), "st", "领取成功");
        assertTrue(Await.until(() -> "领取成功".equals(lastToast())));

        // wcp and sh need a screen of the app (BaseActivity) to show on
        Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        dispatch(screen, "wcp", "gh_weixin", "关注公众号");
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() instanceof OpenWechatDialog));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("关注公众号"));
        assertEquals("gh_weixin", clipboard());

        ShareItem2 item = new ShareItem2("https://img.example/s.jpg");
        item.title = "好物";
        dispatch(screen, "sh", "文案", JsonUtils.listToJson(Arrays.asList(item)), "s1");
        Intent share = started(SharePopActivity.class);
        assertEquals("s1", share.getStringExtra("sharedId"));
        @SuppressWarnings("unchecked")
        List<ShareItem2> items = (List<ShareItem2>) share.getSerializableExtra("shareItems");
        assertEquals("好物", items.get(0).title);

        // tac: sign in to Taobao (Baichuan), then the auth page with the same address and redirect
        AlibcLogin.getInstance().logout(null);
        dispatch(app(), "tac", "https://auth.example/tb", "iid:1001");
        Intent auth = started(BCAuthWebActivity.class);
        assertEquals("https://auth.example/tb", auth.getStringExtra("url"));
        assertEquals("iid:1001", auth.getStringExtra("redirectSkipEvent"));
        assertEquals("淘宝授权", auth.getStringExtra("title"));

        // login: an event that needs a login opens the login screen first, its screen after the login
        EventRouter.dispatchEvent(app(), true, "test", "7", new ActionEvent("ol", "", new ArrayList<String>(), true, ""));
        started(LoginActivity.class);
        LoginCache.getInstance().setUserId("10001");
        RxBus.getInstance().post(new LoginHolder(new LoginCallback.LoginResult("10001")));
        started(OrderActivity.class);
        // a login refused (back from the login screen) stops there
        LoginCache.getInstance().clear();
        EventRouter.dispatchEvent(app(), true, "test", "7", new ActionEvent("ol", "", new ArrayList<String>(), true, ""));
        started(LoginActivity.class);
        RxBus.getInstance().post(new LoginHolder());
        assertNull(Screens.nextStarted());
    }

    @Test
    public void eventBeforeTheAppIsLoadedGoesThroughLoadAndMain() {
        ConfigCache.getInstance().setFirstUnstall(false);
        // a splash advert is waiting; an event goes past it to the main screen
        GlobalState.setSplashBlock(new Block());
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        EventRouter.dispatchEvent(app(), false, "push", "", new ActionEvent("iid", "1001", new ArrayList<String>(), false, "push"));
        Intent load = started(LoadActivity.class);
        assertTrue(load.getStringExtra("router").startsWith("https://router.app.example/iid?itemId=1001"));
        Screens.open(load);
        Intent main = started(MainActivity.class);
        assertEquals(load.getStringExtra("router"), main.getStringExtra("router"));
        Screens.open(main);
        assertEquals("1001", started(ItemDetailActivity.class).getStringExtra("itemId"));

        // a skip event handed on to the main screen (skipEvent: the event as JSON, as the splash advert
        // does) is dispatched there; a handler that needs a screen of the app gets the shown tab page
        Intent withEvent = new Intent(app(), MainActivity.class).putExtra("skipEvent",
                JsonUtils.toJson(new ActionEvent("wcp", "gh_weixin", new ArrayList<>(Arrays.asList("关注公众号")), false, "")));
        Screens.open(withEvent);
        // the home tab may show its own activity-note dialog after this one, so look among all
        assertTrue(Await.until(() -> wechatDialog() != null));
        assertTrue(wechatDialog().isShowing());
        assertEquals("gh_weixin", clipboard());
    }

    private static android.app.Dialog wechatDialog() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof OpenWechatDialog) return d;
        }
        return null;
    }
}
