/*
 * Hosts the search entry screen: it reads the keyword and searchType extras, hands the screen to a
 * HomeSearchPresenter and releases the presenter's subscriptions when the activity is destroyed.
 */
package com.garledex.huamao.module.search.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;

/**
 * 搜索页
 */
public class HomeSearchActivity extends BaseActivity {

    private HomeSearchPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hm_activity_home_search);
        String keyword = getIntent().getStringExtra("keyword");
        String searchType = getIntent().getStringExtra("searchType");
        // Source type 0 makes the presenter finish this activity after it launches a search.
        presenter = new HomeSearchPresenter(this, 0, searchType);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_home_search);
        // Must come before showKeyword, which fills the search box only when a binding exists.
        presenter.bindView(frameLayout);
        presenter.showKeyword(keyword);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

}
