/*
 * Hosts the fan interaction screen: it binds a FansInteractionViewModel to the layout, registers
 * it for lifecycle events and runs the login check. Every hideDialog call, including the one on
 * each restart, reloads the first page of templates.
 */
package com.garledex.huamao.module.myfans;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.databinding.FansInteractionBinding;

/**
 * 粉丝互动-主页面
 */
public class FansInteractionActivity extends BaseActivity {
    private FansInteractionBinding binding;
    private FansInteractionViewModel viewModel;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_fans_interaction);
        viewModel = new FansInteractionViewModel(this);
        binding.setViewModel(viewModel);
        addOnLifeCycleChangedListener(viewModel);
        checkLoginAndRun();
    }

    @Override protected void onRestart() {
        super.onRestart();
        hideDialog();
    }

    /**
     * Reload is silent, with no progress dialog, and always asks for page 1, which clears the list
     * before the new items are added.
     */
    @Override protected void hideDialog() {
        super.hideDialog();
        if (viewModel != null) {
            viewModel.loadTemplates(false, 1);
        }
    }
}
