// Stand-in for the Alibaba Baichuan trade/login SDK (not served by any registry): only the members this app calls.
package com.alibaba.baichuan.android.trade.model;

/** How a page opens: in the Taobao app (Native) or in a web view (H5). */
public enum OpenType {
    Native,
    H5
}
