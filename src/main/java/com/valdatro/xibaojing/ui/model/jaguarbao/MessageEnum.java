/*
 * Maps two message kinds between a string code and a display label, with linear lookups in both
 * directions that return an empty string when nothing matches.
 */
package com.valdatro.xibaojing.ui.model.jaguarbao;

import java.io.Serializable;

public enum MessageEnum implements Serializable{
    TYPE_0("0", "发送分享"),
    TYPE_1("1", "发送通知");


    public final String code;
    public final String name;

    MessageEnum(String key, String value) {
        this.code = key;
        this.name = value;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Uses an exact equals match, so passing TYPE_1's label returns "1", while null or unknown
     * text returns the empty string.
     */
    public static String getCodeByMsg(String name) {
        for (MessageEnum entity : MessageEnum.values()) {
            if (entity.getName().equals(name)) {
                return entity.getCode();
            }
        }
        return "";
    }

    public static String getMsgByCode(String code) {
        for (MessageEnum entity : MessageEnum.values()) {
            if (entity.getCode().equals(code)) {
                return entity.getName();
            }
        }
        return "";
    }
}
