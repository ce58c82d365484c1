/*
 * Drives the red packet withdrawal screen. Construction reads whether the tip banner should show
 * and requests the balance at once. applyDrawInfo stores that response and derives the tip text
 * and canWithdraw. Typed input reaches realName and alipayAccount through the two text watchers.
 * onSubmitClick validates that input and sends the whole balance through submitDraw, and
 * showDrawResult turns the reply into the result panel's fields. Both requests go through
 * addSubscription and report progress and errors through the owning activity.
 */
package com.garledex.huamao.module.mine;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.cache.ConfigCache;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.RedPacketDrawInfoApi;
import com.garledex.huamao.data.network.api.RedPacketDrawMoneyApi;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.sdk.router.TfRouter;
import com.garledex.huamao.sdk.util.ImageTypeUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;

import reactive.RxSubscriber;

public class RedPacketDrawViewModel extends RequestHelper implements LifecycleListener {

  public int layoutId = R.layout.hm_activity_my_red_packet_draw;
  public ObservableField<String> realName = new ObservableField<>("");
  public ObservableField<String> alipayAccount = new ObservableField<>("");
  public ObservableBoolean showTip = new ObservableBoolean();
  /**
   * Stays false until the first balance response arrives, and it gates onSubmitClick.
   */
  public ObservableBoolean canWithdraw = new ObservableBoolean(false);
  public ObservableField<String> drawTips = new ObservableField<String>("");
  public ObservableField<String> totalAmount = new ObservableField<String>("");
  public ObservableField<String> tips = new ObservableField<String>("");
  public ObservableBoolean resultVisible = new ObservableBoolean(false);
  public ObservableBoolean resultSuccess = new ObservableBoolean(false);
  public ObservableField<String> resultMsg = new ObservableField<>();
  public ObservableField<String> drawAmountText = new ObservableField<>();
  public ObservableField<String> realAmountText = new ObservableField<>();
  public ObservableField<String> feeText = new ObservableField<>();
  /**
   * Holds the last balance response and is null until loadDrawInfo succeeds. onSubmitClick does
   * nothing while it is null.
   */
  public RedPacketDrawInfoApi.RedPacketDrawInfoResponse drawInfo;

  public TextViewBindingAdapter.AfterTextChanged nameWatcher = new TextViewBindingAdapter.AfterTextChanged() {
    @Override public void afterTextChanged(Editable editable) {
      // Sets the field only when the text differs, so the echo from two-way binding stops here.
      if (!realName.get().equals(editable.toString())) {
        realName.set(editable.toString());
      }
    }
  };

  /**
   * Uses the same echo guard as nameWatcher, here for the Alipay account field.
   */
  public TextViewBindingAdapter.AfterTextChanged alipayWatcher = new TextViewBindingAdapter.AfterTextChanged() {
    @Override public void afterTextChanged(Editable editable) {
      if (!alipayAccount.get().equals(editable.toString())) {
        alipayAccount.set(editable.toString());
      }
    }
  };
  public BaseActivity activity;

  public RedPacketDrawViewModel(@NonNull BaseActivity activity) {
    super(ApiClient.getInstance(), activity.getMobilePage());
    this.activity = activity;
    // Reads the persisted flag that dismissTip clears, so a dismissed tip stays hidden on later
    // visits.
    this.showTip.set(ConfigCache.getInstance().isShowDrawRedPacket());

    loadDrawInfo(true);
  }

  //query redPacket draw money info
  public void loadDrawInfo(final boolean show) {
    addSubscription(request(new RedPacketDrawInfoApi.RedPacketDrawInfoRequest(),
        RedPacketDrawInfoApi.RedPacketDrawInfoResponse.class)
        .subscribe(new RxSubscriber<RedPacketDrawInfoApi.RedPacketDrawInfoResponse>() {
          @Override public void onCompleted() {
            activity.hideProgress();
          }

          @Override public void onError(Throwable e) {
            ErrorReporter.report("queryRedPacketDrawMoneyInfo", e);
            activity.hideProgress();
            activity.showErrorDialog(e.getMessage());
          }

          @Override public void onNext(RedPacketDrawInfoApi.RedPacketDrawInfoResponse response) {
            applyDrawInfo(response);
          }

          @Override public void onStart() {
            if (show) activity.showProgress();
          }
        }));
  }

