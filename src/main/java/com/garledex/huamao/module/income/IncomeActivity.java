/*
 * Shows the user's income as three tabbed lists in a pager under a collapsing app bar, with a
 * summary header above them. The first hideDialog call builds the pager and its adapter, and later
 * calls reload whichever page is showing. Each list fragment hands its loaded response back
 * through onIncomeLoaded, and the response then goes to IncomeViewModel.updateSummary to refresh
 * the header. The app bar offset listener and onPageScrollStateChanged share scrollState, which
 * decides whether the pager's swipe flag may be changed.
 */
package com.garledex.huamao.module.income;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.belvara.android.bar.StatusBarConfig;
import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.data.network.api.QueryMyIncome;
import com.garledex.huamao.databinding.IncomeBinding;
import com.garledex.huamao.sdk.util.ScreenUtils;
import com.garledex.huamao.sdk.widget.XViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class IncomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener ,IncomeListFragment.IncomeResultListener{
    /**
     * Tab titles, one per page; the array length also sets the adapter count and the offscreen
     * page limit.
     */
    private int[] titleResIds = {R.string.draw_money_1, R.string.draw_money_2, R.string.draw_money_3};

    private IncomeBinding binding;
    private XViewPager viewPager;
    private SmartTabLayout tabLayout;
    private IncomePagerAdapter pagerAdapter;

    private IncomeViewModel viewModel;
    private IncomeListFragment currentFragment;

    /**
     * Cached on the first offset callback, then reused as the divisor for the toolbar background
     * alpha.
     */
    private float appBarScrollRange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_income);
        viewModel = new IncomeViewModel(this);
        binding.setViewModel(viewModel);
        addOnLifeCycleChangedListener(viewModel);
        // 完全展开时禁止ViewPager左右滑动，并随折叠程度调整标题栏背景透明度
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // While a page drag is in progress, the swipe flag is left as it is.
                if (scrollState != ViewPager.SCROLL_STATE_DRAGGING) {
                    if (viewPager != null) {
                        viewPager.setEnableScroll(i != 0);
                    }
                }
                if (appBarScrollRange == 0) {
                    appBarScrollRange = appBarLayout.getTotalScrollRange();
                }
                // i is zero or negative, so with a range of 300 an offset of -150 gives alpha 0.5
                // and -300 gives 1.
                float alpha = Math.abs(i) / appBarScrollRange;
                binding.toolbarBg.setAlpha(alpha);
            }
        });
        checkLoginAndRun();
    }

    /**
     * 1.设置tab与ViewPager联动
     * 2.已初始化时刷新当前页
     */
    @Override
    protected void hideDialog() {
        super.hideDialog();
        if (viewPager == null) {
            viewPager = binding.viewPager;
            tabLayout = binding.tabLayout;
            viewPager.setEnableScroll(true);
            // A limit equal to the page count (3) keeps every page's fragment attached once it has
            // been created.
            viewPager.setOffscreenPageLimit(titleResIds.length);
            pagerAdapter = new IncomePagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // The tab layout is attached after setAdapter because it reads its titles from the
            // pager's adapter.
            tabLayout.setViewPager(viewPager);
            viewPager.setCurrentItem(0, false);
            viewPager.addOnPageChangeListener(this);
            pagerAdapter.notifyDataSetChanged();
        } else {
            if (currentFragment != null) {
                // currentFragment is set in setPrimaryItem, so this reloads the page on screen;
                // before any page has been made primary, the adapter is refreshed instead.
                currentFragment.onLoad();
            } else {
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Updated by onPageScrollStateChanged and read by the app bar offset listener.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    @Override
    protected void setupStatusBar() {
        // Does nothing until the binding exists; any exception is printed and swallowed. The root
        // view gets top padding equal to the status bar height so the content starts below it.
        try {
            if (binding != null) {
                StatusBarConfig.create(true).color(R.color.black).darkFont(false, 0.2f).apply();
                binding.getRoot().setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    /**
     * Creates a new IncomeListFragment for each index. Because getItemPosition returns
     * POSITION_NONE, every notifyDataSetChanged makes the pager rebuild its pages.
     */
    class IncomePagerAdapter extends FragmentStatePagerAdapter {
        IncomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return getResources().getString(titleResIds[i]);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Records the visible page for hideDialog; the cast assumes every page is an
            // IncomeListFragment.
            currentFragment = (IncomeListFragment) object;
        }

        @Override
        public Fragment getItem(int i) {
            return IncomeListFragment.newInstance(i, IncomeActivity.this);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return titleResIds.length;
        }
    }

    @Override
    public void onIncomeLoaded(QueryMyIncome.Response response) {
        // A null response leaves the summary unchanged.
        if (response == null) {
            return;
        }
        viewModel.updateSummary(response);
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }
}
