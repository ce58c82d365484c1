package com.garledex.huamao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garledex.huamao.module.income.IncomeActivity;
import com.garledex.huamao.module.income.IncomeItemViewModel;
import com.garledex.huamao.module.income.IncomeListFragment;
import com.garledex.huamao.module.income.IncomeListViewModel;
import com.garledex.huamao.module.income.IncomeViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    @Before
    public void setUp() {
        AccountSession.login();
    }

    /** Route mi: the first tab lists the user's income rows with their status, page 1 fills the summary. */
    @Test
    public void incomeRowsCarryTheirStatus() {
        IncomeActivity activity = AccountSession.open(IncomeActivity.class, "mi", "");
        AccountSession.waitFor("income tab", () -> AccountSession.fragment(activity, IncomeListFragment.class, "MessageListFragment", 0) != null);
        IncomeListViewModel list = AccountSession.field(
                AccountSession.fragment(activity, IncomeListFragment.class, "MessageListFragment", 0), "listViewModel");
        AccountSession.waitFor("income rows", () -> list.adapter.getItems().size() >= 7);

        Map<String, String> status = new HashMap<>();
        for (Object o : list.adapter.getItems()) {
            IncomeItemViewModel row = (IncomeItemViewModel) o;
            status.put(row.name.get(), row.statusText.get());
        }
        assertEquals("成功", status.get("自购返利-纯棉圆领T恤"));
        assertEquals("处理中", status.get("自购返利-每日坚果"));
        assertEquals("失败", status.get("自购返利-保温杯"));

        IncomeViewModel summary = AccountSession.field(activity, "viewModel");
        assertTrue(summary.loaded.get());
        assertTrue(summary.hasHelpSkip.get());
    }
}
