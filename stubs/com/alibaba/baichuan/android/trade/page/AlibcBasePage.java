// Stand-in for the Alibaba Baichuan trade/login SDK (not served by any registry): only the members this app calls.
package com.alibaba.baichuan.android.trade.page;

/** A Taobao page to open. */
public abstract class AlibcBasePage {
}
