/*
 * Shows the user's "mine" page. MineViewModel fetches a MineResponse into its observable profile
 * field, and the callback registered in setupList clears the list and rebuilds every row from that
 * response. Reloads come from pull-to-refresh, onRestart, FlagEvent bus posts, and hideDialog,
 * which is the shared reload path. The reloadOnResume flag decides whether hideDialog also shows
 * the progress spinner. The same callback starts or stops UserSessionManager depending on whether
 * the response carries a user. Row clicks arrive through the listener interfaces this activity
 * implements. A menu item with an empty title asks for confirmation and then clears the cache with
 * ClearCacheTask.
 */
package com.garledex.huamao.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.adapter.MultiTypeAdapter;
import com.garledex.huamao.data.cache.LoginCache;
import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.data.network.ApiSigner;
import com.garledex.huamao.data.network.api.MinePage;
import com.garledex.huamao.databinding.ActivityMineBinding;
import com.garledex.huamao.log.DialogHelper;
import com.garledex.huamao.log.UserSessionManager;
import com.garledex.huamao.module.common.FixedHeightItemBinder;
import com.garledex.huamao.module.login.LoginManager;
import com.garledex.huamao.module.redpoint.RedPointManager;
import com.garledex.huamao.rxbus.EventSubscriber;
import com.garledex.huamao.rxbus.RxBus;
import com.garledex.huamao.event.FlagEvent;
import com.garledex.huamao.sdk.activity.ActivityStack;
import com.garledex.huamao.sdk.util.FileUtils;
import com.garledex.huamao.sdk.util.ScreenUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.TFDialog;
import com.garledex.huamao.widget.ptr.PtrDefaultHandler;
import com.garledex.huamao.widget.ptr.PtrFrameLayout;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;

