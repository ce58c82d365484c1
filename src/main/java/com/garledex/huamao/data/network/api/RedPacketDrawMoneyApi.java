/*
 * Declares the red-packet withdrawal request. The response returns the outcome, the balance, the
 * fee and the received amount.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.sdk.util.BitmapUtil;

/**
 * 申请提现
 */
public class RedPacketDrawMoneyApi {
    public static class RedPacketDrawMoneyRequest extends ApiConfig.BaseRequest {

        public String realName;
        public String account;
        public String amount;

        /**
         * Unlike DrawMoneyApi there is no tabId. The account is passed before realName, and all
         * three values pass through BitmapUtil.encode.
         */
        public RedPacketDrawMoneyRequest(String account,  String realName, String amount) {
            super("redPacketDrawMoney");
            this.realName = BitmapUtil.encode(realName);
            this.account = BitmapUtil.encode(account);
            this.amount = BitmapUtil.encode(amount);
        }
    }
    public static class RedPacketDrawMoneyResponse extends ApiConfig.BaseResponse {
        public String success;//是否成功
        public String msg;//提现结果的提示信息
        public String totalAmount;//用户总余额
        public String drawMoneyFee;//提现手续费
        public String realAmount;//真实到账金额
    }
}
