/*
 * Holds one push as a Serializable value so PushUtil can put it into a Bundle and
 * PushIntentService can read it back. Each constructor fills only the fields its source supplies;
 * the others stay null, or 0 for notifyId.
 */
package com.garledex.huamao.sdk.push;

import com.igexin.sdk.message.GTNotificationMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.io.Serializable;
import java.util.Map;

/**
 * 推送消息
 */
public class PushMessage implements Serializable {
    /**
     * 推送唯一标识
     */
    private String pushTag;
    /**
     * 推送通知唯一id
     */
    private int notifyId;
    /**
     * 推送标题
     */
    private String title;
    /**
     * 推送内容
     */
    private String description;
    /**
     * 推送透传消息
     */
    private String content;

    public PushMessage(String content) {
        this.content = content;
    }

    /**
     * Fields other than pushTag come from the MiPush message's accessors. pushTag is the
     * "miPushId" extra: "" when the extras map is null, but null when the map lacks that key. A
     * null message leaves every field unset.
     */
    public PushMessage(MiPushMessage message) {
        if (message != null) {
            content = message.c();
            Map<String, String> extra = message.m();
            pushTag = (extra != null) ? extra.get("miPushId") : "";
            title = message.j();
            description = message.i();
            notifyId = message.g();
        }
    }

    public PushMessage(GTNotificationMessage message) {
        if (message != null) {
            // The tag is task id, underscore, message id; for example task "t1" and message "m9"
            // give "t1_m9". content and notifyId stay unset for these notifications.
            pushTag = message.getTaskId() + "_" + message.getMessageId();
            title = message.getTitle();
            description = message.getContent();
        }
    }

    public String getPushTag() {
        return pushTag;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getNotifyId() {
        return notifyId;
    }

    @Override
    public String toString() {
        return "PushMessage{" +
                "pushTag='" + pushTag + '\'' +
                ", notifyId=" + notifyId +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
