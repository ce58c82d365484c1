/*
 * Hosts a channel screen: it reads a channel code from the launching intent and closes at once
 * when that code is empty. Otherwise it wires a ChannelViewImpl bound to the layout to a
 * ChannelPresenterImpl that fetches pages through the shared ApiClient. Each resume asks the
 * presenter to reload if the signed-in user changed and to refresh the red point.
 */
package com.garledex.huamao.module.channel;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.databinding.ChannelActivityBinding;
import com.garledex.huamao.sdk.util.ValidationUtils;

public class ChanelActivity extends BaseActivity {
    private ChannelActivityBinding binding;
    private ChannelViewImpl view;
    private ChannelContract.ChannelPresenter presenter;
    private boolean paused;
    private String channelCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_chanel);
        Intent intent = getIntent();
        channelCode = intent.getStringExtra("");
        // Finishing before any view or presenter exists keeps the rest of onCreate from running
        // with no channel to load.
        if (ValidationUtils.isEmpty(channelCode)) {
            finish();
            return;
        }
        view = new ChannelViewImpl(this, binding);
        binding.setViewModel(view);
        presenter = new ChannelPresenterImpl(ApiClient.getInstance(), view, channelCode, getMobilePage());
        // The view needs the presenter before loading starts, since its refresh, scroll and filter
        // callbacks call back into it.
        view.setPresenter(presenter);
        view.showLoading();
        presenter.loadFirstPage();
        addOnLifeCycleChangedListener(view);
    }

    @Override
    protected boolean isStatusBarHidden() {
        return true;
    }

    @Override
    protected void onResume() {
        paused = false;
        super.onResume();
        // Runs on every resume, so returning after a login or logout reloads page one.
        presenter.checkUserChanged();
        presenter.loadRedPoint();
    }


    @Override
    protected void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }
}
