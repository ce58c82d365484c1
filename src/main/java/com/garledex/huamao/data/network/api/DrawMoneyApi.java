/*
 * Declares the withdrawal request for a chosen account tab. The response returns the outcome, the
 * balance, the fee and the amount actually received, all as strings.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.sdk.util.BitmapUtil;

/**
 * 申请提现
 */
public class DrawMoneyApi {
    public static class DrawMoneyRequest extends ApiConfig.BaseRequest {
        public String tabId;//账户类型
        public String realName;
        public String account;
        public String amount;

        /**
         * The parameter order is tabId, account, realName, amount, which differs from the field
         * order, so callers must pass account before realName.
         */
        public DrawMoneyRequest(String tabId, String account, String realName, String amount) {
            super("drawMoney");
            this.tabId = tabId;
            // realName, account and amount are passed through BitmapUtil.encode before they are
            // stored, while tabId is kept exactly as given.
            this.realName = BitmapUtil.encode(realName);
            this.account = BitmapUtil.encode(account);
            this.amount = BitmapUtil.encode(amount);
        }
    }
    public static class DrawMoneyResponse extends ApiConfig.BaseResponse {
        public String success;//是否成功
        public String msg;//提现结果的提示信息
        public String totalAmount;//用户总余额
        public String drawMoneyFee;//提现手续费
        public String realAmount;//真实到账金额
    }
}
