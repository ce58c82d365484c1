/*
 * Drives the order confirmation screen. The constructor subscribes to address events and requests
 * the order for the trade type. bindConfirmOrder copies the response into bound fields and builds
 * one pay-type row per charge type, with the first one checked. submitOrder takes the checked row
 * and the stored address and calls submitPay. On a successful state code, submitPay hands tradeId
 * and payUrl to AlipayHelper and, after a successful payment, routes on with the trade id and
 * charge type. confirmOrder is shared state: the address handler overwrites its address, and
 * submitOrder and editAddress read it.
 */
package com.garledex.huamao.module.vipinfo;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.adapter.ModelAdapter;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.bus.EventSubscriber;
import com.garledex.huamao.bus.RxBus;
import com.garledex.huamao.event.AddressEvent;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.ConfirmPay;
import com.garledex.huamao.data.network.api.QueryConfirmOrder;
import com.garledex.huamao.data.network.api.model.ChargeInfo;
import com.garledex.huamao.databinding.PayTypeItemBinding;
import com.garledex.huamao.log.AlipayHelper;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.sdk.router.TfRouter;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.belvara.android.toast.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderViewModel extends RequestHelper implements LifecycleListener,
        PayTypeItemViewModel.PayTypeListener {

    /**
     * Item header shown at the top of the order, filled only by bindConfirmOrder from vipItemInfo.
     */
    public ObservableField<String> picUrl = new ObservableField<>();
    public ObservableField<String> itemTitle = new ObservableField<>();
    public ObservableField<String> itemPrice = new ObservableField<>();

    /**
     * Delivery address fields are written both from the query response and from AddressEvent.
     * userAddress joins province, city, area and address with no separator, so "P", "C", "A", "D"
     * shows as "PCAD". hasAddress tracks whether an address is present.
     */
    public ObservableField<String> userName = new ObservableField<>();
    public ObservableField<String> userMobile = new ObservableField<>();
    public ObservableField<String> userAddress = new ObservableField<>();
    public ObservableBoolean hasAddress = new ObservableBoolean(false);

    /**
     * Single-choice list of pay types whose items are the PayTypeItemViewModel instances built in
     * bindConfirmOrder; submitOrder and onPayTypeSelected both cast getItems() back to that type.
     */
    public ModelAdapter<PayTypeItemBinding, PayTypeItemViewModel.PayTypeListener, PayTypeItemViewModel>
            adapter;

    /**
     * Last bound order response. AddressEvent replaces its userAddressInfo, and submitOrder and
     * editAddress read that address, so an address saved on the edit screen is the one submitted.
     */
    private QueryConfirmOrder.ConfirmOrderResponse confirmOrder;
    /**
     * Set by submitOrder just before submitPay, and read again inside the payment callback to put
     * chargeType on the route, so it holds the pay type of the latest submission.
     */
    private ChargeInfo selectedPayType;

    private BaseActivity activity;
    private String tradeType;

    /**
     * tradeType is stored for submitOrder, and the first query shows the progress indicator.
     */
    public ConfirmOrderViewModel(@NonNull BaseActivity activity, String tradeType) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;
        adapter = new ModelAdapter<>(activity, R.layout.hm_pay_type_item);
        this.tradeType = tradeType;
        subscribeAddressEvent();
        queryConfirmOrder(true, tradeType);
    }

    /**
     * Requests the order for tradeType and binds it on success. showLoading only decides whether
     * the progress indicator is shown and hidden; errors are reported and shown in a dialog in
     * either case.
     */
    public void queryConfirmOrder(final boolean showLoading, String tradeType) {
        addSubscription(request(new QueryConfirmOrder.ConfirmOrderRequest(tradeType),
                QueryConfirmOrder.ConfirmOrderResponse.class)
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        onResponse((QueryConfirmOrder.ConfirmOrderResponse) o);
                    }

                    @Override
                    public void onStart() {
                        if (showLoading) {
                            activity.showProgress();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (showLoading) {
                            activity.hideProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden here too because an Rx subscriber receives either
                        // onCompleted or onError, not both.
                        if (showLoading) {
                            activity.hideProgress();
                        }
                        ErrorReporter.report("queryConfirmOrder", e);
                        activity.showErrorDialog(e.getMessage());
                    }

                    public void onResponse(QueryConfirmOrder.ConfirmOrderResponse response) {
                        bindConfirmOrder(response);
                    }

                }));
    }

    /**
     * Listens on RxBus for the AddressEvent type that EditAddressViewModel.saveAddress builds.
     * Events are delivered on the main thread because the handler writes observable fields bound
     * to views.
     */
    public void subscribeAddressEvent() {
        addSubscription(RxBus.getInstance().toObservable(AddressEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber() {
                    @Override
                    protected void onEvent(Object o) {
                        onAddressChanged((AddressEvent) o);
                    }

                    protected void onAddressChanged(AddressEvent event) {
                        // The event's address is stored even when null, so a null address clears
                        // the one submitOrder would use and the next submit shows the
                        // missing-address toast.
                        confirmOrder.userAddressInfo = event.addressInfo;
                        if(event.addressInfo != null) {
                            userName.set(confirmOrder.userAddressInfo.name);
                            userMobile.set(confirmOrder.userAddressInfo.mobile);
                            userAddress.set(confirmOrder.userAddressInfo.province
                                    + confirmOrder.userAddressInfo.city
                                    + confirmOrder.userAddressInfo.area
                                    + confirmOrder.userAddressInfo.address);
                            hasAddress.set(true);
                        } else {
                            hasAddress.set(false);
                        }
                    }
                }));
    }

    private void bindConfirmOrder(QueryConfirmOrder.ConfirmOrderResponse response) {
        confirmOrder = response;
        // With an empty charge type list nothing on screen changes and the adapter keeps its old
        // items, though confirmOrder has already been replaced above.
        if(!ValidationUtils.isEmpty(response.chargeTypeList)){
            if(response.vipItemInfo != null) {
                picUrl.set(response.vipItemInfo.picUrl);
                itemTitle.set(response.vipItemInfo.title);
                itemPrice.set(response.vipItemInfo.price);
            }
            if(response.userAddressInfo != null) {
                userName.set(response.userAddressInfo.name);
                userMobile.set(response.userAddressInfo.mobile);
                userAddress.set(response.userAddressInfo.province
                        + response.userAddressInfo.city
                        + response.userAddressInfo.area
                        + response.userAddressInfo.address);
                hasAddress.set(true);
            } else {
                hasAddress.set(false);
            }

            List<PayTypeItemViewModel> payTypeList = new ArrayList<>();
            for(int i = 0; i < response.chargeTypeList.size(); ++i) {
                PayTypeItemViewModel payTypeViewModel = new PayTypeItemViewModel(response.chargeTypeList.get(i), this);
                // The first charge type starts checked, so a submit without any tap uses it; for
                // example, with three types, index 0 is checked and 1 and 2 are not.
                if(i == 0) {
                    payTypeViewModel.checked.set(true);
                }
                payTypeList.add(payTypeViewModel);
            }
            adapter.setItems(payTypeList);
        }
    }

    /**
     * Only the first checked item is used, and with no items or none checked nothing happens.
     * Without an address, a toast asks the user to add one and no request is sent.
     */
    public void submitOrder() {
        for(PayTypeItemViewModel viewModel : (List<PayTypeItemViewModel>) adapter.getItems()) {
            if(viewModel.checked.get()) {
                selectedPayType = viewModel.chargeInfo;
                if(confirmOrder.userAddressInfo == null) {
                    ToastUtil.show(activity, "请添加收货地址");
                } else {
                    submitPay(true, confirmOrder.userAddressInfo.name,
                            confirmOrder.userAddressInfo.mobile,
                            confirmOrder.userAddressInfo.province,
                            confirmOrder.userAddressInfo.city,
                            confirmOrder.userAddressInfo.area,
                            confirmOrder.userAddressInfo.address,
                            tradeType, selectedPayType.chargeType);
                }
                break;
            }
        }
    }

    /**
     * Sends the address, trade type and charge type to the pay endpoint; the response decides
     * between starting the payment and showing the server message.
     */
    public void submitPay(boolean showLoading, String name, String mobile, String province,
                          String city, String area, String address, String tradeType,
                          String chargeType) {
        addSubscription(request(new ConfirmPay.ConfirmPayRequest(name, mobile, province, city,
                area, address, tradeType, chargeType),
                ConfirmPay.ConfirmPayResponse.class)
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        onResponse((ConfirmPay.ConfirmPayResponse) o);
                    }

                    @Override
                    public void onStart() {
                        if (showLoading) {
                            activity.showProgress();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (showLoading) {
                            activity.hideProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (showLoading) {
                            activity.hideProgress();
                        }
                        ErrorReporter.report("queryConfirmPay", e);
                        activity.showErrorDialog(e.getMessage());
                    }

                    public void onResponse(final ConfirmPay.ConfirmPayResponse response) {
                        // An empty or "0" stateCode counts as success. Any other code shows msg as
                        // a toast only when msg is non-empty, and otherwise nothing is shown.
                        if(TextUtils.isEmpty(response.stateCode)
                                || "0".equals(response.stateCode)) {
                            AlipayHelper.pay(activity, response.tradeId, response.payUrl,
                                    new AlipayHelper.PayCallback() {
                                        @Override
                                        public void onResult(boolean success, String code, String msg) {
                                            // Only a successful payment result leads anywhere; on
                                            // failure this callback does nothing.
                                            if(success) {
                                                // selectedPayType is read when the callback runs,
                                                // not when the request was sent.
                                                Uri.Builder builder = TfRouter.createUriBuilder("vbr")
                                                        .appendQueryParameter("tradeNo", response.tradeId)
                                                        .appendQueryParameter("chargeType", selectedPayType.chargeType);
                                                TfRouter.build(builder.build().toString()).navigateWithoutCallback();
                                            }
                                        }
                                    });
                        } else {
                            if(!TextUtils.isEmpty(response.msg)) {
                                ToastUtil.show(activity, response.msg, 0);
                            }
                        }
                    }

                }));
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {

    }

    /**
     * Single choice: every item is unchecked, then the tapped one is checked. The list is rebound
     * so each row's icon is recomputed in bind. Tapping the item that is already checked changes
     * nothing.
     */
    @Override
    public void onPayTypeSelected(PayTypeItemViewModel viewModel) {
        if(!viewModel.checked.get()) {
            for(PayTypeItemViewModel itemViewModel : (List<PayTypeItemViewModel>) adapter.getItems()) {
                itemViewModel.checked.set(false);
            }
            viewModel.checked.set(true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the edit screen without the address extra. The saved address comes back through
     * AddressEvent, not through an activity result.
     */
    public void addAddress() {
        Intent intent = new Intent(activity, VipEditAddressActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Passes the current address under "extra_address_data" when one exists; otherwise this
     * behaves like addAddress.
     */
    public void editAddress() {
        Intent intent = new Intent(activity, VipEditAddressActivity.class);
        if(confirmOrder.userAddressInfo != null) {
            intent.putExtra("extra_address_data",
                    confirmOrder.userAddressInfo);
        }
        activity.startActivity(intent);
    }

}
