/*
 * Holds twelve string flags for messages, tasks, settings and the mine page, and compares them as
 * one group. equals checks each field with TextUtils.equals, and toString prints all twelve fields
 * in declaration order.
 */
package com.garledex.huamao.data.network.api.model;

import android.text.TextUtils;

public class RedPoint {

    /**
     * The fields use underscores while the getters use camel case; for example, msg_fanli is read
     * by getMsgFanli.
     */
    private String msg;
    private String task;
    private String msg_fanli;
    private String msg_my;
    private String msg_sys;
    private String msg_comment;
    private String set;
    private String set_advice;
    private String set_update;
    private String mine;
    private String mine_fanli;
    private String mine_task;

    public String getMsg() {
        return msg;
    }

    public String getTask() {
        return task;
    }

    public String getMsgFanli() {
        return msg_fanli;
    }

    public String getMsgMy() {
        return msg_my;
    }

    public String getMsgSys() {
        return msg_sys;
    }

    public String getMsgComment() {
        return msg_comment;
    }

    public String getSet() {
        return set;
    }

    public String getSetAdvice() {
        return set_advice;
    }

    public String getSetUpdate() {
        return set_update;
    }

    public String getMine() {
        return mine;
    }

    public String getMineFanli() {
        return mine_fanli;
    }

    public String getMineTask() {
        return mine_task;
    }

    @Override
    public boolean equals(Object obj) {
        // For null or an object of another runtime class, this defers to Object's identity check,
        // which returns false in both cases because obj cannot be this. A subclass instance
        // therefore never equals a plain RedPoint.
        if (obj == null || obj.getClass() != getClass()) return super.equals(obj);
        RedPoint temp = (RedPoint) obj;
        // All twelve fields must match. TextUtils.equals treats two nulls as equal but null and an
        // empty string as different, so a flag missing on both sides matches, while a missing flag
        // against "" does not.
        return (TextUtils.equals(msg, temp.getMsg()) &&
                TextUtils.equals(task, temp.getTask()) &&
                TextUtils.equals(msg_fanli, temp.getMsgFanli()) &&
                TextUtils.equals(msg_my, temp.getMsgMy()) &&
                TextUtils.equals(msg_sys, temp.getMsgSys()) &&
                TextUtils.equals(msg_comment, temp.getMsgComment()) &&
                TextUtils.equals(set, temp.getSet()) &&
                TextUtils.equals(set_advice, temp.getSetAdvice()) &&
                TextUtils.equals(set_update, temp.getSetUpdate()) &&
                TextUtils.equals(mine, temp.getMine()) &&
                TextUtils.equals(mine_fanli, temp.getMineFanli()) &&
                TextUtils.equals(mine_task, temp.getMineTask()));
    }

    @Override
    public String toString() {
        // Builds "RedPoint: { name: value, ... }" with the fields in declaration order; a null
        // field prints as the word null.
        StringBuilder sb = new StringBuilder();
        sb.append("RedPoint: { ");
        sb.append("msg: ").append(msg).append(", ");
        sb.append("task: ").append(task).append(", ");
        sb.append("msg_fanli: ").append(msg_fanli).append(", ");
        sb.append("msg_my: ").append(msg_my).append(", ");
        sb.append("msg_sys: ").append(msg_sys).append(", ");
        sb.append("msg_comment: ").append(msg_comment).append(", ");
        sb.append("set: ").append(set).append(", ");
        sb.append("set_advice: ").append(set_advice).append(", ");
        sb.append("set_update: ").append(set_update).append(", ");
        sb.append("mine: ").append(mine).append(", ");
        sb.append("mine_fanli: ").append(mine_fanli).append(", ");
        // The last field gets no trailing comma, so the output ends with "mine_task: value }".
        sb.append("mine_task: ").append(mine_task);
        sb.append(" }");
        return sb.toString();
    }
}
