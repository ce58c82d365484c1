/*
 * Robolectric tests of the VIP screens, run end to end against the replacement server. Each test
 * logs a user in by phone, then opens a screen directly, through a TfRouter route, or through
 * MainActivity's tab host. Waits go through until, which runs the main looper 20 ms per poll so
 * server answers and layouts land. Screen changes are read from Robolectric's record of started
 * activities, and views are found by text or id and clicked. Before each test the router's static
 * context and handler cache are pointed back at the current Application, because otherwise they
 * would still refer to an earlier test's Application.
 */
package com.garledex.huamao.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.belvara.android.toast.IToast;
import com.belvara.android.toast.util.ToastUtils;
import com.garledex.huamao.R;
import com.garledex.huamao.data.cache.AppConfigCache;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.AppConfig;
import com.garledex.huamao.data.network.api.QueryConfirmOrder;
import com.garledex.huamao.data.network.api.model.Province;
import com.garledex.huamao.event.AddressEvent;
import com.garledex.huamao.log.AddressDataProvider;
import com.garledex.huamao.module.main.MainActivity;
import com.garledex.huamao.module.vipinfo.VipBuyActivity;
import com.garledex.huamao.module.vipinfo.VipBuyResultActivity;
import com.garledex.huamao.module.vipinfo.VipConfirmOrderActivity;
import com.garledex.huamao.module.vipinfo.VipEditAddressActivity;
import com.garledex.huamao.module.vipinfo.VipInfoActivity;
import com.garledex.huamao.rxbus.RxBus;
import com.garledex.huamao.sdk.router.TfRouter;
import com.garledex.huamao.sdk.widget.wheel.WheelPicker;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observer;
import rx.Subscription;

