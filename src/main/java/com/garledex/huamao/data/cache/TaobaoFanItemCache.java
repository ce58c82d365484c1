/*
 * Stores a list of FanItem entries as one JSON bean under "TAOBAO_FAN_ITEM". Each call reads the
 * whole list, works on it and, for changes, writes the whole list back. Lookups and removals
 * compare fanItemId ignoring case.
 */
package com.garledex.huamao.data.cache;

import com.garledex.huamao.data.network.FanItemList;
import com.garledex.huamao.sdk.util.ValidationUtils;

import java.util.ArrayList;

public class TaobaoFanItemCache extends BaseSpCache {

    private static TaobaoFanItemCache instance;

    private TaobaoFanItemCache() {
        super("taobao_fan_item_query");
    }

    public static TaobaoFanItemCache getInstance() {
        if (instance == null) {
            instance = new TaobaoFanItemCache();
        }
        return instance;
    }

    /**
     * Returns the first item whose id equals fanItemId ignoring case, or null. A null fanItemId
     * matches nothing.
     */
    public FanItemList.FanItem findItem(String fanItemId) {
        FanItemList fanItemList = getBean("TAOBAO_FAN_ITEM", FanItemList.class);
        if (fanItemList != null && ValidationUtils.isNotEmpty(fanItemList.taobaoFanItemData)) {
            for (FanItemList.FanItem item : fanItemList.taobaoFanItemData) {
                if (item.fanItemId.equalsIgnoreCase(fanItemId)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Appends without checking for an existing id, so duplicates can build up. A null item is
     * ignored.
     */
    public void addItem(FanItemList.FanItem item) {
        if (item != null) {
            FanItemList fanItemList = getBean("TAOBAO_FAN_ITEM", FanItemList.class);
            if (fanItemList == null || !ValidationUtils.isNotEmpty(fanItemList.taobaoFanItemData)) {
                ArrayList<FanItemList.FanItem> list = new ArrayList<>();
                fanItemList = new FanItemList(list);
            }
            fanItemList.taobaoFanItemData.add(item);
            saveBean("TAOBAO_FAN_ITEM", fanItemList);
        }
    }

    /**
     * Removes every item with the same id, compared ignoring case as findItem does, and saves even
     * when nothing matched.
     */
    public void removeItem(FanItemList.FanItem item) {
        if (item != null) {
            FanItemList fanItemList = getBean("TAOBAO_FAN_ITEM", FanItemList.class);
            if (fanItemList != null && ValidationUtils.isNotEmpty(fanItemList.taobaoFanItemData)) {
                for (int i = 0, size = fanItemList.taobaoFanItemData.size(); i < size; i++) {
                    FanItemList.FanItem targetItem = fanItemList.taobaoFanItemData.get(i);
                    if (item.fanItemId.equalsIgnoreCase(targetItem.fanItemId)) {
                        fanItemList.taobaoFanItemData.remove(i);
                        // Shrinking size and stepping i back rechecks the element shifted into
                        // slot i. For ids [a, A, b] and item a, both a and A are removed and b is
                        // kept.
                        size--;
                        i--;
                    }
                }
            }
            // Runs even when nothing was stored, saving null as "", which reads back as no list.
            saveBean("TAOBAO_FAN_ITEM", fanItemList);
        }
    }
}
