// Stand-in for the Alibaba Baichuan trade/login SDK (not served by any registry): only the members this app calls.
package com.alibaba.baichuan.android.trade.page;

/** An item detail page. */
public class AlibcDetailPage extends AlibcBasePage {

    private final String itemId;

    public AlibcDetailPage(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }
}
