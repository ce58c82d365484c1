/*
 * Exercises the fans screens under Robolectric: the fans list and its VIP filter, a fan's detail
 * page, the detail screen opened with no extras, and the interaction screen's templates and send.
 * Each test logs in first, opens a screen by its route code through AccountSession, then polls
 * with AccountSession.waitFor until the asynchronously loaded adapter items reach the expected
 * state before asserting. The private helpers read LoadMoreAdapter items: header picks the first
 * item only if it is a header model, rows keeps only fan rows, and nicks turns those rows into a
 * sorted set so comparisons ignore order.
 */
package com.garledex.huamao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.LoadMoreAdapter;
import com.garledex.huamao.databinding.FragmentFansListBinding;
import com.garledex.huamao.module.myfans.FansInteractionActivity;
import com.garledex.huamao.module.myfans.FansInteractionViewModel;
import com.garledex.huamao.module.myfans.FansItemViewModel;
import com.garledex.huamao.module.myfans.MyFansActivity;
import com.garledex.huamao.module.myfans.MyFansHeaderViewModel;
import com.garledex.huamao.module.myfans.MyFansListFragment;
import com.garledex.huamao.module.myfans.TemplateItemViewModel;
import com.garledex.huamao.module.myfans.detail.MyFansDetailActivity;
import com.garledex.huamao.module.myfans.detail.MyFansDetailViewModel;
import com.garledex.huamao.module.myfans.detail.MyFansHeaderItem;
import com.garledex.huamao.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class FansTest {

    @Before
    public void setUp() {
        // Every test below starts from this login, since the screens load the logged-in user's
        // fans, templates and rules.
        AccountSession.login();
    }

    /** Route fl: the list shows the user's fans; the VIP filter keeps only VIP fans. */
    @Test
    public void fansListFiltersToVip() {
        MyFansActivity activity = AccountSession.open(MyFansActivity.class, "fl", "");
        // The fragment is added after the activity starts, so it must exist before the binding
        // lookup on the next line; index 0 is the first tab.
        AccountSession.waitFor("fans tab", () -> AccountSession.fragment(activity, MyFansListFragment.class, "MyFansListFragment", 0) != null);
        FragmentFansListBinding list = AccountSession.binding(AccountSession.fragment(activity, MyFansListFragment.class, "MyFansListFragment", 0));
        // The cast assumes the list's adapter is a LoadMoreAdapter; any other adapter type fails
        // here with a ClassCastException.
        LoadMoreAdapter adapter = (LoadMoreAdapter) list.recyclerView.getAdapter();
        // Waits for the first page of rows; asserting before it arrives would compare against an
        // empty set.
        AccountSession.waitFor("fans", () -> nicks(adapter).size() > 0);
        assertEquals(set("周一", "陈二", "王三", "赵四", "孙五"), nicks(adapter));

        // Tapping 筛选 shows a PopupWindow, and the application shadow records the latest one, which
        // is how its content view is reached.
        Screens.withText(list.getRoot(), "筛选").performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // hm_fans_filter_tips3 is the option this test treats as the VIP filter, as the header
        // title and badge checks that follow confirm.
        popup.getContentView().findViewById(R.id.hm_fans_filter_tips3).performClick();
        // header(adapter) is called on each poll so it reads the current first item; it returns
        // null until a header model sits at index 0.
        AccountSession.waitFor("VIP header", () -> header(adapter) != null && "我的超级会员粉丝".equals(header(adapter).title.get()));
        // The filter reloads the list, so the rows are polled until the set narrows from five
        // nicks to the two VIP ones.
        AccountSession.waitFor("VIP fans", () -> set("周一", "王三").equals(nicks(adapter)));
        for (FansItemViewModel row : rows(adapter)) {
            assertTrue(row.memberUrl.get(), row.memberUrl.get().endsWith("badge_vip.png"));
        }
        // The header subtitle holds the VIP count as text, matching the two rows above.
        assertEquals("2", header(adapter).subtitle.get());
    }

    /** Route fd (a row's skipEvent: fansUserId, nick): the fan's header and the fan's own fans. */
    @Test
    public void fanDetailShowsTheFansFans() {
        // The fan's user id and nick are passed as the route's two arguments, as a row's skip
        // event carries them.
        MyFansDetailActivity detail = AccountSession.open(MyFansDetailActivity.class, "fd", "10002", "周一");
        MyFansDetailViewModel detailModel = AccountSession.field(detail, "viewModel");
        // More than one item means the header and at least one fan row have arrived.
        AccountSession.waitFor("fan detail", () -> detailModel.adapter.getItems().size() > 1);
        MyFansHeaderItem head = (MyFansHeaderItem) detailModel.adapter.getItems().get(0);
        assertEquals("周一", head.nickname.get());
        assertEquals("周一的粉丝", detailModel.title.get());
        // nicks leaves out the MyFansHeaderItem at index 0, since rows keeps only
        // FansItemViewModel items.
        assertEquals(set("赵四", "孙五"), nicks(detailModel.adapter));
    }

    @Test
    public void fanDetailWithoutIdFinishes() {
        // An intent with no extras at all; the activity must finish itself during setup instead of
        // loading.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFansDetailActivity.class);
        assertTrue(Robolectric.buildActivity(MyFansDetailActivity.class, intent).setup().get().isFinishing());
    }

    /** Route mt: templates and rules from the server; a confirmed send marks the template sent. */
    @Test
    public void interactionListsTemplatesAndSends() {
        FansInteractionActivity activity = AccountSession.open(FansInteractionActivity.class, "mt", "");
        FansInteractionViewModel model = AccountSession.field(activity, "viewModel");
        AccountSession.waitFor("templates", () -> model.adapter.getItems().size() == 3);
        assertEquals("需先绑定微信号", model.rulesText.get());
        TemplateItemViewModel first = (TemplateItemViewModel) model.adapter.getItems().get(0);
        assertEquals("好货推荐", first.titleText.get());
        assertTrue(first.templateData.isSendable());

        // onItemClick opens a confirmation dialog; the send only happens when its ok button is
        // clicked.
        first.onItemClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // The send completes asynchronously, so the sendable flag is polled until it flips to
        // false.
        AccountSession.waitFor("send result", () -> !first.templateData.isSendable());
        assertEquals("已发送", first.templateData.sendDes);
    }

    private static MyFansHeaderViewModel header(LoadMoreAdapter adapter) {
        // Checking for empty first keeps get(0) from throwing while polling before any data
        // arrives.
        Object first = adapter.getItems().isEmpty() ? null : adapter.getItems().get(0);
        return first instanceof MyFansHeaderViewModel ? (MyFansHeaderViewModel) first : null;
    }

    private static List<FansItemViewModel> rows(LoadMoreAdapter adapter) {
        List<FansItemViewModel> out = new ArrayList<>();
        for (Object o : adapter.getItems()) {
            if (o instanceof FansItemViewModel) out.add((FansItemViewModel) o);
        }
        return out;
    }

    private static Set<String> nicks(LoadMoreAdapter adapter) {
        // A TreeSet sorts the nicks and drops duplicates, so equality with set(...) compares
        // membership only.
        Set<String> out = new TreeSet<>();
        for (FansItemViewModel row : rows(adapter)) out.add(row.nickName.get());
        return out;
    }

    private static Set<String> set(String... values) {
        Set<String> out = new TreeSet<>();
        java.util.Collections.addAll(out, values);
        return out;
    }
}
