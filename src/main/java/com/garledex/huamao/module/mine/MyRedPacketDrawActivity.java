/*
 * Screen hosting RedPacketDrawViewModel through data binding and lifecycle events, followed by
 * checkLoginAndRun. onRestart calls hideDialog, which reloads the draw info.
 */
package com.garledex.huamao.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.databinding.ActivityMyRedPacketDrawBinding;

public class MyRedPacketDrawActivity extends BaseActivity {

  private ActivityMyRedPacketDrawBinding binding;
  private RedPacketDrawViewModel viewModel;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_my_red_packet_draw);
    viewModel = new RedPacketDrawViewModel(this);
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
    // viewModel stays null until onCreate sets it, so a hideDialog before then does nothing.
    if (viewModel != null) {
      viewModel.loadDrawInfo(false);
    }
  }
}
