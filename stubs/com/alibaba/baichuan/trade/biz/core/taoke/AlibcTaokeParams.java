// Stand-in for the Alibaba Baichuan trade/login SDK (not served by any registry): only the members this app calls.
package com.alibaba.baichuan.trade.biz.core.taoke;

import java.util.Map;

/** Taoke (affiliate) parameters of a show. */
public class AlibcTaokeParams {

    public String pid;
    public String adzoneid;
    public Map<String, String> extraParams;

    public AlibcTaokeParams() {
    }
}
