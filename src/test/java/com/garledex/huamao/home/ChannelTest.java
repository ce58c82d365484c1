/*
 * Routes a cl skip event for channel 9k9 through EventRouter and checks that it starts
 * ChanelActivity. It then builds that screen from the captured intent and waits for product rows.
 * Finally it checks the title bar text, that exactly one block row is shown, and that every shown
 * product, matched by title against the stub server's product data, costs at most 20 after its
 * coupon. The helpers for rows, titles, server data and waiting come from HomeTest in the same
 * package.
 */
package com.garledex.huamao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.control.EventRouter;
import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.module.channel.ChanelActivity;
import com.garledex.huamao.module.common.block.BaseBlockPresenter;
import com.garledex.huamao.module.common.dual.DualProductCell;
import com.garledex.huamao.testing.Backend;
import com.garledex.huamao.testing.Screens;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Route cl: a skip event of type cl opens the channel page, which shows that channel's title,
 * blocks and products.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    /**
     * Starts the stub backend once for the class, before any test routes to a screen that loads
     * from it.
     */
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Test
    public void routeClShowsTheChannel() throws Exception {
        // The event type cl picks the channel route and 9k9 names the channel to open; the router
        // gets the application as its context.
        EventRouter.dispatchEvent(RuntimeEnvironment.getApplication(), true, "nh*bl", "",
                new ActionEvent("cl", "9k9", new ArrayList<String>(), false, ""));
        // The route only queues an intent; the activity is built from that intent below, so its
        // extras reach ChanelActivity unchanged.
        Intent intent = Screens.nextStarted();
        assertNotNull(intent);
        assertEquals(ChanelActivity.class.getName(), intent.getComponent().getClassName());

        final ChanelActivity channel = Robolectric.buildActivity(ChanelActivity.class, intent).setup().get();
        // Products load asynchronously, so the checks wait until at least one two-product row is
        // in the adapter.
        HomeTest.waitFor(() -> !HomeTest.rowsOf(channel, DualProductCell.class).isEmpty());
        // the title bar's text view
        TextView titleView = (TextView) ((ViewGroup) channel.findViewById(R.id.rl_title)).getChildAt(1);
        assertEquals("二十元封顶", titleView.getText().toString());
        assertEquals(1, HomeTest.rowsOf(channel, BaseBlockPresenter.class).size());
        // the 9k9 channel holds the products whose price after coupon is at most 20
        for (String title : HomeTest.titles(channel)) {
            // If a shown title has no match in the server data, p stays null and the assertion
            // fails with that title as its message; with duplicate titles, the last match wins.
            JsonObject p = null;
            for (JsonObject candidate : HomeTest.serverProducts()) {
                if (candidate.get("title").getAsString().equals(title)) p = candidate;
            }
            assertNotNull(title, p);
            // Price after coupon is price minus couponAmount: a price of 25.0 with a 5.0 coupon
            // gives 20.0 and passes, while 26.0 with 5.0 gives 21.0 and fails.
            double hand = Double.parseDouble(p.get("price").getAsString())
                    - Double.parseDouble(p.get("couponAmount").getAsString());
            assertTrue(title, hand <= 20);
        }
    }
}
