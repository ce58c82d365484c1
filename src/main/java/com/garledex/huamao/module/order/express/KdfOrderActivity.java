/*
 * Hosts four order tabs in a ViewPager, with each page a KdfOrderListFragment created for its tab
 * index. onCreate binds the layout, registers a KdfOrderPresenter as a lifecycle listener and
 * calls checkLoginAndRun. The pager itself is built only inside hideDialog, on its first call.
 * Later hideDialog calls reload the fragment the pager last made primary, or rebuild every page if
 * none has been recorded yet.
 */
package com.garledex.huamao.module.order.express;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.databinding.KdfOrderActivityBinding;
import com.garledex.huamao.sdk.widget.XViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class KdfOrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private KdfOrderActivityBinding binding;
    private KdfOrderPresenter presenter;

    private XViewPager viewPager;
    private SmartTabLayout tabLayout;

    /**
     * Tab title string resources. Their count sets the number of pages and the offscreen limit,
     * and position n here pairs with the fragment made for index n.
     */
    private int[] tabTitles;
    private OrderPagerAdapter pagerAdapter;
    private KdfOrderListFragment currentFragment;

    {
        tabTitles = new int[]{
                R.string.kdf_order_browse_record,
                R.string.kdf_order_wait_for_card,
                R.string.kdf_order_complete,
                R.string.kdf_order_invalid,
        };
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    //--------------------ViewPager 逻辑处理-----------------------------------
    class OrderPagerAdapter extends FragmentStatePagerAdapter {

        OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getResources().getString(tabTitles[position]);
        }

        @Override
        public Fragment getItem(int pos) {
            return KdfOrderListFragment.newInstance(pos);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Records the visible fragment so that hideDialog can reload just that page.
            currentFragment = (KdfOrderListFragment) object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged drop and recreate every page
            // instead of keeping the existing fragments.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_kdf_order);
        presenter = new KdfOrderPresenter(this);
        binding.setPresenter(presenter);
        addOnLifeCycleChangedListener(presenter);
        checkLoginAndRun();
    }

    @Override
    protected void hideDialog() {
        super.hideDialog();
        // pagerAdapter also serves as a first-call flag: null means the pager has never been set
        // up.
        if (pagerAdapter == null) {
            viewPager = binding.viewPager;
            tabLayout = binding.tabLayout;
            viewPager.setEnableScroll(true);
            // With the limit equal to the tab count of four, every page stays alive once created,
            // so switching tabs does not destroy a list or its loaded data.
            viewPager.setOffscreenPageLimit(tabTitles.length);
            pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager);
            // Starts on the first tab without animation. The page change listener is added
            // afterwards, so this initial selection is not reported to it.
            viewPager.setCurrentItem(0, false);
            viewPager.addOnPageChangeListener(this);
        } else {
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

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
