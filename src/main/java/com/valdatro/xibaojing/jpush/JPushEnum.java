/*
 * Defines the push message types, each pairing the wire key sent in a push's extras with a
 * readable Chinese label. JPushReceiver matches the extras' "key" field against getKey() to choose
 * which screen to open.
 */
package com.valdatro.xibaojing.jpush;

/**
 * JPush枚举类
 */

public enum JPushEnum {
    /**
     * 退出登录
     */
    LOGIN_OUT("LOGIN_OUT", "退出登录"),
    /**
     * 文章
     */
    ARTICLE("ARTICLE", "文章"),
    /**
     * 取消订单
     */
    CANCEL_ORDER("DEL_ORD", "取消订单"),
    /**
     * 提醒顾客
     */
    REMIND_CUSTOMER("REMIND_CUS", "提醒顾客"),
    /**
     * 新订单
     */
    NEW_ORDER("NEW_ORD", "新订单"),
    /**
     * 日报未提交
     */
    DAILY_NO_COMMIT("DAILY", "日报"),
    /**
     * 日报完成率
     */
    DAILY_RATE("DAILY_RATE", "日报完成率"),
    /**
     * 零预约
     */
    ZERO_SUBSCRIBER("ZERO_ORD", "零预约"),
    /**
     * 激活顾客
     */
    ACT_CUSTOMER("ACT_CUS","激活顾客"),
    /**
     * 回访顾客
     */
    VISIT_CUSTOMER("REVISITE_CUS", "回访顾客"),
    /**
     * 发送订单
     */
    SEND_ORDER_LIST("SEND_ORD_MEMO", "发送订单备注"),
    /**
     * 接收订单
     */
    RECEIVE_ORDER_INFO("RECE_ORD_MEMO", "接收订单备注"),
    /**
     * 生日顾客
     */
    CUSTOMER_BIRTH("CUSTOMER_BIRTH","顾客今日生日"),
    /**
     * 流失风险客
     */
    CUSTOMER_LOSS("CUSTOMER_LOSS","流失风险客"),
    /**
     * 捷报通知
     */
    NOTICE("NOTICE","捷报通知"),
    /**
     * 行动计划通知
     */
    CUSTOMER_TARGET_GAP("CUSTOMER_TARGET_GAP","行动计划通知"),
    /**
     * 导名单通知
     */
    XIAOZHI_APPLY("XIAOZHI_APPLY", "导名单通知")
    ;

    /**
     * The string compared with the "key" field of the push extras. It can differ from the constant
     * name, as with CANCEL_ORDER, whose key is "DEL_ORD", so matching must use this field and not
     * name().
     */
    public final String key;
    /**
     * A human-readable label for the type, kept beside the key.
     */
    public final String value;

    JPushEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
