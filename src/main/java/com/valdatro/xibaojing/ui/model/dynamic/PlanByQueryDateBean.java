/*
 * Groups plan detail rows with two totals, customer count and plan amount. The totals are
 * BigDecimal, so amounts avoid binary floating-point rounding. Each row has a goods id and name,
 * an int type, and its own customer count and total amount.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PlanByQueryDateBean implements Serializable {
    public List<PlanByQueryDateDetailBean> list;
    public BigDecimal totalCustomerNum;
    public BigDecimal totalPlanAmount;

    public static class PlanByQueryDateDetailBean implements Serializable {
        private String goodsId;
        private String goodsName;
        private int type;
        public BigDecimal customerNum;
        public BigDecimal totalAmount;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getType() {
            return type;
        }
    }
}
