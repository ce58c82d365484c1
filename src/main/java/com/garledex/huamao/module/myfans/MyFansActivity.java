/*
 * Shows the fans list as three swipeable tabs, each a MyFansListFragment whose position selects
 * the list level. The pager is built the first time hideDialog runs, after the login check. Each
 * later hideDialog call reloads the visible fragment. If no fragment has been made primary yet, it
 * makes the adapter recreate its pages instead. The header view model is bound to the layout and
 * registered for lifecycle events.
 */
package com.garledex.huamao.module.myfans;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.databinding.MyfansActivityBinding;
import com.garledex.huamao.sdk.widget.XViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * 推广页面-我的粉丝列表首页，查询全部、直接、推荐粉丝列表
 */
public class MyFansActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    private MyfansActivityBinding binding;
    private MyFansHeaderViewModel2 viewModel;

    private XViewPager viewPager;
    private SmartTabLayout tabLayout;
    /**
     * Array order fixes the fragment positions 0, 1 and 2, which MyFansListFragment maps to the
     * total, direct and recommend levels.
     */
    private int[] titleResIds = {
            R.string.all_fans, R.string.directly_fans, R.string.recommend_fans
    };

    private FansPagerAdapter pagerAdapter;
    private MyFansListFragment currentFragment;

    class FansPagerAdapter extends FragmentStatePagerAdapter {

        FansPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public CharSequence getPageTitle(int position) {
            return getResources().getString(titleResIds[position]);
        }

        @Override public Fragment getItem(int position) {
            return MyFansListFragment.newInstance(position);
        }

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged discard and recreate every page
         * instead of keeping the existing fragments.
         */
        @Override public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The pager passes the page it is showing, so currentFragment tracks the visible list
            // for later reloads; the cast holds because getItem only creates MyFansListFragment.
            currentFragment = (MyFansListFragment) object;
        }

        @Override public int getCount() {
            return titleResIds.length;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_myfans);
        viewModel = new MyFansHeaderViewModel2(this);
        binding.setViewModel(viewModel);
        addOnLifeCycleChangedListener(viewModel);
        checkLoginAndRun();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override protected void hideDialog() {
        super.hideDialog();
        // A null adapter marks the first call; later calls take the reload branch.
        if (pagerAdapter == null) {
            viewPager = binding.viewPager;
            tabLayout = binding.categoryTabs;
            viewPager.setEnableScroll(true);
            // An offscreen limit equal to the tab count keeps all three fragments alive, so
            // switching tabs does not rebuild their lists.
            viewPager.setOffscreenPageLimit(titleResIds.length);
            pagerAdapter = new FansPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager);
            // Starts on the first tab, all fans, without a scroll animation.
            viewPager.setCurrentItem(0, false);
            viewPager.addOnPageChangeListener(this);
        } else {
            if (currentFragment != null) {
                currentFragment.onLoad();
            } else {
                // No primary fragment is known yet, so all pages are rebuilt and load afresh.
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // viewpager listener method
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    /**
     * Page changes need no handling; reloads go through currentFragment instead.
     */
    @Override public void onPageSelected(int position) {}
    @Override public void onPageScrollStateChanged(int state) {}


}
