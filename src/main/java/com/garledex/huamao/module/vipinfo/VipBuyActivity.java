/*
 * Hosts the purchase screen for the item passed in the "item" extra. It binds a PayViewModel to
 * the layout and registers it for lifecycle events; a missing or empty item closes the screen at
 * once.
 */
package com.garledex.huamao.module.vipinfo;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.databinding.ActivityBuyVipBinding;
import com.garledex.huamao.sdk.util.ValidationUtils;

public class VipBuyActivity extends BaseActivity {

    private ActivityBuyVipBinding binding;
    private PayViewModel viewModel;
    private String item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = getIntent().getStringExtra("item");
        if (ValidationUtils.isEmpty(item)) {
            finish();
        } else {
            binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_buy_vip);
            viewModel = new PayViewModel(this, item);
            binding.setViewModel(viewModel);
            addOnLifeCycleChangedListener(viewModel);
            checkLoginAndRun();
        }
    }

    @Override
    protected void hideDialog() {
        // After the base dialog is hidden, the charge options are requested again for the same
        // item. viewModel is null when onCreate finished early.
        super.hideDialog();
        if (viewModel != null) {
            viewModel.loadCharge(item);
        }
    }
}
