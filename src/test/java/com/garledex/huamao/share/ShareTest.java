/*
 * Drives the app's share screens under Robolectric against the backend that server() starts, and
 * most tests log in and load the app config first through loginAndConfig(). A screen is reached
 * either by route(), which dispatches an ActionEvent through EventRouter and returns the activity
 * intent that the dispatch started, or by a plain Intent. The tests then click views, use
 * Await.until to wait for results posted back to the main looper, and use field() to read private
 * bindings and presenters. decodeQr reads generated QR images back with ZXing, so a test can
 * compare the text with the URL the backend gave.
 */
package com.garledex.huamao.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garledex.huamao.R;
import com.garledex.huamao.control.SharePresenter;
import com.garledex.huamao.control.EventRouter;
import com.garledex.huamao.data.cache.AppConfigCache;
import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.ShareItem;
import com.garledex.huamao.data.network.api.AppConfig;
import com.garledex.huamao.data.network.api.Invite;
import com.garledex.huamao.data.network.api.model.ShareItem2;
import com.garledex.huamao.databinding.HmActivityCommonShareItemBinding;
import com.garledex.huamao.databinding.ShareItemBinding;
import com.garledex.huamao.databinding.TfActivityShareBinding;
import com.garledex.huamao.module.main.MainActivity;
import com.garledex.huamao.module.share.SharePopActivity;
import com.garledex.huamao.module.share.cycle.ShareCycleActivity;
import com.garledex.huamao.module.share.cycle.ShareCycleItemViewModel;
import com.garledex.huamao.module.share.cycle.ShareCycleProItemViewModel;
import com.garledex.huamao.module.share.cycle.ShareCycleProListPresenter;
import com.garledex.huamao.module.share.cycle.ShareCycleViewModel;
import com.garledex.huamao.module.share.invite.InviteActivity;
import com.garledex.huamao.module.share.item.ShareItemActivity;
import com.garledex.huamao.module.share.kdf.KDFShareActivity;
import com.garledex.huamao.testing.Await;
import com.garledex.huamao.testing.Backend;
import com.garledex.huamao.testing.Users;
import com.garledex.huamao.testing.WeChatApp;
import com.garledex.huamao.testing.Screens;
import com.garledex.huamao.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Sharing: the share panel's card, WeChat, the share-cycle tabs, the invite poster, the share-item
 * image choice, the KDF share screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

    /**
     * Runs once before any test in the class, so the backend and the app's API addresses are set
     * before any request is made.
     */
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    /** Logs in as the login screen does, and loads the app config as the start screen does. */
    static void loginAndConfig() {
        // Follows the app's order: log in first, then fetch AppConfig and store it in
        // AppConfigCache, where screens opened later can find it.
        Users.login("13800000001");
        ApiClient api = ApiClient.getInstance();
        // Await.first pumps the main looper until the Observable gives its first value. It throws
        // AssertionError on an error, or when nothing arrives within ten seconds.
        AppConfigCache.getInstance().saveConfig(Await.first(api.request(
                new AppConfig.AppConfigRequest(), AppConfig.AppConfigResponse.class)));
    }

    /**
     * Builds the ActionEvent a server action would carry: type and arg, with the varargs copied
     * into a list. It returns whatever intent Screens.nextStarted reports after the dispatch,
     * which can be null if nothing was started.
     */
    static Intent route(String type, String arg, String... args) {
        ArrayList<String> list = new ArrayList<>();
        for (String a : args) list.add(a);
        EventRouter.dispatchEvent(RuntimeEnvironment.getApplication(), true, "test", "",
                new ActionEvent(type, arg, list, false, ""));
        return Screens.nextStarted();
    }

    /**
     * getDeclaredField looks only at the owner's own runtime class and not its superclasses, so an
     * inherited field fails with an AssertionError. The cast to T is unchecked, so a wrong
     * expected type only fails as a ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Copies the bitmap's ARGB pixels row by row, with stride w, into one array for
     * RGBLuminanceSource; a 40 by 40 bitmap gives 1600 ints.
     */
    static String decodeQr(Bitmap bitmap, boolean pure) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes the reader spend more time searching the image for a code.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // PURE_BARCODE tells the reader the image holds nothing but the code, as in the invite
        // screen's code view. The composed share card is decoded without it, because its QR sits
        // among text on a background.
        if (pure) hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(w, h, pixels))), hints).getText();
        } catch (Exception e) {
            // Any reader failure, for example no code found, becomes an AssertionError that
            // carries the cause.
            throw new AssertionError("no QR code in the image", e);
        }
    }

    /** The share-item screen as route "is" opens it, with the item's images listed. */
    static ShareItemActivity openShareItem(String itemId) {
        // Route type "is" with the item id and "0" opens ShareItemActivity. The image list fills
        // asynchronously, so the method polls until the adapter has a row, and the assertion fails
        // if ten seconds pass first.
        final ShareItemActivity screen = Screens.open(route("is", itemId, "0"));
        final ShareItemBinding binding = field(screen, "binding");
        assertTrue(Await.until(() -> binding.imageList.getAdapter().getItemCount() > 0));
        return screen;
    }

    /**
     * Walks from the item screen to the share panel. After choosing the QR variant and tapping
     * share, the ShareItem2 handed to SharePopActivity must carry a QR URL. The card the panel
     * then composes must show the same title and prices, and its QR must decode back to that URL.
     */
    @Test
    public void itemShareButtonShowsTitlePriceAndAQrOfTheShareUrl() {
        loginAndConfig();
        ShareItemActivity screen = openShareItem("p1");
        ShareItemBinding item = field(screen, "binding");
        item.switchView.performClick();     // the QR variant
        ((View) field(item, "imageButton")).performClick();    // share
        Intent intent = Screens.nextStarted();
        assertEquals(SharePopActivity.class.getName(), intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        final ShareItem2 shared = ((ArrayList<ShareItem2>) intent.getSerializableExtra("shareItems")).get(0);
        assertNotNull(shared.qrCodeUrl);

        SharePopActivity panel = Screens.open(intent);
        final TfActivityShareBinding card = field(panel, "binding");
        card.tvShareButton.performClick();  // save to album: composes the card
        // The card counts as composed once the container's background becomes a BitmapDrawable;
        // the text views are compared only after that.
        assertTrue(Await.until(() -> card.rlItemContainer.getBackground() instanceof BitmapDrawable));
        assertEquals(shared.title, card.tvTitle.getText().toString());
        assertEquals(shared.handPrice, card.tvHandPrice.getText().toString());
        assertEquals(shared.price, card.tvPrice.getText().toString());
        Bitmap composed = ((BitmapDrawable) card.rlItemContainer.getBackground()).getBitmap();
        assertEquals(shared.qrCodeUrl, decodeQr(composed, false));
    }

    /**
     * Checks two paths. WXEntryActivity, started with a share in its extras, must send a web-page
     * message to the WeChat package. SharePresenter's image share to moments must target the
     * timeline UI, and a later onResp must reach the presenter's listener.
     */
    @Test
    public void weChatShareHandsAWXMediaMessageToTheSdk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // WeChat itself is absent: a package with its signing certificate stands in for it.
        WeChatApp.install();

        // A blank 40 by 40 PNG in the cache directory gives the ShareItem a real file path to
        // read.
        File image = new File(app.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A share handed to WXEntryActivity under its "SharePresenter" handle.
        ShareItem item = new ShareItem("https://share.example/p1", "无线蓝牙耳机", image.getPath(), "无线蓝牙耳机", null);
        // setup() takes the activity through creation and resume, and the message to WeChat has
        // been started by the time it returns.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent(app, WXEntryActivity.class)
                .putExtra("taofen8_handle", "SharePresenter")
                .putExtra("taofen8_shareItem", item)
                .putExtra("taofen8_share_weichat_type", false)).setup().get();

        Intent toWeChat = Screens.nextStarted();
        assertNotNull("nothing sent to WeChat", toWeChat);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // Title and URL are read from the extras under the SDK's own keys, which shows that the
        // ShareItem's fields reached the outgoing message.
        assertEquals("无线蓝牙耳机", toWeChat.getStringExtra("_wxobject_title"));
        assertEquals("https://share.example/p1", toWeChat.getStringExtra("_wxwebpageobject_webpageUrl"));

        // The share panel's moments share (true) opens WeChat's timeline; WeChat's answer, handed
        // back through WXEntryActivity, reaches the presenter's listener.
        final String[] result = new String[1];
        // An empty plain Activity is enough as the presenter's host.
        SharePresenter presenter = new SharePresenter(Robolectric.buildActivity(Activity.class).setup().get());
        presenter.setListener(new SharePresenter.ShareListener() {
            // Each callback writes its outcome and type into result[0], so the latest call wins
            // and a callback that never runs leaves null.
            public void onShareSuccess(String type) { result[0] = "success " + type; }
            public void onShareFailed(String type, int code, String msg) { result[0] = "failed " + type; }
            public void onShareCancel(String type) { result[0] = "cancel " + type; }
        });
        // Empty title and URL with one file Uri, so the image list is what gets shared; true
        // selects moments.
        presenter.shareImageToWeichat(new ShareItem("", "", "", "", new ArrayList<>(Arrays.asList(Uri.fromFile(image)))), true);
        Intent chooser = Screens.nextStarted();
        // The started intent is a chooser that wraps the real target in EXTRA_INTENT, so the check
        // is on that inner intent's component.
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getComponent().getClassName());
        entry.onResp(new SendMessageToWX.Resp());   // errCode 0
        // Runs what the response posted to the main thread, so the listener has been called before
        // the check.
        ShadowLooper.idleMainLooper();
        assertEquals("success weichatFriend", result[0]);
    }

    /**
     * Opens the share-cycle tab inside MainActivity's tab host. It checks the first page's list
     * titles and, after paging, the second page's posts, both in the backend's order.
     */
    @Test
    public void shareCycleTabListsTheServersMaterials() {
        loginAndConfig();
        // The main screen's fourth tab ("tab_share_cycle"), tapped in its bottom bar.
        MainActivity main = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.tab_share_cycle).performClick();
        // The tab's activity is embedded through LocalActivityManager under the id
        // "tab_share_cycle" rather than started as its own screen, so it is fetched from there.
        final ShareCycleActivity tab = (ShareCycleActivity) main.getLocalActivityManager().getActivity("tab_share_cycle");
        // Waits for a known title to appear on screen before reading the adapter, so the list has
        // loaded.
        assertTrue(Await.until(() -> Screens.texts(tab).contains("今日爆款")));
        ShareCycleViewModel list = field(tab.fragments.get(0), "listPresenter");
        List<String> titles = new ArrayList<>();
        for (Object row : list.adapter.getItems()) titles.add(((ShareCycleItemViewModel) row).item.title);
        // Comparing lists checks the order of the rows as well as their titles.
        assertEquals(Arrays.asList("今日爆款", "囤货清单", "冬季保暖"), titles);

        // The second tab: the material posts.
        ((ViewPager) tab.findViewById(R.id.hm_act_myfans_viewpage)).setCurrentItem(1, false);
        // The second page's presenter loads only after the pager moves, so its rows are polled
        // below.
        final ShareCycleProListPresenter materials = field(tab.fragments.get(1), "listPresenter");
        final List<String> posts = new ArrayList<>();
        assertTrue(Await.until(() -> {
            // Clearing on each poll keeps retries from piling up duplicate titles.
            posts.clear();
            for (Object row : materials.adapter.getItems()) posts.add(((ShareCycleProItemViewModel) row).item.title);
            return !posts.isEmpty();
        }));
        assertEquals(Arrays.asList("邀请海报", "新人攻略"), posts);
    }

    /**
     * Fetches the invite URL straight from the backend first. The invite screen opened by route
     * "inv" must then draw, on its first poster page, a code that decodes to the same URL.
     */
    @Test
    public void inviteQrDecodesToTheUsersInviteUrl() {
        loginAndConfig();
        String inviteUrl = Await.first(ApiClient.getInstance().request(new Invite.InviteRequest(),
                Invite.InviteResponse.class)).inviteUrl;
        final InviteActivity screen = Screens.open(route("inv", ""));
        final ViewPager pager = (ViewPager) screen.findViewById(R.id.vp_poster);
        // The pager fills asynchronously: it needs both an adapter and a laid-out child before
        // getChildAt(0) returns a page.
        assertTrue(Await.until(() -> pager.getAdapter() != null && pager.getChildCount() > 0));
        ImageView code = (ImageView) pager.getChildAt(0).findViewById(R.id.iv_code);
        Bitmap qr = ((BitmapDrawable) code.getDrawable()).getBitmap();
        assertEquals(inviteUrl, decodeQr(qr, true));
    }

    /**
     * For an unknown item id, the screen must end with the error dialog showing and the progress
     * indicator gone.
     */
    @Test
    public void itemShareOfAnUnknownItemShowsTheErrorWithoutTheSpinner() {
        loginAndConfig();
        final ShareItemActivity screen = Screens.open(route("is", "p404", "0"));
        assertTrue(Await.until(screen::isDialogShowing));
        assertFalse(screen.isProgressShowing());
    }

    /**
     * Turning off the only selected image and tapping share must start no activity and leave the
     * screen open.
     */
    @Test
    public void deselectingTheLastImageIsRefusedWhenSharing() {
        loginAndConfig();
        ShareItemActivity screen = openShareItem("p1");
        ShareItemBinding item = field(screen, "binding");
        View firstRow = item.imageList.getLayoutManager().findViewByPosition(0);
        ((ViewGroup) firstRow).getChildAt(2).performClick();   // the only selected image, off
        ((View) field(item, "imageButton")).performClick();
        // Runs pending main-thread work, so any activity start would already be recorded before
        // the check.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    /**
     * KDFShareActivity, given "card1" under key_extra_info, lists two images. Sharing must open
     * SharePopActivity flagged to share the original images, with exactly one ShareItem2 in its
     * list.
     */
    @Test
    public void kdfShareOpensTheSharePanelWithTheOriginalImages() {
        loginAndConfig();
        // What KDFReceiver starts for the partner SDK's {"action":"share","param":...} broadcast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KDFShareActivity.class)
                .putExtra("key_extra_info", "card1");
        KDFShareActivity screen = Screens.open(intent);
        final HmActivityCommonShareItemBinding binding = field(screen, "binding");
        assertTrue(Await.until(() -> binding.rvImgList.getAdapter().getItemCount() == 2));
        ((View) field(binding, "tvQrLabel")).performClick();   // share
        Intent pop = Screens.nextStarted();
        assertEquals(SharePopActivity.class.getName(), pop.getComponent().getClassName());
        // The default of false means a missing extra also fails this check.
        assertTrue(pop.getBooleanExtra("isShareOriImage", false));
        assertEquals(1, ((ArrayList<?>) pop.getSerializableExtra("shareItems")).size());
    }
}
