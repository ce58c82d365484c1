/*
 * Order detail screen: it takes the trade id from the "extra_tradeid" extra and closes when that
 * id is missing. Otherwise it inflates the layout and binds an OrderDetailViewModel, which loads
 * the detail right away.
 */
package com.garledex.huamao.module.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.databinding.OrderDetailActivityBinding;

public class OrderDetailActivity extends BaseActivity {

    public OrderDetailActivityBinding binding;
    public OrderDetailViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String orderId = getIntent().getStringExtra("extra_tradeid");
        // Finishing before setContentView keeps the screen from inflating or querying without an
        // id.
        if(TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_order_detail);
        viewModel = new OrderDetailViewModel(this, orderId);
        binding.setOrderDetail(viewModel);
    }
}
