/*
 * Robolectric tests for the search screens, run against the local test Backend started once for
 * the class. A test opens a screen either by dispatching a skip event through EventRouter and then
 * building the activity from the intent the router started, or by building the screen directly. It
 * then polls with waitFor until the asynchronously loaded list settles. Lists are read by binding
 * rows from their adapters into detached holders. Helpers locate views depth-first by type or
 * text, and adapter items by class, so no test hard-codes a view position.
 */
package com.garledex.huamao.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.BaseRecyclerAdapter;
import com.garledex.huamao.base.adapter.BindingViewHolder;
import com.garledex.huamao.base.adapter.LoadMoreAdapter;
import com.garledex.huamao.control.EventRouter;
import com.garledex.huamao.data.cache.ConfigCache;
import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.databinding.HomeSearchBinding;
import com.garledex.huamao.databinding.HomeSearchCourseBinding;
import com.garledex.huamao.databinding.HomeSearchItemHistoryBinding;
import com.garledex.huamao.databinding.PddSearchTopBinding;
import com.garledex.huamao.databinding.SearchActivityBinding;
import com.garledex.huamao.databinding.SearchResultItemBinding;
import com.garledex.huamao.databinding.TfCommonLoadMoreLayoutBinding;
import com.garledex.huamao.module.common.dual.DualProductCell;
import com.garledex.huamao.module.itemdetail.ItemDetailActivity;
import com.garledex.huamao.module.pdd.PddSearchActivity;
import com.garledex.huamao.module.search.SearchActivity;
import com.garledex.huamao.module.search.home.CourseItemViewModel;
import com.garledex.huamao.module.search.home.HistoryBlock;
import com.garledex.huamao.module.search.home.HomeSearchActivity;
import com.garledex.huamao.testing.Await;
import com.garledex.huamao.testing.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Search: the keyword entry with history and tutorial, the result list (route kw) with its sort
 * tabs, coupon filter and empty view, and the PDD channel (route pdd) with paging.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    private static void waitFor(Callable<Boolean> condition) {
        // Await.until only reports whether the condition came true, so this assertion is what
        // turns a timeout into a test failure.
        assertTrue("condition not met in 10 s", Await.until(condition));
    }

    /** Follows a skip event the way the app does and returns the intent the router started. */
    private static Intent route(String type, String arg, String... args) throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // The empty from and fromId strings and the false flag keep this dispatch plain; the
        // varargs are copied into a modifiable ArrayList instead of passing the fixed-size
        // Arrays.asList view.
        EventRouter.dispatchEvent(app, true, "", "", new ActionEvent(type, arg, new ArrayList<>(Arrays.asList(args)), false, ""));
        return started();
    }

    /** The router resolves a route on its own thread, then starts the screen on the main one. */
    private static Intent started() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // The one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes the intent from the queue, so the value that made the condition true must be
        // stored rather than fetched a second time.
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    private static <B extends ViewDataBinding> B contentBinding(Activity activity) {
        // Expects the layout's root view to be the first child of android.R.id.content and to be
        // data-bound. The type B is inferred from the caller's variable, so a wrong type only
        // fails at the caller's assignment.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Binds row i of the list's adapter into a fresh holder, as the list would. */
    private static ViewDataBinding row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created for row i's own view type, so mixed adapters (search bar, cells,
        // footer) each get their matching layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        // Every adapter read this way is assumed to use BindingViewHolder; executePendingBindings
        // applies the bound values now, so text and visibility can be read without running a
        // frame.
        ViewDataBinding binding = ((BindingViewHolder) holder).getBinding();
        binding.executePendingBindings();
        return binding;
    }

    private static List<String> titles(SearchActivityBinding b) {
        List<String> out = new ArrayList<>();
        // Rebinds every row on each call, so repeated calls inside waitFor always see the
        // adapter's current items. Each row is cast to SearchResultItemBinding, so this only suits
        // lists made purely of result rows.
        for (int i = 0; i < b.rvSearchList.getAdapter().getItemCount(); i++) {
            out.add(((SearchResultItemBinding) row(b.rvSearchList, i)).titleText.getText().toString());
        }
        return out;
    }

    private static ActivityController<SearchActivity> openResults(String keyword, String searchType) throws Exception {
        // The kw event always carries the keyword and DEFAULT; the search type is appended as a
        // third argument only when given, e.g. "pdd".
        Intent intent = searchType == null ? route("kw", keyword, "DEFAULT") : route("kw", keyword, "DEFAULT", searchType);
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SearchActivity.class, intent).setup();
    }

    /**
     * These titles are what the Backend returns. Their prices and sales decide the sort tests:
     * 14.90 < 29.00 puts CHARGER before STAND in ascending price order, and 7420 > 5321 puts STAND
     * before EARPHONES by sales.
     */
    private static final String CHARGER = "快充数据线 两米加长 手机通用";      // hand price 14.90
    private static final String STAND = "手机支架 桌面折叠 铝合金";             // hand price 29.00, 7420 sold
    private static final String EARPHONES = "无线蓝牙耳机 降噪长续航";          // 5321 sold

    @Test
    public void keywordRouteShowsMatchesSortedByPriceBothWays() throws Exception {
        final SearchActivity screen = openResults("手机", null).get();
        final SearchActivityBinding b = contentBinding(screen);
        // The first load for 手机 gives two rows. The sort tab that takes the click is the parent of
        // the price label, not the label itself.
        waitFor(() -> !screen.isProgressShowing() && titles(b).size() == 2);
        View priceTab = (View) b.tvSortPrice.getParent();

        // each tap shows the progress view until the server's reply is shown
        priceTab.performClick();
        // First tap, ascending: 14.90, then 29.00. The second tap below reverses this, so STAND
        // ends up in row 0.
        waitFor(() -> !screen.isProgressShowing() && titles(b).equals(Arrays.asList(CHARGER, STAND)));
        assertTrue(b.tvSortPrice.isSelected());

        priceTab.performClick();
        waitFor(() -> !screen.isProgressShowing() && titles(b).equals(Arrays.asList(STAND, CHARGER)));
        assertFalse(b.tvNoResult.isShown());

        // Tapping a row follows its skip event (iid p3 → the item detail screen).
        row(b.rvSearchList, 0).getRoot().performClick();
        // The row click goes through the router, which starts screens asynchronously, so started()
        // waits for the intent.
        Intent detail = started();
        assertEquals(ItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p3", detail.getStringExtra("itemId"));
    }

    @Test
    public void salesSortListsTheBestSellerFirst() throws Exception {
        // both of the shop's goods; a new keyword holds the order ASC, which the sales tab keeps
        final SearchActivity screen = openResults("声悦", null).get();
        final SearchActivityBinding b = contentBinding(screen);
        // Unsorted, EARPHONES comes before STAND; the sales tab must flip them because 7420 sold
        // beats 5321.
        waitFor(() -> !screen.isProgressShowing() && titles(b).equals(Arrays.asList(EARPHONES, STAND)));
        ((View) b.tvSortVolume.getParent()).performClick();
        waitFor(() -> !screen.isProgressShowing() && titles(b).equals(Arrays.asList(STAND, EARPHONES)));
    }

    @Test
    public void couponOnlyNarrowsAndNoMatchShowsEmptyView() throws Exception {
        // 每日坚果 has a coupon, 手工牛肉干 none; a new keyword starts with coupon-only on.
        ActivityController<SearchActivity> screen = openResults("零食", null);
        final SearchActivityBinding b = contentBinding(screen.get());
        // Coupon-only is on at first, so only the one product with a coupon shows. Turning the
        // toggle off brings in both products and leaves the toggle unselected.
        waitFor(() -> titles(b).equals(Arrays.asList("每日坚果 混合装 30包")));
        b.ivSortToggle.performClick();
        waitFor(() -> titles(b).size() == 2);
        assertFalse(b.ivSortToggle.isSelected());

        // newIntent sends a new keyword to the running screen, so the binding b read earlier still
        // belongs to the shown layout.
        screen.newIntent(new Intent().putExtra("keyword", "没有这种东西"));
        waitFor(() -> b.tvNoResult.isShown());
        assertEquals(0, b.rvSearchList.getAdapter().getItemCount());
    }

    @Test
    public void pddSearchTypeSearchesPddGoodsOnly() throws Exception {
        final SearchActivityBinding b = contentBinding(openResults("手机", "pdd").get());
        waitFor(() -> titles(b).equals(Arrays.asList("手机壳 磨砂防摔 透明")));
    }

    @Test
    public void searchEntryKeepsHistoryAndClearsItAfterConfirm() throws Exception {
        // Starts with empty history, so the tag order checked below comes only from the two
        // searches in this test.
        ConfigCache.getInstance().setHomeSearchHistory("");
        // The second keyword is padded with spaces; both the started intent and the stored history
        // must hold the trimmed 耳机.
        for (String typed : new String[] {"袜子", "  耳机 "}) {
            HomeSearchActivity entry = Robolectric.buildActivity(HomeSearchActivity.class, new Intent()).setup().get();
            HomeSearchBinding b = DataBindingUtil.getBinding(((ViewGroup) entry.findViewById(R.id.fl_home_search)).getChildAt(0));
            b.searchEdit.setText(typed);
            b.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // The entry screen starts SearchActivity itself rather than through the router, so the
            // intent is read at once from this activity's shadow.
            Intent next = shadowOf(entry).getNextStartedActivity();
            assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(typed.trim(), next.getStringExtra("keyword"));
            assertTrue(entry.isFinishing());
        }

        // Next time the entry screen shows the keywords as history tags, newest first.
        HomeSearchActivity again = Robolectric.buildActivity(HomeSearchActivity.class, new Intent()).setup().get();
        final RecyclerView list = ((HomeSearchBinding) DataBindingUtil.getBinding(
                ((ViewGroup) again.findViewById(R.id.fl_home_search)).getChildAt(0))).searchResultList;
        waitFor(() -> list.getAdapter().getItemCount() > 2);
        // The history row is found by its item type, because the rows load asynchronously and its
        // position is not fixed.
        int at = indexOf(list, HistoryBlock.class);
        HomeSearchItemHistoryBinding history = (HomeSearchItemHistoryBinding) row(list, at);
        assertEquals(View.VISIBLE, history.getRoot().getVisibility());
        assertEquals("耳机", ((TextView) history.tagLayout.getChildAt(0)).getText().toString());
        assertEquals("袜子", ((TextView) history.tagLayout.getChildAt(1)).getText().toString());

        // Tapping the second tag searches it (this screen then finishes).
        history.tagLayout.getChildAt(1).performClick();
        assertEquals("袜子", shadowOf(again).getNextStartedActivity().getStringExtra("keyword"));

        // Clearing asks first; only the confirm button wipes the history.
        ((HistoryBlock) ((BaseRecyclerAdapter) list.getAdapter()).getItems().get(at)).clearHistory();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(ConfigCache.getInstance().getHomeSearchHistory().contains("耳机"));
        findText(dialog.getWindow().getDecorView(), "确认").performClick();
        // history is a detached binding made by row(), so it must be re-executed to show the GONE
        // visibility set by the cleared block.
        history.executePendingBindings();
        assertEquals(View.GONE, history.getRoot().getVisibility());
        assertEquals("", ConfigCache.getInstance().getHomeSearchHistory());
    }

    @Test
    public void tutorialShowsImageForFirstFiveLoadsThenText() throws Exception {
        // The count is preset to 4, so course() performs the fifth load, which the test expects to
        // show the image; the following sixth load must show the text tip instead.
        ConfigCache.getInstance().setSearchCourseCount(4);
        CourseItemViewModel fifth = course();
        assertTrue(fifth.showImage.get());
        CourseItemViewModel sixth = course();
        assertFalse(sixth.showImage.get());
        assertEquals("复制淘宝标题，搜索领券更省钱", sixth.tip.get());
    }

    private static CourseItemViewModel course() throws Exception {
        HomeSearchActivity entry = Robolectric.buildActivity(HomeSearchActivity.class, new Intent()).setup().get();
        final RecyclerView list = ((HomeSearchBinding) DataBindingUtil.getBinding(
                ((ViewGroup) entry.findViewById(R.id.fl_home_search)).getChildAt(0))).searchResultList;
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        int at = indexOf(list, CourseItemViewModel.class);
        // Besides finding the view model, this checks that its row really inflates the tutorial
        // layout.
        assertTrue(row(list, at) instanceof HomeSearchCourseBinding);
        return (CourseItemViewModel) ((BaseRecyclerAdapter) list.getAdapter()).getItems().get(at);
    }

    @Test
    public void pddRouteLoadsFirstPageThenLastPageWithNoMoreFooter() throws Exception {
        Intent intent = route("pdd", "");
        assertEquals(PddSearchActivity.class.getName(), intent.getComponent().getClassName());
        PddSearchActivity activity = Robolectric.buildActivity(PddSearchActivity.class, intent).setup().get();
        final LoadMoreAdapter adapter = (LoadMoreAdapter) findList(activity).getAdapter();
        // Page 1: the search bar row, then 6 products in 3 cells, and the footer.
        waitFor(() -> adapter.getDataCount() == 4);
        assertEquals(3, countOf(adapter, DualProductCell.class));
        ((PddSearchTopBinding) row(findList(activity), 0)).topBar.performClick();
        Intent entry = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeSearchActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals("pdd", entry.getStringExtra("searchType"));

        // loadMore is called directly instead of scrolling; the last page adds one more cell, so
        // the count goes from 4 to 5.
        adapter.loadMore();
        waitFor(() -> adapter.getDataCount() == 5);
        // Page 2 is the last one: the footer shows its "no more" view and asks for nothing else
        // (a request would turn it to its loading view as it is made).
        TfCommonLoadMoreLayoutBinding footer = (TfCommonLoadMoreLayoutBinding) row(findList(activity), adapter.getFooterPosition());
        assertEquals(View.VISIBLE, footer.loadEndView.getVisibility());
        // A second call on the last page must request nothing: the footer keeps its end view and
        // the count stays at 5.
        adapter.loadMore();
        footer = (TfCommonLoadMoreLayoutBinding) row(findList(activity), adapter.getFooterPosition());
        assertEquals(View.VISIBLE, footer.loadEndView.getVisibility());
        assertEquals(5, adapter.getDataCount());
    }

    private static RecyclerView findList(Activity activity) {
        // Returns the first RecyclerView in depth-first order under the content view; the cast
        // fails only if the search returns a non-null view of another type, which find never does.
        return (RecyclerView) find(activity.findViewById(android.R.id.content), RecyclerView.class);
    }

    private static View find(View v, Class<?> type) {
        // Pre-order depth-first search: the view itself is checked before its children, and the
        // first match wins, or null if none matches.
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), type);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static View findText(View v, String text) {
        // Matches the whole text exactly after toString, e.g. the dialog's 确认 button; a partial
        // match is not accepted.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = findText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static int indexOf(RecyclerView list, Class<?> type) {
        List<?> items = ((BaseRecyclerAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) if (type.isInstance(items.get(i))) return i;
        // Throwing here, rather than returning -1, makes a missing row fail the test with the item
        // type in the message.
        throw new AssertionError("no " + type.getSimpleName() + " row");
    }

    private static int countOf(BaseRecyclerAdapter adapter, Class<?> type) {
        // Counts items of the type, including subclasses, over all adapter items; on page 1 this
        // gives 3 DualProductCell cells.
        int n = 0;
        for (Object item : adapter.getItems()) if (type.isInstance(item)) n++;
        return n;
    }
}
