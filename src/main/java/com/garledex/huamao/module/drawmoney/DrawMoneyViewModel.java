/*
 * Drives one withdrawal form. loadInfo fetches the limits and balance for an order type, and the
 * three watchers copy edits into observable fields. updateSubmitState snapshots the trimmed inputs
 * and toggles canSubmit, then submit validates that snapshot before requestWithdraw sends it. Both
 * requests run as subscriptions registered with RequestHelper, and the activity's progress
 * indicator shows while they are pending. Info and results go to the DrawMoneyListener, which
 * OrderListFragment forwards to the hosting activity.
 */
package com.garledex.huamao.module.drawmoney;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.text.Editable;

import rx.Subscriber;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.api.DrawMoneyApi.DrawMoneyRequest;
import com.garledex.huamao.data.network.api.DrawMoneyApi.DrawMoneyResponse;
import com.garledex.huamao.data.network.api.DrawMoneyInfo.DrawMoneyInfoRequest;
import com.garledex.huamao.data.network.api.DrawMoneyInfo.DrawMoneyInfoResponse;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.sdk.util.ImageTypeUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;

public class DrawMoneyViewModel extends RequestHelper implements LifecycleListener {
    /**
     * Set true when loadInfo or a withdrawal completes and false when either fails; no method here
     * reads it.
     */
    public ObservableBoolean canWithdraw = new ObservableBoolean(false);
    /**
     * OrderListFragment uses this flag to colour the submit button.
     */
    public ObservableBoolean canSubmit = new ObservableBoolean(false);
    public ObservableField<String> feeText = new ObservableField<>();
    public ObservableField<String> minAmountText = new ObservableField<>();
    public ObservableField<String> balanceText = new ObservableField<>();
    /**
     * Starts as "" so the watchers' equals calls and the trims in updateSubmitState always have a
     * value to work on.
     */
    public ObservableField<String> realName = new ObservableField<>("");
    public ObservableField<String> alipayAccount = new ObservableField<>("");
    public ObservableField<String> amount = new ObservableField<>("");
    /**
     * The compare is case-sensitive, so a case-only edit is stored too. The same applies to the
     * other two watchers.
     */
    public TextViewBindingAdapter.AfterTextChanged nameWatcher = new TextViewBindingAdapter.AfterTextChanged() {
        @Override public void afterTextChanged(Editable s) {
            // Skips both the store and the recompute when the text already matches the stored
            // value.
            if (!realName.get().equals(s.toString())) {
                realName.set(s.toString());
                updateSubmitState();
            }
        }
    };
    public TextViewBindingAdapter.AfterTextChanged accountWatcher = new TextViewBindingAdapter.AfterTextChanged() {
        @Override public void afterTextChanged(Editable s) {
            if (!alipayAccount.get().equals(s.toString())) {
                alipayAccount.set(s.toString());
                updateSubmitState();
            }
        }
    };
    public TextViewBindingAdapter.AfterTextChanged amountWatcher = new TextViewBindingAdapter.AfterTextChanged() {
        @Override public void afterTextChanged(Editable s) {
            if (!amount.get().equals(s.toString())) {
                amount.set(s.toString());
                updateSubmitState();
            }
        }
    };
    /**
     * Holds the last info response. It is null until loadInfo delivers one, and while it is null,
     * submit and resetAmount do nothing.
     */
    private DrawMoneyInfoResponse infoModel;
    private BaseActivity activity;
    private String orderType;
    /**
     * A trimmed snapshot written only by updateSubmitState; submit validates these fields and
     * requestWithdraw sends them, not the live observable fields.
     */
    private String submitName;
    private String submitAmount;
    private String submitAccount;
    private DrawMoneyListener listener;

