/*
 * Plain holder for three client code strings, with no logic.
 */
package com.garledex.huamao.data.network.api.model;

public class ClientCodes {
    public String appConfigCode;
    public String adBlockerCode;
    public String crawlInfoCode;
 }
