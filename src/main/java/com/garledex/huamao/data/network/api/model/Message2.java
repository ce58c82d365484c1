/*
 * Plain data for one message entry: its display texts, an extra tip, and a named button tied to an
 * optional skip event.
 */
package com.garledex.huamao.data.network.api.model;

import com.garledex.huamao.data.network.ActionEvent;

public class Message2 {

    public String messageId;

    public String date;

    public String icon;

    public String title;

    public String content;

    public String complementContent;

    public String extra;

    public String extraTip;

    public String skipButtonName;

    public ActionEvent skipEvent;
}
