/*
 * Hosts two share tabs, ShareCycleFragment and ShareCycleProFragment, in a ViewPager driven by a
 * SmartTabLayout. onCreate does not build the pager; it is built the first time hideDialog runs,
 * for example after an EmptyEvent arrives on RxBus. Later hideDialog calls reload the current
 * fragment, or refresh the adapter if no page is current yet. A second RxBus subscription forwards
 * TextEvents with non-empty text to the presenter, which updates the share count bound into the
 * layout.
 */
package com.garledex.huamao.module.share.cycle;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import rx.android.schedulers.AndroidSchedulers;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.BaseFragment;
import com.garledex.huamao.bus.EventSubscriber;
import com.garledex.huamao.bus.RxBus;
import com.garledex.huamao.event.EmptyEvent;
import com.garledex.huamao.event.TextEvent;
import com.garledex.huamao.databinding.ShareCycleBinding;
import com.garledex.huamao.sdk.widget.XViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

public class ShareCycleActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private XViewPager viewPager;
    private SmartTabLayout tabLayout;
    private CyclePagerAdapter pagerAdapter;
    private ShareCountUpdatePresenter presenter;
    private ShareCycleBinding binding;
    /**
     * Set by CyclePagerAdapter.setPrimaryItem; stays null until the pager has shown a page.
     */
    private BaseFragment currentFragment;

    /**
     * Its length sets the tab count and the offscreen limit, and entries must match the order of
     * fragments.
     */
    private int[] tabTitles = new int[]{R.string.share_cycle_tab1, R.string.share_cycle_tab2};
    /**
     * Indices match tabTitles: tab 0 is the cycle fragment, tab 1 the pro fragment.
     */
    public ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_share_cycle);

        showTitleBar("分享圈");
        getTitleBar().getBackButton().setVisibility(View.GONE);

        presenter = new ShareCountUpdatePresenter(this);
        binding.setModel(presenter);

        fragments.add(ShareCycleFragment.newInstance());
        fragments.add(ShareCycleProFragment.newInstance());
        // Both RxBus subscriptions are registered through addSubscription before checkLoginAndRun
        // is called.
        resetScroll();
        onEntryClick();
        checkLoginAndRun();
    }

    public void resetScroll() {
        // Events are observed on the main thread because hideDialog touches views.
        addSubscription(RxBus.getDefault().toObservable(EmptyEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new EventSubscriber() {
            @Override
            protected void onEvent(Object event) {
                onRefreshEvent((EmptyEvent) event);
            }

            protected void onRefreshEvent(EmptyEvent event) {
                if (event != null) {
                    hideDialog();
                }
            }
        }));
    }

    @Override
    protected void hideDialog() {
        super.hideDialog();
        // A null adapter marks the first call, so the pager, tabs and listener are set up exactly
        // once.
        if (pagerAdapter == null) {
            viewPager = binding.viewPager;
            tabLayout = binding.tabLayout;
            viewPager.setEnableScroll(true);
            // With two tabs, a limit of 2 keeps both fragments alive when the other tab is
            // selected.
            viewPager.setOffscreenPageLimit(tabTitles.length);
            pagerAdapter = new CyclePagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager);
            // Start on the first tab with no scroll animation.
            viewPager.setCurrentItem(0, false);
            viewPager.addOnPageChangeListener(this);
        } else {
            if (currentFragment != null) {
                currentFragment.onLoad();
            } else {
                // With getItemPosition returning POSITION_NONE, this removes and recreates every
                // page.
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The page-change callbacks are empty, so registering this activity as a listener changes
     * nothing.
     */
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
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    class CyclePagerAdapter extends FragmentStatePagerAdapter {

        CyclePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getResources().getString(tabTitles[position]);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Every page comes from fragments, so the cast to BaseFragment holds.
            currentFragment = (BaseFragment) object;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances made in onCreate instead of building new ones.
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // -2 is PagerAdapter.POSITION_NONE, which makes the pager drop and rebuild each page
            // whenever notifyDataSetChanged is called.
            return -2;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

    }

    public void onEntryClick() {
        addSubscription(RxBus.getDefault().toObservable(TextEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new EventSubscriber() {
            @Override
            protected void onEvent(Object event) {
                onShareQrEvent((TextEvent) event);
            }

            protected void onShareQrEvent(TextEvent event) {
                // Events with empty text are ignored, so the presenter only gets real values.
                if (!TextUtils.isEmpty(event.text)) {
                    presenter.updateShareCount(event.text);
                }
            }
        }));
    }
}
