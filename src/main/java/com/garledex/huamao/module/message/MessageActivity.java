/*
 * Builds a count presenter that serves as the binding's view model, the lifecycle listener and the
 * count listener. The pager is not built in onCreate but on the first hideDialog call.
 * MessagePagerAdapter makes a MessageListFragment for each type and tracks the one shown, and
 * onCountsChanged rewrites the tab titles from the presenter's counts.
 */
package com.garledex.huamao.module.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.databinding.ActivityMessageBinding;
import com.garledex.huamao.sdk.util.ImageTypeUtils;

/**
 * 消息中心 (route "mc", home's message icon): one tab per messageType, each a queryMessageList
 * list; the tab titles carry the unread counts of the last reply.
 */
public class MessageActivity extends BaseActivity implements MessageCountPresenter.CountListener {
  /**
   * messageType sent for each tab, in the order of the reply's unread counts.
   */
  private static final String[] MESSAGE_TYPES = {"1", "2", "3", "4"};
  /**
   * Indexed like MESSAGE_TYPES; tabTitle reads TITLES[position] and unreadCounts[position] for
   * each pager position, so all three arrays need one entry per tab.
   */
  private static final String[] TITLES = {"好友消息", "平台消息", "系统消息", "养老金消息"};

  private ActivityMessageBinding binding;
  private MessageCountPresenter countPresenter;
  private MessagePagerAdapter pagerAdapter;
  /**
   * Null until the pager has shown a page; hideDialog reloads only this one list.
   */
  private MessageListFragment currentFragment;

  class MessagePagerAdapter extends FragmentStatePagerAdapter {

    MessagePagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override public CharSequence getPageTitle(int position) {
      return tabTitle(position);
    }

    @Override public Fragment getItem(int position) {
      return MessageListFragment.newInstance(MESSAGE_TYPES[position]);
    }

    @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
      super.setPrimaryItem(container, position, object);
      // The pager calls this for the page on screen, so currentFragment follows swipes and tab
      // taps.
      currentFragment = (MessageListFragment) object;
    }

    @Override public int getCount() {
      return MESSAGE_TYPES.length;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_message);
    countPresenter = new MessageCountPresenter(this);
    countPresenter.setListener(this);
    binding.setViewModel(countPresenter);
    // The presenter hears this activity's lifecycle events, so it can act when the screen is
    // destroyed.
    addOnLifeCycleChangedListener(countPresenter);
    binding.titleText.setText("消息中心");
    checkLoginAndRun();
  }

  public MessageCountPresenter getCountPresenter() {
    return countPresenter;
  }

  /**
   * The first call builds the pager and tabs; later calls reload the visible list.
   */
  @Override protected void hideDialog() {
    super.hideDialog();
    if (pagerAdapter == null) {
      binding.viewPager.setEnableScroll(true);
      // A limit equal to the tab count keeps the fragments of all four tabs alive while switching.
      binding.viewPager.setOffscreenPageLimit(MESSAGE_TYPES.length);
      pagerAdapter = new MessagePagerAdapter(getSupportFragmentManager());
      binding.viewPager.setAdapter(pagerAdapter);
      binding.tabLayout.setViewPager(binding.viewPager);
      binding.viewPager.setCurrentItem(0, false);
    } else if (currentFragment != null) {
      currentFragment.onLoad();
    }
  }

  @Override public void onCountsChanged() {
    for (int i = 0; i < MESSAGE_TYPES.length; i++) {
      View tab = binding.tabLayout.getTabAt(i);
      // A tab view that is not a TextView keeps its old title.
      if (tab instanceof TextView) ((TextView) tab).setText(tabTitle(i));
    }
  }

  /**
   * "系统消息(2)" while the tab has unread messages, else the plain title.
   */
  private String tabTitle(int position) {
    // countPresenter is null only if a title is asked for before onCreate assigns it. A count that
    // is not read as a number above zero, such as the initial empty string, gives the plain title.
    String count = countPresenter == null ? null : countPresenter.unreadCounts[position].get();
    return ImageTypeUtils.parseInt(count, 0) > 0 ? TITLES[position] + "(" + count + ")" : TITLES[position];
  }
}
