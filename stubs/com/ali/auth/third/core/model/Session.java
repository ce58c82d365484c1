// Stand-in for the Alibaba Baichuan trade/login SDK (not served by any registry): only the members this app calls.
package com.ali.auth.third.core.model;

/** A Taobao sign-in session; empty unless a sign-in filled it. */
public class Session {

    public String openId = "";
    public String nick = "";
}
