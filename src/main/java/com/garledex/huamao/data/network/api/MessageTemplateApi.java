/*
 * Declares a request that sends a message template by id. Its response holds send status and
 * messages.
 */
package com.garledex.huamao.data.network.api;

public class MessageTemplateApi {
    public static class MessageTemplateRequest extends ApiConfig.BaseRequest{

        public String templateId;

        public MessageTemplateRequest(String templateId) {
            super("sendMessageTemplate");
            this.templateId = templateId;
        }
    }

    public static class MessageTemplateResponse extends ApiConfig.BaseResponse{
        /**
         * canSend and state are strings rather than booleans, so callers must compare them as
         * text.
         */
        public String canSend;//是否可以发送消息
        public String msg;
        public String sendErrorInfo;//错误信息
        public String state;//发送状态
        public String sendDes;//发送消息的提示
    }
}
