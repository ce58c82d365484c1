/*
 * Logs the sample user in before each test, resets router state, then dispatches the kdfo or kdfh
 * route from a KDFTestActivity and captures the intent it starts. For kdfo, the tests check the
 * SDK session user and the partnerAuth post recorded by the backend. They open the order screen
 * and read each tab's list fragment and presenter to compare order titles and button visibility,
 * and one test deletes an invalid order and then asks the server directly. For kdfh, the test
 * checks the view intent's URL and query parameters. Private helpers find fragments by their tab
 * argument, read private fields by reflection and lay the list out by hand to reach a row's
 * binding.
 */
package com.garledex.huamao.kdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.android.sdklibrary.session.SdkSession;
import com.garledex.huamao.base.adapter.LoadMoreAdapter;
import com.garledex.huamao.control.EventRouter;
import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.data.network.api.KdfOrder;
import com.garledex.huamao.databinding.KdfOrderActivityBinding;
import com.garledex.huamao.databinding.KdfOrderItemBinding;
import com.garledex.huamao.databinding.OrderListFragmentBinding;
import com.garledex.huamao.module.mine.KDFTestActivity;
import com.garledex.huamao.module.order.express.KdfOrderActivity;
import com.garledex.huamao.module.order.express.KdfOrderItem;
import com.garledex.huamao.module.order.express.KdfOrderListFragment;
import com.garledex.huamao.module.order.express.KdfOrderListPresenter;
import com.garledex.huamao.testing.Await;
import com.garledex.huamao.testing.Backend;
import com.garledex.huamao.testing.RouterState;
import com.garledex.huamao.testing.Screens;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Routes kdfo and kdfh for the logged-in sample user: the partner SDK logs in through the server first. */
@RunWith(RobolectricTestRunner.class)
public class KdfOrderTest {
    /**
     * Set before each test by KdfUser.login; the SDK uid is expected to be this id with "kdf" in
     * front.
     */
    private String userId;

    @Before
    public void setUp() {
        userId = KdfUser.login();
        // Cleared so routing done by an earlier test cannot change how the next route behaves.
        RouterState.reset();
    }

    /** Dispatches the route from a screen of the app and waits for the screen it starts. */
    private static Intent route(String eventType) {
        // A set-up activity gives the router a live screen to start the next one from.
        Activity from = Robolectric.buildActivity(KDFTestActivity.class).setup().get();
        EventRouter.dispatchEvent(from, true, "", "", new ActionEvent(eventType, "", new ArrayList<>(), true, ""));
        // A null result means the route started no screen, and the message names the route.
        Intent next = Screens.nextStarted();
        assertNotNull("route " + eventType + " started a screen", next);
        return next;
    }

    @Test
    public void kdfoLogsTheSdkInAndListsTheUsersOrdersByTab() {
        Intent intent = route("kdfo");
        assertEquals(KdfOrderActivity.class.getName(), intent.getComponent().getClassName());
        // After the route, the SDK session holds the prefixed uid, for example "kdf42" for a user
        // id of 42.
        assertEquals("kdf" + userId, SdkSession.userInfo.getUid());
        JsonObject auth = lastAuth();
        // A non-empty encrypt field in the last partnerAuth post shows the token was passed on.
        assertTrue("partnerAuth carried the token of getKdfLoginInfo", auth.get("encrypt").getAsString().length() > 0);

        KdfOrderActivity activity = Screens.open(intent);
        assertEquals(listOf("招财卡首刷"), titles(rows(activity, 0)));
        KdfOrderItem browsed = rows(activity, 0).get(0);
        assertTrue(browsed.showCancelAction.get());
        assertEquals("continue button shown on a browse record", View.VISIBLE, shown(activity, 0, "cancelButton"));

        // Passing false switches pages without animation; the fragment lookup then waits for tab
        // 2's view to exist.
        binding(activity).viewPager.setCurrentItem(2, false);
        assertEquals(listOf("白金卡首刷"), titles(rows(activity, 2)));
        KdfOrderListPresenter complete = presenter(activity, 2);
        // The history list loads into its own adapter, so the test waits for its rows separately.
        complete.selectHistoryTab(); // the history tab
        assertTrue("history list", Await.until(() -> !rows(complete.historyAdapter).isEmpty()));
        assertEquals(listOf("旧卡首刷"), titles(rows(complete.historyAdapter)));
    }

