// Stand-in for the Alibaba Baichuan trade/login SDK (not served by any registry): only the members this app calls.
package com.alibaba.baichuan.trade.biz.context;

/** Outcome of a trade (the stand-in never completes one). */
public class AlibcTradeResult {

    public String resultType;
    public String payResult;
}
