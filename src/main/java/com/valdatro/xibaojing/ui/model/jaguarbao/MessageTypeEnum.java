/*
 * Defines fourteen message categories, each pairing a string code from "0" to "13" with a display
 * label. Two lookups scan all constants to convert a label to its code or a code to its label.
 */
package com.valdatro.xibaojing.ui.model.jaguarbao;

import java.io.Serializable;

public enum MessageTypeEnum implements Serializable{

    SHARE("0", "分享"),
    NOTICE("1", "通知"),
    TOPIC("2", "话题"),
    DAILY("3", "日报"),
    ORDER("4", "订单"),
    CHARTS("5", "龙虎榜"),
    SINGLE("6", "唱单"),
    TAG("7", "标签"),
    TOP_SALES("8", "TOP SALES"),
    STATIC_SCHOOL("9", "静学"),
    EDMY("10", "@我的"),
    ME("11", "我的"),
    COLLECT("12", "收藏"),
    JAGUARBAO("13", "捷报");

    public final String type;
    /**
     * This field is separate from Enum.name(): for SHARE, name() returns "SHARE", while this field
     * and getName() return its label.
     */
    public final String name;

    MessageTypeEnum(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public static String getCodeByMsg(String name) {
        for (MessageTypeEnum entity : MessageTypeEnum.values()) {
            if (entity.getName().equals(name)) {
                return entity.getType();
            }
        }
        return "";
    }

    /**
     * Codes match as exact strings, so "13" finds JAGUARBAO, but "013" or null returns "".
     */
    public static String getMsgByCode(String code) {
        for (MessageTypeEnum entity : MessageTypeEnum.values()) {
            if (entity.getType().equals(code)) {
                return entity.getName();
            }
        }
        return "";
    }
}
