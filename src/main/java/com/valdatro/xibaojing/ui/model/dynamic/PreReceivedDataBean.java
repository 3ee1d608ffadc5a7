/*
 * Holds two retained amounts, each with an account name, and a total, all as text behind get/set
 * pairs.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class PreReceivedDataBean implements Serializable {

    //保留通款
    private String retainerSmAmount;
    /**
     * This account name pairs with the amount above it and, like every field here, is null until
     * set.
     */
    private String retainerSmAccountName;
    //保留支票
    private String retainerEmAmount;
    private String retainerEmAccountName;
    // 总保留金额
    private String retainerAmount;

    public String getRetainerSmAmount() {
        return retainerSmAmount;
    }

    public void setRetainerSmAmount(String retainerSmAmount) {
        this.retainerSmAmount = retainerSmAmount;
    }

    public String getRetainerSmAccountName() {
        return retainerSmAccountName;
    }

    public void setRetainerSmAccountName(String retainerSmAccountName) {
        this.retainerSmAccountName = retainerSmAccountName;
    }

    public String getRetainerEmAmount() {
        return retainerEmAmount;
    }

    public void setRetainerEmAmount(String retainerEmAmount) {
        this.retainerEmAmount = retainerEmAmount;
    }

    public String getRetainerEmAccountName() {
        return retainerEmAccountName;
    }

    public void setRetainerEmAccountName(String retainerEmAccountName) {
        this.retainerEmAccountName = retainerEmAccountName;
    }

    /**
     * The total is stored as given, because nothing here adds the two retained amounts into it.
     * Whoever fills the bean keeps the three values consistent.
     */
    public String getRetainerAmount() {
        return retainerAmount;
    }

    public void setRetainerAmount(String retainerAmount) {
        this.retainerAmount = retainerAmount;
    }
}
