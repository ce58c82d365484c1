// Stand-in for the Xiaomi MiPush SDK (not served by any registry): only the members this app calls.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.Map;

/**
 * A MiPush message. The app reads it through the obfuscated getters: {@code c()} = getContent,
 * {@code m()} = getExtra, {@code j()} = getTitle, {@code i()} = getDescription,
 * {@code g()} = getNotifyId. The setters (real names) let a message be built for delivery.
 */
public class MiPushMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String content;
    private Map<String, String> extra;
    private String title;
    private String description;
    private int notifyId;

    /** getContent */
    public String c() {
        return content;
    }

    /** getExtra */
    public Map<String, String> m() {
        return extra;
    }

    /** getTitle */
    public String j() {
        return title;
    }

    /** getDescription */
    public String i() {
        return description;
    }

    /** getNotifyId */
    public int g() {
        return notifyId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }
}
