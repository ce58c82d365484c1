/*
 * Drives the withdrawal screen end to end under Robolectric. Each test logs in through
 * AccountSession and opens the screen by dispatching route dm. It finds the OrderListFragment tab
 * at position 0 and reads its view model and binding by reflection, then types into the form and
 * waits on the model's observable fields. The first test checks that an over-balance amount is
 * refused on the device, that a 20.00 withdrawal succeeds, and that a reload shows the lowered
 * balance. The second makes a reload fail by pointing ApiConfig.URL_API at a closed local port,
 * then checks that the error's retry brings the exact tab label back.
 */
package com.garledex.huamao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.belvara.android.toast.IToast;
import com.belvara.android.toast.util.ToastUtils;
import com.garledex.huamao.R;
import com.garledex.huamao.data.network.api.ApiConfig;
import com.garledex.huamao.databinding.FragmentDrawMoneyBinding;
import com.garledex.huamao.module.drawmoney.DrawMoneyActivity;
import com.garledex.huamao.module.drawmoney.DrawMoneyResultViewModel;
import com.garledex.huamao.module.drawmoney.DrawMoneyViewModel;
import com.garledex.huamao.module.drawmoney.OrderListFragment;
import com.garledex.huamao.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DrawMoneyTest {

    @Before
    public void setUp() {
        // Runs before each test. The login itself happens once per JVM, and later tests reuse its
        // cookie.
        AccountSession.login();
    }

    /** Route dm: an amount over the balance is refused on the device; a valid one shows its result and lowers the balance. */
    @Test
    public void overBalanceRefusedValidWithdrawalLowersBalance() {
        DrawMoneyActivity activity = AccountSession.open(DrawMoneyActivity.class, "dm", "");
        // The tabs appear after the activity starts, so the test waits for the fragment whose
        // argument is position 0.
        AccountSession.waitFor("sale tab", () -> AccountSession.fragment(activity, OrderListFragment.class, "OrderListFragment", 0) != null);
        OrderListFragment tab = AccountSession.fragment(activity, OrderListFragment.class, "OrderListFragment", 0);
        DrawMoneyViewModel form = AccountSession.field(tab, "viewModel");
        FragmentDrawMoneyBinding binding = AccountSession.binding(tab);
        DrawMoneyResultViewModel result = AccountSession.field(activity, "resultViewModel");
        AccountSession.waitFor("balance", () -> form.balanceText.get() != null);
        // Removing the text prefix leaves the number from which the tab label, the refused amount
        // and the expected new balance are built.
        double balance = Double.parseDouble(form.balanceText.get().replace("可提现", ""));

        ((EditText) binding.rootLayout.getChildAt(0)).setText("张三");
        ((EditText) binding.rootLayout.getChildAt(1)).setText("13800000001");
        // the screen opens on its form, its tabs named by the balances they draw from
        String saleTab = activity.getString(R.string.draw_money_sall) + "\n(" + money(balance) + ")";
        // The label is the sale string, a line break and the balance in parentheses with two
        // decimals; a balance of 56.5 shows as (56.50).
        AccountSession.waitFor("sale tab label", () -> Screens.texts(activity).contains(saleTab));
        assertFalse(Screens.texts(activity).contains(activity.getString(R.string.draw_money_fail)));

        ((EditText) binding.rootLayout.getChildAt(3)).setText(money(balance + 100));
        // The amount typed just before is the balance plus 100, so the click must be refused.
        Screens.withText(binding.getRoot(), "提现").performClick();
        AccountSession.waitFor("the refusal", () -> "现余额不足，请重新输".equals(toast()));
        // With no progress shown and no result ready, the refusal came from the form and not from
        // a server answer.
        assertFalse("a request was started", activity.isProgressShowing());
        assertFalse(result.resultReady.get());

        ((EditText) binding.rootLayout.getChildAt(3)).setText("20.00");
        Screens.withText(binding.getRoot(), "提现").performClick();
        // The typed 20.00 assumes that the balance covers it.
        AccountSession.waitFor("withdrawal result", result.resultReady::get);
        // On failure, the result's message becomes the assertion text.
        assertTrue(result.message.get(), result.success.get());
        // the result panel alone, with the amount drawn
        List<String> shown = Screens.texts(activity);
        assertTrue(shown.toString(), shown.contains("提现金额：￥20.00"));
        assertTrue(shown.contains(activity.getString(R.string.draw_money_sucess)));
        assertFalse(shown.contains(saleTab));

        // Reloading fetches the balance again, which must drop by exactly 20 and be shown with two
        // decimals.
        tab.onLoad();
        AccountSession.waitFor("new balance", () -> ("可提现" + money(balance - 20)).equals(form.balanceText.get()));
    }

    /** Route dm: after a load fails (the server out of reach), the error's retry reloads and each tab names its amount once. */
    @Test
    public void retryAfterAFailedLoadNamesEachAmountOnce() {
        DrawMoneyActivity activity = AccountSession.open(DrawMoneyActivity.class, "dm", "");
        AccountSession.waitFor("sale tab", () -> AccountSession.fragment(activity, OrderListFragment.class, "OrderListFragment", 0) != null);
        OrderListFragment tab = AccountSession.fragment(activity, OrderListFragment.class, "OrderListFragment", 0);
        DrawMoneyViewModel form = AccountSession.field(tab, "viewModel");
        AccountSession.waitFor("balance", () -> form.balanceText.get() != null);
        // This label is built from the shown text itself, so it matches whatever format the screen
        // used.
        String saleTab = activity.getString(R.string.draw_money_sall) + "\n(" + form.balanceText.get().replace("可提现", "") + ")";
        AccountSession.waitFor("sale tab label", () -> Screens.texts(activity).contains(saleTab));

        String api = ApiConfig.URL_API;
        ApiConfig.URL_API = "http://127.0.0.1:1/"; // nothing listens there: the load fails
        // The finally restores the URL even if the wait times out, so the retry and later tests
        // reach the server.
        try {
            tab.onLoad();
            AccountSession.waitFor("the error", activity::isDialogShowing);
        } finally {
            ApiConfig.URL_API = api;
        }
        // The retry runs with the real URL in place again.
        activity.findViewById(R.id.iv_base_error_reload).performClick();
        AccountSession.waitFor("the reload", () -> !activity.isDialogShowing() && !activity.isProgressShowing());
        // contains compares whole strings, so the label must match exactly, with its amount named
        // only once.
        assertTrue(Screens.texts(activity).toString(), Screens.texts(activity).contains(saleTab));
    }

    private static String toast() {
        // Reads the toast library's static current toast; the helper returns null when none has
        // been shown.
        IToast toast = ReflectionHelpers.getStaticField(ToastUtils.class, "current");
        return toast == null ? null : toast.getText();
    }

    private static String money(double value) {
        // Locale.US keeps a dot as the decimal point, whatever the JVM's default locale is.
        return String.format(Locale.US, "%.2f", value);
    }
}
