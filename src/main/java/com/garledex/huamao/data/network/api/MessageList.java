/*
 * Requests messages of one type after a given message id and receives unread counts for four
 * categories, paging strings and a list of Message2 entries. Unlike other responses here, no
 * getter parses the paging strings, so callers read isLastPage, "0" or "1", as text.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.api.model.Message2;

import java.util.List;

/**
 * 消息中心获取消息列表
 */
public class MessageList {

    public static class MessageListRequest extends ApiConfig.BaseRequest {

        public String messageType;
        public String lastMessageId;

        /**
         * Pages by the last message id seen, not by page number.
         */
        public MessageListRequest(String messageType, String lastMessageId) {
            super("queryMessageList");
            this.messageType = messageType;
            this.lastMessageId = lastMessageId;
        }
    }

    public static class MessageListResponse extends ApiConfig.BaseResponse {
        public String friendUnReadCount;//String 好友消息未读数
        public String commissionUnReadCount;//String 平台消息未读数
        public String systemUnReadCount;//String 系统消息未读数
        public String pensionUnReadCount;//String 养老金消息未读数

        public String pageNo;//""  当前页码
        public String isLastPage;// 是否最后一页  0-否 1-是
        public String totalPage;// 总页数
        public List<Message2> messageList;//消息列表  Message2类
    }
}
