package com.garledex.huamao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.garledex.huamao.databinding.FragmentDrawMoneyBinding;
import com.garledex.huamao.module.drawmoney.DrawMoneyActivity;
import com.garledex.huamao.module.drawmoney.DrawMoneyResultViewModel;
import com.garledex.huamao.module.drawmoney.DrawMoneyViewModel;
import com.garledex.huamao.module.drawmoney.OrderListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DrawMoneyTest {

    @Before
    public void setUp() {
        AccountSession.login();
    }

    /** Route dm: an amount over the balance is refused on the device; a valid one lowers the balance. */
    @Test
    public void overBalanceRefusedValidWithdrawalLowersBalance() {
        DrawMoneyActivity activity = AccountSession.open(DrawMoneyActivity.class, "dm", "");
        AccountSession.waitFor("sale tab", () -> AccountSession.fragment(activity, OrderListFragment.class, "OrderListFragment", 0) != null);
        OrderListFragment tab = AccountSession.fragment(activity, OrderListFragment.class, "OrderListFragment", 0);
        DrawMoneyViewModel form = AccountSession.field(tab, "viewModel");
        FragmentDrawMoneyBinding binding = AccountSession.binding(tab);
        DrawMoneyResultViewModel result = AccountSession.field(activity, "resultViewModel");
        AccountSession.waitFor("balance", () -> form.balanceText.get() != null);
        double balance = Double.parseDouble(form.balanceText.get().replace("可提现", ""));

        ((EditText) binding.rootLayout.getChildAt(0)).setText("张三");
        ((EditText) binding.rootLayout.getChildAt(1)).setText("13800000001");
        ((EditText) binding.rootLayout.getChildAt(3)).setText(money(balance + 100));
        binding.withdrawButton.performClick();
        assertFalse("a request was started", activity.isProgressShowing());
        AccountSession.settle(300);
        assertFalse(result.resultReady.get());

        ((EditText) binding.rootLayout.getChildAt(3)).setText("20.00");
        binding.withdrawButton.performClick();
        AccountSession.waitFor("withdrawal result", result.resultReady::get);
        assertTrue(result.message.get(), result.success.get());

        tab.onLoad();
        AccountSession.waitFor("new balance", () -> ("可提现" + money(balance - 20)).equals(form.balanceText.get()));
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
