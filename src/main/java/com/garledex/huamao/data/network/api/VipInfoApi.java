/*
 * Declares a parameterless VIP info query. The response carries the level, nickname, expiry,
 * upgrade texts, blocks, a VipInfo list and the upgrade actions.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.data.network.api.model.Block;

import java.util.List;

public class VipInfoApi {
    //vip信息接口
    public static class VipInfoRequest extends ApiConfig.BaseRequest{

        public VipInfoRequest() {
            super("queryVipInfo");
        }
    }

    public static class VipInfoResponse extends ApiConfig.BaseResponse{
        public String level;//用户等级
        public String nick;//昵称
        public String remainDateStr;//到期时间
        public String updatesToSVip;//升级到svip标题
        public String updatesToSVipTip;//升级到svip的提示
        public String imgUrl;//头像
        public List<Block> blockList;
        /**
         * VipInfo is also reused by ChargeResultApi.ChargeResultResponse.
         */
        public List<VipInfo> vipInfoList;
        public ActionEvent vipSkipEvent;//vip升级事件
        public ActionEvent svipSkipEvent;//svip升级事件
        public String contentTitle;//内容标题
    }

    /**
     * One VIP entry: text, an icon, a flag and a skip action, all values as given by the response.
     */
    public static class VipInfo{
        public String title;
        public String desc;
        public String icon;
        public String flag;
        public ActionEvent skipEvent;
    }
}
