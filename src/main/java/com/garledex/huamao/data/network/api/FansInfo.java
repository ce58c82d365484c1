/*
 * Asks for one page of a fan's details and receives the fan's profile, income figures, invite code
 * and a page of InviteMember entries. Unlike the int-based list requests in this package, pageNo
 * is sent as the string the caller passes.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.api.model.InviteMember;
import com.garledex.huamao.sdk.util.ImageTypeUtils;

import java.util.ArrayList;

/**
 * 粉丝详情接口
 */

public class FansInfo {

    public static class FansInfoRequest extends ApiConfig.BaseRequest {
        public String fansUserId;
        public String pageNo;

        public FansInfoRequest(String fansUserId, String pageNo) {
            super("queryFansInfo");
            this.fansUserId = fansUserId;
            this.pageNo = pageNo;
        }
    }

    public static class FansInfoResponse extends ApiConfig.BaseResponse {
        public String headImgUrl;
        public String nick;
        public String registerTime;
        public String totalIncome;
        public String monthIncome;
        public String memberUrl;
        public String inviteCode;
        public ArrayList<InviteMember> fansList;
        public String pageNo;
        public String totalPage;

        /**
         * Parses the public page string through ImageTypeUtils.toPageNo on each call and leaves
         * the field itself unparsed.
         */
        public int getPageNumber() {
            return ImageTypeUtils.toPageNo(pageNo);
        }

        /**
         * Same as getPageNumber but through ImageTypeUtils.toInt.
         */
        public int getTotalPageCount() {
            return ImageTypeUtils.toInt(totalPage);
        }
    }
}
