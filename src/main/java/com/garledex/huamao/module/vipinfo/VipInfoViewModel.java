/*
 * Loads the VIP page and fills a multi-type list. The constructor maps view type 129 to the user
 * info header layout, adds the block layouts from BlockFactory and starts loadVipInfo. bindVipInfo
 * rebuilds the list with a VipUserInfoViewModel header first, followed by the block presenters.
 * loaded tells the view whether the last load finished without error.
 */
package com.garledex.huamao.module.vipinfo;

import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import rx.Subscriber;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.adapter.MultiTypeAdapter;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.VipInfoApi;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.log.ListUtils;
import com.garledex.huamao.module.common.block.BaseBlockPresenter;
import com.garledex.huamao.module.common.block.BlockFactory;
import com.garledex.huamao.module.common.block.DelayedExposureViewModel;

import java.util.ArrayList;
import java.util.List;

public class VipInfoViewModel extends RequestHelper implements LifecycleListener {

    /**
     * Set true in onCompleted and false in onError, so it stays false while the first request
     * runs.
     */
    public ObservableBoolean loaded = new ObservableBoolean(false);

    private VipInfoApi.VipInfoResponse vipInfo;

    private BaseActivity activity;

    public MultiTypeAdapter adapter;
    public VipInfoViewModel(@NonNull BaseActivity activity) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;

        // 129 is the value VipUserInfoViewModel.getLayoutId returns, which is how the adapter
        // finds the header layout. putAll runs afterwards, so a 129 key in the factory map would
        // replace this entry.
        ArrayMap<Integer, Integer> typeMap = new ArrayMap();
        typeMap.put(129, R.layout.hm_vip_top_user_info);
        typeMap.putAll(BlockFactory.getInstance().getLayoutMap());

        adapter = new MultiTypeAdapter(activity, typeMap);

        loadVipInfo(true);
    }

    /**
     * showLoading only controls the progress indicator; errors are reported and shown in a dialog
     * either way.
     */
    public void loadVipInfo(final boolean showLoading) {
        addSubscription(request(new VipInfoApi.VipInfoRequest(), VipInfoApi.VipInfoResponse.class)
            .subscribe(new Subscriber() {

                @Override
                public void onNext(Object o) {
                    onResponse((VipInfoApi.VipInfoResponse) o);
                }

                @Override
                public void onStart() {
                    if(showLoading) {
                        activity.showProgress();
                    }
                }

                @Override
                public void onCompleted() {
                    if(showLoading) {
                        activity.hideProgress();
                    }
                    loaded.set(true);
                }

                @Override
                public void onError(Throwable e) {
                    // Progress is hidden here too because an Rx subscriber receives either
                    // onCompleted or onError, not both.
                    if(showLoading) {
                        activity.hideProgress();
                    }
                    ErrorReporter.report("QueryVipInfo", e);
                    activity.showErrorDialog(e.getMessage());
                    loaded.set(false);
                }

                public void onResponse(VipInfoApi.VipInfoResponse response) {
                    bindVipInfo(response);
                }
            }));
    }

    private void bindVipInfo(VipInfoApi.VipInfoResponse response) {
        // A null response leaves the current list and vipInfo unchanged.
        if(response != null) {
            vipInfo = response;
            // Clearing first means each reload replaces the header and blocks instead of appending
            // to them.
            adapter.clear();
            adapter.addItem(new VipUserInfoViewModel(response, activity));
            if (ListUtils.isNotEmpty(response.blockList)) {
                List<BaseBlockPresenter> presenters = new ArrayList<>();
                for (Block block : response.blockList) {
                    BaseBlockPresenter presenter = BlockFactory.getInstance()
                            .createListenedBlock(activity, block, "nh*bl", "");
                    // Blocks for which the factory returns null are dropped, so the list can have
                    // fewer block rows than blockList has entries.
                    if (presenter != null) {
                        if(presenter instanceof DelayedExposureViewModel) {
                            if(((DelayedExposureViewModel) presenter).isVisible()) {
                            }
                        }
                        presenters.add(presenter);
                    }
                }
                adapter.addItems(presenters);
            }
        }
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {

    }
}
