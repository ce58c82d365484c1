/*
 * Covers the orders screen, the order detail and the step view it draws. The first test reads the
 * all and settled tabs through each OrderListFragment's presenter adapter, opens a settled row and
 * follows the started OrderDetailActivity to its step titles and current step. The second draws a
 * one-step OrderDetailStepView onto a Canvas and counts what the Robolectric canvas shadow
 * recorded, and the third starts the detail with no extras and expects it to finish. The helpers
 * keep only OrderItem rows, which the row counts and title lists compare.
 */
package com.garledex.huamao.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;

import com.garledex.huamao.base.adapter.LoadMoreAdapter;
import com.garledex.huamao.databinding.OrderActivityBinding;
import com.garledex.huamao.module.order.OrderActivity;
import com.garledex.huamao.module.order.OrderDetailActivity;
import com.garledex.huamao.module.order.OrderItem;
import com.garledex.huamao.module.order.OrderListFragment;
import com.garledex.huamao.module.order.OrderListPresenter;
import com.garledex.huamao.widget.OrderDetailStepView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Before
    public void setUp() {
        // Each test logs in first so the order list loads the logged-in user's orders.
        AccountSession.login();
    }

    /** Route ol: the all and settled tabs list different orders; a row opens od with its steps. */
    @Test
    public void tabsListDifferentOrdersAndRowOpensDetail() {
        OrderActivity activity = AccountSession.open(OrderActivity.class, "ol", "");
        LoadMoreAdapter all = adapter(activity, 0);
        // The count is taken over OrderItem rows only, so other adapter items do not change it.
        AccountSession.waitFor("all orders", () -> rows(all).size() == 7);

        OrderActivityBinding binding = AccountSession.binding(activity);
        // Moving the pager to index 3 without animation lets the pager create the settled tab's
        // fragment, so adapter(activity, 3) can find it.
        binding.viewPager.setCurrentItem(3, false);
        LoadMoreAdapter settled = adapter(activity, 3);
        AccountSession.waitFor("settled orders", () -> rows(settled).size() == 2);
        // Titles are compared as ordered lists, so the two tabs must differ in which orders they
        // hold or in their order.
        assertNotEquals(titles(all), titles(settled));
        // The status text may be set after the rows appear, so it is polled rather than asserted
        // at once.
        AccountSession.waitFor("settled flag on the shown rows", () -> "已到账".equals(rows(settled).get(0).statusText.get()));

        rows(settled).get(0).onItemClick();
        // onItemClick starts the detail screen, and startNext builds that started activity.
        OrderDetailActivity detail = AccountSession.startNext(OrderDetailActivity.class);
        AccountSession.waitFor("order steps", () -> detail.viewModel.stepTitles.get() != null);
        assertArrayEquals(new String[] {"下单成功", "确认收货", "返利到账"}, detail.viewModel.stepTitles.get());
        // currentStep counts from zero: 2 is the third step, 返利到账.
        assertEquals(2, detail.viewModel.currentStep.get());
        assertTrue(detail.viewModel.stepsVisible.get());
        // The step view gets its titles after the view model does, so its step count is polled to
        // 3 before its current step is read.
        AccountSession.waitFor("step view", () -> detail.binding.stepView.getStepNum() == 3);
        assertEquals(2, detail.binding.stepView.getCurrentStep());
    }

    /** An order of a single step, set on the step view as the detail screen sets it, draws its circle and texts. */
    @Test
    public void singleStepIsDrawn() {
        OrderDetailStepView steps = new OrderDetailStepView(RuntimeEnvironment.getApplication());
        // Titles, secondary titles and current step are set in the same order the detail screen
        // sets them.
        steps.setTitles(new String[] {"下单成功"});
        steps.setSecondaryTitles(new String[] {"2025-01-01 10:00"});
        steps.setCurrentStep(0);
        // Measured at an exact width of 480 with an unspecified height; draw follows with no
        // layout pass, on a Canvas with no bitmap whose calls the shadow records.
        steps.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        Canvas canvas = new Canvas();
        steps.draw(canvas);
        assertEquals(1, shadowOf(canvas).getCirclePaintHistoryCount());
        // Two text draws: the step's title and its secondary title.
        assertEquals(2, shadowOf(canvas).getTextHistoryCount());
    }

    @Test
    public void orderDetailWithoutTradeIdFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        assertTrue(Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get().isFinishing());
    }

    private static LoadMoreAdapter adapter(OrderActivity activity, int tab) {
        // A tab's fragment exists only after the pager creates it, so the lookup waits for it
        // first.
        AccountSession.waitFor("order tab " + tab, () -> AccountSession.fragment(activity, OrderListFragment.class, "OrderListFragment", tab) != null);
        // The adapter is read from the fragment's private presenter field by its name.
        OrderListPresenter presenter = AccountSession.field(
                AccountSession.fragment(activity, OrderListFragment.class, "OrderListFragment", tab), "presenter");
        return presenter.adapter;
    }

    private static List<OrderItem> rows(LoadMoreAdapter adapter) {
        List<OrderItem> out = new ArrayList<>();
        for (Object o : adapter.getItems()) {
            if (o instanceof OrderItem) out.add((OrderItem) o);
        }
        return out;
    }

    private static List<String> titles(LoadMoreAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (OrderItem row : rows(adapter)) out.add(row.itemTitle.get());
        return out;
    }
}
