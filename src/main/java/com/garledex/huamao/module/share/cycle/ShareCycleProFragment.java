/*
 * A lazily loaded fragment that shows the pro share-cycle list: onCreateView inflates the layout
 * and binds a new ShareCycleProListPresenter, and each load reloads page 1. Share-count updates
 * from the activity are passed to that presenter, which patches the matching row.
 */
package com.garledex.huamao.module.share.cycle;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garledex.huamao.R;
import com.garledex.huamao.base.LazyLoadFragment;
import com.garledex.huamao.databinding.ShareCycleProListBinding;

public class ShareCycleProFragment extends LazyLoadFragment {

    private ShareCycleProListBinding binding;
    private ShareCycleProListPresenter listPresenter;

    public static ShareCycleProFragment newInstance() {
        return new ShareCycleProFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hm_fragment_share_cycle_pro_list, null);
        binding = DataBindingUtil.bind(rootView);
        listPresenter = new ShareCycleProListPresenter(activity);
        binding.setShareCycleProList(listPresenter);
        return rootView;
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void loadData() {
        onLoad();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Page 1 with showProgress true shows the activity's progress dialog during the request,
        // and bindResponse clears the old rows before adding the new ones.
        listPresenter.loadPage(1, true);
    }

    public void updateShareCount(String shareCycleId, String shareCount) {
        listPresenter.updateShareCount(shareCycleId, shareCount);
    }
}
