/*
 * Holds three amounts as text behind get/set pairs, and nothing is computed.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class RevenueDataBean implements Serializable {

    private String consumeProjectsAmount;  //消耗项目金额
    private String goodsSaleAmount;  //产品销售
    private String revenueAmount;  //收入合计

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

    /**
     * revenueAmount is stored as given rather than summed from the other two here. Whoever fills
     * the bean keeps the total consistent with its parts.
     */
    public String getRevenueAmount() {
        return revenueAmount;
    }

    public void setRevenueAmount(String revenueAmount) {
        this.revenueAmount = revenueAmount;
    }
}
