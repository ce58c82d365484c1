/*
 * Screen for one fan's details: it reads the fan's user id and title from the launching Intent and
 * closes right away when the id is empty. Otherwise it inflates the layout and binds a
 * MyFansDetailViewModel, which starts loading on its own. Change animations on the list are turned
 * off.
 */
package com.garledex.huamao.module.myfans.detail;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.SimpleItemAnimator;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.databinding.ActivityMyFansDetailBinding;
import com.garledex.huamao.sdk.util.ValidationUtils;

public class MyFansDetailActivity extends BaseActivity {

    private MyFansDetailViewModel viewModel;
    private String fansUserId;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent extra = getIntent();
        fansUserId = extra.getStringExtra("fansUserId");
        title = extra.getStringExtra("title");
        // Finishing before setContentView means no layout or view model is ever created for a
        // missing id.
        if (ValidationUtils.isEmpty((CharSequence) fansUserId)) {
            finish();
            return;
        }
        ActivityMyFansDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_my_fans_detail);
        // Creating the view model starts the first page load at once, with the progress indicator
        // shown.
        viewModel = new MyFansDetailViewModel(this, title, fansUserId);
        binding.setViewModel(viewModel);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }
}
