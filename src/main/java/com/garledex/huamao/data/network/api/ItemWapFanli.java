/*
 * Asks what the bottom cashback bar on an item page shows: a state code plus left and right
 * captions, each with its own tap event. The outer class implements Serializable but holds no
 * fields.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.ActionEvent;

import java.io.Serializable;

/**
 * 单品页底部领返现图标提示接口
 */

public class ItemWapFanli implements Serializable {

    public static class ItemWapFanliRequest extends ApiConfig.BaseRequest {
        public String itemId;

        public ItemWapFanliRequest(String itemId) {
            super("queryItemWapFanli");
            this.itemId = itemId;
        }
    }

    public static class ItemWapFanliResponse extends ApiConfig.BaseResponse {
        /**
         * Holds a state code such as "1", "2" or "3" as text; nothing here parses it.
         */
        public String state;//WAP返现方案状态（1-可升级，2-分享购返现，3-全网免会员）
        public String leftTitle;//左边文案(例如:已加入免VIP返现)
        public String rightTitle;//右边文案(例如:马上享受<font color='#FE4C57'>好多钱吧~</font>)
        public ActionEvent leftSkipEvent;//左图标跳转
        public ActionEvent rightSkipEvent;// 右图标跳转
    }
}
