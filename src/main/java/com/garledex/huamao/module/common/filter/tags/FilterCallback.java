package com.garledex.huamao.module.common.filter.tags;

/**
 * Events from FilterLabelView, where index is a position in the list it was given.
 */
public interface FilterCallback {

    /**
     * filter selected
     *
     * @param source 发起位置，re/exp
     */
    void onFilterSelected(int index, String source);

    /**
     * 在Tag面板打开时调用
     */
    void onOpen();

    /**
     * 用户关闭Tag面板时调用
     *
     * @param source 关闭方式，btc/blc
     */
    void onDismissed(String source);

}