/**
 * The VIP tab, buying membership (unpaid at the Alipay stand-in, paid only when a test says so),
 * the payment result, the upgrade grades and the confirm order with its address editor: each
 * screen started the way the app starts it, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @BeforeClass
    public static void server() {
        // Started before any test, so the first login and every screen's requests have a server to
        // answer them.
        Backend.start();
    }

    /**
     * The router keeps its handlers, and the context they start screens from, in statics that
     * outlive a test's Application under Robolectric: point them at this test's application, as a
     * fresh process would have them.
     */
    @Before
    public void routerOnThisApplication() throws Exception {
        // Private statics of the router library, reached by reflection; if a field is renamed this
        // fails with NoSuchFieldException before every test.
        Field context = Class.forName("com.belvara.android.router.core.RouteHandlerManager").getDeclaredField("mContext");
        context.setAccessible(true);
        // A static field, so the target object is null.
        context.set(null, app());
        Field handlers = Class.forName("com.belvara.android.router.core.RouteRegistry")
                .getDeclaredField("routeHandlerInstances");
        handlers.setAccessible(true);
        Map<?, ?> instances = (Map<?, ?>) handlers.get(null);
        // Emptying the cached handler instances drops those made against an earlier Application;
        // null means the registry holds none yet.
        if (instances != null) instances.clear();
    }

    // ---------- the jobs ----------

    @Test
    public void vipTabShowsTheLevelFromTheServer() {
        // Logged in before the screen opens, so the tab's first load already runs as this user.
        Users.login("13800000002"); // 周一, level VIP on the server
        // Screens.open first gives ActivityThread a system context, without which the tab host
        // could not start VipInfoActivity embedded.
        MainActivity main = Screens.open(new Intent(app(), MainActivity.class).putExtra("tab", "tab_vip"));
        // The tab is an embedded activity, so it is fetched from the tab host's
        // LocalActivityManager by its tab id rather than from started intents.
        VipInfoActivity tab = (VipInfoActivity) main.getLocalActivityManager().getActivity("tab_vip");

        String vip = app().getString(R.string.user_level_vip);
        // The level label appears only after the server answers; on failure the message prints
        // what the tab showed.
        assertTrue(Screens.texts(tab).toString(), until(() -> Screens.texts(tab).contains(vip)));
        List<String> texts = Screens.texts(tab);
        assertTrue(texts.toString(), texts.contains("周一"));
        assertTrue(texts.toString(), texts.contains("会员特权"));
        // the upgrade tip, its highlighted part inside the text
        assertTrue(texts.toString(), texts.contains("升级SVIP，返利翻倍，粉丝收益更高"));
        // the privileges of the paged grid
        assertTrue(texts.toString(), texts.contains("自购返利加成"));
        // the renew and upgrade buttons say what they do (a VIP member renews); upgrade opens the SVIP grades
        assertTrue(texts.toString(), texts.contains("续费VIP"));
        // withText returns null when no shown view has exactly this text, and the click then fails
        // with a NullPointerException.
        Screens.withText(tab.getWindow().getDecorView(), "升级SVIP").performClick();
        Intent upgrade = Screens.nextStarted();
        assertNotNull(upgrade);
        // The extra tells the started screen which grades to list: svip for a VIP member
        // upgrading.
        assertEquals("svip", upgrade.getStringExtra("extra_privilegetype"));
    }

    @Test
    public void buyingTwoMonthsCostsTwiceTheUnitPriceAndEndsUnpaid() {
        Users.login("13800000003");
        // route runs the bv route with item=vip the way a tapped skip event does; Screens.open
        // then takes the started intent through its whole start.
        VipBuyActivity buy = Screens.open(route(TfRouter.createUriBuilder("bv").appendQueryParameter("item", "vip")));
        TextView total = buy.findViewById(R.id.tv_vip_total_price);
        // the charge options load twice (on creating and after the login check): both answers in
        assertTrue(until(() -> answered(buy) && "￥19.9".equals(String.valueOf(total.getText()))));

        // One month costs ￥19.9, so two months must show 2 × 19.9 = ￥39.8 and 60 days.
        buy.findViewById(R.id.iv_months_plus).performClick();
        assertTrue(total.getText().toString(), until(() -> "￥39.8".equals(total.getText().toString())));
        assertEquals("60天会员权益服务费", ((TextView) buy.findViewById(R.id.tv_vip_duration)).getText().toString());
        // From two months, the first minus gives one month; the second would give zero and must
        // leave the count at one (30 days, ￥19.9).
        buy.findViewById(R.id.iv_months_minus).performClick();
        buy.findViewById(R.id.iv_months_minus).performClick(); // never below one month
        TextView duration = buy.findViewById(R.id.tv_vip_duration);
        assertTrue(until(() -> "30天会员权益服务费".equals(duration.getText().toString())));
        assertEquals("￥19.9", total.getText().toString());
        buy.findViewById(R.id.iv_months_plus).performClick();
        assertTrue(until(() -> "￥39.8".equals(total.getText().toString())));

        Screens.withText(buy.getWindow().getDecorView(), "立即支付").performClick();
        assertTrue(until(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast("支付成功"));
        // Neither Screens.open nor route's wait leaves an activity queued, so anything here would
        // be a result screen started despite no payment.
        assertNull("no result screen for an unpaid order", shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aPaidOrderGoesOnToTheResultWithTheServersChargeResult() {
        Users.login("13800000004");
        VipBuyActivity buy = Screens.open(route(TfRouter.createUriBuilder("bv").appendQueryParameter("item", "vip")));
        assertTrue(until(() -> answered(buy) && "￥19.9".equals(String.valueOf(((TextView) buy.findViewById(R.id.tv_vip_total_price)).getText()))));

        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        paid.put("result", "{}");
        // The next pay call gets this map back, with resultStatus 9000, which the app takes as
        // paid.
        PayTask.setNextResultForTest(paid);
        Screens.withText(buy.getWindow().getDecorView(), "立即支付").performClick();

        // Unlike the unpaid case, a paid order starts the result screen with the trade number and
        // the charge type.
        Intent result = Screens.nextStarted();
        assertNotNull(result);
        assertEquals(VipBuyResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("alipay", result.getStringExtra("chargeType"));
        String tradeNo = result.getStringExtra("tradeNo");
        assertFalse(tradeNo == null || tradeNo.isEmpty());

        // Opened from the very intent the app built, so the screen sees the same extras.
        VipBuyResultActivity screen = Screens.open(result);
        TextView title = screen.findViewById(R.id.tv_charge_result_title);
        // The title comes from the server's charge result, so wait until it is filled before
        // comparing.
        assertTrue(until(() -> title.getText().length() > 0));
        // the server's chargeResult names the trade's item "vip"
        assertEquals("恭喜您成为超级会员", title.getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.tv_charge_result_time)).getText().length() > 0);

        // back to the VIP tab
        Screens.withText(screen.getWindow().getDecorView(), "返回会员").performClick();
        // Going back starts MainActivity with tab=tab_vip rather than only finishing, so it
        // appears among the started activities.
        Intent tab = Screens.nextStarted();
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals("tab_vip", tab.getStringExtra("tab"));
    }

    @Test
    public void resultScreenClosesWithoutTradeNoOrChargeType() {
        Users.login("13800000004");
        Intent intent = new Intent(app(), VipBuyResultActivity.class).putExtra("tradeNo", "T1");
        // Only tradeNo is given; without chargeType the screen finishes during setup, so
        // isFinishing is already true when setup returns.
        assertTrue(Robolectric.buildActivity(VipBuyResultActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void upgradePicksAGradeAndOpensItsConfirmOrder() {
        Users.login("13800000007");
        // bgv with extra_privilegetype=vip opens the grade list offered to a VIP member.
        Activity upgrade = Screens.open(route(TfRouter.createUriBuilder("bgv").appendQueryParameter("extra_privilegetype", "vip")));
        RecyclerView grades = upgrade.findViewById(R.id.rv_vip_grades);
        // Waiting for both rows ensures the second child exists before it is clicked.
        assertTrue(until(() -> grades.getChildCount() == 2));

        // Picks the second grade, then buys; its item id on the replacement server is v2.
        grades.getChildAt(1).findViewById(R.id.rl_grade_item).performClick();
        upgrade.findViewById(R.id.tv_grade_buy).performClick();
        Intent confirm = Screens.nextStarted();
        assertEquals(VipConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("v2", confirm.getStringExtra("extra_itemid"));
    }

    @Test
    public void anAddressWithAnInvalidMobileIsRefused() {
        Users.login("13800000006");
        // The mobile check comes from the app config, so the config is fetched and cached first,
        // as the load screen would do.
        loadAppConfig();
        final List<AddressEvent> posted = new ArrayList<>();
        // Collects every AddressEvent put on the bus; a saved address is handed on as such an
        // event.
        RxBus.getInstance().toObservable(AddressEvent.class).subscribe(new Observer<AddressEvent>() {
            @Override public void onNext(AddressEvent e) { posted.add(e); }
            @Override public void onCompleted() { }
            @Override public void onError(Throwable e) { }
        });
        // opened from the address card as ConfirmOrderViewModel.editAddress does
        QueryConfirmOrder.AddressInfo card = new QueryConfirmOrder.AddressInfo();
        card.name = "张三";
        // Seven digits, which the mobile check must refuse.
        card.mobile = "1380000";
        card.province = "浙江省";
        card.city = "杭州市";
        card.area = "西湖区";
        card.address = "人民路1号";
        // Built directly rather than routed, with the card as extra_address_data; setup takes it
        // through create, start and resume.
        VipEditAddressActivity edit = Robolectric.buildActivity(VipEditAddressActivity.class,
                new Intent(app(), VipEditAddressActivity.class).putExtra("extra_address_data", card)).setup().get();
        // The region line joins province, city and area with hyphens.
        assertEquals("浙江省-杭州市-西湖区", ((TextView) edit.findViewById(R.id.tv_address_region)).getText().toString());

        edit.findViewById(R.id.tv_address_save).performClick();
        // The refusal shows the app's own window toast, read through ToastUtils rather than
        // ShadowToast.
        assertTrue(until(() -> "手机格式不对".equals(toast())));
        assertFalse("an invalid mobile is refused", edit.isFinishing());
        // Refused means the editor stays open and no event is posted.
        assertTrue(posted.isEmpty());

        ((EditText) edit.findViewById(R.id.et_address_mobile)).setText("13912345678");
        edit.findViewById(R.id.tv_address_save).performClick();
        // Asserted without waiting: with a valid mobile the same tap saves at once, finishing the
        // screen and posting exactly one event.
        assertTrue(edit.isFinishing());
        assertEquals(1, posted.size());
        assertEquals("13912345678", posted.get(0).addressInfo.mobile);
    }

    @Test
    public void aRegionPickedOnTheWheelsIsSavedToTheOrder() {
        Users.login("13800000005");
        loadAppConfig();
        // Item v1 is the monthly card with a gift; its title shows once the order has loaded.
        VipConfirmOrderActivity order = Robolectric.buildActivity(VipConfirmOrderActivity.class,
                new Intent(app(), VipConfirmOrderActivity.class).putExtra("extra_itemid", "v1")).setup().get();
        assertTrue(until(() -> Screens.texts(order).contains("VIP月卡 送保温杯")));

        // Tapping the address area starts the editor, whose intent is then opened the way the app
        // built it.
        order.findViewById(R.id.rl_add_address).performClick();
        Intent editIntent = Screens.nextStarted();
        assertEquals(VipEditAddressActivity.class.getName(), editIntent.getComponent().getClassName());
        VipEditAddressActivity edit = Screens.open(editIntent);
        ((EditText) edit.findViewById(R.id.et_address_name)).setText("张三");
        ((EditText) edit.findViewById(R.id.et_address_mobile)).setText("13912345678");
        ((EditText) edit.findViewById(R.id.et_address_detail)).setText("人民路1号");

        // open the picker, turn the wheels to the third province and its second city
        edit.findViewById(R.id.rl_address_region).performClick();
        View picker = edit.findViewById(R.id.wp_provinces);
        // The wheels take drags only once laid out; until's looper idling drives that layout.
        assertTrue(until(() -> picker.getHeight() > 0));
        // The picker's overlay (the parent of fl_bg) must be shown before the wheels are turned.
        assertEquals(View.VISIBLE, ((View) edit.findViewById(R.id.fl_bg).getParent()).getVisibility());
        // Rows are zero-based, so 2 is the third province; the province wheel turns first so the
        // city wheel lists its cities.
        turn((WheelPicker) picker, 2);
        turn((WheelPicker) edit.findViewById(R.id.wp_cities), 1);
        // Expected names are read from the same data the wheels show; the area wheel stays on its
        // first county.
        Province province = AddressDataProvider.getProvinces().get(2);
        Province.City city = province.getCities().get(1);
        String area = city.getCounties().get(0).getAreaName();
        edit.findViewById(R.id.rl_sure).performClick();
        // For province P, city C and county A the editor shows P-C-A.
        String region = province.getAreaName() + "-" + city.getAreaName() + "-" + area;
        TextView regionText = edit.findViewById(R.id.tv_address_region);
        assertTrue(regionText.getText().toString(), until(() -> region.equals(regionText.getText().toString())));

        edit.findViewById(R.id.tv_address_save).performClick();
        assertTrue(edit.isFinishing());
        // The order card runs the same parts together with the street after them, P C A then the
        // street with no separators.
        String shown = province.getAreaName() + city.getAreaName() + area + "人民路1号";
        assertTrue(until(() -> shown.equals(String.valueOf(((TextView) order.findViewById(R.id.tv_order_address)).getText()))));

        // submitting sends the address with the order; the stand-in leaves it unpaid
        order.findViewById(R.id.tv_order_submit).performClick();
        // The cancel comes as a system toast read through ShadowToast, unlike the editor's window
        // toast.
        assertTrue(until(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast())));
        // Asks the server for the order again; its userAddressInfo holds the address the submit
        // sent.
        QueryConfirmOrder.AddressInfo saved = Await.first(ApiClient.getInstance().request(
                new QueryConfirmOrder.ConfirmOrderRequest("v1"), QueryConfirmOrder.ConfirmOrderResponse.class)).userAddressInfo;
        assertNotNull(saved);
        assertEquals(province.getAreaName(), saved.province);
        assertEquals(city.getAreaName(), saved.city);
        assertEquals(area, saved.area);
        assertEquals("13912345678", saved.mobile);
    }

    // ---------- helpers ----------

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app config as the load screen fetches and keeps it (it carries the mobile check). */
    private static void loadAppConfig() {
        // Blocks for the first answer and stores it the way the load screen keeps it.
        AppConfigCache.getInstance().saveConfig(Await.first(ApiClient.getInstance().request(
                new AppConfig.AppConfigRequest(), AppConfig.AppConfigResponse.class)));
    }

    /** Opens the route as a tap on a skip event does and returns the intent of the screen. */
    private static Intent route(android.net.Uri.Builder uri) {
        // Navigates without a result callback; the screen is started from the router's static
        // context, set to this test's app before each test.
        TfRouter.build(uri.build().toString()).navigateWithoutCallback();
        Intent intent = Screens.nextStarted();
        // Null means no screen was started within ten seconds of navigating.
        assertNotNull("no screen started", intent);
        return intent;
    }

    /** Waits for the condition, letting the main looper's clock run so views get laid out. */
    private static boolean until(java.util.concurrent.Callable<Boolean> condition) {
        return Await.until(() -> {
            // Each poll first moves the main looper's clock 20 ms so posted and delayed tasks,
            // layouts included, run before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.call();
        });
    }

    /** Whether every request of the screen's view model has been answered and handled (its subscription ends then). */
    private static boolean answered(Activity screen) {
        // Reads the screen's private viewModel field and its subscriptions holder by name;
        // renaming either breaks this only at run time.
        Object requests = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "viewModel"), "subscriptions");
        // The holder's own set of subscriptions; null is taken as nothing pending.
        Set<Subscription> held = ReflectionHelpers.getField(requests, "subscriptions");
        for (Subscription s : held == null ? new ArrayList<Subscription>() : held) {
            // A subscription still subscribed means an answer has not yet been handled, so the
            // screen is not done.
            if (!s.isUnsubscribed()) return false;
        }
        return true;
    }

    /** The text of the app's own (window) toast. */
    private static String toast() {
        // The app's toast library keeps its current toast in a static named current; null before
        // any toast.
        IToast toast = ReflectionHelpers.getStaticField(ToastUtils.class, "current");
        return toast == null ? null : toast.getText();
    }

    /** Drags the wheel up by the given number of rows, slowly, and lets go. */
    private static void turn(WheelPicker wheel, int rows) {
        // Taken as one row's height: 2.2 × 16sp in pixels, e.g. at a scale of 1, 16 × 2.2 = 35.2,
        // cast to 35.
        int row = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                wheel.getResources().getDisplayMetrics()) * 2.2f);
        long t = SystemClock.uptimeMillis();
        // Starts at y 400 and drags up rows × row pixels; two rows of 35 end at 330.
        float y = 400;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        // Move and up come 1 s and 3 s after down at the same point, so the drag is slow and ends
        // without movement.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 50, y - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 50, y - rows * row, 0));
        // Fails here if the wheel landed elsewhere, so a wrong row height shows before the region
        // is compared.
        assertEquals(rows, wheel.getCurrentItemPosition());
    }
}
