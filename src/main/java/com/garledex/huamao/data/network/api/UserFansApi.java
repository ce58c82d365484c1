/*
 * Declares the paged fan-list query by tab, sort and type. The response returns the totals and a
 * list of InviteMember.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.api.model.InviteMember;
import com.garledex.huamao.sdk.util.ImageTypeUtils;

import java.util.List;

/**
 * 获取用户的粉丝列表接口
 */
public class UserFansApi {
    public static class UserFansRequest extends ApiConfig.BaseRequest {
        public String tab;
        public String sortType;
        public String sortOrder;
        public String type;
        public String pageNo;

        /**
         * Unlike ShareCycleApi, pageNo comes in as a string and is stored as given, with no
         * conversion.
         */
        public UserFansRequest(String tab, String sortType, String sortOrder, String type, String pageNo) {
            super("queryUserFans");
            this.tab = tab;
            this.sortType = sortType;
            this.sortOrder = sortOrder;
            this.type = type;
            this.pageNo = pageNo;
        }
    }

    public static class UserFansResponse extends ApiConfig.BaseResponse {
        public String totalPage; //总页数
        public String totalFans; //粉丝总数量
        public String pageNo; //当前页码
        public List<InviteMember> fansList;

        /**
         * Both getters parse through ImageTypeUtils, while the raw strings stay available as
         * public fields.
         */
        public int getTotalPageCount() {
            return ImageTypeUtils.parseTotalPageCount(totalPage);
        }

        public int getPageNumber() {
            return ImageTypeUtils.parsePageNumber(pageNo);
        }
    }
}
