/*
 * Plain data for one order row; amounts and times are held as display strings, and skipEvent holds
 * the optional action.
 */
package com.garledex.huamao.data.network.api.model;

import com.garledex.huamao.data.network.ActionEvent;

public class OrderItem {
    public String tradeId;
    public String itemTitle;
    public String itemImage;
    public String orderDesc;
    public String amount;
    public String amountDesc;
    public String tradeTimeDesc;
    public String flag;
    public ActionEvent skipEvent;
}
