/*
 * Shows the outcome of a charge identified by the "tradeNo" and "chargeType" extras, and closes at
 * once if either is empty. The ChargeResultViewModel it binds starts the request when it is
 * constructed.
 */
package com.garledex.huamao.module.vipinfo;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.databinding.VipBuyBinding;
import com.garledex.huamao.sdk.util.ValidationUtils;

public class VipBuyResultActivity extends BaseActivity {

    private VipBuyBinding binding;
    private ChargeResultViewModel viewModel;
    private String tradeNo;
    private String chargeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tradeNo = getIntent().getStringExtra("tradeNo");
        chargeType = getIntent().getStringExtra("chargeType");

        if (ValidationUtils.isAnyEmpty(tradeNo, chargeType)) {
            finish();
        } else {
            binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_vip_buy);
            viewModel = new ChargeResultViewModel(this, tradeNo, chargeType);
            binding.setViewModel(viewModel);
            addOnLifeCycleChangedListener(viewModel);
            // The benefit list scrolls with its parent rather than on its own, its size is treated
            // as fixed, and it is kept from taking focus.
            binding.vipList.setNestedScrollingEnabled(false);
            binding.vipList.setHasFixedSize(true);
            binding.vipList.setFocusable(false);
            checkLoginAndRun();
        }
    }

    @Override
    protected void hideDialog() {
        // Hiding the dialog triggers another result request with the same trade number and charge
        // type.
        super.hideDialog();
        if (viewModel != null) {
            viewModel.loadResult(tradeNo, chargeType);
        }
    }
}
