/*
 * Serializable holder of comment settings: the account, circle and comment ids and positions, the
 * reply target, and a public or reply type. It has no constructor, so its fields are set one by
 * one after creation. Object fields left unset stay null, and int fields stay 0.
 */
package com.valdatro.xibaojing.eventbus;

import java.io.Serializable;

public class JaguarCommentConfigBus implements Serializable {

    public enum Type {
        PUBLIC("public"),
        REPLY("reply");

        Type(String type) {
            this.value = type;
        }
        private String value;

    }

    public String account;
    public Long circleId;
    public int circlePosition;
    public int commentPosition;
    public Long commentId;
    public String replyName;
    public String replyId;
    public Type commentType;
    public int tabType;

    /**
     * commentType and tabType are not included in this text.
     */
    @Override
    public String toString() {
        return "JaguarCommentConfigBus{" +
                "account='" + account + '\'' +
                ", circleId=" + circleId +
                ", circlePosition=" + circlePosition +
                ", commentPosition=" + commentPosition +
                ", commentId=" + commentId +
                ", replyName='" + replyName + '\'' +
                ", replyId='" + replyId + '\'' +
                '}';
    }
}
