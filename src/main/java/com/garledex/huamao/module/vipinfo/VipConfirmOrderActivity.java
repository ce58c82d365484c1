/*
 * Opens the order confirmation screen for the item id in the "extra_itemid" extra, and closes
 * immediately when that id is null or empty. Otherwise it binds a ConfirmOrderViewModel, registers
 * it for lifecycle events and calls checkLoginAndRun.
 */
package com.garledex.huamao.module.vipinfo;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.databinding.VipConfirmOrderBinding;

public class VipConfirmOrderActivity extends BaseActivity{

    private VipConfirmOrderBinding binding;
    private ConfirmOrderViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String itemId = getIntent().getStringExtra("extra_itemid");
        // TextUtils.isEmpty treats null and the empty string alike.
        if (TextUtils.isEmpty(itemId)) {
            finish();
        } else {
            binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_vip_confirm_order);
            viewModel = new ConfirmOrderViewModel(this, itemId);
            binding.setViewModel(viewModel);
            addOnLifeCycleChangedListener(viewModel);
            checkLoginAndRun();
        }
    }
}
