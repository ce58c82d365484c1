// Stand-in for the Alibaba Baichuan trade/login SDK (not served by any registry): only the members this app calls.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {

    void onSuccess(int code);

    void onFailure(int code, String msg);
}
