/*
 * Plain data for one invited member: nickname, avatar and member URLs, an optional skip event, and
 * an invite count held as a string.
 */
package com.garledex.huamao.data.network.api.model;

import com.garledex.huamao.data.network.ActionEvent;

public class InviteMember {
    public String nick;
    public String headImgUrl;
    public String memberUrl;
    public ActionEvent skipEvent;
    public String fansUserId;
    public String inviteCount;
    public String inviteNick;
}
