package com.garledex.huamao.data.network;

import com.garledex.huamao.data.network.api.ItemWapFanli;

import java.util.ArrayList;

/**
 * The cached queryItemWapFanli replies, one per page URL, as TaobaoFanItemCache stores them.
 */
public class FanItemList {

    public ArrayList<FanItem> taobaoFanItemData;

    public FanItemList(ArrayList<FanItem> taobaoFanItemData) {
        this.taobaoFanItemData = taobaoFanItemData;
    }

    public static class FanItem {
        public String fanItemId;
        /**
         * When the item was cached (milliseconds as text); IdUtils.isValid decides from it
         * whether the cached reply may still be used.
         */
        public String nonce;
        public ItemWapFanli.ItemWapFanliResponse itemInfo;

        public FanItem(String fanItemId, ItemWapFanli.ItemWapFanliResponse itemInfo) {
            this.fanItemId = fanItemId;
            this.itemInfo = itemInfo;
            this.nonce = String.valueOf(System.currentTimeMillis());
        }
    }
}