public class MineActivity extends BaseActivity implements MineFunctionList.FunctionClickListener,
    InviteCardViewModel.InviteListener,
    MenuItemViewModel.MenuItemListener,
    RedPacketEntryViewModel.EntryListener {

  private ActivityMineBinding binding;
  private MineViewModel viewModel;
  private LinearLayoutManager layoutManager;

  /**
   * True while a reload was started by pull-to-refresh or onRestart; hideDialog skips showProgress
   * then. Starts true and is reset to false once a profile arrives.
   */
  private boolean reloadOnResume = true;
  private DialogHelper confirmDialog;

  /**
   * Set when the user confirms clearing and reset in ClearCacheTask's post-execute step, so a
   * second clear is refused while one is running.
   */
  private boolean clearingCache;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_mine);
    viewModel = new MineViewModel(this);
    binding.setViewModel(viewModel);
    addOnLifeCycleChangedListener(viewModel);

    // The spinner shown here is hidden by MineViewModel's onCompleted or onError.
    showProgress();
    viewModel.loadProfile();
    setupList();
    resetScroll();
  }

  private void setupList() {
    // Maps the view type each row model returns from getLayoutId to a layout. For example,
    // MineBlockItem returns 131, which resolves to hm_mine_block_layout, and MineFunctionList
    // returns 113, which resolves to hm_mine_function_list.
    ArrayMap<Integer, Integer> typeMap = new ArrayMap<>();
    typeMap.put(111, R.layout.hm_mine_unlogin_top);
    typeMap.put(112, R.layout.hm_mine_login_top);
    typeMap.put(113, R.layout.hm_mine_function_list);
    typeMap.put(114, R.layout.hm_mine_menu_item);
    typeMap.put(50, R.layout.tf_item_blank);
    typeMap.put(131, R.layout.hm_mine_block_layout);

    final MultiTypeAdapter adapter = new MultiTypeAdapter(this, typeMap);

    layoutManager = new LinearLayoutManager(this);
    binding.listView.setAdapter(adapter);
    binding.listView.setLayoutManager(layoutManager);
    // Stops the list from passing its scroll to nested-scrolling parents.
    binding.listView.setNestedScrollingEnabled(false);

    SimpleItemAnimator itemAnimator = ((SimpleItemAnimator) binding.listView.getItemAnimator());
    // Turns off change animations so a rebound row does not cross-fade. The cast relies on the
    // default item animator being a SimpleItemAnimator.
    itemAnimator.setSupportsChangeAnimations(false);

    binding.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
      @Override public void onRefreshBegin(PtrFrameLayout frame) {
        // Sets the flag first so hideDialog reloads without a second spinner; the pull-to-refresh
        // header already shows progress.
        reloadOnResume = true;
        MineActivity.this.hideDialog();
      }
    });

    viewModel.profile.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable sender, int propertyId) {
        // Runs on every profile.set. A null value is ignored and leaves the current rows in place.
        final MinePage.MineResponse response = viewModel.profile.get();
        if (response == null) return;

        if (reloadOnResume) reloadOnResume = false;

        // Rows are rebuilt in a fixed order: the header card, the function grid, image blocks,
        // grouped menu items and a trailing spacer.
        adapter.clear();

        // statusBar stays null if setupStatusBar threw. The font colour follows the current login
        // state on every refresh.
        if (statusBar != null) {
          if (LoginCache.getInstance().isLoggedIn()) {
            statusBar.setDarkFont(true);
          } else {
            statusBar.setDarkFont(false, 0.2f);
          }
        }

        // A response without userInfo gets the logged-out entry card. Otherwise it gets the invite
        // card with the user and income.
        adapter.addItem(response.userInfo == null
            ? new RedPacketEntryViewModel(MineActivity.this)
            : new InviteCardViewModel(response.userInfo, MineActivity.this, response.income,
                MineActivity.this));

        if (response.functionList != null && response.functionList.size() > 0) {
          adapter.addItem(new MineFunctionList(response.functionList, MineActivity.this));
        }

        if (ValidationUtils.isNotEmpty(response.blockList)) {
          for (final MinePage.MineBlock block : response.blockList) {
            // Blocks missing either img or scale are dropped. Each kept block gets a 5dp spacer
            // above it.
            if (!TextUtils.isEmpty(block.img) && !TextUtils.isEmpty(block.scale)) {
              //空行
              adapter.addItem(new FixedHeightItemBinder(ScreenUtils.dp2px(5.0F)));
              adapter.addItem(new MineBlockItem(block, MineActivity.this));
            }
          }
        }

        if (response.menuList != null) {
          String lastGroupId = "";
          for (MinePage.MineMenu menu : response.menuList) {
            // Adds a spacer whenever groupId changes. For groups A, A, B the rows are spacer, A,
            // A, spacer, B, and then the closing spacer. lastGroupId starts as "", so the first
            // menu gets a spacer unless its groupId is "".
            if (!menu.groupId.equals(lastGroupId)) {
              adapter.addItem(new FixedHeightItemBinder(ScreenUtils.dp2px(5.0F)));
              lastGroupId = menu.groupId;
            }
            adapter.addItem(new MenuItemViewModel(menu, MineActivity.this));
          }
          adapter.addItem(new FixedHeightItemBinder(ScreenUtils.dp2px(5.0F)));

        }

        //start user session manger
        if (response == null || response.userInfo == null) {
          // With no user, the session manager is stopped if it is running.
          if (UserSessionManager.getInstance().running) {
            UserSessionManager.getInstance().stop();
          }
          return;
        }

        final Activity topActivity = ActivityStack.getInstance().getTopActivity();
        // The session manager starts only when this activity is alive and on top, because a
        // response can land while another screen is in front. MineViewModel starts it on resume in
        // that case.
        if (!ValidationUtils.isContextAlive(topActivity) || !(topActivity instanceof MineActivity)) {
          //不显示在这个界面
          return;
        }

        UserSessionManager.getInstance().start();
      }
    });
  }

  @Override public boolean isProgressShowing() {
    // A pull-to-refresh in progress counts as progress showing.
    return super.isProgressShowing() || binding.refreshLayout.isRefreshing();
  }

  @Override public void hideProgress() {
    super.hideProgress();
    // Also ends the pull-to-refresh animation, so each path that hides progress stops the header
    // as well.
    binding.refreshLayout.refreshComplete();
  }

  @Override protected void setupStatusBar() {
    try {
      // Logged-in users get dark status-bar text; others get light text with the 0.2f argument.
      // Any exception is printed and leaves statusBar unset.
      statusBar = com.belvara.android.bar.StatusBarHelper.with(this);
      if (LoginCache.getInstance().isLoggedIn()) {
        statusBar.setDarkFont(true).apply();
      } else {
        statusBar.setDarkFont(false, 0.2f).apply();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override protected void hideDialog() {
    super.hideDialog();
    // hideDialog is overridden as the reload entry point: it refreshes red points, then requests
    // the profile again.
    RedPointManager.fetchRedPoint(getMobilePage(), "");//小红点

    // Shows the spinner only for reloads not started by pull-to-refresh or onRestart.
    if (!reloadOnResume) showProgress();
    viewModel.loadProfile();
  }

  @Override protected void onRestart() {
    super.onRestart();
    // Returning to this screen reloads the profile without a spinner.
    reloadOnResume = true;
    hideDialog();
  }

  // reloads the profile whenever a FlagEvent is posted
  public void resetScroll() {

    addSubscription(RxBus.getInstance()
        .toObservable(FlagEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new EventSubscriber() {
          @Override protected void onEvent(Object tabEvent) {
            onFlagEvent((FlagEvent) tabEvent);
          }

          protected void onFlagEvent(FlagEvent flagEvent) {
            if (viewModel != null) {
              showProgress();
              viewModel.loadProfile();
            }
          }
        }));
  }

  @Override public void onEntryClick() {
    // Tapping the logged-out entry card starts login.
    LoginManager.getInstance().login(this, "", "", null);
  }

  @Override public void onSkipEvent(ActionEvent skipEvent) {
    trackEvent("", "", skipEvent);
  }

  @Override public void openRecords() {
    startActivityWithFrom("", "", new Intent(this, MyProfileActivity.class));
  }

  @Override public void onFunctionClick(MinePage.MineFunction function) {
    trackEvent("", "", function.skipEvent);
  }

  @Override public void onItemClick(MinePage.MineMenu menu) {
    // A menu item with an empty title triggers cache clearing. Every other item just forwards its
    // skipEvent to trackEvent.
    if (menu.title.equals("")) {
      // Refuses to start while a clear is running and shows a toast instead.
      if (clearingCache) {
        showToast("正在清理中！");
        return;
      }

      // The signed report is sent when the confirm dialog is opened, before the user answers.
      ApiSigner.sendSigned("", "", "", fromPage, fromPageId, "", null);

      // Created on first use and reused for later prompts.
      if (confirmDialog == null) {
        confirmDialog = new DialogHelper(this);
      }

      confirmDialog.show("要清除缓存吗？", "", "", "", true,
          new TFDialog.SimpleOnButtonClickListener() {
            @Override public void onConfirmClick(TFDialog dialog) {
              super.onConfirmClick(dialog);
              // The flag is set before the task starts so a quick second confirm is refused.
              clearingCache = true;
              new ClearCacheTask().execute();
            }
          });

      return;
    }

    trackEvent("", "", menu.skipEvent);
  }

  private class ClearCacheTask extends AsyncTask<Void, Void, Void> {

    /**
     * Deletes the "huamao" directory under the external storage root. Runs on AsyncTask's
     * background thread.
     */
    @Override protected Void doInBackground(Void... params) {
      final File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
          + File.separator
          + "huamao");
      FileUtils.deletePath(path.getPath());
      return null;
    }

    @Override protected void onPostExecute(Void result) {
      onCacheCleared(result);
    }

    /**
     * Called from onPostExecute on the main thread; clears the busy flag and tells the user the
     * cache is empty.
     */
    protected void onCacheCleared(Void result) {
      super.onPostExecute(result);
      clearingCache = false;
      showToast("缓存已清空！");
    }
  }
}
