/*
 * Holds one customer row of a plan project as eleven Serializable string fields, some of them
 * written in underscore style, as in the key list above. Amounts, times and the level are all kept
 * as text, so this class does no arithmetic, date handling or validation.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class NewPlanProjectCustomerBean implements Serializable {

    /**
     * code : 客户code
     * customer_level : 客户等级
     * giveAmount : 赠送金额
     * lastRechargeTime : 最近充值时间
     * last_service_time : 上次跟进时间
     * last_service_time_tip : 多少天前
     * mobile : 联系方式
     * name : 客户姓名
     * obversionAmount : 近18月正价收入
     * rechargeAmount : 充值金额
     */
    private String aiTab;
    /**
     * aiTab does not appear in the key list above; it is stored as a raw string with no parsing.
     */
    private String code;
    /**
     * Underscore-style names such as customer_level are kept in the field and in its accessors, so
     * renaming a field means renaming both of its accessors to keep the pairs aligned.
     */
    private String customer_level;
    private String giveAmount;
    private String lastRechargeTime;
    /**
     * Holds a time as text, while the next field holds a separate "days ago" text; neither is
     * computed from the other here.
     */
    private String last_service_time;
    private String last_service_time_tip;
    private String mobile;
    private String name;
    /**
     * Amount strings (giveAmount, obversionAmount, rechargeAmount) are kept as delivered, so any
     * sum or comparison needs parsing, and a null or non-numeric value must be handled by the
     * caller.
     */
    private String obversionAmount;
    private String rechargeAmount;

    public String getAiTab() {
        return aiTab;
    }

    public void setAiTab(String aiTab) {
        this.aiTab = aiTab;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCustomer_level() {
        return customer_level;
    }

    public void setCustomer_level(String customer_level) {
        this.customer_level = customer_level;
    }

    public String getGiveAmount() {
        return giveAmount;
    }

    public void setGiveAmount(String giveAmount) {
        this.giveAmount = giveAmount;
    }

    public String getLastRechargeTime() {
        return lastRechargeTime;
    }

    public void setLastRechargeTime(String lastRechargeTime) {
        this.lastRechargeTime = lastRechargeTime;
    }

    public String getLast_service_time() {
        return last_service_time;
    }

    public void setLast_service_time(String last_service_time) {
        this.last_service_time = last_service_time;
    }

    public String getLast_service_time_tip() {
        return last_service_time_tip;
    }

    public void setLast_service_time_tip(String last_service_time_tip) {
        this.last_service_time_tip = last_service_time_tip;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getObversionAmount() {
        return obversionAmount;
    }

    public void setObversionAmount(String obversionAmount) {
        this.obversionAmount = obversionAmount;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }
}
