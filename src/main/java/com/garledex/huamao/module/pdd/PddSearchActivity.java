/*
 * Screen that binds a PddSearchPresenter to the search layout and registers it for lifecycle
 * callbacks. The first page load goes through hideDialog, and each later hideDialog call reloads
 * page 1 without a progress indicator.
 */
package com.garledex.huamao.module.pdd;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.garledex.huamao.R;
import com.garledex.huamao.databinding.SearchBinding;
import com.garledex.huamao.base.BaseActivity;

public class PddSearchActivity extends BaseActivity {
    private PddSearchPresenter presenter;
    private SearchBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_pdd_search);
        presenter = new PddSearchPresenter(this);
        binding.setPresenter(presenter);
        addOnLifeCycleChangedListener(presenter);
        hideDialog();
    }

    @Override
    protected void hideDialog() {
        super.hideDialog();
        // Guards against calls that arrive before onCreate has created the presenter.
        if(presenter != null){
            presenter.loadPage(false,1);
        }
    }
}
