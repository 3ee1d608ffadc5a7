/*
 * Holds the figures for one board card: three order counts as Long, and several amounts and
 * account names as String, all private behind accessors. The three count getters turn a null field
 * into 0, while every String getter returns the stored value, null included. Setters store exactly
 * what they are given, so the zero default exists only at read time and the field itself can still
 * be null, for example when serialized.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class DataBoardCardBean implements Serializable {

    private Long waitingSeviceOrderNum;
    private Long inServiceOrderNum;
    private Long servicedOrderNum;
    private String retainerSmAmount;
    private String retainerEmAmount;
    private String retainerAmount;
    private String consumeProjectsAmount;
    private String goodsSaleAmount;
    private String revenueAmount;
    private String retainerSmAccountName;
    private String retainerEmAccountName;

    public Long getWaitingSeviceOrderNum() {
        // The conditional mixes an int literal with a Long, so both sides become long and the
        // result is boxed again: an unset field reads as 0L, and a stored 12 comes back as 12.
        return waitingSeviceOrderNum==null?0:waitingSeviceOrderNum;
    }

    public void setWaitingSeviceOrderNum(Long waitingSeviceOrderNum) {
        this.waitingSeviceOrderNum = waitingSeviceOrderNum;
    }

    public Long getInServiceOrderNum() {
        return inServiceOrderNum==null?0:inServiceOrderNum;
    }

    public void setInServiceOrderNum(Long inServiceOrderNum) {
        this.inServiceOrderNum = inServiceOrderNum;
    }

    public Long getServicedOrderNum() {
        return servicedOrderNum==null?0:servicedOrderNum;
    }

    public void setServicedOrderNum(Long servicedOrderNum) {
        this.servicedOrderNum = servicedOrderNum;
    }

    /**
     * Amounts are kept as text with no parsing and no null default; a caller doing arithmetic must
     * convert the value and handle null itself.
     */
    public String getRetainerSmAmount() {
        return retainerSmAmount;
    }

    public void setRetainerSmAmount(String retainerSmAmount) {
        this.retainerSmAmount = retainerSmAmount;
    }

    public String getRetainerEmAmount() {
        return retainerEmAmount;
    }

    public void setRetainerEmAmount(String retainerEmAmount) {
        this.retainerEmAmount = retainerEmAmount;
    }

    public String getRetainerAmount() {
        return retainerAmount;
    }

    public void setRetainerAmount(String retainerAmount) {
        this.retainerAmount = retainerAmount;
    }

    public String getConsumeProjectsAmount() {
        return consumeProjectsAmount;
    }

    public void setConsumeProjectsAmount(String consumeProjectsAmount) {
        this.consumeProjectsAmount = consumeProjectsAmount;
    }

    public String getGoodsSaleAmount() {
        return goodsSaleAmount;
    }

    public void setGoodsSaleAmount(String goodsSaleAmount) {
        this.goodsSaleAmount = goodsSaleAmount;
    }

    public String getRevenueAmount() {
        return revenueAmount;
    }

    public void setRevenueAmount(String revenueAmount) {
        this.revenueAmount = revenueAmount;
    }

    /**
     * The account name strings follow the same rule: they are returned as stored and may be null.
     */
    public String getRetainerSmAccountName() {
        return retainerSmAccountName;
    }

    public void setRetainerSmAccountName(String retainerSmAccountName) {
        this.retainerSmAccountName = retainerSmAccountName;
    }

    public String getRetainerEmAccountName() {
        return retainerEmAccountName;
    }

    public void setRetainerEmAccountName(String retainerEmAccountName) {
        this.retainerEmAccountName = retainerEmAccountName;
    }
}
