/*
 * Exercises the home tab hosted in MainActivity against the stub backend and compares what it
 * shows with the JSON files under stubs/server-data. Static helpers read rows from the list's
 * adapter, keep rows of one type, collect product titles from the two-product cells, and scroll a
 * row on screen to reach its data binding; ChannelTest reuses them. Each test opens home with
 * startHome, which waits for the first products. It then drives taps, scrolls or touches and
 * asserts on rows, bindings or the next started intent. waitFor turns a condition that Await.until
 * reports as unmet into a test failure.
 */
package com.garledex.huamao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.BaseRecyclerAdapter;
import com.garledex.huamao.databinding.BlockThreeBinding;
import com.garledex.huamao.databinding.CoupleItemBinding;
import com.garledex.huamao.databinding.FunctionBlockBinding;
import com.garledex.huamao.databinding.HomeBinding;
import com.garledex.huamao.databinding.LabelListBlockBinding;
import com.garledex.huamao.module.common.block.BaseBlockPresenter;
import com.garledex.huamao.module.common.block.BlockFuncViewModel;
import com.garledex.huamao.module.common.block.BlockSimpleViewModel;
import com.garledex.huamao.module.common.block.LabelListBlock;
import com.garledex.huamao.module.common.dual.DualProductCell;
import com.garledex.huamao.module.home.HomeActivity;
import com.garledex.huamao.module.itemdetail.ItemDetailActivity;
import com.garledex.huamao.module.main.MainActivity;
import com.garledex.huamao.module.search.SearchActivity;
import com.garledex.huamao.testing.Await;
import com.garledex.huamao.testing.Backend;
import com.garledex.huamao.testing.Screens;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The home tab as MainActivity starts it: the server's blocks and products, paging, category
 * switch, and taps that route to other screens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The backend is started once for the whole class, before any test opens the home screen.
     */
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    /**
     * Await.until returns whether the condition came true; a false result fails the test here with
     * the given message.
     */
    static void waitFor(Callable<Boolean> condition) {
        assertTrue("condition not met in 10 s", Await.until(condition));
    }

    static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.rv_home_list);
    }

    /**
     * Rows come from the adapter's item list, not from laid-out views, so rows scrolled off screen
     * are counted too; the cast assumes the home list uses a BaseRecyclerAdapter.
     */
    static List<?> rows(Activity activity) {
        return ((BaseRecyclerAdapter) list(activity).getAdapter()).getItems();
    }

    static <T> List<T> rowsOf(Activity activity, Class<T> type) {
        List<T> out = new ArrayList<>();
        // isInstance also matches subclasses, so asking for BaseBlockPresenter returns every kind
        // of block row.
        for (Object row : rows(activity)) if (type.isInstance(row)) out.add(type.cast(row));
        return out;
    }

    static Set<String> titles(Activity activity) {
        Set<String> out = new HashSet<>();
        for (DualProductCell cell : rowsOf(activity, DualProductCell.class)) {
            // Each cell holds one or two products, and the second title is added only when that
            // side is visible. The Set drops repeats, so 3 cells with both sides shown give 6
            // distinct titles.
            out.add(cell.primaryTitle.get());
            if (cell.secondaryVisible.get()) out.add(cell.secondaryTitle.get());
        }
        return out;
    }

    /** The bound view of the first row of a type, scrolled on screen. */
    static View rowView(Activity activity, Class<?> type) {
        // Position is the index of the first matching row; if none matches, it ends at the row
        // count, no holder is found and the assertion below fails.
        int position = 0;
        for (Object row : rows(activity)) {
            if (type.isInstance(row)) break;
            position++;
        }
        RecyclerView list = list(activity);
        list.scrollToPosition(position);
        // scrollToPosition only requests a layout; idling the main looper runs it so the view
        // holder exists when it is looked up.
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row not laid out: " + type.getSimpleName(), holder);
        return holder.itemView;
    }

    /** Opens the main screen and waits for the first page of the page it hosts as tab_home. */
    static HomeActivity startHome() {
        MainActivity main = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // MainActivity hosts its tabs through a LocalActivityManager, and tab_home is the id under
        // which the home activity runs there.
        final HomeActivity home = (HomeActivity) main.getLocalActivityManager().getActivity("tab_home");
        waitFor(() -> !rowsOf(home, DualProductCell.class).isEmpty());
        return home;
    }

    static List<JsonObject> serverProducts() throws Exception {
        // The path is relative, so it resolves against the working directory of the test run; the
        // file is parsed with Gson on every call.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(
                Paths.get("stubs/server-data/products.json")), "UTF-8")).getAsJsonObject();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement p : data.getAsJsonArray("products")) out.add(p.getAsJsonObject());
        return out;
    }

    /** Product titles in the server's data, of one category or of all (null). */
    static Set<String> serverTitles(String cid) throws Exception {
        Set<String> out = new HashSet<>();
        for (JsonObject p : serverProducts()) {
            // A null cid accepts every product; otherwise only products whose cid string equals
            // it.
            if (cid == null || cid.equals(p.get("cid").getAsString())) out.add(p.get("title").getAsString());
        }
        return out;
    }

    static String serverItemId(String title) throws Exception {
        for (JsonObject p : serverProducts()) {
            if (p.get("title").getAsString().equals(title)) return p.get("itemId").getAsString();
        }
        // Returns null when no product has this title.
        return null;
    }

    @Test
    public void homeShowsBlocksAndProductsAndLoadsPageTwo() throws Exception {
        HomeActivity home = startHome();
        // every home block of the server, then the category row, then 6 products two per row
        assertEquals(serverBlocks().getAsJsonArray("home").size(), rowsOf(home, BaseBlockPresenter.class).size());
        // 3 cells holding 6 distinct titles means the first page has 6 products laid out two per
        // cell.
        assertEquals(3, rowsOf(home, DualProductCell.class).size());
        assertEquals(6, titles(home).size());
        assertTrue(serverTitles(null).containsAll(titles(home)));
        // the message icon's red point shows the server's home count (4 system messages for all)
        final HomeBinding binding = DataBindingUtil.getBinding(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        // The message count arrives separately from the list, so the test waits for the red point
        // to show.
        waitFor(() -> binding.msgCount.getVisibility() == View.VISIBLE);
        assertEquals("4", binding.msgCount.getText().toString());

        // scrolling on down to the end of the list asks for the next page
        RecyclerView list = list(home);
        // Each attempt scrolls 2000 px down and checks again; repeating covers a list that one
        // scroll does not bring to its end and a page-2 load still in progress.
        waitFor(() -> {
            list.scrollBy(0, 2000);
            return rowsOf(home, DualProductCell.class).size() >= 6;
        });
        // page 2 brings 6 more products, none repeated
        assertEquals(6, rowsOf(home, DualProductCell.class).size());
        // 12 distinct titles over 6 cells means page 2 added 3 full cells and repeated none of
        // page 1's products, since a repeat would shrink the Set.
        assertEquals(12, titles(home).size());
        assertTrue(serverTitles(null).containsAll(titles(home)));
    }

    @Test
    public void pickingACategoryShowsItsProducts() throws Exception {
        final HomeActivity home = startHome();
        Set<String> before = titles(home);
        // The category strip is the first child of the scroll view inside the label container; its
        // tabs carry their index as their tag.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.fl_label_container)
                .findViewById(R.id.cl_label_scroll)).getChildAt(0);
        // the second category of the server (c2): exactly its products
        tabs.findViewWithTag(1).performClick();
        // Waiting for titles that differ from the first category's and are not empty avoids
        // passing on the list while it is cleared between loads.
        waitFor(() -> !titles(home).equals(before) && !titles(home).isEmpty());
        // Set equality requires all of c2's products and no others, so all of them must fit on the
        // first page.
        assertEquals(serverTitles("c2"), titles(home));
    }

    @Test
    public void tappingAProductOpensItsDetail() throws Exception {
        HomeActivity home = startHome();
        // The first cell's data is captured before the tap, and rowView scrolls to that same first
        // two-product row.
        DualProductCell first = rowsOf(home, DualProductCell.class).get(0);
        CoupleItemBinding binding = DataBindingUtil.getBinding(rowView(home, DualProductCell.class));
        // Clearing the intents queued while opening home makes nextStarted return the one the tap
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        binding.layerFirst.performClick();
        Intent intent = Screens.nextStarted();
        assertNotNull(intent);
        assertEquals(ItemDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail screen must get the itemId that the server data lists for the tapped
        // product's title.
        assertEquals(serverItemId(first.primaryTitle.get()), intent.getStringExtra("itemId"));
    }

    @Test
    public void tappingABlockCellRoutes() throws Exception {
        HomeActivity home = startHome();
        // The first BlockSimpleViewModel row is bound with BlockThreeBinding, and imageOne is the
        // first of its cells.
        BlockThreeBinding binding = DataBindingUtil.getBinding(rowView(home, BlockSimpleViewModel.class));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        binding.imageOne.performClick();
        Intent intent = Screens.nextStarted();
        assertNotNull(intent);
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("咖啡", intent.getStringExtra("keyword"));
    }

    /** A pull on the list reloads the home page; its blocks are bound again. */
    @Test
    public void pullToRefreshReloadsTheHomePage() throws Exception {
        HomeActivity home = startHome();
        HomeBinding binding = DataBindingUtil.getBinding(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        // All events share one timestamp. After the press at y 100, six moves go from y 150 to 900
        // in steps of 150, a downward pull of 800 px, before the release.
        long t = SystemClock.uptimeMillis();
        binding.ptrHome.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 900; y += 150) {
            binding.ptrHome.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        binding.ptrHome.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 900, 0));
        // Checked right after the release, before the reload can finish.
        assertTrue(binding.ptrHome.isRefreshing());
        // Refreshing ends when the reload is done, and the rows must then match those of a first
        // load.
        waitFor(() -> !binding.ptrHome.isRefreshing());
        assertEquals(serverBlocks().getAsJsonArray("home").size(), rowsOf(home, BaseBlockPresenter.class).size());
        assertEquals(3, rowsOf(home, DualProductCell.class).size());
    }

    /** The function icons and the label list show a cell for each of their server's cells. */
    @Test
    public void functionAndLabelListBlocksShowTheirCells() throws Exception {
        HomeActivity home = startHome();
        FunctionBlockBinding function = DataBindingUtil.getBinding(rowView(home, BlockFuncViewModel.class));
        // getChildCount counts only laid-out children, so these equalities hold only while every
        // cell of a block fits on screen.
        assertEquals(serverCells("9_function"), function.rvBlockFunc.getChildCount());
        LabelListBlockBinding labels = DataBindingUtil.getBinding(rowView(home, LabelListBlock.class));
        assertEquals(serverCells("9_labelList"), labels.rvLabelList.getChildCount());
    }

    /** The announcement shows until the user closes it; the same text then stays hidden. */
    @Test
    public void closedAnnouncementStaysHidden() throws Exception {
        HomeActivity home = startHome();
        HomeBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        ViewGroup notice = (ViewGroup) binding.marqueeText.getParent();
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals(serverAnnouncement(), binding.marqueeText.getText().toString());
        // The second child of the notice bar is the control that closes it.
        notice.getChildAt(1).performClick();
        // Runs the work posted by the click so the new visibility is applied before it is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, notice.getVisibility());

        // A second startHome opens a new MainActivity in the same process, so a hidden notice
        // shows that the closed state outlasts the first screen.
        HomeActivity again = startHome();
        HomeBinding binding2 = DataBindingUtil.getBinding(
                ((ViewGroup) again.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.GONE, ((View) binding2.marqueeText.getParent()).getVisibility());
    }

    static int serverCells(String blockType) throws Exception {
        for (JsonElement b : serverBlocks().getAsJsonArray("home")) {
            if (blockType.equals(b.getAsJsonObject().get("blockType").getAsString())) {
                return b.getAsJsonObject().getAsJsonArray("cellList").size();
            }
        }
        // Returns -1 when no home block has this type; a child count is never negative, so the
        // comparison then fails.
        return -1;
    }

    /**
     * The file is read and parsed on every call; nothing is cached between tests.
     */
    static JsonObject serverBlocks() throws Exception {
        return new JsonParser().parse(new String(Files.readAllBytes(
                Paths.get("stubs/server-data/blocks.json")), "UTF-8")).getAsJsonObject();
    }

    static String serverAnnouncement() throws Exception {
        return serverBlocks().get("annunciate").getAsString();
    }
}
