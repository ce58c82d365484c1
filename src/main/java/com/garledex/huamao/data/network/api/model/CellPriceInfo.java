/*
 * Price, coupon and commission values attached to a Cell as cellExtension, all kept as unparsed
 * strings; even isCoupon and isEmpty are strings rather than booleans.
 */
package com.garledex.huamao.data.network.api.model;

public class CellPriceInfo {

    public String handPrice;
    public String couponAmount;
    public String fanliAmount;
    public String earnAmount;
    public String fanliRate;
    public String originalPrice;
    public String price;
    public String channelId;
    public String persent;
    public String emptyDes;
    public String isCoupon;
    public String couponCondition;

    public String isEmpty;
    public String frontStr;
    public String middleStr;
    public String afterStr;

}
