/*
 * Drives the item detail screens, the buy jump, the image preview and the WeChat share screen
 * under Robolectric against the test Backend started once per class. Screens are reached the way
 * the app reaches them: an ActionEvent goes through EventRouter, started() takes the intent the
 * application shadow recorded, and Robolectric builds that activity from it. Asynchronous results
 * are polled with Await.until. The static helpers are also used by WebTest, and noToast clears the
 * toast field before every test so a toast from an earlier test cannot satisfy a check.
 */
package com.garledex.huamao.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.belvara.android.toast.IToast;
import com.belvara.android.toast.util.ToastUtils;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.BaseRecyclerAdapter;
import com.garledex.huamao.control.EventRouter;
import com.garledex.huamao.data.cache.LoginCache;
import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.TbItemSearchApi;
import com.garledex.huamao.data.network.api.model.Product;
import com.garledex.huamao.databinding.ItemDetailBinding;
import com.garledex.huamao.module.bc.BCActivity;
import com.garledex.huamao.module.common.ImagesPreviewActivity;
import com.garledex.huamao.module.common.ShareToWCActivity;
import com.garledex.huamao.module.itemdetail.ImageDetailItem;
import com.garledex.huamao.module.itemdetail.ItemDetailActivity;
import com.garledex.huamao.module.itemdetail.ItemDetailHeaderViewModel;
import com.garledex.huamao.module.pdd.itemdetail.ItemDetailHeaderItem;
import com.garledex.huamao.testing.Await;
import com.garledex.huamao.testing.Backend;
import com.garledex.huamao.testing.Screens;
import com.garledex.huamao.testing.Users;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Item details (Taobao and PDD), the buy jump through Baichuan, the image preview and saving
 * images for WeChat: each started the way the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @BeforeClass
    public static void server() {
        // Starts the shared backend once, before any test of this class runs.
        Backend.start();
    }

    /**
     * Kept across tests in this JVM, so the phone login itself runs only once.
     */
    private static String userId;

    /** Logs in as the login screen does: SMS code, phone login, the user id into LoginCache. */
    static void login() {
        // Later calls reuse the id and only put it back into LoginCache.
        if (userId != null) {
            // the server keeps the session; the app's prefs start afresh in each test
            LoginCache.getInstance().setUserId(userId);
            return;
        }
        // On the first call Users.login does the full login for this number and returns the user
        // id.
        userId = Users.login("13800000001");
    }

    /** Routes the event as a tap does and returns the screen's intent. */
    static Intent route(ActionEvent event) {
        // Dispatches with the application as context, as a tap would; the screen start it causes
        // is read back by started().
        EventRouter.dispatchEvent(RuntimeEnvironment.getApplication(), true, "test", "", event);
        return started();
    }

    static Intent started() {
        Application app = RuntimeEnvironment.getApplication();
        // Waits until a start is recorded, then takes it off the queue, so the next call sees the
        // next start.
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Await.until's result is not checked here; a null intent fails at this assert with the
        // message instead.
        assertNotNull("no screen started", intent);
        return intent;
    }

    static List<?> rows(RecyclerView list) {
        // The cast assumes the list's adapter is a BaseRecyclerAdapter.
        return ((BaseRecyclerAdapter) list.getAdapter()).getItems();
    }

    static <T> T row(List<?> rows, Class<T> type) {
        // Returns the first item of the given type, or null when none is there yet, so callers can
        // poll for it.
        for (Object row : rows) if (type.isInstance(row)) return type.cast(row);
        return null;
    }

    static boolean shows(View view, String text) {
        // A depth-first walk of the view tree looking for a TextView whose text equals the string
        // exactly.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    static View content(Activity activity) {
        // The first child of android.R.id.content is the root of the activity's own layout.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void productTapShowsDetailAndBuyReachesBaichuanWithItemId() {
        login();
        // the skip event a search result carries, as tapping it sends
        TbItemSearchApi.TbItemSearchResponse found = Await.first(ApiClient.getInstance().request(
                new TbItemSearchApi.TbItemSearchRequest("蓝牙耳机", TbItemSearchApi.SORT_DEFAULT, TbItemSearchApi.ORDER_DESC, TbItemSearchApi.COUPON_OFF, 1),
                TbItemSearchApi.TbItemSearchResponse.class));
        // The first recommended product's skip event is routed just as tapping it in the results
        // would send it.
        Product product = found.recommendList.get(0);
        Intent intent = route(product.skipEvent);
        assertEquals(ItemDetailActivity.class.getName(), intent.getComponent().getClassName());

        final ItemDetailActivity detail = Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
        // The RecyclerView is taken to be the first child of the activity's root layout.
        final RecyclerView list = (RecyclerView) ((ViewGroup) content(detail)).getChildAt(0);
        // Await.until returns whether the condition came true in time, so asserting it fails the
        // test on a timeout.
        assertTrue(Await.until(() -> row(rows(list), ItemDetailHeaderViewModel.class) != null));
        ItemDetailHeaderViewModel header = row(rows(list), ItemDetailHeaderViewModel.class);
        assertEquals(product.title, header.title.get());
        // The banner starts on the first of this product's two images.
        assertEquals("1/2", header.pageIndex.get());
        assertNotNull(row(rows(list), ImageDetailItem.class));
        assertTrue(shows(list, product.title));
        // tmall hides the shop scores
        assertFalse(header.showSellerInfo.get());

        // the bottom bar's buy button
        Screens.withText(content(detail), "立即购买").performClick();
        Intent buy = started();
        assertEquals(BCActivity.class.getName(), buy.getComponent().getClassName());
        // The skip parameter is "item:" followed by the item id, so item p1 gives "item:p1".
        assertEquals("item:" + product.itemId, buy.getStringExtra("skipParameter"));

        Activity bc = Robolectric.buildActivity(BCActivity.class, buy).setup().get();
        // BCActivity shows the detail page through AlibcTrade and finishes itself; both are polled
        // together.
        assertTrue(Await.until(() -> AlibcTrade.lastShownPage() instanceof AlibcDetailPage && bc.isFinishing()));
        assertEquals(product.itemId, ((AlibcDetailPage) AlibcTrade.lastShownPage()).getItemId());
    }

    @Test
    public void bannerSwipedToItsLastImageCountsIt() {
        // p4 has three images: on the last page the banner lets go of the first
        final ItemDetailActivity detail = Robolectric.buildActivity(ItemDetailActivity.class,
                route(new ActionEvent("iid", "p4", null, false, ""))).setup().get();
        final RecyclerView list = (RecyclerView) ((ViewGroup) content(detail)).getChildAt(0);
        assertTrue(Await.until(() -> list.findViewById(R.id.hm_item_detail_header_banner) != null));
        ((ViewPager) list.findViewById(R.id.hm_item_detail_header_banner)).setCurrentItem(2, false);
        // setCurrentItem counts from zero, so index 2 is the third of p4's three images and the
        // label reads 3/3.
        assertEquals("3/3", row(rows(list), ItemDetailHeaderViewModel.class).pageIndex.get());
    }

    @Test
    public void unknownItemShowsTheErrorWithoutTheSpinner() {
        // the server answers 404 for an item it does not know
        final ItemDetailActivity detail = Robolectric.buildActivity(ItemDetailActivity.class,
                route(new ActionEvent("iid", "p404", null, false, ""))).setup().get();
        // An error dialog must show; the next line checks that the progress spinner went away with
        // it.
        assertTrue(Await.until(detail::isDialogShowing));
        assertFalse("the spinner stays over the error", detail.isProgressShowing());
    }

    @Test
    public void pddItemShowsDetail() {
        // piid routes to the PDD item detail, a different ItemDetailActivity class from the Taobao
        // one.
        Intent intent = route(new ActionEvent("piid", "p6", null, false, ""));
        final Activity detail = Robolectric.buildActivity(com.garledex.huamao.module.pdd.itemdetail.ItemDetailActivity.class, intent).setup().get();
        final ItemDetailBinding binding = DataBindingUtil.getBinding(content(detail));
        assertTrue(Await.until(() -> row(rows(binding.recyclerView), ItemDetailHeaderItem.class) != null));
        assertEquals("云南小粒咖啡 挂耳 20片", row(rows(binding.recyclerView), ItemDetailHeaderItem.class).title.get());
        // Child 3 of the root is the error overlay, which stays hidden when the detail loads.
        assertEquals(View.GONE, ((ViewGroup) binding.getRoot()).getChildAt(3).getVisibility());
    }

    @Test
    public void pddItemWithBadStateCodeShowsErrorOverlay() {
        // p1 is a Tmall item: the PDD detail answers stateCode "1"
        Intent intent = route(new ActionEvent("piid", "p1", null, false, ""));
        final Activity detail = Robolectric.buildActivity(com.garledex.huamao.module.pdd.itemdetail.ItemDetailActivity.class, intent).setup().get();
        final ItemDetailBinding binding = DataBindingUtil.getBinding(content(detail));
        // the overlay is shown, no detail rows are built, and its button closes the screen
        final ViewGroup overlay = (ViewGroup) ((ViewGroup) binding.getRoot()).getChildAt(3);
        // The overlay is polled until visible; the empty row list then shows that the failed
        // answer built no rows.
        assertTrue(Await.until(() -> overlay.getVisibility() == View.VISIBLE));
        assertTrue(rows(binding.recyclerView).isEmpty());
        Screens.withText(overlay, "关闭").performClick();
        // isFinishing is checked right after the click, so the close button must finish the screen
        // without waiting.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void previewCountsPagesAndTapCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagesPreviewActivity.class);
        // Two image urls on the local host; they need not load for the page counter to show.
        intent.putStringArrayListExtra("items", new ArrayList<>(Arrays.asList("http://127.0.0.1/a.png", "http://127.0.0.1/b.png")));
        // a position past the last image opens on the first one
        intent.putExtra("pos", 2);
        // pos 2 is past the last index, 1, and the 1/2 label shows the screen fell back to the
        // first image.
        ImagesPreviewActivity preview = Robolectric.buildActivity(ImagesPreviewActivity.class, intent).setup().get();
        assertEquals("1/2", ((TextView) preview.findViewById(R.id.tv_pos)).getText().toString());
        // onImageTap is called directly, as a tap on the image would call it.
        preview.onImageTap();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void shareToWeChatSavesEachUrlThenFinishes() {
        // The image url is built from the backend's base url, so the screen downloads a file the
        // backend serves.
        String url = Backend.start().baseUrl() + "/img/p1.png";
        Intent intent = route(new ActionEvent("sw", "", new ArrayList<>(Arrays.asList(url)), false, ""));
        assertEquals(ShareToWCActivity.class.getName(), intent.getComponent().getClassName());
        final Activity share = Robolectric.buildActivity(ShareToWCActivity.class, intent).setup().get();
        // the image was downloaded and written to the album; the screen tells the outcome and closes
        assertTrue(Await.until(() -> share.isFinishing() && toast() != null));
        // every image saved and put in the media store; only WeChat is missing here
        assertEquals("分享失败，请先安装微信", toast());
        // The saved image is expected in DCIM/Camera under external storage, as exactly one .jpg
        // file.
        File album = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera");
        String[] saved = album.list();
        assertTrue(saved != null && saved.length == 1 && saved[0].endsWith(".jpg"));
        // the media scan is asked for the saved picture itself, not its folder
        boolean scanned = false;
        // Every broadcast the application sent is checked; at least one must be a media scan of a
        // .jpg lying directly in the album folder.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction())
                    && sent.getData().getPath().endsWith(".jpg")
                    && album.getAbsolutePath().equals(new File(sent.getData().getPath()).getParent());
        }
        assertTrue(scanned);
    }

    /** The text of the app's window toast on screen (ToastUtils), or null. */
    static String toast() {
        // Reads ToastUtils' private static field "current" by reflection; null means no toast has
        // shown since noToast cleared it.
        IToast toast = ReflectionHelpers.getStaticField(ToastUtils.class, "current");
        return toast == null ? null : toast.getText();
    }

    @Before
    public void noToast() {
        // Runs before each test of this class, so toast() only sees toasts raised by the test that
        // is running.
        ReflectionHelpers.setStaticField(ToastUtils.class, "current", null);
    }
}