  //request to draw money with the alipayAccount
  public void submitDraw(String alipayAccount, String realName, String totalAmount) {
    addSubscription(
        request(new RedPacketDrawMoneyApi.RedPacketDrawMoneyRequest(alipayAccount, realName, totalAmount),
            RedPacketDrawMoneyApi.RedPacketDrawMoneyResponse.class)
            .subscribe(new RxSubscriber<RedPacketDrawMoneyApi.RedPacketDrawMoneyResponse>() {

              @Override public void onStart() {
                activity.showProgress();
              }

              @Override public void onCompleted() {
                activity.hideProgress();
              }

              @Override public void onError(Throwable e) {
                ErrorReporter.report("redPacketDrawMoney", e);
                activity.hideProgress();
                activity.showErrorDialog(e.getMessage());
              }

              @Override public void onNext(RedPacketDrawMoneyApi.RedPacketDrawMoneyResponse response) {
                showDrawResult(response);
              }
            }));
  }

  private void applyDrawInfo(RedPacketDrawInfoApi.RedPacketDrawInfoResponse info) {
    drawInfo = info;

    // The minimum amount is inserted into a string resource. onSubmitClick reuses this text as its
    // toast.
    drawTips.set(activity.getResources().getString(R.string.draw_money_tips3, info.minDrawMoneyAmount));
    totalAmount.set(info.totalAmount);
    tips.set(info.tips);

    // Compares balance and minimum as floats. A total of "12.5" with a minimum of "10" gives 12.5
    // >= 10, so withdrawing is allowed; "5" against "10" blocks it.
    canWithdraw.set(ImageTypeUtils.toFloat(drawInfo.totalAmount, 0.0F) >= ImageTypeUtils.toFloat(
        drawInfo.minDrawMoneyAmount, 0.0F));
  }

  /**
   * The panel becomes visible whatever the outcome. resultSuccess, parsed from the success field,
   * tells the layout which variant to show.
   */
  public void showDrawResult(@NonNull RedPacketDrawMoneyApi.RedPacketDrawMoneyResponse result) {
    resultMsg.set(result.msg);
    realAmountText.set("￥" + result.realAmount);
    drawAmountText.set("提现金额：￥" + result.totalAmount);
    feeText.set("手续费：￥" + result.drawMoneyFee);
    resultVisible.set(true);
    resultSuccess.set(ImageTypeUtils.toBoolean(result.success));
  }

  public void openMineTab() {
    // Navigates to the router URI with tab=tab_mine only while the activity is alive.
    if (ValidationUtils.isContextAlive(activity)) {
      TfRouter.build(TfRouter.createUriBuilder("tj")
          .appendQueryParameter("tab", "tab_mine")
          .build()
          .toString()).navigateWithoutCallback();
    }
  }

  @Override public void onLifecycleEvent(LifecycleEvent event) {
  }

  /**
   * Clears both the live flag and the cached setting.
   */
  public void dismissTip() {
    showTip.set(false);
    ConfigCache.getInstance().setShowDrawRedPacket(false);
  }

  /**
   * When canWithdraw is false the click is silently ignored. Otherwise the checks run in a fixed
   * order and stop at the first failure with a toast: non-empty name, non-empty account, balance
   * at least the minimum, name in Chinese characters only, then a valid account format. Empty and
   * malformed input get the same toast text.
   */
  public void onSubmitClick() {
    if (drawInfo == null) return;
    if (canWithdraw.get()) {
      if (TextUtils.isEmpty(realName.get())) {
        activity.showToast("请输入正确的真实姓名");
        return;
      }
      if (TextUtils.isEmpty(alipayAccount.get())) {
        activity.showToast("请输入正确支付宝账号");
        return;
      }
      // Repeats the canWithdraw comparison against the current drawInfo just before sending.
      if (ImageTypeUtils.toFloat(drawInfo.totalAmount, 0.0F) < ImageTypeUtils.toFloat(drawInfo.minDrawMoneyAmount, 0.0F)) {
        activity.showToast(drawTips.get());
        return;
      }
      if (!ValidationUtils.isChineseOnly(realName.get())) {
        activity.showToast("请输入正确的真实姓名");
        return;
      }
      if (!ValidationUtils.isValidAccount(alipayAccount.get())) {
        activity.showToast("请输入正确支付宝账号");
        return;
      }
      // The amount sent is the full balance from drawInfo, not a value the user enters.
      submitDraw(alipayAccount.get(), realName.get(), drawInfo.totalAmount);
    }
  }
}
