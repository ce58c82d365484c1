/*
 * Opens the upgrade screen for the privilege type in the "extra_privilegetype" extra, and closes
 * at once when it is null or empty. Otherwise it binds a VipUpgradeViewModel built with that
 * value, registers it for lifecycle events and calls checkLoginAndRun.
 */
package com.garledex.huamao.module.vipinfo;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.databinding.UpgradeBinding;

public class VipUpgradeActivity extends BaseActivity {

    private UpgradeBinding binding;
    private VipUpgradeViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value is read into itemId and passed to the view model unchanged.
        String itemId = getIntent().getStringExtra("extra_privilegetype");
        if (TextUtils.isEmpty(itemId)) {
            finish();
        } else {
            binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_upgrade);
            viewModel = new VipUpgradeViewModel(this, itemId);
            binding.setViewModel(viewModel);
            addOnLifeCycleChangedListener(viewModel);
            checkLoginAndRun();
        }
    }
}
