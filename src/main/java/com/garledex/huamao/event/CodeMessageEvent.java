/*
 * Pairs an integer code with a message text; getMessage returns the message exactly as passed in.
 */
package com.garledex.huamao.event;

public class CodeMessageEvent {
    private int code;
    private String message;

    public CodeMessageEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
