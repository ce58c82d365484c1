/*
 * Fetches the invite data with no parameters: an invite URL and code, a list of strings, and
 * pasteboard text.
 */
package com.garledex.huamao.data.network.api;

import java.util.List;

/**
 * 邀请好友接口
 */

public class Invite {

    public static class InviteRequest extends ApiConfig.BaseRequest {
        public InviteRequest() {
            super("queryInvite");
        }
    }

    public static class InviteResponse extends ApiConfig.BaseResponse {
        public String inviteUrl;
        public String inviteCode;
        public List<String> inviteList;
        public String invitePasteboard;
    }
}
