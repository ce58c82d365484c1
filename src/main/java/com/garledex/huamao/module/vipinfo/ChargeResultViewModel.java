/*
 * Fetches the result of a finished charge by trade number and charge type as soon as it is built.
 * It turns the response into a title, a time, a partner flag and a list of benefit rows. The
 * request runs through RequestHelper and is kept with addSubscription, and the host activity's
 * progress indicator is shown while it runs. finished reports whether the request completed or
 * failed. VipBuyResultActivity calls loadResult again after its dialog is hidden, which starts a
 * new request.
 */
package com.garledex.huamao.module.vipinfo;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import reactive.RxSubscriber;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.adapter.ModelAdapter;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.ChargeResultApi;
import com.garledex.huamao.data.network.api.VipInfoApi;
import com.garledex.huamao.databinding.VipFuncItemBinding;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.sdk.router.TfRouter;

import java.util.ArrayList;
import java.util.List;

public class ChargeResultViewModel extends RequestHelper implements LifecycleListener {

    private BaseActivity activity;
    private ChargeResultApi.ChargeResultResponse result;
    /**
     * Set to true when the request completes and to false when it fails.
     */
    public ObservableBoolean finished = new ObservableBoolean(false);
    /**
     * True for any item other than "vip"; it goes with the partner title rather than the member
     * title.
     */
    public ObservableBoolean partner = new ObservableBoolean(false);
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();
    public ModelAdapter<VipFuncItemBinding, VipFuncItemViewModel.ItemClickListener, VipFuncItemViewModel> adapter;

    public ChargeResultViewModel(@NonNull BaseActivity activity, String tradeNo, String chargeType) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;
        adapter = new ModelAdapter<>(activity, R.layout.hm_item_vip_func);
        loadResult(tradeNo, chargeType);
    }


    public void loadResult(String item, String chargeType) {
        addSubscription(
                request(
                        new ChargeResultApi.ChargeResultRequest(item, chargeType),
                        ChargeResultApi.ChargeResultResponse.class
                ).subscribe(new RxSubscriber() {

                    @Override
                    public void onStart() {
                        activity.showProgress();
                    }

                    @Override
                    public void onCompleted() {
                        activity.hideProgress();
                        finished.set(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are reported under the ChargeResult tag and shown in a dialog
                        // with the exception message. finished goes false so the view can tell the
                        // load failed.
                        activity.hideProgress();
                        ErrorReporter.report("ChargeResult", e);
                        activity.showDialog(DeviceInfo.dpToPx(48.0F),
                                e.getMessage());
                        finished.set(false);
                    }

                    @Override
                    public void onNext(Object o) {
                        ChargeResultApi.ChargeResultResponse response = (ChargeResultApi.ChargeResultResponse)o;
                        handleResult(response);
                    }

                    public void handleResult(ChargeResultApi.ChargeResultResponse response) {
                        showResult(response);
                    }
                })
        );
    }

    private void showResult(ChargeResultApi.ChargeResultResponse response) {
        if (response != null) {
            this.result = response;
            time.set(response.time);
            // Only an item exactly equal to "vip" gets the member title. Any other value,
            // including null, gets the partner title.
            if ("vip".equals(response.item)) {
                title.set("恭喜您成为超级会员");
                partner.set(false);
            } else {
                title.set("恭喜您成为合伙人");
                partner.set(true);
            }
            // Rows are rebuilt from scratch on each response, so a reload replaces the list rather
            // than appending to it. A null vipInfoList would throw in the loop.
            adapter.clear();
            List<VipFuncItemViewModel> items = new ArrayList<>();
            for (VipInfoApi.VipInfo vipInfo : response.vipInfoList) {
                items.add(new VipFuncItemViewModel(vipInfo, new VipFuncItemViewModel.ItemClickListener() {
                    @Override
                    public void onClick() {
                        // Each row's click passes that row's skipEvent to trackEvent, with empty
                        // strings for the first two arguments.
                        activity.trackEvent("", "", vipInfo.skipEvent);
                    }
                }));
            }
            adapter.setItems(items);
        }
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {

    }


    public void openVipTab() {
        // Builds a router URI on the "tj" route with tab=tab_vip and navigates without waiting for
        // a result.
        TfRouter.build(TfRouter.createUriBuilder("tj")
                .appendQueryParameter("tab", "tab_vip")
                .build()
                .toString()).navigateWithoutCallback();
    }
}