    public DrawMoneyViewModel(@NonNull BaseActivity activity, String type, DrawMoneyListener l) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        listener = l;
        this.activity = activity;
        orderType = type;
    }

    public void loadInfo() {
        // The progress shown in onStart is hidden on either terminal event, and only completion
        // sets canWithdraw to true.
        addSubscription(request(new DrawMoneyInfoRequest(orderType), DrawMoneyInfoResponse.class).subscribe(new Subscriber() {
            @Override public void onStart() {
                activity.showProgress();
            }

            @Override public void onNext(Object drawMoneyInfoResponse) {
                applyInfo((DrawMoneyInfoResponse) drawMoneyInfoResponse);
            }

            @Override public void onCompleted() {
                activity.hideProgress();
                canWithdraw.set(true);
            }

            @Override public void onError(Throwable e) {
                ErrorReporter.report("QueryDrawMoneyInfo", e);
                activity.hideProgress();
                // The exception message is shown in a dialog, with 48dp converted to pixels as the
                // first argument.
                activity.showDialog(DeviceInfo.dpToPx(48.0F), e.getMessage());
                canWithdraw.set(false);
            }
        }));
    }

    /**
     * The listener is told before infoModel and the texts change, and a null response is ignored
     * entirely.
     */
    private void applyInfo(DrawMoneyInfoResponse info) {
        if (info != null) {
            if (listener != null) {
                listener.onInfoLoaded(info);
            }
            infoModel = info;
            feeText.set("提现金额（手续费" + info.drawMoneyFee + "元）");
            minAmountText.set("最低提现金额" + info.minDrawMoneyAmount + "元");
            balanceText.set("可提现" + info.totalAmount);
        }
    }

    @Override public void onLifecycleEvent(LifecycleEvent event) {
        // 不处理
    }

    /**
     * Fills the amount with the full balance, then recomputes the snapshot directly rather than
     * relying on the amount watcher.
     */
    public void resetAmount() {
        if (infoModel != null) {
            amount.set(infoModel.totalAmount);
            updateSubmitState();
        }
    }

    /**
     * canSubmit follows ValidationUtils.isNotEmpty over the three trimmed values. For example, a
     * name of " 张三 " is stored as "张三", and whitespace-only input is judged as the empty string.
     */
    public void updateSubmitState() {
        submitAccount = alipayAccount.get().trim();
        submitName = realName.get().trim();
        submitAmount = amount.get().trim();
        canSubmit.set(ValidationUtils.isNotEmpty(submitAccount, submitName, submitAmount));
    }

    /**
     * Checks run in order and stop at the first failure with a toast: a Chinese-only name, the
     * account format, an amount not below the minimum, and an amount not above the balance.
     * Amounts are parsed with 0 as the fallback. So with a minimum of "10", an amount of "abc"
     * triggers the minimum toast, which reuses minAmountText.
     */
    public void submit() {
        if (infoModel != null && !ValidationUtils.isAnyEmpty(submitAccount, submitName, submitAmount)) {
            if (!ValidationUtils.isChineseOnly(submitName)) {
                activity.showToast("请输入正确的真实姓名");
            } else if (!ValidationUtils.isValidAccount(submitAccount)) {
                activity.showToast("请输入正确支付宝账号");
            } else if (ImageTypeUtils.parseFloat(submitAmount, 0.0F) < ImageTypeUtils.parseFloat(infoModel.minDrawMoneyAmount, 0.0F)) {
                activity.showToast(minAmountText.get());
            } else if (ImageTypeUtils.parseFloat(submitAmount, 0.0F) > ImageTypeUtils.parseFloat(infoModel.totalAmount, 0.0F)) {
                activity.showToast("现余额不足，请重新输");
            } else {
                requestWithdraw();
            }
        }
    }

    /**
     * Sends the snapshot from the last updateSubmitState call. On failure the listener receives
     * null, which DrawMoneyActivity ignores.
     */
    public void requestWithdraw() {
        addSubscription(request(new DrawMoneyRequest(orderType, submitAccount, submitName, submitAmount), DrawMoneyResponse.class)
                .subscribe(new Subscriber() {
                    @Override public void onStart() {
                        activity.showProgress();
                    }

                    @Override public void onNext(Object drawMoneyResponse) {
                        applyResult((DrawMoneyResponse) drawMoneyResponse);
                    }

                    @Override public void onCompleted() {
                        activity.hideProgress();
                        canWithdraw.set(true);
                    }

                    @Override public void onError(Throwable e) {
                        ErrorReporter.report("QueryDrawMoneyInfo", e);
                        activity.hideProgress();
                        activity.showDialog(DeviceInfo.dpToPx(48.0F), e.getMessage());
                        if (listener != null) {
                            listener.onDrawMoneyResult(null);
                        }
                        canWithdraw.set(false);
                    }
                }));
    }

    private void applyResult(DrawMoneyResponse response) {
        if (listener != null) {
            listener.onDrawMoneyResult(response);
        }
    }

    /**
     * Implemented by OrderListFragment. onInfoLoaded fires for each info response.
     * onDrawMoneyResult fires for each withdrawal response, and also with null when a withdrawal
     * fails.
     */
    public interface DrawMoneyListener {
        void onDrawMoneyResult(DrawMoneyResponse response);

        void onInfoLoaded(DrawMoneyInfoResponse info);
    }
}
