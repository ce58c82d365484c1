/*
 * Checks the income screen: the first tab's rows and their status texts, the summary figures shown
 * under their captions, and the sale tab's rows. After login it opens route mi, waits for the list
 * fragment's view model to hold at least seven rows, then recomputes the current month's income
 * itself with monthIncome and compares the result with the summary's formatted strings. The same
 * helper sums the sale tab, and the manage figure is checked as the difference of the two month
 * sums, rounded to cents.
 */
package com.garledex.huamao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garledex.huamao.databinding.IncomeBinding;
import com.garledex.huamao.module.income.IncomeActivity;
import com.garledex.huamao.module.income.IncomeItemViewModel;
import com.garledex.huamao.module.income.IncomeListFragment;
import com.garledex.huamao.module.income.IncomeListViewModel;
import com.garledex.huamao.module.income.IncomeViewModel;
import com.garledex.huamao.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    @Before
    public void setUp() {
        AccountSession.login();
    }

    /** Route mi: the first tab lists the user's income rows with their status, page 1 fills the captioned summary, the sale tab holds sale income. */
    @Test
    public void incomeRowsCarryTheirStatus() {
        IncomeActivity activity = AccountSession.open(IncomeActivity.class, "mi", "");
        // The fragment is looked up under the tag name "MessageListFragment" although its class is
        // IncomeListFragment; index 0 is the first tab.
        AccountSession.waitFor("income tab", () -> AccountSession.fragment(activity, IncomeListFragment.class, "MessageListFragment", 0) != null);
        IncomeListViewModel list = AccountSession.field(
                AccountSession.fragment(activity, IncomeListFragment.class, "MessageListFragment", 0), "listViewModel");
        AccountSession.waitFor("income rows", () -> list.adapter.getItems().size() >= 7);

        Map<String, String> status = new HashMap<>();
        // The yyyy-MM form of today's date, such as "2025-03", picks this month's rows by the
        // start of their time text.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        double monthAll = 0;
        for (Object o : list.adapter.getItems()) {
            IncomeItemViewModel row = (IncomeItemViewModel) o;
            status.put(row.name.get(), row.statusText.get());
            // Every row goes through monthIncome, which returns 0 for failed, non-positive or
            // other-month rows, so only counted rows add to the sum.
            monthAll += monthIncome(row, month);
        }
        assertEquals("成功", status.get("自购返利-纯棉圆领T恤"));
        assertEquals("处理中", status.get("自购返利-每日坚果"));
        assertEquals("失败", status.get("自购返利-保温杯"));

        IncomeViewModel summary = AccountSession.field(activity, "viewModel");
        assertTrue(summary.loaded.get());
        assertTrue(summary.hasHelpSkip.get());
        // the month's sums leave out failed rows
        assertEquals(String.format("%.2f", monthAll), summary.monthTotalIncome.get());
        // each figure of the summary follows its caption
        List<String> shown = Screens.texts(activity);
        String[][] captions = {{"累计已结算", summary.totalSettlement.get()}, {"本月收益", summary.monthTotalIncome.get()},
                {"可提现", summary.freeIncome.get()}, {"本月销售收益", summary.monthTotalSale.get()},
                {"本月管理收益", summary.monthTotalManage.get()}, {"未结算", summary.totalUnsettlement.get()}};
        // Screens.texts lists the shown texts in order; each figure must be the text right after
        // its caption, and the caption serves as the failure message. A missing caption makes
        // indexOf return -1, so index 0 is compared instead.
        for (String[] c : captions) assertEquals(c[0], c[1], shown.get(shown.indexOf(c[0]) + 1));

        // the tab labelled 销售收益 holds the sale income, none of the fans' rewards
        TextView saleTab = (TextView) ((IncomeBinding) AccountSession.binding(activity)).tabLayout.getTabAt(1);
        assertEquals("销售收益", saleTab.getText().toString());
        saleTab.performClick();
        IncomeListViewModel sale = AccountSession.field(
                AccountSession.fragment(activity, IncomeListFragment.class, "MessageListFragment", 1), "listViewModel");
        AccountSession.waitFor("sale rows", () -> sale.adapter.getItems().size() > 0);
        double monthSale = 0;
        for (Object o : sale.adapter.getItems()) {
            // Names starting with 粉丝 are fans' rewards, which must not appear among the sale rows.
            assertFalse(((IncomeItemViewModel) o).name.get().startsWith("粉丝"));
            monthSale += monthIncome((IncomeItemViewModel) o, month);
        }
        assertEquals(String.format("%.2f", monthSale), summary.monthTotalSale.get());
        // Manage income is the month total minus the sale total; rounding to cents first clears
        // floating-point residue, so 30.10 - 12.00 = 18.0999... becomes 18.1 and prints as
        // "18.10".
        assertEquals(String.format("%.2f", Math.round((monthAll - monthSale) * 100) / 100.0), summary.monthTotalManage.get());
    }

    private static double monthIncome(IncomeItemViewModel row, String month) {
        double amount = Double.parseDouble(row.amount.get());
        // A row counts only with a positive amount, a status other than 失败 and a time that starts
        // with the month; otherwise it adds 0. An amount that is not a number throws
        // NumberFormatException.
        return amount > 0 && !"失败".equals(row.statusText.get()) && row.time.get().startsWith(month) ? amount : 0;
    }
}
