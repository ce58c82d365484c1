/*
 * Transparent activity that inflates its layout through data binding and sets a new
 * AuthorizationPresenter, built with a null action event, as the layout's model.
 */
package com.garledex.huamao.module.auth;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseTransparentActicity;
import com.garledex.huamao.databinding.ActivityAuthorizationSkipBinding;

public class AuthorizationSkipActivity extends BaseTransparentActicity {

    private ActivityAuthorizationSkipBinding binding;

    private AuthorizationPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before setModel, since the binding it returns is what
        // receives the presenter.
        binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_authorization_skip);
        presenter = new AuthorizationPresenter(this, null);
        binding.setModel(presenter);
    }
}
