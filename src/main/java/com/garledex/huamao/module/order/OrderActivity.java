/*
 * Order list screen holding four tabs, one per title resource. A SmartTabLayout is linked to an
 * XViewPager that builds one OrderListFragment per position. The tabs are set up on the first
 * refreshPage call. Later calls reload the fragment now in front, or rebuild the pages when none
 * has been tracked yet. OrderBasePresenter is bound to the layout and registered for lifecycle
 * changes.
 */
package com.garledex.huamao.module.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.databinding.OrderActivityBinding;
import com.garledex.huamao.sdk.widget.XViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class OrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private OrderActivityBinding binding;

    /**
     * The length of this array sets both the page count and how many pages stay alive off screen.
     */
    private int[] titleResIds = new int []{R.string.order_all, R.string.order_craw, R.string.order_wait_money, R.string.order_get_money};
    private OrderListFragment currentFragment;
    private OrderPagerAdapter pagerAdapter;
    private XViewPager viewPager;
    private SmartTabLayout tabLayout;
    private OrderBasePresenter orderListViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_order);
        orderListViewModel = new OrderBasePresenter(this);
        binding.setViewModel(orderListViewModel);
        addOnLifeCycleChangedListener(orderListViewModel);
        // Setup of the pager happens in refreshPage rather than here; this call starts the base
        // activity's login check.
        checkLoginAndRun();
    }

    @Override
    protected void refreshPage() {
        super.refreshPage();
        // A null adapter means the pager was never built, so this branch runs once.
        if(pagerAdapter == null) {
            viewPager = binding.viewPager;
            tabLayout = binding.categoryTabs;
            viewPager.setEnableScroll(true);
            // An off-screen limit equal to the tab count keeps every tab's fragment alive, so
            // switching tabs does not rebuild them.
            viewPager.setOffscreenPageLimit(this.titleResIds.length);
            pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager);
            viewPager.setCurrentItem(0, false);
            viewPager.addOnPageChangeListener(this);
        } else {
            // currentFragment is set in setPrimaryItem; before the pager has shown a page it is
            // null, and all pages are rebuilt instead.
            if (currentFragment != null) {
                currentFragment.onLoad();
            } else {
                pagerAdapter.notifyDataSetChanged();
            }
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

    }

    class OrderPagerAdapter extends FragmentStatePagerAdapter {
        OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return OrderActivity.this.getResources().getString(titleResIds[position]);
        }

        @Override
        public Fragment getItem(int position) {
            return OrderListFragment.newInstance(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Tracks the fragment in front so a later refreshPage can reload just that tab.
            currentFragment = (OrderListFragment) object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged rebuild all pages
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // Four titles give four pages, at positions 0 to 3.
            return titleResIds.length;
        }
    }

    /**
     * Swipe-back is turned off for this screen, likely so horizontal swipes go to the tab pager.
     */
    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }
}
