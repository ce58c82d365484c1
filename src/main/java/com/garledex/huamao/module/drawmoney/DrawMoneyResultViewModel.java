/*
 * Holds observable fields for a layout that shows a withdrawal result, filled from a
 * DrawMoneyResponse by bindResult, plus an action that routes to the mine tab.
 */
package com.garledex.huamao.module.drawmoney;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.data.network.api.DrawMoneyApi.DrawMoneyResponse;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.sdk.util.ImageTypeUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.sdk.router.TfRouter;

public class DrawMoneyResultViewModel extends RequestHelper {
    /**
     * Starts false and becomes true on the first bindResult call; nothing here sets it back to
     * false.
     */
    public ObservableBoolean resultReady = new ObservableBoolean(false);
    public ObservableBoolean success = new ObservableBoolean(false);
    public ObservableField<String> message = new ObservableField<>();
    public ObservableField<String> totalText = new ObservableField<>();
    public ObservableField<String> realAmountText = new ObservableField<>();
    public ObservableField<String> feeText = new ObservableField<>();
    private BaseActivity activity;

    public DrawMoneyResultViewModel(@NonNull BaseActivity activity) {
        // RequestHelper receives the shared ApiClient and the activity's mobile page.
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;
    }

    /**
     * Amounts are shown exactly as received, prefixed with a yuan sign. For example, a realAmount
     * of "98" shows as "￥98". success comes from the response's success value through
     * ImageTypeUtils.toBoolean.
     */
    public void bindResult(@NonNull DrawMoneyResponse response) {
        message.set(response.msg);
        realAmountText.set("￥" + response.realAmount);
        totalText.set("提现金额：￥" + response.totalAmount);
        feeText.set("手续费：￥" + response.drawMoneyFee);
        resultReady.set(true);
        success.set(ImageTypeUtils.toBoolean(response.success));
    }

    /**
     * Does nothing when ValidationUtils.isContextAlive rejects the activity. Otherwise it routes
     * to the "tj" URI with tab=tab_mine and ignores the navigation result.
     */
    public void openMineTab() {
        if (ValidationUtils.isContextAlive(activity)) {
            Uri uri = TfRouter.createUriBuilder("tj").appendQueryParameter("tab", "tab_mine").build();
            TfRouter.build(uri.toString()).navigateWithoutCallback();
        }
    }
}
