/*
 * Plain data for one listed product, with its prices kept as strings. indexOfList records the
 * product's position, and TYPE_TB names one value of type.
 */
package com.garledex.huamao.data.network.api.model;

import com.garledex.huamao.data.network.ActionEvent;

public class Product {

    public String itemId;

    public String title;

    public String price;

    public String earnAmount;

    public String couponAmount;

    public String handPrice;

    public String imageUrl;

    public ActionEvent skipEvent;

    public String provCity;

    public String shopName;

    public String sale;

    public String type;

    public int indexOfList;

    public static final String TYPE_TB = "tb";
}
