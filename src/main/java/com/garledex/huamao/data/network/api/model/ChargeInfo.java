/*
 * Plain holder of a charge's type, display name and URL strings.
 */
package com.garledex.huamao.data.network.api.model;

public class ChargeInfo {

    public String chargeType;

    public String chargeName;

    public String chargeUrl;
}
