/*
 * Hosts two tabs of withdrawal pages, each an OrderListFragment made by the inner pager adapter,
 * and shows a withdrawal result through DrawMoneyResultViewModel. The pager is built lazily on the
 * first hideDialog call rather than in onCreate, and later hideDialog calls reload the visible
 * page instead. Fragments report back through OrderListListener. Info responses rewrite the tab
 * titles with totals once per hideDialog cycle, and non-null withdrawal results are bound into the
 * result view model.
 */
package com.garledex.huamao.module.drawmoney;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.ViewGroup;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.data.network.api.DrawMoneyApi.DrawMoneyResponse;
import com.garledex.huamao.data.network.api.DrawMoneyInfo.DrawMoneyInfoResponse;
import com.garledex.huamao.databinding.DrawMoneyBinding;
import com.garledex.huamao.sdk.widget.XViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawMoneyActivity extends BaseActivity implements ViewPager.OnPageChangeListener, OrderListFragment.OrderListListener {
    private DrawMoneyBinding binding;
    private XViewPager viewPager;
    private SmartTabLayout tabLayout;
    private DrawMoneyResultViewModel resultViewModel;
    private DrawMoneyPagerAdapter pagerAdapter;
    /**
     * Tab titles for index 0 and 1. getCount reads the size, so this list fixes the page count at
     * two, and onDrawMoneyInfo replaces its entries in place with styled text.
     */
    private List<CharSequence> titles;
    /**
     * Set by the adapter's setPrimaryItem to the page the pager last made primary, and null until
     * the pager does so.
     */
    private OrderListFragment currentFragment;
    /**
     * Cleared on every hideDialog call so the next info response rebuilds the titles; while it
     * stays true, later responses leave the titles alone.
     */
    private boolean titlesSet;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_draw_money);
        resultViewModel = new DrawMoneyResultViewModel(this);
        binding.setViewModel(resultViewModel);
        // Plain titles give getCount a value of 2 before any amounts arrive.
        titles = new ArrayList<>();
        titles.add(getString(R.string.draw_money_sall));
        titles.add(getString(R.string.draw_money_manage));
        checkLoginAndRun();
    }

    @Override protected boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * The first call wires up the pager and adapter. A later call refreshes: the primary page
     * reloads its info, or, if no page has been made primary yet, the adapter is told to rebuild
     * its pages.
     */
    @Override protected void hideDialog() {
        super.hideDialog();
        titlesSet = false;
        if (pagerAdapter == null) {
            viewPager = binding.viewPager;
            tabLayout = binding.tabLayout;
            viewPager.setEnableScroll(true);
            // The limit equals the tab count (2), so both fragments stay alive.
            viewPager.setOffscreenPageLimit(titles.size());
            pagerAdapter = new DrawMoneyPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // Passing false jumps to page 0 without the scroll animation.
            viewPager.setCurrentItem(0, false);
            viewPager.addOnPageChangeListener(this);
        } else {
            if (currentFragment != null) {
                currentFragment.onLoad();
            } else {
                // Because getItemPosition returns POSITION_NONE, this discards and recreates every
                // page.
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 不处理
    }

    @Override public void onPageSelected(int position) {
        // 不处理
    }

    @Override public void onPageScrollStateChanged(int state) {
        // 不处理
    }

    /**
     * DrawMoneyViewModel sends null after a failed withdrawal request, and this method ignores it,
     * so the result view model keeps what it last showed.
     */
    @Override public void onDrawMoneyResult(DrawMoneyResponse response) {
        if (resultViewModel != null && response != null) {
            resultViewModel.bindResult(response);
        }
    }

    @Override public void onDrawMoneyInfo(DrawMoneyInfoResponse info) {
        // Example: a label "L" with saleTotalAmount "30" gives "L\n(30)". "L" is sized at 14dp,
        // and everything from the newline onward is sized at 10dp, since the spans use dip units.
        if (!titlesSet) {
            titlesSet = true;
            String label = getString(R.string.draw_money_sall);
            SpannableString title = new SpannableString(label + "\n(" + info.saleTotalAmount + ")");
            title.setSpan(new AbsoluteSizeSpan(14, true), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setSpan(new AbsoluteSizeSpan(10, true), label.length(), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titles.set(0, title);
            label = getString(R.string.draw_money_manage);
            title = new SpannableString(label + "\n(" + info.manageTotalAmount + ")");
            title.setSpan(new AbsoluteSizeSpan(14, true), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setSpan(new AbsoluteSizeSpan(10, true), label.length(), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titles.set(1, title);
            // The titles were changed in place, so rebinding the tab layout to the pager makes it
            // read them again through getPageTitle. tabLayout is assigned only by hideDialog's
            // first pass, so that pass must run before this line.
            tabLayout.setViewPager(viewPager);
        }
    }

    /**
     * 提现标签页适配器
     */
    class DrawMoneyPagerAdapter extends FragmentStatePagerAdapter {

        DrawMoneyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * The position doubles as the order type: OrderListFragment maps 1 to "1" and every other
         * value to "0". Each page gets this activity as its listener.
         */
        @Override public Fragment getItem(int position) {
            return OrderListFragment.newInstance(position, DrawMoneyActivity.this);
        }

        @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The cast holds because getItem only ever creates OrderListFragment instances.
            currentFragment = (OrderListFragment) object;
        }

        // 每次刷新时重建所有页面
        @Override public int getItemPosition(Object object) {
            return FragmentStatePagerAdapter.POSITION_NONE;
        }

        @Override public int getCount() {
            return titles.size();
        }
    }
}