    @Test
    public void deletingAnInvalidOrderRemovesItFromListAndServer() {
        KdfOrderActivity activity = Screens.open(route("kdfo"));
        binding(activity).viewPager.setCurrentItem(3, false);
        List<KdfOrderItem> invalid = rows(activity, 3);
        assertEquals(1, invalid.size());
        // On an invalid order, the view bound as payButton serves as the delete button, while
        // cancelButton is hidden.
        assertEquals("delete button shown on an invalid order", View.VISIBLE, shown(activity, 3, "payButton"));
        assertEquals(View.GONE, shown(activity, 3, "cancelButton"));

        invalid.get(0).onDeleteClick();
        // button1 is the dialog's positive button, so this click confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue("row removed", Await.until(() -> rows(presenter(activity, 3).firstAdapter).isEmpty()));
        // Queries the backend through KdfUser and not through the screen, so the check covers the
        // server's state and not only the adapter's.
        KdfOrder.KdfOrderResponse left = KdfUser.call(new KdfOrder.KdfOrderRequest("4", "1", "1"), KdfOrder.KdfOrderResponse.class);
        assertTrue("the server no longer lists it", left.tradeList.isEmpty());
    }

    @Test
    public void kdfhOpensThePartnersHomeForTheSdkUser() {
        Intent intent = route("kdfh");
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        Uri page = intent.getData();
        // Clearing the query leaves scheme, host and path, which must equal the backend's partner
        // home address.
        assertEquals(Backend.start().baseUrl() + "/kdf/page/home", page.buildUpon().clearQuery().build().toString());
        assertEquals("kdf" + userId, page.getQueryParameter("userID"));
        assertEquals(SdkSession.userInfo.getToken(), page.getQueryParameter("token"));
    }

    private static JsonObject lastAuth() {
        // The last post carrying encrypt wins, so a repeated auth is checked by its latest body;
        // if none carries it, the assertion fails.
        JsonObject auth = null;
        for (JsonObject post : Backend.start().kdfPosts()) {
            if (post.has("encrypt")) auth = post;
        }
        assertNotNull("the SDK posted partnerAuth", auth);
        return auth;
    }

    private static KdfOrderActivityBinding binding(KdfOrderActivity activity) {
        return DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static KdfOrderListFragment fragment(KdfOrderActivity activity, int tab) {
        // A one-element array lets the lambda store the fragment it finds.
        final KdfOrderListFragment[] found = new KdfOrderListFragment[1];
        assertTrue("tab " + tab, Await.until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // A fragment counts only once its view exists; the tab index is read from the
                // "OrderListFragment" argument, and a later match overwrites an earlier one.
                if (f instanceof KdfOrderListFragment && f.getArguments().getInt("OrderListFragment") == tab && f.getView() != null) {
                    found[0] = (KdfOrderListFragment) f;
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    private static KdfOrderListPresenter presenter(KdfOrderActivity activity, int tab) {
        // The presenter is read by reflection from the fragment's field named presenter, so
        // renaming that field breaks these tests.
        return (KdfOrderListPresenter) field(fragment(activity, tab), "presenter");
    }

    /** The order rows of a tab's first list, once loaded. */
    private static List<KdfOrderItem> rows(KdfOrderActivity activity, int tab) {
        KdfOrderListPresenter p = presenter(activity, tab);
        // Waits for a successful first load with at least one row, so a tab that stays empty fails
        // here; the delete test waits on the adapter overload to see the list empty.
        assertTrue("tab " + tab + " loaded", Await.until(() -> p.firstLoadOk.get() && !rows(p.firstAdapter).isEmpty()));
        return rows(p.firstAdapter);
    }

    private static List<KdfOrderItem> rows(LoadMoreAdapter adapter) {
        List<KdfOrderItem> out = new ArrayList<>();
        // Keeps only KdfOrderItem entries and skips any other item types the adapter holds.
        for (Object o : adapter.getItems()) {
            if (o instanceof KdfOrderItem) out.add((KdfOrderItem) o);
        }
        return out;
    }

    private static List<String> titles(List<KdfOrderItem> rows) {
        List<String> out = new ArrayList<>();
        for (KdfOrderItem row : rows) out.add(row.itemTitle.get());
        return out;
    }

    private static List<String> listOf(String... s) {
        return java.util.Arrays.asList(s);
    }

    /** Visibility of a view of the tab's first order row as the list shows it (binding field name). */
    private static int shown(KdfOrderActivity activity, int tab, String view) {
        RecyclerView list = ((OrderListFragmentBinding) DataBindingUtil.getBinding(fragment(activity, tab).getView())).firstList;
        final KdfOrderItemBinding[] row = new KdfOrderItemBinding[1];
        assertTrue("row shown", Await.until(() -> {
            // Each attempt measures the list at exactly 720 by 1280 and lays it out, so rows get
            // views even though no window draws them; the first order-row binding found is kept.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            for (int i = 0; i < list.getChildCount() && row[0] == null; i++) {
                ViewDataBinding b = DataBindingUtil.getBinding(list.getChildAt(i));
                if (b instanceof KdfOrderItemBinding) row[0] = (KdfOrderItemBinding) b;
            }
            return row[0] != null;
        }));
        // Applies pending binding changes so the visibility read below reflects the item's current
        // state.
        row[0].executePendingBindings();
        return ((View) field(row[0], view)).getVisibility();
    }

    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField searches only the owner's own class, so a field declared in a
            // superclass is not found and the failure surfaces as an AssertionError.
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
