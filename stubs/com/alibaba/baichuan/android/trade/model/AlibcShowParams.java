// Stand-in for the Alibaba Baichuan trade/login SDK (not served by any registry): only the members this app calls.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    private final OpenType openType;
    private final boolean clientOnly;

    public AlibcShowParams(OpenType openType, boolean clientOnly) {
        this.openType = openType;
        this.clientOnly = clientOnly;
    }
}
