/*
 * Tests the web screens: the url each route loads and the links each screen's WebViewClient
 * intercepts. Helpers route an event through DetailTest.route, check that the started intent names
 * the expected class, build the activity and then read its WebView with id twebview. link passes a
 * url to the client's shouldOverrideUrlLoading and returns whether the screen took it, and loaded
 * reads the last url the WebView shadow recorded. The backend's /site/ path serves as the page
 * host, and login and started are reused from DetailTest.
 */
package com.garledex.huamao.detail;

import static com.garledex.huamao.detail.DetailTest.login;
import static com.garledex.huamao.detail.DetailTest.route;
import static com.garledex.huamao.detail.DetailTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.garledex.huamao.R;
import com.garledex.huamao.data.cache.AppConfigCache;
import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.AppConfig;
import com.garledex.huamao.module.itemdetail.ItemDetailActivity;
import com.garledex.huamao.module.web.BCAuthWebActivity;
import com.garledex.huamao.module.web.BCWebActivity;
import com.garledex.huamao.module.web.BaseWebActivity;
import com.garledex.huamao.module.web.TBFWebActivity;
import com.garledex.huamao.module.web.TitleWebActivity;
import com.garledex.huamao.sdk.router.TfRouter;
import com.garledex.huamao.testing.Await;
import com.garledex.huamao.testing.Backend;
import com.garledex.huamao.testing.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The web screens: the url each route loads and the schemes each one handles (a WebView does not
 * render here, so the page's links are fed to the screen's WebViewClient as the WebView would).
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    /**
     * Base url of the test site, set once per class and used to build every page url.
     */
    static String site;

    @BeforeClass
    public static void server() {
        site = Backend.start().baseUrl() + "/site/";
    }

    static ActionEvent event(String type, String arg, String... args) {
        // The extra strings become the event's argument list, such as the page title that follows
        // the url.
        return new ActionEvent(type, arg, new ArrayList<>(Arrays.asList(args)), false, "");
    }

    static <A extends Activity> A open(Class<A> type, ActionEvent event) {
        Intent intent = route(event);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static WebView web(Activity activity) {
        return (WebView) activity.findViewById(R.id.twebview);
    }

    static boolean link(Activity activity, String url) {
        WebView view = web(activity);
        // true means the screen handled the url itself rather than letting the WebView load it.
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    static String loaded(Activity activity) {
        return shadowOf(web(activity)).getLastLoadedUrl();
    }

    /** The url itself, or the cookie hand-off page that redirects to it (for cookie-white hosts). */
    static boolean loads(Activity activity, String url) {
        String loaded = loaded(activity);
        // Accepts the url loaded directly, or a writecookie page whose decoded query holds a JSON
        // "redirectUrl" equal to it. && binds before ||, so the null check guards only the second
        // case.
        return url.equals(loaded) || loaded != null && loaded.contains("/s/writecookie?")
                && Uri.decode(loaded).contains("\"redirectUrl\":\"" + url + "\"");
    }

    @Test
    public void plainPageLoadsUrlAndRouterBackCloses() {
        BaseWebActivity page = open(BaseWebActivity.class, event("bw", site + "help", "帮助"));
        assertTrue(loads(page, site + "help"));
        assertEquals("帮助", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // The router back link is taken by the page and finishes it at once.
        assertTrue(link(page, "https://router.app.example/back?animated=0"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void titledPageSchemesCopyAndLogIn() {
        Intent intent = route(event("wl", site + "guide", "攻略"));
        // created, not yet resumed (on resume the page status script is loaded over it)
        TitleWebActivity page = Robolectric.buildActivity(TitleWebActivity.class, intent).create().get();
        assertTrue(loads(page, site + "guide"));

        // The clipboard link copies its text query parameter, HM8888, to the system clipboard.
        assertTrue(link(page, "clipboard://app.example?text=HM8888"));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HM8888", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // logged in: the callback page is loaded at once
        login();
        // Login happens only after the page was created, so the check sees a logged-in user when
        // the link arrives.
        assertTrue(link(page, "native-check://login/?callback=" + site + "after"));
        assertTrue(loads(page, site + "after"));
    }

    @Test
    public void baichuanPageLoadsThroughBaichuan() {
        BCWebActivity page = open(BCWebActivity.class, event("bcw", site + "tb", "淘宝"));
        // The Baichuan page opens through AlibcTrade, and the WebView's last url must equal that
        // AlibcPage's url.
        assertTrue(AlibcTrade.lastShownPage() instanceof AlibcPage);
        assertEquals(loaded(page), ((AlibcPage) AlibcTrade.lastShownPage()).getUrl());
        assertTrue(loads(page, site + "tb"));
    }

    /**
     * Opens the auth page the way the "tac" handler does once Taobao is signed in (with this test's
     * application as the start context: the router keeps the context of the first application).
     */
    static BCAuthWebActivity openAuth(String redirect) {
        // The redirect skip event travels as a JSON query parameter, which the uri builder
        // encodes.
        TfRouter.build(RuntimeEnvironment.getApplication(), TfRouter.createUriBuilder("bcaw").appendQueryParameter("url", site + "auth")
                .appendQueryParameter("title", "淘宝授权").appendQueryParameter("redirectSkipEvent", redirect)
                .build().toString()).navigateWithoutCallback();
        // The router starts the screen through the application, so started() picks up its intent.
        Intent intent = started();
        assertEquals(BCAuthWebActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BCAuthWebActivity.class, intent).setup().get();
    }

    @Test
    public void authPageSuccessFollowsRedirectAndFailureToastsMessage() {
        // The event followed on success: an iid event for item p2.
        String redirect = "{\"eventType\":\"iid\",\"arg\":\"p2\"}";
        BCAuthWebActivity page = openAuth(redirect);
        assertTrue(loads(page, site + "auth"));
        // The success link finishes the page, toasts 授权成功~ and routes the redirect event, whose
        // intent carries itemId p2.
        assertTrue(link(page, "taobaoauthsuccess://done"));
        assertTrue(page.isFinishing());
        assertTrue(Await.until(() -> "授权成功~".equals(DetailTest.toast())));
        Intent next = started();
        assertEquals(ItemDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p2", next.getStringExtra("itemId"));

        BCAuthWebActivity again = openAuth(redirect);
        // The fail link toasts its message query parameter and finishes the page.
        assertTrue(link(again, "taobaoauthfail://x?message=授权被拒绝"));
        assertTrue(again.isFinishing());
        assertTrue(Await.until(() -> "授权被拒绝".equals(DetailTest.toast())));
    }

    @Test
    public void taobaoBuyPageChecksFanliThroughItsActionBar() {
        // the good-id rule comes with the app config, as at start
        AppConfigCache.getInstance().saveConfig(Await.first(ApiClient.getInstance().request(
                new AppConfig.AppConfigRequest(), AppConfig.AppConfigResponse.class)));
        // Login comes after the config is saved, both before the page opens.
        login();
        // The page url carries item id p1, the item the fanli query answers for.
        String url = site + "item?id=p1";
        TBFWebActivity page = open(TBFWebActivity.class, event("tbw", url, "购买"));
        WebView view = web(page);
        // the page has loaded: the bar offers the check
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        // The action bar is taken to be the container's first child; the check button shows in it
        // only after onPageFinished.
        final ViewGroup bar = (ViewGroup) ((ViewGroup) page.findViewById(R.id.linear_tb_web_container)).getChildAt(0);
        assertTrue(Await.until(() -> Screens.withText(bar, "查询返利") != null));
        final View check = Screens.withText(bar, "查询返利");
        // The click starts the fanli query; the button then hides and the bar's child 3 shows the
        // offer.
        check.performClick();
        // queryItemWapFanli answered for the page's item (p1): the check gives way to its offer
        assertTrue(Await.until(() -> check.getVisibility() != View.VISIBLE && bar.getVisibility() == View.VISIBLE
                && bar.getChildAt(3).getVisibility() == View.VISIBLE));
    }
}
