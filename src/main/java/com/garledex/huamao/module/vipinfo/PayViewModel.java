/*
 * Runs the purchase screen: it loads the charge options and unit price for an item, lets the user
 * pick a payment type and a number of months, and submits the order. bindChargeTypes fills the
 * option rows and preselects the first one. onSelect, called back from a row, moves the selection,
 * while increaseMonths and decreaseMonths keep the total price in step with the month count. pay
 * sends the item, the months and the selected charge type, then hands the returned trade id and
 * pay URL to AlipayHelper. On success it routes to "vbr" with tradeNo and chargeType, the extras
 * VipBuyResultActivity reads.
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
import com.garledex.huamao.data.network.api.Charge;
import com.garledex.huamao.data.network.api.ChargeApi;
import com.garledex.huamao.databinding.PayItemBinding;
import com.garledex.huamao.log.AlipayHelper;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.sdk.router.TfRouter;
import com.garledex.huamao.sdk.util.ImageTypeUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

public class PayViewModel extends RequestHelper
        implements LifecycleListener, ChargeItemViewModel.ChargeItemListener {

    private BaseActivity activity;
    /**
     * Month count, never below 1. It is shown as months times 30 days and sent with the order.
     */
    private int months = 1;
    private float unitPrice;
    /**
     * Kept equal to months times unitPrice by adding or subtracting one unit per step instead of
     * multiplying.
     */
    private float totalPrice;
    private String item;
    private Charge.ChargeResponse chargeInfo;
    /**
     * Row models in the same order as chargeTypeList, so a row's position is its index in this
     * list.
     */
    private List<ChargeItemViewModel> typeItems;
    /**
     * Option sent with the order. It stays null until a response with at least one option arrives.
     */
    private Charge.ChargeOption selectedType;
    public ObservableBoolean finished = new ObservableBoolean(false);
    public ObservableField<String> durationText = new ObservableField<>();
    public ObservableField<String> remarkText = new ObservableField<>();
    public ObservableField<String> priceText = new ObservableField<>();
    public ModelAdapter<PayItemBinding, ChargeItemViewModel.ChargeItemListener, ChargeItemViewModel> adapter;

    public PayViewModel(@NonNull BaseActivity activity, String item) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;
        this.item = item;
        adapter = new ModelAdapter<>(activity, R.layout.hm_item_pay);
        loadCharge(item);
    }

    public void loadCharge(String item) {
        // Each call adds a new subscription. VipBuyActivity calls this again after its dialog is
        // hidden.
        addSubscription(
                request(new Charge.ChargeRequest(item), Charge.ChargeResponse.class)
                        .subscribe(new RxSubscriber() {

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
                                activity.hideProgress();
                                ErrorReporter.report("QueryCharge", e);
                                activity.showDialog(DeviceInfo.dpToPx(48.0F),
                                        e.getMessage());
                                finished.set(false);
                            }

                            @Override
                            public void onNext(Object o) {
                                Charge.ChargeResponse response = (Charge.ChargeResponse)o;
                                handleResponse(response);
                            }

                            public void handleResponse(Charge.ChargeResponse response) {
                                bindChargeTypes(response);
                            }
                        })
        );
    }

    private void bindChargeTypes(Charge.ChargeResponse response) {
        if (response != null) {
            this.chargeInfo = response;
            unitPrice = ImageTypeUtils.parsePrice(response.unitPrice);
            // A fresh response resets the total to one unit price.
            totalPrice = unitPrice;
            refreshPrice();
            adapter.clear();
            typeItems = new ArrayList<>();
            int size = response.chargeTypeList.size();
            for (int i = 0; i < size; i++) {
                Charge.ChargeOption chargeOption = response.chargeTypeList.get(i);
                // The first option is marked selected and every other one is cleared, so exactly
                // one row starts selected when the list is non-empty.
                if (i == 0) {
                    selectedType = chargeOption;
                    chargeOption.isSelected = true;
                } else {
                    chargeOption.isSelected = false;
                }
                typeItems.add(new ChargeItemViewModel(chargeOption, this));
            }
            adapter.setItems(typeItems);
        }
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {

    }

    private void refreshPrice() {
        // Example: months 3 and unitPrice 25.0 give a duration of 90 days and a total of 75.0.
        durationText.set(months * 30 + "天会员权益服务费");
        priceText.set("￥" + totalPrice);
    }

    public void decreaseMonths(){
        // The one-month floor keeps the total from dropping below one unit price.
        if (months > 1) {
            months--;
            totalPrice -= unitPrice;
            refreshPrice();
        }
    }

    public void increaseMonths() {
        months++;
        totalPrice += unitPrice;
        refreshPrice();
    }

    @Override
    public void onSelect(Charge.ChargeOption option, int position) {
        // The tapped row is rebound with its option set to selected, and every other row clears
        // its option's flag, so only one row stays selected. Example: tapping row 2 of 3 deselects
        // rows 0 and 1 and selects row 2.
        for (int i = 0; i < typeItems.size(); i++) {
            ChargeItemViewModel item = typeItems.get(i);
            if (position == i) {
                option.isSelected = true;
                item.bind(option);
            } else {
                item.deselect();
            }
        }
        selectedType = option;
        // Hands the updated rows back to the adapter.
        adapter.setItems(typeItems);
    }

    public void pay() {
        submitOrder();
    }

    private void submitOrder() {
        // With no selected option, or an empty charge type, the order is not sent and nothing is
        // shown.
        if (selectedType == null || ValidationUtils.isEmpty(selectedType.chargeType)) {
            return;
        }
        addSubscription(
                request(
                        new ChargeApi.ChargeRequest(item, String.valueOf(months), selectedType.chargeType),
                        ChargeApi.ChargeResponse.class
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
                        activity.hideProgress();
                        ErrorReporter.report("QueryCharge", e);
                        activity.showDialog(DeviceInfo.dpToPx(48.0F),
                                e.getMessage());
                        finished.set(false);
                    }

                    @Override
                    public void onNext(Object o) {
                        ChargeApi.ChargeResponse response = (ChargeApi.ChargeResponse)o;
                        handleResponse(response);
                    }

                    public void handleResponse(ChargeApi.ChargeResponse response) {
                        AlipayHelper.pay(activity, response.tradeId, response.payUrl, new AlipayHelper.PayCallback() {
                            @Override
                            public void onResult(boolean success, String code, String msg) {
                                // Only a successful payment opens the result page. The charge type
                                // used here is whatever is selected when the callback runs.
                                if (success) {
                                    TfRouter.build(TfRouter.createUriBuilder("vbr")
                                            .appendQueryParameter("tradeNo", response.tradeId)
                                            .appendQueryParameter("chargeType", selectedType.chargeType)
                                            .build()
                                            .toString())
                                            .navigateWithoutCallback();
                                }
                            }
                        });
                    }
                }));
    }
}
