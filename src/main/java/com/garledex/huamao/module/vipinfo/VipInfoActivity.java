/*
 * Shows the VIP information screen on a transparent base activity and binds a VipInfoViewModel to
 * it. The data is reloaded whenever the screen resumes or the base dialog is hidden.
 */
package com.garledex.huamao.module.vipinfo;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseTransparentActicity;
import com.garledex.huamao.databinding.VipInfoBinding;

public class VipInfoActivity extends BaseTransparentActicity {

    private VipInfoBinding binding;
    private VipInfoViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_vip_info);
        viewModel = new VipInfoViewModel(this);
        binding.setViewModel(viewModel);
        addOnLifeCycleChangedListener(viewModel);
        checkLoginAndRun();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling hideDialog here makes every resume run loadVipInfo(false), including the first
        // resume after onCreate.
        hideDialog();
    }

    @Override
    protected void hideDialog() {
        super.hideDialog();
        if (viewModel != null) {
            viewModel.loadVipInfo(false);
        }
    }
}
