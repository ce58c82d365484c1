/*
 * Binds the login layout to a LoginViewModel built for this activity. Back posts an empty
 * LoginHolder on the bus before the normal back handling, and onDestroy clears the view model's
 * subscriptions.
 */
package com.garledex.huamao.module.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.databinding.ActivityLoginBinding;
import com.garledex.huamao.event.LoginHolder;
import com.garledex.huamao.rxbus.RxBus;

/**
 * 登录页。LoginManager 打开它并等待 LoginHolder：登录成功时由 LoginViewModel 发出带用户的
 * holder，返回时这里发出空 holder，调用方收到失败。
 */
public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding binding;
    private LoginViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_login);
        // The view model gets this activity as its context, so its subscriptions must be cleared
        // in onDestroy.
        viewModel = new LoginViewModel(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onBackPressed() {
        // Posted before super.onBackPressed finishes the activity, so anyone waiting hears the
        // failure while the screen closes.
        RxBus.getInstance().post(new LoginHolder());
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked for null because viewModel is assigned only once onCreate gets that far.
        if (viewModel != null) viewModel.clearSubscriptions();
    }
}
