/*
 * Serializable bundle of the item, price, image and link strings used when sharing an item. It can
 * be built from just an image URL or copied from another instance.
 */
package com.garledex.huamao.data.network.api.model;

import java.io.Serializable;

public class ShareItem2 implements Serializable {

    public String itemId;

    public String activeType;

    public String itemType;

    public String title;

    public String handPrice;

    public String price;

    public String couponAmount;

    public String catCommission;

    public String imageUrl;

    public String buyUrl;

    public String imageType;

    public String inviteCode;

    public String source;

    public String produceCode;

    public String qrCodeUrl;

    /**
     * Only imageUrl is set; every other field stays null until assigned.
     */
    public ShareItem2(String url) {
        imageUrl = url;
    }

    /**
     * Copies all fifteen fields one by one. Since they are all Strings, which are immutable, the
     * copy shares no mutable state with the source. Passing null throws NullPointerException.
     */
    public ShareItem2(ShareItem2 test) {
        this.itemId = test.itemId;
        this.activeType = test.activeType;
        this.itemType = test.itemType;
        this.title = test.title;
        this.handPrice = test.handPrice;
        this.price = test.price;
        this.couponAmount = test.couponAmount;
        this.catCommission = test.catCommission;
        this.imageUrl = test.imageUrl;
        this.buyUrl = test.buyUrl;
        this.imageType = test.imageType;
        this.inviteCode = test.inviteCode;
        this.source = test.source;
        this.produceCode = test.produceCode;
        this.qrCodeUrl = test.qrCodeUrl;
    }
}
