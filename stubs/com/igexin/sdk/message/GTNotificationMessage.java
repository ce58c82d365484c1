// Stand-in for the Getui push SDK (not served by any registry): only the members this app calls.
package com.igexin.sdk.message;

import java.io.Serializable;

/** A Getui notification; the setters (real names) let one be built for delivery. */
public class GTNotificationMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String taskId;
    private String messageId;
    private String title;
    private String content;

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
