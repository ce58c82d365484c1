/*
 * Screen hosting RedPacketListViewModel through data binding. The view model is registered for
 * lifecycle events, then checkLoginAndRun is called. Returning to the screen routes through
 * hideDialog, which asks the view model for page 1 again.
 */
package com.garledex.huamao.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.databinding.ActivityMyRedPacketBinding;

public class MyRedPacketActivity extends BaseActivity {

  private ActivityMyRedPacketBinding binding;
  private RedPacketListViewModel viewModel;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_my_red_packet);
    viewModel = new RedPacketListViewModel(this);
    binding.setViewModel(viewModel);
    addOnLifeCycleChangedListener(viewModel);
    checkLoginAndRun();
  }

  @Override protected void onRestart() {
    super.onRestart();
    hideDialog();
  }

  @Override protected void hideDialog() {
    super.hideDialog();
    // viewModel is null until onCreate assigns it. The call requests page 1 with false as the
    // first argument.
    if (viewModel != null) viewModel.requestPage(false, 1);
  }
}
